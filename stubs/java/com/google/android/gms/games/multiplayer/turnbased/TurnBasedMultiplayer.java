// Stand-in for the old obfuscated Google Play Games SDK (GMS 4.x, not available): only the members
// the project calls, obfuscated names kept.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Result;

public interface TurnBasedMultiplayer
{
	interface LoadMatchesResult extends Result
	{
		/** Library name: getMatches. */
		Object h_();
	}
}
