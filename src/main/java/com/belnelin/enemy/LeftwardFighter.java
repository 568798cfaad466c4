/*
 * A unit that moves toward lower x and lower y with speed that grows each update, x falling twice
 * as fast as y, while its size grows with the distance fallen. It fires a pair of particle shots
 * with a random spread while x is between 100 and 700 and y is 400 or less. Each update() runs in
 * a fixed order: boss-mode beam animation, firing, death check, movement, scale and hit tint.
 * Since x changes, the side the boss beam comes from can switch mid-flight. render() draws the
 * state, and collidesWith() applies shot damage and starts the red tint.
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

import java.util.Random;

public class LeftwardFighter extends Unit {
    Sprite planeImage;

    /**
     * The spawn y; scale is the fraction of it fallen so far.
     */
    float startY;

    int idleTicks;
    int shotTimer;
    /**
     * The drop in y per update; it starts at 0 and grows by 0.0001 times the frame time each
     * update, and x moves by twice this.
     */
    double speed;
    Random random;
    /**
     * Shared aim offset for both shots in a pair, redrawn at each shot.
     */
    float wobble;

    Sprite skillImage = GameRegistry.lookup("dazhao2");
    /**
     * Boss stage: 0 while effectScale shrinks from 2.0, then 1; nothing in this class sets it back
     * to 0.
     */
    int phase = 0;
    float effectScale;
    /**
     * swingTicks counts while x is 400 or more and sideTicks while x is below 400; reaching 100
     * aims that side's beam.
     */
    int swingTicks = 0;
    float sideTicks;
    float skillX;
    float skillY;
    float skillScale;
    float skillRotation;
    int hitFlash;
    int hitFlashTicks;

    public LeftwardFighter(float x, float y) {
        this.type = ActionCodes.kindSeven;
        this.effectScale = 2.0f;
        this.sideTicks = 0.0f;
        this.skillScale = 1.0f;
        this.skillRotation = 0.0f;
        this.hitFlash = -1;
        this.hitFlashTicks = 0;
        this.coins = 0;
        this.planeImage = GameRegistry.lookup("fighter_01");
        this.startY = y;
        this.x = x;
        this.y = y;
        this.hp = 25;
        // This 0.2 lasts only until the first update replaces it with the fallen fraction, which
        // is 0 there because y has not moved yet.
        this.scale = 0.2f;
        this.idleTicks = 0;
        this.shotTimer = 0;
        this.speed = 0.0;
        this.random = new Random();
        this.wobble = 0.0f;
    }

    private boolean inHitArea(BossGun gun) {
        // The gun argument is not read. At scale 0.5 the aim point must be within 64 of x and
        // about 23 of y.
        return Math.abs(x - GameState.aimX) <= (256.0f * scale) / 2.0f
                && Math.abs(y - GameState.aimY) <= (93.0f * scale) / 2.0f;
    }

    @Override
    public void update() {
        if (GameState.isBoss) {
            if (phase == 0) {
                // With a frame time of 16 the shrink is 0.016 per update, so going from 2.0 to 0.5
                // takes about 94 updates.
                effectScale -= 0.001 * MainGame.getFrameTime();
                if (effectScale <= scale || effectScale <= 0.5f) {
                    phase = 1;
                }
            } else if (phase == 1) {
                if (skillScale <= 0.5f) {
                    skillScale = 0.5f;
                }

                // Because x falls every update, a unit that starts at 400 or more eventually moves
                // to the left-side branch.
                if (x >= 400.0f) {
                    if (sideTicks >= 100.0f) {
                        skillY += 0.6f * MainGame.getFrameTime();
                        skillX += 0.45f * MainGame.getFrameTime();
                        // Gives 1 at skillY 0 and 0.0625 at skillY 240.
                        skillScale = ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f) * ((480.0f - skillY) / 480.0f);
                        if (skillY >= y) {
                            hp -= 30;
                            skillY = -100.0f;
                            // Placed so the 3/4 slope ends on x: with y = 300, skillX starts at x
                            // - 300 and moves 300 while skillY climbs 400.
                            skillX = x - (y + 100.0f) / 4.0f * 3.0f;
                            if (swingTicks >= 100) {
                                swingTicks = 99;
                            }
                        }
                    } else {
                        swingTicks++;
                        skillRotation = 30.0f;
                        // This aims at x + (y+100)*3/4, so the beam moves down in x onto the unit.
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
                                // Dropping sideTicks to 99 makes its next increment reach exactly
                                // 100 and re-aim the left-side beam.
                                if (sideTicks >= 100.0f) {
                                    sideTicks = 99.0f;
                                }
                            }
                        }
                    }
                } else {
                    // Once this unit crosses below 400, a beam launched from the right keeps
                    // flying, and its skillX now steps up.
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
                    // The aim uses the current x, and because x drifts while the beam flies, the
                    // landing x can differ.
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

                // The blinking sprite follows the unit's size but stays at 0.5 or more.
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

        // Shots are counted only inside this window; outside it shotTimer does not advance.
        if (x >= 100.0f && x <= 700.0f && y <= 400.0f) {
            shotTimer++;
            // Fires at counts 80, 100, 160, 200, 240, 300, 320 and so on, so the gaps vary.
            if (shotTimer % 100 == 0 || shotTimer % 80 == 0) {
                random = new Random();
                // Ranges from -100 to 99, except that Math.abs of Integer.MIN_VALUE stays
                // negative, which gives -148.
                wobble = Math.abs(random.nextInt()) % 200 - 100;
                // The two shots start 20*scale either side of x, and their third arguments differ
                // by 40 around wobble.
                GameState.particleSystem.spawn(1, x + 20.0f * scale, y, 20.0f + wobble);
                GameState.particleSystem.spawn(1, x - 20.0f * scale, y, wobble - 20.0f);
                GameState.pendingSwipe = true;
                GameState.applySwipe(0.02f);
            }
        }

        // This runs on every update that begins with hp at 0 or less, and the counter drops again
        // each time.
        if (hp <= 0) {
            GameState.unitEffects.spawn(8,x,y,scale);
            GameState.startTimer(10);
            GameState.reserveCountB--;
        }

        // x uses speed from before this update's increase and y uses it after, so on the first
        // update x does not change.
        x = (float)(x - 2.0 * speed);
        speed += 0.0001f * MainGame.getFrameTime();
        y = (float)(y - speed);
        if (x <= -100.0f || y <= -100.0f) {
            hp = 0;
        }

        // With startY 400 and y 100 this gives 0.75.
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
        // The plane is drawn tilted -10 with the hit tint.
        painter.drawImageSized(planeImage, x, y, 0.5f, 0.5f, scale, scale, -10.0f, hitFlash);
        if (GameState.isBoss) {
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
        // The BossGun cast happens only after the priority matches GameState.bulletCount.
        if (hitbox.priority == GameState.bulletCount && inHitArea((BossGun)hitbox)) {
            GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, scale);
            hp -= GameState.shotDamage;
            hitFlash = -65536;
            // A kill empties every non-null slot of effectManager.effects, including the hit
            // effect just spawned.
            if (hp <= 0) {
                for (int i = 0; i < GameState.effectManager.capacity; i++) {
                    if (GameState.effectManager.effects[i] != null) {
                        GameState.effectManager.effects[i] = null;
                    }
                }
                return false;
            }
        }
        // Both exits return false; damage and tint are the only results of a hit.
        return false;
    }
}
