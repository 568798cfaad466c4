/*
 * Draws a pulsing full-screen "hp_low" overlay while the shared GameState.swingLength is low.
 * onUpdate moves a level counter up and down while swingLength is above 0 and at most 1, and maps
 * each level to a color value. onDraw paints the image with that color whenever swingLength is at
 * most 1. The two methods share only the color field, so each draw uses whatever value the last
 * low-health update left.
 */
package com.belnelin.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

/**
 * Shows the full-screen "hp_low" overlay while swingLength is at most 1, pulsing through 23 color
 * levels.
 */
public class LowHealthOverlay extends PassiveWidget
{
    /**
     * Color passed to drawImageSized. It is set only by onUpdate and stays 0 until the first
     * low-health update, so an early draw uses 0.
     */
    int color;
    /**
     * Current pulse step, kept between 0 and 22 by the phase logic. It selects the color below.
     */
    int level;
    /**
     * Counts updates within the current phase. It restarts at 0 on each phase flip, so every step
     * of level takes exactly 4 updates.
     */
    int frameCounter;
    /**
     * 0 while level rises, 1 while it falls. Any other value would freeze level and frameCounter.
     */
    int phase;
    
    public LowHealthOverlay(float parentX, float parentY, float x,
			float y, float width, float height) {
		super(parentX, parentY, x, y, width, height);
		
        // This initial widget color equals the level 8 value. The overlay itself is drawn with
        // this.color.
        this.setTint(new Color(1694433280));
        // The pulse starts at the bottom and rising.
        this.color = 0;
        this.level = 0;
        this.frameCounter = 0;
        this.phase = 0;
	}
    
    @Override
	public void onDraw(Painter painter) {
		// This also draws at swingLength 0 or below. Updates stop there, so the color holds its
		// last value.
		if (GameState.swingLength <= 1.0f) {
            // Drawn from the origin with both size arguments 10 and a rotation of 0. The tint
            // given in the constructor plays no part, only the color argument.
            painter.drawImageSized(GameRegistry.lookup("hp_low"), 0.0f, 0.0f, 0.0f, 0.0f, 10.0f, 10.0f, 0.0f, this.color);
        }
	}

	/**
	 * State is left untouched whenever swingLength is outside (0, 1]. A new low-health spell
	 * therefore resumes the pulse at the level and phase where the last one stopped, not at level
	 * 0.
	 */
	@Override
	public void onUpdate() {
	       
       
            // Red overlay pulses while health is low
            if (GameState.swingLength > 0 && GameState.swingLength <= 1.0f) {
                // level rises by 1 every 4 updates up to 22, then falls the same way to 0. One
                // full pulse is 22 × 4 × 2 = 176 updates.
                if (this.phase == 0) {
                    // Example: from level 0, frameCounter reaches 4 on the fourth update and level
                    // becomes 1. Level 22 arrives when frameCounter is 88.
                    ++this.frameCounter;
                    if (this.frameCounter % 4 == 0) {
                        ++this.level;
                    }
                    // At 22 the direction flips and the counter restarts, so level 22 is held for
                    // 4 updates before the first step down.
                    if (this.level >= 22) {
                        this.phase = 1;
                        this.frameCounter = 0;
                    }
                }
                else if (this.phase == 1) {
                    ++this.frameCounter;
                    if (this.frameCounter % 4 == 0) {
                        --this.level;
                    }
                    // At 0 the direction flips back, so level 0 is likewise held for 4 updates
                    // before the next rise.
                    if (this.level <= 0) {
                        this.phase = 0;
                        this.frameCounter = 0;
                    }
                }
                // Each level has a fixed color value. Levels 21 and 22 share one value.
                if (this.level == 0) {
                    // A level outside 0 to 22 would match no branch and leave color as it was. The
                    // phase logic keeps level inside that range.
                    this.color = 352256000;
                }
                else if (this.level == 1) {
                    this.color = 520028160;
                }
                else if (this.level == 2) {
                    this.color = 687800320;
                }
                else if (this.level == 3) {
                    this.color = 855572480;
                }
                else if (this.level == 4) {
                    this.color = 1023344640;
                }
                else if (this.level == 5) {
                    this.color = 1191116800;
                }
                else if (this.level == 6) {
                    this.color = 1358888960;
                }
                else if (this.level == 7) {
                    this.color = 1526661120;
                }
                else if (this.level == 8) {
                    this.color = 1694433280;
                }
                else if (this.level == 9) {
                    this.color = 1862205440;
                }
                else if (this.level == 10) {
                    this.color = 2029977600;
                }
                else if (this.level == 11) {
                    this.color = -2097217536;
                }
                else if (this.level == 12) {
                    this.color = -1929445376;
                }
                else if (this.level == 13) {
                    this.color = -1761673216;
                }
                else if (this.level == 14) {
                    this.color = -1593901056;
                }
                else if (this.level == 15) {
                    this.color = -1426128896;
                }
                else if (this.level == 16) {
                    this.color = -1258356736;
                }
                else if (this.level == 17) {
                    this.color = -1090584576;
                }
                else if (this.level == 18) {
                    this.color = -922812416;
                }
                else if (this.level == 19) {
                    this.color = -755040256;
                }
                else if (this.level == 20) {
                    this.color = -587268096;
                }
                else if (this.level == 21) {
                    this.color = -65536;
                }
                else if (this.level == 22) {
                    this.color = -65536;
                }
            }
        }
	
}
