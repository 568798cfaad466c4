/*
 * Runs the battle screen. onShow resets the shared skill flags and builds full-screen layers,
 * three animated skill buttons (fire support, fire fight, medikit), a grenade button and a pause
 * button. onUpdate then advances everything frame by frame: button slide-in and breathing, coin
 * counting, armor refill, bomb and bombard spawning, screen shake and the loss countdown. Almost
 * all state is static GameState data shared with other scenes, and the parity of
 * GameState.pauseCount is the pause flag that every handler checks. When the hide tween ends,
 * onActionEnd uses swingLength and firstTime to choose between a level restart, a purchase scene
 * and the win scene.
 */
package com.game.scene;

import com.belnelin.effect.BackgroundLayer;
import com.belnelin.effect.GameSceneLayer;
import com.belnelin.effect.LowHealthOverlay;
import com.belnelin.effect.LossBackground;
import com.belnelin.effect.RingAnimationLayer;
import com.belnelin.effect.SceneOverlay;
import com.belnelin.effect.SlidingHintLayer;
import com.game.model.logic.level.LevelTimeline;
import com.core.game.beach.ActionCodes;
import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.sdk.stats.GameStats;
import com.t3.animation.ColorTween;
import com.t3.animation.ComboAction;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.DebugLog;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.AnimatedSprite;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

import java.util.Random;

public class BattleScreen extends Scene {
	/**
	 * These flags are static, so they outlive any one scene instance; onShow resets them on every
	 * show.
	 */
	public static boolean gameStart;
	public static boolean canTouch;
	public static boolean skillOneUnlocked;
	public static boolean mineArmed;
	public static boolean skillTwoUnlocked;
	/**
	 * Breathing scales of the fireFight, firePower and medikit buttons. Each swings between about
	 * 0.9 and 1.1 while its button is highlighted in onUpdate and snaps back to 1 otherwise.
	 */
	public static float fight;
	public static float fireHelp;
	public static float mediKit;
	/**
	 * X pivots of the sliding buttons. Fire support and fire fight move right from 60 to just past
	 * 100; the medikit moves left from 750 to just below 710.
	 */
	public static float positionFight;
	public static float positionFire;
	public static float positionMedi;
	/**
	 * Frames counted while GameState.timerActive is set; coins advance on every fifth frame.
	 */
	int coinTick;
	/**
	 * Stays 0 until healthBar has been added as a child, so that happens at most once per show.
	 */
	int healthBarCount;
	AnimatedSprite fireFight;
	AnimatedSprite firePower;//火力支援
	LowHealthOverlay healthBar;
	SceneOverlay warningOverlay;
	ComboAction colorTweenW;
	LossBackground gameOver;
	/**
	 * Frames elapsed since the defence value reached zero; the scene hides when it reaches 200.
	 */
	int loseIndex;
	Random random;
	/**
	 * shakeStep walks the six shake phases in onUpdate, and shakeRounds counts completed cycles,
	 * stopping after two.
	 */
	int shakeRounds;
	ComboAction colorTweenB;
	GameSceneLayer middleAnimation;
	int shakeStep;
	int motorA;
	int motorB;
	/**
	 * The parity of each index picks the breathing direction for its button: even shrinks toward
	 * 0.9, odd grows toward 1.1.
	 */
	int colorIndex;
	int fightIndex;
	int mediIndex;
	SlidingHintLayer MiddleHint;
	/**
	 * Relative position of the scene, centred at 0.5. The shake nudges each value by 0.004 steps
	 * to about ±0.004 around the centre.
	 */
	float moveA;
	float moveB;
	RingAnimationLayer rotateHint;
	AnimatedSprite medikit;//按钮医疗箱
	BackgroundLayer background;

	public BattleScreen(String name){
		super(name);
	}


	@Override
	public void onShown() {
		GameStats.onEnter();
		DebugLog.error("Game  enter"+GameState.fireHelpCount);
		GameRegistry.settings.playMusic("soundGame");
		// With the current armor used up and more than one spare left, one spare refills the armor
		// to 1. onUpdate does the same refill whenever at least one spare remains.
		if (GameState.armorCount>1&&GameState.armorLength<=0){
			GameState.armorCount--;
			GameState.armorLength=1;
		}
		canTouch=false;
		// Stages 3 through 6 each make three identical spawn calls of kind 4 at the origin on
		// entry.
		if (GameState.stage==3||GameState.stage==4||GameState.stage==5||GameState.stage==6){
			GameState.particleSystem.spawn(4, 0.0f,0.0f,0.0f);
			GameState.particleSystem.spawn(4, 0.0f,0.0f,0.0f);
			GameState.particleSystem.spawn(4, 0.0f,0.0f,0.0f);
		}
	}



	@Override
	public void onActionEnd(int id) {
		// Only the end of the hide tween colorTweenW, registered in onShow, is handled; any other
		// action id does nothing.
		if(id==colorTweenW.getId()){
			// A defence value of zero or below means the level was lost. Everything is reset for a
			// retry, and the method returns before the win and purchase flow below.
			if(!(GameState.swingLength>0)) {
				gameOver.setHidden(false);

				GameState.isBoss=false;
				GameState.isBombarding=false;
				replaceScene("guanqia_0"); //重新开始游戏跳转界面
				//切换场景取消方块和敌人残留
				for(int index=0;index<GameState.scoreBoard.capacity;index++) {
					// Every occupied scoreBoard slot is nulled, whatever its contents.
					if(GameState.scoreBoard.units[index]!=null) {
						GameState.scoreBoard.units[index]=null;
					}
				}
				//防线值
				GameState.swingLength=3;
				LevelTimeline.stage=0;
				GameState.levelTimeMillis=0;
				return;
			}
			// The first completion marks the trial as played. It then sends unbought players to a
			// purchase scene and forces stage 2, while bought players report completion and see
			// the win scene, the same as any later win.
			if(GameState.firstTime){
				GameState.firstTime=false;
				//表示玩家打过试玩第一关游戏
				GameState.hadShiWan=true;
				LevelTimeline.stage=0;
				GameState.levelTimeMillis=0;
				// The buytongguan scene is shown only when the libaoBg image is loaded; otherwise
				// the game scene is replaced by buygame.
				if(GameState.hadBuyGame==false){
					if(GameRegistry.imageManager.getImage("libaoBg")!=null){
						GameRegistry.pageManager.getScene("buytongguan").setShown(true);
					}
					else
						GameRegistry.pageManager.getScene("game").replaceScene("buygame");
					GameState.stage=2;
				}
				else if(GameState.hadBuyGame==true) {
					GameStats.onComplete();
					GameRegistry.pageManager.getScene("winscene").setShown(true);
				}
			}
			else{
				GameStats.onComplete();
				GameRegistry.pageManager.getScene("winscene").setShown(true);
			}
			// The boss and bombarding flags are cleared after every non-loss branch; the loss path
			// clears them itself before returning.
			GameState.isBoss=false;
			GameState.isBombarding=false;
		}
	}

	@Override
	public void onDraw(Painter painter) {
	}

	@Override
	public boolean onTouchMove(int pointerId, float x, float y) {
		// Active only while unpaused. Each move clears every effectManager slot, then stores the
		// angle from the fixed point (400,580) to the touch, along with its position. The method
		// returns false whether paused or not.
		if(GameState.pauseCount%2==0) {
			for(int index=0;index<GameState.effectManager.capacity;index++) {
				if(GameState.effectManager.effects[index]!=null) {
					GameState.effectManager.effects[index]=null;
				}
			}
			GameState.touchAngle=MathUtils.angle(400, 580, x, y);
			GameState.touchX=x;
			GameState.touchY=y;
			GameState.isMoving=true;
		return false;}
		return false;
	}

	@Override
	public void onHiding() {
		// Clears the transient battle flags, and zeroes reserveCountA and reserveCountB so the
		// highlighted buttons slide back out on the next show.
		GameStats.onExit();
		DebugLog.error("Game exit"+GameState.fireHelpCount);
		GameRegistry.settings.stop("soundGame");
		GameState.isBombarding=false;
		GameState.isGameOver=false;
		GameState.isShielded=false;
		GameState.isBoss=false;
		GameState.reserveCountA=0;
		GameState.reserveCountB=0;
	}
	

	@Override
	public boolean onTouchDown(int pointerId, float x, float y) {
		// isMoving is cleared first, so a touch made while paused leaves it false; an unpaused
		// touch sets it true again below.
		GameState.isMoving=false;
		if(GameState.pauseCount%2==0) {
			GameState.touchAngle=MathUtils.angle(400, 580, x, y);
			GameState.touchX=x;
			GameState.touchY=y;
			GameState.isMoving=true;		}
		return false;
	}

	@Override
	public void onShow() {
		// Statics are reset here because they keep their values from any earlier battle.
		gameStart=false;
		mediKit=1;
		fight=1;
		fireHelp=1;
		mineArmed=false;
		skillOneUnlocked=false;
		skillTwoUnlocked=false;

		random = new Random();

		loseIndex = 0;

		//初始化颜色变换
		colorTweenB = GameRegistry.actionPool.createAction(true);
		// colorTweenB runs when the scene is shown. colorTweenW runs when it is hidden, and its
		// end is what onActionEnd reacts to. Both tween over a duration of 1000.
		colorTweenB.addAction(ColorTween.create(new Color(-16777216), new Color(-1), 1000, 0));
		setShowActionId(colorTweenB.getId());
		colorTweenW = GameRegistry.actionPool.createAction(true);
		colorTweenW.addAction(ColorTween.create(new Color(-1), new Color(-16777216), 1000, 0));
		setHideActionId(colorTweenW.getId());

		healthBarCount = 0;
		shakeRounds = 0;
		motorA = 0;
		shakeStep = 0;
		this.moveA = 0.5f;
		this.moveB = 0.5f;
		motorB = 0;
		background = new BackgroundLayer(0, 0, 800, 480, 0, 0);
		addChild(background);
		middleAnimation = new GameSceneLayer(400, 240, 800, 480, 0.5f, 0.5f);
		this.addChild(middleAnimation);

		MiddleHint = new SlidingHintLayer(0, 0, 800, 480, 0, 0);
		this.addChild(MiddleHint);

		warningOverlay = new SceneOverlay(0, 0, 800, 480, 0, 0);
		this.addChild(warningOverlay);
		//游戏输了
		gameOver = new LossBackground(0, 0, 800, 480, 0, 0);
		this.addChild(gameOver);
		this.gameOver.setHidden(false);

		// healthBar is created but not added here; onUpdate adds it once the defence value drops
		// to 1.1 or below.
		healthBar = new LowHealthOverlay(0, 0, 800, 480, 0, 0);

		positionFire=60;
		positionFight=60;
		Sprite[] animation_0 = new Sprite[]{
				GameRegistry.lookup("UI_fireHelp_01"),
				GameRegistry.lookup("UI_fireHelp_02"),
		};
		// Each frame change of this sprite runs the fire-support logic. Fire support spends
		// fireHelpCount and sets isGameOver, and it will not start while isShielded is set. The
		// fire-fight button below is the mirror image, so the two skills cannot be active
		// together.
		this.firePower = new AnimatedSprite(60, 160, animation_0) {
            @Override
            public void onFrameChanged(int frameIndex) {


                // On the first play the skill must be unlocked first. Before that, taps only
                // dispatch a notice, until a pending isWon unlocks it below.
                if(GameState.firstTime){
                    if(skillOneUnlocked==false){
                        GameRegistry.dispatchEvent("功能暂未开启");//技能未解锁
                    }
                    else if(skillOneUnlocked) {
                        if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
                            if(GameState.fireHelpCount>0) {
                                if(GameState.isShielded==false) {
                                    GameState.fireHelpCount--;
                                    GameState.isGameOver=true;
                                    GameRegistry.settings.playSound("dazhao1");
                                }
                            }
                            else if(Main.yingJiFeiDian.equals("false")) {
                                if(Main.secondHint.equals("0"))
                                    GameRegistry.dispatchEvent("购买火力支援");

                                else if(Main.secondHint.equals("1")) {
                                    GameState.fireFightCount=GameState.fireFightCount+5;
                                    GameState.fireHelpCount=GameState.fireHelpCount+5;
                                }
                            }
                            else if(Main.yingJiFeiDian.equals("true")) {
                                    if(GameState.hadBuyGame) {
                                        if(Main.secondHint.equals("0"))
                                            GameRegistry.dispatchEvent("购买火力支援");

                                        else if(Main.secondHint.equals("1")) {
                                            GameState.fireFightCount = GameState.fireFightCount + 5;
                                            GameState.fireHelpCount = GameState.fireHelpCount + 5;
                                        }
                                    }
                                    else{
                                        GameRegistry.dispatchEvent("游戏尚未激活");
                                    }

                            }
                        }
                    }


                    // A pending isWon is consumed once: it unpauses by zeroing pauseCount, unlocks
                    // skill one and spends a charge at once. The unlock check above has already
                    // run on this same tap with the old state.
                    if(GameState.isWon){
                        GameState.isWon=false;
                        GameState.pauseCount=0;
                        skillOneUnlocked=true;
                        if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
                            if(GameState.fireHelpCount>0) {
                                if(GameState.isShielded==false) {
                                    GameState.fireHelpCount--;
                                    GameState.isGameOver=true;
                                    GameRegistry.settings.playSound("dazhao1");
                                }
                            }
                        }
                    }
                }
                else if(GameState.firstTime==false) {
                    if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
                        if(GameState.fireHelpCount>0) {
                            if(GameState.isShielded==false) {
                                GameState.fireHelpCount--;
                                GameState.isGameOver=true;
                                GameRegistry.settings.playSound("dazhao1");
                            }
                        }
                        else if(Main.yingJiFeiDian.equals("false")) {
                            if(Main.secondHint.equals("0"))
                                GameRegistry.dispatchEvent("购买火力支援");

                            else if(Main.secondHint.equals("1")) {
                                GameState.fireFightCount=GameState.fireFightCount+5;
                                GameState.fireHelpCount=GameState.fireHelpCount+5;
                            }
                        }
                        else if(Main.yingJiFeiDian.equals("true")) {
                            if(GameState.hadBuyGame) {
                                if(Main.secondHint.equals("0"))
                                    GameRegistry.dispatchEvent("购买火力支援");

                                else if(Main.secondHint.equals("1")) {
                                    GameState.fireFightCount = GameState.fireFightCount + 5;
                                    GameState.fireHelpCount = GameState.fireHelpCount + 5;
                                }
                            }
                            else{
                                GameRegistry.dispatchEvent("游戏尚未激活");
                            }
                        }
                    }
                }
                // The button sound plays after the logic on every call, including locked, paused
                // and out-of-charge cases.
                GameRegistry.settings.playSound("soundBtn");
            }
        };
		this.addChild(firePower);


		Sprite[] animation_1 = new Sprite[]{
				GameRegistry.lookup("UI_fireFight_01"),
				GameRegistry.lookup("UI_fireFight_02"),
		};

		this.fireFight = new AnimatedSprite(60, 240, animation_1) {
			@Override
			public void onFrameChanged(int frameIndex) {
				GameRegistry.settings.playSound("soundBtn");
                // The whole fire-fight skill requires reserveCountB above zero; without it, only a
                // notice event is dispatched.
                if(GameState.reserveCountB>0){
                    if(GameState.firstTime){
                        if(skillTwoUnlocked==false){
                            GameRegistry.dispatchEvent("功能暂未开启");//技能未解锁
                        }
                        else if(skillTwoUnlocked) {
                            if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
                                if(GameState.fireFightCount>0) {
                                    if(GameState.isGameOver==false) {
                                        GameState.fireFightCount--;
                                        GameState.isShielded=true;
                                        GameRegistry.settings.playSound("dazhao2");
                                    }
                                }
                                else if(Main.yingJiFeiDian.equals("false")) {
                                    if(Main.secondHint.equals("0"))
                                        GameRegistry.dispatchEvent("购买火力支援");

                                    else if(Main.secondHint.equals("1")) {
                                        GameState.fireFightCount=GameState.fireFightCount+5;
                                        GameState.fireHelpCount=GameState.fireHelpCount+5;
                                    }
                                }
                                else if(Main.yingJiFeiDian.equals("true")) {
                                    if(GameState.hadBuyGame) {
                                        if(Main.secondHint.equals("0"))
                                            GameRegistry.dispatchEvent("购买火力支援");

                                        else if(Main.secondHint.equals("1")) {
                                            GameState.fireFightCount = GameState.fireFightCount + 5;
                                            GameState.fireHelpCount = GameState.fireHelpCount + 5;
                                        }
                                    }
                                    else{
                                        GameRegistry.dispatchEvent("游戏尚未激活");
                                    }
                                }
                            }
                        }
                        // A pending isPlaying is consumed once. It clears the pause, unlocks skill
                        // two and spends a charge. The locked check above has already run on this
                        // same call using the old flag.
                        if(GameState.isPlaying){
                            GameState.isPlaying=false;
                            skillTwoUnlocked=true;
                            GameState.pauseCount=0;
                            if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
                                if(GameState.fireFightCount>0) {
                                    if(GameState.isGameOver==false) {
                                        GameState.fireFightCount--;
                                        GameState.isShielded=true;
                                        GameRegistry.settings.playSound("dazhao2");
                                    }
                                }
                            }
                        }
                    }
                    else if(GameState.firstTime==false) {
                        if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
                            if(GameState.fireFightCount>0) {
                                if(GameState.isGameOver==false) {
                                    GameState.fireFightCount--;
                                    GameState.isShielded=true;
                                    GameRegistry.settings.playSound("dazhao2");
                                }
                            }
                            else if(Main.yingJiFeiDian.equals("false")) {
                                if(Main.secondHint.equals("0"))
                                    GameRegistry.dispatchEvent("购买火力支援");

                                else if(Main.secondHint.equals("1")) {
                                    GameState.fireFightCount=GameState.fireFightCount+5;
                                    GameState.fireHelpCount=GameState.fireHelpCount+5;
                                }
                            }
                            else if(Main.yingJiFeiDian.equals("true")) {
                                if(GameState.hadBuyGame) {
                                    if(Main.secondHint.equals("0"))
                                        GameRegistry.dispatchEvent("购买火力支援");

                                    else if(Main.secondHint.equals("1")) {
                                        GameState.fireFightCount = GameState.fireFightCount + 5;
                                        GameState.fireHelpCount = GameState.fireHelpCount + 5;
                                    }
                                }
                                else{
                                    GameRegistry.dispatchEvent("游戏尚未激活");
                                }
                            }
                        }
                    }

                }

                else{
                    GameRegistry.dispatchEvent("没有机械装置");
                }
            }
        };
		this.addChild(fireFight);


		this.addChild(new Button(60,310,GameRegistry.lookup("shouLeiBtn")) {

			@Override
			public void onTick(int pointerId) {
				GameRegistry.settings.playSound("soundBtn");
                // On the first play, a pending isReady clears the pause, arms the grenade and
                // throws one at once. After that, mineArmed allows every further throw. Each throw
                // spawns unit 101 at the origin and costs one shouLeiCount, so a count of 2 allows
                // two throws and a third tap does nothing.
                if(GameState.firstTime){
					if(GameState.isReady){
                        GameState.pauseCount=0;
                        GameState.isReady=false;
                        mineArmed=true;
                        if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
                            if(GameState.shouLeiCount>0) {
                                GameState.scoreBoard.spawn(101,0.0f,0.0f,0.0);
                                GameState.shouLeiCount--;
                            }
                        }
					}

					else if(mineArmed) {
						if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
							if(GameState.shouLeiCount>0) {
                                GameState.scoreBoard.spawn(101,0.0f,0.0f,0.0);
								GameState.shouLeiCount--;
							}
						}
					}
				}
				else if(GameState.firstTime==false) {
					if(GameState.pauseCount%2==0&&GameState.swingLength>0) {
						if(GameState.shouLeiCount>0) {
                            GameState.scoreBoard.spawn(101,0.0f,0.0f,0.0);
							GameState.shouLeiCount--;
						}
					}
				}
			}
		});

		positionMedi=750;
		Sprite[] animation_2 = new Sprite[]{
				GameRegistry.lookup("UI_Medikit_01"),
				GameRegistry.lookup("UI_Medikit_02"),
		};
		medikit = new AnimatedSprite(750, 160, animation_2){
			@Override
			public void onFrameChanged(int frameIndex) {
				GameRegistry.settings.playSound("soundBtn");
				// Adds 1.5 to the defence value, capped at 3. From 1.0 it rises to 2.5; from 2.0
				// it would reach 3.5 and is clamped to 3, although a whole kit is still spent.
				if(GameState.pauseCount%2==0&&GameState.swingLength>0&&GameState.medikitCount>0) {
					GameState.medikitCount--;
					GameState.swingLength=GameState.swingLength+1.5f;

					if( GameState.swingLength>=3.0f){
						GameState.swingLength=3;
					}
				}
			}
		};
		this.addChild(medikit);



		this.addChild(new Button(770,30,GameRegistry.lookup("pauseBtn")) {
			@Override
			public void onTick(int pointerId) {
				GameStats.onPause();
				// Each tap flips the parity of pauseCount, which every touch handler, skill button
				// and onUpdate read as the pause flag.
				GameState.pauseCount++;
				GameRegistry.settings.playSound("soundBtn");
				//pauseCount为偶数时继续游戏，为奇数时暂停
				if(GameState.pauseCount%2==0) {
					// An even count after the increment means resuming: game music restarts and
					// the pause scene gets setHidden(false). An odd count calls setShown(false) on
					// it instead.
					GameRegistry.settings.playMusic("soundGame");
					GameRegistry.pageManager.getScene("pause").setHidden(false);
				}
				else if(GameState.pauseCount%2==1) {
					GameRegistry.pageManager.getScene("pause").setShown(false);
				}
			}
		});

		rotateHint = new RingAnimationLayer(0,0,800,480,0,0);
		this.addChild(rotateHint);
	}

	@Override
	public boolean onTouchUp(int pointerId, float x, float y) {
        // Active only while unpaused: any held touchInput is dropped, the final angle and position
        // are stored, and isMoving is cleared.
        if(GameState.pauseCount%2==0) {
            if(GameState.touchInput!=null) {
                GameState.touchInput=null;
            }
            GameState.touchAngle=MathUtils.angle(400, 580, x, y);
            GameState.touchX=x;
            GameState.touchY=y;
            GameState.isMoving=false;
        }
		return false;
	}
	
	@Override
	public void onPaused() {
		GameRegistry.settings.pauseMusic("soundGame");
		// Setting pauseCount to 1 rather than adding one always leaves the game paused, so only the
		// open branch below runs; a later pause-button tap makes it 2 and resumes.
		GameState.pauseCount=1;
		if(GameState.pauseCount%2==0) {
			GameRegistry.pageManager.getScene("pause").setHidden(false);
		}
		else if(GameState.pauseCount%2==1) {
			GameRegistry.pageManager.getScene("pause").setShown(false);
		}
	}

	@Override
	public void onResumed() {
		// Only the music restarts. pauseCount keeps the odd value set in onPaused, so play stays
		// paused until the pause button is tapped.
		GameRegistry.settings.playMusic("soundGame");
	}

	@Override
	public void onUpdate() {
		// While isSwiping is set, the whole frame is skipped, including the music checks and pause
		// handling.
		if(GameState.isSwiping)
			return;
		else if(GameState.pauseCount%2==0) {
			// Game music restarts whenever it is found stopped during unpaused play.
			if(GameRegistry.settings.getPlayer("soundGame").isPlaying()==false) {
				GameRegistry.settings.playMusic("soundGame");
			}

				//按钮移入后做缩放呼吸效果
				if(GameState.reserveCountA>=8) {
					// Eight or more reserveCountA makes the fire-support button slide right at
					// 0.06 per unit of frame time, then breathe. At a frame time of 16, it moves
					// about 0.96 per frame, covering 60 to 100 in roughly 42 frames. Its scale
					// changes 0.0128 per frame, turning at 0.9 and 1.1.
					firePower.setPivot(positionFire,160);
					if (positionFire<=100) {
						positionFire = positionFire + MainGame.getFrameTime() * 0.06f;
					} else {
						firePower.setScale(fireHelp, fireHelp);
						if(colorIndex%2==0){
							fireHelp = fireHelp - MainGame.getFrameTime() * 0.0008f;
							if(fireHelp<=0.9f){
								colorIndex++;
							}
						}
						else{
							fireHelp = fireHelp + MainGame.getFrameTime() * 0.0008f;
							if(fireHelp>=1.1f){
								colorIndex++;
							}
						}
					}
				}
				else {
					// Below the threshold the button slides back to 60 and its scale snaps to 1.
					// colorIndex is not reset, so the next breathing starts in whichever direction
					// was left.
					firePower.setPivot(positionFire,160);
					firePower.setScale(fireHelp, fireHelp);
					if (positionFire>60) {
						positionFire = positionFire - MainGame.getFrameTime() * 0.06f;
					}
					if (fireHelp != 1)
						fireHelp = 1;
				}


				// The same slide and breathe as above, for the fire-fight button at six or more
				// reserveCountB.
				if(GameState.reserveCountB>=6) {
					fireFight.setPivot(positionFight,240);
					if (positionFight<=100) {
						positionFight = positionFight + MainGame.getFrameTime() * 0.06f;
					} else {
						fireFight.setScale(fight, fight);


                        if(fightIndex%2==0){
                            fight = fight - MainGame.getFrameTime() * 0.0008f;
                            if(fight<=0.9f){
                                fightIndex++;
                            }
                        }
                        else{
                            fight = fight + MainGame.getFrameTime() * 0.0008f;
                            if(fight>=1.1f){
                                fightIndex++;
                            }
                        }

					}

				}
				else {
					fireFight.setPivot(positionFight,240);
					fireFight.setScale(fight, fight);
					if (positionFight>60) {
						positionFight = positionFight - MainGame.getFrameTime() * 0.06f;
					}
					if (fight != 1)
						fight = 1;

				}

				// The medikit button is highlighted from the other side: at a defence value of 1.2
				// or below, it slides left from 750 to below 710 and breathes.
				if(GameState.swingLength<=1.2f) {
					medikit.setPivot(positionMedi,160);
					if (positionMedi>=710) {
						positionMedi = positionMedi - MainGame.getFrameTime() * 0.06f;
					} else {
						medikit.setScale(mediKit, mediKit);
						if(mediIndex%2==0){
							mediKit = mediKit - MainGame.getFrameTime() * 0.0008f;
							if(mediKit<=0.9f){
								mediIndex++;
							}
						}
						else{
							mediKit = mediKit + MainGame.getFrameTime() * 0.0008f;
							if(mediKit>=1.1f){
								mediIndex++;
							}
						}

					}

				}
				else {
					// Once the defence value is above 1.2, it slides back to 750 and its scale
					// snaps to 1.
					medikit.setPivot(positionMedi,160);
					medikit.setScale(mediKit, mediKit);
					if (positionMedi<750) {
						positionMedi = positionMedi + MainGame.getFrameTime() * 0.06f;
					}
					if (mediKit != 1)
						mediKit = 1;

				}
			// Every fifth frame adds timerDuration to coinNum, sets the coin scale to 3, and stops
			// at timerValue. With coinNum 0, timerDuration 10 and timerValue 35, frames 5, 10, 15
			// and 20 give 10, 20, 30 and 40; the last is clamped to 35 and the timer ends.
			if(GameState.timerActive){
				coinTick++;
				if(coinTick%5==0) {
					GameState.coinNum += GameState.timerDuration;
					GameState.coinNumberScale=3.0f;
				if(GameState.coinNum>=GameState.timerValue) {
					GameState.coinNum = GameState.timerValue;
					GameState.timerActive=false;
				}
                }
			}
			// Spent armor is refilled from a spare. With no spare left, isFalling is cleared
			// instead.
			if(GameState.armorLength<=0){
				if(GameState.armorCount>0){
					GameState.armorCount--;
					GameState.armorLength=1;
				}
				else
					GameState.isFalling=false;
			}
			if(GameState.swingLength>0) {
				// Every kindSeven unit with hp at or below zero plays the bomb sound and starts a
				// shake on every frame it remains on the board.
				for(int index=0;index<GameState.scoreBoard.capacity;index++) {
					if(GameState.scoreBoard.units[index]!=null&&GameState.scoreBoard.units[index].type==ActionCodes.kindSeven&&GameState.scoreBoard.units[index].hp<=0) {

						GameRegistry.settings.playSound("bomb");

						GameState.isScreenShaking=true;
					}
				}

				if(GameState.isShowingAd){
					// bombCount advances once per frame however many bombs there are, but the
					// reset at 400 only happens inside the bomb loop, so with no kindSeven item on the
					// board isShowingAd stays set and the timer keeps counting.
					GameState.bombCount++;
					for(int index=0;index<GameState.scoreBoard.capacity;index++) {
						if(GameState.scoreBoard.units[index]!=null&&GameState.scoreBoard.units[index].type==ActionCodes.kindSeven) {
							GameState.isBoss=true;
							// While the timer runs, every tenth count starts another shake.
							if(GameState.bombCount%10==0) {

								GameState.isScreenShaking=true;
							}
							if(GameState.bombCount>=400) {
								GameState.bombCount=0;
								GameState.isShowingAd=false;
								GameState.isBoss=false;
							}
						}
					}

				}
				else{
					GameState.isBoss=false;
				}

				// Bombarding runs for 400 frames and spawns unit 100 on every even frame, so 200
				// spawns in all. playMusic is called again on each of those frames.
				if(GameState.isBombarding) {
					GameRegistry.settings.playMusic("dazhao1bomb");
					GameState.spawnIndex++;
					if(GameState.spawnIndex%2==0) {
						// Math.abs of a remainder by 500 lies in 0 to 499, so x falls in 150 to
						// 649; y falls in 160 to 309 in the same way.
						GameState.spawnX=Math.abs(random.nextInt()%500)+150;
						GameState.spawnY=Math.abs(random.nextInt()%150)+160;
						GameState.scoreBoard.spawn(100,GameState.spawnX,GameState.spawnY,0.0);
					}
					if(GameState.spawnIndex>=400) {
						GameState.spawnIndex=0;
							GameState.isBombarding=false;
							GameRegistry.settings.stop("dazhao1bomb");

					}
				}
				// Adds the low-health layer the first time the defence value is at or below 1.1,
				// and never again during this show.
				if(healthBarCount==0&&GameState.swingLength<=1.1f) {
					this.addChild(healthBar);
					healthBarCount++;
				}
				// levelTimeMillis accumulates frame time only while the defence line holds; a restart
				// resets it to 0.
				GameState.levelTimeMillis+=MainGame.getFrameTime();
				// The position is applied before the shake step, so each frame shows the offset
				// computed on the previous frame.
				setRelativePosition(this.moveA,this.moveB);
				setPivot(400,240);
				//屏幕震动：锚点依次偏移后复位，共两轮
				if(GameState.isScreenShaking==true) {
					// The shake runs six phases, each moving one axis by 0.004 per frame until its
					// bound: left, up, right, down, then back to centre. Each phase returns early,
					// so only one step runs per frame.
					if(shakeStep==0) {
						moveA-=0.004f;
						if(moveA<=0.496f) {
							shakeStep=1;
						}
						return;
					}
					if(shakeStep==1) {
						moveB+=0.004f;
						if(moveB>=0.504f) {
							shakeStep=2;
						}
						return;
					}
					if(shakeStep==2) {
						moveA+=0.004f;
						if(moveA>=0.504f) {
							shakeStep=3;
						}
						return;
					}
					if(shakeStep==3) {
						moveB-=0.004f;
						if(moveB<=0.496f) {
							shakeStep=4;
						}
						return;
					}
					if(shakeStep==4) {
						moveA-=0.004f;
						if(moveA<=0.5f) {
							shakeStep=5;
						}
						return;
					}
					// The last phase snaps both axes to exactly 0.5, absorbing float drift, and
					// counts a round. After the second round isScreenShaking is cleared.
					if(shakeStep==5) {
						moveB+=0.004f;
						if(moveB>=0.5f) {
							moveB=0.5f;
							if(moveA!=0.5f) {
								moveA=0.5f;
							}
							shakeStep=0;
							shakeRounds++;
							if(shakeRounds>=2) {
								shakeRounds=0;
								GameState.isScreenShaking=false;
								return;
							}
						}
						return;
					}
				}
			}else if(GameState.swingLength<=0) {
				// Runs on every frame of the loss. Game music is stopped and the loss music
				// requested each time, while loseIndex counts up.
				GameRegistry.settings.stop("soundGame");
				GameRegistry.settings.playMusic("gameLost");
				this.gameOver.setShown(false);

				// At 200 frames the game-over stat is reported and the scene hides. Hiding plays
				// colorTweenW, and onActionEnd handles that action's end with the restart path.
				loseIndex++;
				if(loseIndex == 200){
					GameStats.onGameOver();
					loseIndex=0;
					setHidden(true);
				}

			}
		}

		else if(GameState.pauseCount%2==1) {
			// While paused, only the game music is paused; no other game logic runs.
			if(GameRegistry.settings.getPlayer("soundGame").isPlaying()) {
				GameRegistry.settings.pauseMusic("soundGame");
			}
		}
	}
}
