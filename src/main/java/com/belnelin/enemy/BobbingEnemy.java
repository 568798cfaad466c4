/*
 * Drives a foot soldier that walks down the screen in bursts and pauses between bursts to swipe at
 * the player. Once it reaches y = 300 it stands there swiping. Each tick, update moves it or makes
 * it attack, grows its scale with the distance walked, and handles death. collidesWith turns
 * bullet hits into damage and a red tint, which update fades back to white after three ticks.
 * render draws whichever of the two animators update is advancing.
 */
package com.belnelin.enemy;

import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;

public class BobbingEnemy extends Unit {

    /**
     * 0 while walking and 1 while paused to attack; the value only matters while y is below 300.
     */
    int phase;
    double driftSpeed;
    float startY;
    int phaseTimer;
    int timer;
    /**
     * ARGB tint passed to drawClip; -1 is the same int as 0xFFFFFFFF, so the sprite starts
     * untinted white.
     */
    int flashColor = -1;
    int flashTimer = 0;

    public BobbingEnemy(float startX, float startY, double driftSpeed) {
        this.driftSpeed = driftSpeed;
        this.phase = 0;
        this.startY = startY;
        this.phaseTimer = 0;
        this.timer = 0;
        x = startX;
        y = startY;
        hp = 15;
        coins = 0;
        if (GameState.stage == 1 || GameState.stage == 2) {
            scale = 0.3F;
        } else {
            scale = 0.0F;
        }
        sprite = GameState.scoreBoard.soldier1Walk;
        attackSprite = GameState.scoreBoard.soldier1Walk2;

        effectA = new Animator();
        effectB = new Animator();
        effectA.setMode(3);
        effectB.setMode(3);
        effectA.setClip(sprite);
        effectB.setClip(attackSprite);
    }

    private boolean isHit(BossGun bullet) {
        // A box of 50 by 96 units times scale, centred on the enemy and tested against
        // GameState.aimX and aimY; at scale 0.5 the aim must be within 12.5 horizontally and 24
        // vertically.
        return Math.abs(x - GameState.aimX) <= 50.0F * scale / 2 && Math.abs(y - GameState.aimY) <= 96.0F * scale / 2;
    }

    @Override
    public void update() {
        // brief red flash after a hit
        if (flashColor == 0xFFFF0000) {
            flashTimer++;
            if (flashTimer >= 3) {
                flashTimer = 0;
                flashColor = 0xFFFFFFFF;
            }
        }
        // scale grows as the enemy approaches y = 300
        if (GameState.stage == 1 || GameState.stage == 2) {
            // Example in stage 1 with startY 100: at y 200 this gives 0.3 + 0.7 * 100 / 200 =
            // 0.65, reaching 1.0 at y 300. startY must stay below 300 for the ratio to run from 0
            // to 1.
            scale = 0.3F + 0.7F * (y - startY) / (300 - startY);
        } else {
            scale = 1.0F * ((y - startY) / (300 - startY));
        }
        if (y < 300) {
            if (phase == 0) {
                effectA.advance();
                y += 0.007 * MainGame.getFrameTime();
                x += 0.001 * driftSpeed * MainGame.getFrameTime();
                phaseTimer++;
                // Each burst is 150 ticks. Movement is scaled by frame time, but phase length
                // counts ticks.
                if (phaseTimer >= 150) {
                    phaseTimer = 0;
                    phase = 1;
                }
            } else if (phase == 1) {
                effectB.advance();
                timer++;
                if (timer <= 100) {
                    // Swipes land on ticks 30, 60 and 90, so each pause deals three swipes while
                    // GameState.swingLength is positive.
                    if (timer % 30 == 0 && GameState.swingLength > 0) {
                        GameState.pendingSwipe = true;
                        GameState.applySwipe(0.01F);
                    }
                } else if (timer > 100) {
                    timer = 0;
                    phase = 0;
                }
            }
        } else if (y >= 300) {
            // Clamps to the line. From here the enemy no longer walks; timer keeps counting from
            // its value in the last pause and a swipe lands on every 30th tick.
            y = 300;
            effectB.advance();
            timer++;
            if (timer % 30 == 0 && GameState.swingLength > 0) {
                GameState.pendingSwipe = true;
                GameState.applySwipe(0.01F);
            }
        }
        // Reached through hits in collidesWith. The check runs on every update where hp is at or
        // below zero, spawning effects 3 and 13 at the current position and scale.
        if (this.hp <= 0) {
            GameState.unitEffects.spawn(3, x, y, scale);
            GameState.startTimer(5);
            Engine.settings.playSound("die2");
            GameState.unitEffects.spawn(13, x, y, scale);
            GameState.reserveCountA--;
        }
    }

    @Override
    public void render(Painter painter) {
        if (y < 300) {
            if (phase == 0) {
                effectA.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, 0, flashColor);
            } else if (phase == 1) {
                effectB.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, 0, flashColor);
            }
        } else if (y >= 300) {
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
