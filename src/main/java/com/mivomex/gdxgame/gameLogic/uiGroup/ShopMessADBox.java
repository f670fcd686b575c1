/*
 * A shop diamond pack whose button plays a video ad instead of a purchase. A finished ad adds
 * GMessage.DIAMOND_PACKS[index] diamonds and saves game data to slot 0.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

//广告模式的钻石包：看视频代替付费
public class ShopMessADBox extends GGroupEx {

	public ShopMessADBox(float x, float y, int img, final int index) {
		MyImgButton box = new MyImgButton(img, x, y, "bx1", 4);
		// Placed 200 px above the pack image; the pack image itself has no action here.
		MyImgButton ad = MyUItools.getButton(205, x, y + 200, "bx2", 61, new Runnable() {
			@Override
			public void run() {
				// Nothing happens while MyUItools.isDragged is set.
				if (!MyUItools.isDragged) {
					MyADTools.showVideoAd(new ShowAdCallBack() {
						@Override
						public void success() {
							MyData.gameData.addDiam(GMessage.DIAMOND_PACKS[index]);
							GRecord.writeRecord(0, MyData.gameData);
							MyHit.hint("获得钻石" + GMessage.DIAMOND_PACKS[index] + "！", Color.WHITE, 75);
						}

						@Override
						public void fail() {
						}

						@Override
						public void cancel() {
							MyADTools.hintADCancel();
						}
					}, 1);
				}
			}
		});
		addActor(box);
		addActor(ad);
	}
}
