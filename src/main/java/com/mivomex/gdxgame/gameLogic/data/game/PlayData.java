/*
 * Static per-level flags shared by the menu and play screens; reset restores them.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.gameLogic.playScene.Revive;

/** The state of one level. */
public class PlayData {
	/** Playing event mode. */
	public static boolean isFXB;
	public static int mapObjId;
	/** A VIP revive is waiting: each level of a VIP owner starts with one. */
	public static boolean vipBirth;
	/** A role not owned, tried for one level; -1 none. */
	public static int tryRole = -1;

	/**
	 * Clears isFXB and tryRole, so event mode or a trial role must be set after a reset; mapObjId
	 * is left as it was.
	 */
	public static void reset() {
		isFXB = false;
		tryRole = -1;
		vipBirth = MyData.gameData.isBirthVIP();
		Revive.reviveNum = 0;
		Revive.isADFreeBirth = false;
	}
}
