/*
 * Robolectric checks of AppHelper and the com.core.io helpers: HTTP text loading against a local
 * server, online detection, parsing of the promoted-app list, the text cache file, country choice,
 * dp conversion and ImageLoader setup. Each test uses the Robolectric application context.
 * goOffline removes the shadow connectivity manager's active network, which drives the offline
 * paths.
 */
package com.ad.myad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.core.io.NetworkUtil;
import com.core.io.RemoteTextLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest
{
	/**
	 * The Robolectric application, whose package name the app-list check compares against.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private void goOffline()
	{
		// With no active network info, NetworkUtil.isOnline returns false.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void remoteTextIsTheBodyOfAGetOrNullOnFailure() throws Exception
	{
		// Port 0 lets the system choose a free port. base reads the chosen port back.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/apps.json", exchange -> {
			byte[] body = "{\"listapps\":[]}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try
		{
			assertEquals("{\"listapps\":[]}", RemoteTextLoader.load(base + "/apps.json"));
			// The server has no context for /missing, so it answers 404 and load returns null.
			assertNull(RemoteTextLoader.load(base + "/missing"));
		}
		finally
		{
			server.stop(0);
		}
		// After stop the port refuses connections, which covers the no-connection failure.
		assertNull(RemoteTextLoader.load(base + "/apps.json"));
		assertNull(RemoteTextLoader.load("not a url"));

		// Robolectric starts with a connected active network. Clearing it flips the answer.
		assertTrue(NetworkUtil.isOnline(context));
		goOffline();
		assertFalse(NetworkUtil.isOnline(context));
	}

	@Test
	public void appListKeepsTheAppsNotInstalledAndIsNullWhenEmptyOrBroken()
	{
		// The first entry's link is this app's own package, so it is dropped. The key "Name" fills
		// the name field of the one entry kept.
		String json = "{\"listapps\":[{\"Name\":\"Own\",\"link\":\"" + context.getPackageName() + "\"},"
				+ "{\"Name\":\"Other\",\"icon\":\"i.png\",\"link\":\"com.example.other\",\"promote\":\"1\"}]}";
		ArrayList<InfApp> apps = AppHelper.parseAppList(context, json);
		assertEquals(1, apps.size());
		assertEquals("Other", apps.get(0).name);
		assertEquals("i.png", apps.get(0).icon);
		assertEquals("com.example.other", apps.get(0).link);
		assertEquals("1", apps.get(0).promote);

		// Empty text, invalid JSON and an empty list all give null rather than an empty list.
		assertNull(AppHelper.parseAppList(context, ""));
		assertNull(AppHelper.parseAppList(context, "{broken"));
		assertNull(AppHelper.parseAppList(context, "{\"listapps\":[]}"));
	}

	@Test
	public void cacheFileRoundTripsAndOfflineLoadLeavesItUntouched()
	{
		File cache = AppHelper.getCacheFile(context, "more");
		AppHelper.writeTextFile(cache, "a\nb");
		// The line break is lost on the round trip: "a\nb" reads back as "ab".
		assertEquals("ab", AppHelper.readTextFile(cache));

		goOffline();
		// Offline, loadMoreJson returns null and leaves the cached text as it was.
		assertNull(AppHelper.loadMoreJson(context));
		assertEquals("ab", AppHelper.readTextFile(cache));
	}

	@Test
	public void countryIsTheSavedOneThenTheDevicesThenEn()
	{
		// With nothing saved, the device locale's country is used, "US" here.
		assertEquals("US", AppHelper.getCountryCode(context));
		AppHelper.saveCountry(context, "fr");
		assertEquals("fr", AppHelper.getCountryCode(context));
		// Saving null removes the saved value. With the locale set to plain "en", which has no
		// country, the result is "en".
		AppHelper.saveCountry(context, null);
		RuntimeEnvironment.setQualifiers("en");
		assertEquals("en", AppHelper.getCountryCode(context));
	}

	@Test
	public void pixelsFollowTheDpiAndTheImageLoaderIsInitialisedOnce()
	{
		RuntimeEnvironment.setQualifiers("xhdpi");
		// xhdpi has density 2, so 10 dp become 20 px.
		assertEquals(20, AppHelper.dpToPx(context, 10));

		assertFalse(ImageLoader.getInstance().isInited());
		AppHelper.initImageLoader(context);
		assertTrue(ImageLoader.getInstance().isInited());
		// The configuration object is captured so the second init can be shown to keep it rather
		// than build a new one.
		Object configuration = ReflectionHelpers.getField(ImageLoader.getInstance(), "configuration");
		AppHelper.initImageLoader(context);
		assertSame(configuration, ReflectionHelpers.getField(ImageLoader.getInstance(), "configuration"));
	}
}
