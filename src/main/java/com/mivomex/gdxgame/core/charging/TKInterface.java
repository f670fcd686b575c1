/*
 * Called through GMain.tkInterface by the reporting methods of MyUItools.
 */
package com.mivomex.gdxgame.core.charging;

/** Analytics. */
public interface TKInterface {
	void onBegin(String name);

	void onCompleted(String name);

	void onPurchase(String item, int count, double price);

	void onReward(String name, int num);
}
