/*
 * A one-time gift popup: its button grants GOLD and DIAMOND once, guarded by a flag saved with
 * them in slot 0, and closes the popup either way.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

//新春礼包：领取一次
public class XinChunGift extends PopGroup {
	public static final int GOLD = 8888, DIAMOND = 88;

	public XinChunGift() {
		super(711);
		addButton(707, 640, 600, new Runnable() {
			@Override
			public void run() {
				// Checking the flag first means repeat taps or a reopened popup grant nothing.
				if (!MyData.gameData.isGetXinChunGift()) {
					MyData.gameData.setGetXinChunGift(true);
					MyData.gameData.addGold(GOLD);
					MyData.gameData.addDiam(DIAMOND);
					GRecord.writeRecord(0, MyData.gameData);
					MyHit.hint("恭喜获得" + DIAMOND + "钻石," + GOLD + "金币", Color.WHITE, 75);
				}
				close();
			}
		});
	}
}
