/*
 * Gathers the role tables, the global pause flag, drag scrolling, sound buttons and analytics
 * shortcuts. GStage's layers read isPause. The drag listener writes isDragged for other listeners
 * to check. The Td methods forward to GMain.tkInterface.
 */
package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup.BoxType;

public class MyUItools {
	/** Level of a new role, and its cap, on a 15-level scale. */
	public static final int[] roleLevBase = { 1, 1, 1, 2, 3, 2, 2, 3, 3, 4, 4 };
	public static final int[] roleLevMax = { 10, 10, 10, 12, 15, 12, 12, 13, 13, 15, 15 };
	/** Cost of the next level, by the levels gained so far. */
	public static final int[] roleLevUpFragCost = { 10, 20, 30, 40, 50, 60, 80, 100, 120, 140, 160, 180, 200, 250, 300 };
	/**
	 * Read with the same index as roleLevUpFragCost; both tables have 15 entries.
	 */
	public static final int[] roleLevUpGoldCost = { 1000, 2000, 4000, 6000, 8000, 10000, 15000, 20000, 25000, 30000, 40000,
			50000, 60000, 80000, 100000 };
	/**
	 * Maps a role index to a Spine id; Role builds its skeleton from this table.
	 */
	public static final int[] roleSpine_card = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	public static final int[] petSpine_home = { 11, 12, 13, 14 };
	public static final int[] roleHead = { 117, 118, 119, 120, 121, 147, 148, 149, 150, 151, 157 };
	public static final int[] headPAK = { 250, 251, 252, 253, 254, 255, 256, 257, 258, 259, 260 };
	/**
	 * Indexed by role; playRoleSound with an index outside 0..10 throws.
	 */
	private static final int[] roleSound = { 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90 };

	/**
	 * Read by every layer except the top one on each act in GStage.
	 */
	public static boolean isPause;
	/** Set by getMoveListener once a drag passes its threshold; cleared on the next touch. */
	public static boolean isDragged;

	/** Every layer but the top one stops acting. */
	public static void setPause() {
		isPause = true;
	}

	public static void setALLRun() {
		isPause = false;
	}

	/** Drag-scrolls group by up to maxScroll over a view of viewSize. */
	public static InputListener getMoveListener(final Actor group, final float maxScroll, final float viewSize, final float threshold,
			final boolean horizontal) {
		return new InputListener() {
			float start, groupStart;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isDragged = false;
				// Stage coordinates are used because the group's own coordinates move with it
				// while it scrolls.
				start = horizontal ? event.getStageX() : event.getStageY();
				groupStart = horizontal ? group.getX() : group.getY();
				// Returning true makes this listener receive the drag.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float move = (horizontal ? event.getStageX() : event.getStageY()) - start;
				if (Math.abs(move) > threshold) {
					isDragged = true;
				}
				// Clamped between 0 and viewSize − maxScroll: with a 600 px view and 1000 px of
				// content the group stays within −400..0; content shorter than the view keeps it
				// at 0.
				float to = Math.max(Math.min(groupStart + move, 0), Math.min(0, viewSize - maxScroll));
				if (horizontal) {
					group.setX(to);
				} else {
					group.setY(to);
				}
			}
		};
	}

	/** A button that plays a sound on touch and runs r on release. */
	public static MyImgButton getButton(int img, float x, float y, String name, final int sound, final Runnable r) {
		// Anchor 4, so x and y are the button's centre.
		MyImgButton button = new MyImgButton(img, x, y, name, 4);
		button.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Runs on release wherever the finger ends, because touchDown claimed the touch; r
				// must not be null.
				r.run();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true is what routes the touchUp to this listener.
				GSound.playSound(sound);
				return true;
			}
		});
		return button;
	}

	public static void playRoleSound(int role) {
		GSound.playSound(roleSound[role]);
	}

	public static void TD_GuangGao(String name) {
		GMain.tkInterface.onBegin(name);
	}

	public static void Td_getGold(String name, int num) {
		GMain.tkInterface.onReward(name, num);
	}

	public static void Td_spendGold(String name, int num) {
		// Spending is reported as a purchase of one item priced at num.
		GMain.tkInterface.onPurchase(name, 1, num);
	}

	public static void Td_zs(String name, int num) {
		GMain.tkInterface.onReward(name, num);
	}

	public static void td_box(BoxType type, String name) {
		// The event name joins name and the box type's enum name with a colon.
		GMain.tkInterface.onBegin(name + ":" + type);
	}

	/** A finished task is waiting to be claimed. */
	public static boolean isCanTaskAllGet() {
		// Stops at the first finished, unclaimed task; returns false when there is none.
		for (Task.task t : Task.task.values()) {
			if (Task.isFinished(t) && !Task.isGot(t)) {
				return true;
			}
		}
		return false;
	}
}
