/*
 * Online-reward popup with four tiers, each reachable once the static zaixianTime passes its
 * threshold in seconds. Show() rebuilds the tier row from the saved claim flags and the timer,
 * then puts the popup on the top layer. A claim saves its flag to record 0 and hands the tier's
 * reward type and amount to the subclass through toOpenBox.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup.BoxType;

//在线奖励
public abstract class ZaiXian extends PopGroup {
	/**
	 * Static and shared by every instance; the code here only ever sets it to false, on
	 * construction, claim and close.
	 */
	public static boolean isShow;
	/** Seconds online since the start. */
	public static float zaixianTime;
	/** Online seconds of the four tiers. */
	public static int zx1 = 60, zx2 = 300, zx3 = 600, zx4 = 1200;
	public static final Reward.rewardType[] tierType = { Reward.rewardType.gold, Reward.rewardType.diamond,
			Reward.rewardType.gold, Reward.rewardType.diamond };
	public static final int[] tierNum = { 2000, 10, 5000, 30 };

	private final Group tiers = new Group();

	public ZaiXian() {
		super(708);
		isShow = false;
		g.addActor(tiers);
	}

	public void Show() {
		tiers.clear();
		int[] times = { zx1, zx2, zx3, zx4 };
		for (int i = 0; i < 4; i++) {
			final int tier = i + 1;
			// Tiers sit 160 apart at y 360: x = 400, 560, 720, 880 for tiers 1 to 4.
			float x = 400 + i * 160;
			tiers.addActor(new MyImage(709, x, 360, 4));
			// A claimed tier gets an extra image and no button; a reached but unclaimed tier gets
			// a claim button at y 460; an unreached tier shows only its base image.
			if (MyData.gameData.isGetZXJL(tier)) {
				tiers.addActor(new MyImage(706, x, 360, 4));
			} else if (zaixianTime >= times[i]) {
				tiers.addActor(addButton(707, x, 460, new Runnable() {
					@Override
					public void run() {
						// The flag is set and written to the record before toOpenBox, so leaving
						// for the box screen can't make the tier claimable again.
						MyData.gameData.setGetZXJL(tier, true);
						GRecord.writeRecord(0, MyData.gameData);
						isShow = false;
						toOpenBox(BoxType.lv0, tierType[tier - 1], tierNum[tier - 1]);
					}
				}));
			}
		}
		GStage.addToUILayer(GUILayer.top, this);
	}

	@Override
	public void close() {
		isShow = false;
		remove();
	}

	public abstract void toOpenBox(BoxType type_Dropbox, Reward.rewardType type, int num);
}
