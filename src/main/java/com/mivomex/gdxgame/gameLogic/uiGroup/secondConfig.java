package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.util.GSound;

//二次确认
public abstract class secondConfig extends GGroupEx {

	public secondConfig(String question) {
		MyImage mengban = new MyImage(9);
		mengban.setTouchable(Touchable.enabled);
		mengban.setAlpha(0.7f);
		MyImage base = new MyImage(626, 640, 360, 4);
		Label label = new Label(question, new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
		label.setAlignment(Align.center);
		label.setBounds(340, 280, 600, 40);
		MyImgButton yes = new MyImgButton(624, 760, 450, "yes", 4);
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				free();
				yes();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		MyImgButton no = new MyImgButton(623, 520, 450, "no", 4);
		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				free();
				no();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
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
