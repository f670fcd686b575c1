/*
 * Wraps a callback as a scene2d Action; each act passes it the delta and the actor holding the
 * action.
 */
package com.mivomex.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action whose work is a callback; it finishes when the callback returns true. */
public class GSimpleAction {
	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}

	public static Action simpleAction(final GActInterface act) {
		return new Action() {
			@Override
			public boolean act(float delta) {
				// False keeps the action running next frame; true lets the actor drop it.
				return act.run(delta, getActor());
			}
		};
	}
}
