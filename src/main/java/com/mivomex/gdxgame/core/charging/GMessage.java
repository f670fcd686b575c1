/*
 * Starts purchases through the platform and grants them once they are paid. sendSuccess changes
 * GameData according to the item id, writes record slot 0, and then sets isBuyIDSuccess for
 * screens to read.
 */
package com.mivomex.gdxgame.core.charging;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

/** Purchases. Screens poll isBuyIDSuccess for the item granted last. */
public class GMessage {
	/**
	 * Stays -1 until the first grant.
	 */
	public static int isBuyIDSuccess = -1;
	/** Diamonds of the packs 0..2. */
	public static final int[] DIAMOND_PACKS = { 20, 60, 300 };

	public static void send(int id) {
		GMain.payInter.pay(id);
	}

	/** Grants item id, saves, then reports it. */
	public static void sendSuccess(int id) {
		GameData data = MyData.gameData;
		switch (id) {
		case 0:
		case 1:
		case 2:
			int diamonds = DIAMOND_PACKS[id];
			if (!data.getScfb()[id]) {
				data.getScfb()[id] = true;
				// The first purchase of a pack is doubled: pack 1 gives 120 diamonds the first
				// time, then 60.
				diamonds *= 2;
			}
			data.addDiam(diamonds);
			break;
		case 4:
			data.getRolePurchased()[9] = true;
			break;
		case 5:
			data.getPetPurchased()[1] = true;
			break;
		case 6:
			data.setBirthVIP(true);
			PlayData.vipBirth = true;
			break;
		case 7:
			data.setGetMrxg(true);
			if (!data.getRolePurchased()[10]) {
				data.getRolePurchased()[10] = true;
				// Set only when role 10 was not owned yet.
				Main.isBuyXiaoRou = true;
			}
			break;
		case 8:
			data.setGetXSLB(true);
			break;
		case 9:
			data.setZKBX(true);
			break;
		case 10:
			data.getRolePurchased()[4] = true;
			data.addGold(20000);
			data.addDiam(60);
			break;
		// Id 3 and unknown ids grant nothing, but they are still saved and reported.
		default:
			break;
		}
		// Saved before the id is published, so a screen that reacts to the id finds the grant
		// already written.
		GRecord.writeRecord(0, data);
		isBuyIDSuccess = id;
	}
}
