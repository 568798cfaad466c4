/*
 * Creates the shared game managers in GameState, then advances and draws them each frame.
 * Constructing the layer replaces all five managers with new, empty ones, which discards any
 * earlier contents. SlidingHintLayer dereferences scoreBoard and effectManager, so they must exist
 * before its onUpdate runs. onUpdate advances the managers only under the pause gate, while onDraw
 * paints them every frame, so a frozen scene stays visible.
 */
package com.belnelin.effect;

import com.game.model.effect.EffectManager;
import com.game.model.logic.level.LevelTimeline;
import com.game.model.particle.ParticleSystem;
import com.belnelin.enemy.UnitManager;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

public class GameSceneLayer extends PassiveWidget {

	public static int mode;

	float yPosition;

	public GameSceneLayer(float x, float y, float width, float height,
			float pivotX, float pivotY) {
		super(x, y, width, height, pivotX, pivotY);
		GameState.scoreBoard = new UnitManager(300);
		GameState.levelTimeline = new LevelTimeline();
		GameState.effectManager = new EffectManager(100);
		GameState.unitEffects = new com.game.core.model.effect.EffectManager(1000);
		GameState.particleSystem = new ParticleSystem(500);
	}

	@Override
	public void onUpdate() {
		// The managers advance only when all three hold: pauseCount is even, no swipe is in
		// progress, and swingLength is positive. Otherwise they freeze but keep being drawn.
		if(GameState.pauseCount%2 == 0 && GameState.isSwiping==false && GameState.swingLength>0){
			GameState.particleSystem.update();
			GameState.unitEffects.updateAll();
			GameState.levelTimeline.update();
			GameState.effectManager.update();
			GameState.scoreBoard.update();
		}
		
	}

	@Override
	public void onDraw(Painter p) {

		// Drawn in this order, so particles and the final overlay image paint over units and
		// effects.
		GameState.scoreBoard.render(p);
		GameState.unitEffects.drawAll(p);
		GameState.effectManager.render(p);

		if (GameState.stage == 5
				|| GameState.stage == 6) {
			// Example: shotCount 3 gives 481 and 4 gives 479; on other stages yPosition keeps its
			// last value.
			if (GameState.shotCount % 2 == 0)
				yPosition = 479;
			else
				yPosition = 481;

		}

		GameState.particleSystem.render(p);

		if (GameState.isWon || GameState.isPlaying
				|| GameState.isReady) {
			// Drawn last, centred on (400, 240), whenever any one of the three state flags is set.
			p.drawImageSized(Engine.lookup("eee"), 400, 240, 0.5f, 0.5f, 1, 1, 0, -1);
		}

	}

}
