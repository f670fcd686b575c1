/*
 * Tests the main menu: its buttons and the screens they reach, the tutorial pointer's order, daily
 * and paid packs, popups chosen by day and purchase state, online rewards, sign-in, tasks, the
 * world map and event mode. Taps use points of the 1280×720 stage or actor names, and main() puts
 * a new Main up and lets its first 20 frames run.
 */
package com.mivomex.gdxgame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.data.game.Teach;
import com.mivomex.gdxgame.gameLogic.hdms.FxbTeachOpen;
import com.mivomex.gdxgame.gameLogic.hdms.Hdms;
import com.mivomex.gdxgame.gameLogic.playScene.Level;
import com.mivomex.gdxgame.gameLogic.uiGroup.AdBox2;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.XinChunGift;
import com.mivomex.gdxgame.gameLogic.uiGroup.Xslb;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;
import com.mivomex.gdxgame.gameLogic.uiScreen.ChongWu;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.RenWu;
import com.mivomex.gdxgame.gameLogic.uiScreen.Shop;
import com.mivomex.gdxgame.gameLogic.uiScreen.World;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

public class MainTest extends GameTest {

	/** Main anew, after its first frame. */
	private static void main() {
		on(() -> GScreen.setScreen(new Main(), null));
		frames(20);
	}

	private static boolean has(Class<?> type) {
		return findOf(type) != null;
	}

	/**
	 * Centre x of the first child of the actor named teach, compared against the x of the button
	 * the pointer should be at.
	 */
	private static float pointerX() {
		return ((Group) find("teach")).getChild(0).getX() + ((Group) find("teach")).getChild(0).getWidth() / 2;
	}

	@Test
	public void menuButtonsReachTheScreens() {
		// Paired by index: the tap at at[i] should lead to the screen class to[i].
		float[][] at = { { 87, 633 }, { 247, 633 }, { 407, 633 }, { 567, 633 }, { 1117, 380 }, { 1112, 642 } };
		Class<?>[] to = { JueSe.class, ChongWu.class, Shop.class, RenWu.class, World.class, LoadingToRank.class };
		for (int i = 0; i < at.length; i++) {
			main();
			tap(at[i][0], at[i][1]);
			assertTrue(to[i].getSimpleName(), to[i].isInstance(GScreen.current));
		}
		// The last tap reached LoadingToRank; 40 frames outlasts its 0.5 s, so Level is current.
		frames(40);
		assertTrue(GScreen.current instanceof Level);
		main();
		tap(960, 642);
		// The button at x 960 starts with trial role 2.
		assertEquals("the trial role", 2, PlayData.tryRole);
		assertTrue(GScreen.current instanceof LoadingToRank);
		on(() -> MyData.teach.setTaskOpen(true));
		main();
		tap(1117, 250);
		assertTrue(GScreen.current instanceof Hdms);
	}

	@Test
	public void theTutorialPointsAtEachStepInTurn() {
		Teach teach = MyData.teach;
		// Each step's flag is set by taps or directly and a new Main moves the pointer on: role,
		// arrow, choose, start, shop, role upgrade, tasks, then the event-mode opening and the
		// day's sign-in.
		main();
		assertEquals("role button", 87, pointerX(), 1);
		tap(87, 633);
		assertEquals("right arrow", 940, pointerX(), 1);
		tap("right");
		frames(30);
		assertEquals("choose", 640, pointerX(), 1);
		tap(640, 625);
		assertTrue(teach.isSelectRole());
		assertEquals(1, MyData.gameData.getRoleSelectId());
		tap("x");
		frames(20);
		assertEquals("start", 1112, pointerX(), 1);
		on(() -> {
			teach.setPlayGame2(true);
			teach.setPet(true);
		});
		main();
		assertEquals("shop", 407, pointerX(), 1);
		on(() -> {
			teach.setShop(true);
			// Setting role 0's fragments to 10 is what lets the role-upgrade step show.
			MyData.gameData.getRoleFrag()[0] = 10;
		});
		main();
		assertEquals("role upgrade", 87, pointerX(), 1);
		on(() -> teach.setRoleUp(true));
		main();
		assertTrue(teach.isPopGift());
		assertEquals("tasks", 567, pointerX(), 1);
		tap(567, 633);
		assertTrue(teach.isTaskOpen());
		main();
		assertTrue(has(FxbTeachOpen.class));
		assertTrue(MyData.hdmsdata.isTeachFXBOpen());
		main();
		assertTrue("the sign-in of the day", has(SignInGroup.class));
	}

	@Test
	public void dailyPackInItsAdAndPaidForms() {
		GameData data = MyData.gameData;
		tap("mrxg");
		frames(20);
		tap("get");
		frames(2);
		// On a blank record the ad form gives 20000 gold and 18 diamonds.
		assertEquals(30000, data.getGold());
		assertEquals(118, data.getDiamond());
		assertTrue(data.isLookMRLB());
		tap("mrxg");
		frames(20);
		assertEquals("the paid pack's button, centred", 640, centreX("buy"), 1);
		tap(640, 620);
		verify(pay).pay(7);
		on(() -> GMessage.sendSuccess(7));
		frames(3);
		assertTrue(GScreen.current instanceof OpenBox);
		assertTrue("role 10 with the pack", data.getRolePurchased()[10]);
		// With AB group 3 the tap at (640, 620) adds 40000 gold, twice the ad form's 20000.
		System.setProperty("gdxgame.ab", "3");
		on(() -> data.setLookMRLB(false));
		main();
		tap("mrxg");
		frames(20);
		tap(640, 620);
		frames(3);
		assertEquals("doubled after a video", 30000 + 40000, data.getGold());
		main();
		assertNull("taken today", find("mrxg"));
	}

	@Test
	public void limitedPackSendsItsPurchaseAndItsIconGoes() {
		tap("xslb");
		frames(20);
		assertTrue(has(Xslb.class));
		tap(640, 600);
		verify(pay).pay(8);
		on(() -> GMessage.sendSuccess(8));
		frames(2);
		assertNull(find("xslb"));
		on(() -> {
			MyData.gameData.setGetXSLB(false);
			// With xslbTimes at 0.1, the icon shows on the first frame and is gone within ten
			// frames (about 0.17 s).
			MyData.xslbTimes = 0.1f;
			GScreen.setScreen(new Main(), null);
		});
		frames(1);
		assertNotNull(find("xslb"));
		frames(10);
		assertNull("time ran out", find("xslb"));
	}

	@Test
	public void saleAndDiscountPopupsAndTheirResults() {
		tutorialDone();
		main();
		tap(640, 627);
		assertTrue(GScreen.current instanceof JueSe);
		assertEquals(-3120, JueSeGroup.groupParentOffX, 0);
		on(() -> {
			// A past date starts a new day, and with sign-in already taken the next Main offers
			// the ZKBX popup.
			MyData.gameData.checkNewDay("2000-01-01");
			MyData.gameData.setTakeSignInReward(true);
		});
		main();
		assertNotNull(find("ZKBX"));
		tap(640, 627);
		verify(pay).pay(9);
		on(() -> GMessage.sendSuccess(9));
		frames(2);
		assertTrue(GScreen.current instanceof OpenBox);
		// Buying the box counts toward the box task.
		assertEquals(1, Task.getProgress(Task.task.box));
		main();
		// With isBuyIDSuccess set to 10 directly, Main's next frame selects role 4 and starts
		// loading a level.
		on(() -> GMessage.isBuyIDSuccess = 10);
		frames(1);
		assertEquals(4, MyData.gameData.getRoleSelectId());
		assertTrue(GScreen.current instanceof LoadingToRank);
	}

	@Test
	public void adGiftAndMainAdBoxOpenABoxOnceADay() {
		tap(1133, 57);
		frames(3);
		assertTrue(GScreen.current instanceof OpenBox);
		assertTrue(MyData.gameData.isDayGiftGet());
		System.setProperty("gdxgame.ab", "3");
		on(() -> {
			// Two sign-in claims together with AB group 3 make the next Main show AdBox2.
			MyData.gameData.addSiglnrewardTimes();
			MyData.gameData.addSiglnrewardTimes();
		});
		main();
		assertTrue(has(AdBox2.class));
		tap(640, 600);
		frames(3);
		assertTrue(GScreen.current instanceof OpenBox);
		main();
		assertFalse("once a day", has(AdBox2.class));
	}

	@Test
	public void onlineRewardsClaimEachReachedTierOnce() {
		on(() -> {
			MyData.teach.setTaskOpen(true);
			// One second past tier 1 only: tier 1 is claimable, tier 2 at zx2 = 300 s is not.
			ZaiXian.zaixianTime = ZaiXian.zx1 + 1;
		});
		main();
		frames(20);
		// (160, 238) opens the online-reward popup; the claim buttons of tiers 1 and 2 would sit
		// at x 400 and 560, y 460.
		tap(160, 238);
		frames(20);
		assertTrue(ZaiXian.isShow);
		tap(400, 460);
		frames(2);
		assertTrue(GScreen.current instanceof OpenBox);
		assertTrue(MyData.gameData.isGetZXJL1());
		assertEquals(10000 + ZaiXian.tierNum[0], MyData.gameData.getGold());
		main();
		frames(20);
		tap(160, 238);
		frames(20);
		tap(560, 460);
		assertFalse("tier 2 not reached", GScreen.current instanceof OpenBox);
		// zaixianTime is static and fresh() doesn't reset it, so the test puts it back.
		ZaiXian.zaixianTime = 0;
	}

	@Test
	public void signInClaimsTodayOnceThenTheExtraByVideo() {
		tap("sigln");
		frames(20);
		tap(640, 520);
		frames(2);
		assertTrue(GScreen.current instanceof OpenBox);
		assertEquals(1, MyData.gameData.getSiglnrewardTimes());
		// After ok closes the box screen, the same sign-in tap gives the video extra of
		// EXTRA_DIAMOND diamonds.
		tap("ok");
		frames(2);
		tap("sigln");
		frames(20);
		tap(640, 520);
		frames(2);
		assertTrue(MyData.adRecord.isSignInEWai());
		assertEquals(100 + SignInGroup.EXTRA_DIAMOND, MyData.gameData.getDiamond());
	}

	/** The tutorial and today's sign-in done: judgeDay reaches its later branches. */
	private static void tutorialDone() {
		on(() -> {
			Teach t = MyData.teach;
			t.setSelectRole(true);
			t.setPlayGame2(true);
			t.setPopGift(true);
			t.setTaskOpen(true);
			MyData.hdmsdata.setTeachFXBOpen(true);
			MyData.gameData.setTakeSignInReward(true);
			MyData.gameData.setRankHand(true);
		});
	}

	@Test
	public void newYearGiftOnce() {
		tutorialDone();
		// With the tutorial done, owning role 4 is the state in which Main offers the new-year
		// gift once.
		on(() -> MyData.gameData.getRolePurchased()[4] = true);
		main();
		assertTrue(has(XinChunGift.class));
		tap(640, 600);
		assertEquals(10000 + XinChunGift.GOLD, MyData.gameData.getGold());
		main();
		assertFalse(has(XinChunGift.class));
	}

	@Test
	public void tasksWorldAndEventMode() {
		// The box task at 5 is claimable; the claim pays rewardDiamond[0] and removes its button.
		on(() -> Task.save(Task.task.box, 5));
		tap(567, 633);
		tap("getbox");
		assertEquals(100 + Task.rewardDiamond[0], MyData.gameData.getDiamond());
		assertNull("claimed once", find("getbox"));
		main();
		tap(1117, 380);
		// A blank record opens only map 0, so tapping map1 leaves the world map up.
		tap("map1");
		assertTrue("locked", GScreen.current instanceof World);
		tap("map0");
		assertTrue(GScreen.current instanceof LoadingToRank);
		main();
		tap(1117, 250);
		tap("juese");
		assertTrue(PlayData.isFXB);
		assertNotNull("the team heads", find("xuanz"));
		tap("right");
		frames(30);
		tap(640, 625);
		// In event mode the choice fills the team list roleGo: role 1 first, role 0 second.
		assertEquals(1, (int) MyData.hdmsdata.roleGo.get(0));
		assertEquals(0, (int) MyData.hdmsdata.roleGo.get(1));
		tap("x");
		assertTrue(GScreen.current instanceof Hdms);
		tap("x");
		assertTrue(GScreen.current instanceof Main);
		// Leaving Hdms for Main clears isFXB.
		assertFalse(PlayData.isFXB);
	}
}
