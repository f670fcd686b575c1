/*
 * Static flags read by the game; DesktopLauncher sets them from system properties.
 */
package com.mivomex.gdxgame.core.charging;

/** Channel settings, set by the launcher before the game starts. */
public class GameSpecial {
	/** Ad mode: videos instead of payments. */
	public static boolean messOrAd;
	public static boolean kbz1;
	public static boolean ishaveZP;
	public static boolean inGame;
	public static boolean isHuaWei;
}
