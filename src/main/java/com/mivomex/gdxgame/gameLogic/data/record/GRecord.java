/*
 * Stores each record as a JSON string in one preferences file, under the key "record" plus its
 * slot, so slot 2 uses "record2".
 */
package com.mivomex.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

/** Records as JSON in the game's preferences, one slot each: 0 game data, 1 tutorial, 2 event mode, 3 tasks, 4 ads. */
public class GRecord {
	public static final String NAME = "com.mivomex.gdxgame";
	private static final Json json = new Json();

	public static void writeRecord(int slot, Object data) {
		Preferences prefs = Gdx.app.getPreferences(NAME);
		prefs.putString("record" + slot, json.toJson(data));
		// flush writes to storage at once; without it the change may stay only in memory.
		prefs.flush();
	}

	/** The record of a slot, or a new one when none was written. */
	public static <T> T readRecord(int slot, Class<T> type) {
		String text = Gdx.app.getPreferences(NAME).getString("record" + slot, null);
		if (text != null) {
			return json.fromJson(type, text);
		}
		// The no-argument constructor gives the default record, so every record class needs one;
		// if it fails, an IllegalStateException is thrown.
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
