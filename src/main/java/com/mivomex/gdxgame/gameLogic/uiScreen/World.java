/*
 * World map: ten map buttons in two rows of five. Maps up to getRankOpen() set PlayData.mapObjId
 * and start a level through LoadingToRank; the rest get a button with no action and a lock image
 * on top. The shared close button returns to Main.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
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
			// Map 7: x = 200 + 2 × 220 = 640, y = 260 + 1 × 240 = 500.
			float x = 200 + (i % 5) * 220, y = 260 + (i / 5) * 240;
			// Inclusive: a getRankOpen() of 0 opens only map 0.
			if (i <= MyData.gameData.getRankOpen()) {
				GStage.addToUILayer(GUILayer.bottom, MyUItools.getButton(720 + i, x, y, "map" + i, 61, new Runnable() {
					@Override
					public void run() {
						PlayData.mapObjId = map;
						setScreen(new LoadingToRank(), GTransitionFade.init(0.2f));
					}
				}));
			} else {
				GStage.addToUILayer(GUILayer.bottom, new MyImgButton(720 + i, x, y, "map" + i, 4));
				GStage.addToUILayer(GUILayer.bottom, new MyImage(153, x, y, 4));
			}
		}
		RenWu.addClose();
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
