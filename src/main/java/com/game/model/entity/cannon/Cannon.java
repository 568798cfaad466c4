/*
 * Drives the player's cannon from shared touch state. Each update turns GameState.touchAngle into
 * a clamped gunAngle and a 10-degree step stored in angle, and advances only that step's animation
 * while GameState.isMoving is set. While moving it also counts frames, playing a sound every 9th
 * and, every 10th, spawning actor type 2 and replacing GameState.touchInput with a BossGun at the
 * current step's muzzle point. draw renders touchInput, an aim marker and the clip for the stored
 * step, so update must run first for the drawn step to match the latest touch.
 */
package com.game.model.entity.cannon;

import com.core.game.beach.GameState;
import com.game.model.weapon.BossGun;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Sprite;
import com.t3.t3opengl.MathUtils;
import com.t3.ui.Painter;

/**
 * The cannon's aim follows GameState.touchAngle and snaps to 10-degree steps between -40 and 40. It
 * fires only while GameState.isMoving is set.
 */
public class Cannon extends Actor {
    /**
     * Looked up once in the constructor and drawn at a fixed point per step. Its eighth draw
     * argument is fireTimer.
     */
    Sprite fireSprite;
    /**
     * Counts updates made while GameState.isMoving is set and is never reset, so the sound and
     * spawn cadence resumes where it stopped instead of restarting when movement begins again.
     */
    int frameCount;
    /**
     * Also counts only moving updates and is never reset. draw shows the flash when animFrame % 4
     * is 0 or 1, so values 4 and 5 show it and 6 and 7 do not.
     */
    int animFrame;
    /**
     * Passed to the fire sprite's draw as a float, in the position where the aim marker passes 0.
     */
    double fireTimer;
    
    /**
     * One controller per 10-degree step, each bound to that step's clip in the constructor. update
     * advances only the controller for the current step; the others are not advanced while another
     * step is current.
     */
    Animator zeroDegreeSlot,minus40Slot,minus30Slot,minus20Slot,
            minus10Slot,tenDegreeSlot,twentyDegreeSlot,thirtyDegreeSlot,fortyDegreeSlot;
    /**
     * Plain references to the pool's clips, so every Cannon built from the same pool shares the
     * same Clip objects.
     */
    Clip angleSprite0,angleSpriteMinus40,angleSpriteMinus30,angleSpriteMinus20,angleSpriteMinus10,angleSpritePlus10,
    	angleSpritePlus20,angleSpritePlus30,angleSpritePlus40;

    /**
     * Each Cannon starts at (400, 550) with angle 0, so draw shows the 0-degree step until the
     * first update. health is set to 1 and not changed in this class, so ActorPool.updateAll keeps
     * the cannon in its slot.
     */
    public Cannon() {
        // Every new Cannon resets the shared GameState.weaponType to 1.
        GameState.weaponType = 1;
        health = 1;
        frameCount = 0;
        animFrame = 0;
        angle = 0;
        // Every step's clip is drawn at this one point; the fire sprite and BossGun use fixed
        // screen points per step instead of x and y.
        x = 400;
        y = 550;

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
        // These fields reference the clips built by the pool in GameState.hudSprite, so that pool
        // must exist before a Cannon is constructed.
        angleSprite0 = GameState.hudSprite.zeroClip;
        angleSpriteMinus40 = GameState.hudSprite.minus40Clip;
        angleSpriteMinus30 = GameState.hudSprite.minus30Clip;
        angleSpriteMinus20 = GameState.hudSprite.minus20Clip;
        angleSpriteMinus10 = GameState.hudSprite.minus10Clip;
        angleSpritePlus10 = GameState.hudSprite.plus10Clip;
        angleSpritePlus20 = GameState.hudSprite.plus20Clip;
        angleSpritePlus30 = GameState.hudSprite.plus30Clip;
        angleSpritePlus40 = GameState.hudSprite.plus40Clip;
        
        
        zeroDegreeSlot.setMode(3);
        minus40Slot.setMode(3);
        minus30Slot.setMode(3);
        minus20Slot.setMode(3);
        minus10Slot.setMode(3);
        tenDegreeSlot.setMode(3);
        twentyDegreeSlot.setMode(3);
        thirtyDegreeSlot.setMode(3);
        fortyDegreeSlot.setMode(3);
        
        zeroDegreeSlot.setClip(angleSprite0);
        minus40Slot.setClip(angleSpriteMinus40);
        minus30Slot.setClip(angleSpriteMinus30);
        minus20Slot.setClip(angleSpriteMinus20);
        minus10Slot.setClip(angleSpriteMinus10);
        tenDegreeSlot.setClip(angleSpritePlus10);
        twentyDegreeSlot.setClip(angleSpritePlus20);
        thirtyDegreeSlot.setClip(angleSpritePlus30);
        fortyDegreeSlot.setClip(angleSpritePlus40);

        fireTimer=0.0;
    }

    /**
     * Draws in a fixed order: touchInput first, then the aim marker, then for the current step the
     * optional flash, and finally that step's clip. The step ranges match those in update, and
     * update leaves angle at a multiple of 10 from -40 to 40, so each call normally lands in the
     * branch for that value.
     */
    public void draw(Painter screen) {
        // touchInput stays null until the first BossGun is created on a 10th moving update, so
        // nothing is rendered here before then.
        if(GameState.touchInput!=null)
            GameState.touchInput.render(screen);

        // The aim marker sits 110 units from (touchX, touchY), in the direction given by
        // gunAngle. It is the same point that update stores in aimX and aimY.
        screen.drawImageSized(GameRegistry.lookup("zhunxing"),
                (float) (GameState.touchX + 110.0 * Math.sin(MathUtils.toRadians(GameState.gunAngle))),
                (float) (GameState.touchY - 110.0 * Math.cos(MathUtils.toRadians(GameState.gunAngle))),
                0.5f, 0.5f, GameState.gameSpeed, GameState.gameSpeed, 0,
                -1);

        // While firing, the muzzle flash shows on every other pair of frames.
        if (angle < -45) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    // Mode 2 is set only for the fire sprite. Mode 1 is set right after, so the
                    // clip drawn next uses mode 1.
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 295, 405, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            minus10Slot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        } else  if (angle >= 45) {
            fortyDegreeSlot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        } else if (angle >= -45 && angle < -35) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 295, 405, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            minus40Slot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        } else if (angle >= -35 && angle < -25) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    // Each step's flash point equals the BossGun start point that update uses for
                    // the same step, for example (313, 400) at -30. Changing one without the other
                    // moves the shot away from the flash.
                    screen.drawImageSized(fireSprite, 313, 400, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            minus30Slot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        } else if (angle >= -25 && angle < -15) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 333, 400, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            minus20Slot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        } else if (angle >= -15 && angle < -5) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 355, 400, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            minus10Slot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        } else if (angle >= -5 && angle < 5) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 390, 395, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            zeroDegreeSlot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        }else if (angle >= 5 && angle < 15) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 430, 395, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            tenDegreeSlot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        }else if (angle >= 15 && angle < 25) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 455, 400, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            twentyDegreeSlot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        }else if (angle >= 25 && angle < 35) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 475, 405, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            thirtyDegreeSlot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        }else if (angle >= 35 && angle < 45) {
            if(GameState.isMoving){
                if( animFrame % 4 < 2) {
                    screen.setBlendMode(2);
                    screen.drawImageSized(fireSprite, 505, 405, 0.5f, 0.5f, 1f, 1f, (float) fireTimer,
                            -1);
                    screen.setBlendMode(1);
                }
            }
            fortyDegreeSlot.drawClip(screen, x, y, 0.5f, 1f,1.0f,1.0f,0f,-1);
        }
    }

    /**
     * Runs once per frame. It advances the firing timers and recomputes the aim from touchAngle.
     * While moving, it spawns a fire actor and a new BossGun every 10th update.
     */
    @Override
       public void update() {
        if(GameState.isMoving){
            // fireTimer grows by 0.05 times MainGame.getFrameTime() per moving update. It returns to 0 as
            // soon as movement stops.
            fireTimer+=0.05*MainGame.getFrameTime();
            animFrame++;
        }else if(!GameState.isMoving){
            fireTimer=0;
        }

        // This point is computed from gunAngle before gunAngle is recomputed below. aimX
        // and aimY therefore lag one update behind the aim.
        GameState.aimX = (float) (GameState.touchX + 110.0 * Math.sin(MathUtils.toRadians(GameState.gunAngle)));
        GameState.aimY = (float) (GameState.touchY - 110.0 * Math.cos(MathUtils.toRadians(GameState.gunAngle)));

        // gunAngle is kept in -45..45. For example, touchAngle 30 gives 60, stored as 45, and
        // touchAngle 100 gives -10.
        GameState.gunAngle = 90 + -GameState.touchAngle;
        if (GameState.gunAngle < -45)
            GameState.gunAngle = -45;
        else if (GameState.gunAngle >= 45)
            GameState.gunAngle = 45;



        // Snap the angle to a 10-degree step and advance that step's animation while firing.
        angle=90+ -GameState.touchAngle;

        // Examples: touchAngle 73 gives 17, snapped to 20, and touchAngle 140 gives -50, snapped to
        // -40. Only the controller for the snapped step advances.
        if (angle < -45) {
             angle=-40;
            if(GameState.isMoving)
                minus40Slot.advance();
        } else  if (angle >= 45) {
            angle=40;
            if(GameState.isMoving)
                fortyDegreeSlot.advance();
        }else if (angle >= -45 && angle < -35) {
            angle=-40;
            if(GameState.isMoving)
                minus40Slot.advance();
        } else if (angle >= -35 && angle < -25) {
            angle=-30;
            if(GameState.isMoving)
                minus30Slot.advance();
        } else if (angle >= -25 && angle < -15) {
            angle=-20;
            if(GameState.isMoving)
                minus20Slot.advance();
        } else if (angle >= -15 && angle < -5) {
            angle=-10;
            if(GameState.isMoving)
                minus10Slot.advance();
        } else if (angle >= -5 && angle < 5) {
            angle=0;
            if(GameState.isMoving)
                zeroDegreeSlot.advance();
        }else if (angle >= 5 && angle < 15) {
            angle=10;
            if(GameState.isMoving)
                tenDegreeSlot.advance();
        }else if (angle >= 15 && angle < 25) {
            // Here the controller advances before angle is set, unlike the other branches; advance
            // takes no input from angle, so the order has no effect.
            if(GameState.isMoving)
                twentyDegreeSlot.advance();
            angle=20;
        }else if (angle >= 25 && angle < 35) {
            angle=30;
            if(GameState.isMoving)
                thirtyDegreeSlot.advance();
        }else if (angle >= 35 && angle < 45) {
            angle=40;
            if(GameState.isMoving)
                fortyDegreeSlot.advance();
        }


        // gameSpeed is shared state: 0.8 while idle and 1 while moving. draw passes it as the two
        // arguments after 0.5f, 0.5f for the aim marker.
        if(!GameState.isMoving){

            GameState.gameSpeed=0.8f;

        }else {
            GameState.gameSpeed = 1;

            frameCount++;
            // Sound and spawn use different periods, so they coincide only every 90 moving
            // updates; for example, counts 9 and 18 play the sound, 10 and 20 spawn, and 90 does
            // both.
            if (frameCount % 9 == 0) {

                GameRegistry.settings.playSound("fire");
            }
            if (frameCount % 10 == 0) {
                // Type 2 is a Debris in ActorPool.spawn, placed in the first free slot of
                // GameState.hudSprite. If that pool is full nothing is added, but the BossGun
                // below is still created.
                GameState.hudSprite.spawn(2);
                // Every pass assigns touchInput a new BossGun, so after the loop it holds the one
                // from the last pass. With capacity 0 no BossGun is created and the previous
                // touchInput stays.
                for(int slot=0; slot!=GameState.hudSprite.capacity; slot++){
                    // angle is already snapped here, so a step of -30 matches the -35..-25 range
                    // and starts the BossGun at (313, 400).
                    if (angle >= -45 && angle < -35) {
                        GameState.touchInput=new BossGun(295,405);
                    } else if (angle >= -35 && angle < -25) {
                        GameState.touchInput=new BossGun(313,400);
                    } else if (angle >= -25 && angle < -15) {
                        GameState.touchInput=new BossGun(333,400);
                    } else if (angle >= -15 && angle < -5) {
                        GameState.touchInput=new BossGun(355,400);
                    } else if (angle >= -5 && angle < 5) {
                        GameState.touchInput=new BossGun(390,395);
                    } else if(angle >= 5 && angle < 15) {
                        GameState.touchInput=new BossGun(430,395);
                    } else if(angle >= 15 && angle < 25) {
                        GameState.touchInput=new BossGun(455,400);
                    } else if(angle >= 25 && angle < 35) {
                        GameState.touchInput=new BossGun(475,405);
                    } else if(angle >= 35 && angle < 45) {
                        GameState.touchInput=new BossGun(505,405);
                    }else if(angle >= 45) {
                        GameState.touchInput=new BossGun(505,405);
                    }else if(angle >= -45) {
                        GameState.touchInput=new BossGun(295,405);
                    }
                }
            }
           
        }
        // touchInput is updated on every call, moving or not, after any replacement above, so a
        // new BossGun gets its first update in the same frame it is created.
        if(GameState.touchInput!=null)
            GameState.touchInput.update();
        
    }

}
