// Stand-in for the old obfuscated Google Play Games SDK (GMS 4.x, not available): only the members
// the project calls, obfuscated names kept.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class ScoreSubmissionData
{
	private final DataHolder holder;

	public ScoreSubmissionData(DataHolder holder)
	{
		this.holder = holder;
	}

	public DataHolder a() { return holder; }
}
