package com.core.io;

import android.app.Activity;

import com.ad.myad.AppHelper;

public class Links
{
	/** Opens this game's own store page. */
	public static void open(Activity activity)
	{
		AppHelper.openMarket(activity, activity.getPackageName());
	}
}
