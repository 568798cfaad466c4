/*
 * Converts each Leaderboards.SubmitScoreResult for the held OnScoreSubmittedListener, passing
 * result.a().f() and a new leaderboard-package SubmitScoreResult built from result.f_().a().
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

class GamesClient$5
  implements com.google.android.gms.common.api.a.c<Leaderboards.SubmitScoreResult>
{
  /**
   * Must be set before a(...) runs, or that call throws NullPointerException.
   */
  OnScoreSubmittedListener listener;
  
  @Override
  public void a(Leaderboards.SubmitScoreResult paramSubmitScoreResult)
  {
    this.listener.a(paramSubmitScoreResult.a().f(), new SubmitScoreResult(paramSubmitScoreResult.f_().a()));
  }
}
