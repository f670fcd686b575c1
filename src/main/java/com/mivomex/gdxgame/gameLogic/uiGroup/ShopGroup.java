/*
 * Builds the shop screen as a scene2d group. A vertically dragged content group holds four paid
 * boxes, an ad or free box, three payment packs, three diamond-to-gold exchanges, and an extra
 * panel shown only while rolePurchased[4] is false. Gold and diamond counters and a close button
 * stay fixed on top. Tap handlers read and change MyData.gameData directly, report analytics, and
 * pass box opening, the role screen and leaving to abstract hooks a subclass supplies. Results
 * that arrive outside a handler, a payment flagged in GMessage.isBuyIDSuccess or a watched ad
 * flagged in isAddAdReward, are polled in act, and the layout is fixed by the flags read when the
 * constructor runs.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

/**
 * Subclasses must supply toOpenBox, toJueSe and toLastScreen. init runs from the constructor, so
 * an override of initMain would run before subclass fields are initialised.
 */
public abstract class ShopGroup extends GGroupEx {

    /**
     * Set by the video ad success callback and consumed in act, which clears it before calling
     * addShopAdReward, so each set grants the reward once.
     */
    public boolean isAddAdReward;
    /**
     * Daily cap shared by the four box purchase handlers on bx2 to bx5; the ad box does not check
     * it, and the count label writes 30 as literal text.
     */
    public final int boxMaxTimes = 30;
    /**
     * Container inside the scrolling group that refreshSCFB refills; it is added after every pack,
     * so its images draw over them.
     */
    private GGroupEx scfb;

    public ShopGroup() {
        init();
    }

    /**
     * Clears then re-adds, so repeated calls from act after each payment never stack duplicates.
     * One image is added for each isScfb1/2/3 flag still false, at x 257, 640 and 1022, the same
     * columns as diam1, diam2 and diam3, so each image overlays one pack. With messOrAd set the
     * container stays empty, as those packs are not added either. Needs scfb, which initMain
     * creates.
     */
    public void refreshSCFB() {
        scfb.clearChildren();
        if (!GameSpecial.messOrAd) {
            if (!MyData.gameData.isScfb1()) {
                MyImage scfb1 = new MyImage(285, 257, 1520, 4);
                scfb.addActor(scfb1);
            }
            if (!MyData.gameData.isScfb2()) {
                MyImage scfb2 = new MyImage(285, 640, 1520, 4);
                scfb.addActor(scfb2);
            }
            if (!MyData.gameData.isScfb3()) {
                MyImage scfb3 = new MyImage(285, 1022, 1520, 4);
                scfb.addActor(scfb3);
            }
        }
    }

    private void init() {
        // Clears any payment result left from an earlier visit, so act does not play the success
        // effect on the first frame.
        GMessage.isBuyIDSuccess = -1;
        MyImage base = new MyImage(2);
        MyImage goldbase = new MyImage(305, 20, 16, 0);
        // Re-reads gold every frame through runNum, so changes made by handlers or other screens
        // show without an explicit refresh; the value is cast to int.
        GNumSprite goldnum = new GNumSprite(315,(int) MyData.gameData.getGold(), -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getGold());
            }
        };
        goldnum.setName("goldnum");

        goldnum.setPosition(170, 50);
        MyImage diambase = new MyImage(306, 20, 92, 0);
        // Same per-frame polling as goldnum, for diamonds.
        GNumSprite diamnum = new GNumSprite(315,(int) MyData.gameData.getDiamond(), -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getDiamond());
            }
        };
        diambase.setName("diamnum");
        diamnum.setPosition(170, 122);

        // Sound plays on press and leaving happens on release through toLastScreen; returning true
        // from touchDown is what makes scene2d deliver the touchUp.
        MyImgButton cancel = new MyImgButton(598, 1225, 60, "x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toLastScreen();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
        // Add order is draw order: background first, then the scrolling content, then the counters
        // and close button, so they stay above it and do not scroll.
        addActor(base);
        initMain();
        addActor(goldbase);
        addActor(goldnum);
        addActor(diambase);
        addActor(diamnum);
        addActor(cancel);
    }

    /**
     * One cycle scales to the given factor over 0.5 s and back to 1 over 0.5 s, repeated forever,
     * so 1.2 gives a one-second pulse between 100% and 120%. Scaling is about the actor's origin,
     * so callers set the origin to the centre first.
     */
    public Action standOut(float scale) {
        SequenceAction action = Actions.sequence();
        action.addAction(Actions.scaleTo(scale, scale, 0.5f));
        action.addAction(Actions.scaleTo(1f, 1f, 0.5f));
        return Actions.repeat(RepeatAction.FOREVER, action);
    }

    /**
     * Everything scrollable goes into groupEx; two offsets shift the lower sections so the layout
     * stays contiguous when a section is left out or added.
     */
    public void initMain() {
        GGroupEx groupEx = new GGroupEx();
        float offADdiam = 0;


        // With messOrAd set the diamond pack section is not added, so the sections below it move
        // up by 720: the gold title goes from y 2000 to 1280.
        if (GameSpecial.messOrAd) {
            offADdiam = -720;
        }

        float offJFY = 0;

        GGroupEx jf = null;
        // The panel is placed at y 1900, or 1180 with messOrAd, and the gold section moves down by
        // 650 to make room for it.
        if (!MyData.gameData.getRolePurchased()[4]) {
            offJFY = 650;
            jf = new ShopThlbEx() {
                @Override
                public void toJueSe() {
                    JueSeGroup.groupParentOffX = -3120;
                    ShopGroup.this.toJueSe();
                }
            };
            jf.setPosition(0, 1900f + offADdiam);
        }
        // The drag range follows both offsets: 2880 + offJFY - 300 + offADdiam gives 2580 with
        // neither, 3230 with the panel, 1860 with messOrAd only and 2510 with both.
        groupEx.addListener(MyUItools.getMoveListener(groupEx, 2880 + offJFY - 300 + offADdiam, 640 + 80, 15, false));


        // Invisible full-width actor giving blank space inside groupEx a hit area, so drags that
        // start between items still reach the move listener; its height includes offJFY but not
        // offADdiam.
        Actor actor = new Actor();
        actor.setBounds(0, 0, 1280, 2880 + offJFY);

        //宝箱
        MyImage title = new MyImage(599, 640, 80, 4);

        //每日限抽
        Label xianci = new Label("每日限抽(" + MyData.gameData.getBoxTimes() + "/30)次", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
        // The label text is built once, so it shows the box count at the time the shop is built;
        // purchases made while the shop is open do not change it.
        xianci.setFontScale(0.7F);
        xianci.setPosition(880, 100);

        //免费宝箱
        final GGroupEx bx1 = getBXAD(257, 175 + 200, 613,  0);

        //普通宝箱
        final GGroupEx bx2 = getBX(640, 175 + 200, 614,  604, 20000);
        // Handlers attach to the child named bx2, the buy button that getBX places below each
        // image.
        bx2.findActor("bx2").addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // isDragged skips the purchase when the release ends a scroll drag; every buy
                // handler here checks it.
                if (!MyUItools.isDragged) {
                    // Funds are checked before the daily limit.
                    if (MyData.gameData.getGold() < 20000) {
                        MyADTools.lockOfDG("金币不足！");
                    } else if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                    } else {
                        // Example: with 25000 gold and 29 boxes used today, this leaves 5000 gold
                        // and 30 boxes, and the next tap stops at the daily limit. Both changes
                        // are made before toOpenBox hands off to the subclass.
                        MyData.gameData.addGold(-20000);
                        MyData.gameData.addBoxTimes();
                        toOpenBox(OpenBoxGroup.BoxType.lv1,1);
                        // The reported amount is a random value from 1 to 10 passed only to
                        // tkInterface; gameData is not changed by it here.
                        GMain.tkInterface.onReward("商城普通宝箱得钻石", GTools.getRandom(1,10));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv1, "商城普通宝箱");
                        MyUItools.Td_spendGold("商城普通宝箱", 20000);
                        Task.save(Task.task.box, 1);
                    }
                }

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

        });

        //稀有宝藏
        GGroupEx bx3 = getBX(1022, 175 + 200, 615, 605, 100);

        bx3.findActor("bx2").addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    // The diamond check is skipped while the first rare box is unclaimed, so that
                    // box can be opened with fewer than 100 diamonds; the daily limit still
                    // applies.
                    if (MyData.gameData.getDiamond() < 100 && MyData.gameData.isGetFirstBox()) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                    } else {
                        // Crediting 100 before the shared 100 deduction below makes the first box
                        // cost nothing: with 0 diamonds the balance goes to 100 and back to 0. It
                        // also marks the shop tutorial step done and sets the static
                        // OpenBoxGroup2.buyFirstBox flag.
                        if (!MyData.gameData.isGetFirstBox()) {
                            OpenBoxGroup2.buyFirstBox = true;
                            MyData.teach.setShop(true);
                            MyData.gameData.addDiam(100);
                        }
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-100);
                        toOpenBox(OpenBoxGroup.BoxType.lv2, 1);
                        GMain.tkInterface.onReward("商城稀有宝箱得钻石", GTools.getRandom(5,15));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv2, "商城稀有宝箱");
                        // The purchase report records 100 diamonds even for the free first box.
                        GMain.tkInterface.onPurchase("稀有宝箱-100钻石", 1, 100);
                        Task.save(Task.task.box, 1);
                    }
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

        });

        //珍贵宝箱
        GGroupEx bx4 = getBX(447, 175 + 675, 616, 605, 200);

        // Same pattern as the rare box at 200 diamonds, with no free first case; image 616 makes
        // getBX attach particle effect 10 to this box.
        bx4.findActor("bx2").addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getDiamond() < 200) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                    } else {
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-200);
                        toOpenBox(OpenBoxGroup.BoxType.lv3, 1);
                        GMain.tkInterface.onReward("商城珍贵宝箱得钻石", GTools.getRandom(15,30));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv3, "商城珍贵宝箱");
                        GMain.tkInterface.onPurchase("珍贵宝箱-200钻石", 1, 200);
                        Task.save(Task.task.box, 1);
                    }
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);

                return true;
            }

        });

        //传奇宝箱
        GGroupEx bx5 = getBX(827, 175 + 675, 617, 605, 500);

        // Same pattern at 500 diamonds; image 617 makes getBX attach particle effect 11.
        bx5.findActor("bx2").addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getDiamond() < 500) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                    } else {
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-500);
                        toOpenBox(OpenBoxGroup.BoxType.lv4, 1);
                        GMain.tkInterface.onReward("商城传奇宝箱得钻石", GTools.getRandom(25,50));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv4, "商城传奇宝箱");
                        GMain.tkInterface.onPurchase("传奇宝箱-500钻石", 1, 500);
                        Task.save(Task.task.box, 1);
                    }
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);

                return true;
            }

        });


        MyImage title2 = new MyImage(601, 640, 1335 - 80, 4);

        GGroupEx diam1;
        if (GameSpecial.messOrAd) {
            diam1 = new ShopMessADBox(257, 1680 - 80, 612,0);
        } else {
            // The number drawn is 2, matching the price in the confirmation text. Index 0 passed
            // to GMessage.send selects this pack, and the result is read from
            // GMessage.isBuyIDSuccess in act, not here.
            diam1 = getBX(257, 1680 - 80, 612, 606, 2);
            diam1.findActor("bx2").addListener(new InputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyUItools.isDragged) {
                        GSound.playSound(31);
                        // A nonzero getAB sends the request at once; zero shows a secondConfig
                        // confirmation first and sends only from its yes.
                        if (GMain.payInter.getAB() != 0) {
                            GMessage.send(0);
                        } else {
                            GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费2元购买20钻石？") {
                                @Override
                                public void yes() {
                                    GMessage.send(0);
                                }
                            });
                        }
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }

            });
        }

        GGroupEx diam2;
        if (GameSpecial.messOrAd) {
            diam2 = new ShopMessADBox(640, 1680 - 80, 611,1);
        } else {
            // Same flow as diam1 with pack index 1 and price 5.
            diam2 = getBX(640, 1680 - 80, 611, 606, 5);
            diam2.findActor("bx2").addListener(new InputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyUItools.isDragged) {
                        GSound.playSound(31);
                        if (GMain.payInter.getAB() != 0) {
                            GMessage.send(1);
                        } else {
                            GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费5元购买60钻石？") {
                                @Override
                                public void yes() {
                                    GMessage.send(1);
                                }
                            });
                        }
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }

            });
        }
        GGroupEx diam3;
        if (GameSpecial.messOrAd) {
            diam3 = new ShopMessADBox(1022, 1680 - 80, 610,2);
        } else {
            // Same flow as diam1 with pack index 2 and price 20.
            diam3 = getBX(1022, 1680 - 80, 610, 606, 20);
            diam3.findActor("bx2").addListener(new InputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyUItools.isDragged) {
                        GSound.playSound(31);
                        if (GMain.payInter.getAB() != 0) {
                            GMessage.send(2);
                        } else {
                            GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费20元购买300钻石？") {
                                @Override
                                public void yes() {
                                    GMessage.send(2);
                                }
                            });
                        }
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }

            });
        }


        // Gold section title at 2000 before offsets: 2650 with the extra panel, 1280 with messOrAd
        // and no panel.
        MyImage title3 = new MyImage(600, 640, 2000 + offJFY + offADdiam, 4);


        // Diamond-to-gold exchanges have no daily limit. Rates rise with size: 60 for 5000 is
        // about 83 gold per diamond, 240 for 24000 is 100 and 500 for 55000 is 110.
        GGroupEx gold1 = getBX(257, 2300 + offJFY + offADdiam, 607, 605, 60);
        gold1.findActor("bx2").addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getDiamond() < 60) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else {
                        MyData.gameData.addDiam(-60);
                        MyHit.hint("获得金币5000！", Color.WHITE, 75);
                        GMain.tkInterface.onPurchase("5000金币-60钻石", 1, 60);
                        GSound.playSound(31);
                        MyData.gameData.addGold(5000);
                        MyUItools.Td_getGold("5000金币-60钻石", 5000);
                        // The effect is created on the shop group itself at 640,360, so it stays
                        // in place while the content scrolls.
                        MyParticleTools.getUIp(13).create(640,360,ShopGroup.this);
                    }

                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });


        GGroupEx gold2 = getBX(640, 2300 + offJFY + offADdiam, 608, 605, 240);
        gold2.findActor("bx2").addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getDiamond() < 240) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else {
                        MyData.gameData.addDiam(-240);

                        MyHit.hint("获得金币24000！", Color.WHITE, 75);
                        GSound.playSound(31);
                        MyData.gameData.addGold(24000);
                        GMain.tkInterface.onPurchase("24000金币-240钻石", 1, 240);
                        MyUItools.Td_getGold("24000金币-240钻石", 24000);
                        MyParticleTools.getUIp(13).create(640,360,ShopGroup.this);
                    }
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });


        GGroupEx gold3 = getBX(1022, 2300 + offJFY + offADdiam, 609, 605, 500);
        gold3.findActor("bx2").addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getDiamond() < 500) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else {
                        MyData.gameData.addDiam(-500);

                        MyHit.hint("获得金币55000！", Color.WHITE, 75);
                        GSound.playSound(31);
                        MyData.gameData.addGold(55000);
                        GMain.tkInterface.onPurchase("55000金币-500钻石", 1, 500);
                        MyUItools.Td_getGold("55000金币-500钻石", 55000);
                        MyParticleTools.getUIp(13).create(640,360,ShopGroup.this);
                    }
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });


        // Child order is draw order: the hit-area actor first so every item sits above it, and
        // scfb last so its overlays cover the packs.
        groupEx.addActor(actor);
        groupEx.addActor(title);
        groupEx.addActor(xianci);
        groupEx.addActor(bx1);
        groupEx.addActor(bx2);
        groupEx.addActor(bx3);
        groupEx.addActor(bx4);
        groupEx.addActor(bx5);

        if (!GameSpecial.messOrAd) {
            groupEx.addActor(title2);
            groupEx.addActor(diam1);
            groupEx.addActor(diam2);
            groupEx.addActor(diam3);
        }

        groupEx.addActor(title3);

        if (jf != null) {
            groupEx.addActor(jf);
        }

        groupEx.addActor(gold1);
        groupEx.addActor(gold2);
        groupEx.addActor(gold3);

        // Created here, after all items, so its overlays move with the packs; refreshSCFB needs it
        // to exist.
        scfb = new GGroupEx();
        groupEx.addActor(scfb);


        addActor(groupEx);
        refreshSCFB();

        // Tutorial order: first the box step, then pointing at the close button (same position and
        // size as cancel), then a pulse on the rare box's buy button while its free first box is
        // still unclaimed.
        if (!MyData.teach.isShop()) {
            // The analytics begin and completion for this tutorial step are both sent when the
            // shop is built.
            MyData.teach.teach(620,1022,575,0);
            GMain.tkInterface.onBegin("教学:新手引导4(宝箱)");
            GMain.tkInterface.onCompleted("教学:新手引导4(宝箱)");
        }else if (MyData.teach.isShop()&& !MyData.teach.isRoleUp()){
            MyData.teach.teach(598,1225,60,1);
        }else {
            // Once both tutorial steps are done, the rare box keeps pulsing each time the shop is
            // built until its free first box is claimed.
            if (!MyData.gameData.isGetFirstBox()) {

                teachBoxBuy(bx3);
            }
        }

    }


    /**
     * Saves MyData.teach through GRecord.writeRecord(1, ...) before starting the pulse. Expects a
     * group from getBX built with num above zero; otherwise num is not added and findActor returns
     * null. Both origins use the button's width and height.
     */
    public void teachBoxBuy(GGroupEx gGroupEx){
        GRecord.writeRecord(1,MyData.teach);
        Actor actor2 = gGroupEx.findActor("bx2");
        Actor actor3 = gGroupEx.findActor("num");

        actor2.setOrigin(actor2.getWidth() / 2, actor2.getHeight() / 2);
        actor3.setOrigin(actor2.getWidth() / 2, actor2.getHeight() / 2);
        actor2.addAction(standOut(1.2f));
        actor3.addAction(standOut(1.2f));

    }

    /**
     * Polls two flags set outside this frame's handlers; each is reset before its work, so the
     * effect and the reward happen once per set.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        // Any value other than -1 means a payment result arrived; the value itself is not used
        // here. refreshSCFB then rebuilds the overlays against the current isScfb flags.
        if (GMessage.isBuyIDSuccess != -1) {
            GMessage.isBuyIDSuccess = -1;
            MyParticleTools.getUIp(14).create(640,360,this);
            refreshSCFB();
        }

        if (isAddAdReward){
            isAddAdReward = false;
            // Granting the reward here keeps toOpenBox out of the ad callback and inside the
            // stage's act.
            addShopAdReward();
        }
    }

    /**
     * Builds one shop item: n1 is the image at (x,y), n2 the buy button 200 units further along y,
     * and num is drawn at x+16, y+193 only when above zero. Children are named bx1, bx2 and num
     * for findActor lookups; a particle effect goes into its own GEffectGroup only for images 616
     * and 617.
     */
    public GGroupEx getBX(float x, float y, int n1, int n2, int num) {
        GGroupEx bx = new GGroupEx();
        GEffectGroup group = new GEffectGroup();
        if (n1 == 616){
            MyParticleTools.getUIp(10).create(x,y,group);
        }
        if (n1 == 617) {
            MyParticleTools.getUIp(11).create(x,y,group);
        }
        MyImgButton bx1 = new MyImgButton(n1, x, y, "bx1", 4);

        MyImgButton bx2 = new MyImgButton(n2, x, y + 200, "bx2", 4);

        GNumSprite numSprite = new GNumSprite(561, "" + num, ".", 0, 4);
        numSprite.setName("num");
        numSprite.setPosition(16 + x, 193 + y);

        bx.addActor(bx1);
        bx.addActor(group);
        bx.addActor(bx2);
        if (num > 0){
            bx.addActor(numSprite);
        }

        return bx;
    }

    /**
     * The state shown is fixed when the group is built: a countdown while MyData.shopADTimes is
     * above zero, otherwise the button. The countdown reaching zero does not swap in the button.
     */
    public GGroupEx getBXAD(float x, float y, int n1, int num) {
        GGroupEx bx = new GGroupEx();
        GEffectGroup group = new GEffectGroup();

        MyImgButton bx1 = new MyImgButton(n1, x, y, "", 4);

        bx.addActor(bx1);
        bx.addActor(group);

        GNumSprite numSprite = new GNumSprite(603, "0", ":", 0, 4) {
            // Local copy of the cooldown, counted down to zero by frame time for display only.
            double t = MyData.shopADTimes;

            @Override
            public void act(float delta) {
                super.act(delta);

                // Clamped at 0 so the display stops at 00:00:00 instead of going negative.
                t = Math.max(0, t - GStage.getDelta());
                setNum(secondToTime((long) t));
            }
        };
        numSprite.setPosition(250, 550);

        int buttonIndex;
        // Button image 205 or 619, chosen by the same isNoAandBestirAd test that picks the ad path
        // or the free path below.
        if (MyADTools.isNoAandBestirAd()) {
            buttonIndex = 205;
        } else {
            buttonIndex = 619;
        }
        MyImgButton bx2 = new MyImgButton(buttonIndex, x, y + 200, "bx1", 4);

        if (MyData.shopADTimes > 0) {
            bx.addActor(numSprite);
        } else {
            bx.addActor(bx2);
            bx2.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyUItools.isDragged) {
                        // On success the callback only sets isAddAdReward, and act grants the
                        // reward. fail does nothing, so the button stays usable, and cancel shows
                        // a hint.
                        if (MyADTools.isNoAandBestirAd()) {
                            MyUItools.TD_GuangGao("点击商城广告");
                            MyADTools.showVideoAd(new ShowAdCallBack() {
                                @Override
                                public void success() {
                                    GMain.tkInterface.onReward("商城看广告箱子得钻石：", GTools.getRandom(1, 10));
                                    MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "商城广告宝箱");
                                    isAddAdReward= true;

                                }

                                @Override
                                public void fail() {
                                }

                                @Override
                                public void cancel() {
                                    MyADTools.hintADCancel();
                                }
                            }, 1);
                        } else {
                            //无广告版
                            GMain.tkInterface.onReward("商城无广告免费箱子得钻石：", GTools.getRandom(1, 4));
                            MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "商城广告宝箱");
                            // Without ads the reward is granted at once and starts the same
                            // cooldown.
                            addShopAdReward();
                        }
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }
            });
        }

        return bx;
    }

    /**
     * Opens the free box and counts it for the box task. It then sets the cooldown to 3600 seconds
     * both in MyData and in gameData and saves gameData. The daily box limit is neither checked
     * nor increased.
     */
    public void addShopAdReward() {
        toOpenBox(OpenBoxGroup.BoxType.lv0, 1);
        Task.save(Task.task.box, 1);

        MyData.shopADTimes = 3600;
        MyData.gameData.setShopLastAdTime(3600);
        GRecord.writeRecord(0, MyData.gameData);
    }

    /**
     * Formats seconds as HH:MM:SS with two-digit padding: 3725 gives 01:02:05 and 3600 gives
     * 01:00:00. Hours are not wrapped, so 360000 gives 100:00:00.
     */
    private String secondToTime(long second) {
        String hourS, minuS, secS;
        long hour = second / 3600;
        long minu = (second % 3600) / 60;
        second = (second % 3600) % 60;
        if (hour < 10) {
            hourS = "0" + hour;
        } else {
            hourS = "" + hour;
        }
        if (minu < 10) {
            minuS = "0" + minu;
        } else {
            minuS = "" + minu;
        }
        if (second < 10) {
            secS = "0" + second;
        } else {
            secS = "" + second;
        }
        return hourS + ":" + minuS + ":" + secS;
    }

    /**
     * Subclass hook for showing the opened box; every handler calls it after changing gameData.
     */
    public abstract void toOpenBox(OpenBoxGroup.BoxType type, int num);

    /**
     * Called from the extra panel after it sets JueSeGroup.groupParentOffX.
     */
    public abstract void toJueSe();

    /**
     * Called on release of the close button.
     */
    public abstract void toLastScreen();
}
