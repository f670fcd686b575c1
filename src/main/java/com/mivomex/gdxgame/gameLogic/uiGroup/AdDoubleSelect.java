/*
 * A check box toggled by its button; isADdouble holds the state, and setADdouble keeps the tick
 * image's visibility in step with it.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.tools.MyUItools;

//看广告双倍领取的勾选框
public class AdDoubleSelect extends GGroupEx {
	public boolean isADdouble;
	private final MyImage tick;

	public AdDoubleSelect(float x, float y) {
		MyImgButton box = MyUItools.getButton(714, x, y, "double", 61, new Runnable() {
			@Override
			public void run() {
				setADdouble(!isADdouble);
			}
		});
		// Added after the box, so the tick draws on top.
		tick = new MyImage(713, x, y, 4);
		addActor(box);
		addActor(tick);
		// Starts unchecked, which also hides the tick.
		setADdouble(false);
	}

	public void setADdouble(boolean isADdouble) {
		this.isADdouble = isADdouble;
		tick.setVisible(isADdouble);
	}
}
