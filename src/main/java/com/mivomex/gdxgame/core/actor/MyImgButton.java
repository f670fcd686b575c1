/*
 * An image button that is touchable again after MyImage disables touch, named for lookup, with its
 * origin at the centre so scale actions grow it in place.
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** A tappable image, named, scaling about its centre. */
public class MyImgButton extends MyImage {

	public MyImgButton(int id, float x, float y, String name, int anchor) {
		super(id, x, y, anchor);
		setName(name);
		setTouchable(Touchable.enabled);
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void standOut(float scale) {
		standOut(scale, 1f);
	}

	/** An endless pulse between the two scales, 0.5 s each way. */
	public void standOut(float a, float b) {
		// Each call adds another endless action, so calling it twice runs two pulses at once;
		// standOut(1.2f) pulses between 1.2 and 1.
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(a, a, 0.5f), Actions.scaleTo(b, b, 0.5f))));
	}
}
