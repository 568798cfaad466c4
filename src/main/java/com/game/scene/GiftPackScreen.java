/*
 * A gift-pack offer scene. onShow builds a black-to-white colour fade for the show transition, a
 * white-to-black fade for the hide transition, a blinking claim button and a close button. The
 * claim button's onFrameChanged plays a click and branches on Main.secondHint: "0" dispatches the
 * activation event, and "1" grants items and saves them to prefs; both then switch the buytongguan
 * scene to title. When the hide fade ends, onActionEnd shows shop_0. onUpdate alternates the claim
 * button's frames every 10 ticks.
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.t3.animation.ColorTween;
import com.t3.animation.ComboAction;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Sprite;
import com.t3.ui.AnimatedSprite;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class GiftPackScreen extends Scene{
	
	ComboAction backdrop, inverseBackdrop;
	AnimatedSprite lingQuButton;
	int blinkTick;

	public GiftPackScreen(String name) {
		super(name);
	}

	@Override
	public void onShown()
	{
		
	}

	@Override
	public void onActionEnd(int actionId) {
		// inverseBackdrop is assigned only in onShow, so this comparison needs onShow to have run
		// first. The id matches the fade registered with setHideActionId.
		if (actionId == inverseBackdrop.getId()) {
			GameRegistry.pageManager.getScene("shop_0").setShown(true);
		}
	}

	@Override
	public void onDraw(Painter painter) {
		// Draws the background centred (anchor 0.5, 0.5) at (400, 240), the middle of an 800x480
		// layout.
		painter.drawImageSized(GameRegistry.lookup("libaoBg"), 400, 240, 0.5f, 0.5f, 1, 1, 0, -1);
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
		// Resetting the counter makes each showing start the blink with frame 1 on tick 1.
		blinkTick = 0;
		backdrop = GameRegistry.actionPool.createAction(true);
		backdrop.addAction(ColorTween.create(new Color(0xff000000),
				new Color(0xffffffff), 1000, 0));
		// Each onShow takes a fresh action from the pool and registers its id as this scene's show
		// transition.
		setShowActionId(backdrop.getId());

		inverseBackdrop = GameRegistry.actionPool.createAction(true);
		inverseBackdrop.addAction(ColorTween.create(new Color(0xffffffff),
				new Color(0xff000000), 1000, 0));
		setHideActionId(inverseBackdrop.getId());
		
		Sprite[] sprites = new Sprite[2];
		sprites[0] = GameRegistry.lookup("lingQuBtn1");
		sprites[1] = GameRegistry.lookup("lingQuBtn2");
		
		lingQuButton = new AnimatedSprite(400, 400, sprites) {
			@Override
			public void onFrameChanged(int frame) {

				GameRegistry.settings.playSound("soundBtn");
				
				
				// Only "0" and "1" act. With any other secondHint the callback just plays the
				// click and the scene stays.
				if(Main.secondHint.equals("0")){
					GameRegistry.dispatchEvent("激活游戏");	
					GameRegistry.pageManager.getScene("buytongguan").replaceScene("title");
				}else if(Main.secondHint.equals("1")){
					// Adds 3 to shouLeiCount, 300 to coinNum and 2 each to fireFightCount and
					// fireHelpCount, then saves each value so the grant persists.
					GameState.hadBuyGame = true;
					GameState.shouLeiCount +=3;
					GameState.coinNum +=300;
					GameState.fireFightCount +=2;
					GameState.fireHelpCount +=2;
					
					Main.prefs.save("hadBuyGame", GameState.hadBuyGame);
					Main.prefs.save("numfirehelp", GameState.fireHelpCount);
					Main.prefs.save("numfirefight",GameState.fireFightCount);
					Main.prefs.save("coinNum", GameState.coinNum);	
					Main.prefs.save("numShouLei", GameState.shouLeiCount);
					
					GameRegistry.pageManager.getScene("buytongguan").replaceScene("title");
				}
			}

		};
		addChild(lingQuButton);
		
		Button button;
		button = new Button(770, 30, GameRegistry.lookup("closeBtn")) {
			@Override
			public void onTick(int actionId) {
				// Closing leaves to title through the buytongguan scene without granting anything.
				GameRegistry.pageManager.getScene("buytongguan").replaceScene("title");
			}
		};
		addChild(button);

	}

	@Override
	public boolean onTouchUp(int onTouchUp, float x, float y) {
		
		return false;
	}

	@Override
	public void onPaused() {
		

	}

	@Override
	public void onResumed() {
		
	}

	@Override
	public void onUpdate() {

		// Frame 1 is selected on ticks 1, 21, … and frame 0 on ticks 11, 31, …, so the claim
		// button switches every 10 updates.
		blinkTick++;

		// switch the button frame every 10 ticks
		if (blinkTick %20==1)
		{
			lingQuButton.setFrame(1);	
		}
		else if (blinkTick %20==11)
		{
			
			lingQuButton.setFrame(0);
		}
		
	}

}
