/*
 * Holds the loaded records as shared static state and moves them to and from GRecord slots 0 to 4.
 * load must run before any field here is read, since they are null or zero until then; save writes
 * every slot back.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.time.LocalDate;

public class MyData {
	public static GameData gameData;
	public static Teach teach;
	public static HdmsData hdmsdata;
	public static AdRecord adRecord;
	/** Seconds left before the shop's free box, and of the limited pack. */
	public static float shopADTimes;
	public static float xslbTimes;
	/** How long the limited pack is on sale after each start. */
	public static final float XSLB_SECONDS = 1800;

	/** Reads the records; the first load of a day resets the daily values. */
	public static void load() {
		gameData = GRecord.readRecord(0, GameData.class);
		teach = GRecord.readRecord(1, Teach.class);
		hdmsdata = GRecord.readRecord(2, HdmsData.class);
		Task.load();
		adRecord = GRecord.readRecord(4, AdRecord.class);
		// The shop countdown survives restarts through game data, while the limited-pack timer
		// restarts at XSLB_SECONDS on every load.
		shopADTimes = gameData.getShopLastAdTime();
		xslbTimes = XSLB_SECONDS;
		// checkNewDay gets today as an ISO year-month-day string; on a new day the extra sign-in
		// claim is cleared and everything is saved at once.
		if (gameData.checkNewDay(LocalDate.now().toString())) {
			adRecord.setSignInEWai(false);
			save();
		}
	}

	public static void save() {
		// Copied into game data before slot 0 is written, so the countdown is stored with it.
		gameData.setShopLastAdTime(shopADTimes);
		GRecord.writeRecord(0, gameData);
		GRecord.writeRecord(1, teach);
		GRecord.writeRecord(2, hdmsdata);
		Task.save();
		GRecord.writeRecord(4, adRecord);
	}
}
