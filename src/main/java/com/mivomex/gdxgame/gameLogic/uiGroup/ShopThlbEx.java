/*
 * A 1280 by 650 shop entry with a base image and a buy button that calls the subclass's toJueSe,
 * unless MyUItools.isDragged is set.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.tools.MyUItools;

//商城里的特惠礼包（角色4），650高
public abstract class ShopThlbEx extends GGroupEx {

	public ShopThlbEx() {
		setSize(1280, 650);
		MyImage base = new MyImage(731, 640, 300, 4);
		MyImgButton buy = MyUItools.getButton(135, 640, 560, "buy", 61, new Runnable() {
			@Override
			public void run() {
				if (!MyUItools.isDragged) {
					toJueSe();
				}
			}
		});
		buy.standOut(1.1f);
		addActor(base);
		addActor(buy);
	}

	public abstract void toJueSe();
}
