/*
 * Checks that the GamesClient result adapters pass each result's status code and payload to their
 * listener. Each adapter gets a lambda in its public listener field and a result whose status is
 * STATUS and whose payload is a string naming the kind. The ordered event list then shows both the
 * code and the payload. The submit-score adapter is checked apart because it hands back a new
 * result object.
 */
package com.google.android.gms.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// One adapter of each result shape; the duplicates ($12, $23, $3, $4, $36, $37, $34, $6) have the same body.
public class GamesClientTest
{
	/**
	 * Code 7 is used only to confirm that the code is forwarded unchanged.
	 */
	private static final Status STATUS = new Status(7);
	private final List<String> heard = new ArrayList<String>();

	@Test
	public void loadAdaptersForwardTheStatusCodeAndThePayload()
	{
		GamesClient$1 players = new GamesClient$1();
		players.listener = (code, payload) -> heard.add(code + " " + payload);
		players.a(new Players.LoadPlayersResult() {
			public Status a() { return STATUS; }
			public Object e_() { return "players"; }
		});
		GamesClient$13 games = new GamesClient$13();
		games.listener = (code, payload) -> heard.add(code + " " + payload);
		games.a(new GamesMetadata.LoadGamesResult() {
			public Status a() { return STATUS; }
			public Object j_() { return "games"; }
		});
		GamesClient$2 scores = new GamesClient$2();
		// The scores adapter passes two payloads, so its line reads code, board, scores.
		scores.listener = (code, board, payload) -> heard.add(code + " " + board + " " + payload);
		scores.a(new Leaderboards.LoadScoresResult() {
			public Status a() { return STATUS; }
			public Object l_() { return "board"; }
			public Object d() { return "scores"; }
		});
		GamesClient$33 metadata = new GamesClient$33();
		metadata.listener = (code, payload) -> heard.add(code + " " + payload);
		metadata.a(new Leaderboards.LeaderboardMetadataResult() {
			public Status a() { return STATUS; }
			public Object m_() { return "boards"; }
		});
		GamesClient$30 invitations = new GamesClient$30();
		invitations.listener = (code, payload) -> heard.add(code + " " + payload);
		invitations.a(new Invitations.LoadInvitationsResult() {
			public Status a() { return STATUS; }
			public Object k_() { return "invitations"; }
		});
		GamesClient$31 matches = new GamesClient$31();
		matches.listener = (code, payload) -> heard.add(code + " " + payload);
		matches.a(new TurnBasedMultiplayer.LoadMatchesResult() {
			public Status a() { return STATUS; }
			public Object h_() { return "matches"; }
		});
		GamesClient$7 achievements = new GamesClient$7();
		achievements.listener = (code, payload) -> heard.add(code + " " + payload);
		achievements.a(new Achievements.LoadAchievementsResult() {
			public Status a() { return STATUS; }
			public Object i_() { return "achievements"; }
		});
		// One list across all seven adapters checks both call order and that each one fires
		// exactly once.
		assertEquals(Arrays.asList("7 players", "7 games", "7 board scores", "7 boards", "7 invitations", "7 matches",
				"7 achievements"), heard);
	}

	@Test
	public void submittedScoreIsRewrappedAroundTheSameData()
	{
		DataHolder data = new DataHolder();
		List<SubmitScoreResult> results = new ArrayList<SubmitScoreResult>();
		GamesClient$5 submit = new GamesClient$5();
		// The listener checks the forwarded code itself and keeps the result for the identity
		// check below.
		submit.listener = (code, result) -> { assertEquals(STATUS.f(), code); results.add(result); };
		submit.a(new Leaderboards.SubmitScoreResult() {
			public Status a() { return STATUS; }
			public ScoreSubmissionData f_() { return new ScoreSubmissionData(data); }
		});
		// results.get(0) throws if the listener never ran. assertSame requires the new result to
		// wrap the very DataHolder given, not a copy.
		assertSame(data, results.get(0).dataHolder);
	}
}
