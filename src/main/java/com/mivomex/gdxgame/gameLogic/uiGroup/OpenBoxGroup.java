/*
 * Shows the items a box or reward produced: a touch-blocking backdrop, the box-opening animation
 * and one icon per item that pops in, plus an OK button that calls the subclass's toBack.
 * BoxType's lv0 to lv4 ordinals also index Reward's box tables.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;

import java.util.List;

//开宝箱：显示获得的物品
public abstract class OpenBoxGroup extends GGroupEx {
	public enum BoxType {
		lv0, lv1, lv2, lv3, lv4, role, signin
	}

	public OpenBoxGroup(List<Reward.Item> items) {
		MyImage mengban = new MyImage(9);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		SpineActor box = new SpineActor(56);
		box.setAnimation(0, State.openbox2.toString(), false);
		box.setPosition(640, 300);
		addActor(box);
		// Items are centred on x 640 and spaced 180 apart: three items sit at 460, 640 and 820.
		float x = 640 - (items.size() - 1) * 90;
		for (Reward.Item item : items) {
			// Fragments and roles both show the role's head, so item.role must be a valid role for
			// them.
			int icon = item.type == Reward.rewardType.gold ? 701
					: item.type == Reward.rewardType.diamond ? 702 : MyUItools.roleHead[item.role];
			MyImage image = new MyImage(icon, x, 420, 4);
			image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
			image.setScale(0);
			image.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
			addActor(image);
			// A role has no count, so only the other item types get a number.
			if (item.type != Reward.rewardType.role) {
				GNumSprite num = new GNumSprite(562, "" + item.num, "/", -2, 4);
				num.setPosition(x, 490);
				addActor(num);
			}
			x += 180;
		}
		MyImgButton ok = MyUItools.getButton(624, 640, 620, "ok", 61, new Runnable() {
			@Override
			public void run() {
				toBack();
			}
		});
		addActor(ok);
	}

	public abstract void toBack();
}
