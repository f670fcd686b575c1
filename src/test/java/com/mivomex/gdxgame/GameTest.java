/*
 * Base of the game tests: start() boots one headless application for the whole JVM and creates
 * GMain at 1280×720. fresh() runs before every test to wipe the saved preferences, reset static
 * switches and reload data onto a new Main. Tests act only through on(), which runs code on the
 * libGDX thread and rethrows its failure, through frames() for time, and through the tap, drag and
 * find helpers.
 */
package com.mivomex.gdxgame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.PayInterface;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.playScene.Revive;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.stubs.PayStub;
import com.mivomex.gdxgame.stubs.TkStub;
import org.junit.Before;
import org.mockito.Answers;
import org.mockito.Mockito;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Runs the game under the headless backend with a mocked GL; tests drive it frame by frame on the libGDX thread. */
public abstract class GameTest {
	/**
	 * Static so the single application outlives each test instance; set inside create(), before
	 * the latch is released.
	 */
	protected static GMain game;
	/** The billing stand-in, watched: verify(pay).pay(id) is a purchase request. */
	protected static PayInterface pay;

	/**
	 * The lock and the null check make the boot happen once; later calls return at once.
	 */
	private static synchronized void start() throws InterruptedException {
		if (game != null) {
			return;
		}
		final CountDownLatch created = new CountDownLatch(1);
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A high update rate means runnables posted by on() are picked up with little wait.
		config.updatesPerSecond = 1000;
		config.preferencesDirectory = ".prefs-gdxgame-test/";
		new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void create() {
				// Shader and program creation return handle 1, and compile and link status queries
				// write 1 into the result buffer, so shader setup sees success; every other GL
				// call gets Mockito's default answer.
				Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class, inv -> {
					String n = inv.getMethod().getName();
					if (n.equals("glCreateShader") || n.equals("glCreateProgram")) return 1;
					if ((n.equals("glGetShaderiv") || n.equals("glGetProgramiv"))
							&& ((int) inv.getArgument(1) == GL20.GL_COMPILE_STATUS || (int) inv.getArgument(1) == GL20.GL_LINK_STATUS))
						((java.nio.IntBuffer) inv.getArgument(2)).put(0, 1);
					return Answers.RETURNS_DEFAULTS.answer(inv);
				});
				game = new GMain(new PayStub(), new TkStub());
				game.create();
				game.resize(1280, 720);
				created.countDown();
			}
		}, config);
		// Blocks the test thread until create() has released the latch, for at most 60 s.
		created.await(60, TimeUnit.SECONDS);
	}

	/** A fresh record and Main on screen before each test. */
	@Before
	public void fresh() throws Exception {
		start();
		// Preferences are cleared and flushed first so MyData.load() reads a blank record; the
		// screen is set last, after data and static flags are in place.
		on(() -> {
			Gdx.app.getPreferences(GRecord.NAME).clear();
			Gdx.app.getPreferences(GRecord.NAME).flush();
			// Tests set these properties; clearing them keeps one test's setting from carrying
			// into the next.
			System.clearProperty("gdxgame.ab");
			System.clearProperty("gdxgame.ad");
			System.clearProperty("gdxgame.messOrAd");
			MyUItools.setALLRun();
			GMessage.isBuyIDSuccess = -1;
			GameSpecial.messOrAd = false;
			JueSeGroup.groupParentOffX = 1;
			Main.isPopGift = false;
			Main.isPopZkbx = false;
			Revive.isCancelVip = false;
			// A new spy per test keeps PayStub's behaviour while letting tests verify pay calls,
			// with no calls left over from earlier tests.
			pay = Mockito.spy(new PayStub());
			GMain.payInter = pay;
			MyData.load();
			PlayData.reset();
			GScreen.setScreen(new Main(), null);
		});
	}

	/** Runs r on the libGDX thread and waits for it. */
	protected static void on(Runnable r) {
		AtomicReference<Throwable> error = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		// A throwable is caught inside the runnable so the latch is always released and the test
		// thread doesn't wait out the 60 s.
		Gdx.app.postRunnable(() -> {
			try {
				r.run();
			} catch (Throwable t) {
				error.set(t);
			}
			done.countDown();
		});
		try {
			done.await(60, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		if (error.get() != null) {
			// Rethrowing as AssertionError makes a failed assert inside on() fail the test on the
			// JUnit thread.
			throw new AssertionError(error.get());
		}
	}

	/** Advances n frames of 1/60 s. */
	protected static void frames(int n) {
		for (int i = 0; i < n; i++) {
			on(() -> game.frame(1 / 60f));
		}
	}

	protected static Actor find(String name) {
		return GStage.getStage().getRoot().findActor(name);
	}

	/** The first actor on stage of a type. */
	protected static Actor findOf(Class<?> type) {
		return findOf(GStage.getStage().getRoot(), type);
	}

	/**
	 * Depth-first over children in order, so the match returned is the first one met in that walk.
	 */
	private static Actor findOf(Actor a, Class<?> type) {
		if (type.isInstance(a)) {
			return a;
		}
		if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				Actor found = findOf(c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The texts of the labels on screen (hints and dialogs). */
	protected static String texts() {
		StringBuilder b = new StringBuilder();
		collect(GStage.getStage().getRoot(), b);
		return b.toString();
	}

	private static void collect(Actor a, StringBuilder b) {
		// Each label's text ends with '|', so texts().contains can match any one label's text.
		if (a instanceof Label) {
			b.append(((Label) a).getText()).append('|');
		} else if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				collect(c, b);
			}
		}
	}

	/** Touches down and up at stage point (x, y). */
	protected static void tap(float x, float y) {
		on(() -> {
			Stage stage = GStage.getStage();
			// Stage.touchDown takes screen pixels, so the stage point is converted first; the
			// frame after the tap lets the results run.
			Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
		frames(1);
	}

	/** Drags from (x1, y1) to (x2, y2) in five steps and releases. */
	protected static void drag(float x1, float y1, float x2, float y2) {
		on(() -> {
			Stage stage = GStage.getStage();
			for (int i = 0; i <= 6; i++) {
				// t is 0, 0.2, …, 1 and stays 1 at i = 6, so the touch goes down at the start,
				// drags through five points and is released at the end point.
				float t = Math.min(i, 5) / 5f;
				Vector2 p = stage.stageToScreenCoordinates(new Vector2(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t));
				if (i == 0) {
					stage.touchDown((int) p.x, (int) p.y, 0, 0);
				} else if (i < 6) {
					stage.touchDragged((int) p.x, (int) p.y, 0);
				} else {
					stage.touchUp((int) p.x, (int) p.y, 0, 0);
				}
			}
		});
		frames(1);
	}

	/** The stage x of an actor's centre. */
	protected static float centreX(String name) {
		Actor a = find(name);
		return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, 0)).x;
	}

	/** Taps the centre of an actor. */
	protected static void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(p.x, p.y);
	}

	protected static void tap(String name) {
		tap(find(name));
	}
}
