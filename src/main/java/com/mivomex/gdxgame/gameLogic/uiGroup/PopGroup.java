/*
 * Base of the popups: a touch-blocking backdrop that fades to 70% opacity, and a panel group g
 * scaled in from 0 around the screen centre, holding the base image and a close button. close
 * fades the popup out and removes it. Subclasses add their content to g, usually through
 * addButton, so it scales with the panel.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.tools.MyUItools;

//弹窗：蒙版、从中心弹出的面板和关闭按钮
public class PopGroup extends GGroupEx {
	protected final Group g = new Group();

	public PopGroup(int base) {
		MyImage mengban = new MyImage(9);
		mengban.setTouchable(Touchable.enabled);
		mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
		addActor(mengban);
		g.setOrigin(640, 360);
		g.setScale(0);
		g.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		g.addActor(new MyImage(base, 640, 360, 4));
		addActor(g);
		MyImgButton cancel = MyUItools.getButton(598, 1010, 110, "x", 62, new Runnable() {
			@Override
			public void run() {
				close();
			}
		});
		g.addActor(cancel);
	}

	/** A button on the panel that plays the tap sound and runs r on release. */
	public MyImgButton addButton(int img, float x, float y, Runnable r) {
		MyImgButton b = MyUItools.getButton(img, x, y, "", 61, r);
		g.addActor(b);
		return b;
	}

	public void close() {
		// Touch is turned off first so taps during the 0.3 s fade do nothing; the group then
		// removes itself.
		setTouchable(Touchable.disabled);
		addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
	}
}
