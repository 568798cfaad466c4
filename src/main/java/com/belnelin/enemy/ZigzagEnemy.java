/*
 * Drives a soldier that zigzags toward y = 300. It walks down and right, pauses to swipe, walks
 * down and left, pauses again, and repeats until it reaches the line, where it stays swiping. Each
 * tick, update runs this phase cycle, rescales the sprite by distance walked, handles death and
 * fades the red hit tint. render chooses the walking or attacking animator from the phase and y.
 * collidesWith turns bullet hits inside a large scaled box into damage, pushback and tint.
 */
package com.belnelin.enemy;

import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;

public class ZigzagEnemy extends Unit {

    int timer;
    /**
     * Counts finished pauses; whether it is odd or even picks the next walking direction.
     */
    int cycles;
    float startY;
    int flashColor = -1;
    int flashTimer = 0;
    /**
     * 0 walking right, 1 paused, 2 walking left.
     */
    int phase = 0;
    int phaseTimer = 0;

    public ZigzagEnemy(float startX, float startY) {
        coins = 0;
        timer = 0;
        cycles = 0;
        x = startX;
        y = startY;
        this.startY = startY;
        hp = 15;
        coins = 0;
        if (GameState.stage == 1 || GameState.stage == 2) {
            scale = 0.3F;
        } else {
            scale = 0.0F;
        }
        sprite = GameState.scoreBoard.soldier2Walk;
        attackSprite = GameState.scoreBoard.soldier2Walk2;
        effectA = new Animator();
        effectB = new Animator();
        effectA.setMode(3);
        effectB.setMode(3);
        effectA.setClip(sprite);
        effectB.setClip(attackSprite);

    }

    private boolean isHit(BossGun bullet) {
        // A box of 204 by 200 units times scale, centred on the enemy and compared with
        // GameState.aimX and aimY; at scale 0.5 the aim must be within 51 horizontally and 50
        // vertically.
        return Math.abs(x - GameState.aimX) <= 204.0F * scale / 2 && Math.abs(y - GameState.aimY) <= 200.0F * scale / 2;
    }

    @Override
    public void update() {
        if (y < 300) {
            // scale grows as the enemy approaches y = 300
            if (GameState.stage == 1 || GameState.stage == 2) {
                // Only recomputed while the enemy is below the line, so the scale it reaches on
                // arrival is kept.
                scale = 0.3F + 0.7F * (y - startY) / (300 - startY);
            } else {
                scale = 1.0F * ((y - startY) / (300 - startY));
            }
            if (phase == 0) {
                effectA.advance();
                phaseTimer++;
                // Each walking leg lasts 100 ticks. Each unit of frame time moves the enemy 0.004
                // down and 0.007 sideways.
                y += 0.004 * MainGame.getFrameTime();
                x += 0.007 * MainGame.getFrameTime();
                if (phaseTimer >= 100) {
                    phase = 1;
                    phaseTimer = 0;
                }
            } else if (phase == 1) {
                effectB.advance();
                phaseTimer++;
                // After the first pause cycles is 1, so the enemy walks left; after the second it
                // is 2, and it walks right again.
                if (phaseTimer == 100) {
                    phaseTimer = 0;
                    timer = 0;
                    cycles++;
                    // alternate between moving left and moving right
                    if (cycles % 2 == 1) {
                        phase = 2;
                    } else {
                        phase = 0;
                    }
                }

                // Runs after the reset above, so timer restarts at 1 and swipes land on ticks 30,
                // 60 and 90 of each pause.
                timer++;
                if (timer % 30 == 0 && GameState.swingLength > 0) {
                    GameState.pendingSwipe = true;
                    GameState.applySwipe(0.01F);
                }
            } else if (phase == 2) {
                effectA.advance();
                phaseTimer++;
                y += 0.004 * MainGame.getFrameTime();
                x -= 0.007 * MainGame.getFrameTime();
                if (phaseTimer >= 100) {
                    phase = 1;
                    phaseTimer = 0;
                }
            }
        } else if (y >= 300) {
            // The phase cycle stops on the line. timer carries on from the last pause, and a swipe
            // lands on every 30th tick while swingLength is positive.
            y = 300;
            effectB.advance();
            timer++;
            if (timer % 30 == 0 && GameState.swingLength > 0) {
                GameState.pendingSwipe = true;
                GameState.applySwipe(0.01F);
            }
        }
        // Death handling runs before the tint fade, on every update where hp is at or below zero.
        if (this.hp <= 0) {
            GameState.unitEffects.spawn(4, x, y, scale);
            Engine.settings.playSound("die2");
            GameState.startTimer(5);
            GameState.unitEffects.spawn(13, x, y, scale);
            GameState.reserveCountA--;
        }
        // brief red flash after a hit
        if (flashColor == 0xFFFF0000) {
            flashTimer++;
            if (flashTimer >= 3) {
                flashTimer = 0;
                flashColor = 0xFFFFFFFF;
            }
        }
    }

    @Override
    public void render(Painter painter) {
        if (y < 300) {
            if (phase == 0 || phase == 2) {
                effectA.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, 0, flashColor);
            }
            if (phase == 1) {
                effectB.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, 0, flashColor);
            }
        } else {
            // On the line the attacking animator is drawn whatever the phase.
            effectB.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, 0, flashColor);
        }
    }

    @Override
    public boolean collidesWith(Hitbox other) {
        // Only an entity whose priority equals GameState.bulletCount counts as a bullet. Each hit
        // pushes the enemy back 0.2 and takes shotDamage off hp. Both paths return false.
        if (other.priority == GameState.bulletCount) {
            boolean hit = isHit((BossGun) other);
            if (hit) {
                y -= 0.2;
                this.hp -= GameState.shotDamage;
                flashColor = 0xFFFF0000;
            }
            return false;
        }
        return false;
    }

}
