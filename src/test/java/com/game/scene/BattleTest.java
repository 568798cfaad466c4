/*
 * Robolectric tests of the battle scene "game": guns, waves, support items, pause, win and loss,
 * plus tweens, the timer, unit motion and effects checked directly. fight boots if needed, clears
 * firstTime, and walks from title through guanqia and shop into the battle with a chosen level
 * button and gun. spawn, find, alive and fieldEmpty read GameState.scoreBoard.units, and until
 * waits up to 8 s for a condition. Methods run in name order on one shared game. Every test that
 * fights ends with backToMenu, so the next fight starts from guanqia.
 */
package com.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.belnelin.enemy.AttackPattern;
import com.belnelin.enemy.Commander;
import com.belnelin.enemy.HomingBomb;
import com.belnelin.enemy.MortarShell;
import com.belnelin.enemy.SwingEnemy;
import com.belnelin.enemy.Unit;
import com.core.game.beach.GameState;
import com.game.core.model.effect.LargeBurstEffect;
import com.game.core.model.effect.TankEffect;
import com.core.game.beach.Main;
import com.game.model.effect.Effect;
import com.game.model.logic.level.LevelTimeline;
import com.game.model.particle.NpcBulletSmall;
import com.syvavel.came.beach.defense09.host.GameHost;
import com.t3.animation.ColorTween;
import com.t3.animation.PositionTween;
import com.t3.animation.ScaleTween;
import com.t3.animation.Tween;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.TimerManager;
import com.t3.t3opengl.Vec2;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The battle scene "game" in a normal (not first-time) run, entered from the shop's GoFight. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleTest
{
	/**
	 * Tap points of level buttons on guanqia. The PAIR4 fight is asserted to be stage 7, and PAIR5
	 * is used after GameState.stage is set to 10.
	 */
	static final float[] PAIR1 = { 680, 140 }, PAIR4 = { 720, 320 }, PAIR5 = { 680, 380 };

	/** Taps a control once the shown scene has had an update, then waits for the next scene. */
	static void go(float x, float y, String scene)
	{
		GameHost.frame();
		GameHost.tap(x, y);
		// The next scene must appear within 10 s.
		GameHost.until(scene, 10000);
	}

	/** From the title or level select: pair → shop → GoFight with the given gun. */
	static void fight(float[] pair, int gunStyle)
	{
		// When boot returns non-null and firstTime is set, firstTime is cleared, so these fights
		// skip the tutorial.
		if (GameHost.boot() != null && GameState.firstTime)
			GameState.firstTime = false;
		if (GameHost.isActive("title"))
			go(680, 180, "guanqia");
		// A battle still running is walked back to guanqia first.
		if (GameHost.isActive("game"))
			backToMenu();
		go(pair[0], pair[1], "shop");
		// The gun is chosen while in the shop, before GoFight at 700,460 starts the battle with
		// it.
		GameState.gunStyle = gunStyle;
		go(700, 460, "game");
		GameHost.frame();
	}

	static void backToMenu()
	{
		GameHost.frame();
		// 770,30 opens pause, and 400,295 on pause leads back to guanqia.
		GameHost.tap(770, 30);
		GameHost.until("pause", 5000);
		go(400, 295, "guanqia");
	}

	static Unit spawn(int type, float x, float y)
	{
		// Returns the first Unit whose x equals the spawn x exactly. With two units at one x, it
		// returns the one earlier in the array.
		GameState.scoreBoard.spawn(type, x, y, 0);
		return find(Unit.class, x);
	}

	static <T extends Unit> T find(Class<T> type, float x)
	{
		// NaN matches any x, otherwise x must match exactly. Null slots fail isInstance and are
		// skipped.
		for (Unit u : GameState.scoreBoard.units)
			if (type.isInstance(u) && (Float.isNaN(x) || u.x == x))
				return type.cast(u);
		return null;
	}

	static boolean playing(Class<?> effect)
	{
		// Reads the private effects array of unitEffects by reflection.
		for (Object e : (Object[]) ReflectionHelpers.getField(GameState.unitEffects, "effects"))
			if (effect.isInstance(e)) return true;
		return false;
	}

	static boolean alive(Unit unit)
	{
		// A unit counts as alive only while it is still in the units array.
		return Arrays.asList(GameState.scoreBoard.units).contains(unit);
	}

	static boolean fieldEmpty()
	{
		for (Unit u : GameState.scoreBoard.units)
			if (u != null) return false;
		return true;
	}

	static void until(java.util.function.BooleanSupplier condition, String what)
	{
		GameHost.until(condition, 8000, what);
	}

	@Test
	public void a_eachGunAimsAndHitsAtTheAimPoint()
	{
		// Indexed by gun style. Only entries 1, 2 and 5 are read, since styles 3 and 4 are checked
		// by the rocket branch.
		float[] damage = { 0, 1, 1.5f, 0, 0, 2 };
		for (int style : new int[] { 3, 4, 1, 2, 5 })
		{
			fight(PAIR1, style);
			// Three 40-hp targets on one row: at the aim point, 60 to its right and 200 to its
			// right.
			Unit aimed = spawn(6, 400, 279), near = spawn(6, 460, 279), far = spawn(6, 600, 279);
			// Holding at 400,390 aims at about 400,280, as asserted below.
			GameHost.press(400, 390);
			if (style == 3 || style == 4)
			{
				until(() -> near.hp < 40, "rocket " + style);
				assertEquals(30, near.hp); // outside the aim box but within the rocket's radius
				assertTrue(aimed.hp <= 30);
			}
			else
			{
				until(() -> aimed.hp < 40, "gun " + style);
				assertEquals(damage[style], GameState.shotDamage, 0);
				// The damage is truncated: style 2 at 1.5 leaves (int) 38.5, which is 38.
				assertEquals((int) (40 - damage[style]), aimed.hp);
				assertEquals(40, near.hp);
			}
			assertEquals(40, far.hp);
			assertEquals(90, GameState.touchAngle, 1.5); // turned straight up to the touch
			assertEquals(400, GameState.aimX, 10);
			assertEquals(280, GameState.aimY, 10);
			GameHost.release(400, 390);
			// Release clears the touch input and stops the movement.
			assertNull(GameState.touchInput);
			assertFalse(GameState.isMoving);
			backToMenu();
		}
	}

	@Test
	public void b_wavesSpawnHurtTheLineAndPayForKills()
	{
		// level 1: the first landing boat lands at y 185, turns into an AttackPattern and unloads infantry
		fight(PAIR1, 5);
		// Jumps the clock to 2 s so the first boat comes without waiting.
		GameState.levelTimeMillis = 2000;
		until(() -> find(AttackPattern.class, Float.NaN) != null, "boat landed");
		assertEquals(185, find(AttackPattern.class, Float.NaN).y, 0);
		until(() -> GameState.reserveCountA > 0, "infantry unloaded");
		// a unit at the line lowers the defence line and the armour
		float swing = GameState.swingLength, armor = GameState.armorLength;
		Unit tank = spawn(6, 400, 279);
		until(() -> GameState.swingLength < swing, "line hurt");
		assertTrue(GameState.armorLength < armor);
		// a kill plays the death effects and pays coins, counted up by the HUD
		int coins = GameState.coinNum;
		GameHost.press(400, 390);
		until(() -> !alive(tank), "tank killed");
		GameHost.release(400, 390);
		assertTrue(playing(TankEffect.class) && playing(LargeBurstEffect.class));
		assertTrue(GameState.timerActive);
		// timerValue is the target the HUD counts toward, 15 coins above the old total for this
		// kill. coinNum reaches it once timerActive clears.
		assertEquals(coins + 15, GameState.timerValue);
		until(() -> !GameState.timerActive, "coins counted");
		assertEquals(coins + 15, GameState.coinNum);
		backToMenu();

		// level 7: SwingEnemy from the start, Commander at 11 s
		fight(PAIR4, 1);
		assertEquals(7, GameState.stage);
		until(() -> find(SwingEnemy.class, Float.NaN) != null, "SwingEnemy");
		// Jumps to 11 s, when the Commander appears at x 200.
		GameState.levelTimeMillis = 11000;
		until(() -> find(Commander.class, 200) != null, "Commander");
		backToMenu();
	}

	@Test
	public void c_fireSupportAndGrenade()
	{
		fight(PAIR1, 1);
		int help = GameState.fireHelpCount, grenades = GameState.shouLeiCount;
		for (int i = 0; i < 8; i++)
			spawn(6, 200 + i * 60, 279);
		// Type 0 at 700,250, about 304 from 400,300 and so outside the grenade's 200 radius.
		Unit far = spawn(0, 700, 250);
		until(() -> BattleScreen.positionFire > 100, "fire support shown");
		GameHost.tap(BattleScreen.positionFire, 160);
		assertEquals(help - 1, GameState.fireHelpCount);
		until(() -> find(MortarShell.class, Float.NaN) != null, "barrage");
		// A hit shows as either the tank at 380 gone or either middle tank below 40 hp.
		until(() -> find(Unit.class, 380) == null || find(Unit.class, 380).hp < 40 || find(Unit.class, 440).hp < 40, "shell hit");

		// grenade: every enemy within 200 of (400,300) loses 15 and the screen shakes
		int farHp = far.hp;
		Unit near = find(Unit.class, 440);
		int nearHp = near.hp;
		// Cleared first, so the assert below shows that the grenade started the shake.
		GameState.isScreenShaking = false;
		// 60,310 is the grenade button.
		GameHost.tap(60, 310);
		assertEquals(grenades - 1, GameState.shouLeiCount);
		assertNotNull(find(HomingBomb.class, Float.NaN));
		until(() -> find(HomingBomb.class, Float.NaN) == null, "grenade landed");
		assertTrue(GameState.isScreenShaking);
		// The tank at 440,279 is about 45 from 400,300, well inside 200, so it loses at least 15.
		assertTrue(near.hp <= nearHp - 15);
		assertEquals(farHp, far.hp);

		// out of charges: the purchase prompt, nothing granted; not activated: the notice
		until(() -> !GameState.isGameOver, "banner over");
		// With no charges, the tap opens the buyDaZhao prompt instead of firing.
		GameState.fireHelpCount = 0;
		int fight = GameState.fireFightCount;
		GameHost.tap(BattleScreen.positionFire, 160);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(Main.buyDaZhaoTitle, Shadows.shadowOf(dialog).getTitle().toString());
		dialog.dismiss();
		// With hadBuyGame false the same tap gives the not-activated toast. The flag is restored
		// at once so later tests run bought.
		GameState.hadBuyGame = false;
		GameHost.tap(BattleScreen.positionFire, 160);
		GameState.hadBuyGame = true;
		assertEquals("游戏尚未激活", ShadowToast.getTextOfLatestToast());
		assertEquals(0, GameState.fireHelpCount);
		assertEquals(fight, GameState.fireFightCount);
		backToMenu();
	}

	@Test
	public void d_airStrikeNeedsAVehicleAndHitsOnlyVehicles()
	{
		fight(PAIR1, 1);
		int fight = GameState.fireFightCount;
		GameHost.tap(BattleScreen.positionFight, 240);
		// With no vehicle on the field, the air strike refuses with a toast and keeps its charge.
		assertEquals("没有机械装置", ShadowToast.getTextOfLatestToast());
		assertEquals(fight, GameState.fireFightCount);
		Unit[] tanks = new Unit[6];
		for (int i = 0; i < 6; i++)
			tanks[i] = spawn(6, 150 + i * 100, 279);
		Unit soldier = spawn(0, 400, 200);
		until(() -> BattleScreen.positionFight > 100, "air strike shown");
		GameHost.tap(BattleScreen.positionFight, 240);
		assertEquals(fight - 1, GameState.fireFightCount);
		// isBoss is read as the sign that the strike is running.
		until(() -> GameState.isBoss, "strike running");
		until(() -> tanks[0].hp <= 10, "tank struck");
		// The soldier keeps its full 20 hp, so only vehicles were struck.
		assertEquals(20, soldier.hp);
		backToMenu();
	}

	@Test
	public void e_medikitHealsAndArmourRefills()
	{
		fight(PAIR1, 1);
		int kits = GameState.medikitCount;
		GameState.swingLength = 1;
		until(() -> BattleScreen.positionMedi < 720, "medikit shown");
		GameHost.tap(BattleScreen.positionMedi, 160);
		// One medikit adds 1.5, taking 1 to 2.5. The second would reach 4 but stops at 3, and both
		// kits are spent.
		assertEquals(2.5f, GameState.swingLength, 0.001f);
		GameHost.tap(BattleScreen.positionMedi, 160);
		assertEquals(3f, GameState.swingLength, 0);
		assertEquals(kits - 2, GameState.medikitCount);
		GameState.armorCount = 1;
		GameState.armorLength = 0;
		GameHost.frame();
		// With armorLength 0, one frame spends an armorCount to refill it to 1.
		assertEquals(1f, GameState.armorLength, 0);
		assertEquals(0, GameState.armorCount);
		backToMenu();
	}

	@Test
	public void f_pauseContinuesAndBacksToMenu()
	{
		fight(PAIR4, 1);
		GameHost.tap(770, 30);
		GameHost.until("pause", 5000);
		int clock = GameState.levelTimeMillis;
		GameHost.waitMs(200);
		// While paused, the level clock does not move during 200 ms.
		assertEquals(clock, GameState.levelTimeMillis);
		assertFalse(GameHost.musicPlaying("soundGame"));
		// 400,225 on pause resumes the battle and its music.
		go(400, 225, "game");
		assertFalse(GameHost.isActive("pause"));
		assertTrue(GameHost.musicPlaying("soundGame"));
		until(() -> GameState.levelTimeMillis > clock, "clock runs");
		// Stage 8 is set before leaving. backToMenu must put it back to 7 and clear the field,
		// timeline, clock and swingLength.
		GameState.stage = 8;
		spawn(6, 400, 279);
		backToMenu();
		assertTrue(fieldEmpty());
		assertEquals(7, GameState.stage);
		assertEquals(0, LevelTimeline.stage);
		assertEquals(0, GameState.levelTimeMillis);
		assertEquals(3f, GameState.swingLength, 0);
		assertFalse(GameHost.isActive("game"));
	}

	@Test
	public void g_winGoesToTheNextStageAndAfterTheLastToTheTitle()
	{
		fight(PAIR1, 1);
		// The win point of the first level: timeline stage 23 at 162 s with winCount 190. The win
		// leads to the shop at stage 2.
		LevelTimeline.stage = 23;
		GameState.levelTimeMillis = 162000;
		LevelTimeline.winCount = 190;
		GameHost.until("winscene", 10000);
		assertTrue(GameHost.musicPlaying("gameWin"));
		GameHost.until("shop", 10000);
		assertEquals(2, GameState.stage);

		go(50, 460, "guanqia");
		GameState.stage = 10;
		fight(PAIR5, 1);
		// Stage 10 wins from timeline stage 46 at 143 s. After it the win goes to the title, and
		// stage stays 10.
		LevelTimeline.stage = 46;
		GameState.levelTimeMillis = 143000;
		LevelTimeline.winCount = 190;
		GameHost.until("winscene", 10000);
		GameHost.until("title", 10000);
		assertEquals(10, GameState.stage);
	}

	@Test
	public void h_lossStopsTheMusicShowsTheLossAndGoesToLevelSelect()
	{
		fight(PAIR1, 1);
		// Zero swingLength brings the loss on the next frame.
		GameState.swingLength = 0;
		GameHost.frame();
		assertFalse(GameHost.musicPlaying("soundGame"));
		assertTrue(GameHost.musicPlaying("gameLost"));
		// The gameOver object's private suspended field must be false.
		assertFalse(ReflectionHelpers.getField(((BattleScreen) GameHost.scene("game")).gameOver, "suspended"));
		GameHost.until("guanqia", 10000);
		assertEquals(3f, GameState.swingLength, 0);
		assertTrue(fieldEmpty());
	}

	@Test
	public void i_scaleTweenFromAVectorToItselfHoldsIt()
	{
		Vec2 half = new Vec2(0.5f, 0.5f);
		// Same start and end, so any time, here 10 of 30, gives 0.5.
		assertEquals(0.5f, ScaleTween.create(half, half, 30, 0).evaluate(10).scale.x, 0);
	}

	@Test
	public void j_colorTweenFromAColorToItselfHoldsIt()
	{
		Color black = new Color(0xff000000);
		// Halfway from black to black, red stays 0.
		assertEquals(0f, ColorTween.create(black, black, 1000, 0).evaluate(500).color.red, 0);
	}

	@Test
	public void k_zeroLengthTweensJumpToTheirEnd()
	{
		// With duration 0, time 0 already gives the end value, such as x 80.
		assertEquals(80f, PositionTween.create(0, 0, 80, 40, 0, 0).evaluate(0).position.x, 0);
		assertEquals(2f, ScaleTween.create(Tween.ONE_VEC, new Vec2(2, 2), 0, 0).evaluate(0).scale.x, 0);
		assertEquals(0f, ColorTween.create(Color.WHITE, new Color(0xff000000), 0, 0).evaluate(0).color.red, 0);
	}

	@Test
	public void l_fasterTimerEndsAtItsScaledTime()
	{
		TimerManager timer = GameRegistry.timer;
		int id = timer.createTimer();
		long now = ReflectionHelpers.getField(timer, "currentTime");
		// Speed 2 makes 100 ms last 50. Moving the clock 60 ms ahead leaves it finished and 10 ms
		// past its end.
		timer.startWithSpeed(id, 100, 2);
		ReflectionHelpers.setField(timer, "currentTime", now + 60);
		assertTrue(timer.isFinished(id));
		assertEquals(10, timer.getTimeSinceEnd(id));
		timer.releaseTimer(id);
	}

	@Test
	public void s_swayingCopterComesBackFromTheLeftSwing()
	{
		fight(PAIR1, 1);
		// Fixes the frame time at 16 ms, so each direct update moves the unit by a known step.
		ReflectionHelpers.setStaticField(MainGame.class, "frameTime", 16);
		for (int type : new int[] { 3, 14, 15 })
		{
			Unit u = spawn(type, 400 + type, 50);
			boolean left = false;
			// Up to 3000 updates for each type to pass through phase 8, the left swing, and come
			// back to phase 2.
			for (int i = 0; i < 3000 && !(left && phase(u) == 2); i++)
			{
				u.update();
				left |= phase(u) == 8;
			}
			assertTrue("type " + type, left && phase(u) == 2);
		}
		backToMenu();
	}

	@Test
	public void t_commanderAndSwingEnemyFireTheirPairedShots()
	{
		fight(PAIR1, 1);
		ReflectionHelpers.setStaticField(MainGame.class, "frameTime", 16);
		for (int type : new int[] { 22, 23 })
		{
			Unit u = spawn(type, 400 + type, 200);
			// Particles are emptied so that slot 0 can only hold a shot from this unit.
			Arrays.fill(GameState.particleSystem.particles, null);
			for (int i = 0; i < 1200; i++)
				u.update();
			assertTrue("type " + type, GameState.particleSystem.particles[0] instanceof NpcBulletSmall);
		}
		backToMenu();
	}

	static int phase(Unit u)
	{
		// Reads the unit's private phase field by reflection.
		return ReflectionHelpers.getField(u, "phase");
	}

	@Test
	public void m_anEndingExplosionLeavesTheOtherExplosionsPlaying()
	{
		fight(PAIR1, 1);
		GameHost.press(400, 60);
		Effect[] fx = GameState.effectManager.effects;
		// Slots are emptied so that the two explosions take slots 0 and 1.
		Arrays.fill(fx, null);
		GameState.effectManager.spawn(0, 100, 100, 1);
		// 20 ms apart, so the first explosion ends before the second.
		GameHost.waitMs(20);
		GameState.effectManager.spawn(0, 300, 100, 1);
		Object later = fx[1];
		until(() -> fx[0] == null, "first explosion over");
		// Slot 1 must still hold the same later explosion after slot 0 has been cleared.
		assertTrue(fx[1] == later && later != null);
		GameHost.release(400, 60);
		backToMenu();
	}
}
