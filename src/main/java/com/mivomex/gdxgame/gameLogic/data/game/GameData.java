/*
 * Holds the player's currencies, owned roles and pets, role levels and fragments, and one-time and
 * daily flags as plain fields. The field initialisers are a new player's starting state. Arrays
 * are returned as they are, so callers such as GMessage change them in place. checkNewDay, given
 * the current day's string, counts login days and resets the daily values.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

/** The player's record (slot 0). */
public class GameData {
	/**
	 * A new player starts with 10000 gold and 100 diamonds.
	 */
	private long gold = 10000;
	private long diamond = 100;
	private long boxTimes;
	private long pp_xiaoli;
	private long pp_thlb;
	/**
	 * Four pets, none owned; petSelectId -1 means no pet is chosen.
	 */
	private boolean[] petPurchased = new boolean[4];
	private int petSelectId = -1;
	/**
	 * Eleven roles; roles 0 and 1 are owned from the start, and role 0 is selected.
	 */
	private boolean[] rolePurchased = { true, true, false, false, false, false, false, false, false, false, false };
	private int roleSelectId;
	/**
	 * -1 means there is no second role.
	 */
	private int roleSecondId = -1;
	/**
	 * Per-role arrays, with the same index as rolePurchased.
	 */
	private int[] roleLev = new int[11];
	private int[] roleFrag = new int[11];
	private int rankOpen;
	private int siglnrewardTimes;
	private int landingDayTimes;
	private boolean nextDay;
	private String lastDay = "";
	private float shopLastAdTime;
	/** First buy of each diamond pack done (the first one is doubled). */
	private boolean[] scfb = new boolean[3];
	/**
	 * Indexed 1..4 through isGetZXJL and setGetZXJL, which subtract one; cleared on each new day.
	 */
	private boolean[] zxjl = new boolean[4];
	private boolean birthVIP, dayGiftGet, getFirstBox, getMrxg, getXSLB, getXinChunGift, lookMRLB, popMainADbox, rankHand,
			takeSignInReward, taskHand, ZKBX;

	/** On the first load of a day: count the day and reset the daily values. */
	public boolean checkNewDay(String today) {
		// Compares by string equality, so the stored and given strings must use the same format; a
		// null today throws.
		if (today.equals(lastDay)) {
			return false;
		}
		lastDay = today;
		landingDayTimes++;
		// The first new day makes landingDayTimes 1 and nextDay false; the next different day
		// makes it 2 and nextDay true.
		nextDay = landingDayTimes > 1;
		boxTimes = 0;
		dayGiftGet = false;
		getMrxg = false;
		lookMRLB = false;
		takeSignInReward = false;
		// A fresh array, so an old array that a caller still holds no longer changes the record.
		zxjl = new boolean[4];
		popMainADbox = false;
		// scfb, getXSLB, ZKBX, birthVIP and owned items are not reset.
		return true;
	}

	public long getGold() {
		return gold;
	}

	public void addGold(int num) {
		// Takes negative amounts too and does not stop at 0; an int is added to a long total.
		gold += num;
	}

	public long getDiamond() {
		return diamond;
	}

	public void addDiam(int num) {
		// Works like addGold, for diamonds; GMessage adds pack diamonds here.
		diamond += num;
	}

	public long getBoxTimes() {
		return boxTimes;
	}

	/**
	 * Counts up from 0 after each reset by checkNewDay.
	 */
	public void addBoxTimes() {
		boxTimes++;
	}

	public long getPp_xiaoli() {
		return pp_xiaoli;
	}

	public void addPp_xiaoli() {
		pp_xiaoli++;
	}

	public long getPp_thlb() {
		return pp_thlb;
	}

	public void addPp_thlb() {
		pp_thlb++;
	}

	public boolean[] getPetPurchased() {
		return petPurchased;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int id) {
		petSelectId = id;
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int id) {
		roleSelectId = id;
	}

	public int getRoleSecondId() {
		return roleSecondId;
	}

	public void setRoleSecondId(int id) {
		roleSecondId = id;
	}

	public int[] getRoleLev() {
		return roleLev;
	}

	public int[] getRoleFrag() {
		return roleFrag;
	}

	public int getRankOpen() {
		return rankOpen;
	}

	public int getSiglnrewardTimes() {
		return siglnrewardTimes;
	}

	public void addSiglnrewardTimes() {
		siglnrewardTimes++;
	}

	public int getLandingDayTimes() {
		return landingDayTimes;
	}

	public boolean isNextDay() {
		return nextDay;
	}

	public float getShopLastAdTime() {
		return shopLastAdTime;
	}

	public void setShopLastAdTime(float time) {
		shopLastAdTime = time;
	}

	public boolean[] getScfb() {
		return scfb;
	}

	public boolean isScfb1() {
		return scfb[0];
	}

	public boolean isScfb2() {
		return scfb[1];
	}

	public boolean isScfb3() {
		return scfb[2];
	}

	public boolean isGetZXJL(int n) {
		// isGetZXJL(1) reads zxjl[0]; 0 or 5 throws ArrayIndexOutOfBoundsException.
		return zxjl[n - 1];
	}

	public void setGetZXJL(int n, boolean get) {
		zxjl[n - 1] = get;
	}

	public boolean isGetZXJL1() {
		return zxjl[0];
	}

	public boolean isGetZXJL2() {
		return zxjl[1];
	}

	public boolean isGetZXJL3() {
		return zxjl[2];
	}

	public boolean isGetZXJL4() {
		return zxjl[3];
	}

	public boolean isBirthVIP() {
		return birthVIP;
	}

	public void setBirthVIP(boolean birthVIP) {
		// GMessage sets this for purchase 6, along with PlayData.vipBirth.
		this.birthVIP = birthVIP;
	}

	public boolean isDayGiftGet() {
		return dayGiftGet;
	}

	public void setDayGiftGet(boolean dayGiftGet) {
		this.dayGiftGet = dayGiftGet;
	}

	public boolean isGetFirstBox() {
		return getFirstBox;
	}

	public void setGetFirstBox(boolean getFirstBox) {
		this.getFirstBox = getFirstBox;
	}

	public boolean isGetMrxg() {
		return getMrxg;
	}

	public void setGetMrxg(boolean getMrxg) {
		// Cleared on each new day; GMessage sets it for purchase 7.
		this.getMrxg = getMrxg;
	}

	public boolean isGetXSLB() {
		return getXSLB;
	}

	public void setGetXSLB(boolean getXSLB) {
		// Set by purchase 8 and kept across days.
		this.getXSLB = getXSLB;
	}

	public boolean isGetXinChunGift() {
		return getXinChunGift;
	}

	public void setGetXinChunGift(boolean getXinChunGift) {
		this.getXinChunGift = getXinChunGift;
	}

	public boolean isLookMRLB() {
		return lookMRLB;
	}

	public void setLookMRLB(boolean lookMRLB) {
		this.lookMRLB = lookMRLB;
	}

	public boolean isPopMainADbox() {
		return popMainADbox;
	}

	public void setPopMainADbox(boolean popMainADbox) {
		this.popMainADbox = popMainADbox;
	}

	public boolean isRankHand() {
		return rankHand;
	}

	public void setRankHand(boolean rankHand) {
		this.rankHand = rankHand;
	}

	public boolean isTakeSignInReward() {
		return takeSignInReward;
	}

	public void setTakeSignInReward(boolean takeSignInReward) {
		this.takeSignInReward = takeSignInReward;
	}

	public boolean isTaskHand() {
		return taskHand;
	}

	public void setTaskHand(boolean taskHand) {
		this.taskHand = taskHand;
	}

	public boolean isZKBX() {
		return ZKBX;
	}

	public void setZKBX(boolean ZKBX) {
		// Set by purchase 9 and kept across days.
		this.ZKBX = ZKBX;
	}
}
