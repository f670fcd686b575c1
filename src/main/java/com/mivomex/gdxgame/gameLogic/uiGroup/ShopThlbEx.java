package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;

//商城里的特惠礼包（角色4），650高
public abstract class ShopThlbEx extends GGroupEx {

	public ShopThlbEx() {
		setSize(1280, 650);
		MyImage base = new MyImage(731, 640, 300, 4);
		MyImgButton buy = new MyImgButton(135, 640, 560, "buy", 4);
		buy.standOut(1.1f);
		buy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!MyUItools.isDragged) {
					toJueSe();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		addActor(base);
		addActor(buy);
	}

	public abstract void toJueSe();
}
