package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/** The listener type of every button. */
public class MyInputListener extends InputListener {
}
