/*
 * Random whole numbers through libGDX MathUtils.
 */
package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.math.MathUtils;

public class GTools {
	/** min..max inclusive. */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}
}
