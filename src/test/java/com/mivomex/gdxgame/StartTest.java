/*
 * Checks that after one frame the game shows Main with its start button and the tutorial pointer
 * named teach.
 */
package com.mivomex.gdxgame;

import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTest {

	@Test
	public void startShowsMain() {
		frames(1);
		assertTrue(GScreen.current instanceof Main);
		assertNotNull(find("start"));
		assertNotNull("judgeDay points at the role button", find("teach"));
	}
}
