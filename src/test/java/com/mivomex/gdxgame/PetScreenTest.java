/*
 * Drives the pet screen with simulated taps and frames. It covers choosing an owned pet, paging
 * with arrows and edge taps, and going to the shop and back to the same page. It also covers
 * unlocking pet 1 by purchase or repeated videos and pet 2 by videos. Game data is changed inside
 * on(...) before the screen reads it.
 */
package com.mivomex.gdxgame;

import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiScreen.ChongWu;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.Shop;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

public class PetScreenTest extends GameTest {

	/**
	 * Replaces the current screen with a fresh ChongWu and lets two frames run before the caller
	 * taps, so the second scenario sees the data it just reset.
	 */
	private static void open() {
		on(() -> GScreen.setScreen(new ChongWu(), null));
		frames(2);
	}

	@Test
	public void choosesAPetAndComesBackFromTheShopOnTheSamePage() {
		// Pet 0 is marked owned first, so the later tap at 640,625 selects it and shows yixuan.
		on(() -> MyData.gameData.getPetPurchased()[0] = true);
		tap(247, 633);
		assertTrue(GScreen.current instanceof ChongWu);
		assertTrue(MyData.teach.isPet());
		tap(640, 625);
		assertEquals(0, MyData.gameData.getPetSelectId());
		assertNotNull(find("yixuan"));
		// Two arrow taps with no frame between them; after 30 frames ex2 must sit at 1420, a whole
		// page position rather than part way.
		tap("right");
		tap("right");
		frames(30);
		assertEquals("two quick taps still end on a page", 1420, centreX("ex2"), 1);
		// Each edge tap pages once: the first centres ex2 at 640, the second moves on to ex3,
		// which the return from the shop must restore.
		tap(1200, 300);
		frames(30);
		assertEquals(640, centreX("ex2"), 1);
		tap(1200, 300);
		frames(30);
		tap("goshop");
		frames(2);
		assertTrue(GScreen.current instanceof Shop);
		tap("x");
		frames(2);
		assertEquals(640, centreX("ex3"), 1);
		tap("x");
		assertTrue(GScreen.current instanceof Main);
	}

	@Test
	public void pet1IsBoughtOrWatchedAndPet2Watched() {
		GameData data = MyData.gameData;
		open();
		tap("right");
		frames(30);
		tap(640, 625);
		// The card tap only asks pay for product 5, which PayStub never answers, so pet 1 stays
		// unowned until sendSuccess(5) delivers it.
		verify(pay).pay(5);
		assertFalse("unpaid", data.getPetPurchased()[1]);
		on(() -> GMessage.sendSuccess(5));
		frames(2);
		assertNotNull("pet 1's card", find("ex1"));
		assertNotNull(find("choice"));
		on(() -> data.getPetPurchased()[1] = false);
		// With messOrAd on, the card unlocks through videos: one frame after each tap lets the
		// posted success callback run, and seven taps leave the counter at 6.
		GameSpecial.messOrAd = true;
		open();
		tap("right");
		frames(30);
		for (int i = 0; i < 7; i++) {
			tap(640, 625);
			frames(1);
		}
		assertEquals(6, data.getPp_xiaoli());
		assertTrue(data.getPetPurchased()[1]);
		tap("right");
		frames(30);
		// Pet 2 takes three videos, counted in adRecord rather than in gameData.
		for (int i = 0; i < 3; i++) {
			tap(640, 625);
			frames(1);
		}
		assertEquals(3, MyData.adRecord.getAdJiuYuanQiu());
		assertTrue(data.getPetPurchased()[2]);
		tap("x");
	}
}
