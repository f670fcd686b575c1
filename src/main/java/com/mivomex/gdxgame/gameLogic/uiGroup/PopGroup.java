package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.util.GSound;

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
		MyImgButton cancel = new MyImgButton(598, 1010, 110, "x", 4);
		cancel.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				close();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});
		g.addActor(cancel);
	}

	/** A button on the panel that plays the tap sound and runs r on release. */
	public MyImgButton addButton(int img, float x, float y, final Runnable r) {
		MyImgButton b = new MyImgButton(img, x, y, "", 4);
		b.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				r.run();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		g.addActor(b);
		return b;
	}

	public void close() {
		setTouchable(Touchable.disabled);
		addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
	}
}
