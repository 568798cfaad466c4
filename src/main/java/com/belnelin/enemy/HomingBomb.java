/*
 * Animates a bomb that starts at (700, 400) and moves up and left while slowing, then flies
 * straight to a fixed target and blasts the units near it. update runs two states: state 0 spends
 * speed on movement, and state 1 steps toward the target and explodes within 20 units of it.
 * render draws the shouLei image with a shrinking scale and a growing spin. collidesWith always
 * returns false, so bullets pass through the bomb.
 */
package com.belnelin.enemy;

import com.game.model.Hitbox;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.MathUtils;
import com.t3.ui.Painter;

public class HomingBomb extends Unit {

    float bombScale;
    float spin;
    float angle;
    double velocityX;
    double velocityY;
    float targetX;
    float targetY;
    int state;
    float speed;

    public HomingBomb() {
        hp = 1000;
        this.bombScale = 1.0F;
        spin = 0;
        x = 700;
        y = 400;
        targetX = 400;
        targetY = 300;
        this.state = 0;
        this.speed = 10.0F;
    }

    @Override
    public void update() {
        spin += 2 * MainGame.getFrameTime();
        // Shrinks with frame time down to a floor of 0.2.
        bombScale -= 0.001F * MainGame.getFrameTime();
        if (bombScale <= 0.2F) {
            bombScale = 0.2F;
        }
        if (state == 0) {
            // y moves by speed before the decay and x by speed after it. If getFrameTime returns
            // 16, speed drops 0.16 per update and reaches zero after about 63 updates.
            y -= speed;
            speed -= 0.01F * MainGame.getFrameTime();
            x -= speed;
            if (speed <= 0) {
                state = 1;
                // The direction is fixed once. Velocity is then a constant 6 per update along it
                // and is not scaled by frame time.
                angle = MathUtils.angle(x, y, targetX, targetY);
                velocityX = 6.0 * Math.cos(MathUtils.toRadians(angle));
                velocityY = -6.0 * Math.sin(MathUtils.toRadians(angle));
            }
        } else if (state == 1) {
            // The 20-unit stopping radius is wider than the 6-unit step, so the bomb cannot jump
            // past the stopping zone.
            if (MathUtils.distance(x, y, targetX, targetY) > 20) {
                x += velocityX;
                y += velocityY;
            }
            // explode at the target and damage nearby enemies
            if (MathUtils.distance(x, y, targetX, targetY) <= 20) {
                GameState.unitEffects.spawn(8, targetX, targetY, 1.0F);
                hp = 0;
                GameState.isScreenShaking = true;
                for (int index = 0; index < GameState.scoreBoard.capacity; index++) {
                    if (GameState.scoreBoard.units[index] != null) {
                        float distance = MathUtils.distance(GameState.scoreBoard.units[index].x, GameState.scoreBoard.units[index].y, targetX, targetY);
                        // Measured from the target, not the bomb: every unit in scoreBoard.units
                        // within 200 of the target loses 15 hp.
                        if (distance < 200) {
                            GameState.scoreBoard.units[index].hp -= 15;
                        }
                    }
                }
            }

        }

    }

    @Override
    public void render(Painter painter) {
        painter.drawImageSized(Engine.lookup("shouLei"), x, y, 0.5F, 0.5F, bombScale, bombScale, spin, 0xFFFFFFFF);
    }

    @Override
    public boolean collidesWith(Hitbox other) {
        return false;
    }

}
