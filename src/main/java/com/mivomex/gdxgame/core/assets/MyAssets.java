/*
 * Holds the shared font; load must run before any Label, such as MyHit's, is made.
 */
package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class MyAssets {
	/** libGDX's built-in font, flipped for the y-down stage. */
	public static BitmapFont font;

	public static void load() {
		font = new BitmapFont(true);
	}
}
