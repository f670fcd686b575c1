/*
 * Modal yes/no dialog: a translucent backdrop, a panel, the question centred in a 600-wide band,
 * and two buttons. Either button first calls free() and then the yes() or no() hook; both hooks
 * are empty here, so subclasses override only the answer they act on.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.tools.MyUItools;

//二次确认
public abstract class secondConfig extends GGroupEx {

	public secondConfig(String question) {
		MyImage mengban = new MyImage(9);
		// An enabled backdrop is the hit target for any touch outside the panel, so actors under
		// the dialog don't receive taps while it is up.
		mengban.setTouchable(Touchable.enabled);
		mengban.setAlpha(0.7f);
		MyImage base = new MyImage(626, 640, 360, 4);
		Label label = new Label(question, new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
		label.setAlignment(Align.center);
		label.setBounds(340, 280, 600, 40);
		// The buttons are named "yes" and "no", which is how the tests find and tap them.
		MyImgButton yes = MyUItools.getButton(624, 760, 450, "yes", 61, new Runnable() {
			@Override
			public void run() {
				free();
				yes();
			}
		});
		MyImgButton no = MyUItools.getButton(623, 520, 450, "no", 62, new Runnable() {
			@Override
			public void run() {
				free();
				no();
			}
		});
		addActor(mengban);
		addActor(base);
		addActor(label);
		addActor(yes);
		addActor(no);
	}

	public void yes() {
	}

	public void no() {
	}
}
