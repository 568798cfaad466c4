/*
 * Robolectric walkthroughs of the purchase prompts on a bought game, driven by GameHost taps and
 * Billing.setPaid. open shows a scene over another and waits for it. confirm presses the positive
 * button of the newest dialog and drains the main looper. Both helpers are reused by the other
 * scene tests. Methods run in name order on one booted game, each starting where the last one
 * ended: a_ leaves the shop, b_ returns to it, c_ ends in guanqia, and d_ goes on from there.
 */
package com.core.game.beach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.app.billing.Billing;
import com.game.model.logic.level.LevelTimeline;
import com.syvavel.came.beach.defense09.host.GameHost;
import com.t3.t3opengl.GameRegistry;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Purchase prompts with the game bought (the default); the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PurchaseTest
{
	/** Confirms the latest dialog, which must be a new one with the given title. */
	static void confirm(AlertDialog before, String title)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Passing the previously newest dialog makes sure the tap really opened a new prompt
		// rather than finding an old one.
		assertTrue("a new prompt " + title, dialog != null && dialog != before && dialog.isShowing());
		assertEquals(title, Shadows.shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the tasks posted by the click, so grants, saves and toasts are in place before the
		// caller's asserts.
		ShadowLooper.idleMainLooper();
	}


	/** Opens a scene by name over another, as WinScene opens buytongguan. */
	static void open(String name, String over)
	{
		// The named scene is shown while the one named by over is set not hidden.
		GameRegistry.pageManager.getScene(name).setShown(true);
		GameRegistry.pageManager.getScene(over).setHidden(false);
		GameHost.until(name);
	}

	@Test
	public void a_buyPromptsAndOnlyAPaidPurchaseGrants()
	{
		GameHost.boot();
		GameHost.until("title");
		int grenades = GameState.shouLeiCount, coins = GameState.coinNum;
		int fireFight = GameState.fireFightCount, fireHelp = GameState.fireHelpCount;
		// Paid is on only for the claim, so every later prompt answers unpaid until set again.
		Billing.setPaid(true);
		open("buytongguan", "title");
		GameHost.tap(400, 400); // claim
		confirm(null, Main.jiHuoYouXiTitle);
		Billing.setPaid(false);
		GameHost.until("title");
		assertTrue(GameState.hadBuyGame);
		// A paid claim grants 3 shouLeiCount, 300 coins, and 2 each of fireFightCount and
		// fireHelpCount.
		assertEquals(grenades + 3, GameState.shouLeiCount);
		assertEquals(coins + 300, GameState.coinNum);
		assertEquals(fireFight + 2, GameState.fireFightCount);
		assertEquals(fireHelp + 2, GameState.fireHelpCount);
		// The same values must also be saved in "gcjcgj" under these keys.
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("gcjcgj", 0);
		assertTrue(saved.getBoolean("hadBuyGame", false));
		assertEquals(GameState.fireHelpCount, saved.getInt("numfirehelp", -1));
		assertEquals(GameState.fireFightCount, saved.getInt("numfirefight", -1));
		assertEquals(GameState.coinNum, saved.getInt("coinNum", -1));
		assertEquals(GameState.shouLeiCount, saved.getInt("numShouLei", -1));

		// Kept so the next confirm can tell that the AT-4 prompt is a new dialog.
		AlertDialog activation = ShadowAlertDialog.getLatestAlertDialog();
		GameHost.tap(680, 180);
		GameHost.until("guanqia");
		GameHost.tap(680, 140);
		GameHost.until("shop");

		GameHost.tap(191, 118); // AT-4
		GameHost.tap(390, 370); // Buy
		confirm(activation, Main.buyAT4Title);
		// Unpaid, the AT-4 prompt shows the not-completed toast and hadBuyAT4 stays false.
		assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
		assertFalse(GameState.hadBuyAT4);

		AlertDialog unpaid = ShadowAlertDialog.getLatestAlertDialog();
		Billing.setPaid(true);
		GameHost.tap(390, 370);
		// Tapping Buy again while paid grants AT-4 and saves the flag.
		confirm(unpaid, Main.buyAT4Title);
		Billing.setPaid(false);
		assertTrue(GameState.hadBuyAT4);
		assertTrue(saved.getBoolean("hadBuyAT4", false));

		AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
		GameHost.tap(740, 250); // props tab
		GameHost.tap(443, 118); // fire support
		fireHelp = GameState.fireHelpCount;
		GameHost.tap(344, 360);
		// Billing was set back to unpaid, so confirming the buyDaZhao prompt must leave
		// fireHelpCount unchanged.
		confirm(paid, Main.buyDaZhaoTitle);
		assertEquals(fireHelp, GameState.fireHelpCount);
		assertEquals(Arrays.asList("shop"), GameHost.shown());
	}

	@Test
	public void b_moreCoinPromptsThenReturnsToTheShop()
	{
		int coins = GameState.coinNum;
		open("morecoin", "shop");
		// Confirming the 1000 coin prompt unpaid returns to the shop within 5 s with coinNum
		// unchanged.
		GameHost.tap(253, 240); // 1000
		confirm(null, Main.buyGouPai1000Title);
		GameHost.until("shop", 5000);
		assertEquals(coins, GameState.coinNum);
		open("morecoin", "shop");
		GameHost.tap(600, 155); // Close
		GameHost.until("shop", 5000);
		assertEquals(Arrays.asList("shop"), GameHost.shown());
	}

	@Test
	public void c_reviveAsksToReviveAndCancelResetsTheRun()
	{
		GameHost.tap(700, 460); // GoFight
		GameHost.until("game");
		// Set to 2 so the reset to 1 after cancel can be seen.
		GameState.stage = 2;
		GameRegistry.pageManager.getScene("revive").setShown(true);
		GameHost.until("revive");
		GameHost.tap(400, 337);
		confirm(null, Main.buyFuHuoTitle);
		// Non-default values that the cancel must reset: swingLength back to 3 and
		// LevelTimeline.stage to 0.
		GameState.swingLength = 1;
		LevelTimeline.stage = 1;
		// The cancel button of the revive scene, which leads to guanqia.
		GameHost.tap(560, 116);
		GameHost.until("guanqia");
		assertEquals(Arrays.asList("guanqia"), GameHost.shown());
		assertEquals(1, GameState.stage);
		assertEquals(3f, GameState.swingLength, 0f);
		assertEquals(0, LevelTimeline.stage);
	}

	@Test
	public void d_lossSceneReplaysOrGoesBackWithTheRunReset()
	{
		GameHost.tap(680, 140);
		GameHost.until("shop");
		GameHost.tap(700, 460);
		GameHost.until("game");
		GameState.stage = 2;
		// A swingLength of 0 marks the loss. Play again must restore stage 1 and swingLength 3.
		GameState.swingLength = 0;
		open("lossscene", "game");
		GameHost.tap(400, 250); // Play again
		GameHost.until("game");
		assertEquals(Arrays.asList("game"), GameHost.shown());
		assertEquals(1, GameState.stage);
		assertEquals(3f, GameState.swingLength, 0f);

		// The second round checks that the menu path also resets LevelTimeline.stage.
		GameState.stage = 2;
		LevelTimeline.stage = 1;
		open("lossscene", "game");
		GameHost.tap(400, 320); // Back to menu
		GameHost.until("guanqia");
		assertEquals(Arrays.asList("guanqia"), GameHost.shown());
		assertEquals(1, GameState.stage);
		assertEquals(0, LevelTimeline.stage);
	}
}
