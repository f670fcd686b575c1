/*
 * Tests the level flow: starting, pausing with its resume countdown, pause ads by AB group, and
 * the revive panel's diamond, video and VIP paths. Helpers put a new Level up, hit the role with a
 * tap and read the role's x; behaviour is switched with the gdxgame.ab and gdxgame.ad properties.
 */
package com.mivomex.gdxgame;

import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.spineActor.Role;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.playScene.GamePause;
import com.mivomex.gdxgame.gameLogic.playScene.Level;
import com.mivomex.gdxgame.gameLogic.playScene.Revive;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class LevelTest extends GameTest {

	private static void level() {
		on(() -> GScreen.setScreen(new Level(), null));
		// Five frames let the new level run its first updates before the test acts.
		frames(5);
	}

	/** A tap on the level is a hit; the revive panel scales in. */
	private static void hit() {
		tap(640, 300);
		frames(20);
	}

	/**
	 * Each call advances five frames first, so two calls in a row compare positions five frames
	 * apart.
	 */
	private static float roleX() {
		frames(5);
		return Role.role.getX();
	}

	@Test
	public void startLoadsTheLevelAndTheRoleRuns() {
		tap(1112, 642);
		frames(40);
		assertTrue(GScreen.current instanceof Level);
		float x = roleX();
		assertTrue(roleX() > x);
	}

	@Test
	public void pauseStopsTheGameUntilTheCountdownEnds() {
		level();
		tap("pause");
		assertTrue(MyUItools.isPause);
		float x = roleX();
		// While paused, the role doesn't move across five frames.
		assertEquals(x, roleX(), 0);
		frames(20);
		tap("goon");
		// 60 frames (1 s) after goon is still within the countdown; 150 frames more is past it.
		frames(60);
		assertTrue("still counting down", MyUItools.isPause);
		frames(150);
		assertFalse(MyUItools.isPause);
		assertNull("the overlay is gone", findOf(GamePause.class));
		assertTrue(roleX() > x);
		tap("pause");
		frames(20);
		tap("out");
		assertTrue(GScreen.current instanceof Main);
		assertTrue(MyData.teach.isPlayGame2());
	}

	@Test
	public void pauseAdsFollowTheABGroup() {
		System.setProperty("gdxgame.ab", "0");
		System.setProperty("gdxgame.ad", "false");
		level();
		// The second pair of verifies still expects exactly one call each, so with AB group 1
		// pausing again must show no more ads.
		clearInvocations(pay);
		tap("pause");
		verify(pay).showInterstitial();
		verify(pay).showBanner();
		System.setProperty("gdxgame.ab", "1");
		on(MyUItools::setALLRun);
		level();
		tap("pause");
		verify(pay).showInterstitial();
		verify(pay).showBanner();
	}

	@Test
	public void diamondRevivesCost20Then50Then100() {
		System.setProperty("gdxgame.ab", "0");
		level();
		hit();
		assertTrue(Role.role.isDead() && MyUItools.isPause);
		// Diamonds traced: 100 − 20 = 80, then 80 − 50 = 30, then 30 is short of the 100 needed,
		// so the shortfall dialog shows and the bar stops.
		tap("x");
		frames(20);
		tap("fuhuo");
		frames(140);
		assertEquals(80, MyData.gameData.getDiamond());
		assertFalse(Role.role.isDead() || MyUItools.isPause);
		hit();
		tap("fuhuo");
		frames(140);
		assertEquals(30, MyData.gameData.getDiamond());
		hit();
		tap("fuhuo");
		assertTrue(texts().contains("钻石不足"));
		assertTrue(Revive.barStopAction);
		tap("yes");
		verify(pay).pay(1);
		// Granting purchase 1 adds 120 diamonds, so the third revive leaves 30 + 120 − 100 = 50.
		on(() -> GMessage.sendSuccess(1));
		frames(1);
		assertFalse("the bar runs again", Revive.barStopAction);
		tap("fuhuo");
		frames(140);
		assertEquals(30 + 120 - 100, MyData.gameData.getDiamond());
		assertFalse(Role.role.isDead());
	}

	@Test
	public void theBarRunsOutToSettlement() {
		System.setProperty("gdxgame.ab", "0");
		level();
		hit();
		tap("x");
		// 250 frames outlasts the revive bar, which ends the level and returns to Main.
		frames(250);
		assertTrue(GScreen.current instanceof Main);
	}

	@Test
	public void videoRevivesOnceThenDiamonds() {
		level();
		hit();
		tap("fuhuoD");
		frames(140);
		assertTrue(Revive.isADFreeBirth);
		assertFalse(Role.role.isDead());
		hit();
		// After one use the video revive is gone and only the diamond button remains.
		assertNull(find("fuhuoD"));
		assertNotNull(find("fuhuo"));
	}

	@Test
	public void vipOfferSendsPurchase6AndRevivesEachLevelOnceGranted() {
		// With gdxgame.ad false, fuhuo requests purchase 6 instead of reviving.
		System.setProperty("gdxgame.ad", "false");
		level();
		hit();
		tap("fuhuo");
		verify(pay).pay(6);
		assertTrue(Role.role.isDead());
		on(() -> GMessage.sendSuccess(6));
		frames(140);
		assertFalse(Role.role.isDead() || MyUItools.isPause);
		assertTrue(MyData.gameData.isBirthVIP());
		on(() -> GScreen.setScreen(new Main(), null));
		level();
		hit();
		assertFalse("the next level revives at once too", Role.role.isDead() || MyUItools.isPause);
	}

	@Test
	public void closingAsksToConfirm() {
		level();
		hit();
		tap("x");
		tap("no");
		frames(20);
		assertNotNull(find("fuhuoD"));
		tap("x");
		tap("yes");
		assertTrue(GScreen.current instanceof Main);
		// Neither answer of the close dialog requests purchase 6.
		verify(pay, never()).pay(6);
	}
}
