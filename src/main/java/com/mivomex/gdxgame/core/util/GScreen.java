/*
 * The base of every screen, with the static current that GMain reads each frame.
 */
package com.mivomex.gdxgame.core.util;

import com.mivomex.gdxgame.core.transitions.GTransition;

/** One screen of the game. setScreen clears the layers, plays the transition and inits the new one. */
public abstract class GScreen {
	public static GScreen current;

	public abstract void init();

	/** Each frame, after the stage has acted. */
	public abstract void run();

	public abstract void dispose();

	public static void setScreen(GScreen screen, GTransition transition) {
		if (current != null) {
			// The old screen is disposed before its actors are cleared.
			current.dispose();
		}
		GStage.clearAllLayers();
		current = screen;
		if (transition != null) {
			transition.play(GStage.getStage().getRoot());
		}
		// init runs last, after the layers are empty, so the new screen starts on a bare stage.
		screen.init();
	}
}
