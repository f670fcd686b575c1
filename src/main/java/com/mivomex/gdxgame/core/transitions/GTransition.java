/*
 * Starts a screen-change effect on the stage's root actor.
 */
package com.mivomex.gdxgame.core.transitions;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** A change between two screens, played on the stage's root. */
public interface GTransition {
	void play(Actor root);
}
