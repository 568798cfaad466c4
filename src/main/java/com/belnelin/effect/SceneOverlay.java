/*
 * Draws the foreground: extra art for stages 5–6 and 7–8, then the shared GameState.hudSprite pool
 * and hudPanel, then two banners on top. onUpdate steps the pool and panel only on unpaused
 * updates, while the game-over and shield banners run their own grow-and-shrink phases every
 * update. These banners drive GameState flags: the game-over one sets isBombarding and clears
 * isGameOver, and the shield one clears isShielded and sets isShowingAd. The pool and panel drawn
 * here are whichever the most recent construction created.
 */
package com.belnelin.effect;

import com.game.model.entity.cannon.ActorPool;
import com.game.hud.HudPanel;
import com.core.game.beach.GameState;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

public class SceneOverlay extends PassiveWidget
{
    /**
     * Game-over banner phase: 0 growing and holding, 1 shrinking.
     */
    int state2;
    /**
     * Shield banner phase: 0 growing, 1 shrinking.
     */
    int bossState;
    float zhaoScale;
    /**
     * Updates spent at full game-over scale; reaching 50 ends the hold.
     */
    int holdFrames;
    float zhao2Scale;
    int bossFrames;
    int frameCount;
    float groundY;
    float zoom;
    
    
	public SceneOverlay(float parentX, float parentY, float x, float y,
			float width, float height) {
		super(parentX, parentY, x, y, width, height);
		// This replaces the shared GameState.hudSprite and hudPanel, so any earlier pool or panel
		// contents are dropped.
		GameState.hudSprite = new ActorPool(100);
        
        GameState.hudPanel = new HudPanel();
		
        this.zoom = 1.0f;
	}
	@Override
	public void onDraw(Painter painter) {
		
        
       
		// Stage art goes first, so the pool and panel draw over it, and the banners drawn last
		// cover everything.
		if (GameState.stage == 5 || GameState.stage == 6) {
			painter.drawImageSized(GameRegistry.lookup("bg3_JiKou"), 400.0f, 240.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
			 
			painter.drawImageSized(GameRegistry.lookup("3_1"), 680.0f, 430.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
			 painter.drawImageSized(GameRegistry.lookup("3_3"), -5.0f, 485.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0, -1);
		}
		if (GameState.stage == 7 || GameState.stage == 8) {
			painter.drawImageSized(GameRegistry.lookup("bg4_ding"), 400.0f, 26.0f, 0.5f, 0.5f, 1.03f, 1.0f, 0, -1);
		}
		
	       
	        GameState.hudSprite.drawAll(painter);
	     
	      
	        GameState.hudPanel.draw(painter);
	        // Shown only while isGameOver holds; onUpdate clears the flag once zhaoScale shrinks
	        // back to 0.
	        if (GameState.isGameOver) {
	            painter.drawImageSized(GameRegistry.lookup("frontDaZhao_01"), 0.0f, 480.0f, 0.0f, 1.0f, zhaoScale, zhaoScale, 0, -1);
	        }
	        
	        if(GameState.isShielded){
	        	 painter.drawImageSized(GameRegistry.lookup("frontOfDaZhao2"), 0.0f, 480.0f, 0.0f, 1.0f, zhao2Scale, zhao2Scale, 0, -1);
	        }
	    
		
	}

	@Override
	public void onUpdate() {
	        // The pool and panel pause on odd pauseCount, while swiping, or at swingLength 0 or
	        // below. In stages 5–6, groundY alternates between 479 and 481 on each counted update.
	        if (GameState.pauseCount % 2 == 0) {
	            if (!GameState.isSwiping && GameState.swingLength > 0) {
	            	
	            	
	                GameState.hudPanel.update();
	                GameState.hudSprite.updateAll();
	                if (GameState.stage == 5 || GameState.stage == 6) {
	                    // shotCount is a shared GameState counter, so its parity, not this
	                    // instance's frameCount, picks groundY.
	                    ++GameState.shotCount;
	                    if (GameState.shotCount % 2 == 0) {
	                        this.groundY = 479.0f;
	                    }
	                    else {
	                        this.groundY = 481.0f;
	                    }
	                    ++this.frameCount;
	                }
	            }
	        }
	        
	        
	        
            // The banners run every update, ignoring the pause above. The game-over banner grows
            // by 0.003 × frame time up to 1 and holds for 50 updates. It then sets isBombarding,
            // shrinks to 0 and clears isGameOver.
            if (GameState.isGameOver) {
                // At frame time 16 the scale gains 0.048 per update and reaches 1 on the 21st.
                // That update is also the first hold update, so the switch comes on about the
                // 70th, and shrinking takes about 21 more.
                if (this.state2 == 0) {
                    this.zhaoScale = (float)(this.zhaoScale + MainGame.getFrameTime() * 0.003);
                    if (this.zhaoScale >= 1.0f) {
                        this.zhaoScale = 1.0f;
                        ++this.holdFrames;
                        if (this.holdFrames >= 50) {
                            this.state2 = 1;
                            this.holdFrames = 0;
                            // isBombarding is set the moment the hold ends, before the banner
                            // starts shrinking.
                            GameState.isBombarding = true;
                        }
                    }
                }
                else if (this.state2 == 1) {
                    this.zhaoScale = (float)(this.zhaoScale - MainGame.getFrameTime() * 0.003);
                    if (this.zhaoScale <= 0.0f) {
                        this.zhaoScale = 0.0f;
                        GameState.isGameOver = false;
                        // Resetting state2 lets the next isGameOver start again from growth at
                        // scale 0.
                        this.state2 = 0;
                    }
                }
            }
            
            if(GameState.isShielded){
            	
            	    // The shield banner grows to 1 and shrinks at once with no hold, about 21
            	    // updates each way at frame time 16.
            	    if (this.bossState == 0) {
                        this.zhao2Scale = (float)(this.zhao2Scale + MainGame.getFrameTime() * 0.003);
                        ++this.bossFrames;
                        if (this.zhao2Scale >= 1.0f) {
                        	this.zhao2Scale = 1.0f;
                            this.bossState = 1;
                            this.bossFrames = 0;
                        }
                    }
                    else if (this.bossState == 1) {
                    	this.zhao2Scale = (float)(this.zhao2Scale - MainGame.getFrameTime() * 0.003);
                        if (this.zhao2Scale <= 0.0f) {
                        	this.zhao2Scale = 0.0f;
                            // Clearing isShielded stops both drawing and updating this banner, and
                            // isShowingAd is set in the same update.
                            GameState.isShielded = false;
                            GameState.isShowingAd = true;
                            this.bossState = 0;
                        }
                    }
            }
	}

}
