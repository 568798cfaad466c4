/*
 * Turns touch aiming into a snapped launcher angle and a slow stream of rocket shots, all through
 * static GameState fields. Each update derives the aim as 90 minus GameState.touchAngle, writes
 * the crosshair to aimX and aimY, clamps gunAngle and snaps angle to one of nine values from -40
 * to 40. While isMoving holds, it counts updates; every 40th, it plays a sound, sets
 * GameState.isScreenShaking, stores a BossGun in GameState.touchInput and spawns an effect near
 * the muzzle. draw reads the stored angle to pick one of nine sprites, so it follows the last
 * update.
 */
package com.game.model.entity.cannon;

import com.core.game.beach.GameState;
import com.game.model.weapon.BossGun;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class RocketLauncher extends Actor {

    /**
     * Counts updates while moving only and is never reset, so a pause keeps the count toward the
     * next 40th.
     */
    int frameCount;

    Sprite minus40Frame;

    Sprite minus30Frame;
    Sprite minus20Frame;
    Sprite minus10Frame;

    Sprite zeroFrame;
    Sprite plus10Frame;
    Sprite plus20Frame;
    Sprite plus30Frame;
    Sprite plus40Frame;

    public RocketLauncher() {
        // Creating the launcher is enough to set the shared weapon type to 3.
        GameState.weaponType = 3;
        frameCount = 0;
        x = 400f;
        y = 550f;
        health = 1;
        angle = 0f;


        // GameState.hudSprite must be set before construction, or this throws a
        // NullPointerException. cannonSprite1 through cannonSprite9 map in order to -40 through
        // 40.
        minus40Frame = GameState.hudSprite.cannonSprite1;
        minus30Frame = GameState.hudSprite.cannonSprite2;
        minus20Frame = GameState.hudSprite.cannonSprite3;
        minus10Frame = GameState.hudSprite.cannonSprite4;
        zeroFrame = GameState.hudSprite.cannonSprite5;
        plus10Frame = GameState.hudSprite.cannonSprite6;
        plus20Frame = GameState.hudSprite.cannonSprite7;
        plus30Frame = GameState.hudSprite.cannonSprite8;
        plus40Frame = GameState.hudSprite.cannonSprite9;

    }

    @Override
    public void update() {

        // Computed from touchAngle and left unclamped; for example, touchAngle 30 gives 60 here,
        // which snaps to 40 below.
        angle = 0.00f + 90f + -GameState.touchAngle;
        // The crosshair uses gunAngle before it is recomputed below, so it reflects the previous
        // update's aim.
        GameState.aimX = (float) (GameState.touchX + 110 * Math.sin(MathUtils.toRadians(GameState.gunAngle)));
        GameState.aimY = (float) (GameState.touchY - 110 * Math.cos(MathUtils.toRadians(GameState.gunAngle)));

        // gunAngle is clamped to [-45, 45]. angle above gets the same value unclamped and is
        // snapped below.
        GameState.gunAngle = 0.00f + 90f + -GameState.touchAngle;

        if (GameState.gunAngle < -45f) {
            GameState.gunAngle = -45f;
        } else if (GameState.gunAngle >= 45f) {
            GameState.gunAngle = 45f;
        }

        // snap the launcher to 10-degree steps
        if (angle < -45f) {

            // Below -45 the launcher holds -40; for example, touchAngle 140 gives -50.
            angle = -40f;

        } else if (angle >= 45f) {
            angle = 40f;
        }else if (angle >= -45f && angle < -35f) {
            angle = -40f;

        }

        else if (angle >= -35f && angle < -25f) {

            // Bands are half-open: -35 snaps to -30, and -25 snaps to -20.
            angle = -30f;

        }

        else if (angle >= -25f && angle < -15f) {

            angle = -20f;

        }

        else if (angle >= -15f && angle < -5f) {

            angle = -10f;

        }
        else if (angle >= -5f && angle < 5f) {
            angle = 0f;

        }
        else if(angle >= 5f && angle < 15f) {

            angle = 10f;
        }
        else if (angle >= 15f && angle < 25f) {

            angle = 20f;
        }
        else if (angle >= 25f && angle < 35f) {

            angle = 30f;
        }
        else if (angle >= 35f && angle < 45f) {

            angle = 40f;
        }

        if (GameState.isMoving) {
            frameCount++;
            // While moving, gameSpeed is 1 only on the firing update and 0.8 on the rest:
            // frameCount 40 leaves it at 1, and 41 sets 0.8. When not moving, it is left as it
            // was.
            GameState.gameSpeed = 1f;
            if (frameCount % 40 == 0) {
                GameRegistry.settings.playSound("bomb_rocket");
                // Set to true on each shot; nothing in this class clears it.
                GameState.isScreenShaking = true;
                // Runs hudSprite.capacity times, and each pass replaces touchInput and spawns
                // another effect, so the last BossGun made is the one kept.
                for (int i = 0; i < GameState.hudSprite.capacity; i++) {
                    // angle already holds a snapped value, so exactly one band matches, and each
                    // band has its own BossGun start point and effect point.
                    if (angle >= -45f && angle < -35f) {
                        GameState.touchInput = new BossGun(273f, 403f);
                        GameState.unitEffects.spawn(12, 273f, 403f, 0.5f);
                    } else if (angle >= -35f && angle < -25f) {
                        GameState.unitEffects.spawn(12, 299f, 396f, 0.5f);
                        GameState.touchInput = new BossGun(299, 396f);
                    } else if (angle >= -25f && angle < -15f) {
                        GameState.touchInput = new BossGun(326f, 387f);
                        GameState.unitEffects.spawn(12, 326f, 387f, 0.5f);
                    } else if (angle >= -15f && angle < -5f) {
                        GameState.touchInput = new BossGun(355f, 400f);
                        GameState.unitEffects.spawn(12, 368f, 380f, 0.5f);
                    } else if (angle >= -5f && angle < 5f) {
                        GameState.touchInput = new BossGun(390f, 395f);
                        GameState.unitEffects.spawn(12, 403f, 379f, 0.5f);
                    } else if (angle >= 5f && angle < 15f) {
                        GameState.touchInput = new BossGun(430f, 395f);
                        GameState.unitEffects.spawn(12, 446f, 380f, 0.5f);
                    } else if (angle >= 15f && angle < 25f) {
                        GameState.touchInput = new BossGun(455f, 400f);
                        GameState.unitEffects.spawn(12, 475f, 392f, 0.5f);
                    } else if (angle >= 25f && angle < 35f) {
                        GameState.touchInput = new BossGun(475f, 405f);
                        GameState.unitEffects.spawn(12, 510, 395f, 0.5f);
                    } else if (angle >= 35f && angle < 45f) {
                        GameState.touchInput = new BossGun(505f, 405f);
                        GameState.unitEffects.spawn(12, 523f, 401f, 0.5f);
                    } else if (angle >= 45f) {
                        GameState.touchInput = new BossGun(505f, 405f);
                    } else if (angle >= -45f) {
                        GameState.touchInput = new BossGun(295f, 405f);
                    }
                }
            } else {
                GameState.gameSpeed = 0.8f;
            }

            // This class advances the stored shot only on moving updates, whether or not the
            // update fired.
            if (GameState.touchInput != null) {
                GameState.touchInput.update();
            }
        }
    }

    @Override
    public void draw(Painter painter) {
        // The shot is drawn before the crosshair and the launcher frame.
        if (GameState.touchInput != null) {
            GameState.touchInput.render(painter);
        }

        // This is the same placement as aimX/aimY, but it uses this update's
        // clamped gunAngle.
        painter.drawImageSized(GameRegistry.lookup("AT-4ZhunXiang"),
                (float) (GameState.touchX + 110 * Math.sin(MathUtils.toRadians(GameState.gunAngle))),
                (float) (GameState.touchY - 110 * Math.cos(MathUtils.toRadians(GameState.gunAngle))),
                0.5f,
                0.5f,
                GameState.gameSpeed,
                GameState.gameSpeed,
                0.0f,
                -1);

        // The end frames cover the outer bands too: -40 and below show minus40Frame, and 40 and
        // above show plus40Frame.
        if (angle < -45f) {
            // The aim shows only through which frame is picked; the same x, y and other arguments
            // are used for every frame.
            painter.drawImageSized(minus40Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        } else if (angle >= 45f) {
            painter.drawImageSized(plus40Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        } else if (angle >= -45f && angle < -35f) {
            // Each band draws the frame for the value update snapped it to; for example, angle 20
            // falls in [15, 25) and shows plus20Frame.
            painter.drawImageSized(minus40Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        } else if (angle >= -35f && angle < -25f) {
            painter.drawImageSized(minus30Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        } else if (angle >= -25f && angle < -15f) {

            painter.drawImageSized(minus20Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);

        } else if (angle >= -15f && angle < -5f) {

            painter.drawImageSized(minus10Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);

        } else if (angle >= -5f && angle < 5f) {

            painter.drawImageSized(zeroFrame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);

        } else if (angle >= 5f && angle < 15f) {

            painter.drawImageSized(plus10Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);

        } else if (angle >= 15f && angle < 25f) {

            painter.drawImageSized(plus20Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);

        } else if (angle >= 25f && angle < 35f) {

            painter.drawImageSized(plus30Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);

        } else if (angle >= 35f && angle < 45f) {

            painter.drawImageSized(plus40Frame, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);

        }

    }

}
