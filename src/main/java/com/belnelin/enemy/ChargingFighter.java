/*
 * A unit whose y drops every update by a growing amount while its size grows with the distance
 * fallen; when built with speed 1 it fires particle shots every 20 updates once y is 250 or less.
 * Each update() is one frame and runs in a fixed order: optional boss-mode beam animation, the
 * death check, movement, firing, scale, then the hit tint. While GameState.isBoss holds, a
 * surrounding sprite shrinks and then blinks, and a beam sprite sweeps diagonally onto the unit,
 * taking 30 hp on each landing. render() draws what update() left, and collidesWith() applies shot
 * damage and starts the tint that update() clears.
 */
package com.belnelin.enemy;

import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.core.game.beach.ActionCodes;
import com.core.game.beach.GameState;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class ChargingFighter extends Unit {
    Sprite planeImage;
    float startY;
    int idleTicks;
    int shotTimer;
    /**
     * Amount y drops per update; it starts at 0.03 times the frame time and grows every update, so
     * the fall accelerates.
     */
    double fallSpeed;
    /**
     * Only the exact value 1.0 turns on firing; any other constructor speed gives a unit that does
     * not shoot.
     */
    float speedFactor;
    /**
     * Tint passed to the plane draw: -65536 for three updates after a hit, otherwise -1.
     */
    int hitFlash;
    int hitFlashTicks;

    Sprite skillImage = GameRegistry.lookup("dazhao2");
    /**
     * Boss stage: 0 while effectScale shrinks from 2.0, then 1; nothing in this class sets it back
     * to 0.
     */
    int phase = 0;
    float effectScale;
    /**
     * Beam counters: swingTicks runs while x is 400 or more, sideTicks while x is below 400;
     * reaching 100 aims and launches the beam from that side.
     */
    int swingTicks = 0;
    float sideTicks;
    float skillX;
    float skillY;
    float skillScale;
    float skillRotation;

    public ChargingFighter(float x, float y, double speed) {
        this.type = ActionCodes.kindSeven;
        this.effectScale = 2.0f;
        this.sideTicks = 0.0f;
        this.skillScale = 1.0f;
        this.skillRotation = 0.0f;
        this.speedFactor = (float)speed;
        this.hitFlash = -1;
        this.hitFlashTicks = 0;
        this.coins = 0;
        this.planeImage = GameRegistry.lookup("fighter_02");
        this.startY = y;
        this.x = x;
        this.y = y;
        this.hp = 25;
        // Scale is recomputed from the distance fallen at the end of every update, so the unit
        // starts at zero size.
        this.scale = 0.0f;
        this.idleTicks = 0;
        this.shotTimer = 0;
        this.fallSpeed = 0.03 * MainGame.getFrameTime();
    }

    /**
     * The gun argument is not read. The test checks the point (GameState.aimX,
     * GameState.aimY) against a 216 by 84 box scaled by scale and centred on this unit. At
     * scale 0.5 that is within 54 across and 21 along y.
     */
    private boolean inHitArea(BossGun gun) {
        return Math.abs(x - GameState.aimX) <= (216.0f * scale) / 2.0f
                && Math.abs(y - GameState.aimY) <= (84.0f * scale) / 2.0f;
    }

    @Override
    public void update() {
        if (GameState.isBoss) {
            if (phase == 0) {
                // With a frame time of 16 this is 0.016 per update, so shrinking from 2.0 to 0.5
                // takes about 94 updates.
                effectScale -= 0.001 * MainGame.getFrameTime();
                // The shrink ends at the larger of the unit's current scale and 0.5.
                if (effectScale <= scale || effectScale <= 0.5f) {
                    phase = 1;
                }
            } else if (phase == 1) {
                // This floor runs before the recompute below, so within one update the drawn beam
                // can still be smaller than 0.5.
                if (skillScale <= 0.5f) {
                    skillScale = 0.5f;
                }

                // The side the beam comes from depends on x; update() never changes x here, so
                // this unit stays on one side.
                if (x >= 400.0f) {
                    if (sideTicks >= 100.0f) {
                        skillY += 0.6f * MainGame.getFrameTime();
                        skillX += 0.45f * MainGame.getFrameTime();
                        // Fourth power of the fraction of 480 left: skillY 0 gives 1 and skillY
                        // 240 gives 0.0625, so the beam shrinks quickly as it nears the unit.
                        skillScale = ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f);
                        // The beam has reached this unit's y, so it costs 30 hp and restarts at
                        // -100.
                        if (skillY >= y) {
                            hp -= 30;
                            skillY = -100.0f;
                            // Its x step is 0.45 for every 0.6 in y, a 3/4 slope, so the beam
                            // lands on x after climbing y+100. With y = 300 it starts at x - 300.
                            skillX = x - (y + 100.0f) / 4.0f * 3.0f;
                            // Setting the other counter to 99 means its next increment hits
                            // exactly 100, which re-aims that beam before it flies.
                            if (swingTicks >= 100) {
                                swingTicks = 99;
                            }
                        }
                    } else {
                        swingTicks++;
                        skillRotation = 30.0f;
                        // skillY is not reset at this point, so the first pass starts from its
                        // current value, which is 0 at first.
                        if (swingTicks == 100) {
                            skillX = x + (y + 100.0f) / 4.0f * 3.0f;
                        }

                        if (swingTicks > 100) {
                            skillY += 0.6f * MainGame.getFrameTime();
                            skillX -= 0.45f * MainGame.getFrameTime();
                            skillScale = ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f);
                            if (skillY >= y) {
                                hp -= 30;
                                skillY = -100.0f;
                                skillX = x + (y + 100.0f) / 4.0f * 3.0f;
                                if (sideTicks >= 100.0f) {
                                    sideTicks = 99.0f;
                                }
                            }
                        }
                    }
                } else {
                    // A beam already launched from the other side keeps moving here, and its
                    // skillX now steps up.
                    if (swingTicks >= 100) {
                        skillY += 0.6f * MainGame.getFrameTime();
                        skillX += 0.45f * MainGame.getFrameTime();
                        skillScale = ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f);
                        if (skillY >= y) {
                            hp -= 30;
                            skillY = -100.0f;
                            skillX = x - (y + 100.0f) / 4.0f * 3.0f;
                            if (sideTicks >= 100.0f) {
                                sideTicks = 99.0f;
                            }
                        }
                    }

                    sideTicks += 1.0f;
                    skillRotation = -30.0f;
                    if (sideTicks == 100.0f) {
                        skillX = x - (y + 100.0f) / 4.0f * 3.0f;
                    }

                    if (sideTicks > 100.0f) {
                        skillY += 0.6f * MainGame.getFrameTime();
                        skillX += 0.45f * MainGame.getFrameTime();
                        skillScale = ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f);
                        if (skillY >= y) {
                            hp -= 30;
                            skillY = -100.0f;
                            skillX = x - (y + 100.0f) / 4.0f * 3.0f;
                            if (swingTicks >= 100) {
                                swingTicks = 99;
                            }
                        }
                    }
                }

                // Once phase 1 is running, the blinking sprite follows the unit's size but never
                // goes below 0.5.
                if (scale >= 0.5f) {
                    effectScale = scale;
                } else {
                    effectScale = 0.5f;
                }
            }
        } else {
            // Phase is left unchanged, so a unit already in phase 1 skips the shrink if boss mode
            // returns.
            effectScale = 2.0f;
        }

        // This runs on every update that starts with hp at 0 or less, so the effect, timer and
        // counter change repeat for each such update.
        if (hp <= 0) {
            GameState.unitEffects.spawn(8,x,y,scale);
            GameState.startTimer(10);
            GameState.reserveCountB--;
        }

        fallSpeed += 0.0002f * MainGame.getFrameTime();
        y = (float)(y - fallSpeed);
        // The death effects above run on the next update, because that check came before this one.
        if (y <= -100.0f) {
            hp = 0;
        }

        if (speedFactor == 1.0f && y <= 250.0f) {
            shotTimer++;
            // Fires on counts 20, 40, 60 and so on.
            if (shotTimer % 20 == 0) {
                GameState.particleSystem.spawn(2, x, y, 0.0f);
                GameState.pendingSwipe = true;
                GameState.applySwipe(0.02f);
            }
        }

        // With startY 400 and y 200 this gives 0.5, and y 0 gives 1. startY must be nonzero.
        scale = 1.0f * (startY - y) / startY;
        // Red tint after a hit lasts a few frames
        if (hitFlash == -65536) {
            hitFlashTicks++;
            if (hitFlashTicks >= 3) {
                hitFlashTicks = 0;
                hitFlash = -1;
            }
        }
    }

    @Override
    public void render(Painter painter) {
        painter.drawImageSized(planeImage, x, y, 0.5f, 0.5f, scale, scale, 0.0f, hitFlash);
        if (GameState.isBoss) {
            // Unlike the other sprites, the beam is anchored at (0.5, 1.0) and tilted by
            // skillRotation.
            painter.drawImageSized(GameRegistry.lookup("dazhao2Bt"), skillX, skillY, 0.5f, 1.0f, skillScale, skillScale, skillRotation, -1);
            if (phase == 0) {
                painter.drawImageSized(skillImage, x, y, 0.5f, 0.5f, effectScale, effectScale, 0.0f, -1);
            } else if (phase == 1 && (swingTicks % 30 >= 10 || sideTicks % 30.0f >= 10.0f)) {
                painter.drawImageSized(skillImage, x, y, 0.5f, 0.5f, effectScale, effectScale, 0.0f, -1);
            }
        }
    }

    @Override
    public boolean collidesWith(Hitbox hitbox) {
        // The BossGun cast is reached only when priority equals GameState.bulletCount.
        if (hitbox.priority == GameState.bulletCount && inHitArea((BossGun)hitbox)) {
            GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, scale);
            hp -= GameState.shotDamage;
            hitFlash = -65536;
            // A kill clears every non-null slot of effectManager.effects up to capacity, including
            // the hit effect just spawned.
            if (hp <= 0) {
                for (int i = 0; i < GameState.effectManager.capacity; i++) {
                    if (GameState.effectManager.effects[i] != null) {
                        GameState.effectManager.effects[i] = null;
                    }
                }
                return false;
            }
        }
        // Both exits return false; damage is the only result of a hit.
        return false;
    }
}
