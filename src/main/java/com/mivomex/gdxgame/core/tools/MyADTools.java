/*
 * Routes ad requests through GMain.payInter, putting a no-op callback in place of null, and shows
 * short notices through MyHit.
 */
package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.graphics.Color;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;

/** Ads through GMain.payInter. Callbacks may be null. */
public class MyADTools {

	public static boolean isNoAandAD() {
		return GMain.payInter.getAB() != 0 && GMain.payInter.isAD();
	}

	/** Rewarded videos are on with the ads. */
	public static boolean isNoAandBestirAd() {
		return isNoAandAD();
	}

	public static void showVideoAd(ShowAdCallBack callBack, int place) {
		// The platform never receives null, so it always has a callback to call.
		GMain.payInter.showVideo(callBack != null ? callBack : NONE, place);
	}

	public static void showInterstitialAd(ShowAdCallBack callBack) {
		GMain.payInter.showInterstitial();
		// success runs right after showInterstitial returns, whatever the ad did; the start-game
		// and Dbao variants only delegate here.
		if (callBack != null) {
			callBack.success();
		}
	}

	/** The callback is always called: the level starts from it. */
	public static void showInterstitialAdStartGame(ShowAdCallBack callBack) {
		showInterstitialAd(callBack);
	}

	public static void showInterstitialAd_Dbao(ShowAdCallBack callBack) {
		showInterstitialAd(callBack);
	}

	public static void hintADCancel() {
		// The notice rises 75 px in the top layer.
		MyHit.hint("广告未看完，无法获得奖励", Color.WHITE, 75);
	}

	public static void lockOfDG(String text) {
		MyHit.hint(text, Color.WHITE, 75);
	}

	private static final ShowAdCallBack NONE = new ShowAdCallBack() {
		@Override
		public void success() {
		}

		@Override
		public void fail() {
		}

		@Override
		public void cancel() {
		}
	};
}
