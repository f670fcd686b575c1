/*
 * Stand-in for the level's gameplay, which is not part of this source. The selected role runs
 * across the screen; the pause button opens GamePause; a tap anywhere else is a hit: the role
 * dies, the game pauses and Revive opens (after a revive, hits wait until its panel has left).
 * Leaving through either ends the level and goes back to Main.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.spineActor.Role;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

public class Level extends GScreen {
	/** Pixels a second the role runs. */
	public static final float SPEED = 200;
	/** The last revive panel; the role is spared hits until it has left the stage. */
	private Revive revive;

	@Override
	public void init() {
		MyImage bg = new MyImage(719);
		bg.setTouchable(Touchable.enabled);
		bg.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				hit();
			}
		});
		GStage.addToUILayer(GUILayer.bottom, bg);
		Role role = new Role() {
			@Override
			public void act(float delta) {
				super.act(delta);
				if (!isDead()) {
					setX((getX() + SPEED * delta) % GStage.WIDTH);
				}
			}
		};
		role.setPosition(0, 500);
		GStage.addToUILayer(GUILayer.map, role);
		MyImgButton pause = MyUItools.getButton(730, 1220, 60, "pause", 61, new Runnable() {
			@Override
			public void run() {
				GStage.addToUILayer(GUILayer.top, new GamePause() {
					@Override
					public void toSettlement() {
						end();
					}
				});
			}
		});
		GStage.addToUILayer(GUILayer.ui, pause);
	}

	private void hit() {
		if (MyUItools.isPause || Role.role.isDead() || (revive != null && revive.getStage() != null)) {
			return;
		}
		Role.role.die();
		MyUItools.setPause();
		GStage.addToUILayer(GUILayer.top, revive = new Revive() {
			@Override
			public void toSettlement() {
				end();
			}
		});
	}

	/** Ends the level: the tutorial's play steps move on, and back to Main. */
	void end() {
		MyUItools.setALLRun();
		if (!MyData.teach.isPlayGame2()) {
			MyData.teach.setPlayGame2(true);
		} else {
			MyData.teach.setPlayGame3(true);
		}
		Task.save(Task.task.game, 1);
		MyData.save();
		setScreen(new Main(), GTransitionFade.init(0.2f));
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
