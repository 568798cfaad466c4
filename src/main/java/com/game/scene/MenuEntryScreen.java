/*
 * Slides the four main-menu button images horizontally, driven by GameState.menuSlideOut. With 0,
 * the buttons start to the right at staggered x and move left until each reaches its resting x;
 * when exit lands, the scene is replaced by title. With 1, they start at rest and move right in
 * stages counted by phase, exit first and go last. When go passes x 700, the scene changes to
 * guanqia_0 or game according to GameState.levelIndex. onShow and onShown both set starting
 * positions, and onDraw paints the backdrop, frame, title and the four images at their current
 * coordinates.
 */
package com.game.scene;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;
import com.t3.ui.Scene;
import com.core.game.beach.GameState;

public class MenuEntryScreen extends Scene {
	float offscreenX;
	float centerX;
	public float goX,helpX,aboutX,exitX;
	public float goY,helpY,aboutY,exitY;
	/**
	 * Stage of the slide-out: each stage adds one more button to the set that is moving.
	 */
	public int phase;
	
@Override
public void onShown()
{
	phase=0;
	// The slide-in start x values are staggered so that, at equal speed, buttons land one after
	// another. Go travels 950 to 680 (270 units) and exit travels 1250 to 680 (570 units).
	if (GameState.menuSlideOut==0){
		goX=950.0f;
		helpX=1080.0f;
		aboutX=1170.0f;
		exitX=1250.0f;
		
		goY=180.0f;
		helpY=240.0f;
		aboutY=300.0f;
		exitY=360.0f;
		
		
	}
	
	else if (GameState.menuSlideOut==1)
	{
		// The slide-out starts from the resting x values the slide-in clamps to.
		goX=680.0f;
		helpX=710.0f;
		aboutX=700.0f;
		exitX=680.0f;
		
		goY=180.0f;
		helpY=240.0f;
		aboutY=300.0f;
		exitY=360.0f;
		 
	}
	
	
		
}

	public MenuEntryScreen(String name) {
		super(name);
	}

	@Override
	public void onActionEnd(int actionId) {
		
	}

	@Override
	public void onDraw(Painter painter) {
		
		painter.drawImageSized(GameRegistry.lookup("menu_back"), 0, 240, 0f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("menu_kuang"), 0, 0, 0f, 0, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("menu_title"), 400, 68, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("menu_go_01"), goX, goY, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("menu_help_01"), helpX, helpY, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("about_01"), aboutX, aboutY, 0.5f, 0.5f, 1, 1, 0, -1);
		painter.drawImageSized(GameRegistry.lookup("menu_exit_01"), exitX, exitY, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public boolean onTouchMove(int onTouchMove, float x, float y) {

		return false;
	}

	@Override
	public void onHiding() {

	}

	@Override
	public boolean onTouchDown(int onTouchDown, float x, float y) {
		
		
		return false;
	}

	@Override
	public void onShow() {
		{
			goX=950.0f;
			helpX=1080.0f;
			aboutX=1170.0f;
			exitX=1250.0f;
			
			goY=200.0f;
			helpY=260.0f;
			aboutY=320.0f;
			exitY=380.0f;
			
			
		}
		phase=0;
		offscreenX=1600;
		centerX=960;
	}

	@Override
	public boolean onTouchUp(int onTouchUp, float x, float y) {
		
		return false;
	}

	@Override
	public void onPaused() {
		GameRegistry.settings.pauseMusic("menu");

	}

	@Override
	public void onResumed() {
		GameRegistry.settings.playMusic("menu");
	}

	@Override
	public void onUpdate() {
		// slide the buttons in from the right
		if (GameState.menuSlideOut==0)
		{
			// Each step is 1.5 times the frame time, so speed follows elapsed time rather than
			// frame count. The clamp parks the button exactly on its resting x.
			goX -= MainGame.getFrameTime() * 1.5;
			if (goX<=680)
			{
				goX=680;
				phase=1;
			}
			helpX -= MainGame.getFrameTime() * 1.5;
			if (helpX<=710)
			{
				helpX=710;
				phase=2;
			}
			aboutX -= MainGame.getFrameTime() * 1.5;
			if (aboutX<=700)
			{
				aboutX=700;
				phase=3;
			}
			exitX -= MainGame.getFrameTime() * 1.5;
			if (exitX<=680)
			{
				exitX=680;
				// Exit has the longest path (570 units), so its landing marks the end of the
				// slide-in and hands over to title.
				replaceScene("title");
			}
			
			
		}
		
		// slide the buttons out one after another
		else if (GameState.menuSlideOut==1)
			{
				// Each phase keeps moving the buttons already released and adds one more; a phase
				// ends when its newest button reaches x 700. From the onShown positions, exit
				// moves alone from 680 to 700. About starts at 700 and help at 710, so each ends
				// its phase after one update. Go then has 20 units to cover.
				if (phase==0)
				{
					exitX += MainGame.getFrameTime() * 1.5;
					if (exitX>=700)
					{
						phase=1;
					}

			        
				}
				else if (phase==1)
				{
					exitX += MainGame.getFrameTime() * 1.5;
					aboutX += MainGame.getFrameTime() * 1.5;
					if (aboutX>=700)
						{
							phase=2;
						}
				}
				
				
				else if (phase==2)
				{
					exitX += MainGame.getFrameTime() * 1.5;
					aboutX += MainGame.getFrameTime() * 1.5;
					helpX += MainGame.getFrameTime() * 1.5;
					if (helpX>=700)
					{
						phase=3;
					}
					
				}
				else if (phase==3)
				{
					exitX += MainGame.getFrameTime() * 1.5;
					aboutX += MainGame.getFrameTime() * 1.5;
					helpX += MainGame.getFrameTime() * 1.5;
					goX += MainGame.getFrameTime() * 1.5;
					if (goX>=700)
					{
						// menuSlideOut is reset so the next visit slides in. If levelIndex is
						// neither 1 nor 2, no scene change happens and the next update runs the
						// slide-in branch.
						GameState.menuSlideOut=0;
						if ( GameState.levelIndex == 1 ) {
							replaceScene("guanqia_0");
							GameState.menuSlideOut = 0;
						} else if ( GameState.levelIndex == 2 ) {
							replaceScene("game");
							GameState.menuSlideOut = 0;
						}
					}
						
				}
				
				
			}

		
	}

}
