/*
 * Checks the box and reward screens that grant gold, diamonds, role fragments or whole roles. Each
 * screen is opened, confirmed with ok and must return to the RenWu it was given. The box loop
 * compares totals before and after each level against Reward's tables. The sign-in test checks
 * that day 1 pays signInNum[0] and that a later day opens the box from signInBox.
 */
package com.mivomex.gdxgame;

import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup.BoxType;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenReward;
import com.mivomex.gdxgame.gameLogic.uiScreen.RenWu;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class RewardTest extends GameTest {

	/**
	 * Shows the screen, waits two frames and confirms with ok. assertSame then requires the very
	 * screen passed as back, not just one of its type.
	 */
	private static void show(GScreen screen, GScreen back) {
		on(() -> GScreen.setScreen(screen, null));
		frames(2);
		tap("ok");
		assertSame("back to the screen it was given", back, GScreen.current);
	}

	/** The fragments of all roles: a box gives them to one owned role at random. */
	private static int frags() {
		int n = 0;
		for (int f : MyData.gameData.getRoleFrag()) {
			n += f;
		}
		return n;
	}

	@Test
	public void everyBoxGrantsItsContentsAndGoesBack() {
		GameData data = MyData.gameData;
		RenWu back = new RenWu();
		// Inclusive diamond range for each box level, looked up by ordinal, so the rows must stay
		// in BoxType order lv0 to lv4.
		int[][] diamonds = { { 1, 10 }, { 1, 10 }, { 5, 15 }, { 15, 30 }, { 25, 50 } };
		for (BoxType type : new BoxType[] { BoxType.lv0, BoxType.lv1, BoxType.lv2, BoxType.lv3, BoxType.lv4 }) {
			long gold = data.getGold(), diamond = data.getDiamond();
			int frag = frags();
			show(new OpenBox(type, 1, back), back);
			// Gold only has to rise, but the summed fragments must grow by exactly boxFrag for
			// that level.
			assertTrue(data.getGold() > gold);
			assertEquals(Reward.boxFrag[type.ordinal()], frags() - frag);
			long got = data.getDiamond() - diamond;
			assertTrue(type + " gives " + got, got >= diamonds[type.ordinal()][0] && got <= diamonds[type.ordinal()][1]);
		}
		// A role box names the role to unlock, and both OpenBox and OpenReward must mark it
		// purchased.
		show(new OpenBox(BoxType.role, 5, back), back);
		assertTrue(data.getRolePurchased()[5]);
		show(new OpenReward(BoxType.role, 7, back), back);
		assertTrue(data.getRolePurchased()[7]);
		long diamond = data.getDiamond();
		show(new OpenReward(BoxType.lv0, Reward.rewardType.diamond, 10, back), back);
		assertEquals(diamond + 10, data.getDiamond());
	}

	@Test
	public void signInGivesTodaysRewardOrBoxOnce() {
		GameData data = MyData.gameData;
		RenWu back = new RenWu();
		long gold = data.getGold();
		show(new OpenReward(BoxType.signin, -1, back), back);
		assertEquals("day 1", gold + Reward.signInNum[0], data.getGold());
		assertEquals(1, data.getSiglnrewardTimes());
		assertTrue(data.isTakeSignInReward());
		// One count added outside the screen turns the next sign-in into day 3. That day opens
		// signInBox[2] and leaves the count at 3 (1 + 1 + 1).
		on(data::addSiglnrewardTimes);
		int frag = frags();
		show(new OpenBox(BoxType.signin, -1, back), back);
		assertEquals("day 3's box", Reward.boxFrag[Reward.signInBox[2].ordinal()], frags() - frag);
		assertEquals(3, data.getSiglnrewardTimes());
	}
}
