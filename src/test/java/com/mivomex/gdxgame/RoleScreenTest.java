/*
 * Exercises the role screen JueSe. It covers paging by drag, edge tap and arrows, choosing a role,
 * the shop round trip, and upgrades limited by gold and the level cap. It also covers unlocking
 * roles 4, 9 and 6 by purchase, AB group, ads or diamonds. Which card a screen opens on is set by
 * writing JueSeGroup.groupParentOffX before open(). Ad mode is switched on through the
 * gdxgame.messOrAd property plus DesktopLauncher.setChannelSettings, and off by writing
 * GameSpecial.messOrAd.
 */
package com.mivomex.gdxgame;

import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.desktop.DesktopLauncher;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.Shop;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class RoleScreenTest extends GameTest {

	/**
	 * A fresh JueSe for each scenario, opened after the offset and data it should show have been
	 * written.
	 */
	private static void open() {
		on(() -> GScreen.setScreen(new JueSe(), null));
		frames(2);
	}

	@Test
	public void pagesChoosesAndComesBackFromTheShopOnTheSameCard() {
		tap(87, 633);
		assertTrue(GScreen.current instanceof JueSe);
		assertNotNull(find("yixuan"));
		// A 240-pixel leftward drag must snap the next card, ex1, to the centre within 20 frames.
		drag(640, 300, 400, 300);
		frames(20);
		assertEquals("a drag snaps to the next card", 640, centreX("ex1"), 1);
		// Choosing role 1 makes it the selected id, and the second id reads 0 afterwards.
		tap(640, 625);
		assertEquals(1, MyData.gameData.getRoleSelectId());
		assertEquals(0, MyData.gameData.getRoleSecondId());
		tap(1200, 300);
		frames(30);
		assertEquals("a tap at the edge pages", 640, centreX("ex2"), 1);
		tap("left");
		frames(30);
		assertEquals(640, centreX("ex1"), 1);
		tap("right");
		frames(30);
		assertEquals(640, centreX("ex2"), 1);
		// Going to the shop and back with x must leave the same card, ex2, in the centre.
		tap("goshop");
		frames(2);
		assertTrue(GScreen.current instanceof Shop);
		tap("x");
		frames(2);
		assertTrue(GScreen.current instanceof JueSe);
		assertEquals(640, centreX("ex2"), 1);
		tap("x");
		assertTrue(GScreen.current instanceof Main);
		assertEquals(1, JueSeGroup.groupParentOffX, 0);
	}

	@Test
	public void upgradeSpendsGoldAndFragmentsUpToTheCap() {
		GameData data = MyData.gameData;
		// Starting from 25 fragments with 10000 gold removed, the first upgrade must fail with the
		// gold-shortage text. After adding 1500, an upgrade leaves 500 gold and 15 fragments, so
		// one level costs 1000 gold and 10 fragments here.
		on(() -> {
			data.getRoleFrag()[0] = 25;
			data.addGold(-10000);
		});
		open();
		tap("up");
		assertTrue(texts().contains("金币不足"));
		assertEquals(0, data.getRoleLev()[0]);
		on(() -> data.addGold(1500));
		tap("up");
		assertEquals(1, data.getRoleLev()[0]);
		assertEquals(500, data.getGold());
		assertEquals(15, data.getRoleFrag()[0]);
		// A level of roleLevMax[0] - roleLevBase[0] puts role 0 at its cap, so the reopened card
		// shows no instead of up.
		on(() -> data.getRoleLev()[0] = MyUItools.roleLevMax[0] - MyUItools.roleLevBase[0]);
		open();
		assertNull(find("up"));
		assertNotNull("the capped card shows no upgrade", find("no"));
	}

	@Test
	public void roles4And9AreBoughtThroughTheDialogOrAtOnce() {
		// In AB group 0 the card tap opens a dialog: pay is not called until yes asks for product
		// 10, and sendSuccess(10) then shows ex4 and choice.
		System.setProperty("gdxgame.ab", "0");
		JueSeGroup.groupParentOffX = -3120;
		open();
		tap(640, 625);
		verify(pay, never()).pay(anyInt());
		tap("yes");
		verify(pay).pay(10);
		assertFalse("unpaid", MyData.gameData.getRolePurchased()[4]);
		on(() -> GMessage.sendSuccess(10));
		frames(2);
		assertNotNull("the bought role's card and button", find("ex4"));
		assertNotNull(find("choice"));
		// In AB group 1 the card at -7020 asks for product 4 straight from the card tap.
		System.setProperty("gdxgame.ab", "1");
		JueSeGroup.groupParentOffX = -7020;
		open();
		tap(640, 625);
		verify(pay).pay(4);
	}

	@Test
	public void adModeUnlocksRoles4And9And6() {
		GameData data = MyData.gameData;
		// Ad mode: six taps count 6 in pp_thlb, and a seventh unlocks role 4, leaving 30000 gold
		// and 160 diamonds.
		System.setProperty("gdxgame.messOrAd", "true");
		DesktopLauncher.setChannelSettings();
		JueSeGroup.groupParentOffX = -3120;
		open();
		for (int i = 0; i < 6; i++) {
			tap(640, 625);
			frames(1);
		}
		assertEquals(6, data.getPp_thlb());
		tap(640, 625);
		frames(2);
		assertTrue(data.getRolePurchased()[4]);
		assertEquals(30000, data.getGold());
		assertEquals(160, data.getDiamond());
		JueSeGroup.groupParentOffX = -7020;
		open();
		// Role 9 in ad mode is bought with diamonds: 160 + 340 = 500, and buying leaves 0, so it
		// costs 500.
		on(() -> data.addDiam(340));
		tap(640, 625);
		assertTrue(data.getRolePurchased()[9]);
		assertEquals(0, data.getDiamond());
		// With messOrAd off, role 6 unlocks after three videos from the button at 740,438, counted
		// in adRecord.
		GameSpecial.messOrAd = false;
		JueSeGroup.groupParentOffX = -4680;
		open();
		for (int i = 0; i < 3; i++) {
			tap(740, 438);
			frames(1);
		}
		assertEquals(3, MyData.adRecord.getAdBJY());
		assertTrue(data.getRolePurchased()[6]);
	}

	@Test
	public void theLockedPreviewTurnsOver() {
		// The locked preview hides ex4 until turn is tapped and 40 frames have run.
		JueSeGroup.groupParentOffX = -3120;
		open();
		assertNull(find("ex4"));
		tap("turn");
		frames(40);
		assertNotNull(find("ex4"));
	}
}
