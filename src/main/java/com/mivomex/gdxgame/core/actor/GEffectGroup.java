package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/** Holds particle effects. */
public class GEffectGroup extends Group {
}
