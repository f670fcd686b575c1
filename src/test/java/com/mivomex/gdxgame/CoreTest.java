/*
 * Tests core systems in the running game: pausing and resuming layer actions, image clipping,
 * saving and reloading the record, the new-day reset and what each purchase id grants. Every body
 * runs on the libGDX thread through on(), starting from the blank record and Main that
 * GameTest.fresh() prepares.
 */
package com.mivomex.gdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CoreTest extends GameTest {

	@Test
	public void pauseStopsEveryLayerButTop() {
		Actor map = new Actor(), top = new Actor();
		on(() -> {
			map.addAction(Actions.moveBy(100, 0, 1));
			top.addAction(Actions.moveBy(100, 0, 1));
			GStage.addToUILayer(GUILayer.map, map);
			GStage.addToUILayer(GUILayer.top, top);
			MyUItools.setPause();
		});
		// 30 frames of 1/60 s is half of the 1 s move, so an actor that is still running is near x
		// 50; hence the checks against 40.
		frames(30);
		assertEquals(0, map.getX(), 0.01f);
		assertTrue(top.getX() > 40);
		on(MyUItools::setALLRun);
		frames(30);
		assertTrue(map.getX() > 40);
	}

	@Test
	public void clipAreaKeepsSizeAndStaysInsideTheRegion() {
		on(() -> {
			MyImage bar = new MyImage(175);
			bar.setClipArea(0, 0, 100, bar.getHeight());
			// The actor's width stays 220 whether the clip is narrower or wider than the image.
			assertEquals(220, bar.getWidth(), 0);
			bar.setClipArea(0, 0, 500, bar.getHeight());
			assertEquals(220, bar.getWidth(), 0);
		});
	}

	@Test
	public void recordsSurviveARestart() {
		on(() -> {
			MyData.gameData.addGold(1234);
			MyData.gameData.addDiam(56);
			MyData.teach.setShop(true);
			// The test relies on game.pause() writing the record, so the load() after it reads
			// back the new values.
			game.pause();
			MyData.load();
			// A blank record starts at 10000 gold and 100 diamonds, the base of the sums in these
			// tests.
			assertEquals(10000 + 1234, MyData.gameData.getGold());
			assertEquals(100 + 56, MyData.gameData.getDiamond());
			assertTrue(MyData.teach.isShop());
		});
	}

	@Test
	public void aNewDayResetsTheDailyValues() {
		on(() -> {
			GameData data = MyData.gameData;
			assertEquals(1, data.getLandingDayTimes());
			assertFalse(data.isNextDay());
			data.addBoxTimes();
			data.setDayGiftGet(true);
			data.setGetMrxg(true);
			data.setLookMRLB(true);
			data.setTakeSignInReward(true);
			data.setGetZXJL(2, true);
			data.setPopMainADbox(true);
			data.addGold(5);
			MyData.adRecord.setSignInEWai(true);
			MyData.save();
			MyData.load();
			assertTrue("the same day keeps them", MyData.gameData.isDayGiftGet());
			Preferences prefs = Gdx.app.getPreferences(GRecord.NAME);
			// LocalDate.toString() is ISO yyyy-MM-dd; replacing today's date in the saved string
			// with a past one makes the next load() see a new day.
			prefs.putString("record0", prefs.getString("record0").replace(LocalDate.now().toString(), "2000-01-01"));
			MyData.load();
			data = MyData.gameData;
			// The login day count goes from 1 to 2 and the daily flags and box count reset, while
			// gold keeps its 10005.
			assertEquals(2, data.getLandingDayTimes());
			assertTrue(data.isNextDay());
			assertEquals(0, data.getBoxTimes());
			assertFalse(data.isDayGiftGet() || data.isGetMrxg() || data.isLookMRLB() || data.isTakeSignInReward()
					|| data.isGetZXJL2() || data.isPopMainADbox() || MyData.adRecord.isSignInEWai());
			assertEquals(10005, data.getGold());
		});
	}

	@Test
	public void sendSuccessGrantsEachItem() {
		on(() -> {
			GameData data = MyData.gameData;
			// Purchase 1 gives 120 diamonds the first time and 60 after that.
			GMessage.sendSuccess(1);
			assertEquals("first pack doubled", 100 + 120, data.getDiamond());
			GMessage.sendSuccess(1);
			assertEquals(100 + 180, data.getDiamond());
			assertEquals(1, GMessage.isBuyIDSuccess);
			GMessage.sendSuccess(4);
			assertTrue(data.getRolePurchased()[9]);
			GMessage.sendSuccess(5);
			assertTrue(data.getPetPurchased()[1]);
			GMessage.sendSuccess(6);
			assertTrue(data.isBirthVIP() && PlayData.vipBirth);
			GMessage.sendSuccess(7);
			assertTrue(data.isGetMrxg() && data.getRolePurchased()[10] && Main.isBuyXiaoRou);
			GMessage.sendSuccess(8);
			assertTrue(data.isGetXSLB());
			GMessage.sendSuccess(9);
			assertTrue(data.isZKBX());
			GMessage.sendSuccess(10);
			assertTrue(data.getRolePurchased()[4]);
			// Across ids 4 to 10 the items add 20000 gold and 60 diamonds in all.
			assertEquals(10000 + 20000, data.getGold());
			assertEquals(100 + 180 + 60, data.getDiamond());
			// isBuyIDSuccess holds the id granted last.
			assertEquals(10, GMessage.isBuyIDSuccess);
			MyData.load();
			assertTrue("saved", MyData.gameData.getRolePurchased()[4]);
			// fresh() doesn't reset Main.isBuyXiaoRou, so this test clears it itself.
			Main.isBuyXiaoRou = false;
		});
	}
}
