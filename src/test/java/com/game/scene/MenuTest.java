/*
 * Drives the booted game's title screen with taps at fixed screen coordinates and checks audio,
 * scene history, ad counters and saved prefs. All tests share the one boot made in a_ and depend
 * on NAME_ASCENDING order, so each test leaves the title shown and sound on for the next. The tap
 * at (50, 460) is the title's sound toggle and also the return button on help, about and level
 * select.
 */
package com.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.ad.libad.AdManager;
import com.core.game.beach.GameState;
import com.syvavel.came.beach.defense09.host.GameHost;
import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Button;
import com.t3.ui.Scene;
import com.t3.ui.Window;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Title screen jobs, one boot, in name order; Exit ends the activity and runs last. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest
{

	/**
	 * Reads only the left channel of the named track's MediaPlayer, through its Robolectric
	 * shadow.
	 */
	static float volume(String music)
	{
		MediaPlayer player = GameRegistry.settings.getPlayer(music);
		return org.robolectric.Shadows.shadowOf(player).getLeftVolume();
	}

	@Test
	public void a_soundToggleMutesAndUnmutesAllAudio()
	{
		// This is the only boot in the class; every later test reuses this activity and its static
		// state.
		GameHost.boot();
		GameHost.until("title");
		GameHost.tap(50, 460);
		// The first tap mutes both tracks to 0 and sets button frame 1. The second tap restores 1
		// and frame 0, so later tests start with sound on.
		assertEquals(0f, volume("menu"), 0f);
		assertEquals(0f, volume("soundGame"), 0f);
		assertEquals(1, (int) ReflectionHelpers.getField(MenuScreen.soundButton, "frameIndex"));
		GameHost.tap(50, 460);
		assertEquals(1f, volume("menu"), 0f);
		assertEquals(1f, volume("soundGame"), 0f);
		assertEquals(0, (int) ReflectionHelpers.getField(MenuScreen.soundButton, "frameIndex"));
	}

	@Test
	public void b_helpAndAboutOpenAndReturnThroughTitle0()
	{
		for (float[] button : new float[][] { { 710, 240 }, { 700, 300 } })
		{
			// The y coordinate picks the page: 240 is help and 300 is about.
			String page = button[1] == 240 ? "help" : "about";
			GameHost.tap(button[0], button[1]);
			GameHost.until(page);
			// History is cleared once the page is up, so it records only the return path, which
			// must pass through title_0 before title.
			GameHost.history.clear();
			GameHost.tap(50, 460);
			GameHost.until("title");
			assertEquals(Arrays.asList(Arrays.asList("title_0"), Arrays.asList("title")), GameHost.history);
		}
	}

	@Test
	public void c_moreGamesShowsOfferwallAndAds()
	{
		AdManager ads = ReflectionHelpers.getField(GameHost.activity, "adHandler");
		// Counts are read before the tap, so each only has to grow by one, whatever earlier ads
		// did.
		int offerwalls = ads.offerwallCount, interstitials = ads.interstitialCount;
		GameHost.tap(630, 410);
		assertEquals(offerwalls + 1, ads.offerwallCount);
		assertEquals(interstitials + 1, ads.interstitialCount);
		assertEquals(Arrays.asList("title"), GameHost.shown());
	}

	@Test
	public void d_startOpensLevelSelectAndReturnGoesBack()
	{
		GameHost.history.clear();
		GameHost.tap(680, 180);
		GameHost.until("guanqia");
		// Opening level select must pass through title_0 and guanqia_0. The return tap brings the
		// title back for later tests.
		assertEquals(Arrays.asList(Arrays.asList("title_0"), Arrays.asList("guanqia_0"), Arrays.asList("guanqia")),
				GameHost.history);
		GameHost.tap(50, 460);
		GameHost.until("title");
	}

	@Test
	public void e_appPauseAndResumePauseAndResumeMenuMusic()
	{
		// Fetching the activity's Instrumentation by reflection lets pause and resume go through
		// the real lifecycle callbacks.
		Instrumentation host = ReflectionHelpers.getField(GameHost.activity, "mInstrumentation");
		host.callActivityOnPause(GameHost.activity);
		assertFalse(GameHost.musicPlaying("menu"));
		host.callActivityOnResume(GameHost.activity);
		assertTrue(GameHost.musicPlaying("menu"));
	}

	@Test
	public void f_giftPackSceneBlinksWhenShown()
	{
		GameHost.scene("buylibao").setShown(true);
		GameHost.waitMs(300);
		assertTrue(GameHost.isActive("buylibao"));
		GameHost.scene("buylibao").setHidden(false);
	}

	@Test
	public void p_unmuteRestoresTheSavedMusicVolume()
	{
		// From the full volume left by a_, -0.5 gives 0.5. Unmuting must restore 0.5, not 1, and
		// the final +0.5 sets it back to 1.
		GameRegistry.settings.changeMusicVolume(-0.5f);
		GameHost.tap(50, 460);
		GameHost.tap(50, 460);
		assertEquals(0.5f, volume("menu"), 0f);
		GameRegistry.settings.changeMusicVolume(0.5f);
	}

	@Test
	public void q_pushSceneShowsTheNamedScene()
	{
		GameHost.scene("title").pushScene("help");
		GameHost.until("help", 3000);
		assertEquals(Arrays.asList("help"), GameHost.shown());
		GameHost.tap(50, 460);
		GameHost.until("title");
	}

	@Test
	public void r_message12DuringTheHideFadeHidesTheScene()
	{
		Scene title = GameHost.scene("title");
		title.setHidden(true);
		// State 12 during the hide must leave no scene shown; setShown brings the title back
		// afterwards.
		title.applyState(12);
		assertEquals(Arrays.asList(), GameHost.shown());
		title.setShown(true);
		GameHost.until("title");
	}

	@Test
	public void s_addChildTakesARegisteredWindow()
	{
		Window child = new Button(0, 0, GameRegistry.lookup("soundON"));
		// The window is registered first because the scene keeps the handle; releasing the handle
		// afterwards leaves the manager as it was.
		int handle = GameRegistry.windowManager.register(child);
		GameHost.scene("help").addChild(child);
		assertTrue(((List<?>) ReflectionHelpers.getField(GameHost.scene("help"), "childHandles")).contains(handle));
		GameRegistry.windowManager.release(handle);
	}

	@Test
	public void z_exitSavesEveryLoadedKeyAndFinishes()
	{
		// These distinct values, set just before Exit, show that the save reads them from
		// GameState.
		GameState.coinNum = 777;
		GameState.armorLength = 1.5f;
		GameHost.tap(680, 360);
		// Idling the main looper runs posted work, so the save and finish are done before the
		// prefs are read.
		ShadowLooper.idleMainLooper();
		SharedPreferences saved = GameHost.activity.getSharedPreferences("gcjcgj", 0);
		// Set equality means exactly these 17 keys are written, with none missing and none extra.
		assertEquals(new HashSet<String>(Arrays.asList("coinNum", "jiesuonum", "gunStyle", "numfirehelp", "numfirefight",
				"numarmor", "nummedikit", "numShouLei", "armorLength", "firstTime", "hadShiWan", "goldGun", "hadBuyAT4",
				"hadBuyShuangGuan", "hadBuyYanmo", "hadBuyLiBao", "hadBuyGame")), saved.getAll().keySet());
		assertEquals(777, saved.getInt("coinNum", 0));
		assertEquals(1.5f, saved.getFloat("armorLength", 0), 0f);
		// The -1 default makes a missing jiesuonum key fail the check.
		assertEquals(GameState.unlockCount, saved.getInt("jiesuonum", -1));
		assertTrue(saved.getBoolean("hadBuyGame", false));
		assertTrue(GameHost.activity.isFinishing());
	}
}
