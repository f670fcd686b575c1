/*
 * A fade-in transition of a set length, made through init.
 */
package com.mivomex.gdxgame.core.transitions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** The new screen fades in from black. */
public class GTransitionFade implements GTransition {
	private final float seconds;

	private GTransitionFade(float seconds) {
		this.seconds = seconds;
	}

	public static GTransition init(float seconds) {
		return new GTransitionFade(seconds);
	}

	@Override
	public void play(Actor root) {
		// Drops any earlier fade, so two fades do not fight over the root's alpha.
		root.clearActions();
		root.getColor().a = 0;
		// The root's alpha scales every layer; the root still acts while the layers are paused, so
		// the fade runs.
		root.addAction(Actions.fadeIn(seconds));
	}
}
