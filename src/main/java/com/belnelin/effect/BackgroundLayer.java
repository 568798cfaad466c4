/*
 * onUpdate moves per-stage counters and offsets, and onDraw reads them each frame, with
 * GameState.stage choosing both the backdrop and which animation runs. Stages 1, 2 and 3–4 draw
 * one fixed image, and stages outside 1–10 draw nothing. Motion steps are scaled by
 * MainGame.getFrameTime, while timer, tickCount and flashFrames count updates. Each change of sway
 * direction writes GameSceneLayer.mode, linking this layer to that class.
 */
package com.belnelin.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

import java.util.Random;

/**
 * Draws the stage backdrop and animates the sky sway (stages 5–6), drifting clouds and wave (7–8)
 * and the background bomb (9–10). skyOffset, swayPhase, timer and phase are static, so every instance
 * shares them and each new instance resets them.
 */
public class BackgroundLayer extends PassiveWidget {
/**
 * Sky sway offset, kept near the −8 to +8 range by the sway cycle and read by the stage 5–6 sky
 * draw.
 */
public static float skyOffset;
    
    /**
     * Last argument of the bomb draw; starts at -1, the value every other draw here passes, and is
     * then set by the flash countdown.
     */
    int bombColor;
    /**
     * 0 rising to +8, 1 falling to −8, 2 rising back to 0.
     */
    public static int swayPhase;
    public static int timer;
    public static int phase;
    float cloudX;
    float cloudY;
    /**
     * Counted updates in the bomb cycle: at 200 a spot is chosen, and past 200 the bomb grows and
     * flashes.
     */
    int tickCount;
    float bombX;
    float bombScale;
    /**
     * Counts down from 50 once the bomb reaches full size; its value selects bombColor.
     */
    int flashFrames;
    /**
     * 0 while the bomb grows, 1 while flashFrames counts down.
     */
    int bombPhase;
    float waveX;
   Random random;  
	
	/**
	 * Because construction resets the static sway state, a new layer created mid-sway restarts the
	 * shared sky at 0 with a 100-update wait.
	 */
	public BackgroundLayer(float parentX, float parentY, float x,
			float y, float width, float height) {
		super(parentX, parentY, x, y, width, height);
		 random = new Random();
	        this.bombX = 0;
	       this. flashFrames = 0;
		 skyOffset = 0.0f;
	   
	        this.bombColor = -1;
	        this.swayPhase  = 0;
	        this.timer = 100;
	        this.phase = 0;
	        
	        this.cloudX = 0.0f;
	        this.cloudY = 0.0f;
	        
	        this.tickCount = 0;
	        this.bombScale = 0.0f;
	        this.bombPhase = 0;
	        
	        // Starts at -300, while each wrap returns it to -500.
	        this.waveX = -300.0f;
	}
	@Override
	public void onDraw(Painter painter) {
		// The stage sets tested below do not overlap, so at most one backdrop is drawn per frame.
		if (GameState.stage == 1) {
			painter.drawImageSized(GameRegistry.lookup("bg1"), 400.0f, 240.0f, 0.5f, 0.5f, 1.05f, 1.10f, 0, -1);
		}
		if (GameState.stage == 2) {
			painter.drawImageSized(GameRegistry.lookup("bg1_2"), 400.0f, 240.0f, 0.5f, 0.5f, 1.05f, 1.10f, 0, -1);
		}
		if (GameState.stage == 3 || GameState.stage == 4) {
			painter.drawImageSized(GameRegistry.lookup("bg2"), 400.0f, 240.0f, 0.5f, 0.5f, 1.05f, 1.10f, 0, -1);
		}
		if (GameState.stage == 5 || GameState.stage == 6) {
			// skyOffset fills the argument that every other draw sets to 0, so only this draw
			// varies with the sway.
			painter.drawImageSized(GameRegistry.lookup("3_Sky"), -50.0f, -100.0f, 0.0f, 0.0f, 1.0f, 1.2f, skyOffset, -1);
		}
		if (GameState.stage == 7 || GameState.stage == 8) {
			painter.drawImageSized(GameRegistry.lookup("bg4"), 400.0f, 240.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
		}
		if (GameState.stage == 9 || GameState.stage == 10) {
			painter.drawImageSized(GameRegistry.lookup("bg5"), 400.0f, 240.0f, 0.5f, 0.5f, 1.05f, 1.10f, 0, -1);
			// Drawn over bg5 every frame; until the first spot is chosen, bombX and bombScale are
			// both 0.
			painter.drawImageSized(GameRegistry.lookup("5_bg_bomb"), this.bombX, 150, 0.5f, 0.8f, this.bombScale, this.bombScale, 0, this.bombColor);
		}
	}

	@Override
	public void onUpdate() {
	
        // Animations only advance on updates where pauseCount is even and swingLength is positive.
        // Otherwise they freeze.
        if (GameState.pauseCount % 2 == 0 && GameState.swingLength > 0) {
            // Sky sways back and forth
            if (GameState.stage == 5 || GameState.stage == 6) {
                // timer delays the sway: 100 updates at first, then 200 after each full cycle. The
                // sway runs 0 to +8, then +8 to −8, then −8 back to 0. Each step is 0.003 × frame
                // time, so a frame time of 16 moves 0.048. Every change of direction resets
                // GameSceneLayer.mode.
                --this.timer;
                // The timer keeps falling below 0 during the sway, which keeps this branch active
                // until a full cycle resets it to 200. At frame time 16, 0 to +8 takes about 167
                // updates and the full 32-unit cycle about 667.
                if (this.timer <= 0) {
                    if (this.swayPhase == 0) {
                        skyOffset = (float)(skyOffset + 0.003 * MainGame.getFrameTime());
                        if (skyOffset >= 8.0f) {
                            this.swayPhase = 1;
                            GameSceneLayer.mode = 0;
                        }
                    }
                    else if (this.swayPhase == 1) {
                        skyOffset = (float)(skyOffset - 0.003 * MainGame.getFrameTime());
                        if (skyOffset <= -8.0f) {
                            this.swayPhase = 2;
                            GameSceneLayer.mode = 0;
                        }
                    }
                    else if (this.swayPhase == 2) {
                        skyOffset = (float)(skyOffset + 0.003 * MainGame.getFrameTime());
                        if (skyOffset >= 0.0f) {
                            this.swayPhase = 0;
                            this.timer = 200;
                            GameSceneLayer.mode = 0;
                        }
                    }
                }
            }
            if (GameState.stage == 7 || GameState.stage == 8) {
                // At frame time 16, cloudX moves 0.32 and cloudY 0.08 per update, so each reaches
                // -800 and wraps to 0 after about 2500 and 10000 updates.
                this.cloudX = (float)(this.cloudX - 0.020 * MainGame.getFrameTime());
                this.cloudY = (float)(this.cloudY - 0.005 * MainGame.getFrameTime());
                if (this.cloudX <= -800.0f) {
                    this.cloudX = 0.0f;
                }
                if (this.cloudY <= -800.0f) {
                    this.cloudY = 0.0f;
                }
                // At frame time 16 waveX gains 12.8 per update, so the trip from -500 to 5000
                // takes about 430 updates.
                this.waveX = (float)(this.waveX + 0.80 * MainGame.getFrameTime());
                if (this.waveX >= 5000.0f) {
                    this.waveX = -500.0f;
                }
            }
            // Background bomb grows at a random spot, then fades out
            if (GameState.stage == 9 || GameState.stage == 10) {
                // Counts only on animating updates, and the spot is chosen once per cycle, when
                // the count hits exactly 200.
                ++this.tickCount;
                if (this.tickCount == 200) {
                    // nextInt() % 600 lies in -599..599, so Math.abs gives 0..599 and bombX ends
                    // in 50..649.
                    this.bombX = Math.abs(this.random.nextInt() % 600) + 50;
                }
                if (this.tickCount > 200) {
                    if (this.bombPhase == 0) {
                        // At frame time 16 the scale gains 0.16 per update, so it passes 0.5 on
                        // the fourth update at 0.64 and is not clamped.
                        this.bombScale = (float)(this.bombScale + 0.01 * MainGame.getFrameTime());
                        if (this.bombScale >= 0.5f) {
                            this.bombPhase = 1;
                            // The next update decrements this to 49, which lands in the last band
                            // below.
                            this.flashFrames = 50;
                        }
                    }
                    else if (this.bombPhase == 1) {
                        // The bands map the remaining count, from 49 down to 2, to a bombColor
                        // value, so the flash spans 49 updates, the last of which resets.
                        --this.flashFrames;
                        // Reaching 1 restarts the wait and the growth from 0. bombColor keeps its
                        // last value.
                        if (this.flashFrames == 1 && this.flashFrames < 2) {
                            this.tickCount = 0;
                            this.bombPhase = 0;
                            this.bombScale = 0.0f;
                        }
                        else if (this.flashFrames >= 2 && this.flashFrames < 3) {
                            this.bombColor = 520093695;
                        }
                        else if (this.flashFrames >= 3 && this.flashFrames < 5) {
                            this.bombColor = 687865855;
                        }
                        else if (this.flashFrames >= 5 && this.flashFrames < 7) {
                            this.bombColor = 855638015;
                        }
                        else if (this.flashFrames >= 7 && this.flashFrames < 9) {
                            this.bombColor = 1023410175;
                        }
                        else if (this.flashFrames >= 9 && this.flashFrames < 11) {
                            this.bombColor = 1191182335;
                        }
                        else if (this.flashFrames >= 11 && this.flashFrames < 13) {
                            this.bombColor = 1358954495;
                        }
                        else if (this.flashFrames >= 13 && this.flashFrames < 15) {
                            this.bombColor = 1526726655;
                        }
                        else if (this.flashFrames >= 15 && this.flashFrames < 17) {
                            this.bombColor = 1694498815;
                        }
                        else if (this.flashFrames >= 17 && this.flashFrames < 19) {
                            this.bombColor = 1862270975;
                        }
                        else if (this.flashFrames >= 19 && this.flashFrames < 20) {
                            this.bombColor = 2030043135;
                        }
                        else if (this.flashFrames >= 20 && this.flashFrames < 23) {
                            this.bombColor = -2097152001;
                        }
                        else if (this.flashFrames >= 23 && this.flashFrames < 24) {
                            this.bombColor = -1929379841;
                        }
                        else if (this.flashFrames >= 24 && this.flashFrames < 26) {
                            this.bombColor = -1761607681;
                        }
                        else if (this.flashFrames >= 26 && this.flashFrames < 28) {
                            this.bombColor = -1593835521;
                        }
                        else if (this.flashFrames >= 28 && this.flashFrames < 30) {
                            this.bombColor = -1426063361;
                        }
                        else if (this.flashFrames >= 30 && this.flashFrames < 33) {
                            this.bombColor = -1258291201;
                        }
                        else if (this.flashFrames >= 33 && this.flashFrames < 35) {
                            this.bombColor = -1090519041;
                        }
                        else if (this.flashFrames >= 35 && this.flashFrames < 38) {
                            this.bombColor = -922746881;
                        }
                        else if (this.flashFrames >= 38 && this.flashFrames < 40) {
                            this.bombColor = -754974721;
                        }
                        else if (this.flashFrames >= 40 && this.flashFrames < 45) {
                            this.bombColor = -587202561;
                        }
                        else if (this.flashFrames >= 45 && this.flashFrames < 50) {
                            this.bombColor = -1;
                        }
                    }
                }
            }
        }
	}

}
