/*
 * The title menu scene. onShow builds a sound toggle, go, help, about and exit buttons, and a
 * more-games sprite, while onDraw paints the backdrop, frame and title behind them. The go button
 * chooses between starting play, showing the buytongguan offer, or running the secondHint unlock
 * path. The choice depends on hadBuyGame, hadShiWan, whether libaoBg is loaded, and
 * Main.secondHint. Exit saves the persisted GameState fields to prefs and dispatches an event.
 * setShown also queues Main.game.releaseResources on the Android main thread.
 */
package com.game.scene;

import android.os.Handler;
import android.os.Looper;

import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.t3.t3opengl.DebugLog;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Sprite;
import com.t3.ui.AnimatedSprite;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class MenuScreen extends Scene {
	/**
	 * These static fields are reassigned on every onShow. onShown reads soundButton, so onShow
	 * must have run before it.
	 */
	public static AnimatedSprite soundButton, moreGameButton;

	public MenuScreen(String name) {
		super(name);
	}

	@Override
	public void onShown() {
		DebugLog.error("title  enter" + GameState.fireHelpCount);
		GameRegistry.settings.playMusic("menu");
		// the sound button shows the mute state the toggles left (even: on, odd: off)
		soundButton.setFrame(GameState.soundToggleCount % 2);
	}

	@Override
	public void onActionEnd(int actionId) {

	}

	@Override
	public void onDraw(Painter painter) {

		painter.drawImageSized(GameRegistry.lookup("menu_back"), 0, 240, 0f,
				0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("menu_kuang"), 0, 0, 0f, 0,
				1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("menu_title"), 400, 68,
				0.5f, 0.5f, 1, 1, 0, -1);

	}

	@Override
	public void setShown(boolean animated) {
		super.setShown(animated);
		DebugLog.error("eeeeeeeeeeeee");
		// Posting to a Handler on the main Looper runs releaseResources later on the Android UI
		// thread, not inline in this call.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Main.game.releaseResources();
			}
		});
		DebugLog.error("jjjjjjjjjjjjj");
	}

	@Override
	public boolean onTouchMove(int onTouchMove, float x, float y) {

		return false;
	}

	@Override
	public void onHiding() {
	}

	@Override
	public boolean onTouchDown(int onTouchDown, float x, float y) {

		return false;
	}

	@Override
	public void onShow() {

		Sprite[] soundbutton = new Sprite[2];
		soundbutton[0] = GameRegistry.lookup("soundON");
		soundbutton[1] = GameRegistry.lookup("soundOff");
		soundButton = new AnimatedSprite(50, 460, soundbutton) {
			@Override
			public void onFrameChanged(int frame) {

				// every press toggles the sound on and off
				GameState.soundToggleCount++;
				// The count is incremented before the parity test, so the first toggle (count 1)
				// mutes. onShown restores the button frame from the same parity.
				if(GameState.soundToggleCount%2 == 0){
					GameRegistry.settings.setMuted(false);
					soundButton.setFrame(0);
					GameRegistry.settings.playSound("soundBtn");
				}else{
					GameRegistry.settings.setMuted(true);
					soundButton.setFrame(1);
					GameRegistry.settings.playSound("soundBtn");
				}
			}

		};
		addChild(soundButton);

		Button button;
		button = new Button(680, 180, GameRegistry.lookup("menu_go_01")) {

			@Override
			public void onTick(int actionId) {
				
				// A bought game, or a trial not yet used (hadShiWan false), starts play. Otherwise
				// the offer scene is used if its background image is loaded. Only when it isn't
				// does the menu run the unlock path itself.
				if(GameState.hadBuyGame){
					// menuSlideOut 1 and levelIndex 1 are shared GameState values that the next
					// scene reads.
					GameState.menuSlideOut = 1;
					replaceScene("title_0");
					GameRegistry.settings.playSound("soundBtn");
					GameState.levelIndex = 1;
				}else{
					if(GameState.hadShiWan == false){
						GameState.menuSlideOut = 1;
						replaceScene("title_0");
						GameRegistry.settings.playSound("soundBtn");
						GameState.levelIndex = 1;
					}else{
						if(GameRegistry.imageManager.getImage("libaoBg") !=null){
							replaceScene("buytongguan");
						}else{
							// With "0" only the activation event is dispatched and the menu stays
							// up. Values other than "0" and "1" do nothing.
							if(Main.secondHint.equals("0")){
								GameRegistry.dispatchEvent("激活游戏");
							}else if(Main.secondHint.equals("1")){
								// Grants 3 shouLeiCount, 300 coins and 2 each of fireFightCount
								// and fireHelpCount, then saves each value.
								GameState.hadBuyGame = true;
								GameState.shouLeiCount +=3;
								GameState.coinNum +=300;
								GameState.fireFightCount +=2;
								GameState.fireHelpCount +=2;
								
								Main.prefs.save("hadBuyGame", GameState.hadBuyGame);
								Main.prefs.save("numfirehelp", GameState.fireHelpCount);
								Main.prefs.save("numfirefight",GameState.fireFightCount);
								Main.prefs.save("coinNum", GameState.coinNum);	
								Main.prefs.save("numShouLei", GameState.shouLeiCount);
							}
						}
						
					}
				}
				
				
			}
		};
		addChild(button);

		button = new Button(710, 240, GameRegistry.lookup("menu_help_01")) {

			@Override
			public void onTick(int actionId) {
				replaceScene("help");
				GameRegistry.settings.playSound("soundBtn");
			}
		};
		addChild(button);

		button = new Button(700, 300, GameRegistry.lookup("about_01")) {

			@Override
			public void onTick(int actionId) {
				GameRegistry.settings.playSound("soundBtn");
				Main.game.aboutGame();
			}
		};
		addChild(button);

		button = new Button(680, 360, GameRegistry.lookup("menu_exit_01")) {

			@Override
			public void onTick(int actionId) {
				DebugLog.error(GameState.fireHelpCount+"");
				GameRegistry.settings.playSound("soundBtn");
				// Every counter and purchase flag is saved under its prefs key before the event is
				// dispatched. The key jiesuonum holds unlockCount.
				Main.prefs.save("coinNum", GameState.coinNum);
				Main.prefs.save("jiesuonum", GameState.unlockCount);
				Main.prefs.save("gunStyle", GameState.gunStyle);
				Main.prefs.save("numfirehelp", GameState.fireHelpCount);
				Main.prefs.save("numfirefight",GameState.fireFightCount);
				Main.prefs.save("nummedikit", GameState.medikitCount);
				Main.prefs.save("numarmor", GameState.armorCount);
				Main.prefs.save("numShouLei", GameState.shouLeiCount);

				Main.prefs.save("armorLength", GameState.armorLength);
				Main.prefs.save("gunStyle", GameState.gunStyle);
				Main.prefs.save("firstTime", GameState.firstTime);
				Main.prefs.save("hadShiWan", GameState.hadShiWan);
				Main.prefs.save("goldGun", GameState.goldGun);
				Main.prefs.save("hadBuyAT4", GameState.hadBuyAT4);
				Main.prefs.save("hadBuyShuangGuan", GameState.hadBuyShuangGuan);
				Main.prefs.save("hadBuyYanmo", GameState.hadBuyYanmo);
				Main.prefs.save("hadBuyLiBao", GameState.hadBuyLiBao);
				Main.prefs.save("hadBuyGame", GameState.hadBuyGame);
			
				GameRegistry.dispatchEvent("886");
			}
		};
		addChild(button);
		
		
		Sprite[] morebutton = new Sprite[1];
		morebutton[0] = GameRegistry.lookup("btnMoreGame01");
		
		// This one-frame sprite only uses onFrameChanged to open the more-games view through
		// Main.game.
		moreGameButton = new AnimatedSprite(630, 410, morebutton) {
			@Override
			public void onFrameChanged(int frame) {

				Main.game.showMoreGame();
			}

		};
		addChild(moreGameButton);

	}

	@Override
	public boolean onTouchUp(int onTouchUp, float x, float y) {

		return false;
	}

	@Override
	public void onPaused() {
		// Menu music pauses with the scene and restarts on resume; onShown also starts it.
		GameRegistry.settings.pauseMusic("menu");

	}

	@Override
	public void onResumed() {
		GameRegistry.settings.playMusic("menu");
	}

	@Override
	public void onUpdate() {
	}
}
