/*
 * Turns box types and sign-in days into rewards, applies each through grant and returns the list
 * for OpenBoxGroup to show. The box tables are indexed by BoxType ordinal, so lv0 to lv4 must stay
 * first and in order. The sign-in tables are indexed by day 0 to 6: a non-null signInBox entry
 * makes the day a box, and otherwise signInType holds the reward. Every public entry point ends by
 * writing game data to slot 0.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup.BoxType;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup2;

import java.util.ArrayList;
import java.util.List;

/** What boxes and rewards hold, and granting them. */
public class Reward {
	public enum rewardType {
		gold, diamond, frag, role
	}

	/** Box contents by BoxType lv0..lv4: gold, diamonds, fragments for one owned role. */
	public static final int[] boxGold = { 1000, 3000, 2000, 5000, 10000 };
	public static final int[] boxDiamondMin = { 1, 1, 5, 15, 25 };
	public static final int[] boxDiamondMax = { 10, 10, 15, 30, 50 };
	public static final int[] boxFrag = { 5, 10, 30, 60, 150 };
	/** The seven sign-in days: a box, or a reward of a type and amount. */
	public static final BoxType[] signInBox = { null, null, BoxType.lv1, null, null, BoxType.lv2, BoxType.lv3 };
	public static final rewardType[] signInType = { rewardType.gold, rewardType.diamond, null, rewardType.gold,
			rewardType.diamond, null, null };
	public static final int[] signInNum = { 5000, 20, 1, 10000, 50, 1, 1 };

	/** One granted item. */
	public static class Item {
		public final rewardType type;
		public final int num;
		/** The role of fragments or of a role reward. */
		public final int role;

		Item(rewardType type, int num, int role) {
			this.type = type;
			this.num = num;
			this.role = role;
		}
	}

	/** Today's sign-in day, 0..6. */
	public static int signInDay() {
		// Caps the count of claimed days so later claims stay on the last day: 9 gives 6.
		return Math.min(6, MyData.gameData.getSiglnrewardTimes());
	}

	/** Opens num boxes of a type (a role box: role num; sign-in: today's box) and grants them. */
	public static List<Item> openBox(BoxType type, int num) {
		List<Item> items = new ArrayList<>();
		GameData data = MyData.gameData;
		if (type == BoxType.role) {
			items.add(grant(rewardType.role, 1, num));
		} else if (type == BoxType.signin) {
			// Today's index is read before signIn advances the count; reversing the order would
			// grant the next day's entry. Callers use this branch only when signInBox has a box
			// for today, as SignInGroup checks.
			items.addAll(openBox(signInBox[signInDay()], signInNum[signInDay()]));
			signIn();
		} else if (OpenBoxGroup2.buyFirstBox) {
			OpenBoxGroup2.buyFirstBox = false;
			data.setGetFirstBox(true);
			int role = data.getRoleSelectId();
			// Fragments still missing for the next level: with a cost of 40 and 12 held, need is
			// 28, so a lv1 box grants 28 instead of 10.
			int need = MyUItools.roleLevUpFragCost[data.getRoleLev()[role]] - data.getRoleFrag()[role];
			items.add(grant(rewardType.frag, Math.max(need, boxFrag[type.ordinal()]), role));
		} else {
			for (int i = 0; i < num; i++) {
				// Gold falls between half and the full table value, e.g. 1000 to 2000 for lv2.
				items.add(grant(rewardType.gold, GTools.getRandom(boxGold[type.ordinal()] / 2, boxGold[type.ordinal()]), -1));
				items.add(grant(rewardType.diamond,
						GTools.getRandom(boxDiamondMin[type.ordinal()], boxDiamondMax[type.ordinal()]), -1));
				items.add(grant(rewardType.frag, boxFrag[type.ordinal()], randomOwnedRole()));
			}
		}
		GRecord.writeRecord(0, data);
		return items;
	}

	/** Grants a reward (sign-in: today's reward). */
	public static List<Item> openReward(BoxType type, rewardType reward, int num) {
		List<Item> items = new ArrayList<>();
		if (type == BoxType.signin) {
			items.add(grant(signInType[signInDay()], signInNum[signInDay()], -1));
			signIn();
		} else if (type == BoxType.role) {
			items.add(grant(rewardType.role, 1, num));
		} else {
			// Passes role -1, so this branch suits gold and diamond rewards.
			items.add(grant(reward, num, -1));
		}
		GRecord.writeRecord(0, MyData.gameData);
		return items;
	}

	private static void signIn() {
		MyData.gameData.addSiglnrewardTimes();
		MyData.gameData.setTakeSignInReward(true);
	}

	private static int randomOwnedRole() {
		List<Integer> owned = new ArrayList<>();
		for (int i = 0; i < MyData.gameData.getRolePurchased().length; i++) {
			if (MyData.gameData.getRolePurchased()[i]) {
				owned.add(i);
			}
		}
		return owned.get(GTools.getRandom(0, owned.size() - 1));
	}

	/**
	 * Applies one reward to game data: gold and diamonds through the add methods, fragments and
	 * roles by writing into the arrays game data returns. It does not save.
	 */
	private static Item grant(rewardType type, int num, int role) {
		GameData data = MyData.gameData;
		switch (type) {
		case gold:
			data.addGold(num);
			break;
		case diamond:
			data.addDiam(num);
			break;
		case frag:
			data.getRoleFrag()[role] += num;
			break;
		case role:
			data.getRolePurchased()[role] = true;
			break;
		default:
			break;
		}
		return new Item(type, num, role);
	}
}
