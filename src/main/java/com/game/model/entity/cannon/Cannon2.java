/*
 * Drives a player barrel that turns touch input into a snapped aim, a crosshair position and a
 * repeating stream of BossGun shots, all through static GameState fields. Each update derives the
 * aim as 90 minus GameState.touchAngle, writes the crosshair to aimX and aimY, clamps gunAngle and
 * snaps angle to a 10-degree band. While isMoving holds, it also advances that band's Animator and
 * fires on a fixed cadence. draw then reads the same angle to pick the band's clip and muzzle
 * flash, so it shows whatever the last update decided. GameState.hudSprite must be set before
 * construction, since the constructor reads its clips and update calls spawn on it.
 */
package com.game.model.entity.cannon;

import com.core.game.beach.GameState;
import com.game.model.weapon.BossGun;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

/**
 * Barrel that fires BossGun shots at one of nine snapped angles, from -40 to 40 degrees, while
 * GameState.isMoving holds. The aim comes from GameState.touchAngle, and shots are stored in
 * GameState.touchInput.
 */
public class Cannon2 extends Actor {

    /**
     * Counts updates spent moving and is never reset, so a pause holds the count where it was. It
     * drives the sound every 9th count and the shot every 10th.
     */
    int shotTimer;
    /**
     * Counts moving updates only, so the muzzle flash blink in draw pauses while isMoving is
     * false.
     */
    int animTick;
    Sprite fireSprite;

    /**
     * There is one Animator per snapped angle, and only the slot for the current band is advanced,
     * so the others keep their frame until the barrel turns back to them.
     */
    Animator zeroDegreeSlot;
    Animator minus40Slot;
    Animator minus30Slot;
    Animator minus20Slot;
    Animator minus10Slot;
    Animator tenDegreeSlot;
    Animator twentyDegreeSlot;
    Animator thirtyDegreeSlot;
    Animator fortyDegreeSlot;


    /**
     * Gold clips read from GameState.hudSprite, each bound in the constructor to the slot for the
     * same angle.
     */
    Clip angleSprite0,angleSpriteMinus40,angleSpriteMinus30
            ,angleSpriteMinus20,angleSpriteMinus10,angleSpritePlus10
            ,angleSpritePlus20,angleSpritePlus30,angleSpritePlus40;


    /**
     * Spin of the muzzle flash, grown by 0.05 per unit of frame time while moving and reset to 0
     * as soon as isMoving is false.
     */
    double fireRotation;

    public Cannon2() {
        // Creating this barrel is enough to set the shared weapon type to 2.
        GameState.weaponType = 2;
        health = 1;
        shotTimer = 0;
        animTick = 0;
        angle = 0f;
        x = 400f;
        y = 550f;
        fireSprite = GameRegistry.lookup("fire");

        zeroDegreeSlot = new Animator();
        minus40Slot = new Animator();
        minus30Slot = new Animator();
        minus20Slot = new Animator();
        minus10Slot = new Animator();
        tenDegreeSlot = new Animator();
        twentyDegreeSlot = new Animator();
        thirtyDegreeSlot = new Animator();
        fortyDegreeSlot = new Animator();


        // Reading hudSprite here throws a NullPointerException if GameState.hudSprite has not been
        // set yet.
        angleSprite0 = GameState.hudSprite.goldZeroClip;
        angleSpriteMinus40 = GameState.hudSprite.goldMinus40Clip;
        angleSpriteMinus30 = GameState.hudSprite.goldMinus30Clip;
        angleSpriteMinus20 = GameState.hudSprite.goldMinus20Clip;
        angleSpriteMinus10 = GameState.hudSprite.goldMinus10Clip;
        angleSpritePlus10 = GameState.hudSprite.goldPlus10Clip;
        angleSpritePlus20 = GameState.hudSprite.goldPlus20Clip;
        angleSpritePlus30 = GameState.hudSprite.goldPlus30Clip;
        angleSpritePlus40 = GameState.hudSprite.goldPlus40Clip;


        zeroDegreeSlot.setMode(3);
        minus40Slot.setMode(3);
        minus30Slot.setMode(3);
        minus20Slot.setMode(3);
        minus10Slot.setMode(3);
        tenDegreeSlot.setMode(3);
        twentyDegreeSlot.setMode(3);
        thirtyDegreeSlot.setMode(3);
        fortyDegreeSlot.setMode(3);

        // Each slot gets the clip for its own angle, and this pairing is what makes draw show the
        // frame that matches the snapped angle.
        zeroDegreeSlot.setClip(angleSprite0);
        minus40Slot.setClip(angleSpriteMinus40);
        minus30Slot.setClip(angleSpriteMinus30);
        minus20Slot.setClip(angleSpriteMinus20);
        minus10Slot.setClip(angleSpriteMinus10);
        tenDegreeSlot.setClip(angleSpritePlus10);
        twentyDegreeSlot.setClip(angleSpritePlus20);
        thirtyDegreeSlot.setClip(angleSpritePlus30);
        fortyDegreeSlot.setClip(angleSpritePlus40);

        fireRotation = 0d;
    }

    @Override
    public void update() {
        if (GameState.isMoving) {
            // Scaled by frame time, so the spin follows elapsed time rather than the number of
            // updates.
            fireRotation += 0.05d * MainGame.getFrameTime();
            animTick++;
        } else if (!GameState.isMoving) {
            fireRotation = 0d;
        }

        // crosshair sits 110 units from the pivot along the aim direction
        GameState.aimX = (float) (GameState.touchX + 110 * Math.sin(MathUtils.toRadians(GameState.gunAngle)));
        GameState.aimY = (float) (GameState.touchY - 110 * Math.cos(MathUtils.toRadians(GameState.gunAngle)));

        // This runs after the crosshair above has used gunAngle, so the crosshair reflects the
        // previous update's aim. Aim is 90 minus touchAngle: 120 gives -30, and 30 gives 60, which
        // is clamped to 45.
        GameState.gunAngle = 0.00f + 90f + -GameState.touchAngle;


        // gunAngle is capped at -45 and 45; for example, touchAngle 150 gives -60, which is stored
        // as -45.
        if (GameState.gunAngle < -45f) {
            GameState.gunAngle = -45f;
        } else if (GameState.gunAngle >= 45f) {
            GameState.gunAngle = 45f;
        }


        // angle gets the same 90-minus-touchAngle value but unclamped, and the chain below maps it
        // to one of nine values from -40 to 40.
        angle = 0.00f + 90f + -GameState.touchAngle;

        // snap the barrel to 10-degree steps and animate the matching frame set
        if (angle < -45f) {
            // Beyond the -45 limit the barrel holds the -40 value; for example, touchAngle 150
            // gives -60 here.
            angle = -40f;

            if (GameState.isMoving) {
                minus40Slot.advance();
            }
        } else if (angle >= 45f) {
            angle = 40f;
            if (GameState.isMoving) {
                fortyDegreeSlot.advance();
            }
        } else if(angle >= -45f && angle < -35f) {
            angle = -40f;
            if (GameState.isMoving) {
                minus40Slot.advance();
            }
        }
        else if (angle >= -35f && angle < -25f) {
            // Bands are half-open: -35 lands here and becomes -30, while -25 moves up to the -20
            // band.
            angle = -30f;
            if (GameState.isMoving) {
                minus30Slot.advance();
            }
        }
        else if (angle >= -25f && angle < -15f) {
            angle = -20f;
            if (GameState.isMoving) {
                minus20Slot.advance();
            }
        }
        else if (angle >= -15f && angle < -5f) {
            angle = -10f;
            if (GameState.isMoving) {
                minus10Slot.advance();
            }
        }
        else if (angle >= -5f && angle < 5f) {
            angle = 0f;
            if (GameState.isMoving) {
                zeroDegreeSlot.advance();
            }
        }
        else if(angle >= 5f && angle < 15f) {
            // For example, touchAngle 82 gives 8, which lies in [5, 15) and snaps to 10.
            angle = 10f;
            if (GameState.isMoving) {
                tenDegreeSlot.advance();
            }
        }
        else if (angle >= 15f && angle < 25f) {
            if (GameState.isMoving) {
                twentyDegreeSlot.advance();
            }

            angle = 20f;
        }
        else if (angle >= 25f && angle < 35f) {
            angle = 30f;
            if (GameState.isMoving) {
                thirtyDegreeSlot.advance();
            }
        }
        else if (angle >= 35f && angle < 45f) {
            angle = 40f;
            if (GameState.isMoving) {
                fortyDegreeSlot.advance();
            }
        }


        if (GameState.isMoving) {
            // gameSpeed is 1 while moving and 0.8 otherwise, and the crosshair draw call in draw
            // takes it for two of its arguments, so the crosshair changes with it.
            GameState.gameSpeed = 1f;
            shotTimer++;
            // 9 and 10 share no factor, so the sound and the shot line up only every 90 counts: at
            // shotTimer 90 both happen, and at 99 only the sound plays.
            if (shotTimer % 9 == 0) {
                GameRegistry.settings.playSound("fire");
            }

            if (shotTimer % 10 == 0) {
                // spawn(2) runs once per shot, before any BossGun is made.
                GameState.hudSprite.spawn(2);

                // The loop runs hudSprite.capacity times and each pass assigns a new BossGun to
                // GameState.touchInput, so the one kept is the last made; with capacity 0 no shot
                // is made.
                for (int i = 0; i < GameState.hudSprite.capacity; i++) {

                    // angle already holds a snapped value, so exactly one band matches. Each
                    // muzzle point is the same spot the flash is drawn at in draw, for example
                    // 390, 395 for 0 degrees.
                    if (angle >= -45f && angle < -35f) {
                        GameState.touchInput = new BossGun(295f,405f);

                    } else if (angle >= -35f && angle < -25f) {
                        GameState.touchInput = new BossGun(313,400f);
                    } else if (angle >= -25f && angle < -15f) {
                        GameState.touchInput = new BossGun(333f,400f);
                    } else if (angle >= -15f && angle < -5f) {
                        GameState.touchInput = new BossGun(355f,400f);
                    } else if (angle >= -5f && angle < 5f) {
                        GameState.touchInput = new BossGun(390f,395f);
                    } else if (angle >= 5f && angle < 15f) {
                        GameState.touchInput = new BossGun(430f,395f);
                    } else if (angle >= 15f && angle < 25f) {
                        GameState.touchInput = new BossGun(455f,400f);
                    } else if (angle >= 25f && angle < 35f) {
                        GameState.touchInput = new BossGun(475f,405f);
                    } else if (angle >= 35f && angle < 45f) {
                        GameState.touchInput = new BossGun(505f,405f);
                    } else if (angle >= 45f) {
                        GameState.touchInput = new BossGun(505f,405f);
                    } else if (angle >= -45f) {
                        GameState.touchInput = new BossGun(295f,405f);
                    }
                }

            }
        } else {
            GameState.gameSpeed = 0.8f;
        }

        // Runs on every update, moving or not, so a shot already fired keeps updating after the
        // player stops.
        if (GameState.touchInput != null) {
            GameState.touchInput.update();
        }
    }

    @Override
    public void draw(Painter painter) {
        // The shot is drawn first, before the crosshair and the barrel, and only once touchInput
        // holds one.
        if (GameState.touchInput != null) {
            GameState.touchInput.render(painter);
        }

        // This is the same placement as aimX/aimY but uses this update's clamped
        // gunAngle. For example, gunAngle 30 puts it 55 along x and about 95 less in y from
        // touchX, touchY.
        painter.drawImageSized(GameRegistry.lookup("zhunxing"),
                (float) (GameState.touchX + 110 * Math.sin(MathUtils.toRadians(GameState.gunAngle))),
                (float) (GameState.touchY - 110 * Math.cos(MathUtils.toRadians(GameState.gunAngle))),
                0.5f,
                0.5f,
                GameState.gameSpeed,
                GameState.gameSpeed,
                0.0f,
                -1);

        // The bands mirror the snapping in update, so the clip and flash follow the angle the last
        // update stored.
        if (angle < -45f) {
            // The flash shows while animTick % 4 is 0 or 1; for example, 5 gives 1 and draws it,
            // while 6 gives 2 and hides it.
            if (GameState.isMoving && (animTick % 4 < 2)) {
                // Blend mode 2 is used only for the flash and is then set back to 1, so the barrel
                // clip drawn next uses mode 1.
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 295f, 405f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            minus10Slot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);

        } else if (angle >= 45f) {
            fortyDegreeSlot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        } else if(angle >= -45f && angle < -35f) {
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 295f, 405f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }

            minus40Slot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }else if(angle >= -35f && angle < -25f) {
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 313f, 400f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            minus30Slot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }else if(angle >= -25f && angle < -15f){
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 333f, 400f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            minus20Slot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }else if(angle >= -15f && angle < -5f){
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 355f, 400f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            minus10Slot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }else if(angle >= -5f && angle < 5f) {
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 390f, 395f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            zeroDegreeSlot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }else if(angle >= 5f && angle < 15f){
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 430f, 395f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            tenDegreeSlot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }else if(angle >= 15f && angle < 25f){
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 455f, 400f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            twentyDegreeSlot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }else if(angle >= 25f && angle < 35f){
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 475f, 405f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            thirtyDegreeSlot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }else if(angle >= 35f && angle < 45f){
            if (GameState.isMoving && (animTick % 4 < 2)) {
                painter.setBlendMode(2);
                painter.drawImageSized(fireSprite, 505f, 405f, 0.5f, 0.5f, 1f, 1f, (float) fireRotation, -1);
                painter.setBlendMode(1);
            }
            fortyDegreeSlot.drawClip(painter, x, y, 0.5f, 1f, 1f, 1f, 0f, -1);
        }
    }

}
