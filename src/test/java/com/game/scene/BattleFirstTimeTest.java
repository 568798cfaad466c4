/*
 * Robolectric walkthroughs of the first level played with GameState.firstTime set. fight boots if
 * needed and taps from title through guanqia and shop into the battle. win jumps the timeline,
 * clock and winCount so the level ends in a win. Methods run in name order on one game: a_ unlocks
 * fire support through the tutorial, b_ wins on a bought game, and c_ restores firstTime and
 * clears hadBuyGame before winning again.
 */
package com.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.game.model.logic.level.LevelTimeline;
import com.syvavel.came.beach.defense09.host.GameHost;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The first-time run of level 1 (the tutorial), as a fresh install starts it. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleFirstTimeTest
{
	static void fight()
	{
		GameHost.boot();
		// Only the title needs the extra tap. From guanqia the shop button is tapped directly.
		if (GameHost.isActive("title"))
			BattleTest.go(680, 180, "guanqia");
		BattleTest.go(680, 140, "shop");
		BattleTest.go(700, 460, "game");
		// One frame lets the battle scene update before the caller's first tap.
		GameHost.frame();
	}

	static void win()
	{
		// Jumps to LevelTimeline stage 15 at 120 s with winCount 190, from where level 1 ends in a
		// win.
		LevelTimeline.stage = 15;
		GameState.levelTimeMillis = 120000;
		LevelTimeline.winCount = 190;
	}

	@Test
	public void a_fireSupportStaysLockedUntilTheTutorialUnlocksIt()
	{
		fight();
		assertTrue(GameState.firstTime);
		int help = GameState.fireHelpCount;
		GameHost.tap(BattleScreen.positionFire, 160);
		// While firstTime is set, fire support is locked: the locked toast appears and no charge
		// is spent.
		assertEquals("功能暂未开启", ShadowToast.getTextOfLatestToast());
		assertEquals(help, GameState.fireHelpCount);
		LevelTimeline.stage = 8;
		GameState.levelTimeMillis = 70000;
		// An odd pauseCount marks the tutorial pause reached at 70 s. The tap that follows uses
		// one fire-support charge and clears the pause.
		GameHost.until(() -> GameState.pauseCount % 2 == 1, 5000, "tutorial pause at 70 s");
		GameHost.tap(BattleScreen.positionFire, 160);
		assertFalse(GameState.isWon);
		assertEquals(0, GameState.pauseCount);
		assertEquals(help - 1, GameState.fireHelpCount);
		assertTrue(GameState.isGameOver);
		BattleTest.backToMenu();
	}

	@Test
	public void b_boughtWinGoesToTheWinSceneThenTheShopOfStage2()
	{
		fight();
		win();
		GameHost.until("winscene", 10000);
		// Winning the tutorial clears firstTime and sets hadShiWan.
		assertFalse(GameState.firstTime);
		assertTrue(GameState.hadShiWan);
		GameHost.until("shop", 10000);
		assertEquals(2, GameState.stage);
	}

	@Test
	public void c_notBoughtWinAsksToActivate()
	{
		// 50,460 is the button that goes back to guanqia from the shop b_ ended in.
		BattleTest.go(50, 460, "guanqia");
		GameState.firstTime = true;
		GameState.hadBuyGame = false;
		fight();
		win();
		// Not bought, the win leads to "buygame" with the activation dialog open, although stage
		// has already advanced to 2.
		GameHost.until("buygame", 10000);
		assertEquals(2, GameState.stage);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(Main.jiHuoYouXiTitle, Shadows.shadowOf(dialog).getTitle().toString());
		assertFalse(GameState.hadBuyGame);
	}
}
