/*
 * Robolectric walkthroughs of the game with the not-bought flags stored in preferences, driven by
 * GameHost taps. Methods run in name order on one booted game. a_ writes the preferences and
 * boots, and b_ and c_ continue from the title it leaves showing. Each checks that a paid action
 * either raises the activation prompt or shows the not-activated toast.
 */
package com.core.game.beach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.syvavel.came.beach.defense09.host.GameHost;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The game not bought (prefs hadBuyGame false, trial played): activation prompts and notices. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NotBoughtTest
{
	@Test
	public void a_titleStartAsksForActivation()
	{
		// Written before GameHost.boot, so the booted game starts with hadBuyGame false and
		// hadShiWan true.
		RuntimeEnvironment.getApplication().getSharedPreferences("gcjcgj", 0).edit()
				.putBoolean("hadBuyGame", false).putBoolean("hadShiWan", true).commit();
		GameHost.boot();
		GameHost.until("title");
		GameHost.tap(680, 180);
		// The activation dialog is confirmed while billing answers unpaid, so the purchase fails
		// and hadBuyGame stays false.
		PurchaseTest.confirm(null, Main.jiHuoYouXiTitle);
		assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
		assertFalse(GameState.hadBuyGame);
		// After half a second the title is still the only scene shown.
		GameHost.waitMs(500);
		assertEquals(Arrays.asList("title"), GameHost.shown());
	}

	@Test
	public void b_giftPackClaimAsksForActivationThenBothButtonsGoToTheTitle()
	{
		PurchaseTest.open("buytongguan", "title");
		// The claim button. 770,30 below is the other button, and both must lead back to the
		// title.
		GameHost.tap(400, 400);
		PurchaseTest.confirm(null, Main.jiHuoYouXiTitle);
		GameHost.until("title");
		assertEquals(Arrays.asList("title"), GameHost.shown());
		PurchaseTest.open("buytongguan", "title");
		GameHost.tap(770, 30);
		GameHost.until("title");
		assertEquals(Arrays.asList("title"), GameHost.shown());
	}

	@Test
	public void c_shopAndReviveSayNotActivated()
	{
		GameState.hadShiWan = false;
		GameHost.tap(680, 180);
		GameHost.until("guanqia");
		GameHost.tap(680, 140);
		GameHost.until("shop");
		// 740,250 on the shop and 344,360 afterwards repeat the props purchase path used in
		// PurchaseTest.
		GameHost.tap(740, 250); // props tab
		GameHost.tap(443, 118); // fire support
		GameHost.tap(344, 360);
		assertEquals("游戏尚未激活", ShadowToast.getTextOfLatestToast());
		// The count shows that the not-activated toast came from the props purchase alone.
		assertEquals(1, ShadowToast.shownToastCount());

		PurchaseTest.open("revive", "shop");
		GameHost.tap(400, 337);
		assertEquals("游戏尚未激活", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
		// The revive tap shows only the toast. No purchase dialog was opened in this test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

}
