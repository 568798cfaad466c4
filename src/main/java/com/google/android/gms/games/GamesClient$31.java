/*
 * Forwards each TurnBasedMultiplayer.LoadMatchesResult to the held
 * OnTurnBasedMatchesLoadedListener, passing result.a().f() and result.h_() in that order.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchesLoadedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class GamesClient$31
  implements com.google.android.gms.common.api.a.c<TurnBasedMultiplayer.LoadMatchesResult>
{
  /**
   * Must be set before a(...) runs, or that call throws NullPointerException.
   */
  OnTurnBasedMatchesLoadedListener listener;
  
  @Override
  public void a(TurnBasedMultiplayer.LoadMatchesResult paramLoadMatchesResult)
  {
    this.listener.a(paramLoadMatchesResult.a().f(), paramLoadMatchesResult.h_());
  }
}
