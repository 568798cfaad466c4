/*
 * Runs the game as a MainGame activity: init sets an 800 by 480 design size, onLoad publishes this
 * instance and opens the saved preferences, and loadStage performs one numbered startup step at a
 * time, from restoring saved counts and purchase flags, through loading images, frame sheets and
 * audio, to registering every scene and reading dialog texts from a config file. Those texts feed
 * onEventHook, which turns a game event into an exit, a toast or a confirm dialog; an OK that the
 * billing call accepts updates GameState and saves the changed values to prefs.
 */
package com.core.game.beach;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Toast;

import com.app.billing.Billing;
import com.app.platform.Platform;
import com.game.scene.AboutScene;
import com.game.scene.BattleScreen;
import com.game.scene.BlinkScreen;
import com.game.scene.GiftPackScreen;
import com.game.scene.HelpScene;
import com.game.scene.LevelSelectScene;
import com.game.scene.LoseScene;
import com.game.scene.MenuEntryScreen;
import com.game.scene.MenuScreen;
import com.game.scene.PauseScene;
import com.game.scene.ReviveScene;
import com.game.scene.ShopScene;
import com.game.scene.ShopScreen;
import com.game.scene.ShopScreen2;
import com.game.scene.TransitionScene;
import com.game.scene.UnlockGameScreen;
import com.game.scene.WinScene;
import com.t3.config.ConfigParser;
import com.t3.config.Prefs;
import com.t3.t3opengl.DebugLog;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;

public class Main extends com.t3.t3opengl.MainGame {
	public static Main game;
	/**
	 * Null until onLoad runs, so loadStage step 0 or a confirmed purchase before then throws
	 * NullPointerException.
	 */
	public static Prefs prefs = null;
	/**
	 * Filled in loadStage step 11 from the config file and null until then; each title and message
	 * falls back to an empty string when its key is missing.
	 */
	public static String secondHint , needJiHuo , yingJiFeiDian;
	public static String jiHuoYouXiTitle , jiHuoYouXiMessage;
	public static String buyGoldM134Title , buyGoldM134Message;
	public static String buyAT4Title , buyAT4Message ;
	public static String buyYanMoTitle , buyYanMoMessage;
	public static String buyDoubleGunTitle , buyDoubleGunMessage;
	public static String buyDaZhaoTitle, buyDaZhaoMessage;
	public static String buyGouPai1000Title , buyGouPai1000Message;
	public static String buyGouPai2500Title , buyGouPai2500Message;
	public static String buyGouPai5000Title , buyGouPai5000Message;
	public static String xinShouLiBaoTitle , xinShouLiBaoMessage;
	public static String buyFuHuoTitle, buyFuHuoMessage;
	
	@Override
	public void init() {
		this.setDesignSize(800, 480);
	}

	@Override
	public void onLoad() {
		// Set first, so that the scenes reach this instance through Main.game.
		game = this;
		
		// Gives secondHint a value before the config is read; step 11 replaces it with the config
		// value or "0".
		secondHint = "0" ;
		MainGame.setClearColor(Color.BLACK);
		MainGame.instance.setShowFps(false);
		

		// Opens the preference store that loadStage step 0 reads and the purchase handler writes.
		prefs = Prefs.open("gcjcgj");
		
		setupGame();
	}
	
	
	// Runs one startup step: saved state, images, animations, audio, then scenes and config text.
	public static void loadStage(int stage) {
		// Steps 0 to 11 each do one job; any other number matches no case and does nothing.
		switch(stage) {
		case 0:{

			// Each read passes the field's current value as default, so a key never saved keeps
			// the initial value from GameState. Several keys differ from the field names, such as
			// "jiesuonum" for unlockCount and "numShouLei" for shouLeiCount, and the purchase
			// handler must save under these same keys for the values to be read back.
			GameState.coinNum = prefs.getInt("coinNum", GameState.coinNum) ;
			GameState.unlockCount = prefs.getInt("jiesuonum", GameState.unlockCount) ;
			GameState.gunStyle = prefs.getInt("gunStyle", GameState.gunStyle) ;
			GameState.fireHelpCount = prefs.getInt("numfirehelp", GameState.fireHelpCount) ;
			GameState.fireFightCount = prefs.getInt("numfirefight", GameState.fireFightCount) ;
			GameState.armorCount = prefs.getInt("numarmor", GameState.armorCount) ;
			GameState.medikitCount = prefs.getInt("nummedikit", GameState.medikitCount) ;
			GameState.shouLeiCount = prefs.getInt("numShouLei", GameState.shouLeiCount) ;
			// armorLength is the only float restored here; applySwipe lowers it during play.
			GameState.armorLength = prefs.getFloat("armorLength", GameState.armorLength) ;
			GameState.gunStyle = prefs.getInt("gunStyle", GameState.gunStyle) ;
			// firstTime decides how applySwipe cuts the lengths, so its saved value carries into
			// play.
			GameState.firstTime = prefs.getBoolean("firstTime", GameState.firstTime) ;
			GameState.hadShiWan = prefs.getBoolean("hadShiWan", GameState.hadShiWan) ;
			GameState.goldGun = prefs.getBoolean("goldGun" , GameState.goldGun);
			GameState.hadBuyAT4 = prefs.getBoolean("hadBuyAT4", GameState.hadBuyAT4);
			GameState.hadBuyShuangGuan = prefs.getBoolean("hadBuyShuangGuan", GameState.hadBuyShuangGuan);
			GameState.hadBuyYanmo = prefs.getBoolean("hadBuyYanmo", GameState.hadBuyYanmo);
			GameState.hadBuyLiBao = prefs.getBoolean("hadBuyLiBao", GameState.hadBuyLiBao);
			// Step 11 may still force hadBuyGame to true after this read.
			GameState.hadBuyGame = prefs.getBoolean("hadBuyGame", GameState.hadBuyGame);

			break;
		}
		case 1:{
			GameRegistry.imageManager.loadFolder("image/gun");
			GameRegistry.imageManager.loadFolder("image");
			break;
		}
		case 2:{
			GameRegistry.imageManager.loadFolder("image/ui");
			GameRegistry.imageManager.loadFolder("image/npc");
			GameRegistry.imageManager.loadFolder("image/bg");
			GameRegistry.imageManager.loadFolder("image/npcbullet");
			break;
		}
		case 3: {
			GameRegistry.imageManager.loadFolder("image/menu");
			break;
		}
		case 4: {
			GameRegistry.imageManager.loadFolder("image/shop");
			break;
		}
		case 5: {
			GameRegistry.imageManager.loadFolder("image/shopp");
			break;
		}
		case 6: {
			GameRegistry.imageManager.loadFolder("image/effect");
			break;
		}
		case 7: {
			GameRegistry.imageManager.loadFolder("image/guanqia");
			// The changeable folder is also where step 11 reads document.txt from.
			GameRegistry.imageManager.loadFolder("changeable");
			break;
		}
		case 8: {
			//load animations
			GameRegistry.imageManager.getTexture("npc_soldier1").splitFrames("", 1, 6);
			GameRegistry.imageManager.getTexture("tx2").splitFrames("tx2_", 2, 4);
			GameRegistry.imageManager.getTexture("npc_soldier1_die").splitFrames("", 1, 5);
			GameRegistry.imageManager.getTexture("npc_soldier2").splitFrames("", 1, 6);
			GameRegistry.imageManager.getTexture("npc_soldier2_die").splitFrames("", 1, 5);
			GameRegistry.imageManager.getTexture("npc_soldier3").splitFrames("", 1, 8);
			GameRegistry.imageManager.getTexture("npc_soldier3_die").splitFrames("", 1, 5);
			GameRegistry.imageManager.getTexture("npc_tank_01").splitFrames("", 1, 6);
			GameRegistry.imageManager.getTexture("copter_01").splitFrames("", 1, 2);
			GameRegistry.imageManager.getTexture("copter_02").splitFrames("", 1, 2);
			GameRegistry.imageManager.getTexture("NPC_05_01").splitFrames("", 1, 5);
			GameRegistry.imageManager.getTexture("NPC_06_01").splitFrames("", 1, 6);
			break;
		}
		case 9: {
			//load animations
			GameRegistry.imageManager.getTexture("00").splitFrames("", 1, 4);
			GameRegistry.imageManager.getTexture("-40").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("-30").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("-20").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("-10").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("10").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("20").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("30").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("40").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("gold_0").splitFrames("", 1, 4);
			GameRegistry.imageManager.getTexture("gold_-40").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("gold_-30").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("gold_-20").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("gold_-10").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("gold_10").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("gold_20").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("gold_30").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("gold_40").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("LandingBoat").splitFrames("",1,4);
			GameRegistry.imageManager.getTexture("effect_bomb_di").splitFrames("",3,4);
			GameRegistry.imageManager.getTexture("effect_bomb_1").splitFrames("",2,4);
			GameRegistry.imageManager.getTexture("effect_bomb_2").splitFrames("",2,4);
			GameRegistry.imageManager.getTexture("NPC_07_01").splitFrames("", 1, 5);
			GameRegistry.imageManager.getTexture("NPC_08_01").splitFrames("", 1, 4);
			GameRegistry.imageManager.getTexture("rocketEffect").splitFrames("",1,7);
			break;
		}
		case 10: {
			//load sounds and loop the music.
			GameRegistry.settings.loadSounds("audio");
			// Looping is set on sounds from the audio folder, so these lines must follow
			// loadSounds.
			GameRegistry.settings.getPlayer("soundGame").setLooping(true);
			GameRegistry.settings.getPlayer("menu").setLooping(true);
			
			
			break;
		}
		case 11: {
			// Registers each scene under the key that other code passes to getScene or
			// replaceScene, such as "title" and "about" in aboutGame.
			GameRegistry.pageManager.addScene(new WinScene("winscene"), true);
			GameRegistry.pageManager.addScene(new MenuScreen("title"), true);
			GameRegistry.pageManager.addScene(new HelpScene("help"), true);
			GameRegistry.pageManager.addScene(new AboutScene("about"), true);
			GameRegistry.pageManager.addScene(new BattleScreen("game"), true);
			GameRegistry.pageManager.addScene(new MenuEntryScreen("title_0"), true);
			GameRegistry.pageManager.addScene(new LevelSelectScene("guanqia"), true);
			GameRegistry.pageManager.addScene(new TransitionScene("guanqia_0"), true);
			GameRegistry.pageManager.addScene(new ShopScreen("shop"), true);
			GameRegistry.pageManager.addScene(new ShopScreen2("shop_0"), true);
			GameRegistry.pageManager.addScene(new LoseScene("lossscene"), true);
			GameRegistry.pageManager.addScene(new PauseScene("pause"), true);
			GameRegistry.pageManager.addScene(new GiftPackScreen("buytongguan"), true);
			GameRegistry.pageManager.addScene(new BlinkScreen("buylibao"), true);
			GameRegistry.pageManager.addScene(new ShopScene("morecoin"),true);
			GameRegistry.pageManager.addScene(new ReviveScene("revive"),true);
			GameRegistry.pageManager.addScene(new UnlockGameScreen("buygame"),true);
			
			// Of all the scenes registered above, only title_0 is made visible here.
			GameRegistry.pageManager.getScene("title_0").setShown(true);
			
			// Reads document.txt from the changeable folder; each missing key falls back to the
			// default given with it.
			ConfigParser conf = new ConfigParser();
			conf.load("changeable/document.txt");
			secondHint =  conf.getString("secondHint", "0");
			yingJiFeiDian = conf.getString("yingJiFeiDian", "true");
			needJiHuo = conf.getString("needJiHuo", "true");
			DebugLog.error("secondTiShi : " + secondHint + "     yingJiFeiDian : " +yingJiFeiDian + "     needJiHuo : " + needJiHuo);
			// Only the exact string "false" sets hadBuyGame; the default "true" or any other text
			// keeps the value read in step 0.
			if(needJiHuo.equals("false")){
				GameState.hadBuyGame = true ;
			}
			jiHuoYouXiTitle = conf.getString("jiHuoYouXiBiaoTi", "");
			jiHuoYouXiMessage = conf.getString("jiHuoYouXiMessage", "");
			
			buyGoldM134Title = conf.getString("buyGoldM134BiaoTi", "");
			buyGoldM134Message = conf.getString("buyGoldM134Message", "");
			
			buyAT4Title = conf.getString("buyAT_4BiaoTi", "");
			buyAT4Message = conf.getString("buyAT_4Message", "");
			
			buyYanMoTitle = conf.getString("buyYanMoBiaoTi", "");
			buyYanMoMessage = conf.getString("buyYanMoMessage", "");
			
			buyDoubleGunTitle = conf.getString("buyDoubleGunBiaoTi", "");
			buyDoubleGunMessage = conf.getString("buyDoubleGunMessage", "");
			
			buyDaZhaoTitle = conf.getString("buyDaZhaoBiaoTi", "");
			buyDaZhaoMessage = conf.getString("buyDaZhaoMessage", "");
			
			buyGouPai1000Title = conf.getString("buyGouPai1000BiaoTi", "");
			buyGouPai1000Message = conf.getString("buyGouPai1000Message", "");
			
			buyGouPai2500Title = conf.getString("buyGouPai2500BiaoTi", "");
			buyGouPai2500Message = conf.getString("buyGouPai2500Message", "");
			
			buyGouPai5000Title = conf.getString("buyGouPai5000BiaoTi", "");
			buyGouPai5000Message = conf.getString("buyGouPai5000Message", "");
			
			xinShouLiBaoTitle = conf.getString("xinShouLiBaoBiaoTi", "");
			xinShouLiBaoMessage = conf.getString("xinShouLiBaoMessage", "");
			
			buyFuHuoTitle = conf.getString("buyFuHuoBiaoTi", "");
			buyFuHuoMessage = conf.getString("buyFuHuoMessage", "");
			
			break;
		}
		}
	}

	public void releaseResources() {
		
	}

	public void setupGame() {
		
	}

	// The more-games button: the platform's offerwall runs on the UI thread.
	public void showMoreGame() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Platform.callbacks.onOfferwallRequested();
			}
		});
	}

	// The about button opens the registered "about" scene, as help is opened.
	public void aboutGame() {
		GameRegistry.pageManager.getScene("title").replaceScene("about");
	}

	// Events from GameRegistry.dispatchEvent, handled on the UI thread: exit, notices and purchase
	// prompts. A confirmed purchase asks the billing service; only a paid one grants what the
	// event's secondHint "1" branch grants, saved the same way.
	@Override
	public void onEventHook(final String event) {
		// Both the runnable and the click listener read event later, which is why the parameter is
		// final.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String title, message;
				// Each known event picks its dialog title and message from the strings step 11
				// read, so a missing config key shows an empty title or message.
				switch (event) {
				// "886" finishes the activity with no dialog.
				case "886":
					finish();
					return;
				case "激活游戏":
					title = jiHuoYouXiTitle;
					message = jiHuoYouXiMessage;
					break;
				case "购买黄金M134":
					title = buyGoldM134Title;
					message = buyGoldM134Message;
					break;
				case "购买AT-4火箭筒":
					title = buyAT4Title;
					message = buyAT4Message;
					break;
				case "购买炎魔火箭筒":
					title = buyYanMoTitle;
					message = buyYanMoMessage;
					break;
				case "购买双管机炮":
					title = buyDoubleGunTitle;
					message = buyDoubleGunMessage;
					break;
				case "购买火力支援":
					title = buyDaZhaoTitle;
					message = buyDaZhaoMessage;
					break;
				case "获得1000狗牌":
					title = buyGouPai1000Title;
					message = buyGouPai1000Message;
					break;
				case "获得2500狗牌":
					title = buyGouPai2500Title;
					message = buyGouPai2500Message;
					break;
				case "获得5000狗牌":
					title = buyGouPai5000Title;
					message = buyGouPai5000Message;
					break;
				case "原地复活":
					title = buyFuHuoTitle;
					message = buyFuHuoMessage;
					break;
				// Any event without a case here is shown as a short toast of its own text, and no
				// purchase is offered.
				default:
					Toast.makeText(Main.this, event, Toast.LENGTH_SHORT).show();
					return;
				}
				// Cancel closes the dialog with nothing bought; OK passes the event string itself
				// to Billing.purchase.
				new AlertDialog.Builder(Main.this).setTitle(title).setMessage(message)
						.setNegativeButton(android.R.string.cancel, null)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A false result grants nothing and shows a toast, leaving GameState and
						// prefs unchanged.
						if (!Billing.purchase(event)) {
							Toast.makeText(Main.this, "Purchase not completed", Toast.LENGTH_SHORT).show();
							return;
						}
						switch (event) {
						// Activation grants several items at once and saves all five changed
						// values under step 0's keys: coinNum 50 becomes 350, and fire counts of 3
						// become 5.
						case "激活游戏":
							GameState.hadBuyGame = true;
							GameState.shouLeiCount +=3;
							GameState.coinNum +=300;
							GameState.fireFightCount +=2;
							GameState.fireHelpCount +=2;
							prefs.save("hadBuyGame", GameState.hadBuyGame);
							prefs.save("numfirehelp", GameState.fireHelpCount);
							prefs.save("numfirefight",GameState.fireFightCount);
							prefs.save("coinNum", GameState.coinNum);
							prefs.save("numShouLei", GameState.shouLeiCount);
							break;
						case "购买黄金M134":
							// Each weapon purchase sets one flag and saves it under the key step 0
							// reads back.
							GameState.goldGun = true;
							prefs.save("goldGun", GameState.goldGun);
							break;
						case "购买AT-4火箭筒":
							GameState.hadBuyAT4 = true;
							prefs.save("hadBuyAT4", GameState.hadBuyAT4);
							break;
						case "购买炎魔火箭筒":
							GameState.hadBuyYanmo = true;
							prefs.save("hadBuyYanmo", GameState.hadBuyYanmo);
							break;
						case "购买双管机炮":
							GameState.hadBuyShuangGuan = true;
							prefs.save("hadBuyShuangGuan", GameState.hadBuyShuangGuan);
							break;
						case "购买火力支援":
							// Adds 5 to both fire counts, so counts of 3 and 3 become 8 and 8.
							GameState.fireFightCount += 5;
							GameState.fireHelpCount += 5;
							break;
						case "获得1000狗牌":
							// Each coin pack adds a fixed amount and saves coinNum: 120 plus 2500
							// gives 2620.
							GameState.coinNum += 1000;
							prefs.save("coinNum", GameState.coinNum);
							break;
						case "获得2500狗牌":
							GameState.coinNum += 2500;
							prefs.save("coinNum", GameState.coinNum);
							break;
						case "获得5000狗牌":
							GameState.coinNum += 5000;
							prefs.save("coinNum", GameState.coinNum);
							break;
						}
					}
				}).show();
			}
		});
	}

}
