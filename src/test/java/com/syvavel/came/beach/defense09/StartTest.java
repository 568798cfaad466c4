/*
 * Boots MainActivity and checks the scenes it passes on the way to the title, the title's final
 * tint, that each named scene is registered, and the config values Main holds after loading. A
 * second test feeds ConfigParser a two-row block.
 */
package com.syvavel.came.beach.defense09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.core.game.beach.Main;
import com.syvavel.came.beach.defense09.host.GameHost;
import com.t3.config.ConfigParser;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void bootReachesTheTitleThroughLogoAndLoading()
	{
		GameHost.boot();

		// Collapses the history into the order in which each name first appears, so a scene that
		// stays shown across several entries counts once.
		List<String> firstSeen = new ArrayList<String>();
		for (List<String> shown : GameHost.history)
			for (String name : shown)
				if (!firstSeen.contains(name)) firstSeen.add(name);
		assertEquals(Arrays.asList("logo", "loading", "title_0", "title"), firstSeen);
		// By the end every scene but the title is suspended.
		assertEquals(Arrays.asList("title"), GameHost.shown());
		// the show fade ends opaque white, above the renderer's alpha test
		Color tint = ReflectionHelpers.getField(GameRegistry.pageManager.getScene("title").world, "tint");
		assertEquals(1f, tint.alpha, 0.001f);
		assertEquals(1f, tint.red, 0.001f);
		assertEquals(12, (int) ReflectionHelpers.getField(GameRegistry.pageManager.getScene("loading"), "frameCount"));

		// The scene name is the assertion message, so a failure names the missing scene.
		for (String name : new String[] { "winscene", "title", "help", "about", "game", "title_0", "guanqia", "guanqia_0",
				"shop", "shop_0", "lossscene", "pause", "buytongguan", "buylibao", "morecoin", "revive", "buygame" })
			assertNotNull(name, GameRegistry.pageManager.getScene(name));

		// Main keeps these config values as strings, including the flags "true" and "0".
		assertEquals("0", Main.secondHint);
		assertEquals("true", Main.yingJiFeiDian);
		assertEquals("true", Main.needJiHuo);
		assertFalse(Main.jiHuoYouXiTitle.isEmpty());
		assertFalse(Main.buyFuHuoMessage.isEmpty());
	}

	@Test
	public void configSkipsARowWithoutAColon()
	{
		ConfigParser conf = new ConfigParser();
		// The "\r\n" separator splits the block into two rows, and the second row has no colon.
		conf.parseBlock("secondHint:0\r\nlevels[2]={1,2}");
		// The first row still parses, giving "0" for secondHint.
		assertEquals("0", conf.getString("secondHint", null));
	}
}
