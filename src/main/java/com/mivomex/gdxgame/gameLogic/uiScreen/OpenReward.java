/*
 * OpenBox variant whose grant() calls Reward.openReward with an optional reward type, keeping the
 * parent's display and return path.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup.BoxType;

import java.util.List;

//领取奖励：发放并显示，然后回到来的界面
public class OpenReward extends OpenBox {
	private final Reward.rewardType reward;

	/** A role box gives role num; sign-in gives today's reward. */
	public OpenReward(BoxType type, int num, GScreen back) {
		// Passes a null reward type, leaving Reward.openReward to pick the reward from the box
		// type.
		this(type, null, num, back);
	}

	public OpenReward(BoxType type, Reward.rewardType reward, int num, GScreen back) {
		super(type, num, back);
		this.reward = reward;
	}

	@Override
	List<Reward.Item> grant() {
		return Reward.openReward(type, reward, num);
	}
}
