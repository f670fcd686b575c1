/*
 * Builds a character-selection screen: a horizontal strip of eleven role panels, 780 units apart,
 * that the player drags or steps through, with one action button below that is rebuilt for
 * whichever role is centred. Panels are inner JueSeExample groups kept in jslist by role index,
 * and each frame they read groupParent's X to scale and darken themselves by their distance from
 * the centre. The strip position survives leaving the screen through the static groupParentOffX.
 * Purchases are picked up by polling GMessage.isBuyIDSuccess in act, which maps the code to a role
 * and rebuilds that role's button and panel. Subclasses supply navigation through toShop and
 * toLastScreen.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.util.ArrayList;

//人物界面
public abstract class JueSeGroup extends GGroupEx {
	private MyImgButton left, right;
	/**
	 * Width of one role slot on the strip. Role n sits at local X 780*n, so centring it needs
	 * groupParent at -780*n, and the last role (10) needs -7800, the clamp used by getMoveX and
	 * getMoveToX.
	 */
	private final float OFFX = 780f;
	/**
	 * Number of panels created, and the length every per-role array in JueSeExample must match.
	 * The highest index, 10, hides the right arrow in setButtonLR.
	 */
	private final int ROLENUM = 11;
	/**
	 * Holder for the single action button under the strip. refreshButton clears and refills it
	 * each time the centred role changes.
	 */
	private GGroupEx buttonEx;
	/**
	 * Row of team-slot heads, filled only when PlayData.isFXB is set.
	 */
	GGroupEx fxbHead;

	/**
	 * Saved strip X shared across instances. Any positive value (1 is used) means nothing is
	 * saved, so setExaX centres the role passed to the constructor. A value of zero or below
	 * restores that scroll position. Every path to the shop stores groupParent's X here, and the
	 * close button resets it to 1.
	 */
	public static float groupParentOffX = 1;
	/**
	 * mapX is the touch-down X in groupParent's local space. mapOX is the latest per-event drag
	 * step, and its sign steers the snap direction in getMoveX. mapChoiceX is the strip X at
	 * touch-down, used for the drag threshold and the sound check.
	 */
	private float mapX, mapOX, mapChoiceX;
	/**
	 * Set once a drag has moved the strip more than 15 units. Touch-up handlers of buttons check
	 * it and ignore a release that ends a drag. The strip's own touchUp clears it.
	 */
	private boolean isDragged;

	private GGroupEx groupParent;
	/**
	 * Panels indexed by role id. initExample adds them in order 0 to 10, so jslist.get(id) is
	 * always the panel for role id.
	 */
	ArrayList<JueSeExample> jslist = new ArrayList<>();

	public JueSeGroup(int roleID) {
		init(roleID);
	}

	/**
	 * Each frame, checks whether a purchase has completed. Code 10 maps to role 4 and code 4 maps
	 * to role 9; the same codes are written by the unlock buttons and sent by refreshMessButton.
	 * Any other code is cleared without a refresh. The flag is reset before refreshing so the
	 * refresh runs once per purchase.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (GMessage.isBuyIDSuccess != -1) {
			int roleID = 0;
			if (GMessage.isBuyIDSuccess == 10) {
				roleID = 4;
			} else if (GMessage.isBuyIDSuccess == 4) {
				roleID = 9;
			} else {
				GMessage.isBuyIDSuccess = -1;
				return;
			}
			GMessage.isBuyIDSuccess = -1;
			refreshButton(roleID);
			jslist.get(roleID).refresh(roleID);
		}
	}

	/**
	 * Builds the static chrome first, then the strip, then the arrows, then buttonEx and the head
	 * row. This order sets the draw order: the arrows and buttonEx sit above the strip and any
	 * preview overlays added while the panels are built.
	 */
	private void init(int roleID) {
		// Clears any purchase code left from earlier, so act does not react to a stale value on
		// the first frame.
		GMessage.isBuyIDSuccess = -1;
		MyImage base = new MyImage(12);
		MyImgButton cancel = new MyImgButton(598, 1225, 60, "x", 4);
		cancel.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Drops the saved scroll position so the next time this screen opens, it centres
				// on the role id it is given.
				groupParentOffX = 1;
				toLastScreen();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});

		left = new MyImgButton(86, 340, 625, "left", 4);
		right = new MyImgButton(87, 940, 625, "right", 4);
		left.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exampleLeft();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(32);
				return true;
			}
		});
		right.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exampleRight();
				if (!MyData.teach.isSelectRole()) {
					MyData.teach.removeTeach();
					MyData.teach.teach(85, 640, 625, 0);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(32);
				return true;
			}
		});

		MyImage goldbase1 = new MyImage(305, 20, 16, 0);

		// Reads the gold total again every frame through runNum, so spending or earning on this
		// screen shows without an explicit refresh.
		GNumSprite goldnum = new GNumSprite(315,
				(int) MyData.gameData.getGold(), -3, (byte) 4) {
			@Override
			public void act(float delta) {
				super.act(delta);
				runNum((int) MyData.gameData.getGold());
			}
		};
		goldnum.setPosition(170, 50);

		addActor(base);
		addActor(cancel);

		addActor(goldbase1);
		addActor(goldnum);

		// initExample creates groupParent, so it must run before setExaX. left and right must
		// exist before setButtonLR.
		initExample();
		addActor(left);
		addActor(right);

		setExaX(roleID);
		// Recovers the centred index from the now-settled groupParentOffX. For example, a saved
		// -1900 gives rint(2.436) = 2. When nothing was saved, setExaX has just set it to
		// -780*roleID, which gives back roleID.
		int roleIndex = (int) Math.rint(-groupParentOffX / OFFX);
		setButtonLR(roleIndex);
		buttonEx = new GGroupEx();
		addActor(buttonEx);
		refreshButton(roleIndex);

		MyUItools.playRoleSound(roleIndex);

		initFXBHead();
	}

	public void initFXBHead() {
		fxbHead = new GGroupEx();
		addActor(fxbHead);
		refreshFXBHead();
	}

	/**
	 * Does nothing unless PlayData.isFXB is set. Otherwise it rebuilds the row from scratch: a
	 * slot holding -1 becomes a button leading to the shop, and any other value is used as an
	 * index into MyUItools.headPAK to show that role's head. Button slots step 76 units per index
	 * and head slots step 72.
	 */
	public void refreshFXBHead() {
		if (PlayData.isFXB) {
			fxbHead.clearChildren();
			MyImage base = new MyImage(276, 1280, 710, 3);
			fxbHead.addActor(base);
			for (int i = 0; i < MyData.hdmsdata.roleGo.size(); i++) {
				if (MyData.hdmsdata.roleGo.get(i) == -1) {
					MyImgButton xuanz = new MyImgButton(277, 1006 + (i * 75 + i), 674, "xuanz", 4);
					xuanz.addListener(new MyInputListener() {
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							if (!isDragged) {
								// Saves the scroll position before leaving, so returning from the
								// shop lands on the same role.
								groupParentOffX = groupParent.getX();
								toShop();
							}
						}

						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound(61);
							return true;
						}
					});
					fxbHead.addActor(xuanz);
				} else {
					MyImage role = new MyImage(MyUItools.headPAK[MyData.hdmsdata.roleGo.get(i)], 1028 + i * 72, 682, 4);
					role.setScale(0.8f);
					fxbHead.addActor(role);
				}
			}

		}
	}

	/**
	 * Converts a strip X into a role index by truncation, so it expects a value already snapped to
	 * a slot. For example, -1560 gives 2, and -1559 would give 1.
	 */
	public int getRoleID(float nextX) {
		return (int) Math.abs(nextX / OFFX);
	}

	/**
	 * Picks one of three button states for the given role. If it is the selected role, a button
	 * with no listener is shown. If it is owned, a choose button is shown. If not owned, roles 4
	 * and 9 get an unlock offer, chosen by GameSpecial.messOrAd, and every other role gets a
	 * go-to-shop button.
	 */
	private void refreshButton(int id) {
		buttonEx.clearChildren();
		if (MyData.gameData.getRoleSelectId() == id) {
			MyImgButton yixuan = new MyImgButton(123, 640, 625, "yixuan", 4);
			buttonEx.addActor(yixuan);
		} else if (MyData.gameData.getRolePurchased()[id]) {
			MyImgButton choice = new MyImgButton(85, 640, 625, "choice", 4);
			choice.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (!isDragged) {
						// Hides the selection frame on the old role before changing the id. The id
						// is only recorded as the second role when it actually differs, so
						// re-choosing the same role leaves that record alone.
						jslist.get(MyData.gameData.getRoleSelectId()).setBaseK(false);
						if (MyData.gameData.getRoleSelectId() != id) {
							MyData.gameData.setRoleSecondId(MyData.gameData.getRoleSelectId());
						}
						MyData.gameData.setRoleSelectId(id);
						MyData.hdmsdata.refreshFXBroleGO(id);
						jslist.get(id).setBaseK(true);
						// Rebuilds the button so this role now shows the selected state. The pulse
						// origin 640 + 780*id is the centre of this role's slot in the panel's
						// coordinates, because the panel itself sits at X 0 and only its children
						// are offset.
						refreshButton(id);
						jslist.get(id).choiceRoleSpineVictory();
						jslist.get(id).setOrigin(640 + OFFX * id, 360);
						jslist.get(id).addAction(scaleAction());

						// Moves the tutorial forward. The first choice ends the role-select step
						// and points at the close button. A later choice made after the shop step
						// points at the upgrade button instead.
						if (!MyData.teach.isSelectRole()) {
							MyData.teach.removeTeach();
							MyData.teach.teach(598, 1225, 60, 1);
							MyData.teach.setSelectRole(true);
						} else if (MyData.teach.isShop() && !MyData.teach.isChoiceKuFei()) {
							MyData.teach.setChoiceKuFei(true);
							MyData.teach.removeTeach();
							MyData.teach.teach(89, 740, 438, 0);
						}
						refreshFXBHead();
					}
				}

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(61);
					return true;
				}
			});
			buttonEx.addActor(choice);
		} else {
			if (id == 4 || id == 9) {
				if (GameSpecial.messOrAd) {
					refreshMessADButton(id);
				} else {
					refreshMessButton(id);
				}

			} else {
				refreshToshopButton();
			}
		}
	}

	/**
	 * Unlock offer for roles 4 and 9. Role 4 needs six watched video ads, shown as a count out of
	 * 6, then a claim button. Role 9 costs 500 diamonds. Both save the record and set a purchase
	 * code, and act handles the rebuild on the next frame.
	 */
	public void refreshMessADButton(int id) {
		MyImgButton buy = null;
		GNumSprite cost = null;

		if (id == 4) {
			if (MyData.gameData.getPp_thlb() >= 6) {
				buy = new MyImgButton(203, 640, 625, "", 4);
			} else {
				buy = new MyImgButton(185, 640, 625, "", 4);

				cost = new GNumSprite(186, MyData.gameData.getPp_thlb() + "/6", "/", 0, 4);
				cost.setPosition(640, 635);
			}
			buy.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Below six views, each successful ad adds one and rebuilds the button, so the
					// counter text moves up, for example from 2/6 to 3/6. At six or more, the same
					// button grants the role together with 20000 gold and 60 diamonds.
					if (MyData.gameData.getPp_thlb() < 6) {
						MyADTools.showVideoAd(new ShowAdCallBack() {
							@Override
							public void success() {
								MyData.gameData.addPp_thlb();
								refreshButton(id);
							}

							@Override
							public void fail() {
							}

							@Override
							public void cancel() {
								MyADTools.hintADCancel();
							}
						}, 0);
					} else {
						MyData.gameData.getRolePurchased()[4] = true;
						MyData.gameData.addGold(20000);
						MyData.gameData.addDiam(60);
						GRecord.writeRecord(0, MyData.gameData);
						MyHit.hint("恭喜获得包警长,20000金币,60钻石", Color.WHITE, 75);
						// Code 10 is mapped back to role 4 in act.
						GMessage.isBuyIDSuccess = 10;
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(61);
					return true;
				}
			});
		} else {
			buy = new MyImgButton(605, 640, 625, "", 4);

			cost = new GNumSprite(561, "500", ".", 0, 4);
			cost.setPosition(655, 618);

			buy.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Only spends when at least 500 diamonds are held; otherwise a shortage notice
					// is shown and nothing changes.
					if (MyData.gameData.getDiamond() >= 500) {
						MyData.gameData.addDiam(-500);
						MyData.gameData.getRolePurchased()[9] = true;
						GRecord.writeRecord(0, MyData.gameData);
						MyHit.hint("恭喜获得机甲乐迪", Color.WHITE, 75);
						// Code 4 is mapped back to role 9 in act.
						GMessage.isBuyIDSuccess = 4;
					} else {
						MyADTools.lockOfDG("钻石不足!");
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(61);
					return true;
				}
			});
		}
		buttonEx.addActor(buy);
		if (cost != null) {
			buttonEx.addActor(cost);
		}
	}

	/**
	 * Paid unlock for roles 4 and 9. Role 9 sends message 4 and role 4 sends message 10, the same
	 * codes act maps back to roles. When payInter.getAB() returns 0, a confirmation dialog is
	 * shown first and the message is sent only from its yes handler.
	 */
	public void refreshMessButton(int id) {
		MyImgButton buy = null;
		if (id == 9) {
			buy = new MyImgButton(295, 640, 625, "buy", 4);
		} else {
			buy = new MyImgButton(286, 640, 625, "buy", 4);
		}
		buy.standOut(1.1f);
		buy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!isDragged) {
					if (id == 9) {
						if (GMain.payInter.getAB() == 0) {
							GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费15元购买机甲乐迪？") {
								@Override
								public void yes() {
									GMessage.send(4);
								}
							});
						} else {
							GMessage.send(4);
						}
					}
					if (id == 4) {
						if (GMain.payInter.getAB() == 0) {
							GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费6元购买特惠礼包？") {
								@Override
								public void yes() {
									GMessage.send(10);
								}
							});
						} else {
							GMessage.send(10);
						}
					}
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		buttonEx.addActor(buy);
	}

	public void refreshToshopButton() {

		MyImgButton buy = new MyImgButton(154, 640, 625, "goshop", 4);
		buy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!isDragged) {
					groupParentOffX = groupParent.getX();
					toShop();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		buttonEx.addActor(buy);
	}

	public abstract void toShop();

	public abstract void toLastScreen();

	/**
	 * Short press effect: scales down to 0.9 in 0.1 s, then springs back to 1 in 0.3 s with
	 * swingOut. Callers set the origin first so it pulses about the panel centre.
	 */
	public Action scaleAction() {
		Action action1 = Actions.scaleTo(0.9f, 0.9f, 0.1f, Interpolation.sineIn);
		Action action2 = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut);
		return Actions.sequence(action1, action2);
	}

	/**
	 * With no saved position, jumps straight to the given role and records that X. Otherwise it
	 * snaps the saved X to the nearest slot, for example -1900 to -1560, while groupParentOffX
	 * itself keeps the unsnapped value.
	 */
	public void setExaX(int roleID) {

		if (groupParentOffX > 0) {
			groupParent.setX(roleID * -OFFX);
			groupParentOffX = roleID * -OFFX;
		} else {
			groupParent.setX((int) Math.rint(groupParentOffX / OFFX) * OFFX);
		}
	}

	/**
	 * Creates the strip and its eleven panels, then attaches the drag handling. The wide,
	 * invisible, empty actor gives the strip a touch area across the panel band, so a press
	 * anywhere in that band reaches this listener even where no image is drawn.
	 */
	public void initExample() {
		groupParent = new GGroupEx();
		addActor(groupParent);
		Actor actor = new Actor();
		actor.setBounds(0, 110, 12800, 460);
		groupParent.addActor(actor);

		for (int i = 0; i < ROLENUM; i++) {
			JueSeExample js = new JueSeExample(i, OFFX * i);
			groupParent.addActor(js);
			jslist.add(js);
		}

		groupParent.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(32);
				// x is in groupParent's local space. Because the strip moves under the finger, the
				// grabbed point keeps local X mapX when it stays under the finger.
				mapX = x;
				mapChoiceX = groupParent.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The threshold compares total travel since touch-down and is checked before this
				// step's move, so isDragged turns on one event after the strip passes 15 units.
				if (groupParent.getX() - mapChoiceX > 15 || groupParent.getX() - mapChoiceX < -15) {
					isDragged = true;
				}
				// Since x is local to the moving strip, x - mapX is the gap between the finger and
				// the grabbed point. Adding it to X puts the grabbed point back under the finger,
				// which makes each step incremental.
				mapOX = x - mapX;
				groupParent.setPosition(groupParent.getX() + mapOX, 0);

			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!isDragged) {
					// A plain tap only counts when the touched actor has a name, such as a card's
					// base image named ex plus its id. That tap is passed on to the edge check.
					if (event.getTarget().getName() != null) {
						addTouchMoveTo(event.getStageX());
					}
				} else {
					isDragged = false;
					// Snaps to the slot chosen by getMoveX. The button and arrows are refreshed
					// for that target straight away, not after the 0.2 s animation.
					Action action = Actions.moveTo(getMoveX(), 0, 0.2f, Interpolation.swingOut);
					groupParent.addAction(action);
					refreshButton(getRoleID(getMoveX()));
					setButtonLR(getRoleID(getMoveX()));
					// Plays the role's sound only when the drag covered at least 156 units, a
					// fifth of a slot, so small nudges that snap back stay silent.
					if (Math.abs(mapChoiceX - groupParent.getX()) >= OFFX * 0.2f) {
						MyUItools.playRoleSound(getRoleID(getMoveX()));
					}
				}
			}
		});

	}

	/**
	 * Taps within 180 units of the right screen edge step to the next role, and taps within 180 of
	 * the left edge step to the previous one. Taps in between do nothing.
	 */
	public void addTouchMoveTo(float x) {
		if (x > (GStage.WIDTH - 180)) {
			exampleRight();
		} else if (x < 180) {
			exampleLeft();
		}
	}

	/**
	 * Hides the left arrow on the first role and the right arrow on role 10, so the arrows never
	 * offer a step past either end.
	 */
	public void setButtonLR(int nowRoleID) {
		if (nowRoleID == 0) {
			left.setVisible(false);
		} else {
			left.setVisible(true);
		}
		if (nowRoleID == ROLENUM - 1) {
			right.setVisible(false);
		} else {
			right.setVisible(true);
		}
	}

	/**
	 * Moving the strip by -780 brings the next role into the centre. The moveTo only advances in
	 * later act calls, so all four getMoveToX(-1) calls read the same starting X and agree on the
	 * target.
	 */
	public void exampleRight() {
		Action action = Actions.moveTo(getMoveToX(-1), 0, 0.3f, Interpolation.pow3Out);
		groupParent.addAction(action);
		refreshButton(getRoleID(getMoveToX(-1)));
		setButtonLR(getRoleID(getMoveToX(-1)));
		MyUItools.playRoleSound(getRoleID(getMoveToX(-1)));
	}

	/**
	 * Mirror of exampleRight: +780 brings the previous role into the centre, and getMoveToX clamps
	 * the result at 0.
	 */
	public void exampleLeft() {
		Action action = Actions.moveTo(getMoveToX(1), 0, 0.3f, Interpolation.pow3Out);
		groupParent.addAction(action);
		refreshButton(getRoleID(getMoveToX(1)));
		setButtonLR(getRoleID(getMoveToX(1)));
		MyUItools.playRoleSound(getRoleID(getMoveToX(1)));
	}

	// 拖动结束后吸附到相邻的角色位置
	public float getMoveX() {
		// Clamps at either end first. Between the ends, the direction of the last drag step picks
		// the threshold. Moving left (mapOX < 0) advances to the next role once past 156 units
		// into a slot. Moving right only advances if past 624. For example, at X -1800 the
		// remainder is 240, so a leftward drag snaps to -2340 (role 3) and a rightward one to
		// -1560 (role 2).
		float toX = 0;
		if (groupParent.getX() >= 0) {
			toX = 0;
		} else if (groupParent.getX() <= -7800) {
			toX = -7800;
		} else {
			if (mapOX < 0) {
				toX = Math.abs(groupParent.getX() % OFFX) > OFFX * 0.2f
						? (((int) Math.abs(groupParent.getX() / OFFX) + 1) * -OFFX)
						: ((int) Math.abs(groupParent.getX() / OFFX) * -OFFX);
			} else {
				toX = Math.abs(groupParent.getX() % OFFX) > OFFX * 0.8f
						? (((int) Math.abs(groupParent.getX() / OFFX) + 1) * -OFFX)
						: ((int) Math.abs(groupParent.getX() / OFFX) * -OFFX);
			}
		}
		return toX;
	}

	/**
	 * Rounds the current X to the nearest slot, then steps one slot, where add -1 means next role
	 * and 1 means previous. For example, -1600 rounds to -1560, and add -1 gives -2340. The result
	 * is always clamped to the range -7800 to 0.
	 */
	public float getMoveToX(int add) {
		float toX = 0;

		if (groupParent.getX() >= 0 && add == 1) {
			toX = 0;
		} else if (groupParent.getX() <= -7800 && add == -1) {
			toX = -7800;
		} else {
			toX = (int) Math.rint(groupParent.getX() / OFFX) * OFFX + add * OFFX;
		}

		if (toX < -7800) {
			toX = -7800;
		}
		if (toX > 0) {
			toX = 0;
		}
		return toX;
	}

	/**
	 * One role's page on the strip. It holds two overlapping child groups at the slot offset:
	 * jueExampleEx for the full card and jFJueSeGroup for the preview shown while roles 4 and 9
	 * are locked. Both are scaled and tinted each frame by distance from screen centre.
	 */
	public class JueSeExample extends Group {

		private MyImage baseK;
		private Group jueExampleEx;
		private Group jFJueSeGroup;
		private SpineActor role;
		private Group jfJueSeTop;
		/**
		 * True while the card's flip-in animation runs. act skips its distance scaling meanwhile
		 * so the two do not fight over the scale.
		 */
		private boolean isAction;
		/**
		 * Per-role image ids indexed by role id. Each array has eleven entries to match ROLENUM.
		 */
		private int[] roleBase = { 124, 124, 124, 125, 125, 125, 125, 126, 126, 126, 126 };
		private int[] roleName = { 101, 102, 103, 104, 105, 137, 138, 139, 140, 141, 155 };
		private int[] roleSkill = { 106, 107, 108, 109, 110, 142, 143, 144, 145, 146, 156 };

		/**
		 * Set by stateListener when the current Spine animation ends or completes, and cleared
		 * when one starts. act uses it to return from victory to breath.
		 */
		boolean isComplete;

		AnimationState.AnimationStateAdapter stateListener = new AnimationState.AnimationStateAdapter() {
			@Override
			public void start(AnimationState.TrackEntry entry) {
				isComplete = false;
			}

			@Override
			public void end(AnimationState.TrackEntry entry) {
				isComplete = true;
			}

			@Override
			public void complete(AnimationState.TrackEntry entry) {
				isComplete = true;
			}
		};

		private String animationName = "";

		public JueSeExample(int id, float x) {
			init(id, x);
		}

		private void init(int id, float x) {
			jueExampleEx = new Group();
			addActor(jueExampleEx);
			jFJueSeGroup = new Group();
			addActor(jFJueSeGroup);
			jueExampleEx.setX(x);
			jueExampleEx.setOrigin(640, 360);
			jFJueSeGroup.setX(x);
			jFJueSeGroup.setOrigin(640, 360);
			refresh(id);
		}

		/**
		 * Clears both child groups, then builds the locked preview for an unowned role 4 or 9, or
		 * the full card for any other case.
		 */
		public void refresh(int id) {
			if (jFJueSeGroup != null) {
				jFJueSeGroup.clearChildren();
			}
			if (jueExampleEx != null) {
				jueExampleEx.clearChildren();
			}
			if ((id == 4 || id == 9) && !MyData.gameData.getRolePurchased()[id]) {
				addJfGroup(id);
			} else {
				refreshJueSeGroup(id);
			}
		}

		public void setBaseK(boolean isV) {
			if (baseK != null) {
				baseK.setVisible(isV);
			}
		}

		/**
		 * Builds the full card: frame, base, name, level, a level bar, a fragment bar, an action
		 * button, and the Spine character. Each rebuild starts the victory animation once, which
		 * act then returns to breath.
		 */
		private void refreshJueSeGroup(final int id) {
			if (jueExampleEx != null) {
				jueExampleEx.clearChildren();
			}
			// The preview's overlay sits on the outer group, so it goes with the preview.
			if (jfJueSeTop != null) {
				jfJueSeTop.remove();
			}

			GEffectGroup group = new GEffectGroup();

			baseK = new MyImage(111, 640, 288, 4);
			if (MyData.gameData.getRoleSelectId() != id) {
				baseK.setVisible(false);
			}
			MyImage base = new MyImage(roleBase[id], 640, 296, 4);
			// The name and touchability let a tap on the card pass the strip's named-target check
			// and trigger the edge step.
			base.setName("ex" + id);
			base.setTouchable(Touchable.enabled);
			MyImage levNumBase = new MyImage(95, 562, 107, 4);
			MyImage roleNameimg = new MyImage(roleName[id], 840, 75, 4);

			GNumSprite levNum = new GNumSprite(93, MyData.gameData.getRoleLev()[id] + 1, -3, (byte) 4);
			levNum.setPosition(561, 106);
			MyImage head = new MyImage(MyUItools.roleHead[id], 662, 230, 4);
			MyImage skill = new MyImage(roleSkill[id], 627, 268, 0);

			MyImage levBase = new MyImage(96, 700, 220, 0);
			// The bar is clipped to a share of 15. The background shows the role's maximum,
			// roleLevMax/15, and the fill shows base plus bought levels over 15. For example, with
			// base 2 and 3 upgrades, the fill covers 5/15, a third of the width.
			levBase.setClipArea(MyAssetsTools.getRegion(96).getRegionX(),
					MyAssetsTools.getRegion(96).getRegionY() - levBase.getHeight(),
					(MyUItools.roleLevMax[id] / 15f) * levBase.getWidth(),
					levBase.getHeight());
			MyImage lev = new MyImage(97, 700, 220, 0);
			lev.setClipArea(MyAssetsTools.getRegion(97).getRegionX(),
					MyAssetsTools.getRegion(97).getRegionY() - lev.getHeight(),
					((MyUItools.roleLevBase[id] + MyData.gameData.getRoleLev()[id]) / 15f) * lev.getWidth(),
					lev.getHeight());

			MyImage fragBase = new MyImage(100, 770, 350, 4);
			GNumSprite fragNum = new GNumSprite(562,
					MyData.gameData.getRoleFrag()[id] + "/" + MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]], "/", -2, 4);
			fragNum.setPosition(790, 350);
			MyImage frag = new MyImage(99, 791, 351, 4);
			frag.setCanDrawOutside(true);
			// Progress toward the next level's fragment cost, capped at a full bar. For example,
			// 30 fragments against a cost of 20 draws full width, while the text still reads
			// 30/20.
			frag.setClipArea(MyAssetsTools.getRegion(99).getRegionX(),
					MyAssetsTools.getRegion(99).getRegionY() - frag.getHeight(),
					(Math.min(1,
							(float) MyData.gameData.getRoleFrag()[id] / MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]]))
							* frag.getWidth(),
					frag.getHeight());
			MyImgButton addFrag = new MyImgButton(303, 882, 352, "addFrag", 4);
			addFrag.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (!isDragged) {
						groupParentOffX = groupParent.getX();
						toShop();
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(61);
					return true;
				}
			});

			GNumSprite upcostNum = null;
			MyImage upcostImg = null;

			MyImgButton upOrGoFindFrag;
			// Picks the main card button. A role at its cap gets an inert button. An owned role
			// with enough fragments gets an upgrade button with a gold price. Otherwise role 6 may
			// get a video-ad unlock, and everything else links to the shop.
			if (MyUItools.roleLevBase[id] + MyData.gameData.getRoleLev()[id] >= MyUItools.roleLevMax[id]) {
				upOrGoFindFrag = new MyImgButton(136, 740, 438, "no", 4);
			} else if (MyData.gameData.getRolePurchased()[id]
					&& MyData.gameData.getRoleFrag()[id] >= MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]]) {
				upOrGoFindFrag = new MyImgButton(88, 740, 438, "up", 4);

				upcostNum = new GNumSprite(92, MyUItools.roleLevUpGoldCost[MyData.gameData.getRoleLev()[id]], 0, (byte) 0);

				upcostImg = new MyImage(91, 740, 450, 0);
				// Centres the coin icon and price as one unit around X 740, with a 5 unit gap
				// between them. The number is placed right after the icon.
				upcostImg.setPosition(740 - (upcostNum.getNumImageWidth() + upcostImg.getWidth() + 5) / 2, 436);
				upcostImg.setScale(0.8f);
				upcostNum.setPosition(upcostImg.getX() + upcostImg.getWidth() + 5, 440);
				upOrGoFindFrag.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						if (!isDragged) {
							if (MyData.gameData.getGold() < MyUItools.roleLevUpGoldCost[MyData.gameData.getRoleLev()[id]]) {
								MyADTools.lockOfDG("金币不足！");
								return;
							}
							// Costs are read at the current level before it is raised, so the gold
							// and fragments charged belong to the level being left. The new level
							// is clamped so it never exceeds roleLevMax minus roleLevBase.
							if (MyData.gameData.getRoleLev()[id] < MyUItools.roleLevMax[id] - MyUItools.roleLevBase[id]) {
								if (MyData.teach.isChoiceKuFei()) {
									if (!MyData.teach.isRoleUp()) {
										MyData.teach.setRoleUp(true);
										MyData.teach.removeTeach();
										MyData.teach.teach(598, 1225, 60, 1);
									}
								}
								MyHit.hint("升级成功！", Color.WHITE, 75);
								MyData.gameData.addGold(-MyUItools.roleLevUpGoldCost[MyData.gameData.getRoleLev()[id]]);
								MyUItools.Td_spendGold("人物升级", MyUItools.roleLevUpGoldCost[MyData.gameData.getRoleLev()[id]]);
								MyData.gameData.getRoleFrag()[id] -= MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]];
								MyData.gameData.getRoleLev()[id] = Math.min(MyUItools.roleLevMax[id] - MyUItools.roleLevBase[id], MyData.gameData.getRoleLev()[id] + 1);
								// Rebuilds this card so the bars, costs and button match the new
								// level, then plays the celebration on the same panel through
								// jslist.
								refreshJueSeGroup(id);
								jslist.get(id).choiceRoleSpineVictory();

								MyParticleTools.getUIp(20).create(460, 410, jueExampleEx);
								jslist.get(id).setOrigin(640 + OFFX * id, 360);
								jslist.get(id).addAction(scaleAction());
							}
						}
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound(42);
						return true;
					}
				});

				MyParticleTools.getUIp(19).create(730, 438, group);
			} else {
				// Role 6 can be unlocked with three video ads while MyADTools.isNoAandBestirAd
				// holds and it is unowned. Each success saves the ad count to record 4. On the
				// third, the role is marked owned and record 0 is saved, and the card and button
				// are rebuilt either way so the count updates.
				if (id == 6 && MyADTools.isNoAandBestirAd() && !MyData.gameData.getRolePurchased()[id]) {
					upOrGoFindFrag = new MyImgButton(161, 740, 438, "buy", 4);
					upcostNum = new GNumSprite(562, MyData.adRecord.getAdBJY() + "/3", "/", -2, 4);
					upcostNum.setPosition(750, 450);
					upOrGoFindFrag.addListener(new MyInputListener() {
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							if (!isDragged) {
								groupParentOffX = groupParent.getX();

								MyADTools.showVideoAd(new ShowAdCallBack() {
									@Override
									public void success() {
										MyData.adRecord.setAdBJY(MyData.adRecord.getAdBJY() + 1);
										GRecord.writeRecord(4, MyData.adRecord);
										if (MyData.adRecord.getAdBJY() >= 3) {
											MyData.gameData.getRolePurchased()[6] = true;
											GRecord.writeRecord(0, MyData.gameData);
										}
										refreshJueSeGroup(id);
										refreshButton(id);
										if (MyData.gameData.getRolePurchased()[6]) {
											jslist.get(id).choiceRoleSpineVictory();
											jslist.get(id).setOrigin(640 + OFFX * id, 360);
											jslist.get(id).addAction(scaleAction());
											MyHit.hint("获得贝警员！", Color.WHITE, 75);
										}
									}

									@Override
									public void fail() {
									}

									@Override
									public void cancel() {
									}
								}, 0);
							}
						}

						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound(61);
							return true;
						}
					});
				} else {
					upOrGoFindFrag = new MyImgButton(122, 740, 438, "buy", 4);
					upOrGoFindFrag.addListener(new MyInputListener() {
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							if (!isDragged) {
								groupParentOffX = groupParent.getX();
								toShop();
							}
						}

						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound(61);
							return true;
						}
					});
				}

				MyParticleTools.getUIp(19).create(730, 438, group);
			}

			role = new SpineActor(MyUItools.roleSpine_card[id]);

			role.setPosition(460, 410);

			role.setAnimation(0, State.breath.toString(), true);
			role.addStateListener(stateListener);
			role.setDefaultMix(0);

			choiceRoleSpineVictory();

			jueExampleEx.addActor(base);
			jueExampleEx.addActor(levNumBase);
			jueExampleEx.addActor(baseK);
			jueExampleEx.addActor(roleNameimg);
			jueExampleEx.addActor(levNum);
			jueExampleEx.addActor(head);
			jueExampleEx.addActor(skill);
			jueExampleEx.addActor(levBase);
			jueExampleEx.addActor(lev);
			jueExampleEx.addActor(fragBase);
			jueExampleEx.addActor(frag);
			jueExampleEx.addActor(fragNum);
			jueExampleEx.addActor(role);
			// A locked role 4 or 9 reached by flipping the preview shows a lock image and none of
			// the action buttons.
			if ((id == 4 || id == 9) && !MyData.gameData.getRolePurchased()[id]) {
				MyImage lock = new MyImage(153, 465, 303, 4);
				jueExampleEx.addActor(lock);
			} else {
				jueExampleEx.addActor(addFrag);
				jueExampleEx.addActor(upOrGoFindFrag);
				jueExampleEx.addActor(group);
			}
			if (upcostNum != null) {
				jueExampleEx.addActor(upcostNum);
			}
			if (upcostImg != null) {
				jueExampleEx.addActor(upcostImg);
			}
			// Flip-in after the preview's turn button. It starts collapsed on X, grows past full
			// size, settles to the distance scale f, overshoots by 0.2, and settles again. onEnd
			// then clears isAction so act resumes its scaling.
			if (isAction) {
				Action onEnd = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						isAction = false;
						return true;
					}
				});

				float scale = Math.min(Math.abs(groupParent.getX() + jueExampleEx.getX()), 640);
				float f = -0.00035f * scale + 1;

				jueExampleEx.setScale(0, 1.2f);
				Action scale1 = Actions.scaleTo(1.22f, 1.22f, 0.18f);
				Action scale2 = Actions.scaleTo(f, f, 0.18f, Interpolation.swingOut);

				Action scale3 = Actions.scaleTo(f + 0.2f, f + 0.2f, 0.05f, Interpolation.sineIn);
				Action scale4 = Actions.scaleTo(f, f, 0.05f, Interpolation.sineOut);

				jueExampleEx.addAction(Actions.sequence(scale1, scale2, scale3, scale4, onEnd));

			}
		}

		/**
		 * Overlay for the locked preview. The particles hide once the panel is 640 or more units
		 * from centre. The two side images fade with getJfAlpha. It is added to the outer screen
		 * group, not the strip, so it stays fixed while panels slide past.
		 */
		public void addJFTopbg() {
			jfJueSeTop = new Group();
			GGroupEx ex = new GGroupEx() {
				@Override
				public void act(float delta) {
					super.act(delta);
					float scale = Math.min(Math.abs(groupParent.getX() + jueExampleEx.getX()), 640);
					float f = (640 - scale) / 640f;
					if (f == 0) {
						setVisible(false);
					} else {
						setVisible(true);
					}
				}
			};
			MyParticleTools.getUIp(3).create(GStage.WIDTH / 2, 360, ex);

			MyImage left = new MyImage(11, 0, 0, 0) {
				@Override
				public void act(float delta) {
					super.act(delta);
					setAlpha(getJfAlpha());
				}
			};
			MyImage right = new MyImage(11, 1280, 0, 2) {
				@Override
				public void act(float delta) {
					super.act(delta);
					setAlpha(getJfAlpha());
				}
			};
			right.setFlipX(true);
			jfJueSeTop.addActor(ex);

			jfJueSeTop.addActor(left);
			jfJueSeTop.addActor(right);
			// During construction this runs inside initExample after groupParent is added and
			// before the arrows and buttonEx, so the overlay draws above the strip but beneath
			// those controls.
			JueSeGroup.this.addActor(jfJueSeTop);
		}

		/**
		 * Alpha falls linearly with the panel's distance from the screen centre, measured as strip
		 * X plus the panel's offset. At 0 it is 1, at 320 it is 0.5, and at 640 or more it is 0.
		 */
		public float getJfAlpha() {

			float scale = Math.min(Math.abs(groupParent.getX() + jueExampleEx.getX()), 640);
			return (640 - scale) / 640f;
		}

		/**
		 * Builds the locked preview for roles 4 and 9. It shows a scrolling backdrop inside a clip
		 * window, a character running super_move, the name, and a turn button that flips to the
		 * full card. Role 4 also gets one extra image.
		 */
		public void addJfGroup(int id) {

			if (jFJueSeGroup != null) {
				jFJueSeGroup.clearChildren();
			}
			int bgIndex = 0;
			int roleSpineIndex = 0;
			float scale = 1;
			float x = 0;
			float y = 0;
			switch (id) {
			case 4:
				bgIndex = 35;
				roleSpineIndex = 0;
				scale = 1;
				x = 640 + 64;
				y = 414;
				break;
			case 9:
				bgIndex = 36;
				roleSpineIndex = 42;
				scale = 0.4f;
				x = 640;
				y = 410;
				break;
			default:
				bgIndex = 35;
				roleSpineIndex = 42;
				break;
			}

			MyImage base = new MyImage(34, 640, 360 - 44, 4);
			base.setTouchable(Touchable.enabled);
			// Returns true on touchDown so this image receives the touchUp. A tap that is not part
			// of a drag then goes to the same edge-step check as a card tap.
			base.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (!isDragged) {
						addTouchMoveTo(event.getStageX());
					}
				}
			});

			GClipGroup gClipGroup = new GClipGroup();
			gClipGroup.setClip(348, 110, 588, 330);
			// Two copies of the backdrop are placed one region width apart, and each slides left
			// by its width and jumps back. Together they keep the clip window covered while
			// looping.
			for (int i = 0; i < 2; i++) {
				MyImage bg = new MyImage(bgIndex, 640, 302, 4);
				bg.setX(bg.getX() + bg.getTextureRegion().getRegionWidth() * i);
				bg.addAction(getLoopAction(-bg.getWidth(), 1.2f));
				gClipGroup.addActor(bg);
			}

			SpineActor role = new SpineActor(roleSpineIndex);
			role.setPosition(x, y);
			role.setAnimation(0, "super_move", true);
			role.setScale(scale);

			MyImage roleNameimg = new MyImage(roleName[id], 840, 70, 4);
			MyImgButton turn = new MyImgButton(152, 845 + 42, 360 - 145, "turn", 4);
			turn.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// isAction is set before the flip so act stops rescaling. The sequence
					// enlarges the preview, collapses it on X, then builds the card, whose own
					// flip-in runs because isAction is still true, and finally empties the preview
					// group.
					isAction = true;

					Action scale1 = Actions.scaleTo(1.22f, 1.22f, 0.18f);
					Action scale3 = Actions.scaleTo(0, 1.2f, 0.18f);
					Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							refreshJueSeGroup(id);
							if (jFJueSeGroup != null) {
								jFJueSeGroup.clearChildren();
							}
							return true;
						}
					});
					jFJueSeGroup.addAction(Actions.sequence(scale1, scale3, change));
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					return true;
				}
			});

			jFJueSeGroup.addActor(gClipGroup);
			jFJueSeGroup.addActor(role);
			jFJueSeGroup.addActor(base);
			jFJueSeGroup.addActor(roleNameimg);
			jFJueSeGroup.addActor(turn);
			if (id == 4) {
				MyImage oth = new MyImage(297, 378, 260, 4);
				jFJueSeGroup.addActor(oth);
			}

			addJFTopbg();

		}

		/**
		 * Moves by offx over the given time, then jumps back by the same amount in zero time,
		 * repeated forever. The actor therefore cycles over one span without drifting.
		 */
		private Action getLoopAction(float offx, float time) {

			Action move = Actions.moveBy(offx, 0, time);
			Action reset = Actions.moveBy(-offx, 0, 0);
			return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(move, reset));
		}

		/**
		 * Plays victory once without looping and records its name so act knows to switch back to
		 * breath when it completes.
		 */
		public void choiceRoleSpineVictory() {
			role.setAnimation(0, State.victory.toString(), false);
			animationName = State.victory.toString();
		}

		public void choiceRoleSpineBreath() {
			role.setAnimation(0, State.breath.toString(), true);
			animationName = State.breath.toString();
		}

		@Override
		public void act(float delta) {
			super.act(delta);

			// Returns to the looping breath animation once victory has finished, which the
			// listener signals through isComplete.
			if (animationName.equals(State.victory.toString())) {
				if (isComplete) {
					choiceRoleSpineBreath();
				}
			}

			// Distance from the screen centre, capped at 640, gives a factor from 1 at the centre
			// down to 0.776 at 640 or more. For example, a neighbour 780 away is capped at 640 and
			// drawn at 0.776 scale, tinted to the same fraction of full brightness.
			float scale = Math.min(Math.abs(groupParent.getX() + jueExampleEx.getX()), 640);
			float f = -0.00035f * scale + 1;

			if (!isAction) {
				jueExampleEx.setScale(f);
				jueExampleEx.setColor(f, f, f, 1);

				jFJueSeGroup.setScale(f);
				jFJueSeGroup.setColor(f, f, f, 1);
			}
		}

	}

}
