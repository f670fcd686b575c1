/*
 * Task screen: sets the task tutorial and task hand flags, then lists every Task.task value with
 * its progress against its target and either a claimed image or a claim button. A claim calls
 * Task.get and rebuilds the whole list through refresh(). addClose() is also used by World as its
 * back-to-Main button.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;

//任务界面
public class RenWu extends GScreen {
	/**
	 * Kept as a field so refresh() can clear and refill the same group that init() added once.
	 */
	private GGroupEx list;

	/** The close button of a screen: back to Main. */
	static void addClose() {
		GStage.addToUILayer(GUILayer.bottom, MyUItools.getButton(598, 1225, 60, "x", 62, new Runnable() {
			@Override
			public void run() {
				setScreen(new Main(), GTransitionFade.init(0.2f));
			}
		}));
	}

	@Override
	public void init() {
		MyData.teach.setTaskOpen(true);
		MyData.gameData.setTaskHand(true);
		GStage.addToUILayer(GUILayer.bottom, new MyImage(12));
		list = new GGroupEx();
		GStage.addToUILayer(GUILayer.bottom, list);
		refresh();
		addClose();
	}

	private void refresh() {
		list.clear();
		for (final Task.task t : Task.task.values()) {
			// Rows stack by ordinal 160 apart: y = 200, 360, 520, and so on.
			float y = 200 + t.ordinal() * 160;
			list.addActor(new MyImage(717, 640, y, 4));
			// Shown as progress over target, e.g. "3/5" for a task at 3 of 5.
			GNumSprite progress = new GNumSprite(562, Task.getProgress(t) + "/" + Task.target[t.ordinal()], "/", -2, 4);
			progress.setPosition(640, y);
			list.addActor(progress);
			if (Task.isGot(t)) {
				list.addActor(new MyImage(706, 960, y, 4));
			} else if (Task.isFinished(t)) {
				// The button name is "get" plus the task name, e.g. "getbox", which the tests tap
				// by name.
				list.addActor(MyUItools.getButton(707, 960, y, "get" + t, 61, new Runnable() {
					@Override
					public void run() {
						Task.get(t);
						refresh();
					}
				}));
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
