/*
 * Popup for the limited-time pack: its one button closes the popup and sends message 8, first
 * asking in a top-layer yes/no dialog when getAB() returns 0.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

//限时礼包
public class Xslb extends PopGroup {

	public Xslb() {
		super(710);
		addButton(135, 640, 600, new Runnable() {
			@Override
			public void run() {
				// The popup is closed before either path, and this dialog overrides only yes(), so
				// answering no leaves neither popup nor message.
				close();
				if (GMain.payInter.getAB() != 0) {
					GMessage.send(8);
				} else {
					GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费购买限时礼包？") {
						@Override
						public void yes() {
							GMessage.send(8);
						}
					});
				}
			}
		}).standOut(1.1f);
	}
}
