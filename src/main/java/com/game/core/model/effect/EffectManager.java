/*
 * Builds animation clips from numbered frames of registry textures, and keeps a fixed-size array
 * of live effects. spawn puts a new effect, chosen by a numeric id, in the first empty slot.
 * updateAll advances every effect and nulls any slot whose active flag has dropped to zero or
 * below, and drawAll renders what remains. Nulled slots are reused by later spawns, so the array
 * works as a pool. spawn creates nothing when every slot is full or the id is not matched.
 */
package com.game.core.model.effect;

import com.t3.t3opengl.Clip;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class EffectManager {

	/**
	 * Live effects; a null entry is a free slot. The length always equals capacity.
	 */
	BaseEffect[] effects;
	Sprite[] bloodFrames;
	int capacity;

	Clip bloodSplat;
	Clip rocketFlame;
	Clip bombFlash;
	Clip bombDust;
	Clip bombBurst;

	public EffectManager(int capacity) {

		bombDust = GameRegistry.clipPool.createClip("effect_bomb_di", 64f, 64f);
		// Frames are fetched by their index written as a string, "0" to "11" for this clip.
		for (int i = 0; i < 12; i++) {
			bombDust.addFrame(
					GameRegistry.imageManager.getTexture("effect_bomb_di").getFrame(
							"" + i + ""), 0f, 0f, 50);
		}

		bombFlash = GameRegistry.clipPool.createClip("effect_bomb_2", 64f, 64f);
		// Each loop adds a fixed number of frames: 12 for the dust clip, 8 for each of the two
		// bomb clips and 7 for the rocket clip.
		for (int i = 0; i < 8; i++) {
			bombFlash.addFrame(
					GameRegistry.imageManager.getTexture("effect_bomb_2").getFrame(
							"" + i + ""), 0f, 0f, 100);
		}

		bombBurst = GameRegistry.clipPool.createClip("effect_bomb_1", 64f, 64f);
		for (int i = 0; i < 8; i++) {
			bombBurst.addFrame(
					GameRegistry.imageManager.getTexture("effect_bomb_1").getFrame(
							"" + i + ""), 0f, 0f, 100);
		}

		rocketFlame = GameRegistry.clipPool.createClip("rocketEffect", 128f, 128f);
		for (int i = 0; i < 7; i++) {
			rocketFlame.addFrame(
					GameRegistry.imageManager.getTexture("rocketEffect").getFrame("" + i + ""), 0f, 0f, 60);
		}

		// A capacity of zero leaves no slots, so spawn never stores an effect. A negative capacity
		// makes the array allocation throw NegativeArraySizeException.
		this.capacity = capacity;
		effects = new BaseEffect[this.capacity];

		// Seventeen sprites named blood1 to blood17 are looked up one by one. The loop below adds
		// them to the blood clip in that order.
		bloodFrames = new Sprite[17];

		bloodFrames[0] = GameRegistry.lookup("blood1");
		bloodFrames[1] = GameRegistry.lookup("blood2");
		bloodFrames[2] = GameRegistry.lookup("blood3");
		bloodFrames[3] = GameRegistry.lookup("blood4");
		bloodFrames[4] = GameRegistry.lookup("blood5");
		bloodFrames[5] = GameRegistry.lookup("blood6");
		bloodFrames[6] = GameRegistry.lookup("blood7");
		bloodFrames[7] = GameRegistry.lookup("blood8");
		bloodFrames[8] = GameRegistry.lookup("blood9");
		bloodFrames[9] = GameRegistry.lookup("blood10");
		bloodFrames[10] = GameRegistry.lookup("blood11");
		bloodFrames[11] = GameRegistry.lookup("blood12");
		bloodFrames[12] = GameRegistry.lookup("blood13");
		bloodFrames[13] = GameRegistry.lookup("blood14");
		bloodFrames[14] = GameRegistry.lookup("blood15");
		bloodFrames[15] = GameRegistry.lookup("blood16");
		bloodFrames[16] = GameRegistry.lookup("blood17");

		bloodSplat = new Clip("blood", 80, 60);
		for (int i = 0; i < 17; i++) {
			bloodSplat.addFrame(bloodFrames[i], 0, 0, 50);
		}
	}

	/**
	 * Each effect is updated before its flag is checked. An effect that ends during this update is
	 * therefore removed in the same pass and is not drawn afterwards.
	 */
	public void updateAll() {
		for (int i = 0; i < capacity; i++) {
			if (effects[i] != null) {
				effects[i].update();
				if (effects[i].active <= 0)
					effects[i] = null;
			}
		}
	}

	/**
	 * Scans from slot 0 for the first null slot. The break after the switch ends the scan as soon
	 * as a free slot is found. For example, with capacity 3 and slots 0 and 1 in use, n reaches 2
	 * and the new effect goes there. An id outside 1 to 13 leaves that slot null. If every slot is
	 * occupied, the loop runs out and nothing is created.
	 */
	public void spawn(int id, float x, float y, float scale) {
		int n = 0;
		while (n < capacity) {
			if (effects[n] == null) {
				// Ids 2, 3, 4 and 7 take a double scale, so scale is widened for them.
				switch (id) {
				case 1:
					effects[n] = new TankEffect(x, y, scale);
					break;
				case 2:
					effects[n] = new Soldier3DeathEffect(x, y, scale);
					break;
				case 3:
					effects[n] = new Soldier1DeathEffect(x, y, scale);
					break;
				case 4:
					effects[n] = new Soldier2DeathEffect(x, y, scale);
					break;
				case 5:
					effects[n] = new Npc05Effect(x, y, scale);
					break;
				case 6:
					effects[n] = new Npc06Effect(x, y, scale);
					break;
				case 7:
					// ProgressBurstEffect ignores the scale it is given and works out its own
					// scale from y.
					effects[n] = new ProgressBurstEffect(x, y, scale);
					break;
				case 8:
					effects[n] = new ScaledBurstEffect(x, y, scale);
					break;
				case 9:
					effects[n] = new LargeBurstEffect(x, y, scale);
					break;
				case 10:
					effects[n] = new Npc07Effect(x, y, scale);
					break;
				case 11:
					effects[n] = new Npc08Effect(x, y, scale);
					break;
				case 12:
					effects[n] = new SmallBurstEffect(x, y, scale);
					break;
				case 13:
					effects[n] = new BloodSplatEffect(x, y, scale);
					break;
				}
				break;
			} else {
				n++;
			}
		}
	}

	/**
	 * Effects are drawn in slot order, lowest index first.
	 */
	public void drawAll(Painter g2) {

		for (int i = 0; i < capacity; i++) {
			if (effects[i] != null) {
				effects[i].draw(g2);
			}
		}
	}

}
