/*
 * Forwards each Leaderboards.LeaderboardMetadataResult to the held
 * OnLeaderboardMetadataLoadedListener, passing result.a().f() and result.m_() in that order.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.OnLeaderboardMetadataLoadedListener;

class GamesClient$34
  implements com.google.android.gms.common.api.a.c<Leaderboards.LeaderboardMetadataResult>
{
  /**
   * Must be set before a(...) runs, or that call throws NullPointerException.
   */
  OnLeaderboardMetadataLoadedListener listener;
  
  @Override
  public void a(Leaderboards.LeaderboardMetadataResult paramLeaderboardMetadataResult)
  {
    this.listener.a(paramLeaderboardMetadataResult.a().f(), paramLeaderboardMetadataResult.m_());
  }
}
