/*
 * Runs one enemy unit that grows in while its y grows 60 past the spawn point, then settles and
 * plays its attack animation in place. update steps the boss-mode skill effect, death, the
 * horizontal bounds, particle bursts, the flash countdown and the movement phase. render draws the
 * still idle image in phases 0 and 1 and the animator clip in phase 2, then the boss-mode skill
 * images. collidesWith subtracts shot damage and starts the flash. All three share the position,
 * scale, phase, tick and skill timer fields.
 */
package com.belnelin.enemy;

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

public class SwingEnemy extends Unit{

    // rectangular hit test around the unit's centre, scaled by its current size
    private boolean inRange(BossGun bullet)
    {
        // The half-extents are 89 and 95 times scale over 2, checked around
        // (GameState.aimX, GameState.aimY). At scale 0.42 that is about 18.7 by 20.
        if (
          (
            Math.abs(x - GameState.aimX) <= 89.0F * scale / 2.0F) && (
          Math.abs(y - GameState.aimY) <= 95.0F * scale / 2.0F)) {
            return true;
        }
        return false;
    }

    /**
     * Per-update speed used only in phase 1. It starts from one frame time and is cut by 0.0002
     * times the frame time on each update.
     */
    double velocity;
    /**
     * Draw position of the falling skill image. effectY is 0 at first and -100 after each landing.
     */
    float effectX;
    float effectY;
    Sprite skillIcon;
    /**
     * 0 while skillScale shrinks toward the unit's size, 1 once drops run; nothing here sets it
     * back to 0.
     */
    int skillState;
    /**
     * Counts updates on the right half (x at least 400). At 100 the effect is placed right of the
     * unit, and from 101 it falls.
     */
    int skillTimer = 0;
    float skillScale = 2.0F;
    /**
     * Left-half counterpart of skillTimer: it places the effect left of the unit at 100 and makes
     * it fall after that.
     */
    float sideTimer = 0.0F;
    float effectScale = 1.0F;
    float effectRotation = 0.0F;
    Random random;
    int flashColor;
    int flashTimer;
    /**
     * Phases 0 and 1 move y to the resting spot. Phase 2 is never left and never moves x.
     */
    int phase;
    /**
     * Counted only in the phase-2 block, and read both by the 30-tick swipe and by the 80/100
     * bursts.
     */
    int tick;
    float startX;
    float startY;
    /**
     * Passed to drawClip, but nothing in this class changes it from 0.
     */
    float tiltAngle;
    float jitter;
    Sprite idleImage;

    /**
     * With hp 20, one skill landing (30) is enough to kill it. The animator gets no clip here;
     * phase 1 sets it.
     */
    public SwingEnemy(float spawnX, float spawnY)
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
        hp = 20;

        effectA = new Animator();
        attackSprite = GameState.scoreBoard.npc08;

        type = ActionCodes.kindSeven;

        effectA.setMode(3);

        scale = 0.0F;

        jitter = 0.0F;

        // Looked up once here, and drawn only while phase is 0 or 1.
        idleImage = GameRegistry.imageManager.getTexture("NPC_08_01").getFrame("0");
    }

    @Override
    public void update()
    {
        if (GameState.isBoss)
        {
            if (skillState == 0)
            {
                // Shrinking by 0.001 per frame-time unit takes skillScale from 2 down to 0.5 in
                // 1500 units, unless it meets the unit's scale first.
                skillScale = ((float)(skillScale - 0.001D * MainGame.getFrameTime()));
                if ((skillScale <= scale) || (skillScale <= 0.5F)) {
                    skillState = 1;
                }
            }
            else if (skillState == 1)
            {
                // This floor runs on both halves before either drop moves; a drop in flight
                // overwrites it in the same update.
                if ((effectScale <= 0.5F)) {
                    effectScale = 0.5F;
                }
                // On the right half, skillTimer drives a drop that starts right of the unit and
                // drifts left. Once sideTimer has passed 100, the left-side drop runs here
                // instead.
                if ((x >= 400.0F))
                {
                    if ((sideTimer >= 100.0F))
                    {
                        effectY += 0.6F * MainGame.getFrameTime();
                        effectX += 0.45F * MainGame.getFrameTime();
                        // Scale is ((480 - effectY) / 480) to the fourth power: about 2.13 at
                        // effectY -100 and about 0.12 at 200.
                        effectScale = ((480.0F - effectY) / 480.0F * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F) * ((480.0F - effectY) / 480.0F));
                        if ((effectY >= y))
                        {
                            hp -= 30;
                            effectY = -100.0F;
                            // The offset (100 + y) * 3/4 matches the 0.45/0.6 drift over the 100 +
                            // y fall. With y at 140 the effect starts 180 to the left and drifts
                            // 180 right, ending on the unit's x.
                            effectX = (x - (100.0F + y) / 4.0F * 3.0F);
                            // Putting the other counter back to 99 lets its next increment hit
                            // exactly 100 and re-place the effect on that side.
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
                    // skillScale follows scale but never drops below 0.5. At this unit's resting
                    // scale of about 0.42, it settles at 0.5.
                    if ((scale >= 0.5F)) {
                        skillScale = scale;
                    } else {
                        skillScale = 0.5F;
                    }
                }
                else
                {
                    // A right-side drop already falling (skillTimer past 100) keeps moving while x
                    // is below 400.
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
        // Effect 8 is raised by 30*scale above effect 11. This check comes before the bounds test,
        // so a unit set to hp 0 there reaches this block on the next update.
        if ((hp <= 0))
        {
            GameState.unitEffects.spawn(8, x, y - 30.0F * scale, scale);
            GameState.unitEffects.spawn(11, x, y, scale);
            GameState.startTimer(10);
        }
        // At scale 0.42 the bounds are x at -25.2 or 821.
        if ((x <= -240.0F * scale / 2.0F) || (x >= 800.0F + scale * 100.0F / 2.0F)) {
            hp = 0;
        }
        // In phase 2 the animator is advanced again in the phase block, so it steps twice per
        // update there.
        effectA.advance();

        // On the first phase-2 update tick is still 0, which is a multiple of 100. If x is in
        // range at that point, a burst fires at once.
        if ((phase == 2) && (x >= 100.0F) && (x <= 700.0F))
        {
            // tick counts in the phase-2 block below, so this reads each value once.
            if (tick % 100 == 0 || tick % 80 == 0)
            {
                random = new Random();
                // Example: nextInt giving 12345 yields 12345 % 200 = 145, so jitter is 45 and the
                // two particles get 65 and 25.
                jitter = (Math.abs(random.nextInt()) % 200 - 100);
                GameState.particleSystem.spawn(1, x + 20.0F * scale, y, 20.0F + jitter);
                GameState.particleSystem.spawn(1, x - 20.0F * scale, y, jitter - 20.0F);
                GameState.pendingSwipe = true;
                // This burst passes 0.01, while the swipe in the phase-2 block passes 0.02.
                GameState.applySwipe(0.01F);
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
        // Scale is 0.7 times the y offset over 100, taken before this update's move. At the end of
        // phase 0 (60 down) it is 0.42.
        scale = 0.7F * (y - startY) / 100.0F;
        if ((phase == 0))
        {
            // At 0.005 per frame-time unit, the 60-pixel descent takes 12000 units.
            y = ((float)(y + 0.005D * MainGame.getFrameTime()));
            if ((y >= 60.0F + startY))
            {
                phase = 1;
                // Example with frame time 16: velocity starts at 0.16 and loses 0.0032 per update.
                // That lasts about 50 updates and adds about 4 to y.
                velocity = (0.01D * MainGame.getFrameTime());
            }
        }
        else if ((phase == 1))
        {
            y = ((float)(y + velocity));
            velocity -= 0.0002D * MainGame.getFrameTime();
            if ((velocity <= 0.0D))
            {
                velocity = 0.0D;
                phase = 2;
                // attackSprite becomes the clip only here, so phase 2 is the first phase that draws
                // the animation.
                effectA.setClip(attackSprite);
            }
        }
        else if ((phase == 2))
        {
            effectA.advance();
            tick += 1;
            // tick is raised before this test, so the first swipe request comes at tick 30. It
            // only goes out while GameState.swingLength is positive.
            if (tick % 30 == 0) {
                if (GameState.swingLength > 0.0F)
                {
                    GameState.pendingSwipe = true;
                    GameState.applySwipe(0.02F);
                }
            }
        }
    }

    @Override
    public void render(Painter painter)
    {
        // In phases 0 and 1 the animator has no clip yet, so the idle image stands in for it.
        if (phase == 0 || phase == 1) {
            painter.drawImageSized(idleImage, x, y, 0.5F, 0.5F, scale, scale, 0.0F, flashColor);
        }
        else if (phase == 2) {
            effectA.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, tiltAngle, flashColor);
        }
        if (GameState.isBoss)
        {
            painter.drawImageSized(GameRegistry.lookup("dazhao2Bt"), effectX, effectY, 0.5F, 1.0F, effectScale, effectScale, effectRotation, -1);
            if (skillState == 0) {
                painter.drawImageSized(skillIcon, x, y, 0.5F, 0.5F, skillScale, skillScale, 0.0F, -1);
            } else if (skillState == 1) {
                // The icon shows whenever either counter sits in 10 to 29 of each 30. With
                // skillTimer at 5 and sideTimer at 0 it is hidden.
                if ((skillTimer % 30 >= 10) || (sideTimer % 30.0F >= 10.0F)) {
                    painter.drawImageSized(skillIcon, x, y, 0.5F, 0.5F, skillScale, skillScale, 0.0F, -1);
                }
            }
        }
    }

    @Override
    public boolean collidesWith(Hitbox hitbox)
    {
        // Only hitboxes whose priority equals GameState.bulletCount are tested, and each such
        // hitbox is cast to BossGun.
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
