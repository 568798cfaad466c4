/*
 * When shown, runs the secondHint unlock step. "0" dispatches the activation event, "1" grants the
 * purchase rewards and saves them to prefs, and any other value does nothing. onShow adds four
 * 800x480 layers as children in this order: background, game-scene layer, sliding hint, overlay.
 * The drawing, input and update callbacks do nothing here.
 */
package com.game.scene;

import com.belnelin.effect.BackgroundLayer;
import com.belnelin.effect.GameSceneLayer;
import com.belnelin.effect.SceneOverlay;
import com.belnelin.effect.SlidingHintLayer;
import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class UnlockGameScreen extends Scene{
	
	BackgroundLayer tintLayer;
	GameSceneLayer centerLayer;
	SlidingHintLayer fadeLayer;
	SceneOverlay flashLayer;

	public UnlockGameScreen(String name) {
		super(name);
	}

	@Override
	public void onShown()
	{
		if(Main.secondHint.equals("0")){
			GameRegistry.dispatchEvent("激活游戏");
		}else if(Main.secondHint.equals("1")){
			// Sets hadBuyGame and adds 3 shouLeiCount, 300 coinNum and 2 each of fireFightCount
			// and fireHelpCount. Nothing here checks hadBuyGame first, so each showing with "1"
			// adds the amounts again.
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
		}
		
	}

	@Override
	public void onActionEnd(int actionId) {
		
	}

	@Override
	public void onDraw(Painter painter) {
		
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
		
		// The game-scene layer is anchored at its centre (0.5, 0.5) at (400, 240), while the other
		// three are anchored at their top-left corner at (0, 0). All four end up covering the same
		// 800x480 area.
		tintLayer = new BackgroundLayer(0, 0, 800.0f, 480.0f, 0, 0);
		addChild(tintLayer);

		centerLayer = new GameSceneLayer(800/2, 480/2, 800.0f, 480.0f, 0.5f, 0.5f);
		addChild(centerLayer);

		fadeLayer = new SlidingHintLayer(0, 0, 800.0f,
				480.0f, 0, 0);
		addChild(fadeLayer);
		
		flashLayer = new SceneOverlay(0, 0, 800.0f, 480.0f, 0, 0);
		addChild(flashLayer);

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
		
		
	}
	
}
