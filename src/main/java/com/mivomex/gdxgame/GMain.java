/*
 * Starts the game and drives every frame. create loads the font and saved data, builds the stage
 * and shows the Main screen. render passes a capped delta to frame, which ticks the global timers,
 * lets the stage act, runs the current screen and draws. The launcher's pay and analytics
 * interfaces are kept in static fields for the rest of the game, and data is saved on pause and on
 * dispose.
 */
package com.mivomex.gdxgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.charging.PayInterface;
import com.mivomex.gdxgame.core.charging.TKInterface;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

//游戏入口
public class GMain extends Game {
	/**
	 * Set once by the constructor, before create, and read statically by GMessage and MyADTools.
	 */
	public static PayInterface payInter;
	public static TKInterface tkInterface;

	public GMain(PayInterface pay, TKInterface tk) {
		payInter = pay;
		tkInterface = tk;
	}

	@Override
	public void create() {
		MyAssets.load();
		MyData.load();
		// The stage must exist before setScreen, which clears its layers and lets the new screen
		// add actors to them.
		GStage.init();
		GScreen.setScreen(new Main(), null);
	}

	@Override
	public void render() {
		// The cap of 0.1 s keeps a long stall from jumping the game ahead: after a 2 s hitch the
		// frame still advances only 0.1 s.
		frame(Math.min(Gdx.graphics.getDeltaTime(), 0.1f));
	}

	/** One frame: the global timers, then acting, the screen's run and drawing. */
	public void frame(float delta) {
		// Countdowns stop at zero: 0.05 left minus a 0.1 delta gives 0, not -0.05.
		MyData.shopADTimes = Math.max(0, MyData.shopADTimes - delta);
		MyData.xslbTimes = Math.max(0, MyData.xslbTimes - delta);
		ZaiXian.zaixianTime += delta;
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The stage acts before the screen runs, so run sees this frame's moves, and drawing comes
		// last.
		GStage.act(delta);
		if (GScreen.current != null) {
			GScreen.current.run();
		}
		GStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		GStage.resize(width, height);
	}

	@Override
	public void pause() {
		MyData.save();
	}

	@Override
	public void dispose() {
		MyData.save();
	}
}
