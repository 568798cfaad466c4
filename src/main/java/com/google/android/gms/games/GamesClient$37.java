/*
 * Forwards each Leaderboards.LoadScoresResult to the held OnLeaderboardScoresLoadedListener,
 * passing result.a().f(), result.l_() and result.d() in that order.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;

class GamesClient$37
  implements com.google.android.gms.common.api.a.c<Leaderboards.LoadScoresResult>
{
  /**
   * Must be set before a(...) runs, or that call throws NullPointerException.
   */
  OnLeaderboardScoresLoadedListener listener;
  
  @Override
  public void a(Leaderboards.LoadScoresResult paramLoadScoresResult)
  {
    this.listener.a(paramLoadScoresResult.a().f(), paramLoadScoresResult.l_(), paramLoadScoresResult.d());
  }
}
