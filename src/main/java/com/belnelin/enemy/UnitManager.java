/*
 * A fixed pool of enemy slots that also builds every enemy animation clip once at construction.
 * update runs each live unit's update, then frees its slot when hp is at or below zero or y is at
 * or below -201, stopping its animators first. checkCollisions offers one hitbox to the units in
 * slot order, and render sorts the slots by y before drawing them. spawn fills the first free slot
 * with the unit for a type code and bumps GameState's reserve counters for some types.
 */
package com.belnelin.enemy;

import com.core.game.beach.GameState;
import com.game.model.Hitbox;
import com.t3.t3opengl.Clip;
import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;

public class UnitManager {

	/**
	 * A null slot is free: spawn fills it, and update, checkCollisions, render and the sort all
	 * skip it.
	 */
	public Unit units[] ;
	public int capacity;
	public  Clip soldier1Walk;
	public  Clip soldier1Walk2;
	public  Clip soldier1Die;
	public  Clip soldier2Walk;
	public  Clip soldier2Walk2;
	public  Clip soldier2Die;
	public  Clip soldier3Walk;
	public  Clip soldier3Die;
	public  Clip soldier3Walk2;
	public  Clip soldier3Walk3;
	public  Clip landingBoatA;
	public  Clip landingBoatB;
	public  Clip tankA;
	public  Clip tankB;
	public  Clip tankC;
	public  Clip copterA;
	public  Clip copterB;
	public  Clip npc05A;
	public  Clip npc05B;
	public  Clip npc06A;
	public  Clip npc06B;
	public  Clip npc07;
	public  Clip npc08;
	/**
	 * Set by checkCollisions on a reported hit and cleared in update after the next live unit's
	 * update, so it holds only until then.
	 */
	public boolean collided;
	public UnitManager(int capacity) {
		this.capacity = capacity;
		units = new Unit[capacity];
		// Each clip collects frames of one texture, named by index strings. The split clips take
		// separate index ranges of the same texture, here 0 to 3 for walking and 4 and 5 for
		// soldier1Walk2.
		soldier1Walk = GameRegistry.clipPool.createClip("npc_soldier1", 50, 96);
		for (int i = 0; i < 4; i++){
			soldier1Walk.addFrame(GameRegistry.imageManager.getTexture("npc_soldier1").getFrame(""+i),0,0, 200);
		}
		soldier1Walk2 = GameRegistry.clipPool.createClip("npc_soldier1", 50, 96);
		for (int i = 4; i < 6; i++){
			soldier1Walk2.addFrame(GameRegistry.imageManager.getTexture("npc_soldier1").getFrame(""+i),0,0, 200);
		}
		soldier1Die = GameRegistry.clipPool.createClip("npc_soldier1_die", 80, 90);
		for (int i = 0; i < 5; i++){
			soldier1Die.addFrame(GameRegistry.imageManager.getTexture("npc_soldier1_die").getFrame(""+i),0,0, 200);
		}
		soldier2Walk = GameRegistry.clipPool.createClip("npc_soldier2", 50, 96);
		for (int i = 0; i < 4; i++){
			soldier2Walk.addFrame(GameRegistry.imageManager.getTexture("npc_soldier2").getFrame(""+i),0,0, 200);
		}
		soldier2Walk2 = GameRegistry.clipPool.createClip("npc_soldier2", 50, 96);
		for (int i = 4; i < 6; i++){
			soldier2Walk2.addFrame(GameRegistry.imageManager.getTexture("npc_soldier2").getFrame(""+i),0,0, 200);
		}
		soldier2Die = GameRegistry.clipPool.createClip("npc_soldier2_die", 100, 90);
		for (int i = 0; i < 5; i++){
			soldier2Die.addFrame(GameRegistry.imageManager.getTexture("npc_soldier2_die").getFrame(""+i),0,0, 200);
		}
		soldier3Walk = GameRegistry.clipPool.createClip("npc_soldier3", 53.6f, 100);
		for (int i = 0; i < 4; i++){
			soldier3Walk.addFrame(GameRegistry.imageManager.getTexture("npc_soldier3").getFrame(""+i),0,0, 200);
		}
		soldier3Die = GameRegistry.clipPool.createClip("npc_soldier3_die", 91, 100);
		for (int i = 0; i < 5; i++){
			soldier3Die.addFrame(GameRegistry.imageManager.getTexture("npc_soldier3_die").getFrame(""+i),0,0, 200);
		}
		soldier3Walk2 = GameRegistry.clipPool.createClip("npc_soldier3", 53.6f, 100);
		// Frames 4 to 6 here and 6 and 7 in soldier3Walk3, so frame 6 is in both clips.
		for (int i = 4; i < 7; i++){
			soldier3Walk2.addFrame(GameRegistry.imageManager.getTexture("npc_soldier3").getFrame(""+i),0,0, 200);
		}
		soldier3Walk3 = GameRegistry.clipPool.createClip("npc_soldier3", 53.6f, 100);
		for (int i = 6; i < 8; i++){
			soldier3Walk3.addFrame(GameRegistry.imageManager.getTexture("npc_soldier3").getFrame(""+i),0,0, 200);
		}
		landingBoatA = GameRegistry.clipPool.createClip("LandingBoat", 206, 105);
		for (int i = 0; i < 1; i++){
			landingBoatA.addFrame(GameRegistry.imageManager.getTexture("LandingBoat").getFrame(""+i),0,0, 200);
		}
		landingBoatB = GameRegistry.clipPool.createClip("LandingBoat", 206, 105);
		for (int i = 1; i < 4; i++){
			landingBoatB.addFrame(GameRegistry.imageManager.getTexture("LandingBoat").getFrame(""+i),0,0, 400);
		}
		tankA = GameRegistry.clipPool.createClip("npc_tank_01", 102, 108);
		for (int i = 0; i < 2; i++){
			tankA.addFrame(GameRegistry.imageManager.getTexture("npc_tank_01").getFrame(""+i),0,0, 200);
		}
		// tankB and tankC hold the same frames 2 to 4 and differ only in the last addFrame
		// argument, 100 against 200.
		tankB = GameRegistry.clipPool.createClip("npc_tank_01", 102, 108);
		for (int i = 2; i < 5; i++){
			tankB.addFrame(GameRegistry.imageManager.getTexture("npc_tank_01").getFrame(""+i),0,0, 100);
		}
		tankC = GameRegistry.clipPool.createClip("npc_tank_01", 102, 108);
		for (int i = 2; i < 5; i++){
			tankC.addFrame(GameRegistry.imageManager.getTexture("npc_tank_01").getFrame(""+i),0,0, 200);
		}
		copterA = GameRegistry.clipPool.createClip("copter_01", 228, 91);
		for (int i = 0; i < 2; i++){
			copterA.addFrame(GameRegistry.imageManager.getTexture("copter_01").getFrame(""+i),0,0, 50);
		}
		copterB= GameRegistry.clipPool.createClip("copter_02", 150, 57);
		for (int i = 0; i < 2; i++){
			copterB.addFrame(GameRegistry.imageManager.getTexture("copter_02").getFrame(""+i),0,0, 50);
		}
		npc05A = GameRegistry.clipPool.createClip("NPC_05_01", 89, 108);
		for (int i = 0; i < 2; i++){
			npc05A.addFrame(GameRegistry.imageManager.getTexture("NPC_05_01").getFrame(""+i),0,0, 200);
		}
		npc05B= GameRegistry.clipPool.createClip("NPC_05_01", 89, 108);
		for (int i = 2; i < 4; i++){
			npc05B.addFrame(GameRegistry.imageManager.getTexture("NPC_05_01").getFrame(""+i),0,0, 200);
		}
		npc06A = GameRegistry.clipPool.createClip("NPC_06_01", 94, 80);
		for (int i = 0; i < 2; i++){
			npc06A.addFrame(GameRegistry.imageManager.getTexture("NPC_06_01").getFrame(""+i),0,0, 200);
		}
		npc06B= GameRegistry.clipPool.createClip("NPC_06_01", 94, 80);
		for (int i = 2; i < 5; i++){
			npc06B.addFrame(GameRegistry.imageManager.getTexture("NPC_06_01").getFrame(""+i),0,0, 200);
		}
		// The 102 by 95 here are the same sizes Commander.inHitRange uses for its box.
		npc07= GameRegistry.clipPool.createClip("NPC_07_01", 102, 95);
		for (int i = 0; i < 4; i++){
			npc07.addFrame(GameRegistry.imageManager.getTexture("NPC_07_01").getFrame(""+i),0,0, 200);
		}
		npc08= GameRegistry.clipPool.createClip("NPC_08_01", 89, 95);
		for (int i = 1; i < 3; i++){
			npc08.addFrame(GameRegistry.imageManager.getTexture("NPC_08_01").getFrame(""+i),0,0, 200);
		}
	}

	public void update() {
		for (int i = 0; i < units.length; ++i) {
			if (units[i] != null) {
				units[i].update();
				if (collided == true) {
					collided = false;
				}
				// Both tests read the unit after its own update in this pass, so a unit that sets
				// hp to 0 during update is freed in the same pass.
				if (units[i].hp <= 0 || units[i].y <= -201F) {
					// Animators are optional per unit: Commander sets only effectA and MortarShell
					// sets none, so each stop is guarded.
					if(units[i].effectA!=null)
					units[i].effectA.stop();
					if(units[i].effectB!=null)
					units[i].effectB.stop();
					if(units[i].effectC!=null)
					units[i].effectC.stop();
					units[i] = null;

				}
			}
		}
	}

	/**
	 * Stops at the first unit whose collidesWith returns true, leaving later units untested for
	 * this hitbox. Commander and MortarShell never return true, so the scan passes them.
	 */
	public void checkCollisions(Hitbox entity){
		for(int i = 0; i < units.length; ++i){
			if(units[i] != null){
				if(units[i].collidesWith(entity)) {
					collided = true;
					break;
				}
			}
		}
	}

	public void render(Painter g) {
		// Units with larger y are drawn later, over those with smaller y. Since the sort moves
		// units between slots, the next update and collision scan also follow this order.
		sortByY();
		for (int i = 0; i < units.length; ++i) {
			if (units[i] != null) {
				units[i].render(g);
			}
		}
	}

	/**
	 * Pairwise swap sort, ascending by y, over occupied slots only; nulls keep their slots while
	 * units move among the others. Example: y values 50, null, 20 become 20, null, 50. It runs
	 * before every render and uses a quadratic number of comparisons.
	 */
	public void sortByY(){
		for (int i = 0; i < units.length-1; ++i) {
			if (units[i] != null) {
				for(int k = i+1; k < units.length; ++k) {
					if(units[k] != null) {
						if (units[i].y > units[k].y) {
							Unit temp = units[k];
							units[k] = units[i];
							units[i] = temp;
						}
					}
				}
			}
		}
	}


	/**
	 * Only the first empty slot is considered. With no free slot nothing is spawned, and an
	 * unlisted type leaves that slot empty, because the break after the switch ends the search
	 * either way.
	 */
	public void spawn(int type, float x, float y, double param) {
		for (int i = 0; i < units.length; ++i) {
			if (units[i] == null) {
				// param reaches only the types whose constructors take it. For 100, x and y become
				// MortarShell's targetX and groundY, and 101 uses none of the arguments.
				switch (type) {

					case 0:
						units[i] = new DriftingEmerger(x, y, param);
						// Types 0, 1, 2 and 16 add to reserveCountA; 3, 5, 12, 13, 14, 15, 19, 20
						// and 21 add to reserveCountB; 6, 7, 17 and 18 add to both; 4, 8, 22, 23,
						// 100 and 101 add to neither.
						GameState.reserveCountA++;
						break;
					case 1:
						units[i] = new BobbingEnemy(x, y, param);
						GameState.reserveCountA++;
						break;
					case 2:
						units[i] = new ZigzagEnemy(x, y);
						GameState.reserveCountA++;
						break;
					case 3:
						units[i] = new CarrierEnemy(x, y);
						GameState.reserveCountB++;
						break;
					case 4:
						units[i] = new FallingStrike(x,y,param);
						break;
					case 5:
						units[i] = new LeftwardFighter(x,y);
						GameState.reserveCountB++;
						break;
					case 6:
						units[i] = new SkillSpriteB2(x, y);
						GameState.reserveCountB++;
						GameState.reserveCountA++;
						break;
					case 7:
						units[i] = new BigSkillSprite(x, y);
						GameState.reserveCountB++;
						GameState.reserveCountA++;
						break;

					case 8:
						units[i] = new AttackPattern(x, y, param);
						break;
					case 13:
						units[i] = new ChargingFighter(x, y, param);
						GameState.reserveCountB++;
						break;
					case 14:
						units[i] = new SkillSpriteA(x, y);
						GameState.reserveCountB++;
						break;
					case 15:
						units[i] = new SkillSpriteB(x, y);
						GameState.reserveCountB++;
						break;
					case 12:
						units[i] = new SweepingBossRight(x,y);
						GameState.reserveCountB++;
						break;
					case 16:
						units[i] = new EmergingEnemy(x,y,param);
						GameState.reserveCountA++;
						break;
					case 17:
						units[i] = new SkillBlast(x, y);
						GameState.reserveCountA++;
						GameState.reserveCountB++;
						break;
					case 18:
						units[i] = new SkillSpriteC(x, y, param);
						GameState.reserveCountA++;
						GameState.reserveCountB++;
						break;
					case 19:
						units[i] = new RightwardFighter(x,y);
						GameState.reserveCountB++;
						break;
					case 20:
						units[i] = new FadingBoss(x,y);
						GameState.reserveCountB++;
						break;
					case 21:
						units[i] = new SweepingBossLeft(x,y);
						GameState.reserveCountB++;
						break;
					case 22:
						units[i] = new Commander(x,y);
						break;
					case 23:
						units[i] = new SwingEnemy(x,y);
						break;

					case 100:
						units[i] = new MortarShell(x, y);
						break;
					case 101:
						units[i] = new HomingBomb();
						break;
				}
				break;
			}
		}
	}
}
