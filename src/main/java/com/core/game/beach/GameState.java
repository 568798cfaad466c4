/*
 * Keeps the game's shared state as public static fields that other classes read and write
 * directly, with no instances ever made. Main.loadStage overwrites many of the initial values with
 * saved ones, and Main's purchase handler raises counts and flags and saves them. applySwipe turns
 * a pending swipe into cuts of swingLength and armorLength, and startTimer and queueTimer start or
 * extend a timer counted from coinNum.
 */
package com.core.game.beach;

import com.game.model.entity.cannon.ActorPool;
import com.game.core.model.effect.EffectManager;
import com.game.hud.FriendAnimation;
import com.game.hud.HudPanel;
import com.game.model.logic.level.LevelTimeline;
import com.game.model.particle.ParticleSystem;
import com.belnelin.enemy.UnitManager;
import com.game.model.weapon.BossGun;

public class GameState {
	public static boolean isPaused = false;
	/**
	 * Starting amounts used only when prefs holds no saved value, since loadStage passes each
	 * field as its own default.
	 */
	public static int fireHelpCount = 3;
	public static int fireFightCount = 3;
	public static int medikitCount = 2;
	public static int armorCount = 2;
	public static int shouLeiCount = 3;
	public static int reserveCountA = 0;
	public static int reserveCountB = 0;
	public static int weaponType = 0;
	public static boolean goldGun = false;
	public static boolean hadBuyAT4 = false;
	public static boolean hadBuyYanmo = false ;
	public static boolean hadBuyShuangGuan = false ;
	public static int gunStyle = 1 ;
	public static HudPanel hudPanel;
	
	/**
	 * Starts true; loadStage reads the saved flag over it and, when the config's needJiHuo is
	 * "false", sets it true again.
	 */
	public static boolean hadBuyGame = true;

	public static boolean hadBuyLiBao = false;
	public static BossGun touchInput;
	
	public static float gameSpeed = 1.0f;
	
	public static int flashColor = 0xFFFFFFFF; 

	public static int unlockCount = 5; 
	
	public static boolean isAdLoaded = false;
	
	public static boolean hadShiWan = true;
	
	public static float swingLength = 3.0f,armorLength = 0.0f;
	
	public static FriendAnimation animator;
	
	public static ActorPool hudSprite;
	
	public static float spawnX = 0.0f,spawnY = 0.0f;
	
	
	public static boolean isMoving = false;
	public static float touchAngle = 0.0f,gunAngle = 0.0f;
	public static float touchX = 0.0f, touchY = 0.0f;
	/**
	 * Aim point of the current shot: weapons set it, enemies test their hit boxes against it.
	 * Starts at the centre of the 800 by 480 design size set in Main.init.
	 */
	public static float aimX = 400.0f, aimY = 240.0f;
	public static float shotDamage = 0.0f;
	public static int stage = 1,pauseCount = 0;
	public static boolean isSwiping = false;
	public static int levelTimeMillis = 0;
	public static int bulletCount = 0;
	public static int shotCount = 0;
	
	public static boolean isScreenShaking;
	public static int menuSlideOut;
	public static int levelIndex = 1;
	public static int levelSlideOut = 0;
	public static int shopSlideOut = 0;
	
	public static int wobbleTick = 0;
	public static boolean pendingSwipe = false;
	
	public static boolean isFalling = false;
	
	public static ParticleSystem particleSystem;
	
	public static UnitManager scoreBoard;
	
	public static com.game.model.effect.EffectManager effectManager;
	
	/**
	 * Saved under the "coinNum" key; queueTimer also uses it as the base of timerValue.
	 */
	public static int coinNum = 0 ;   //有多少金币
	
	public static LevelTimeline  levelTimeline;
	public static float coinNumberScale = 1.0f;
	
	
	public static int timerValue = 0 ;
	public static int timerDuration = 0;
	public static boolean timerActive = false;
	
	public static boolean firstTime = true;  
	
	public static int soundToggleCount = 0;   
	
	public static boolean isBombarding = false;
	
	public static boolean isGameOver = false;
	
	public static int spawnIndex = 0;
	
	public static boolean isBoss = false;
	
	public static  boolean isShowingAd = false ;
	
	public static  EffectManager unitEffects;
	public static boolean isShielded = false;
	
	public static  int bombCount = 0;
	
	public static float shakeX, shakeY ;
	
	public static boolean isLoading = false;
	public static boolean isReady = false;
	public static boolean isPlaying = false;
	public static boolean isWon = false;
	
	/**
	 * Does nothing unless pendingSwipe is set; then it always clears that flag and sets flashColor
	 * to 0xFFFF0000, even when firstTime blocks the cut.
	 */
	public static void applySwipe(float length) {
		if(pendingSwipe) {
			if(!firstTime) {
				isFalling = false;
				// Two thirds of length come off swingLength and one third off armorLength, so a
				// length of 3 takes 2 and 1.
				GameState.swingLength -= length / 3.0f * 2;
				GameState.armorLength -= length / 3.0f;
			}else {
				// While firstTime is set, the cut happens only when swingLength is above 0.5, so
				// at exactly 0.5 nothing is taken.
				if(swingLength > 0.5f) {
					isFalling = false;
					GameState.swingLength -= length / 3.0f * 2;
					GameState.armorLength -= length / 3.0f;
				}
			}
			pendingSwipe = false;
			GameState.flashColor = 0xFFFF0000;
		}
	}
	
	public static void startTimer(int duration){
		// Passes half of duration, rounded down by integer division, as the second value: 7 gives
		// queueTimer(7, 3).
		queueTimer(duration, duration/2);
	}
	
	public static void queueTimer(int duration, int shield){
		// A running timer only grows by duration and ignores shield; otherwise timerValue starts
		// at coinNum plus duration, so coinNum 200 and duration 10 give 210, and a later call with
		// 4 makes 214. Nothing here sets timerActive back to false.
		if(timerActive){
			timerValue += duration;
		}else{
			timerValue = coinNum + duration;
			timerDuration = shield;
			timerActive = true;
		}
	}
}
