/*
 * Shop screen routing ShopGroup's hooks: a box opens an OpenBox that returns to this shop, the
 * role hook opens a new JueSe, and back returns to the screen passed in. Each hop is a 0.2 s fade.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.ShopGroup;

//商城
public class Shop extends GScreen {
	/**
	 * Screen to return to; JueSe and ChongWu pass themselves.
	 */
	private final GScreen back;

	public Shop(GScreen back) {
		this.back = back;
	}

	@Override
	public void init() {
		GStage.addToUILayer(GUILayer.bottom, new ShopGroup() {
			@Override
			public void toOpenBox(OpenBoxGroup.BoxType type, int num) {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new OpenBox(type, num, Shop.this), transition);
			}

			@Override
			public void toJueSe() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new JueSe(), transition);
			}

			@Override
			public void toLastScreen() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(back, transition);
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
