/*
 * Forwards each Players.LoadPlayersResult it receives to the held OnPlayersLoadedListener as
 * result.a().f() and result.e_().
 */
package com.google.android.gms.games;

class GamesClient$23
  implements com.google.android.gms.common.api.a.c<Players.LoadPlayersResult>
{
  OnPlayersLoadedListener listener;
  
  @Override
  public void a(Players.LoadPlayersResult paramLoadPlayersResult)
  {
    this.listener.a(paramLoadPlayersResult.a().f(), paramLoadPlayersResult.e_());
  }
}
