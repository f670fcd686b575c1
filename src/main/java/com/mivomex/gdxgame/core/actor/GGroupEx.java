/*
 * free() detaches the group from its parent, then empties it with clear().
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GGroupEx extends Group {
	public void free() {
		remove();
		clear();
	}
}
