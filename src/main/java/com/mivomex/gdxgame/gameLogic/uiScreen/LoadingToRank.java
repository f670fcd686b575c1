/*
 * Short loading screen: shows one image, adds each frame's delta to time in run() and, once
 * SECONDS have passed, fades to a new Level.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.playScene.Level;

//加载关卡，然后进入关卡（PlayData.mapObjId）
public class LoadingToRank extends GScreen {
	/** Seconds the loading screen shows. */
	public static final float SECONDS = 0.5f;
	private float time;

	@Override
	public void init() {
		GStage.addToUILayer(GUILayer.bottom, new MyImage(718));
	}

	@Override
	public void run() {
		time += GStage.getDelta();
		// With the tests' 1/60 s frames the 0.5 s is reached at about the 30th frame.
		if (time >= SECONDS) {
			GTransition transition = GTransitionFade.init(0.2f);
			setScreen(new Level(), transition);
		}
	}

	@Override
	public void dispose() {
	}
}
