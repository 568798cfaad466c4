/*
 * Forwards each Achievements.LoadAchievementsResult to the held OnAchievementsLoadedListener,
 * passing result.a().f() and result.i_() in that order.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;

class GamesClient$7
  implements com.google.android.gms.common.api.a.c<Achievements.LoadAchievementsResult>
{
  /**
   * Must be set before a(...) runs, or that call throws NullPointerException.
   */
  OnAchievementsLoadedListener listener;
  
  @Override
  public void a(Achievements.LoadAchievementsResult paramLoadAchievementsResult)
  {
    this.listener.a(paramLoadAchievementsResult.a().f(), paramLoadAchievementsResult.i_());
  }
}
