/*
 * Stand-in for the platform's billing, ad and channel SDKs (not available here).
 * Purchases always answer unpaid: nothing is granted. A rewarded video reports success on the
 * next frame; interstitials and banners only log. The AB group and whether ads are on come from
 * the system properties gdxgame.ab (default 1) and gdxgame.ad (default true).
 */
package com.mivomex.gdxgame.stubs;

import com.badlogic.gdx.Gdx;
import com.mivomex.gdxgame.core.charging.PayInterface;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;

import java.util.HashMap;
import java.util.Map;

public class PayStub implements PayInterface {
	private final Map<String, String> pending = new HashMap<>();

	@Override
	public void pay(int id) {
		Gdx.app.log("PayStub", "purchase " + id + ": unpaid");
	}

	@Override
	public void showVideo(final ShowAdCallBack callBack, int place) {
		Gdx.app.log("PayStub", "rewarded video " + place);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				callBack.success();
			}
		});
	}

	@Override
	public void showInterstitial() {
		Gdx.app.log("PayStub", "interstitial");
	}

	@Override
	public void showBanner() {
		Gdx.app.log("PayStub", "banner shown");
	}

	@Override
	public void clearBanner() {
		Gdx.app.log("PayStub", "banner cleared");
	}

	@Override
	public int getAB() {
		return Integer.getInteger("gdxgame.ab", 1);
	}

	@Override
	public boolean isAD() {
		return Boolean.parseBoolean(System.getProperty("gdxgame.ad", "true"));
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return pending;
	}

	@Override
	public void delete(String key) {
		pending.remove(key);
	}
}
