/*
 * Screen that lists the event-mode team from HdmsData.roleGo, with one button into role selection
 * in event mode and one back to the main screen. Each button sets PlayData.isFXB before the next
 * screen is built.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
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
			// Slots sit 240 px apart from x 520, so the two slots are at 520 and 760; an empty
			// slot (-1) shows image 277 instead of a head.
			GStage.addToUILayer(GUILayer.bottom, new MyImage(role == -1 ? 277 : MyUItools.headPAK[role], 520 + i * 240, 360, 4));
		}
		GStage.addToUILayer(GUILayer.bottom, MyUItools.getButton(716, 640, 600, "juese", 61, new Runnable() {
			@Override
			public void run() {
				PlayData.isFXB = true;
				setScreen(new JueSe(), GTransitionFade.init(0.2f));
			}
		}));
		GStage.addToUILayer(GUILayer.bottom, MyUItools.getButton(598, 1225, 60, "x", 62, new Runnable() {
			@Override
			public void run() {
				PlayData.isFXB = false;
				setScreen(new Main(), GTransitionFade.init(0.2f));
			}
		}));
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
