// Stand-in for the old obfuscated Google Play Games SDK (GMS 4.x, not available): only the members
// the project calls, obfuscated names kept.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Result;

public interface Leaderboards
{
	interface LoadScoresResult extends Result
	{
		/** Library name: getLeaderboard. */
		Object l_();

		/** Library name: getScores. */
		Object d();
	}

	interface LeaderboardMetadataResult extends Result
	{
		/** Library name: getLeaderboards. */
		Object m_();
	}

	interface SubmitScoreResult extends Result
	{
		/** Library name: getScoreData. */
		ScoreSubmissionData f_();
	}
}
