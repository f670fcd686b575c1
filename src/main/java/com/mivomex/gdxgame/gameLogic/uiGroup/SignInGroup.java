/*
 * Seven-day sign-in popup that marks the claimed days. It then offers either today's claim, passed
 * to the subclass's toOpenSignInBox or toOpenSignInReward, or, once that is taken, an extra claim
 * by video once per day.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

//七日签到
public abstract class SignInGroup extends PopGroup {
	/** Diamonds of the extra claim by video. */
	public static final int EXTRA_DIAMOND = 20;

	public SignInGroup() {
		super(704);
		final int claimed = MyData.gameData.getSiglnrewardTimes();
		for (int i = 0; i < 7; i++) {
			// Day slots run from x 340 to 940, 100 apart; days before the claimed count get a
			// mark.
			float x = 340 + i * 100;
			g.addActor(new MyImage(705, x, 330, 4));
			if (i < claimed) {
				g.addActor(new MyImage(706, x, 330, 4));
			}
		}
		// No claim button appears after the seventh day, even though Reward.signInDay keeps
		// returning 6.
		if (!MyData.gameData.isTakeSignInReward() && claimed < 7) {
			addButton(707, 640, 520, new Runnable() {
				@Override
				public void run() {
					if (Reward.signInBox[Reward.signInDay()] != null) {
						toOpenSignInBox();
					} else {
						toOpenSignInReward();
					}
				}
			}).standOut(1.1f);
		} else if (MyData.gameData.isTakeSignInReward() && !MyData.adRecord.isSignInEWai() && MyADTools.isNoAandBestirAd()) {
			addButton(205, 640, 520, new Runnable() {
				@Override
				public void run() {
					MyADTools.showVideoAd(new ShowAdCallBack() {
						@Override
						public void success() {
							MyData.adRecord.setSignInEWai(true);
							MyData.gameData.addDiam(EXTRA_DIAMOND);
							GRecord.writeRecord(0, MyData.gameData);
							GRecord.writeRecord(4, MyData.adRecord);
							MyHit.hint("恭喜获得" + EXTRA_DIAMOND + "钻石", Color.WHITE, 75);
							close();
						}

						@Override
						public void fail() {
						}

						@Override
						public void cancel() {
							MyADTools.hintADCancel();
						}
					}, 0);
				}
			}).standOut(1.1f);
		}
	}

	public abstract void toOpenSignInBox();

	public abstract void toOpenSignInReward();
}
