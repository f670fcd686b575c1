/*
 * Builds the main menu: the selected role's animation, live gold and diamond counters, and
 * navigation buttons whose actions subclasses supply through the abstract methods. The event-mode
 * button appears only once the task tutorial is done, and the trial button only while some role is
 * not owned. Both are decided at construction, so a new MainGroup is needed to reflect later
 * changes.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;

//主界面菜单
public abstract class MainGroup extends GGroupEx {

	public MainGroup() {
		addActor(new MyImage(2));
		SpineActor role = new SpineActor(MyUItools.roleSpine_card[MyData.gameData.getRoleSelectId()]);
		role.setAnimation(0, State.breath.toString(), true);
		role.setPosition(640, 480);
		addActor(role);
		addActor(new MyImage(305, 20, 16, 0));
		GNumSprite goldnum = new GNumSprite(315, (int) MyData.gameData.getGold(), -3, (byte) 4) {
			// Re-reads gold each frame, so the counter follows changes made anywhere, such as by
			// Reward.grant.
			@Override
			public void act(float delta) {
				super.act(delta);
				runNum((int) MyData.gameData.getGold());
			}
		};
		goldnum.setPosition(170, 50);
		addActor(goldnum);
		addActor(new MyImage(306, 20, 92, 0));
		GNumSprite diamnum = new GNumSprite(315, (int) MyData.gameData.getDiamond(), -3, (byte) 4) {
			// Same per-frame refresh for diamonds.
			@Override
			public void act(float delta) {
				super.act(delta);
				runNum((int) MyData.gameData.getDiamond());
			}
		};
		diamnum.setPosition(170, 122);
		addActor(diamnum);

		addButton(310, 87, 633, "juese", new Runnable() {
			@Override
			public void run() {
				toJueSe();
			}
		});
		addButton(311, 247, 633, "pet", new Runnable() {
			@Override
			public void run() {
				toPet();
			}
		});
		addButton(312, 407, 633, "shop", new Runnable() {
			@Override
			public void run() {
				toShop();
			}
		});
		addButton(313, 567, 633, "task", new Runnable() {
			@Override
			public void run() {
				toTask();
			}
		});
		addButton(308, 1112, 642, "start", new Runnable() {
			@Override
			public void run() {
				start();
			}
		}).standOut(1.1f);
		addButton(316, 1117, 380, "world", new Runnable() {
			@Override
			public void run() {
				toWorld();
			}
		});
		if (MyData.hdmsdata.isTeachReady()) {
			addButton(317, 1117, 250, "hdms", new Runnable() {
				@Override
				public void run() {
					toHDMS();
				}
			});
		}
		// Captured at construction; the button sets PlayData.tryRole to this role just before
		// shiYongStart.
		final int tryRole = getTryRole();
		if (tryRole >= 0) {
			addButton(318, 960, 642, "shiyong", new Runnable() {
				@Override
				public void run() {
					PlayData.tryRole = tryRole;
					shiYongStart();
				}
			});
		}
	}

	/**
	 * Adds the button to this group and returns it so callers can chain standOut.
	 */
	private MyImgButton addButton(int img, float x, float y, String name, Runnable r) {
		MyImgButton button = MyUItools.getButton(img, x, y, name, 19, r);
		addActor(button);
		return button;
	}

	/** The first role not owned, -1 when all are. */
	private static int getTryRole() {
		// With ownership [true, true, false, false] the result is 2.
		boolean[] owned = MyData.gameData.getRolePurchased();
		for (int i = 0; i < owned.length; i++) {
			if (!owned[i]) {
				return i;
			}
		}
		return -1;
	}

	/** An owned role can level up now: enough fragments and gold, below its cap. */
	public static boolean isJueSeUp() {
		// Stops at the first role that qualifies; lev indexes the cost tables. For example, a role
		// with base 1, lev 3 and max 5 passes the cap check because 4 < 5, then needs
		// roleLevUpFragCost[3] fragments and roleLevUpGoldCost[3] gold.
		GameData data = MyData.gameData;
		for (int id = 0; id < data.getRolePurchased().length; id++) {
			int lev = data.getRoleLev()[id];
			if (data.getRolePurchased()[id] && MyUItools.roleLevBase[id] + lev < MyUItools.roleLevMax[id]
					&& data.getRoleFrag()[id] >= MyUItools.roleLevUpFragCost[lev]
					&& data.getGold() >= MyUItools.roleLevUpGoldCost[lev]) {
				return true;
			}
		}
		return false;
	}

	public abstract void toJueSe();

	public abstract void toPet();

	public abstract void toShop();

	public abstract void toTask();

	public abstract void toWorld();

	public abstract void toHDMS();

	public abstract void start();

	public abstract void shiYongStart();
}
