package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.util.GSound;

//看广告双倍领取的勾选框
public class AdDoubleSelect extends GGroupEx {
	public boolean isADdouble;
	private final MyImage tick;

	public AdDoubleSelect(float x, float y) {
		MyImgButton box = new MyImgButton(714, x, y, "double", 4);
		tick = new MyImage(713, x, y, 4);
		box.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setADdouble(!isADdouble);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		addActor(box);
		addActor(tick);
		setADdouble(false);
	}

	public void setADdouble(boolean isADdouble) {
		this.isADdouble = isADdouble;
		tick.setVisible(isADdouble);
	}
}
