/*
 * Popup offering a video ad for the main-screen box; constructing it records in game data that it
 * popped, without saving.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

//主界面广告宝箱：看完视频开宝箱
public class AdBox2 extends PopGroup {
	public static boolean isMainBoxAd;

	public AdBox2() {
		super(712);
		MyData.gameData.setPopMainADbox(true);
		addButton(205, 640, 600, new Runnable() {
			@Override
			public void run() {
				MyUItools.TD_GuangGao("点击主界面广告宝箱");
				MyADTools.showVideoAd(new ShowAdCallBack() {
					@Override
					public void success() {
						// Only a flag is set here; opening the box is left to code that reads
						// isMainBoxAd.
						isMainBoxAd = true;
					}

					@Override
					public void fail() {
					}

					@Override
					public void cancel() {
						MyADTools.hintADCancel();
					}
				}, 0);
				// The popup closes as soon as the ad is requested, not when the ad ends.
				close();
			}
		}).standOut(1.1f);
	}
}
