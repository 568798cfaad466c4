/*
 * Drives a soldier that walks to y = 300 without pausing, then plays a second animation for 50
 * ticks, then stays in place swiping at the player. update steps through phases 0, 1 and 2 in that
 * order, each phase with its own animator, and render draws the animator of the current phase.
 * collidesWith applies bullet damage: a hit the enemy survives spawns a hit effect and nudges it
 * up, while a killing hit empties GameState.effectManager. When hp is at or below zero, update
 * spawns death effects, plays a sound and decrements GameState.reserveCountA.
 */
package com.belnelin.enemy;

import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;

public class DriftingEmerger extends Unit {

    double driftSpeed;
    /**
     * 0 walking, 1 after arriving on the line, 2 attacking. The phase only moves forward through
     * these values.
     */
    int phase;
    float startY;
    /**
     * Clip for the attacking animation that effectC plays in phase 2.
     */
    Clip texture;
    int phaseTimer;
    int flashColor = -1;
    int flashTimer = 0;

    public DriftingEmerger(float startX, float startY, double driftSpeed) {
        this.driftSpeed = driftSpeed;
        coins = 0;
        this.phaseTimer = 0;
        x = startX;
        y = startY;
        this.startY = startY;
        hp = 20;
        coins = 0;
        if (GameState.stage == 1 || GameState.stage == 2) {
            scale = 0.3F;
        } else {
            scale = 0.0F;
        }
        sprite = GameState.scoreBoard.soldier3Walk;
        attackSprite = GameState.scoreBoard.soldier3Walk2;
        texture = GameState.scoreBoard.soldier3Walk3;
        effectA = new Animator();
        effectB = new Animator();
        effectC = new Animator();
        effectA.setMode(3);
        // effectB uses mode 2 while the other two animators use mode 3; it is only advanced during
        // the 50 ticks of phase 1.
        effectB.setMode(2);
        effectC.setMode(3);
        effectA.setClip(sprite);
        effectB.setClip(attackSprite);
        effectC.setClip(texture);
        this.phase = 0;
    }

    private boolean isHit(BossGun bullet) {
        // A box of 53.6 by 100 units times scale around the enemy, checked against GameState.aimX
        // and aimY; at full scale the aim must be within 26.8 horizontally and 50 vertically.
        return Math.abs(x - GameState.aimX) <= 53.6F * scale / 2 && Math.abs(y - GameState.aimY) <= 100.0F * scale / 2;
    }

    @Override
    public void update() {
        if (phase == 0) {
            effectA.advance();
            // scale grows as the enemy approaches y = 300
            if (GameState.stage == 1 || GameState.stage == 2) {
                // Scale is only recomputed while walking, and before the move, so it freezes at
                // the value from the last walking tick, just under 1.0.
                scale = 0.3F + 0.7F * (y - startY) / (300 - startY);
            } else {
                scale = 1.0F * ((y - startY) / (300 - startY));
            }
            y += 0.007 * MainGame.getFrameTime();
            x += 0.001 * driftSpeed * MainGame.getFrameTime();
            // Arrival ends phase 0, not a timer. y is clamped so the enemy sits exactly on the
            // line.
            if (y >= 300) {
                y = 300;
                phase = 1;
            }
        } else if (phase == 1) {
            effectB.advance();
            phaseTimer++;
            if (phaseTimer >= 50) {
                phase = 2;
                phaseTimer = 0;
            }
        } else if (phase == 2) {
            effectC.advance();
            phaseTimer++;
            // phaseTimer is not reset in phase 2, so a swipe recurs on every 30th tick for as long
            // as swingLength is positive.
            if (phaseTimer % 30 == 0 && GameState.swingLength > 0) {
                GameState.pendingSwipe = true;
                GameState.applySwipe(0.01F);
            }
        }
        if (this.hp <= 0) {
            GameState.unitEffects.spawn(2, x, y, scale);
            GameState.startTimer(5);
            Engine.settings.playSound("die1");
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
        if (phase == 0) {
            effectA.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, 0, flashColor);
        }
        if (phase == 1) {
            effectB.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, 0, flashColor);
        }
        if (phase == 2) {
            effectC.drawClip(painter, x, y, 0.5F, 0.5F, scale, scale, 0, flashColor);
        }

    }

    @Override
    public boolean collidesWith(Hitbox other) {
        if (other.priority == GameState.bulletCount) {
            boolean hit = isHit((BossGun) other);
            if (hit) {
                this.hp -= GameState.shotDamage;
                flashColor = 0xFFFF0000;
                // A hit that leaves hp above zero pushes the enemy back 0.2 and spawns effect 0 at
                // half scale.
                if (this.hp > 0) {
                    // In phases 1 and 2 nothing checks y again, so each pushback leaves the enemy
                    // another 0.2 above 300.
                    y -= 0.2;
                    // Placed at the aim point rather than at the enemy.
                    GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, scale / 2);
                } else if (this.hp <= 0) {
                    // The killing hit clears every slot of effectManager.effects below capacity.
                    for (int i = 0; i < GameState.effectManager.capacity; i++) {
                        if (GameState.effectManager.effects[i] != null) {
                            GameState.effectManager.effects[i] = null;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

}
