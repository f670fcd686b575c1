/*
 * Revive prompt. The constructor either revives at once when PlayData.vipBirth is set, or lets
 * refreshGroup choose between a VIP offer panel and a regular panel. The regular panel offers a
 * diamond revive whose price rises with each use, or a video-ad revive, while a clipped bar
 * shrinks each frame and calls toSettlement when empty. Static flags carry state between instances
 * and between the button callbacks, the bar action and act, which polls GMessage.isBuyIDSuccess
 * for purchase results. fuhuo resumes the game, calls Role.reBirth and then free(); subclasses
 * supply toSettlement.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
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
import com.mivomex.gdxgame.core.spineActor.Role;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;

/**
 * 复活
 */

public abstract class Revive extends GGroupEx {
    /**
     * This is static, so it persists across Revive instances; only a diamond revive increments it,
     * and it indexes costNum for the next price.
     */
    public static int reviveNum = 0;
    /**
     * While true, the bar action does nothing each frame; it is set while a purchase dialog,
     * purchase or video ad is pending.
     */
    public static boolean barStopAction;
    /**
     * Set after a successful ad revive; from then on, refreshGroup and refreshBirth stop offering
     * the ad revive.
     */
    public static boolean isADFreeBirth;
    /**
     * Set by the VIP panel's close button; once true, refreshGroup always builds the regular
     * panel.
     */
    public static boolean isCancelVip;
    public int[] costNum = {20, 50, 100};
    private Group revive;
    /**
     * Remaining visible width of the bar in pixels, shared by the bar action and act.
     */
    private float length;
    private MyImage mengban;

    public Revive() {
        barStopAction = false;
        // Clearing the purchase result first keeps a value left from an earlier purchase from
        // triggering act's revive or refill handling.
        GMessage.isBuyIDSuccess = -1;
        revive = new Group();

        mengban = new MyImage(9);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.3f)));
        addActor(mengban);

        addActor(revive);

        // A pending VIP revive is consumed here: no panel is built and the mask is hidden while
        // fuhuo runs.
        if (PlayData.vipBirth) {
            PlayData.vipBirth = false;
            MyParticleTools.getGAp(57).create(300, 200, this);
            mengban.setVisible(false);
            fuhuo();
        } else {
            refreshGroup();
        }
    }

    public void refreshGroup() {
        revive.clearChildren();
        // The VIP panel is built only when all of these are false: isBirthVIP(),
        // isNoAandBestirAd() with no ad revive used yet, isCancelVip, and messOrAd.
        if (MyData.gameData.isBirthVIP() ||
                (MyADTools.isNoAandBestirAd() && !isADFreeBirth) || isCancelVip || GameSpecial.messOrAd) {
            refreshBirth();
            return;
        }
        refreshBirthVip();
    }

    private void refreshBirth() {
        revive.setOrigin(640, 360);
        revive.setScale(0);
        revive.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        MyImage base = new MyImage(626, 640, 360, 4);
        MyImage tile = new MyImage(173, 640, 300, 4);
        MyImage diambase = new MyImage(174, 640, 220, 4);

        // runNum is called every frame, so the shown balance follows the diamond count after a
        // purchase.
        GNumSprite diamnum = new GNumSprite(315, (int) MyData.gameData.getDiamond(), -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getDiamond());
            }
        };
        diamnum.setPosition(664, 220);

        MyImgButton x = new MyImgButton(622, 864, 198, "x", 4);
        x.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                refreshSecond();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
        // Price by use: reviveNum 0 gives 20, 1 gives 50, 2 gives 100, and 3 or more falls back to
        // the default of 100.
        int i = 100;
        if (reviveNum < costNum.length) {
            i = costNum[reviveNum];
        }

        // A final copy is needed for the listener, and it fixes the price at the moment the panel
        // is built.
        final int v = i;
        GNumSprite numSprite = new GNumSprite(314, v, -3, (byte) 4);
        numSprite.setPosition(640, 472);

        MyImgButton fuhuo = new MyImgButton(177, 640, 460, "fuhuo", 4);
        fuhuo.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The bar is held from the tap on; if diamonds are short, no() releases it, while
                // after yes() it stays held until act sees purchase result 1.
                barStopAction = true;
                if (MyData.gameData.getDiamond() < v) {
                    MyHit.hint("钻石不足!", Color.WHITE, 75);
                    GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费" + 5 + "元购买" + 60 + "钻石？") {
                        @Override
                        public void yes() {
                            GMessage.send(1);
                        }

                        @Override
                        public void no() {
                            barStopAction = false;
                        }
                    });
                } else {
                    //钻石复活
                    MyData.gameData.addDiam(-v);
                    // Counting this revive raises the price offered on the next one.
                    reviveNum++;
                    fuhuo();
                    GMain.tkInterface.onPurchase("复活" + v + "钻石", 1, v);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        MyImage barbase = new MyImage(176, 640, 360, 4);
        // This is final so the ad callbacks can reach it; the countdown action attached right
        // after starts at the bar's full width.
        final MyImage bar = new MyImage(175, 640, 358, 4);
        //动作
        addReviveAction(bar);

        MyImgButton fuhuoAD = new MyImgButton(183, 640, 460, "fuhuoD", 4);
        fuhuoAD.standOut(1.1f);
        fuhuoAD.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removing the bar action keeps the countdown from expiring during the ad; fail
                // and cancel restart it at full width.
                bar.clearActions();
                barStopAction = true;
                MyUItools.TD_GuangGao("点击复活广告");
                MyADTools.showVideoAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        isADFreeBirth = true;
                        fuhuo();
                        barStopAction = false;
                    }

                    @Override
                    public void fail() {
                        addReviveAction(bar);
                        barStopAction = false;
                    }

                    @Override
                    public void cancel() {
                        addReviveAction(bar);
                        barStopAction = false;
                    }
                }, 2);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });


        revive.addActor(base);
        revive.addActor(tile);
        revive.addActor(x);

        // When isNoAandBestirAd() holds and no ad revive has been used, the ad button is the only
        // offer; otherwise the diamond button, price, balance and countdown bar are shown.
        if (MyADTools.isNoAandBestirAd() && !isADFreeBirth) {
            revive.addActor(fuhuoAD);
        } else {
            revive.addActor(fuhuo);
            revive.addActor(numSprite);
            revive.addActor(diambase);
            revive.addActor(diamnum);

            revive.addActor(barbase);
            revive.addActor(bar);
        }

    }

    private void refreshBirthVip() {
        revive.setOrigin(640, 360);
        revive.setScale(0);
        revive.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        MyImage base = new MyImage(180, 580, 350, 4);

        MyImgButton x = new MyImgButton(622, 864, 214, "x", 4);
        x.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // With isCancelVip set, refreshGroup now builds the regular panel.
                isCancelVip = true;
                refreshGroup();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });

        MyImgButton fuhuoVIP = new MyImgButton(181, 710, 450, "fuhuo", 4);

        revive.addActor(base);
        revive.addActor(x);
        fuhuoVIP.standOut(1.1f);
        fuhuoVIP.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // With getAB() of 0, a confirmation dialog comes first; otherwise message 6 is
                // sent directly, and act handles its result.
                if (GMain.payInter.getAB() == 0) {
                    GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费10元购买金宝的支援") {
                        @Override
                        public void yes() {
                            GMessage.send(6);
                        }
                    });
                } else {
                    GMessage.send(6);
                }
            }


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });
        revive.addActor(fuhuoVIP);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        //购买成功
        if (GMessage.isBuyIDSuccess == 6) {
            // The result is polled every frame and reset to -1 first, so each result is handled
            // once; result 6 revives at once.
            GMessage.isBuyIDSuccess = -1;
            // 复活
            PlayData.vipBirth = false;
            MyParticleTools.getGAp(57).create(300, 200, this);
            fuhuo();
        }
        if (GMessage.isBuyIDSuccess == 1) {
            GMessage.isBuyIDSuccess = -1;
            barStopAction = false;
            // Result 1 releases the bar and resumes it from 220 pixels, since the still-running
            // action keeps reading length.
            length = 220;
        }
    }

    public void addReviveAction(final MyImage bar) {
        // At one pixel per frame, a bar 220 wide runs out after 220 frames, so its duration
        // follows the frame rate.
        length = bar.getWidth();
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Once length reaches zero, this returns false on every later frame, so the
                // settlement below fires only once.
                if (length <= 0 || barStopAction) {
                    return false;
                }
                --length;
                // The clip width shrinks with length, so the bar visibly empties; Math.max keeps
                // the width from going negative.
                bar.setClipArea(MyAssetsTools.getRegion(175).getRegionX(),
                        MyAssetsTools.getRegion(175).getRegionY() - bar.getHeight(),
                        Math.max(0, length), bar.getHeight());
                if (length <= 0) {
                    // The game is set running before toSettlement, as on the other exit paths.
                    MyUItools.setALLRun();
                    toSettlement();
                }
                return true;
            }
        });
        bar.addAction(Actions.repeat(RepeatAction.FOREVER, action));
    }

    public void fuhuo() {
        MyUItools.setALLRun();
        // The mask stops catching touches and fades out, so the resumed game gets input during the
        // exit animation.
        mengban.setTouchable(Touchable.disabled);
        mengban.addAction(Actions.alpha(0f, 0.3f));

        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                Role.reBirth();
                revive.setVisible(false);
                return true;
            }
        });
        Action delay = Actions.delay(2);
        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                free();
                return true;
            }
        });
        Action action = Actions.scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
        Action action3 = Actions.alpha(0, 0.3f);
        // The panel fades while shrinking to 0.1; after the shrink, Role.reBirth runs and the
        // panel is hidden, then free() is called 2 seconds later.
        revive.addAction(Actions.parallel(action3, Actions.sequence(action, action1, delay, action2)));
    }

    public abstract void toSettlement();

    /**
     * Confirmation shown after the regular panel's close button: yes settles the game, and no
     * rebuilds the offer through refreshGroup.
     */
    public void refreshSecond() {
        revive.clearChildren();
        MyImage base = new MyImage(626, 640, 360, 4);
        MyImage tile = new MyImage(179, 640, 285, 4);

        MyImgButton yes = new MyImgButton(624, 760, 450, "yes", 4);
        MyImgButton no = new MyImgButton(623, 520, 450, "no", 4);
        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 结算
                MyUItools.setALLRun();
                toSettlement();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true is needed for scene2d to deliver touchUp to this listener.
                return true;
            }
        });
        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                refreshGroup();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });

        revive.addActor(base);
        revive.addActor(tile);
        revive.addActor(yes);
        revive.addActor(no);
    }
}
