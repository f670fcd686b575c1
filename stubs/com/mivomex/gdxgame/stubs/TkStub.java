/*
 * Stand-in for the analytics SDK (not available here): each event is logged.
 */
package com.mivomex.gdxgame.stubs;

import com.badlogic.gdx.Gdx;
import com.mivomex.gdxgame.core.charging.TKInterface;

public class TkStub implements TKInterface {

	@Override
	public void onBegin(String name) {
		Gdx.app.log("TkStub", "begin " + name);
	}

	@Override
	public void onCompleted(String name) {
		Gdx.app.log("TkStub", "completed " + name);
	}

	@Override
	public void onPurchase(String item, int count, double price) {
		Gdx.app.log("TkStub", "purchase " + item + " x" + count + " " + price);
	}

	@Override
	public void onReward(String name, int num) {
		Gdx.app.log("TkStub", "reward " + name + " " + num);
	}
}
