/*
 * Tracks task progress and claims in one static Task instance that GRecord stores in slot 3. Its
 * arrays are indexed by task ordinal, so a new task needs entries in target and rewardDiamond too.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

/** Tasks with their progress (slot 3); a finished task is claimed once for diamonds. */
public class Task {
	public enum task {
		box, game
	}

	public static final int[] target = { 5, 3 };
	public static final int[] rewardDiamond = { 30, 20 };
	private static Task record = new Task();
	private int[] progress = new int[task.values().length];
	private boolean[] got = new boolean[task.values().length];

	public static void load() {
		record = GRecord.readRecord(3, Task.class);
	}

	public static void save() {
		GRecord.writeRecord(3, record);
	}

	/** Adds progress and saves. */
	public static void save(task t, int num) {
		record.progress[t.ordinal()] += num;
		save();
	}

	public static int getProgress(task t) {
		// Capped at the target for display: 7 box openings against a target of 5 show 5.
		return Math.min(record.progress[t.ordinal()], target[t.ordinal()]);
	}

	public static boolean isFinished(task t) {
		return record.progress[t.ordinal()] >= target[t.ordinal()];
	}

	public static boolean isGot(task t) {
		return record.got[t.ordinal()];
	}

	/** Claims a finished task's diamonds. */
	public static void get(task t) {
		// got makes the claim one-time; slot 0 for the diamonds and slot 3 for the claim are both
		// written.
		if (isFinished(t) && !isGot(t)) {
			record.got[t.ordinal()] = true;
			MyData.gameData.addDiam(rewardDiamond[t.ordinal()]);
			GRecord.writeRecord(0, MyData.gameData);
			save();
		}
	}
}
