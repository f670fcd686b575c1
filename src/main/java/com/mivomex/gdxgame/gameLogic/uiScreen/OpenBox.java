/*
 * Grants a box's rewards and shows them: init() calls grant() once, passes the item list to the
 * box group, and the group's back hook fades to the screen given at construction. Subclasses
 * change what is granted by overriding grant().
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup.BoxType;

import java.util.List;

//开宝箱：发放并显示，然后回到来的界面
public class OpenBox extends GScreen {
	final BoxType type;
	final int num;
	final GScreen back;

	public OpenBox(BoxType type, int num, GScreen back) {
		this.type = type;
		this.num = num;
		this.back = back;
	}

	/**
	 * Package-private so OpenReward can override it; it is called from init(), so rewards are
	 * granted when the screen is initialised, not when it is constructed.
	 */
	List<Reward.Item> grant() {
		return Reward.openBox(type, num);
	}

	@Override
	public void init() {
		GStage.addToUILayer(GUILayer.bottom, new OpenBoxGroup(grant()) {
			@Override
			public void toBack() {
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
