/*
 * The platform side of purchases, video and interstitial ads, banners and pending purchases,
 * reached through GMain.payInter.
 */
package com.mivomex.gdxgame.core.charging;

import java.util.Map;

/** Billing, ads and channel settings of the platform, handed to GMain by the launcher. */
public interface PayInterface {
	/** Asks to buy item id; a paid purchase calls GMessage.sendSuccess(id). */
	void pay(int id);

	void showVideo(ShowAdCallBack callBack, int place);

	void showInterstitial();

	void showBanner();

	void clearBanner();

	/**
	 * MyADTools treats ads as on only when this returns non-zero and isAD returns true.
	 */
	int getAB();

	boolean isAD();

	/** Purchases paid but not yet granted, by key. */
	Map<String, String> getSharedPreferences();

	void delete(String key);
}
