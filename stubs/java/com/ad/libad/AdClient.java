// Stand-in for the com.ad.libad banner client (not a public artifact): only the members the game
// calls; show() is counted and, as the banner SDK does, marks the banner as showing.
package com.ad.libad;

import android.content.Context;

public class AdClient
{
	public boolean showing;
	public int showCount;

	public AdClient(Context context, String appId, String zoneId)
	{
	}

	public void setInterval(long ms) {}

	public void show()
	{
		showCount++;
		showing = true;
	}
}
