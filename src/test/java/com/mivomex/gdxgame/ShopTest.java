/*
 * Tests the shop screen: the free box and its cooldown, the gold box, and the rare diamond box
 * with its free first opening and daily limit. It also covers packs and exchanges further down the
 * list and the panel that leads to JueSe. Every accepted box tap is followed by openBoxAndBack,
 * which demands that OpenBox appeared and that ok returns to Shop. A refused tap must leave Shop
 * current instead. The last block pauses and reloads to show that the cooldown is kept.
 */
package com.mivomex.gdxgame;

import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.Shop;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class ShopTest extends GameTest {

	/**
	 * Three frames for OpenBox to replace Shop, then ok and two frames to return.
	 */
	private static void openBoxAndBack() {
		frames(3);
		assertTrue(GScreen.current instanceof OpenBox);
		tap("ok");
		frames(2);
		assertTrue(GScreen.current instanceof Shop);
	}

	@Test
	public void boxesOpenGrantAndCountTowardTheDailyLimit() {
		GameData data = MyData.gameData;
		// The tap at 407,633 opens the shop, and 257,575 is the free box. It grants gold above the
		// starting 10000 and sets shopADTimes to 3600, so a second tap stays on Shop.
		tap(407, 633);
		tap(257, 575);
		openBoxAndBack();
		assertTrue("the free box gave gold", data.getGold() > 10000);
		assertEquals(3600, MyData.shopADTimes, 1);
		tap(257, 575);
		assertTrue("cooling down", GScreen.current instanceof Shop);
		long diamond = data.getDiamond();
		// The first rare box costs no diamonds, sets both the first-box and shop tutorial flags,
		// and gives role 0 at least 10 fragments.
		tap(1022, 575);
		openBoxAndBack();
		assertTrue(data.isGetFirstBox() && MyData.teach.isShop());
		assertEquals("the first rare box is free", diamond, data.getDiamond());
		assertTrue("enough fragments for the next level", data.getRoleFrag()[0] >= 10);

		long gold = data.getGold();
		// The gold box is refused with the gold-shortage text until 20000 is added. Afterwards
		// gold must end between the old total and the old total plus 20000, so a price was taken
		// and box gold added.
		tap(640, 575);
		assertTrue(texts().contains("金币不足"));
		on(() -> data.addGold(20000));
		tap(640, 575);
		openBoxAndBack();
		assertTrue(data.getGold() > gold && data.getGold() < gold + 20000);
		// Three openings so far leave boxTimes at 2 but the box task's progress at 3.
		assertEquals(2, data.getBoxTimes());
		assertEquals(3, Task.getProgress(Task.task.box));

		// With 50 diamonds removed the rare box is refused. Raising boxTimes to 30 and adding 1000
		// diamonds then leaves only the daily limit to refuse it.
		on(() -> data.addDiam(-50));
		tap(1022, 575);
		assertTrue(texts().contains("钻石不足"));
		on(() -> {
			while (data.getBoxTimes() < 30) {
				data.addBoxTimes();
			}
			data.addDiam(1000);
		});
		tap(1022, 575);
		assertTrue(texts().contains("今日次数已用完"));
		assertTrue(GScreen.current instanceof Shop);
		// Pausing the game and reloading MyData must keep the cooldown at 3600.
		on(() -> {
			game.pause();
			MyData.load();
		});
		assertEquals("the cooldown survives a restart", 3600, MyData.shopADTimes, 1);
	}

	@Test
	public void withoutVideosTheFreeBoxOpensAtOnce() {
		// In AB group 0 the free box opens without any rewarded video.
		System.setProperty("gdxgame.ab", "0");
		on(() -> GScreen.setScreen(new Shop(new Main()), null));
		frames(1);
		tap(257, 575);
		verify(pay, never()).showVideo(any(), anyInt());
		openBoxAndBack();
	}

	@Test
	public void packsExchangesAndTheRole4Panel() {
		GameData data = MyData.gameData;
		on(() -> GScreen.setScreen(new Shop(new Main()), null));
		// Each drag moves the pointer 1300 pixels up to reach the packs, and the first pack asks
		// for product 0 at once.
		drag(640, 700, 640, -600);
		verify(pay, never()).pay(anyInt());
		tap(257, 500);
		verify(pay).pay(0);
		// In AB group 0 the second pack asks for product 1 only after yes.
		System.setProperty("gdxgame.ab", "0");
		on(() -> GScreen.setScreen(new Shop(new Main()), null));
		drag(640, 700, 640, -600);
		tap(640, 500);
		verify(pay, never()).pay(1);
		tap("yes");
		verify(pay).pay(1);
		drag(640, 700, 640, -600);
		// This exchange needs no payment and leaves 40 diamonds and 15000 gold.
		tap(257, 640);
		assertEquals(40, data.getDiamond());
		assertEquals(15000, data.getGold());
		// Dragging back down and tapping the panel opens JueSe with groupParentOffX at -3120.
		drag(640, 100, 640, 750);
		tap(640, 600);
		frames(2);
		assertTrue(GScreen.current instanceof JueSe);
		assertEquals(-3120, JueSeGroup.groupParentOffX, 0);
	}
}
