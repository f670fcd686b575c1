/*
 * Animation names; a constant's toString is the name SpineActor.setAnimation expects.
 */
package com.mivomex.gdxgame.core.spine;

/** Animation names of the skeletons. */
public enum State {
	animation, breath, move, openbox2, victory
}
