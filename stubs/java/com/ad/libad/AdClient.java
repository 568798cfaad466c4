// Stand-in for the com.ad.libad banner client (not a public artifact): only the members the game
// calls; show() is counted, showing is left to whoever sets it.
package com.ad.libad;

import android.content.Context;

public class AdClient
{
	public final Context context;
	public final String appId, zoneId;
	public long interval;
	public boolean showing;
	public int showCount;

	public AdClient(Context context, String appId, String zoneId)
	{
		this.context = context;
		this.appId = appId;
		this.zoneId = zoneId;
	}

	public void setInterval(long ms) { interval = ms; }

	public void show() { showCount++; }
}
