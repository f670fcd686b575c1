/*
 * Builds and runs the single stage at a fixed virtual size of 1280x720. The camera is flipped to
 * y-down, and one group per GUILayer sits on the root in enum order; every group except the top
 * one skips acting while MyUItools.isPause is set. GMain calls act, draw and resize, and screens
 * add actors through addToUILayer.
 */
package com.mivomex.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.mivomex.gdxgame.core.tools.MyUItools;

/** The one stage: 1280x720, y pointing down, four layers. While paused only the top layer acts. */
public class GStage {
	public static final int WIDTH = 1280, HEIGHT = 720;
	private static Stage stage;
	private static final Group[] layers = new Group[GUILayer.values().length];
	private static float delta;

	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, WIDTH, HEIGHT);
		// A stretch viewport fills the window without keeping the aspect ratio.
		stage = new Stage(new StretchViewport(WIDTH, HEIGHT, camera));
		for (GUILayer layer : GUILayer.values()) {
			final boolean top = layer == GUILayer.top;
			Group group = new Group() {
				@Override
				public void act(float delta) {
					if (top || !MyUItools.isPause) {
						super.act(delta);
					}
				}
			};
			layers[layer.ordinal()] = group;
			// Added in enum order, so later layers draw over earlier ones.
			stage.addActor(group);
		}
		// Touches go to the stage and from there to its actors.
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static Group getLayer(GUILayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToUILayer(GUILayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void clearAllLayers() {
		for (Group group : layers) {
			group.clear();
		}
	}

	public static float getDelta() {
		return delta;
	}

	public static void act(float delta) {
		// Kept so getDelta can report the last frame's time.
		GStage.delta = delta;
		stage.act(delta);
	}

	public static void draw() {
		stage.getViewport().apply();
		stage.draw();
	}

	public static void resize(int width, int height) {
		// true re-centres the camera on the virtual area.
		stage.getViewport().update(width, height, true);
	}
}
