/*
 * Holds two video counters and one daily flag as plain fields with getters and setters; nothing
 * here checks ranges.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

/** Videos watched toward unlocks (slot 4). */
public class AdRecord {
	private int adJiuYuanQiu;
	private int adBJY;
	private boolean signInEWai;

	public int getAdJiuYuanQiu() {
		return adJiuYuanQiu;
	}

	public void setAdJiuYuanQiu(int n) {
		adJiuYuanQiu = n;
	}

	public int getAdBJY() {
		return adBJY;
	}

	public void setAdBJY(int n) {
		adBJY = n;
	}

	/** Today's extra sign-in claimed by video. */
	public boolean isSignInEWai() {
		return signInEWai;
	}

	public void setSignInEWai(boolean signInEWai) {
		this.signInEWai = signInEWai;
	}
}
