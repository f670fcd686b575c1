/*
 * Builds a pet selection screen: a horizontal carousel of four pet cards spaced 780 units apart
 * inside groupParent, with arrow buttons and one action button under the centred card. Dragging
 * moves groupParent directly and release snaps it to a page through getMoveX, while arrows and
 * side taps slide it through getMoveToX; each move rebuilds the action button and arrow visibility
 * for the target page. The action button, held in buttonEx, selects an owned pet or offers an
 * unlock route (video ads, a purchase message or the shop). Purchase results come back through the
 * static GMessage.isBuyIDSuccess, which act polls. Each PetExample card scales and darkens with
 * its distance from centre, and pet 1, until bought, shows a locked teaser that a turn button
 * flips into the normal preview.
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
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.util.ArrayList;

/**
 * Description 宠物界面
 */

public abstract class ChongWuGroup extends GGroupEx {
    /**
     * Shared by every instance, so the scroll position outlives this screen. A positive value (1)
     * means nothing is saved and the view opens on the selected pet. Zero or below is a saved
     * groupParent X: it is stored before toShop and reset to 1 when the screen is closed.
     */
    private static float groupParentOffX = 1;
    /**
     * Width of one carousel page. Page n sits at groupParent X = -780 * n, so valid X runs from 0
     * (pet 0) to -2340 (pet 3).
     */
    private final float OFFX = 780;
    private final int PETNUM = 4;
    /**
     * groupParent-local x at touch-down. It stays valid through a drag because each drag step
     * moves the group back under the finger.
     */
    private float mapX;
    /**
     * groupParent X at touch-down, used to tell a drag from a tap.
     */
    private float mapChoiceX;
    /**
     * Change in x from the latest drag event. getMoveX reads only its sign.
     */
    private float mapOX;
    /**
     * Set once the group has moved more than 15 units since touch-down, and cleared on release.
     * The buy, shop and teaser touchUp handlers ignore taps while it is set.
     */
    private boolean isDragged;

    private GGroupEx groupParent;
    private GGroupEx buttonEx;
    private MyImgButton left, right;

    public abstract void toShop();

    public abstract void toLastScreen();

    /**
     * Indexed by pet id. initExample fills it in order 0 to 3.
     */
    ArrayList<PetExample> petlist = new ArrayList<>();

    public ChongWuGroup() {
        // Clears the shared flag so that a value left from before this screen opened does not
        // trigger a refresh in act.
        GMessage.isBuyIDSuccess = -1;
        init();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Polled each frame. Only 5 (pet 1 obtained) is acted on; any other value is just cleared
        // back to -1.
        if (GMessage.isBuyIDSuccess != -1) {
            if (GMessage.isBuyIDSuccess == 5) {
                GMessage.isBuyIDSuccess = -1;
                int id = 1;
                // Rebuilds the action button and card 1 so that the locked teaser is replaced by
                // the normal preview.
                refreshButton(id);
                petlist.get(id).refresh(id);
            } else {
                GMessage.isBuyIDSuccess = -1;
            }
        }
    }

    private void init() {
        //设置默认宠物为id=0
        int petID = Math.max(0, MyData.gameData.getPetSelectId());
        MyImage base = new MyImage(12);
        MyImgButton cancel = new MyImgButton(598, 1205, 60, "x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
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
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                return true;
            }
        });
        addActor(base);
        addActor(cancel);
        initExample();
        addActor(left);
        addActor(right);

        // Needs groupParent, so it must come after initExample.
        setExaX(petID);
        // Reads the position back from the shared field, so a saved scroll wins over the selected
        // pet. For example, a saved X of -1500 gives rint(1.923) = 2, the same page setExaX
        // snapped to.
        petID = (int) Math.rint(-groupParentOffX / OFFX);
        setButtonLR(petID);

        // Created last so it draws above the cards and arrows. It must exist before refreshButton,
        // which clears it.
        buttonEx = new GGroupEx();
        addActor(buttonEx);
        //设置默认宠物
        refreshButton(petID);
    }

    //获得第几个
    public int getpetID(float s) {
        // Expects a page-aligned X, as produced by getMoveX or getMoveToX. For example, -1560 /
        // 780 gives page 2.
        return (int) Math.abs(s / OFFX);
    }

    private void refreshButton(final int id) {
        // Holds exactly one button for the shown pet (plus a counter sprite on ad routes), so it
        // is cleared before each rebuild.
        buttonEx.clearChildren();
        if (MyData.gameData.getPetSelectId() == id) {
            // Already selected: an image button with no listener.
            MyImgButton yixuan = new MyImgButton(123, 640, 625, "yixuan", 4);
            buttonEx.addActor(yixuan);
        } else if (MyData.gameData.getPetPurchased()[id]) {
            MyImgButton choice = new MyImgButton(85, 640, 625, "choice", 4);
            choice.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Hides the highlight frame on the previously selected card. It is skipped
                    // when nothing was selected yet (-1).
                    if (MyData.gameData.getPetSelectId() != -1)
                        petlist.get(MyData.gameData.getPetSelectId()).setBaseK(false);
                    MyData.gameData.setPetSelectId(id);
                    petlist.get(id).setBaseK(true);
                    // Runs after setPetSelectId, so the rebuild now takes the first branch and
                    // shows the selected state.
                    refreshButton(id);
                    // The card itself sits at X 0 and its children are offset by 780 * id, so this
                    // origin is the card's visual centre and the pulse scales around it.
                    petlist.get(id).setOrigin(640 + OFFX * id, 360);
                    petlist.get(id).addAction(scaleAction());
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }
            });
            buttonEx.addActor(choice);
        } else {
            // Unowned pets choose an unlock route by id: pet 1 uses ads or a purchase message
            // depending on GameSpecial.messOrAd, pet 2 uses ads when MyADTools allows it, and the
            // rest use the shop.
            if (id == 1) {
                if (GameSpecial.messOrAd) {
                    refreshMessADButton(id);
                } else {
                    refreshMessButton(id);
                }
            } else if (id == 2) {
                if (MyADTools.isNoAandBestirAd()) {
                    refreshAdJYQButton();
                } else {
                    refreshToshopButton();
                }
            } else {
                refreshToshopButton();
            }
        }
    }

    public void refreshMessADButton(final int id) {
        MyImgButton buy;
        GNumSprite cost = null;
        // Six watched ads unlock pet 1. Below that, a different image is shown together with an
        // "n/6" progress counter.
        if (MyData.gameData.getPp_xiaoli() >= 6) {
            buy = new MyImgButton(203, 640, 625, "", 4);
        } else {
            buy = new MyImgButton(185, 640, 625, "", 4);
            cost = new GNumSprite(186, MyData.gameData.getPp_xiaoli() + "/6", "/", 0, 4);
            cost.setPosition(640, 635);
        }

        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Until the count reaches 6, each tap plays a video ad. On success the count goes
                // up and the button is rebuilt, so the counter text and image update.
                if (MyData.gameData.getPp_xiaoli() < 6) {
                    MyADTools.showVideoAd(new ShowAdCallBack() {
                        @Override
                        public void success() {
                            MyData.gameData.addPp_xiaoli();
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
                    // Marks pet 1 owned and saves record slot 0. Setting the flag to 5 lets the
                    // next act call refresh pet 1's button and card.
                    MyData.gameData.getPetPurchased()[1] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                    MyHit.hint("恭喜获得小狸", Color.WHITE, 75);
                    GMessage.isBuyIDSuccess = 5;
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });
        buttonEx.addActor(buy);
        if (cost != null) {
            buttonEx.addActor(cost);
        }
    }

    public void refreshMessButton(final int id) {
        MyImgButton buy = new MyImgButton(296, 640, 625, "buy", 4);
        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragged) {
                    // When getAB returns 0, a confirmation dialog on the top UI layer must be
                    // accepted before message 5 is sent. Otherwise it is sent at once.
                    if (GMain.payInter.getAB() == 0) {
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费10元购买小狸？") {
                            @Override
                            public void yes() {
                                GMessage.send(5);
                            }
                        });
                    } else {
                        GMessage.send(5);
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
                    // Stores the current X, possibly mid-slide, so setExaX can snap back to that
                    // page after the shop returns.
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

    public void refreshAdJYQButton() {
        MyImgButton ad = new MyImgButton(161, 640, 625, "", 4);
        // Progress toward the three ads that unlock pet 2, kept in adRecord (record slot 4) rather
        // than gameData.
        final GNumSprite num = new GNumSprite(562, MyData.adRecord.getAdJiuYuanQiu() + "/3", "/", -2, 4);
        num.setPosition(640 + 16, 638);

        ad.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyADTools.showVideoAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        MyData.adRecord.setAdJiuYuanQiu(MyData.adRecord.getAdJiuYuanQiu() + 1);
                        GRecord.writeRecord(4, MyData.adRecord);
                        // The third successful ad marks pet 2 owned and saves gameData.
                        if (MyData.adRecord.getAdJiuYuanQiu() >= 3) {
                            MyData.gameData.getPetPurchased()[2] = true;
                            GRecord.writeRecord(0, MyData.gameData);
                            MyHit.hint("获得救援球！", Color.WHITE, 75);
                        }
                        num.setNum(MyData.adRecord.getAdJiuYuanQiu() + "/3");
                        // Rebuilds the action button for pet 2. Once owned, this shows the choice
                        // button; before that, it shows a fresh ad button with the new count.
                        refreshButton(2);
                        if (MyData.gameData.getPetPurchased()[2]) {
                            petlist.get(2).setOrigin(640 + OFFX * 2, 360);
                            petlist.get(2).addAction(scaleAction());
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

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        buttonEx.addActor(ad);
        buttonEx.addActor(num);
    }

    public Action scaleAction() {
        // A quick press-and-release pulse: shrink to 0.9 in 0.1 s, then swing back to 1 in 0.3 s.
        Action action1 = Actions.scaleTo(0.9f, 0.9f, 0.1f, Interpolation.sineIn);
        Action action2 = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut);
        return Actions.sequence(action1, action2);
    }

    public void setExaX(int petID) {
        // With no saved position, it jumps to the pet's page and writes that X into the shared
        // field. With a saved position, it rounds to the nearest page; for example, -1000 gives
        // rint(-1.28) = -1, so X becomes -780.
        if (groupParentOffX > 0) {
            groupParent.setX(petID * -OFFX);
            groupParentOffX = petID * -OFFX;
        } else {
            groupParent.setX((int) Math.rint(groupParentOffX / OFFX) * OFFX);
        }
    }

    public void initExample() {
        groupParent = new GGroupEx();
        addActor(groupParent);
        Actor control = new Actor();
        // An invisible 12800 by 460 strip from y 110, so touches anywhere in the card band hit
        // groupParent, not only over images.
        control.setBounds(0, 110, PETNUM * 3200, 460);
        groupParent.addActor(control);
        for (int i = 0; i < PETNUM; i++) {
            PetExample example = new PetExample(i, OFFX * i);
            groupParent.addActor(example);
            petlist.add(example);
        }

        groupParent.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                mapX = x;
                mapChoiceX = groupParent.getX();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The 15-unit threshold means small jitters during a tap still count as a tap.
                if (groupParent.getX() - mapChoiceX > 15 || groupParent.getX() - mapChoiceX < -15) {
                    isDragged = true;
                }
                // x is in groupParent's own coordinates. Moving the group by mapOX puts the grab
                // point back under the finger, so mapX stays valid and each call adds only the new
                // movement. The sign of mapOX is the last drag direction, which getMoveX reads.
                mapOX = x - mapX;
                groupParent.setPosition(groupParent.getX() + mapOX, 0);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragged) {//如果为空则非点击，而是move！
                    // Only the preview card image carries a name ("ex" + i), so a tap is used to
                    // navigate only when it lands on one. Taps on the unnamed strip do nothing.
                    if (event.getTarget().getName() != null) {
                        addTouchMoveTo(event.getStageX());
                    }
                } else {
                    isDragged = false;
                    // Snaps to the page chosen by getMoveX and updates the button and arrows for
                    // that page at once, before the slide finishes.
                    Action action = Actions.moveTo(getMoveX(), 0, 0.2f, Interpolation.swingOut);
                    groupParent.addAction(action);
                    refreshButton(getpetID(getMoveX()));
                    setButtonLR(getpetID(getMoveX()));
                }
            }
        });
    }

    public void addTouchMoveTo(float x) {
        // Stage x thresholds near the screen edges, where neighbouring cards show. For example, a
        // tap at x 1200 slides to the next pet.
        if (x > 1100) {
            exampleRight();
        } else if (x < 180) {
            exampleLeft();
        }
    }

    public void exampleLeft() {
        // add = 1 raises X, which shows the previous pet. The button and arrows are set from the
        // target page, not the current X.
        Action action = Actions.moveTo(getMoveToX(1), 0, 0.3f, Interpolation.pow3Out);
        groupParent.addAction(action);
        refreshButton(getpetID(getMoveToX(1)));//修正按钮
        setButtonLR(getpetID(getMoveToX(1)));
    }

    public void setButtonLR(int nowpetID) {
        // Hides the arrow that would move past either end of the four pets.
        if (nowpetID == 0) {
            left.setVisible(false);
        } else {
            left.setVisible(true);
        }

        if (nowpetID == PETNUM - 1) {
            right.setVisible(false);
        } else {
            right.setVisible(true);
        }
    }

    public void exampleRight() {
        // add = -1 lowers X, which shows the next pet.
        Action action = Actions.moveTo(getMoveToX(-1), 0, 0.3f, Interpolation.pow3Out);
        groupParent.addAction(action);
        refreshButton(getpetID(getMoveToX(-1)));
        setButtonLR(getpetID(getMoveToX(-1)));
    }

    /**
     * Clamps to the ends first. In between, a drag needs only one fifth of a page (156 units) in
     * its last direction to change page. For example, at X -1000 (remainder 220): moving left
     * gives 220 > 156, so -1560; moving right gives 220 < 624, so -780.
     */
    public float getMoveX() {
        if (groupParent.getX() >= 0) {
            return 0;
        } else if (groupParent.getX() <= -OFFX * (PETNUM - 1)) {
            return -OFFX * (PETNUM - 1);
        } else {
            if (mapOX < 0) {
                if (Math.abs(groupParent.getX() % OFFX) > OFFX / 5.0) {
                    return -OFFX * ((int) Math.abs(groupParent.getX() / OFFX) + 1);
                } else {
                    return -OFFX * ((int) Math.abs(groupParent.getX() / OFFX));
                }
            } else {
                if (Math.abs(groupParent.getX() % OFFX) > OFFX / 5.0 * 4.0) {
                    return -OFFX * ((int) Math.abs(groupParent.getX() / OFFX) + 1);
                } else {
                    return -OFFX * ((int) Math.abs(groupParent.getX() / OFFX));
                }
            }
        }
    }

    /**
     * add = 1 targets the page to the left (X increases) and -1 the page to the right. The result
     * is clamped to [-2340, 0]. It rounds the current X to the nearest page first, so a tap during
     * a running slide still lands on a page.
     */
    public float getMoveToX(int add) {
        float toX;
        if (groupParent.getX() >= 0 && add == 1) {
            toX = 0;
        } else if (groupParent.getX() <= -OFFX * (PETNUM - 1) && add == -1) {
            toX = -OFFX * (PETNUM - 1);
        } else {
            // For example, mid-slide at X -800 with add -1: rint(-1.03) = -1, so the target is
            // -780 - 780 = -1560.
            toX = (int) Math.rint(groupParent.getX() / OFFX) * OFFX + add * OFFX;
        }

        if (toX < -OFFX * (PETNUM - 1)) {
            toX = -OFFX * (PETNUM - 1);
        }
        if (toX > 0) {
            toX = 0;
        }

        return toX;
    }

    /**
     * One carousel card. Its children are offset by OFFX * id while the card itself stays at 0, so
     * groupParent's X plus a child's X is the card's distance from the centred position.
     */
    class PetExample extends Group {
        /**
         * Highlight frame shown only on the selected pet's card. setBaseK toggles it.
         */
        private MyImage baseK;
        /*Pet*/
        private SpineActor pet;
        /**
         * Holds the normal preview of a pet.
         */
        private Group petExampleEx;
        /**
         * Holds the locked teaser used for pet 1 before it is bought.
         */
        private Group jFPetGroup;
        /**
         * Overlay added to the outer screen group, not to the card, so it stays fixed while the
         * carousel scrolls.
         */
        private Group jfPetTop;

        /**
         * True while the turn flip and the following scale-in run. It stops act from overwriting
         * those scale actions.
         */
        private boolean isAction;
        /**
         * Sets isComplete to false when a spine animation starts and true when it ends or
         * completes.
         */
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
        boolean isComplete;

        public PetExample(int id, float x) {
            init(id, x);
        }

        private void init(final int id, float x) {
            petExampleEx = new Group();
            addActor(petExampleEx);
            petExampleEx.setX(x);
            // Origins are local, so (640, 360) is the card's centre once the group is shifted by
            // x. Both halves flip and scale around it.
            petExampleEx.setOrigin(640, 360);

            jFPetGroup = new Group();
            addActor(jFPetGroup);
            jFPetGroup.setX(x);
            jFPetGroup.setOrigin(640, 360);
            refresh(id);
        }

        public void refresh(int i) {
            if (jFPetGroup != null) {
                jFPetGroup.clearChildren();
            }
            if (petExampleEx != null) {
                petExampleEx.clearChildren();
            }
            // Only pet 1 has a locked teaser. Pets 0, 2 and 3 always show the preview, owned or
            // not.
            if (i != 1 || MyData.gameData.getPetPurchased()[i]) {
                refreshPetGroup(i);
            } else {
                addJfGroup(i);
            }
        }

        public void setBaseK(boolean isV) {
            if (baseK != null) {
                baseK.setVisible(isV);
            }
        }

        /**
         * Image ids per pet, indexed by pet id. Each array has PETNUM entries.
         */
        private int[] petName = {128, 130, 129, 127};
        private int[] petHead = {113, 115, 114, 116};
        private int[] petSkill = {131, 133, 132, 134};

        //刷新宠物visible=false.默认无选择！！
        private void refreshPetGroup(final int i) {
            if (petExampleEx != null) {
                petExampleEx.clearChildren();
            }
            // The preview's overlay sits on the outer group, so it goes with the preview.
            if (jfPetTop != null) {
                jfPetTop.remove();
            }
            baseK = new MyImage(112, 640, 290, 4);
            if (MyData.gameData.getPetSelectId() != i) {
                baseK.setVisible(false);
            }
            MyImage base = new MyImage(124, 640, 296, 4);
            // The name lets groupParent's touchUp treat a tap on this image as navigation.
            base.setName("ex" + i);
            base.setTouchable(Touchable.enabled);
            MyImage petNameimg = new MyImage(petName[i], 960, 65, 2);
            MyImage head = new MyImage(petHead[i], 640 + 22, 230, 4);
            MyImage skill = new MyImage(petSkill[i], 640 - 13, 268, 0);
            pet = new SpineActor(MyUItools.petSpine_home[i]);
            pet.setPosition(640 - 180, 295);
            pet.setAnimation(0, State.move.toString(), true);
            pet.addStateListener(stateListener);
            pet.getAnimationState().setTimeScale(0.7f);
            pet.setDefaultMix(0);
            pet.setScale(2.3f);

            petExampleEx.addActor(base);
            petExampleEx.addActor(baseK);
            petExampleEx.addActor(petNameimg);
            petExampleEx.addActor(head);
            petExampleEx.addActor(skill);
            petExampleEx.addActor(pet);

            // Set by the turn button. The preview flips in from zero width, overshoots to 1.22,
            // settles at the distance-based scale, then gives a quick 0.2 pop before clearing
            // isAction.
            if (isAction) {
                Action onEnd = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isAction = false;
                        return true;
                    }
                });

                float abs = Math.abs(groupParent.getX() + petExampleEx.getX());
                // Same distance scale as act, so the flip ends where act takes over without a
                // jump.
                float scale = -0.00035f * Math.min(abs, 640) + 1f;
                petExampleEx.setScale(0, 1.2f);
                Action scale1 = Actions.scaleTo(1.22f, 1.22f, 0.18f);
                Action scale2 = Actions.scaleTo(scale, scale, 0.18f, Interpolation.swingOut);
                Action scale3 = Actions.scaleTo(scale + 0.2f, scale + 0.2f, 0.05f, Interpolation.sineIn);
                Action scale4 = Actions.scaleTo(scale, scale, 0.05f, Interpolation.sineOut);
                petExampleEx.addAction(Actions.sequence(scale1, scale2, scale3, scale4, onEnd));
            }
        }

        public void addJFTopbg() {
            jfPetTop = new Group();
            // The particle effect is visible only while the card is within 640 units of centre,
            // where the computed scale is above zero.
            GGroupEx particle = new GGroupEx() {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    float abs = Math.abs(groupParent.getX() + petExampleEx.getX());
                    float scale = (640 - Math.min(abs, 640)) / 640.0f;//0~1
                    if (scale == 0) {
                        setVisible(false);
                    } else {
                        setVisible(true);
                    }
                }
            };
            MyParticleTools.getUIp(3).create(640, 360, particle);
            MyImage left = new MyImage(11, 0, 0, 0) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    // Edge images fade with the card's distance from centre, following getJfAlpha.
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
            jfPetTop.addActor(particle);
            jfPetTop.addActor(left);
            jfPetTop.addActor(right);
            // During construction this is added right after groupParent, so it draws above the
            // cards but below the arrows and buttonEx.
            ChongWuGroup.this.addActor(jfPetTop);
        }

        public float getJfAlpha() {
            // Linear fade from 1 when centred to 0 at 640 or more units away. For example, 320
            // away gives 0.5.
            float abs = Math.abs(groupParent.getX() + petExampleEx.getX());
            return (640 - Math.min(abs, 640)) / 640.0f;//0~1
        }

        public void addJfGroup(final int i) {
            if (jFPetGroup != null) {
                jFPetGroup.clearChildren();
            }
            int bgIndex = 37;
            final MyImage base = new MyImage(34, 640, 316, 4);
            // This image has no name, so groupParent's tap navigation skips it. Its own touchUp
            // does side-tap navigation instead, unless a drag is in progress.
            base.setTouchable(Touchable.enabled);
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
            // Only the part of the scrolling background inside this rectangle is drawn.
            gClipGroup.setClip(348, 110, 588, 330);
            // two copies side by side, scrolled in a loop
            for (int j = 0; j < 2; j++) {
                final MyImage bg = new MyImage(bgIndex, 640, 302, 4);
                // The second copy starts one region width to the right, so the pair fills the clip
                // as they slide together.
                bg.setX(bg.getX() + (bg.getTextureRegion().getRegionWidth() * j));
                bg.addAction(getLoopAction(-bg.getWidth(), 1.2f));
                gClipGroup.addActor(bg);
            }

            SpineActor pet = new SpineActor(48);//创建
            pet.setPosition(530, 272);//设置位置
            pet.setAnimation(0, "skill", true);
            pet.setScale(1.5f);

            MyImage roleNameimg = new MyImage(petName[i], 840, 70, 4);

            MyImgButton turn = new MyImgButton(152, 640 + 247, 215, "turn", 4);
            turn.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Blocks act's distance scaling while the teaser squeezes and while the
                    // preview built in change flips in.
                    isAction = true;
                    Action scale1 = Actions.scaleTo(1.22f, 1.22f, 0.18f);
                    // Squeezes the teaser to zero width before the preview replaces it.
                    Action scale3 = Actions.scaleTo(0, 1.2f, 0.18f);
                    Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            // Runs after the squeeze. isAction is still true here, so
                            // refreshPetGroup plays the flip-in.
                            refreshPetGroup(i);
                            if (jFPetGroup != null) {
                                jFPetGroup.clearChildren();
                            }
                            return true;
                        }
                    });
                    jFPetGroup.addAction(Actions.sequence(scale1, scale3, change));
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }
            });
            jFPetGroup.addActor(gClipGroup);
            jFPetGroup.addActor(pet);
            jFPetGroup.addActor(base);
            jFPetGroup.addActor(roleNameimg);
            jFPetGroup.addActor(turn);
            addJFTopbg();
        }

        private Action getLoopAction(float offx, float time) {
            // Slides left by one width over the given time, then jumps back instantly. Repeating
            // forever makes the two copies scroll in a seamless loop.
            Action move = Actions.moveBy(offx, 0, time);
            Action reset = Actions.moveBy(-offx, 0, 0);
            return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(move, reset));
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            float abs = Math.abs(groupParent.getX() + petExampleEx.getX());
            // Scales from 1 at centre down to 0.776 at 640 or more units away. The same value
            // darkens the colour; for example, 390 away gives 0.8635 for both.
            float scale = -0.00035f * Math.min(abs, 640) + 1f;
            //宠物放大
            if (!isAction) {
                petExampleEx.setScale(scale);
                petExampleEx.setColor(scale, scale, scale, 1);
                jFPetGroup.setScale(scale);
                jFPetGroup.setColor(scale, scale, scale, 1);
            }
        }
    }
}
