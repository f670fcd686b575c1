/*
 * Main hub screen: init builds the menu group, whose callbacks switch to other screens, and then
 * adds promotional buttons, each only when its saved-data and ad conditions hold. Clicks, ad
 * callbacks and purchase results never change screens directly. They set instance flags, static
 * flags or the shared GMessage.isBuyIDSuccess code, and run() polls these and performs the
 * transition. On its first call run() also calls judgeDay, which shows at most one tutorial step,
 * popup or hint. The fields zkbx, mrxg and xslb keep the promo groups so run() can remove or
 * rebuild them once the matching purchase code arrives.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.hdms.FxbTeachOpen;
import com.mivomex.gdxgame.gameLogic.hdms.Hdms;
import com.mivomex.gdxgame.gameLogic.uiGroup.AdBox2;
import com.mivomex.gdxgame.gameLogic.uiGroup.AdDoubleSelect;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.MainGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup.BoxType;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.XinChunGift;
import com.mivomex.gdxgame.gameLogic.uiGroup.Xslb;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;

import java.util.Iterator;
import java.util.Map;

//主界面
public class Main extends GScreen {

	/**
	 * Counts run() calls; it is reset to 0 in init so judgeDay runs exactly once, on the first
	 * run() after init.
	 */
	private int index;
	/**
	 * Holders for the promo buttons, kept so run() can remove or rebuild them; each stays null
	 * when its add method's condition fails, which is why run() null-checks them.
	 */
	private GGroupEx zkbx,mrxg,xslb;
	/**
	 * Requests the move to LoadingToRank. It is set by the start callbacks and by purchase codes
	 * 10 and 4, and run() clears it before switching.
	 */
	public boolean isStart;
	/**
	 * Set by the daily ad gift's success callback; run() consumes it and opens an lv1 OpenBox.
	 */
	public boolean isADGiftGet;

	/**
	 * Static, so the value outlives this screen instance. judgeDay only ever sets these to true,
	 * so the gift and zkbx popups it shows appear at most once until other code resets them.
	 */
	public static boolean isPopZkbx;
	public static boolean isPopGift;
	/**
	 * Checked and cleared by run() when purchase code 7 arrives; only when it is true does run()
	 * open the role-10 reward screen.
	 */
	public static boolean isBuyXiaoRou;
	public static boolean isTan;
	
	@Override
	public void init() {
		PlayData.reset();
		
		// Every navigation callback uses the same 0.2 second fade, and Shop receives this screen
		// as a constructor argument.
		MainGroup main = new MainGroup() {
			
			@Override
			public void toJueSe() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new JueSe(), transition);
			}

			@Override
			public void start() {
				// In every branch the game start ends in isStart = true. With the interstitial
				// path, the flag is set from the ad callback whatever the outcome (success, fail
				// or cancel), so the game start never depends on the ad finishing well.
				if(MyADTools.isNoAandAD()) {
					if(GameSpecial.inGame) {
						MyADTools.showInterstitialAdStartGame(new ShowAdCallBack() {

							@Override
							public void success() {
								isStart = true;
							}

							@Override
							public void fail() {
								isStart = true;
							}

							@Override
							public void cancel() {
								isStart = true;
							}
						});
					}
					else {
						isStart = true;
					}
				}
				else {
					isStart = true;
				}
				
			}

			@Override
			public void toPet() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new ChongWu(), transition);
			}

			@Override
			public void toShop() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new Shop(Main.this), transition);
			}



			@Override
			public void toTask() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new RenWu(), transition);
			}

			

			@Override
			public void toWorld() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new World(), transition);
			}
			@Override
			public void shiYongStart() {
				isStart=true;
			}

			@Override
			public void toHDMS() {
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new Hdms(), transition);
			}

		};
		

		// The menu goes on the bottom layer, so the promo buttons added below to the map and top
		// layers draw over it.
		GStage.addToUILayer(GUILayer.bottom, main);

		// index is zeroed before the first run() so that judgeDay fires on the next frame, after
		// all buttons below exist.
		index = 0;
		

		addADGift();
		addMRXG();
		addXSLB();
		addZaiXian();
		addZKBX();
		addMainBoxA();
		addSiglnButton();
		//弹出插屏
		if(MyADTools.isNoAandAD()) {
			MyADTools.showInterstitialAd_Dbao(null);
		}
		//华为：补发本地记录的计费成功消息
		if(GameSpecial.isHuaWei) {
			// Each stored entry is replayed as a success message, using its value parsed as an
			// integer. The key is deleted after the attempt whether or not parsing succeeded, so
			// each entry is replayed at most once.
			Map<String, String> map = GMain.payInter.getSharedPreferences();
			Iterator<String> iter = map.keySet().iterator();  
			while (iter.hasNext()) {
				String key = iter.next();
				try {
					GMessage.sendSuccess(Integer.valueOf(map.get(key)));
				} catch (Exception e) {

				}
				GMain.payInter.delete(key);
			}
		}
		// Runs after the buttons are built; addMainBoxA above still reads the previous isTeachFXB
		// value.
		MyData.hdmsdata.setTeachFXB(MyData.hdmsdata.isTeachReady());
	}
	/**
	 * Adds the sign-in button only while fewer than 7 sign-in rewards have been taken. Tapping it
	 * opens the same SignInGroup that judgeDay can open automatically.
	 */
	public void addSiglnButton() {
		if(MyData.gameData.getSiglnrewardTimes() < 7) {
			MyImgButton sigln = new MyImgButton(329,114,300,"sigln",4);
			sigln.addListener(new MyInputListener() {
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					GStage.addToUILayer(GUILayer.top, new SignInGroup() {
						
						@Override
						public void toOpenSignInBox() {
							GTransition transition = GTransitionFade.init(0.2f);
							// Both sign-in exits pass -1 and this screen to the reward screens,
							// alongside BoxType.signin.
							setScreen(new OpenBox(BoxType.signin,-1,Main.this), transition);
						}
						
						@Override
						public void toOpenSignInReward() {
							GTransition transition = GTransitionFade.init(0.2f);
							setScreen(new OpenReward(BoxType.signin,-1,Main.this), transition);
						}
					});
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(19);
					// Returning true from touchDown makes scene2d deliver the later touchUp to
					// this listener; without it the tap would not open anything. The other buttons
					// in this class follow the same pattern.
					return true;
				}
			});
			sigln.standOut(1.1f);
			GStage.addToUILayer(GUILayer.map, sigln);
			// A badge drawn over the sign-in button. Its visibility is recomputed every frame from
			// adRecord, so it hides as soon as isSignInEWai becomes true, with no rebuild.
			MyImage t1 = new MyImage(309,70,280,4) {
				@Override
				public void act(float delta) {
					super.act(delta);
					setVisible(!MyData.adRecord.isSignInEWai());
				}
			};
			t1.setScale(0.6f);
			GStage.addToUILayer(GUILayer.map, t1);
		}
	}
	/**
	 * Shows the AdBox2 popup only for AB value 3 and only when the popup has not been shown yet.
	 * With exactly one sign-in reward taken, it also needs more than one landing day and the FXB
	 * tutorial flag; with two or more rewards taken, those extra checks are skipped.
	 */
	public void addMainBoxA() {
		if(MyADTools.isNoAandBestirAd() && !MyData.gameData.isPopMainADbox()) {
			if(GMain.payInter.getAB() == 3 ) {
				if(MyData.gameData.getSiglnrewardTimes() == 1 && MyData.gameData.getLandingDayTimes() > 1 && MyData.hdmsdata.isTeachFXB()) {
					GStage.addToUILayer(GUILayer.top, new AdBox2());
				}
				else if(MyData.gameData.getSiglnrewardTimes() > 1) {
					GStage.addToUILayer(GUILayer.top, new AdBox2());
				}
			}
			
		}
	}
	/**
	 * Adds the once-a-day ad gift. A looping spine animation supplies the visuals, and a separate
	 * plain Actor with the given bounds is the touch area. The plain Actor is added after the
	 * animation so it sits on top and receives the taps.
	 */
	public void addADGift() {
		if(!MyData.gameData.isDayGiftGet() && MyADTools.isNoAandBestirAd()) {
			SpineActor boxad = new SpineActor(45);
			boxad.setAnimation(0, State.animation.toString(), true);
			boxad.setPosition(1133, 60);
			Actor actor = new Actor();
			actor.setBounds(1082, 15, 103, 84);
			actor.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					MyUItools.TD_GuangGao("点击主界面每日抽奖广告");
					MyADTools.showVideoAd(new ShowAdCallBack() {
						
						@Override
						public void success() {
							// The saved flag is set right away, while the screen change is left to
							// run() through isADGiftGet.
							MyData.gameData.setDayGiftGet(true);
							isADGiftGet = true;
						}
						
						@Override
						public void fail() {
							
						}
						
						@Override
						public void cancel() {
							MyADTools.hintADCancel();
						}
					}, 0);
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(19);
					return true;
				}
			});
			GStage.addToUILayer(GUILayer.map, boxad);
			GStage.addToUILayer(GUILayer.map, actor);
		}
	}
	/**
	 * An else-if chain evaluated once per entry to this screen, so at most one tutorial step,
	 * popup or hint appears. Earlier tutorial stages take priority over offers and hints. For
	 * example, a player who has selected a role but has not met isPlayGame2 always gets the second
	 * teach call, whatever their sign-in or gift state.
	 */
	private void judgeDay() {
			if(!MyData.teach.isSelectRole()) {
				MyData.teach.teach(310, 87, 643-9.5f, 0);
			}
			else if(MyData.teach.isSelectRole() && !MyData.teach.isPlayGame2()) {
				MyData.teach.teach(308, 1112, 633+9, 2);
			}
			else if(MyData.teach.isPet() && !MyData.teach.isShop()) {
				MyData.teach.teach(312, 407, 643-9.5f, 0);
			}
			else if(MyData.teach.isShop() && !MyData.teach.isRoleUp() && MainGroup.isJueSeUp()){
				MyData.teach.teach(310, 87, 643-9.5f, 0);
			}
			else if(MyData.teach.isShop() && !MyData.teach.isPopGift()){
				// The popGift flag is saved before it is tested, so the task teach step follows on
				// the same visit.
				MyData.teach.setPopGift(true);
				if(MyData.teach.isPopGift() && !MyData.teach.isTaskOpen()) {
					MyData.teach.teach(313, 577-10, 643-9.5f, 0);
				}
			}
			else if(MyData.teach.isPopGift() && !MyData.teach.isTaskOpen()){
					MyData.teach.teach(313, 577-10, 643-9.5f, 0);
			}
			else if(MyData.teach.isTaskOpen() && !MyData.hdmsdata.isTeachFXBOpen()) {
				GStage.addToUILayer(GUILayer.top, new FxbTeachOpen());
			}
			else if(MyData.gameData.getSiglnrewardTimes() < 7 && !MyData.gameData.isTakeSignInReward()) {
				if(!MyData.teach.isPlayGame3()) {
					GMain.tkInterface.onBegin("教学:次日登录公告");
				 	GMain.tkInterface.onCompleted("教学:次日登录公告");
					GMain.tkInterface.onBegin("教学:每日奖励");
					GMain.tkInterface.onCompleted("教学:每日奖励");
				}
				
				GStage.addToUILayer(GUILayer.top, new SignInGroup() {
					
					@Override
					public void toOpenSignInBox() {
						GTransition transition = GTransitionFade.init(0.2f);
						setScreen(new OpenBox(BoxType.signin,-1,Main.this), transition);
					}
					
					@Override
					public void toOpenSignInReward() {
						GTransition transition = GTransitionFade.init(0.2f);
						setScreen(new OpenReward(BoxType.signin,-1,Main.this), transition);
					}
				});
				
			}
			else if(!GameSpecial.messOrAd && (!isPopGift && !MyData.gameData.getRolePurchased()[4] || !isPopZkbx && MyData.gameData.isNextDay() && !MyData.gameData.isZKBX() && !MyData.gameData.getRolePurchased()[4])) {
				
				if(!isPopGift && !MyData.gameData.getRolePurchased()[4]) {
					isPopGift = true;
					showTHLB_SALE();
				}
				else {
					isPopZkbx = true;
					showZKBX();
				}
			}
			else if(MyUItools.isCanTaskAllGet() && MyData.teach.isTaskOpen()){
				MyData.teach.teach(313, 577-10, 643-9.5f, 0);
			}
			else if(MyData.teach.isRoleUp() && MyData.gameData.isNextDay() && !MyData.gameData.isTaskHand()) {
				// Both hints are spine pointers added to the ui layer. The second one is mirrored
				// with setFlipX to point the other way.
				SpineActor hand = new SpineActor(20);
				hand.setAnimation(0, State.animation.toString(), true);
				hand.setPosition(567, 633);
				GStage.addToUILayer(GUILayer.ui, hand);
			}
			else if(!MyData.gameData.isRankHand()) {
				SpineActor hand = new SpineActor(20);
				hand.setAnimation(0, State.animation.toString(), true);
				hand.setPosition(1117, 380);
				hand.setFlipX(true);
				GStage.addToUILayer(GUILayer.ui, hand);
			}
			else if(!MyData.gameData.isGetXinChunGift()){
				GStage.addToUILayer(GUILayer.top, new XinChunGift());
			}
			
			
			
		
	}
	
	/**
	 * The zkbx button appears only on a next day, while zkbx has not been taken and messOrAd is
	 * false. Its group is kept in zkbx so run() can remove it after purchase code 9.
	 */
	public void addZKBX() {
		if(!MyData.gameData.isZKBX() && MyData.gameData.isNextDay() && !GameSpecial.messOrAd) {
			zkbx = new GGroupEx();
			MyImgButton gift = new MyImgButton(280,1210,176,"ZKBX",4);
			gift.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					showZKBX();
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(19);
					return true;
				}
			});
			
			zkbx.addActor(gift);
			GStage.addToUILayer(GUILayer.map, zkbx);
		}
	}

	/**
	 * Builds a modal offer. A touchable mask fades to half opacity and swallows taps meant for the
	 * menu beneath, and the panel group grows from scale 0 around the screen centre (640, 360).
	 */
	public void showTHLB_SALE() {
		GGroupEx ex = new GGroupEx();
		MyImage mengban = new MyImage(9);
		mengban.setTouchable(Touchable.enabled);
		mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.5f, 0.3f)));
		ex.addActor(mengban);

		Group g = new Group();
		g.setOrigin(640, 360);
		g.setScale(0);
		g.addAction(
				Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)
				);

		MyImage base = new MyImage(8);
		base.setPosition(230,54);

		MyImgButton buy = new MyImgButton(135, 640,627,"buy",4);
        MyImgButton cancel = null;
        // For AB values other than 0, the close button sits in the panel corner and stays
        // invisible for 1.6 seconds before fading in. For 0, it appears at once beside the buy
        // button, which is moved left to (460, 620) to make room.
        if(GMain.payInter.getAB() != 0) {
        	 cancel = new MyImgButton(598, 1060,110,"x",4);
        	 cancel.addAction(Actions.sequence(
             		Actions.alpha(0),
             		Actions.delay(1.6f),
             		Actions.alpha(1, 0.3f)
             		));
        }
        else {
        	cancel = new MyImgButton(293, 820,620,"x",4);
        	buy.setPosition(460,620);
        }
		buy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The role screen's scroll offset is set before JueSe is constructed, so the new
				// screen opens at the offered role.
				JueSeGroup.groupParentOffX = -3120;
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new JueSe(), transition);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});

		cancel.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mengban.addAction(Actions.alpha(0,0.3f));
				// The closing steps run in order. The mask and panel fade while the panel shrinks,
				// and the group is removed only after the 0.3 second shrink has finished, so the
				// closing animation stays visible. run returns true so this step fires once.
				Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						g.setVisible(false);
						ex.remove();
						ex.clear();
						return true;
					}
				});
				Action action = Actions.scaleTo(0.1f, 0.1f, 0.3f,Interpolation.swingOut);
				Action action2 = Actions.alpha(0,0.3f);
				g.addAction(
						Actions.parallel(action2,
								Actions.sequence(
										action,
										s
										)
								)
						);

			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});

		ex.addActor(g);
		g.addActor(base);
		g.addActor(buy);
		g.addActor(cancel);
		GStage.addToUILayer(GUILayer.top, ex);
	}
	/**
	 * The same modal pattern as showTHLB_SALE, but the panel grows from (1210, 160), next to the
	 * button placed by addZKBX, and it adds a looping box animation.
	 */
	public void showZKBX() {
		GGroupEx ex = new GGroupEx();
		MyImage mengban = new MyImage(9);
		mengban.setTouchable(Touchable.enabled);
		mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.5f, 0.3f)));
		ex.addActor(mengban);

		Group g = new Group();
		g.setOrigin(1210, 160);
		g.setScale(0);
		g.addAction(
				Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)
				);

		MyImage base = new MyImage(294, 640,330,4);
		
		MyImgButton buy = new MyImgButton(135, 640,627,"buy",4);
        MyImgButton cancel = null;
        if(GMain.payInter.getAB() != 0) {
        	 cancel = new MyImgButton(598, 1060,140,"x",4);
        	 cancel.addAction(Actions.sequence(
             		Actions.alpha(0),
             		Actions.delay(1.6f),
             		Actions.alpha(1, 0.3f)
             		));
        }
        else {
        	 cancel = new MyImgButton(293, 820,620,"x",4);
      		buy.setPosition(460,620);
        }
		buy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Both paths end in GMessage.send(9). AB value 0 first asks for confirmation in a
				// secondConfig dialog. run() later reacts to code 9 by removing the button and
				// opening the lv3 box.
				if(GMain.payInter.getAB()!=0) {
					GMessage.send(9);
				}else {
					GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费6元购买折扣宝箱？") {
						@Override
						public void yes() {
							GMessage.send(9);
						}
					});
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});

		cancel.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mengban.addAction(Actions.alpha(0,0.3f));
				Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						g.setVisible(false);
						ex.remove();
						ex.clear();
						return true;
					}
				});
				Action action = Actions.scaleTo(0.1f, 0.1f, 0.3f,Interpolation.swingOut);
				Action action2 = Actions.alpha(0,0.3f);
				g.addAction(
						Actions.parallel(action2,
								Actions.sequence(
										action,
										s
										)
								)
						);

			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});
		
		SpineActor actor = new SpineActor(56);
		actor.setAnimation(0, State.openbox2.toString(), true);
		actor.setPosition(1080, 130);
		
		ex.addActor(g);
		g.addActor(base);
		g.addActor(buy);
		g.addActor(cancel);
		g.addActor(actor);
		
		GStage.addToUILayer(GUILayer.top, ex);
	}
	/**
	 * The button appears if either of two conditions holds: the paid daily gift is untaken and
	 * messOrAd is false, or the ad variant is available and has not been watched. When the ad
	 * variant applies, the button uses image 290 instead of 278.
	 */
	public void addMRXG() {
		boolean isMrxg = false;
		if(!MyData.gameData.isGetMrxg() && !GameSpecial.messOrAd)
			isMrxg = true;
		if(MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB())
			isMrxg = true;
		 
		if(isMrxg) {
			mrxg = new GGroupEx();
			GStage.addToUILayer(GUILayer.map, mrxg);

			int giftName = 278;
			if(MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB())
				giftName = 290;
			
			MyImgButton gift = new MyImgButton(giftName,1010,60,"mrxg",4);
			gift.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					showMrxg();
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(19);
					return true;
				}
			});
			mrxg.addActor(gift);
		}
	}
	
	/**
	 * The button appears only while xslbTimes is positive, the gift is untaken and messOrAd is
	 * false.
	 */
	public void addXSLB() {
		if(!MyData.gameData.isGetXSLB() && !(MyData.xslbTimes<=0) && !GameSpecial.messOrAd) {
			xslb = new GGroupEx();
			GStage.addToUILayer(GUILayer.map, xslb);

			MyImgButton gift = new MyImgButton(300,890,60,"xslb",4);
			gift.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					showXSLB();
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(19);
					return true;
				}
			});
			gift.standOut(1.1f);
			GNumSprite numSprite = new GNumSprite(301, "0", ":", -2, 4) {
				// A per-button countdown starting from xslbTimes. Each frame it subtracts the
				// stage delta and removes the whole xslb group once it reaches zero. For example,
				// starting at 90 and running at 60 fps, t falls by about 1/60 per frame and the
				// label goes 01:30, 01:29 and so on.
				double t = MyData.xslbTimes;
				@Override
				public void act(float delta) {
					super.act(delta);
					t -= GStage.getDelta();
					if(t <= 0) {
						xslb.remove();
					}
					setNum(secondToTime((long) t));
				}
			};
			numSprite.setPosition(890, 54);

			xslb.addActor(gift);
			xslb.addActor(numSprite);

		}
	}
	/**
	 * The conditions are checked again at tap time, so a tap after the countdown has run out or
	 * after the purchase opens nothing.
	 */
	public void showXSLB() {
		if(!(MyData.xslbTimes <= 0) && !MyData.gameData.isGetXSLB()) {
			GStage.addToUILayer(GUILayer.top, new Xslb());
		}
	}
	/**
	 * Formats a value as mm:ss after dropping whole hours. For example, 3725 gives rest 125, so 2
	 * minutes and 5 seconds, shown as "02:05". A negative input such as -5 gives 0 minutes, and
	 * the clamp turns seconds of -5 into 0, so the result is "00:00".
	 */
	private String secondToTime(long second) {
		long rest = second % 3600;
		long minutes = Math.max(0, rest / 60);
		long seconds = Math.max(0, rest % 60);
		String ss = "";
		if (seconds < 10)
			ss = "0";
		String mm = "";
		if (minutes < 10)
			mm = "0";
		return mm + minutes + ":" + ss + seconds;
	}
	
	/**
	 * Unlike addMRXG, this check ignores messOrAd, so an open button always leads to the popup
	 * while either offer is still available.
	 */
	public void showMrxg() {
		boolean isMrxg = false;
		if(!MyData.gameData.isGetMrxg())
			isMrxg = true;
		if(MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB())
			isMrxg = true;
		if(isMrxg) {
			GGroupEx ex = new GGroupEx();
			
			MyImage mengban = new MyImage(9);
			mengban.setTouchable(Touchable.enabled);
			mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f, 0.3f)));
			ex.addActor(mengban);

			Group g = new Group();
			GEffectGroup gEffectGroup = new GEffectGroup();
			g.setOrigin(1010, 77);
			g.setScale(0);
			g.addAction(
					Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)
					);

			MyImage base = null;
			MyImage price = null;
			MyImage title = null;
			MyImgButton buy = null;
			MyImgButton cancel = null;
			MyImgButton get = null;
			Group xiaorou = null;
			
			// Built in every case but added to the panel only in the AB value 3 ad layout.
			// Otherwise the buy handler never reads its isADdouble choice.
			AdDoubleSelect adDoubleSelect = new AdDoubleSelect(640,684);
			// Ad layout: base, price and title images. With AB value 3, a single buy button works
			// with the double-reward toggle. Otherwise there are two buttons: buy goes to the
			// video path, and get takes the base reward of 20000 gold and 18 diamonds without an
			// ad.
			if(MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
				base = new MyImage(289,620,300, 4);
				price = new MyImage(283, 445,430,4);
				title = new MyImage(282, 640,90, 4);
				if(GMain.payInter.getAB() == 3) {
					buy = new MyImgButton(284, 640,620,"buy",4) ;
					adDoubleSelect.setADdouble(true);
					g.addActor(adDoubleSelect);
				}else {
					buy = new MyImgButton(205, 790,620,"buy",4) ;
					get = new MyImgButton(284, 490,620, "get", 4);
					get.addListener(new MyInputListener() {
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							MyData.gameData.setLookMRLB(true);
							MyData.gameData.addGold(20000);
							MyData.gameData.addDiam(18);
							GMain.tkInterface.onReward("每日礼包广告未看广告获得钻石",18);
							MyUItools.Td_getGold("每日礼包广告未看广告获得金币",20000);
							MyUItools.Td_zs("每日礼包广告未看广告获得钻石",18);
							MyHit.hint("恭喜获得18钻石,20000金币", Color.WHITE, 75);
							// Setting code 7 makes run() free and rebuild the mrxg button. The ad
							// has now been marked as watched, so the button disappears unless the
							// paid gift is still untaken.
							GMessage.isBuyIDSuccess = 7;
							ex.remove();
							ex.clear();
						}
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound(19);
							return true;
						}
					});
				}
				
			}else {
				// Paid layout: the role-10 animation is shown only while role 10 is not yet
				// purchased, and a different base image is used after purchase.
				if(!MyData.gameData.getRolePurchased()[10]) {
					xiaorou = getMRXGxiaoRouSpine();
					base = new MyImage(41);
				}else {
					base = new MyImage(42);
				}
				base.setPosition(230,54);
				buy = new MyImgButton(135, 460,620,"buy",4) ;
				title = new MyImage(281, 380,66, 4);
				if(GMain.payInter.getAB() != 0) {
		        	 buy.setPosition(640, 620);
		        }
		        else {
		        	 buy.setPosition(460, 620);
		        }
			}
			
    		buy.standOut(1.1f);
			buy.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if(MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
						// With AB value 3 and the double option turned off, the base reward is
						// granted with no ad. Otherwise a video ad runs, and success grants twice
						// the base: 40000 gold and 36 diamonds.
						if(!adDoubleSelect.isADdouble && GMain.payInter.getAB() == 3) {
							MyData.gameData.setLookMRLB(true);
							MyData.gameData.addGold(20000);
							MyData.gameData.addDiam(18);
							GMain.tkInterface.onReward("每日礼包广告未看广告获得钻石",18);
							MyUItools.Td_getGold("每日礼包广告未看广告获得金币",20000);
							MyUItools.Td_zs("每日礼包广告未看广告获得钻石",18);
							MyHit.hint("恭喜获得18钻石,20000金币", Color.WHITE, 75);
							GMessage.isBuyIDSuccess = 7;
						}else {
							MyUItools.TD_GuangGao("点击主界面每日礼包广告");
							MyADTools.showVideoAd(new ShowAdCallBack() {
								
								@Override
								public void success() {
									MyData.gameData.setLookMRLB(true);
									MyData.gameData.addGold(40000);
									MyData.gameData.addDiam(36);
									GMain.tkInterface.onReward("每日礼包广告获得钻石",36);
									MyUItools.Td_getGold("每日礼包广告获得金币",40000);
									MyUItools.Td_zs("每日礼包广告获得钻石",36);
									MyHit.hint("恭喜获得36钻石,40000金币", Color.WHITE, 75);
									GMessage.isBuyIDSuccess = 7;
								}
								
								@Override
								public void fail() {
									
								}
								
								@Override
								public void cancel() {
									MyADTools.hintADCancel();
								}
							}, 0);
						}
					}else {
						GMessage.send(7);
					}
					// The popup closes right after the tap, before any ad result arrives. The
					// reward comes only from the success callback, and run() then refreshes the
					// button through code 7.
					ex.remove();
					ex.clear();
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(19);
					return true;
				}
			});
			// In the ad layout the close button is visible at once, placed slightly further left
			// than in the paid layout, where its placement and delayed fade-in follow the same AB
			// rule as the other offers.
			if(MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
				 cancel = new MyImgButton(598, 1010,110,"x",4);
			}else if(GMain.payInter.getAB() != 0) {
	        	 cancel = new MyImgButton(598, 1060,110,"x",4);
	        	 cancel.addAction(Actions.sequence(
	             		Actions.alpha(0),
	             		Actions.delay(1.6f),
	             		Actions.alpha(1, 0.3f)
	             		));
	        }
	        else {
	        	 cancel = new MyImgButton(293, 820,620,"x",4);
	        }
			

			cancel.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					mengban.addAction(Actions.alpha(0,0.3f));
					Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							ex.remove();
							ex.clear();
							return true;
						}
					});
					Action action = Actions.scaleTo(0.1f, 0.1f, 0.3f,Interpolation.swingOut);
					Action action2 = Actions.alpha(0,0.3f);
					g.addAction(
							Actions.parallel(action2,
									Actions.sequence(
											action,
											s
											)
									)
							);

				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(62);
					return true;
				}
			});

			g.addActor(base);
			g.addActor(title);
			g.addActor(buy);
			g.addActor(cancel);

			// These parts exist only in some layouts, hence the null checks. They are added after
			// the base image so they draw above it.
			if(price!=null)
				g.addActor(price);
			if(xiaorou != null)
				g.addActor(xiaorou);
			if(get!=null)
				g.addActor(get);
			ex.addActor(g);
			// The effect group is added after the panel so the particles drawn in it at the screen
			// centre sit in front of the panel. The particle is created only after ex is on the
			// stage.
			ex.addActor(gEffectGroup);
			GStage.addToUILayer(GUILayer.top, ex);
			
			MyParticleTools.getUIp(4).create(640, 360, gEffectGroup);
		}
	}
	/**
	 * Returns the role-10 preview used in the paid daily gift: a looping move animation plus a
	 * particle effect. The group is scaled 1.2 about its origin, so both child positions stretch
	 * with it.
	 */
	public Group getMRXGxiaoRouSpine() {
		Group group = new Group();
		SpineActor actor = new SpineActor(70);
		actor.setAnimation(0, State.move.toString(), true);
		actor.setPosition(300, 250);
		group.addActor(actor);
		MyParticleTools.getGAp(54).create(300, 200, group);
	
		group.setScale(1.2f);
		return group;
	}
	/**
	 * Added only once the task feature is open. The button slides in from off-screen x = -150 to
	 * 110, and tapping it toggles the ZaiXian panel through the static ZaiXian.isShow flag.
	 */
	public void addZaiXian() {
		if(MyData.teach.isTaskOpen()) {
			ZaiXian zx = new ZaiXian() {
				
				@Override
				public void toOpenBox(BoxType type_Dropbox,Reward.rewardType type,int num) {
					GTransition transition = GTransitionFade.init(0.2f);
					setScreen(new OpenReward(type_Dropbox,type,num,Main.this), transition);
					
				}
			};
			MyImgButton zaixian = new MyImgButton(336,-150,170,"buy",4);
			zaixian.setScale(0.8f);
			zaixian.standOut(0.8f, 0.7f); 
			zaixian.addAction(Actions.moveTo(110, 188, 0.3f,Interpolation.swingOut));
			zaixian.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if(!ZaiXian.isShow) {
						ZaiXian.isShow= true;
						zx.Show();
					}
					else {
						ZaiXian.isShow = false;
						zx.close();
					}
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(61);
					return true;
				}
			});
			// Shows the time left to the next online reward, computed from the current tier
			// threshold minus the elapsed ZaiXian.zaixianTime truncated to whole seconds. For
			// example, with a threshold of 300 and 120.5 elapsed, the label shows 180, formatted
			// as "03:00".
			GNumSprite time = new GNumSprite(301, "00:00", ":", -2, 4) {
				
				@Override
				public void act(float delta) {
					super.act(delta);
					setNum(secondToTime(getZXtype()-(long)ZaiXian.zaixianTime));
				}
			};
			time.setPosition(108,220); 
			MyImage t1 = new MyImage(309,52,182,4) {
				@Override
				public void act(float delta) {
					super.act(delta);
					// After the fourth reward is claimed, both the badge and the timer hide for
					// good. Before that, the badge shows exactly when runZXtime hides the timer,
					// meaning the current tier's time has been reached.
					if(MyData.gameData.isGetZXJL4()) {
						setVisible(false);
						time.setVisible(false);
					}
					else {
								setVisible(!runZXtime(time));
					}
				}
			};
			t1.setScale(0.6f);
			
			GGroupEx gGroupEx = new GGroupEx();
			gGroupEx.addActor(zaixian);
			gGroupEx.addActor(time);
			gGroupEx.addActor(t1);
			GStage.addToUILayer(GUILayer.top, zaixian);
			GStage.addToUILayer(GUILayer.top, time);
			GStage.addToUILayer(GUILayer.top, t1);
		}
	}
	/**
	 * Walks the four reward tiers in order. The timer is shown only while the first unclaimed
	 * tier's threshold (zx1 to zx4) has not yet been reached. The method returns that visibility,
	 * and returns false without touching the timer while the task feature is closed.
	 */
	public boolean runZXtime(GNumSprite time) {
		boolean z = false;
		if(MyData.teach.isTaskOpen()) {
			if(!MyData.gameData.isGetZXJL1() && ZaiXian.zaixianTime < ZaiXian.zx1) {
					time.setVisible(true);
			}
			else if(MyData.gameData.isGetZXJL1() 
					&& !MyData.gameData.isGetZXJL2()
					&& ZaiXian.zaixianTime < ZaiXian.zx2) {					
					time.setVisible(true);
			}
			else if(MyData.gameData.isGetZXJL2() 
					&& !MyData.gameData.isGetZXJL3()
					&& ZaiXian.zaixianTime < ZaiXian.zx3) {
				time.setVisible(true);
			}
			else if(MyData.gameData.isGetZXJL3() 
					&& !MyData.gameData.isGetZXJL4()
					&& ZaiXian.zaixianTime < ZaiXian.zx4) {
				time.setVisible(true);
			}
			else {
				time.setVisible(false);
			}
			
			z = time.isVisible();
		}
		return z;
	}
	
	/**
	 * Returns the threshold of the first unclaimed tier, checked in order 1 to 4, or -1 when all
	 * four are claimed. In that case the timer label would compute a negative value, which
	 * secondToTime shows as 00:00.
	 */
	public int getZXtype() {
		return
				!MyData.gameData.isGetZXJL1() ? ZaiXian.zx1 : 
				!MyData.gameData.isGetZXJL2() ? ZaiXian.zx2 : 
				!MyData.gameData.isGetZXJL3() ? ZaiXian.zx3 : 
				!MyData.gameData.isGetZXJL4() ? ZaiXian.zx4 :
				-1;
	}
	@Override
	public void run() {
		// judgeDay needs the screen fully built, so it is deferred from init to the first call
		// here.
		index++;
		if(index == 1) {
			judgeDay();
		}
		// Each purchase code is reset to -1 before it is acted on, so it is handled only once.
		// Only one code is handled per call, and the later flag checks still run in the same call.
		if (GMessage.isBuyIDSuccess == 7) {
			GMessage.isBuyIDSuccess = -1;
			if(mrxg!=null) {
				 mrxg.free();
				 addMRXG();
			}
			if(isBuyXiaoRou) {
				isBuyXiaoRou = false;
				// The role-10 flag is written before OpenReward opens with BoxType.role and 10.
				MyData.gameData.getRolePurchased()[10] = false;
				GTransition transition = GTransitionFade.init(0.2f);
				setScreen(new OpenReward(BoxType.role,10,this), transition);
			}
		}else if (GMessage.isBuyIDSuccess == 10) {
			GMessage.isBuyIDSuccess = -1;
			// Codes 10 and 4 choose roles 4 and 9 respectively, then start the game through the
			// isStart check below in the same call.
			MyData.gameData.setRoleSelectId(4);
			isStart = true;
		}else if (GMessage.isBuyIDSuccess == 4) {
			GMessage.isBuyIDSuccess = -1;
			MyData.gameData.setRoleSelectId(9);
			isStart = true;
		}else if (GMessage.isBuyIDSuccess == 8) {
			GMessage.isBuyIDSuccess = -1;
			if(xslb != null)
				xslb.remove();
		}
		else if (GMessage.isBuyIDSuccess == 9) {
			GMessage.isBuyIDSuccess = -1;
			if(zkbx != null) {
				zkbx.remove();
			}
			MyUItools.td_box(BoxType.lv3,"计费点折扣宝箱");
			GTransition transition = GTransitionFade.init(0.2f);
			setScreen(new OpenBox(BoxType.lv3,1,this), transition);
			// Also records one box against the box task, after the lv3 box screen has been
			// requested.
			Task.save(Task.task.box, 1);
		}
		
		if(isADGiftGet) {
			isADGiftGet = false;
			MyUItools.td_box(BoxType.lv1,"每日抽奖看广告");
			GTransition transition = GTransitionFade.init(0.2f);
			setScreen(new OpenBox(BoxType.lv1,1,this), transition);
		}
		// AdBox2 signals through a static flag, which is cleared here before the lv0 box screen
		// opens.
		if(AdBox2.isMainBoxAd) {
			AdBox2.isMainBoxAd = false;
			GTransition transition = GTransitionFade.init(0.2f);
			setScreen(new OpenBox(BoxType.lv0,1,this), transition);
		}
		if(isStart) {
			isStart=false;
			// The map index is capped at 9, so a rank open count of 12 gives map 9 and a count of
			// 3 gives map 3.
			PlayData.mapObjId = Math.min(9, MyData.gameData.getRankOpen());
			GTransition transition = GTransitionFade.init(0.2f);
			setScreen(new LoadingToRank(), transition);
		}
	}

	@Override
	public void dispose() {
		
	}
}
