/*
 * Keeps the tutorial's finished steps as flags that GRecord stores in slot 1, and draws the
 * tutorial pointer. The pointer is static, so only one exists across instances and Json leaves it
 * out of the record. teach always removes the previous pointer before adding a new one.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

/** The tutorial's steps (slot 1) and its pointer. */
public class Teach {
	private static Group pointer;
	/**
	 * Step flags read and set through the accessors below; Json writes these private fields into
	 * the record.
	 */
	private boolean selectRole, playGame2, playGame3, pet, shop, roleUp, popGift, taskOpen, choiceKuFei;

	/**
	 * Shows image img at (x, y) with the hand over it, in the top layer; touches go through. Type 0 points from below, 1 from
	 * the left, 2 from above.
	 */
	public void teach(int img, float x, float y, int type) {
		removeTeach();
		pointer = new Group();
		pointer.setName("teach");
		pointer.setTouchable(Touchable.disabled);
		pointer.addActor(new MyImage(img, x, y, 4));
		SpineActor hand = new SpineActor(20);
		hand.setAnimation(0, State.animation.toString(), true);
		// The hand is offset +60 in y for type 0, -60 in x and mirrored for type 1, and -60 in y
		// for type 2; any other type leaves it on the image, unmirrored.
		hand.setPosition(x + (type == 1 ? -60 : 0), y + (type == 0 ? 60 : type == 2 ? -60 : 0));
		hand.setFlipX(type == 1);
		pointer.addActor(hand);
		GStage.addToUILayer(GUILayer.top, pointer);
	}

	public void removeTeach() {
		// Does nothing when no pointer is shown; clearing the reference lets the next teach start
		// fresh.
		if (pointer != null) {
			pointer.remove();
			pointer = null;
		}
	}

	public boolean isSelectRole() {
		return selectRole;
	}

	public void setSelectRole(boolean selectRole) {
		this.selectRole = selectRole;
	}

	public boolean isPlayGame2() {
		return playGame2;
	}

	public void setPlayGame2(boolean playGame2) {
		this.playGame2 = playGame2;
	}

	public boolean isPlayGame3() {
		return playGame3;
	}

	public void setPlayGame3(boolean playGame3) {
		this.playGame3 = playGame3;
	}

	public boolean isPet() {
		return pet;
	}

	public void setPet(boolean pet) {
		this.pet = pet;
	}

	public boolean isShop() {
		return shop;
	}

	public void setShop(boolean shop) {
		this.shop = shop;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public void setRoleUp(boolean roleUp) {
		this.roleUp = roleUp;
	}

	public boolean isPopGift() {
		return popGift;
	}

	public void setPopGift(boolean popGift) {
		this.popGift = popGift;
	}

	public boolean isTaskOpen() {
		return taskOpen;
	}

	public void setTaskOpen(boolean taskOpen) {
		this.taskOpen = taskOpen;
	}

	public boolean isChoiceKuFei() {
		return choiceKuFei;
	}

	public void setChoiceKuFei(boolean choiceKuFei) {
		this.choiceKuFei = choiceKuFei;
	}
}
