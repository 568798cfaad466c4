// Stand-in for the device host: plays the GL thread's part for MainActivity under Robolectric
// (surface created and sized 800x480, a frame loop on wall time) and feeds touches.
package com.syvavel.came.beach.defense09.host;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.core.game.beach.GameState;
import com.syvavel.came.beach.defense09.MainActivity;
import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Scene;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public final class GameHost
{
	public static MainActivity activity;
	public static GL10 gl;
	/** Each change of the shown scenes, in order. */
	public static final List<List<String>> history = new ArrayList<List<String>>();

	/** Builds MainActivity once per JVM and runs it to the title screen. Never destroys it. */
	public static MainActivity boot()
	{
		if (activity == null)
		{
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
			activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			gl = GlStub.create();
			// GLSurfaceView would call these on its own GL thread; here they run on the calling
			// thread, with a null EGLConfig and a fixed 800x480 surface.
			activity.onSurfaceCreated(gl, null);
			activity.onSurfaceChanged(gl, 800, 480);
			until("title", 30000);
		}
		return activity;
	}

	public static void frame()
	{
		// Unlike GLSurfaceView, where drawing runs on a separate GL thread, each frame runs on the
		// caller's thread, and the main looper is drained right after, so work posted to the UI
		// thread always runs between frames.
		activity.onDrawFrame(gl);
		ShadowLooper.idleMainLooper();
		List<String> now = shown();
		if (history.isEmpty() || !history.get(history.size() - 1).equals(now))
			history.add(now);
	}

	public static void waitMs(long ms)
	{
		long end = System.currentTimeMillis() + ms;
		do frame(); while (System.currentTimeMillis() < end);
	}

	public static void until(BooleanSupplier condition, long timeoutMs, String what)
	{
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what + "; shown " + shown());
			frame();
		}
	}

	public static void until(String scene)
	{
		until(scene, 30000);
	}

	/** Runs frames until the named scene is fully shown and its show action has ended. */
	public static void until(String scene, long timeoutMs)
	{
		until(() -> isActive(scene) && !scene(scene).isActionRunning(), timeoutMs, scene);
		frame(); // the next update lays out the scene's controls, so a tap right after lands
	}

	public static void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		for (int i = 0; i < 3; i++) frame();
	}

	public static void press(float x, float y) { touch(MotionEvent.ACTION_DOWN, x, y); }

	public static void release(float x, float y) { touch(MotionEvent.ACTION_UP, x, y); }

	public static void drag(float x1, float y1, float x2, float y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++)
		{
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	static void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		// A real touch listener receives the touched view; here it is null.
		activity.onTouch(null, event);
		event.recycle();
	}

	public static Scene scene(String name)
	{
		return GameRegistry.pageManager.getScene(name);
	}

	public static boolean isActive(String name)
	{
		Scene s = scene(name);
		return s != null && (Boolean) field(s, "active") && !(Boolean) field(s, "suspended");
	}

	/** Names of the scenes that are on screen (shown or showing). */
	@SuppressWarnings("unchecked")
	public static List<String> shown()
	{
		List<String> names = new ArrayList<String>();
		Map<String, Integer> ids = new TreeMap<String, Integer>((Map<String, Integer>) field(GameRegistry.pageManager, "pageIdsByName"));
		for (String name : ids.keySet())
			if (!(Boolean) field(scene(name), "suspended"))
				names.add(name);
		return names;
	}

	public static boolean musicPlaying(String name)
	{
		MediaPlayer player = GameRegistry.settings.getPlayer(name);
		return player.isPlaying();
	}

	public static String state()
	{
		return "coins=" + GameState.coinNum + " stage=" + GameState.stage + " swingLength=" + GameState.swingLength
				+ " armorLength=" + GameState.armorLength + " medikit=" + GameState.medikitCount + " grenade=" + GameState.shouLeiCount
				+ " armor=" + GameState.armorCount + " fireHelp=" + GameState.fireHelpCount + " fireFight=" + GameState.fireFightCount
				+ " gunStyle=" + GameState.gunStyle + " unlock=" + GameState.unlockCount + " hadBuyGame=" + GameState.hadBuyGame;
	}

	static Object field(Object target, String name)
	{
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(target);
			}
			catch (NoSuchFieldException e)
			{
				// look in the superclass
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
