/*
 * A PopGroup whose construction alone marks the event-mode notice as shown and writes slot 2 at
 * once.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.PopGroup;

//活动模式开启公告
public class FxbTeachOpen extends PopGroup {

	public FxbTeachOpen() {
		super(715);
		MyData.hdmsdata.setTeachFXBOpen(true);
		GRecord.writeRecord(2, MyData.hdmsdata);
	}
}
