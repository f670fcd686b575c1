/*
 * Pause overlay for the play scene. The constructor acts only when MyUItools.isPause is false: it
 * sets the pause flag, builds the overlay through init, and shows ads according to
 * GMain.payInter.getAB() and the ad flags. The exit button resumes the game and hands off to the
 * subclass's toSettlement. The resume button swaps the panel for a Countdown spine actor, which
 * calls toGoon when its animation finishes, removing the overlay and resuming.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;

public abstract class GamePause extends Group {
    private MyImage mengban;

    public GamePause() {
        // When a pause is already active, the constructor leaves this group empty, so adding it
        // shows nothing.
        if (!MyUItools.isPause) {//静止 才有效
            MyUItools.setPause();
            init();
            // With getAB() of 0, both ads are shown unconditionally; otherwise the interstitial
            // depends on isNoAandAD(), and the banner depends on isAD() with kbz1 unset.
            if (GMain.payInter.getAB() == 0) {
                MyADTools.showInterstitialAd(null);//暂停弹广告
                GMain.payInter.showBanner();//暂停ad
            } else {
                if (MyADTools.isNoAandAD())
                    MyADTools.showInterstitialAd(null);//暂停弹广告
                if (GMain.payInter.isAD()) {//banner
                    if (!GameSpecial.kbz1) {
                        GMain.payInter.showBanner();//暂停ad
                    }
                }
            }
        }
    }

    public void init() {
        // The video-ad callbacks are empty, so the overlay below is built the same whether the ad
        // succeeds, fails or is cancelled.
        if (GameSpecial.ishaveZP) {
            MyADTools.showVideoAd(new ShowAdCallBack() {
                @Override
                public void success() {

                }

                @Override
                public void fail() {

                }

                @Override
                public void cancel() {

                }
            }, 0);
        }
        mengban = new MyImage(9);
        // A touchable mask becomes the hit target for touches, so actors behind the overlay don't
        // receive them while paused.
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.3f)));

        final Group group = new Group();
        // Scaling about (640, 360), the point the panel pieces are laid out around, makes the
        // pop-in grow from the panel's center.
        group.setOrigin(640, 360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        MyImage base = new MyImage(626, 640, 360, 4);
        MyImgButton out = new MyImgButton(657, 640, 280, "out", 4);
        out.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Everything is set running again before toSettlement, so settlement starts with
                // the game no longer paused.
                MyUItools.setALLRun();
                if (GMain.payInter.isAD()) {
                    GMain.payInter.clearBanner();
                }
                toSettlement();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touchDown must return true for scene2d to deliver the matching touchUp to this
                // listener.
                GSound.playSound(61);
                return true;
            }
        });
        MyImgButton goon = new MyImgButton(658, 640, 410, "goon", 4);
        goon.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removing the panel and buttons keeps them from being pressed again during the
                // countdown, which sits in the same already scaled-up group.
                group.clearChildren();
                if (GMain.payInter.isAD()) {  //关闭广告
                    if (!GameSpecial.kbz1) {
                        GMain.payInter.clearBanner();
                    }
                }
                //更换倒计时
                Countdown countdown = new Countdown(16);
                countdown.setPosition(640, 360);
                group.addActor(countdown);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        addActor(mengban);
        group.addActor(base);
        group.addActor(out);
        group.addActor(goon);
        addActor(group);
    }

    public void toGoon() {
        // remove() detaches the overlay and clear() drops its children, actions and listeners;
        // only then is the game resumed.
        remove();
        clear();
        MyUItools.setALLRun();
    }

    public abstract void toSettlement();


    class Countdown extends SpineActor {
        /**
         * isComplete is cleared when a track starts and set when it completes or ends, so act can
         * tell when the single play is over.
         */
        AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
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
        boolean isComplete;
        private String animationName = "";

        public Countdown(int id) {
            super(id);
            addStateListener(animationListener);
            // The animation plays once without looping, so the complete event fires after one run.
            changeAnimation(State.animation.toString(), false);
            setDefaultMix(0f);
        }

        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            this.animationName = animationName;
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // This is checked every frame; toGoon removes the whole pause group, so this actor
            // stops being updated right after.
            if (animationName.equals(State.animation.toString()) && isComplete) {
                toGoon();
            }
        }
    }

}
