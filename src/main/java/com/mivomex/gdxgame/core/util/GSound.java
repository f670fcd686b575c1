/*
 * Loads sound/id.wav on first use and keeps it; each playSound starts another playback that
 * overlaps any already playing.
 */
package com.mivomex.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.IntMap;

public class GSound {
	private static final IntMap<Sound> sounds = new IntMap<>();

	public static void playSound(int id) {
		Sound sound = sounds.get(id);
		if (sound == null) {
			sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + id + ".wav"));
			sounds.put(id, sound);
		}
		sound.play();
	}
}
