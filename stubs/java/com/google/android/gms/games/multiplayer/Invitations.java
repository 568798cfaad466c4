// Stand-in for the old obfuscated Google Play Games SDK (GMS 4.x, not available): only the members
// the project calls, obfuscated names kept.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.api.Result;

public interface Invitations
{
	interface LoadInvitationsResult extends Result
	{
		/** Library name: getInvitations. */
		Object k_();
	}
}
