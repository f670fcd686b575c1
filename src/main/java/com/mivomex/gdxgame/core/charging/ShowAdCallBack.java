/*
 * The outcome of a video ad; MyADTools replaces a null callback with a no-op one.
 */
package com.mivomex.gdxgame.core.charging;

public interface ShowAdCallBack {
	void success();

	void fail();

	void cancel();
}
