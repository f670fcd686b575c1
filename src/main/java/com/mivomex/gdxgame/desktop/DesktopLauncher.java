/*
 * Desktop entry point: reads the channel settings, then opens the game window at 60 frames per
 * second.
 */
package com.mivomex.gdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.stubs.PayStub;
import com.mivomex.gdxgame.stubs.TkStub;

/** Starts the game in a 1280x720 window with the stand-ins of stubs/ and the channel settings. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("gdxgame");
		config.setWindowedMode(GStage.WIDTH, GStage.HEIGHT);
		config.setForegroundFPS(60);
		// Done before the application is built, since its constructor runs the main loop and
		// create would already read the flags.
		setChannelSettings();
		new Lwjgl3Application(new GMain(new PayStub(), new TkStub()), config);
	}

	/** The channel settings, from the system properties gdxgame.NAME: each off unless "true". */
	public static void setChannelSettings() {
		// Boolean.getBoolean is true only when the property's value equals true, ignoring case, as
		// with -Dgdxgame.messOrAd=true; a missing property reads as false.
		GameSpecial.messOrAd = Boolean.getBoolean("gdxgame.messOrAd");
		GameSpecial.kbz1 = Boolean.getBoolean("gdxgame.kbz1");
		GameSpecial.ishaveZP = Boolean.getBoolean("gdxgame.ishaveZP");
		GameSpecial.inGame = Boolean.getBoolean("gdxgame.inGame");
		GameSpecial.isHuaWei = Boolean.getBoolean("gdxgame.isHuaWei");
	}
}
