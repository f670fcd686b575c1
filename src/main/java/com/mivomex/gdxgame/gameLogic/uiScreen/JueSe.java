/*
 * Role screen: opens the role group on the saved selected role and routes its hooks; back goes to
 * Hdms while PlayData.isFXB is set, otherwise to Main. Once the group is on stage, at most one
 * tutorial pointer is started.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.Hdms;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;

//角色界面
public class JueSe extends GScreen {

	@Override
	public void init() {
		JueSeGroup group = new JueSeGroup(MyData.gameData.getRoleSelectId()) {
			@Override
			public void toShop() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new Shop(JueSe.this), transition);
			}

			@Override
			public void toLastScreen() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(PlayData.isFXB ? new Hdms() : new Main(), transition);
			}
		};
		GStage.addToUILayer(GUILayer.bottom, group);
		// Role selection is taught first; the second pointer shows only after the shop step, and
		// its flag is set before teaching so it appears once.
		if (!MyData.teach.isSelectRole()) {
			MyData.teach.teach(87, 940, 625, 0);
		} else if (MyData.teach.isShop() && !MyData.teach.isChoiceKuFei()) {
			MyData.teach.setChoiceKuFei(true);
			MyData.teach.teach(89, 740, 438, 0);
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
