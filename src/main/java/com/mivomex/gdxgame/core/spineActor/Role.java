/*
 * The playing role's skeleton, kept in the static role so reBirth can restart it; it starts
 * running as soon as it is created.
 */
package com.mivomex.gdxgame.core.spineActor;

import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;

/** The player's role in a level. */
public class Role extends SpineActor {
	/**
	 * The last Role built; older ones are not tracked.
	 */
	public static Role role;
	private boolean dead;

	public Role() {
		// A trial role (tryRole 0 or more) wins over the saved choice: with tryRole -1 and role 3
		// selected, the skeleton is roleSpine_card[3].
		super(MyUItools.roleSpine_card[PlayData.tryRole >= 0 ? PlayData.tryRole : MyData.gameData.getRoleSelectId()]);
		role = this;
		run();
	}

	public boolean isDead() {
		return dead;
	}

	public void run() {
		dead = false;
		setAnimation(0, State.move.toString(), true);
	}

	public void die() {
		dead = true;
		setAnimation(0, "die", false);
	}

	/** Makes the current role alive and running again. */
	public static void reBirth() {
		if (role != null) {
			role.run();
		}
	}
}
