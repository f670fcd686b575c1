package com.mivomex.gdxgame;

import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTest {

	@Test
	public void startShowsMain() {
		frames(3);
		assertTrue(GScreen.current instanceof Main);
		assertNotNull(find("start"));
	}
}
