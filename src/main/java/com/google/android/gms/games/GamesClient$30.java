/*
 * Forwards each Invitations.LoadInvitationsResult to the held OnInvitationsLoadedListener, passing
 * result.a().f() and result.k_().
 */
package com.google.android.gms.games;

import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.OnInvitationsLoadedListener;

class GamesClient$30
  implements com.google.android.gms.common.api.a.c<Invitations.LoadInvitationsResult>
{
  /**
   * Must be set before a(...) runs, or that call throws NullPointerException.
   */
  OnInvitationsLoadedListener listener;
  
  @Override
  public void a(Invitations.LoadInvitationsResult paramLoadInvitationsResult)
  {
    this.listener.a(paramLoadInvitationsResult.a().f(), paramLoadInvitationsResult.k_());
  }
}
