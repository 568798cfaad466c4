/*
 * Runs one enemy unit that grows in while its y grows 80 past the spawn point, then sways left and
 * right in a looping phase sequence. update does several things in order: it steps the boss-mode
 * skill effect, handles death and the horizontal bounds, fires particle bursts, applies the level
 * drift and flash countdown, and finally moves the unit by phase. render draws the clip with the
 * current scale, tilt and tint, and in boss mode also draws the falling effect image and the
 * blinking skill icon. collidesWith subtracts shot damage and starts the flash. All three share
 * the position, scale, phase and timer fields, and render shows whatever the latest update left.
 */
package com.belnelin.enemy;

import com.belnelin.effect.BackgroundLayer;
import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.core.game.beach.ActionCodes;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

import java.util.Random;

public class CarrierEnemy
  extends Unit
{
  // rectangular hit test around the unit's centre, scaled by its current size
  private boolean inRange(BossGun bullet)
  {
    // The test uses the shared aim point GameState.aimX/aimY, not any field of the bullet
    // argument. The half-extents are 114*scale and 45.5*scale, so at scale 0.8 the box is 91.2 by
    // 36.4 either side.
    if (
      (
        Math.abs(x - GameState.aimX) <= 228.0F * scale / 2.0F) && (
      Math.abs(y - GameState.aimY) <= 91.0F * scale / 2.0F)) {
      return true;
    }
    return false;
  }
  
  /**
   * Per-update speed for the coasting phases 1, 3, 6 and 8. It is set from one frame time when
   * each phase starts and cut by 0.0002 times the frame time on each update.
   */
  double velocity;
  /**
   * Draw position of the falling skill image. effectY starts at 0 and goes back to -100 after each
   * landing.
   */
  float effectX;
  float effectY;
  Sprite skillIcon;
  /**
   * 0 while skillScale shrinks toward the unit's size, 1 once the drops run; nothing in this class
   * sets it back to 0.
   */
  int skillState;
  /**
   * Counts updates spent on the right half (x at least 400). At 100 the effect is placed right of
   * the unit, and from 101 it falls.
   */
  int skillTimer = 0;
  float skillScale = 2.0F;
  /**
   * Left-half counterpart of skillTimer: it places the effect left of the unit at 100 and makes it
   * fall after that.
   */
  float sideTimer = 0.0F;
  float effectScale = 1.0F;
  float effectRotation = 0.0F;
  Random random;
  /**
   * Tint handed to drawClip: -1 normally, -65536 from a hit until the three-update countdown
   * clears it.
   */
  int flashColor;
  int flashTimer;
  /**
   * Movement step from 0 to 8. Phases 0 and 1 change only y, and phases 2 to 8 loop the sideways
   * sway.
   */
  int phase;
  int tick;
  /**
   * Spawn point; the scale formula and every phase bound are measured from it.
   */
  float startX;
  float startY;
  /**
   * Capped at 15 in phase 2 and at -15 in phase 5, and zeroed when phases 4 and 7 end.
   */
  float tiltAngle;
  float jitter;
  
  /**
   * Scale starts at 0, so the unit is drawn at zero size until y leaves startY. With hp 100, four
   * skill landings at 30 each take it to -20.
   */
  public CarrierEnemy(float spawnX, float spawnY)
  {
    skillIcon = GameRegistry.lookup("dazhao2");
    skillState = 0;
    skillTimer = 0;
    skillScale = 2.0F;
    sideTimer = 0.0F;
    effectScale = 1.0F;
    effectRotation = 0.0F;
    random = new Random();
    flashColor = -1;
    flashTimer = 0;
    phase = 0;
    tick = 0;
    x = spawnX;
    startX = x;
    y = spawnY;
    startY = y;
    tiltAngle = 0.0F;
    hp = 100;
    
    effectA = new Animator();
    sprite = GameState.scoreBoard.copterA;

    effectA.setMode(3);
      effectA.setClip(sprite);

    type = ActionCodes.kindSeven;

    scale = 0.0F;
    jitter = 0.0F;
  }
  
  @Override
  public void update()
  {
    if (GameState.isBoss)
    {
      if (skillState == 0)
      {
        // Shrinking by 0.001 per frame-time unit takes skillScale from 2 down to 0.5 in 1500
        // units, unless it meets the unit's scale first.
        skillScale = ((float)(skillScale - 0.001D * MainGame.getFrameTime()));
        if ((skillScale <= scale) || (skillScale <= 0.5F)) {
          skillState = 1;
        }
      }
      else if (skillState == 1)
      {
        // On the right half, skillTimer drives a drop that starts right of the unit and drifts
        // left. Once sideTimer has passed 100, the left-side drop keeps running here instead.
        if ((x >= 400.0F))
        {
          if ((effectScale <= 0.5F)) {
            effectScale = 0.5F;
          }
          if ((sideTimer >= 100.0F))
          {
            effectY += 0.6F * MainGame.getFrameTime();
            effectX += 0.45F * MainGame.getFrameTime();
            // Scale is ((480 - effectY) / 480) to the fourth power. That is about 2.13 at effectY
            // -100 and about 0.12 at 200, so the image shrinks as it falls.
            effectScale = ((480.0F - effectY) / 480.0F * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F));
            if ((effectY >= y))
            {
              hp -= 30;
              effectY = -100.0F;
              // The start offset (100 + y) * 3/4 matches the 0.45/0.6 drift over a fall of 100 +
              // y. With y at 200 the effect starts 225 to one side and drifts 225 back, so it
              // lands on the unit's x if the unit has not moved.
              effectX = (x - (100.0F + y) / 4.0F * 3.0F);
              // Putting the other counter back to 99 lets its next increment reach exactly 100
              // again and re-place the effect on that side.
              if ((skillTimer >= 100)) {
                skillTimer = 99;
              }
            }
          }
          else
          {
            skillTimer += 1;
            effectRotation = 30.0F;
            if ((skillTimer == 100)) {
              effectX = (x + (100.0F + y) / 4.0F * 3.0F);
            }
            if ((skillTimer > 100))
            {
              effectY += 0.6F * MainGame.getFrameTime();
              effectX -= 0.45F * MainGame.getFrameTime();
              effectScale = ((480.0F - effectY) / 480.0F * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F));
              if ((effectY >= y))
              {
                hp -= 30;
                effectY = -100.0F;
                effectX = (x + (100.0F + y) / 4.0F * 3.0F);
                if ((sideTimer >= 100.0F)) {
                  sideTimer = 99.0F;
                }
              }
            }
          }
          // From here on skillScale follows the unit's scale, but never drops below 0.5.
          if ((scale >= 0.5F)) {
            skillScale = scale;
          } else {
            skillScale = 0.5F;
          }
        }
        else
        {
          // A right-side drop already falling (skillTimer past 100) keeps moving while x is below
          // 400.
          if ((skillTimer >= 100))
          {
            effectY += 0.6F * MainGame.getFrameTime();
            effectX += 0.45F * MainGame.getFrameTime();
            effectScale = ((480.0F - effectY) / 480.0F * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F));
            if ((effectY >= y))
            {
              hp -= 30;
              effectY = -100.0F;
              effectX = (x - (100.0F + y) / 4.0F * 3.0F);
              if ((sideTimer >= 100.0F)) {
                sideTimer = 99.0F;
              }
            }
          }
          sideTimer += 1.0F;
          effectRotation = -30.0F;
          if ((sideTimer == 100.0F)) {
            effectX = (x - (100.0F + y) / 4.0F * 3.0F);
          }
          if ((sideTimer > 100.0F))
          {
            effectY += 0.6F * MainGame.getFrameTime();
            effectX += 0.45F * MainGame.getFrameTime();
            effectScale = ((480.0F - effectY) / 480.0F * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F));
            if ((effectY >= y))
            {
              hp -= 30;
              effectY = -100.0F;
              effectX = (x - (100.0F + y) / 4.0F * 3.0F);
              if ((skillTimer >= 100)) {
                skillTimer = 99;
              }
            }
          }
          if ((scale >= 0.5F)) {
            skillScale = scale;
          } else {
            skillScale = 0.5F;
          }
        }
      }
    }
    else {
      skillScale = 2.0F;
    }
    // This check comes before the bounds test below. A unit set to hp 0 by that test therefore
    // reaches this block on the next update.
    if ((hp <= 0))
    {
      GameState.unitEffects.spawn(8, x, y, scale);
      GameState.startTimer(20);
      GameState.reserveCountB -= 1;
    }
    // The bounds are -120*scale on the left and 800 + 50*scale on the right; at scale 0.8 that is
    // x at -96 or 840.
    if ((x <= -240.0F * scale / 2.0F) || (x >= 800.0F + scale * 100.0F / 2.0F)) {
      hp = 0;
    }
    effectA.advance();
    // Bursts only once the sway has begun and while x is within 100 to 700. tick counts only here
    // and is raised before the test, so bursts fall at ticks 80, 100, 160, 200, 240, 300, 320 and
    // so on.
    if ((phase != 0) && (phase != 1) && (x >= 100.0F) && (x <= 700.0F))
    {
      tick += 1;
      if (tick % 100 == 0 || tick % 80 == 0)
      {
        random = new Random();
        // Example: nextInt giving 12345 yields 12345 % 200 = 145, so jitter is 45 and the two
        // particles get 65 and 25.
        jitter = (Math.abs(random.nextInt()) % 200 - 100);
        GameState.particleSystem.spawn(1, x + 20.0F * scale, y, 20.0F + jitter);
        GameState.particleSystem.spawn(1, x - 20.0F * scale, y, jitter - 20.0F);
        GameState.pendingSwipe = true;
        GameState.applySwipe(0.02F);
      }
    }
    // On levels 5 and 6 the tilt also drifts with BackgroundLayer.swayPhase and skyOffset. This
    // happens before the phase steps below add to it or clamp it.
    if ((GameState.levelIndex == 5) || (GameState.levelIndex == 6))
    {
      if (BackgroundLayer.swayPhase == 0)
      {
        if ((BackgroundLayer.skyOffset >= 2.0F)) {
          tiltAngle = ((float)(tiltAngle + 0.015D * MainGame.getFrameTime()));
        }
      }
      else if (BackgroundLayer.swayPhase == 1)
      {
        if (BackgroundLayer.skyOffset <= 6.0F) {
          tiltAngle = ((float)(tiltAngle - 0.008D * MainGame.getFrameTime()));
        }
      }
      else if (BackgroundLayer.swayPhase == 2)
      {
        if (BackgroundLayer.skyOffset >= -6.0F) {
          tiltAngle = ((float)(tiltAngle + 0.008D * MainGame.getFrameTime()));
        }
      }
    }
    // red hit flash lasts three frames
    if ((flashColor == -65536))
    {
      flashTimer += 1;
      if ((flashTimer >= 3)) {
        flashColor = -1;
        flashTimer = 0;
      }
    }
    // Scale is taken from y before this update moves it, so it trails by one update. At the end of
    // phase 0 (y = startY + 80) it is 0.8.
    scale = ((y - startY) / 100.0F);
    if ((phase == 0))
    {
      y = ((float)(y + 0.015D * MainGame.getFrameTime()));
      if ((y >= 80.0F + startY))
      {
        phase = 1;
        // This speed comes from this update's frame time and is then added once per update,
        // whatever later frame times are.
        velocity = (0.01D * MainGame.getFrameTime());
      }
    }
    else if ((phase == 1))
    {
      y = ((float)(y + velocity));
      // Example with frame time 16: velocity starts at 0.16 and loses 0.0032 per update. That
      // lasts about 50 updates and adds about 4 more to y.
      velocity -= 0.0002D * MainGame.getFrameTime();
      if ((velocity <= 0.0D))
      {
        velocity = 0.0D;
        phase = 2;
      }
    }
    else if ((phase == 2))
    {
      // At 0.04 per frame-time unit, the 80-pixel move takes 2000 units, while the tilt reaches
      // its cap of 15 after 1500.
      x = ((float)(x + 0.04D * MainGame.getFrameTime()));
      if ((x >= 80.0F + startX)) {
        phase = 3;
        velocity = (0.05D * MainGame.getFrameTime());
      }
      tiltAngle = ((float)(tiltAngle + 0.01D * MainGame.getFrameTime()));
      if ((tiltAngle >= 15.0F)) {
        tiltAngle = 15.0F;
      }
    }
    else if ((phase == 3))
    {
      velocity -= 0.0002D * MainGame.getFrameTime();
      x = ((float)(x + velocity));
      // With frame time 16 the coast would cover about 100 pixels, so the startX + 120 bound
      // usually ends it after about 40.
      if ((velocity <= 0.0D) || (x >= 120.0F + startX)) {
        phase = 4;
      }
    }
    else if ((phase == 4))
    {
      tiltAngle = ((float)(tiltAngle - 0.01D * MainGame.getFrameTime()));
      if ((tiltAngle <= 0.0F))
      {
        phase = 5;
        tiltAngle = 0.0F;
        velocity = 0.0D;
      }
    }
    else if ((phase == 5))
    {
      // This mirrors phase 2 at 0.05, moving to startX - 80 while the tilt goes negative.
      x = ((float)(x - 0.05D * MainGame.getFrameTime()));
      tiltAngle = ((float)(tiltAngle - 0.01D * MainGame.getFrameTime()));
      if ((tiltAngle <= -15.0F)) {
        tiltAngle = -15.0F;
      }
      if ((x <= startX - 80.0F)) {
        phase = 6;
        velocity = (0.05D * MainGame.getFrameTime());
      }
    }
    else if ((phase == 6))
    {
      velocity -= 0.0002D * MainGame.getFrameTime();
      // Here velocity is subtracted, so a positive value moves the unit left.
      x = ((float)(x - velocity));
      if ((velocity <= 0.0D) || (x <= startX - 120.0F)) {
        phase = 7;
      }
    }
    else if ((phase == 7))
    {
      tiltAngle = ((float)(tiltAngle + 0.01D * MainGame.getFrameTime()));
      if ((tiltAngle >= 0.0F))
      {
        phase = 8;
        tiltAngle = 0.0F;
        velocity = (0.05D * MainGame.getFrameTime());
      }
    }
    else if ((phase == 8))
    {
      velocity -= 0.0002D * MainGame.getFrameTime();
      x = ((float)(x + velocity));
      // Phase 8 coasts right and returns to 2 once velocity runs out.
      if ((velocity <= 0.0D)) {
        phase = 2;
      }
    }
  }
  
  @Override
  public void render(Painter painter)
  {
    effectA.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, tiltAngle, flashColor);
    if (GameState.isBoss)
    {
      painter.drawImageSized(GameRegistry.lookup("dazhao2Bt"), effectX, effectY, 0.5F, 1.0F, effectScale, effectScale, effectRotation, -1);
      if (skillState == 0) {
        painter.drawImageSized(skillIcon, x, y, 0.5F, 0.5F, skillScale, skillScale, 0.0F, -1);
      } else if (skillState == 1) {
        // The icon shows whenever either counter sits in 10 to 29 of each 30. With skillTimer at 5
        // and sideTimer at 0 it is hidden.
        if ((skillTimer % 30 >= 10) || (sideTimer % 30.0F >= 10.0F)) {
          painter.drawImageSized(skillIcon, x, y, 0.5F, 0.5F, skillScale, skillScale, 0.0F, -1);
        }
      }
    }
  }
  
  @Override
  public boolean collidesWith(Hitbox hitbox)
  {
    // Only hitboxes whose priority equals GameState.bulletCount are tested, and each such hitbox
    // is cast to BossGun.
    if (hitbox.priority == GameState.bulletCount)
    {
      if (inRange((BossGun)hitbox))
      {
        // The impact effect appears at the aim point, not at the unit's centre.
        GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, scale);
        // Damage is GameState.shotDamage, truncated by the int cast.
        hp = ((int)(hp - GameState.shotDamage));
        flashColor = -65536;
        if ((hp <= 0))
        {
          // A killing hit clears every effectManager slot below capacity.
          for (int j = 0; j < GameState.effectManager.capacity; j++) {
            if (GameState.effectManager.effects[j] != null) {
              GameState.effectManager.effects[j] = null;
            }
          }
          return false;
        }
      }
    }
    // Every path returns false; a hit shows only through hp, flashColor and the effects.
    return false;
  }
}
