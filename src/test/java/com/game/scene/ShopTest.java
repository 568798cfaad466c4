/*
 * Walks level select, the shop and the in-battle pause on one boot, with taps at fixed coordinates
 * and state read from GameState, the screens' static fields and reflected fields. a_ seeds the
 * prefs before booting, so the loaded save has 1150 coins and four owned weapons. Each test starts
 * where the previous one left off in NAME_ASCENDING order: b_ ends on the first shop tab that c_
 * taps, c_ leaves gunStyle 5 for e_, and the mute set in a_ is what f_ sees on the pause screen.
 */
package com.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.SharedPreferences;

import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.game.model.entity.cannon.FlameWeapon;
import com.syvavel.came.beach.defense09.host.GameHost;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;
import com.t3.ui.Window;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Level select, shop and battle pause, one boot, in name order. A save with 1150 coins and the four
 * weapons owned is in the prefs before boot.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopTest
{
	/** The game's prefs (before boot through the application; Robolectric gives each test method a new one). */
	static SharedPreferences saved()
	{
		// Before boot there is no activity, so the prefs are opened through the application.
		return (GameHost.activity != null ? GameHost.activity : RuntimeEnvironment.getApplication()).getSharedPreferences("gcjcgj", 0);
	}


	/** A tap whose button fires in the one frame after it. */
	static void tapOneFrame(float x, float y)
	{
		GameHost.press(x, y);
		GameHost.release(x, y);
		// Running just one frame lets a caller check lockScale before it shrinks back.
		GameHost.frame();
	}

	static boolean visible(Window w)
	{
		// A window counts as visible when its suspended flag is false.
		return !(Boolean) ReflectionHelpers.getField(w, "suspended");
	}

	@Test
	public void a_levelSelectPairsSetTheStageAndOpenTheShopUnlessLocked()
	{
		// The prefs are written before boot so the game loads these coins and weapons.
		saved().edit().putInt("coinNum", 1150).putBoolean("goldGun", true).putBoolean("hadBuyAT4", true)
				.putBoolean("hadBuyYanmo", true).putBoolean("hadBuyShuangGuan", true).commit();
		GameHost.boot();
		GameHost.until("title");
		GameHost.tap(50, 460); // mute on the title (the pause test below finds it muted)
		GameHost.tap(680, 180);
		GameHost.until("guanqia");
		Object levels = GameHost.scene("guanqia");

		GameState.unlockCount = 0;
		// Each row is x, y and the stage that tap must set. With unlockCount 0 every tap also pops
		// lockScale to 2.
		float[][] pairs = { { 720, 200, 3 }, { 740, 260, 5 }, { 720, 320, 7 }, { 680, 380, 9 } };
		for (float[] pair : pairs)
		{
			tapOneFrame(pair[0], pair[1]);
			assertEquals((int) pair[2], GameState.stage);
			assertEquals(2f, (float) ReflectionHelpers.getField(levels, "lockScale"), 0f);
		}
		// The same (680, 380) tap that set stage 9 above must now leave stage 10 unchanged. After
		// 300 ms no shop has opened and lockScale is back near 1.
		GameState.stage = 10;
		tapOneFrame(680, 380);
		assertEquals(10, GameState.stage);
		GameHost.waitMs(300);
		assertEquals(Arrays.asList("guanqia"), GameHost.shown());
		assertTrue((float) ReflectionHelpers.getField(levels, "lockScale") < 1.01f); // shrunk back

		// With unlockCount 5 the tap at (680, 140) must set stage 1 and reach the shop through
		// guanqia_0 and shop_0.
		GameState.unlockCount = 5;
		GameHost.history.clear();
		GameHost.tap(680, 140);
		GameHost.until("shop");
		assertEquals(1, GameState.stage);
		assertEquals(Arrays.asList(Arrays.asList("guanqia_0"), Arrays.asList("shop_0"), Arrays.asList("shop")),
				GameHost.history);
	}

	@Test
	public void b_shopTabsSelectItemsAndEmptySpaceDeselects()
	{
		assertTrue(visible(ShopScreen.m134Button));
		assertFalse(visible(ShopScreen.medikitButton));
		GameHost.tap(740, 250);
		assertTrue(visible(ShopScreen.medikitButton));
		assertTrue(visible(ShopScreen.airFightButton));
		assertFalse(visible(ShopScreen.m134Button));
		// Each row is x, y and the selectedItem index that tap must select. Tapping empty space
		// gives 100, which hides the buy button.
		int[][] items = { { 65, 118, 0 }, { 191, 118, 8 }, { 317, 118, 3 }, { 443, 118, 2 }, { 65, 240, 1 } };
		for (int[] item : items)
		{
			GameHost.tap(item[0], item[1]);
			assertEquals(item[2], ShopScreen.selectedItem);
			assertTrue(visible(ShopScreen.buyButton));
		}
		GameHost.tap(560, 300);
		assertEquals(100, ShopScreen.selectedItem);
		assertFalse(visible(ShopScreen.buyButton));
		GameHost.tap(710, 200);
		assertTrue(visible(ShopScreen.m134Button));
		assertFalse(visible(ShopScreen.medikitButton));
	}

	@Test
	public void c_tappingAnOwnedWeaponEquipsItAndAgainUnequips()
	{
		// These taps are on the first tab, where b_ ended. Each row is x and the gunStyle that tap
		// equips; all four are owned, so nothing is offered for sale.
		int[][] guns = { { 65, 2 }, { 191, 3 }, { 317, 4 }, { 443, 5 } };
		for (int[] gun : guns)
		{
			GameHost.tap(gun[0], 118);
			assertEquals(gun[1], GameState.gunStyle);
			assertFalse(visible(ShopScreen.buyButton)); // owned: nothing to buy
		}
		// Tapping the equipped fifth-style gun again drops gunStyle to 1, and a further tap equips
		// it again.
		GameHost.tap(443, 118);
		assertEquals(1, GameState.gunStyle);
		GameHost.tap(443, 118);
		assertEquals(5, GameState.gunStyle);
	}

	@Test
	public void d_buyWithCoinsTakesThePriceAndAddsOne()
	{
		GameHost.tap(740, 250);
		Object shop = GameHost.scene("shop");
		int medikits = GameState.medikitCount, grenades = GameState.shouLeiCount, armour = GameState.armorCount;

		// The finally block restores "true" even if a tap throws, so later buys skip saving.
		Main.yingJiFeiDian = "false"; // the saving path
		try
		{
			GameHost.tap(65, 118);
			GameHost.tap(344, 360);
		}
		finally
		{
			Main.yingJiFeiDian = "true";
		}
		// The medikit costs 1150 - 650 = 500 coins, and both the memory and the prefs show it.
		assertEquals(650, GameState.coinNum);
		assertEquals(medikits + 1, GameState.medikitCount);
		assertEquals(650, saved().getInt("coinNum", -1));
		assertEquals(medikits + 1, saved().getInt("nummedikit", -1));

		GameHost.tap(191, 118);
		GameHost.tap(344, 360);
		GameHost.tap(317, 118);
		GameHost.tap(344, 360);
		// The grenade and armour take 650 - 200 = 450 together. Bought without saving, they leave
		// the prefs at 650 with neither count key.
		assertEquals(200, GameState.coinNum);
		assertEquals(grenades + 1, GameState.shouLeiCount);
		assertEquals(armour + 1, GameState.armorCount);
		assertEquals(650, saved().getInt("coinNum", -1));
		assertFalse(saved().contains("numShouLei") || saved().contains("numarmor"));

		GameHost.tap(65, 118);
		GameHost.tap(344, 360);
		// A 500-coin medikit with only 200 coins sets coinShortage and changes nothing.
		assertTrue(ReflectionHelpers.getField(shop, "coinShortage"));
		assertEquals(200, GameState.coinNum);
		assertEquals(medikits + 1, GameState.medikitCount);
	}

	@Test
	public void e_shopReturnGoesToLevelSelectAndGoFightStartsTheEquippedWeapon()
	{
		// Going back through level select makes the cleared history start from shop_0.
		GameHost.tap(50, 460);
		GameHost.until("guanqia");
		GameHost.tap(680, 140);
		GameHost.until("shop");
		GameHost.history.clear();
		GameHost.tap(700, 460);
		GameHost.until("game");
		assertEquals(Arrays.asList(Arrays.asList("shop_0"), Arrays.asList("game")), GameHost.history);
		// gunStyle 5, left by c_, must put a FlameWeapon in the first HUD slot with shot damage 2.
		assertTrue(GameState.hudSprite.slots[0] instanceof FlameWeapon);
		assertEquals(2f, GameState.shotDamage, 0f);
		assertFalse(GameHost.musicPlaying("menu"));
	}

	@Test
	public void f_appPauseInBattleOpensPauseWhoseSoundToggleSharesTheTitleState()
	{
		Instrumentation host = ReflectionHelpers.getField(GameHost.activity, "mInstrumentation");
		host.callActivityOnPause(GameHost.activity);
		// Pausing the app in battle counts one pause and activates the pause scene; after resume
		// it is shown over the game.
		assertEquals(1, GameState.pauseCount);
		assertTrue(GameHost.isActive("pause"));
		host.callActivityOnResume(GameHost.activity);
		GameHost.until("pause");
		assertTrue(GameHost.shown().containsAll(Arrays.asList("game", "pause")));

		Object sound = ReflectionHelpers.getField(GameHost.scene("pause"), "soundBtn");
		// The pause toggle starts at frame 1 and volume 0 because of the title mute in a_. One tap
		// unmutes both.
		assertEquals(1, (int) ReflectionHelpers.getField(sound, "frameIndex"));
		assertEquals(0f, MenuTest.volume("soundGame"), 0f);
		GameHost.tap(440, 175);
		assertEquals(0, (int) ReflectionHelpers.getField(sound, "frameIndex"));
		assertEquals(1f, MenuTest.volume("soundGame"), 0f);
	}

	@Test
	public void g_shopSlideMarksTheEquippedFourthWeaponOnItsIcon()
	{
		float[] mark = new float[2];
		Sprite equipped = GameRegistry.lookup("zhuangBeing");
		// The overridden drawImageSized only records where the zhuangBeing sprite lands; nothing
		// is drawn. It must sit at (443, 118), the fourth gun tapped in c_.
		ShopScreen.selectedGun = 4;
		GameHost.scene("shop_0").onDraw(new Painter(GameHost.scene("shop_0"))
		{
			@Override
			public void drawImageSized(Sprite image, float x, float y, float px, float py, float sx, float sy, float a, int c)
			{
				if (image == equipped) { mark[0] = x; mark[1] = y; }
			}
		});
		assertEquals(443, mark[0], 0);
		assertEquals(118, mark[1], 0);
	}
}
