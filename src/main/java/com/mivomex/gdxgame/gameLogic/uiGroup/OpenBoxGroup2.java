/*
 * Holds one static flag that Reward.openBox reads and clears.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

public class OpenBoxGroup2 {
	/** The box being opened is the tutorial's first rare box. */
	public static boolean buyFirstBox;
}
