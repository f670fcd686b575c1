package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

//活动模式：出战队伍
public class Hdms extends GScreen {

	@Override
	public void init() {
		GStage.addToUILayer(GUILayer.bottom, new MyImage(12));
		for (int i = 0; i < MyData.hdmsdata.roleGo.size(); i++) {
			int role = MyData.hdmsdata.roleGo.get(i);
			float x = 520 + i * 240;
			GStage.addToUILayer(GUILayer.bottom, new MyImage(role == -1 ? 277 : MyUItools.headPAK[role], x, 360, 4));
		}
		MyImgButton toRole = new MyImgButton(716, 640, 600, "juese", 4);
		toRole.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				PlayData.isFXB = true;
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new JueSe(), transition);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		MyImgButton cancel = new MyImgButton(598, 1225, 60, "x", 4);
		cancel.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				PlayData.isFXB = false;
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new Main(), transition);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});
		GStage.addToUILayer(GUILayer.bottom, toRole);
		GStage.addToUILayer(GUILayer.bottom, cancel);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
