package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;

//任务界面
public class RenWu extends GScreen {
	private GGroupEx list;

	@Override
	public void init() {
		MyData.teach.setTaskOpen(true);
		MyData.gameData.setTaskHand(true);
		GStage.addToUILayer(GUILayer.bottom, new MyImage(12));
		list = new GGroupEx();
		GStage.addToUILayer(GUILayer.bottom, list);
		refresh();
		MyImgButton cancel = new MyImgButton(598, 1225, 60, "x", 4);
		cancel.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new Main(), transition);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});
		GStage.addToUILayer(GUILayer.bottom, cancel);
	}

	private void refresh() {
		list.clear();
		for (final Task.task t : Task.task.values()) {
			float y = 200 + t.ordinal() * 160;
			list.addActor(new MyImage(717, 640, y, 4));
			GNumSprite progress = new GNumSprite(562, Task.getProgress(t) + "/" + Task.target[t.ordinal()], "/", -2, 4);
			progress.setPosition(640, y);
			list.addActor(progress);
			if (Task.isGot(t)) {
				list.addActor(new MyImage(706, 960, y, 4));
			} else if (Task.isFinished(t)) {
				MyImgButton get = new MyImgButton(707, 960, y, "get" + t, 4);
				get.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						Task.get(t);
						refresh();
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound(61);
						return true;
					}
				});
				list.addActor(get);
			}
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
