/*
 * Holds the event-mode record in GRecord slot 2: the two-role team and two tutorial flags.
 * refreshFXBroleGO rebuilds the team from the chosen role and game data's second role, while
 * isTeachReady reads the tutorial record instead of this one.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Event mode (slot 2). */
public class HdmsData {
	/** The team: role ids, -1 an empty slot. */
	public List<Integer> roleGo = new ArrayList<>(Arrays.asList(0, -1));
	private boolean teachFXB;
	private boolean teachFXBOpen;

	/** The team is the selected role, then the second one. */
	public void refreshFXBroleGO(int role) {
		int second = MyData.gameData.getRoleSecondId();
		roleGo.set(0, role);
		// A second role equal to the first leaves the slot empty: role 2 with second 2 gives [2,
		// -1], role 2 with second 3 gives [2, 3].
		roleGo.set(1, second == role ? -1 : second);
	}

	public boolean isTeachFXB() {
		return teachFXB;
	}

	public void setTeachFXB(boolean teachFXB) {
		this.teachFXB = teachFXB;
	}

	/** Event mode is unlocked once the task tutorial is done. */
	public boolean isTeachReady() {
		return MyData.teach.isTaskOpen();
	}

	public boolean isTeachFXBOpen() {
		return teachFXBOpen;
	}

	public void setTeachFXBOpen(boolean teachFXBOpen) {
		this.teachFXBOpen = teachFXBOpen;
	}
}
