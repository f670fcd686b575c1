/*
 * Pet screen: marks the pet tutorial step done, then shows the pet group, whose shop and back
 * hooks fade over 0.2 s to a Shop or to Main.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiGroup.ChongWuGroup;

//宠物界面
public class ChongWu extends GScreen {

	@Override
	public void init() {
		MyData.teach.setPet(true);
		GStage.addToUILayer(GUILayer.bottom, new ChongWuGroup() {
			@Override
			public void toShop() {
				GTransition transition = GTransitionFade.init(0.2f);
				// Passing this screen as the Shop's back target makes leaving the shop return to
				// the pet screen rather than Main.
				setScreen(new Shop(ChongWu.this), transition);
			}

			@Override
			public void toLastScreen() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new Main(), transition);
			}
		});
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
