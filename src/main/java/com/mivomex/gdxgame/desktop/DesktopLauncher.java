package com.mivomex.gdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.stubs.PayStub;
import com.mivomex.gdxgame.stubs.TkStub;

/** Starts the game in a 1280x720 window with the billing, ad and analytics stand-ins. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("gdxgame");
		config.setWindowedMode(1280, 720);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GMain(new PayStub(), new TkStub()), config);
	}
}
