package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;

//世界地图：十张地图，已开启的可以进入
public class World extends GScreen {

	@Override
	public void init() {
		MyData.gameData.setRankHand(true);
		GStage.addToUILayer(GUILayer.bottom, new MyImage(12));
		for (int i = 0; i < 10; i++) {
			final int map = i;
			float x = 200 + (i % 5) * 220, y = 260 + (i / 5) * 240;
			MyImgButton button = new MyImgButton(720 + i, x, y, "map" + i, 4);
			if (i <= MyData.gameData.getRankOpen()) {
				button.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						PlayData.mapObjId = map;
						GTransition transition = GTransitionFade.init(0.2f);
						setScreen(new LoadingToRank(), transition);
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound(61);
						return true;
					}
				});
				GStage.addToUILayer(GUILayer.bottom, button);
			} else {
				GStage.addToUILayer(GUILayer.bottom, button);
				GStage.addToUILayer(GUILayer.bottom, new MyImage(153, x, y, 4));
			}
		}
		MyImgButton cancel = new MyImgButton(598, 1225, 60, "x", 4);
		cancel.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new Main(), transition);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});
		GStage.addToUILayer(GUILayer.bottom, cancel);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
