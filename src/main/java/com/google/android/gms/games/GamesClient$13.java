/*
 * Forwards each GamesMetadata.LoadGamesResult it receives to the held OnGamesLoadedListener as
 * result.a().f() and result.j_().
 */
package com.google.android.gms.games;

class GamesClient$13
  implements com.google.android.gms.common.api.a.c<GamesMetadata.LoadGamesResult>
{
  OnGamesLoadedListener listener;
  
  @Override
  public void a(GamesMetadata.LoadGamesResult paramLoadGamesResult)
  {
    this.listener.a(paramLoadGamesResult.a().f(), paramLoadGamesResult.j_());
  }
}
