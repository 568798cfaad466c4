/*
 * Spawns the objects of ten levels from one shared clock and ends each level once its field is
 * empty. update turns GameState.levelTimeMillis into seconds and uses GameState.stage to pick a
 * timeline. The static field stage then acts as a cursor into that timeline: each step fires only
 * when its time threshold is met and the cursor equals its number, then moves the cursor on by
 * one. Objects are created through GameState.scoreBoard.spawn. The last step of every timeline
 * polls noEnemiesLeft and counts empty-field calls in winCount until the game scene is hidden. All
 * this state is static and shared by every instance, and update must be called again and again,
 * since one call advances at most one step.
 */
package com.game.model.logic.level;

import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.t3.t3opengl.GameRegistry;

/**
 * Spawns the objects of each level along a timeline and runs the level-won sequence
 * once the last wave is over and the field is empty.
 */
public class LevelTimeline {
	
	/**
	 * Level time in seconds as of the last update call, computed from GameState.levelTimeMillis.
	 * It is static and public, so every instance and any other class read and may write the same
	 * value; update overwrites it before any step checks it.
	 */
	public static double elapsedSeconds = 0;
	/**
	 * Cursor into the current level's step list, equal to the number of steps already fired. Every
	 * step is guarded by an exact match on this value, so it only moves from n to n+1 and no step
	 * fires twice unless the cursor is set back. It is static, so constructing another
	 * LevelTimeline also rewinds the cursor of the one in use. It is a separate field from
	 * GameState.stage, which picks the level.
	 */
	public static int stage = 0;
	int tick = 0;
	/**
	 * Number of update calls, after a level's last step is reached, on which noEnemiesLeft
	 * returned true. A call that finds an occupied slot does not clear it; the count just pauses.
	 * Each win block sets it back to 0 when it reaches 200. The constructor leaves it as it is, so
	 * it carries over into a new instance.
	 */
	public static int winCount = 0;
	
	/**
	 * Rewinds the shared clock and cursor so the selected level starts again from its first step.
	 * GameState.stage and GameState.levelTimeMillis are not touched here, so they must already
	 * hold the level to play and its time. If levelTimeMillis is still high, the early steps fire
	 * one per call right away on the following updates.
	 */
	public LevelTimeline() {
		elapsedSeconds = 0;
		stage = 0;
		tick = 0;
	}
	
	/**
	 * Each level is one if/else-if chain, so a call runs at most one step of the selected
	 * timeline. For example, in level 2, if levelTimeMillis jumps from 0 to 50000 between calls,
	 * the next call fires only stage 0. Stages 1, 2, 3 and so on then fire on the following calls,
	 * one per call, until the cursor catches up with the clock. Steps only need their threshold to
	 * have been reached, so a late step still fires.
	 */
	public void update() {
	    // elapsedSeconds is recomputed from GameState.levelTimeMillis on every call instead of being
	    // accumulated here. The timeline therefore follows whatever drives that counter, and a
	    // write to the public field from elsewhere lasts only until the next update. Each 1000
	    // counts is one unit of the thresholds below. For example, levelTimeMillis 14000 gives 14.0,
	    // which meets a ">= 14" check, while 13999 gives 13.999, which does not. If levelTimeMillis
	    // falls back, elapsedSeconds falls with it, but stages already passed stay passed.
	    elapsedSeconds = GameState.levelTimeMillis * 0.001;
	    // GameState.stage picks the level timeline. A value outside 1 to 10 matches no case, so
	    // the call only refreshes elapsedSeconds and spawns nothing, and the cursor stays where it
	    // was.
	    switch(GameState.stage){
	    // Level 1 has two scripts. When GameState.firstTime is true, the first-run script below
	    // runs; its steps also set isLoading, isPlaying, isWon and isReady, and its win block sets
	    // isPaused. Otherwise the repeat-run script in the else branch runs. firstTime is read on
	    // every call, so if it changes during the level, the other script takes over with the same
	    // cursor value, and that value then stands for a different step.
	    case 1: if (GameState.firstTime) {
		    	// The first step of every timeline sets GameState.isLoading together with its
		    	// first spawn. The flag therefore goes up at 2 seconds in levels 1 and 2 and at 1
		    	// second in levels 3 to 10, not when the level starts.
		    	if (elapsedSeconds >= 2 && stage == 0) {
				    GameState.isLoading = true;
		    		// Both level 1 scripts open with the same call, spawn(4, 410, 130, 5), at 2
		    		// seconds. If the clock already reads more than 2 seconds when updates begin,
		    		// this call runs on the very first update.
		    		GameState.scoreBoard.spawn(4, 410, 130, 5);
				    stage++;
				} else if (elapsedSeconds >= 3 && stage == 1) {
					stage++;
				} else if (elapsedSeconds >= 14 && stage == 2) {
					// Each spawn call passes four integers to GameState.scoreBoard. The steps here
					// only decide when these calls happen and how many are made. Calls within one
					// step run in the order written, during the same update.
					GameState.scoreBoard.spawn(4, 530, 130, 4);
					stage++;
				} else if (elapsedSeconds >= 34 && stage == 3) {
					GameState.scoreBoard.spawn(4, 250, 130, 5);
					GameState.scoreBoard.spawn(12, 70, 20, 0);
			    	GameState.scoreBoard.spawn(12, 140, 20, 0);
		       		GameState.scoreBoard.spawn(14, 210, 30, 0);
		       		GameState.scoreBoard.spawn(12, 280, 20, 0);
		       		GameState.scoreBoard.spawn(12, 350, 40, 0);
		       		GameState.scoreBoard.spawn(14, 420, 30, 0);
		       		GameState.scoreBoard.spawn(12, 490, 40, 0);
		       		GameState.scoreBoard.spawn(14, 560, 30, 0);
		       		GameState.scoreBoard.spawn(12, 630, 40, 0);
   		       		GameState.scoreBoard.spawn(12, 700, 20, 0);
					stage++;
				} else if (elapsedSeconds >= 34 && stage == 4) {
					GameState.scoreBoard.spawn(12, 70, 20, 0);
			    	GameState.scoreBoard.spawn(12, 140, 20, 0);
		       		GameState.scoreBoard.spawn(14, 210, 30, 0);
		       		GameState.scoreBoard.spawn(12, 280, 20, 0);
		       		GameState.scoreBoard.spawn(12, 350, 40, 0);
		       		GameState.scoreBoard.spawn(14, 420, 30, 0);
		       		GameState.scoreBoard.spawn(12, 490, 40, 0);
		       		GameState.scoreBoard.spawn(14, 560, 30, 0);
		       		GameState.scoreBoard.spawn(12, 630, 40, 0);
   		       		GameState.scoreBoard.spawn(12, 700, 20, 0);
					stage++;
				} else if (elapsedSeconds >= 46 && stage == 5) {
					GameState.scoreBoard.spawn(12, 200, -20, 0);
		       		GameState.scoreBoard.spawn(4, 250, 130, 5);
					// Besides its two spawns, this step sets GameState.isPlaying at 46 seconds.
					// Because the cursor then moves on, the write happens once per run of the
					// script; no step in this method clears the flag again.
					GameState.isPlaying = true;
					stage++;
				} else if (elapsedSeconds >= 53 && stage == 6) {
					GameState.scoreBoard.spawn(4, 410, 130, 6);
					stage++;
				} else if (elapsedSeconds >= 60 && stage == 7) {
					GameState.scoreBoard.spawn(4, 530, 100, 6);
					stage++;
				} else if (elapsedSeconds >= 70 && stage == 8) {
					// isWon is raised here at 70 seconds, while seven more spawning steps still
					// follow. It does not end this script's spawning: the win block depends only
					// on the cursor reaching 15 and on noEnemiesLeft.
					GameState.isWon = true;
					GameState.scoreBoard.spawn(4, 250, 130, 1);
					stage++;
				} else if (elapsedSeconds >= 76 && stage == 9) {
					GameState.scoreBoard.spawn(12, 400, -10, 0);
					stage++;
				} else if (elapsedSeconds >= 85 && stage == 10) {
					GameState.scoreBoard.spawn(4, 410, 130, 1);
					stage++;
				} else if (elapsedSeconds >= 92 && stage == 11) {
					GameState.scoreBoard.spawn(12, 400, -20, 0);
					stage++;
				} else if (elapsedSeconds >= 99 && stage == 12) {
					GameState.scoreBoard.spawn(4, 530, 130, 4);
					stage++;
				} else if (elapsedSeconds >= 106 && stage == 13) {
					GameState.scoreBoard.spawn(4, 250, 130, 5);
					// Set once at 106 seconds, two steps before the win block. Like isPlaying and
					// isWon, it is only written in the first-run script of level 1.
					GameState.isReady = true;
					stage++;
				} else if (elapsedSeconds >= 113 && stage == 14) {
					GameState.scoreBoard.spawn(4, 410, 130, 4);
					stage++;
				} else if (elapsedSeconds >= 120 && stage == 15) {
					// Last step of this timeline: stage stays at 15, so this block runs on every
					// update from 120 on. While any slot is occupied, nothing happens. Once the
					// field is empty, each call repeats the sound calls, clears isMoving and counts
					// one toward winCount. The level-end sequence finishes only after 200 such
					// calls.
					if(noEnemiesLeft()){
					// winCount is checked before the increment below, so isPaused is set on the
					// fourth empty-field call. The counts 0, 1 and 2 pass the check; on the call
					// that finds 3, the flag is set and winCount becomes 4. Since winCount returns
					// to 0 at 200, a later round of empty-field calls sets the flag again on its
					// fourth call. Only the first-run script of level 1 has this check.
					if(winCount == 3){
						GameState.isPaused = true;
					}
			    	// playMusic("gameWin") and stop("soundGame") are issued on every empty-field
			    	// call, up to 200 times per round, not once. The settings object therefore
			    	// receives the same pair of requests again and again while the count rises.
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					// Cleared on every empty-field call. Nothing in this method sets it back to
					// true, so writing it again on later calls changes nothing.
					GameState.isMoving = false;
					winCount++;
					// On the 200th empty-field call, swingLength becomes 3 and winCount goes back
					// to 0 before the hide call. A later empty-field call therefore starts a fresh
					// count of 200 rather than running past 200. The same 200-call rule is used in
					// the win block of every level below.
					if(winCount == 200){
					GameState.swingLength = 3;
					winCount = 0;
					// The scene is looked up by the literal name "game" through pageManager at the
					// moment of hiding. The timeline keeps no reference to it, so it hides
					// whatever scene is registered under that name at that time.
					GameRegistry.pageManager.getScene("game").setHidden(true);}}
				}
			} else {
		    	// Repeat-run script for level 1. It has the same first two steps as the first-run
		    	// script, but none of its later steps set isPlaying, isWon or isReady, and its win
		    	// block has no isPaused check. Stages 0 to 22 spawn, except the timing-only stage
		    	// 1, and stage 23 polls from 162 seconds.
		    	if (elapsedSeconds >= 2 && stage == 0) {
				    GameState.isLoading = true;
		    		GameState.scoreBoard.spawn(4, 410, 130, 5);
				    stage++;
				} else if (elapsedSeconds >= 3 && stage == 1) {
					stage++;
				} else if (elapsedSeconds >= 12 && stage == 2) {
					GameState.scoreBoard.spawn(4, 530, 130, 4);
					stage++;
				} else if (elapsedSeconds >= 30 && stage == 3) {
					// If the clock rises steadily, the gap between thresholds sets the pause
					// between spawns: 12 to 30 seconds gives an eighteen-second wait between stage
					// 2 and stage 3.
					GameState.scoreBoard.spawn(4, 250, 130, 5);
					stage++;
				} else if (elapsedSeconds >= 40 && stage == 4) {
					GameState.scoreBoard.spawn(12, 200, -20, 0);
					stage++;
				} else if (elapsedSeconds >= 45 && stage == 5) {
					GameState.scoreBoard.spawn(4, 410, 130, 5);
					stage++;
				} else if (elapsedSeconds >= 50 && stage == 6) {
					GameState.scoreBoard.spawn(4, 530, 100, 3);
					stage++;
				} else if (elapsedSeconds >= 60 && stage == 7) {
					GameState.scoreBoard.spawn(4, 250, 130, 1);
					stage++;
				} else if (elapsedSeconds >= 65 && stage == 8) {
					GameState.scoreBoard.spawn(12, 400, -10, 0);
					stage++;
				} else if (elapsedSeconds >= 75 && stage == 9) {
					GameState.scoreBoard.spawn(4, 410, 130, 1);
					stage++;
				} else if (elapsedSeconds >= 80 && stage == 10) {
					GameState.scoreBoard.spawn(12, 400, -20, 0);
					stage++;
				} else if (elapsedSeconds >= 85 && stage == 11) {
					GameState.scoreBoard.spawn(4, 530, 130, 4);
					stage++;
				} else if (elapsedSeconds >= 94 && stage == 12) {
					GameState.scoreBoard.spawn(4, 250, 130, 5);
					stage++;
				} else if (elapsedSeconds >= 103 && stage == 13) {
					GameState.scoreBoard.spawn(4, 410, 130, 4);
					stage++;
				} else if (elapsedSeconds >= 113 && stage == 14) {
					GameState.scoreBoard.spawn(4, 530, 130, 5);
					stage++;
				} else if (elapsedSeconds >= 118 && stage == 15) {
					GameState.scoreBoard.spawn(12, 200, -20, 0);
					stage++;
				} else if (elapsedSeconds >= 123 && stage == 16) {
					GameState.scoreBoard.spawn(4, 250, 50, 5);
					stage++;
				} else if (elapsedSeconds >= 133 && stage == 17) {
					GameState.scoreBoard.spawn(4, 410, 130, 3);
					stage++;
				} else if (elapsedSeconds >= 142 && stage == 18) {
					GameState.scoreBoard.spawn(4, 530, 130, 1);
					stage++;
				} else if (elapsedSeconds >= 148 && stage == 19) {
					GameState.scoreBoard.spawn(12, 400, -10, 0);
					stage++;
				} else if (elapsedSeconds >= 152 && stage == 20) {
					GameState.scoreBoard.spawn(4, 250, 130, 1);
					stage++;
				} else if (elapsedSeconds >= 157 && stage == 21) {
					GameState.scoreBoard.spawn(12, 400, -20, 0);
					stage++;
				} else if (elapsedSeconds >= 161 && stage == 22) {
					GameState.scoreBoard.spawn(4, 410, 130, 4);
					stage++;
				} else if (elapsedSeconds >= 162 && stage == 23) {
					// Polling starts once the cursor reaches 23 and the clock reads 162 or more,
					// one second after the last spawn at 161. While any object still holds a slot,
					// the call skips the whole block, so no sound calls are made and winCount
					// stays where it was.
					if(noEnemiesLeft()){
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					GameState.isMoving = false;
					// Counting example: if the field becomes empty and stays empty, the scene is
					// hidden on the 200th update after that. If 150 empty calls pass, then a spawn
					// elsewhere fills a slot for 30 calls, the count holds at 150 and resumes. The
					// hide then comes after 50 more empty calls.
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					winCount = 0;
					GameRegistry.pageManager.getScene("game").setHidden(true);}}
				}
			}
			// Without this break, level 1 would fall through into level 2's chain in the same
			// call. That chain uses the same cursor, so it could fire a level 2 step as well.
			break;
	    case 2:
	    	// Level 2 has 23 timed steps, stages 0 to 22, followed by the win block at stage 23.
	    	// Its win block also raises GameState.unlockCount to at least 1 and saves it.
	    	if (elapsedSeconds >= 2 && stage == 0) {
			    GameState.isLoading = true;
	    		GameState.scoreBoard.spawn(4, 250, 130, 3);
			    stage++;
			} else if (elapsedSeconds >= 3 && stage == 1) {
				stage++;
			} else if (elapsedSeconds >= 12 && stage == 2) {
	    		GameState.scoreBoard.spawn(4, 410, 130, 1);
				// When a step holds several calls, they all run within the same update. The
				// objects therefore arrive together however far the clock has moved past the
				// threshold.
				GameState.scoreBoard.spawn(12, 300, -20, 0);
				stage++;
			} else if (elapsedSeconds >= 30 && stage == 3) {
				GameState.scoreBoard.spawn(4, 530, 130, 4);
				stage++;
			} else if (elapsedSeconds >= 40 && stage == 4) {
				GameState.scoreBoard.spawn(4, 250, 130, 3);
				stage++;
			} else if (elapsedSeconds >= 45 && stage == 5) {
				GameState.scoreBoard.spawn(12, 500, -20, 0);
		    	GameState.scoreBoard.spawn(4, 410, 130, 1);
				stage++;
			} else if (elapsedSeconds >= 50 && stage == 6) {
				GameState.scoreBoard.spawn(12, 300, 0, 0);
				stage++;
			} else if (elapsedSeconds >= 60 && stage == 7) {
				GameState.scoreBoard.spawn(4, 530, 130, 3);
				stage++;
			} else if (elapsedSeconds >= 65 && stage == 8) {
				// The five seconds between 60 and 65 are the pause between stage 7 and this step
				// only if the clock rises smoothly. If updates stop and the clock later jumps,
				// both steps fire on consecutive calls.
				GameState.scoreBoard.spawn(12, 400, -10, 0);
				stage++;
			} else if (elapsedSeconds >= 75 && stage == 9) {
				GameState.scoreBoard.spawn(4, 250, 130, 2);
		    	stage++;
			} else if (elapsedSeconds >= 80 && stage == 10) {
				GameState.scoreBoard.spawn(12, 400, -20, 0);
				stage++;
			} else if (elapsedSeconds >= 85 && stage == 11) {
				GameState.scoreBoard.spawn(4, 410, 130, 4);
		    	stage++;
			} else if (elapsedSeconds >= 95 && stage == 12) {
				GameState.scoreBoard.spawn(4, 530, 130, 3);
				stage++;
			} else if (elapsedSeconds >= 105 && stage == 13) {
				GameState.scoreBoard.spawn(4, 250, 130, 1);
				GameState.scoreBoard.spawn(12, 300, -20, 0);
				stage++;
			} else if (elapsedSeconds >= 114 && stage == 14) {
    		    GameState.scoreBoard.spawn(4, 410, 130, 4);
		    	stage++;
			} else if (elapsedSeconds >= 124 && stage == 15) {
    		    GameState.scoreBoard.spawn(4, 500, 130, 3);
		    	stage++;
    		} else if (elapsedSeconds >= 134 && stage == 16) {
    			GameState.scoreBoard.spawn(12, 500, -20, 0);
		    	GameState.scoreBoard.spawn(4, 250, 130, 1);
    			stage++;
            } else if (elapsedSeconds >= 138 && stage == 17) {
			    GameState.scoreBoard.spawn(12, 300, 0, 0);
    			stage++;
    		} else if (elapsedSeconds >= 144 && stage == 18) {
    			GameState.scoreBoard.spawn(4, 410, 130, 3);
			    stage++;
			} else if (elapsedSeconds >= 149 && stage == 19) {
    			GameState.scoreBoard.spawn(12, 400, -10, 0);
			    stage++;
			} else if (elapsedSeconds >= 154 && stage == 20) {
    			GameState.scoreBoard.spawn(4, 530, 130, 2);
			    stage++;
			} else if (elapsedSeconds >= 159 && stage == 21) {
    			GameState.scoreBoard.spawn(12, 400, -20, 0);
			    stage++;
			} else if (elapsedSeconds >= 163 && stage == 22) {
    			GameState.scoreBoard.spawn(4, 250, 130, 4);
			    stage++;
			} else if (elapsedSeconds >= 163 && stage == 23) {
				// Stage 22 also fires at 163, so this check first runs on the call right after the
				// last spawn. isMoving is cleared before the sound calls here; nothing in this
				// method reads it in between, so the order within the block has no effect here.
				if(noEnemiesLeft()){
				GameState.isMoving = false;
			    GameRegistry.settings.playMusic("gameWin");
			    GameRegistry.settings.stop("soundGame");
				winCount++;
				if(winCount == 200){
				GameState.swingLength = 3;
				// unlockCount is only raised here, never lowered. If it is already 1 or more when
				// level 2 ends, the check fails and the value stays as it was. Worked case: 0
				// becomes 1, while 3 stays 3.
				if(GameState.unlockCount < 1){
					GameState.unlockCount = 1;
				}
				// The save runs on every 200th call, whether or not the value changed. The stored
				// "jiesuonum" entry is rewritten with the current unlockCount each time a round
				// completes. Main.prefs is the only storage this method writes to.
				Main.prefs.save("jiesuonum", GameState.unlockCount);
				winCount = 0;
				GameRegistry.pageManager.getScene("game").setHidden(true);}}
			}
	    break;
	   
	    case 3:
	    	// Level 3 has 36 spawning steps, stages 0 to 35, and polls at stage 36 from 125
	    	// seconds. Stages 18 to 35 make the same calls as stages 0 to 17, each 64 seconds
	    	// later. For example, stage 0 at 1 pairs with stage 18 at 65, and stage 17 at 60 pairs
	    	// with stage 35 at 124. An edit to one half does not carry over to the other.
	    	if (elapsedSeconds >= 1 && stage == 0) {
			    GameState.isLoading = true;
	    		GameState.scoreBoard.spawn(16, 350, 150, -8);
	    		GameState.scoreBoard.spawn(0, 400, 150, -4);
			    stage++;
			} else if (elapsedSeconds >= 4 && stage == 1) {
	    		GameState.scoreBoard.spawn(0, 350, 150, -5);
	    		GameState.scoreBoard.spawn(16, 300, 150, 5);
				GameState.scoreBoard.spawn(1, 380, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 7 && stage == 2) {
				GameState.scoreBoard.spawn(1, 400, 150, 6);
				GameState.scoreBoard.spawn(16, 500, 150, 4);
				stage++;
			} else if (elapsedSeconds >= 10 && stage == 3) {
				GameState.scoreBoard.spawn(2, 330, 150, 0);
	    		GameState.scoreBoard.spawn(0, 380, 150, 5);
	    		GameState.scoreBoard.spawn(0, 430, 150, -3);
				stage++;
			} else if (elapsedSeconds >= 13 && stage == 4) {
				GameState.scoreBoard.spawn(16, 340, 150, 8);
	    		GameState.scoreBoard.spawn(0, 460, 150, 0);
				GameState.scoreBoard.spawn(1, 380, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 16 && stage == 5) {
	    		GameState.scoreBoard.spawn(0, 380, 150, 8);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 19 && stage == 6) {
				GameState.scoreBoard.spawn(1, 490, 150, -5);
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 22 && stage == 7) {
				GameState.scoreBoard.spawn(1, 490, 150, -5);
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 28 && stage == 8) {
				// With eight calls, this is the largest step in level 3, and stage 26 at 92
				// repeats it. All eight objects are created in the same update.
				GameState.scoreBoard.spawn(18, 400, 160, 0);
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
	    		GameState.scoreBoard.spawn(16, 350, 140, -8);
	    		GameState.scoreBoard.spawn(16, 370, 145, -5);
	    		GameState.scoreBoard.spawn(0, 390, 150, -2);
	    		GameState.scoreBoard.spawn(16, 450, 140, 8);
	    		GameState.scoreBoard.spawn(0, 410, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 36 && stage == 9) {
	    		GameState.scoreBoard.spawn(0, 300, 150, -6);
	    		GameState.scoreBoard.spawn(18, 340, 160, -4);
	    		GameState.scoreBoard.spawn(0, 380, 150, -2);
	    		GameState.scoreBoard.spawn(0, 430, 150, 2);
	    		GameState.scoreBoard.spawn(18, 470, 160, 4);
	    		GameState.scoreBoard.spawn(0, 510, 150, 6);
				stage++;
			} else if (elapsedSeconds >= 40 && stage == 10) {
				GameState.scoreBoard.spawn(17, 350, 150, 0);
				GameState.scoreBoard.spawn(2, 300, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 43 && stage == 11) {
				// Stages 11 and 12 are one second apart, at 43 and 44, yet they still need two
				// separate calls. If the clock passes both thresholds at once, the second group
				// arrives on the next update.
				GameState.scoreBoard.spawn(2, 300, 150, 2);
				GameState.scoreBoard.spawn(17, 450, 150, 0);
				GameState.scoreBoard.spawn(16, 420, 150, 2);
				GameState.scoreBoard.spawn(16, 480, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 44 && stage == 12) {
				GameState.scoreBoard.spawn(16, 420, 150, 2);
				GameState.scoreBoard.spawn(16, 380, 130, 2);
				stage++;
			} else if (elapsedSeconds >= 46 && stage == 13) {
				GameState.scoreBoard.spawn(7, 300, 150, 0);
				stage++;
			} else if (elapsedSeconds >= 47 && stage == 14) {
				GameState.scoreBoard.spawn(1, 300, 150, -4);
				GameState.scoreBoard.spawn(1, 460, 130, 4);
				stage++;
			} else if (elapsedSeconds >= 51 && stage == 15) {
				GameState.scoreBoard.spawn(17, 350, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 55 && stage == 16) {
				GameState.scoreBoard.spawn(16, 400, 130, 2);
				stage++;
			} else if (elapsedSeconds >= 60 && stage == 17) {
				GameState.scoreBoard.spawn(7, 480, 140, 2);
				stage++;
			} else if (elapsedSeconds >= 65 && stage == 18) {
	    		GameState.scoreBoard.spawn(16, 350, 150, -8);
	    		GameState.scoreBoard.spawn(0, 400, 150, -4);
				stage++;
			} else if (elapsedSeconds >= 68 && stage == 19) {
	    		GameState.scoreBoard.spawn(0, 350, 150, -5);
	    		GameState.scoreBoard.spawn(16, 300, 150, 5);
				GameState.scoreBoard.spawn(1, 380, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 71 && stage == 20) {
				GameState.scoreBoard.spawn(1, 400, 150, 6);
				GameState.scoreBoard.spawn(16, 500, 150, 4);
				stage++;
			} else if (elapsedSeconds >= 74 && stage == 21) {
				GameState.scoreBoard.spawn(2, 330, 150, 0);
	    		GameState.scoreBoard.spawn(0, 380, 150, 5);
	    		GameState.scoreBoard.spawn(0, 430, 150, -3);
				stage++;
			} else if (elapsedSeconds >= 77 && stage == 22) {
				GameState.scoreBoard.spawn(16, 340, 150, 8);
	    		GameState.scoreBoard.spawn(0, 460, 150, 0);
				GameState.scoreBoard.spawn(1, 380, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 80 && stage == 23) {
	    		GameState.scoreBoard.spawn(0, 380, 150, 8);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 83 && stage == 24) {
				GameState.scoreBoard.spawn(1, 490, 150, -5);
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 86 && stage == 25) {
				GameState.scoreBoard.spawn(1, 490, 150, -5);
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 92 && stage == 26) {
				GameState.scoreBoard.spawn(18, 400, 160, 0);
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
	    		GameState.scoreBoard.spawn(16, 350, 140, -8);
	    		GameState.scoreBoard.spawn(16, 370, 145, -5);
	    		GameState.scoreBoard.spawn(0, 390, 150, -2);
	    		GameState.scoreBoard.spawn(16, 450, 140, 8);
	    		GameState.scoreBoard.spawn(0, 410, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 100 && stage == 27) {
	    		GameState.scoreBoard.spawn(0, 300, 150, -6);
	    		GameState.scoreBoard.spawn(18, 340, 160, -4);
	    		GameState.scoreBoard.spawn(0, 380, 150, -2);
	    		GameState.scoreBoard.spawn(0, 430, 150, 2);
	    		GameState.scoreBoard.spawn(18, 470, 160, 4);
	    		GameState.scoreBoard.spawn(0, 510, 150, 6);
				stage++;
			} else if (elapsedSeconds >= 104 && stage == 28) {
				GameState.scoreBoard.spawn(17, 350, 150, 0);
				GameState.scoreBoard.spawn(2, 300, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 107 && stage == 29) {
				GameState.scoreBoard.spawn(2, 300, 150, 2);
				GameState.scoreBoard.spawn(17, 450, 150, 0);
				GameState.scoreBoard.spawn(16, 420, 150, 2);
				GameState.scoreBoard.spawn(16, 480, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 108 && stage == 30) {
				GameState.scoreBoard.spawn(16, 420, 150, 2);
				GameState.scoreBoard.spawn(16, 380, 130, 2);
				stage++;
			} else if (elapsedSeconds >= 110 && stage == 31) {
				GameState.scoreBoard.spawn(7, 300, 150, 0);
				stage++;
			} else if (elapsedSeconds >= 111 && stage == 32) {
				GameState.scoreBoard.spawn(1, 300, 150, -4);
				GameState.scoreBoard.spawn(1, 460, 130, 4);
				stage++;
			} else if (elapsedSeconds >= 115 && stage == 33) {
				GameState.scoreBoard.spawn(17, 350, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 119 && stage == 34) {
				GameState.scoreBoard.spawn(16, 400, 130, 2);
				stage++;
			} else if (elapsedSeconds >= 124 && stage == 35) {
				GameState.scoreBoard.spawn(7, 480, 140, 2);
				stage++;
			} else if (elapsedSeconds >= 125 && stage == 36) {
				// Same polling and 200-call rule as the other levels. This level neither raises
				// unlockCount nor saves anything.
				if(noEnemiesLeft()){
					GameState.isMoving = false;
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					winCount = 0;
					GameRegistry.pageManager.getScene("game").setHidden(true);}
				}
			}
	    	break;
	    case 4:
	    	// Level 4 runs stages 0 to 37 as spawning or timing steps and polls at stage 38.
	    	// Stages 19 to 37 repeat the calls of stages 0 to 18, shifted by 67 seconds. For
	    	// example, stage 0 at 1 pairs with stage 19 at 68, and stage 18 at 64 pairs with stage
	    	// 37 at 131.
	    	if (elapsedSeconds >= 1 && stage == 0) {
			    GameState.isLoading = true;
	    		GameState.scoreBoard.spawn(16, 320, 150, -8);
				GameState.scoreBoard.spawn(1, 400, 150, -4);
				GameState.scoreBoard.spawn(0, 350, 150, -2);
				stage++;
			} else if (elapsedSeconds >= 4 && stage == 1) {
				GameState.scoreBoard.spawn(0, 450, 150, 0);
	    		GameState.scoreBoard.spawn(16, 300, 160, 5);
				GameState.scoreBoard.spawn(1, 380, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 7 && stage == 2) {
		    	GameState.scoreBoard.spawn(12, 400, -10, 0);
				GameState.scoreBoard.spawn(1, 400, 150, 6);
				GameState.scoreBoard.spawn(16, 500, 150, 4);
				stage++;
			} else if (elapsedSeconds >= 10 && stage == 3) {
				GameState.scoreBoard.spawn(16, 300, 150, 5);
		    	GameState.scoreBoard.spawn(17, 340, 150, 0);
	    		GameState.scoreBoard.spawn(0, 380, 150, 5);
	    		GameState.scoreBoard.spawn(18, 420, 150, 3);
	    		GameState.scoreBoard.spawn(16, 460, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 13 && stage == 4) {
					GameState.scoreBoard.spawn(18, 300, 150, -3);
					GameState.scoreBoard.spawn(1, 380, 150, 0);
				stage++;
			} else if (elapsedSeconds >= 17 && stage == 5) {
				GameState.scoreBoard.spawn(16, 400, 150, 0);
				GameState.scoreBoard.spawn(1, 460, 150, -2);
	    		GameState.scoreBoard.spawn(18, 500, 150, 3);
				stage++;
			} else if (elapsedSeconds >= 20 && stage == 6) {
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 140, 8);
				stage++;
			} else if (elapsedSeconds >= 23 && stage == 7) {
				GameState.scoreBoard.spawn(1, 360, 150, -5);
	    		GameState.scoreBoard.spawn(0, 330, 150, 0);
	    		GameState.scoreBoard.spawn(16, 400, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 27 && stage == 8) {
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
	    		GameState.scoreBoard.spawn(16, 370, 145, -5);
		    	GameState.scoreBoard.spawn(12, 350, 0, 0);
				stage++;
			} else if (elapsedSeconds >= 31 && stage == 9) {
				GameState.scoreBoard.spawn(17, 350, 150, 0);
				GameState.scoreBoard.spawn(2, 300, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 40 && stage == 10) {
		    	GameState.scoreBoard.spawn(17, 400, 150, 0);
	    		GameState.scoreBoard.spawn(2, 450, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 43 && stage == 11) {
	    		GameState.scoreBoard.spawn(0, 300, 150, -6);
	    		GameState.scoreBoard.spawn(0, 380, 150, -2);
	    		GameState.scoreBoard.spawn(0, 430, 150, 2);
	    		GameState.scoreBoard.spawn(18, 470, 160, 4);
	    		GameState.scoreBoard.spawn(0, 510, 150, 6);
				stage++;
			} else if (elapsedSeconds >= 44 && stage == 12) {
				GameState.scoreBoard.spawn(16, 420, 150, 2);
				GameState.scoreBoard.spawn(16, 380, 130, 2);
				stage++;
			} else if (elapsedSeconds >= 48 && stage == 13) {
				GameState.scoreBoard.spawn(6, 300, 150, 0);
				stage++;
			} else if (elapsedSeconds >= 50 && stage == 14) {
				// Timing-only step at 50 seconds. Stage 15, due at 51, cannot fire before the call
				// after the one on which this step fires. Stage 33 at 117 is the same kind of step
				// in the second half.
				stage++;
			} else if (elapsedSeconds >= 51 && stage == 15) {
		    	GameState.scoreBoard.spawn(12, 350, -20, 0);
		    	stage++;
			} else if (elapsedSeconds >= 53 && stage == 16) {
			    GameState.scoreBoard.spawn(12, 500, 10, 0);
			    stage++;
			} else if (elapsedSeconds >= 60 && stage == 17) {
	    		GameState.scoreBoard.spawn(0, 300, 150, -6);
	    		GameState.scoreBoard.spawn(7, 340, 160, -4);
	    		GameState.scoreBoard.spawn(0, 380, 150, -2);
	    		GameState.scoreBoard.spawn(0, 430, 150, 2);
	    		GameState.scoreBoard.spawn(6, 470, 160, 4);
	    		GameState.scoreBoard.spawn(0, 510, 150, 6);
			    stage++;
			} else if (elapsedSeconds >= 64 && stage == 18) {
			    GameState.scoreBoard.spawn(17, 300, 140, 0);
	    		GameState.scoreBoard.spawn(17, 500, 160, 0);
			    stage++;
			} else if (elapsedSeconds >= 68 && stage == 19) {
	    		GameState.scoreBoard.spawn(16, 320, 150, -8);
				GameState.scoreBoard.spawn(1, 400, 150, -4);
				GameState.scoreBoard.spawn(0, 350, 150, -2);
				stage++;
			} else if (elapsedSeconds >= 71 && stage == 20) {
				GameState.scoreBoard.spawn(0, 450, 150, 0);
	    		GameState.scoreBoard.spawn(16, 300, 160, 5);
				GameState.scoreBoard.spawn(1, 380, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 74 && stage == 21) {
		    	GameState.scoreBoard.spawn(12, 400, -10, 0);
				GameState.scoreBoard.spawn(1, 400, 150, 6);
				GameState.scoreBoard.spawn(16, 500, 150, 4);
				stage++;
			} else if (elapsedSeconds >= 77 && stage == 22) {
				GameState.scoreBoard.spawn(16, 300, 150, 5);
		    	GameState.scoreBoard.spawn(17, 340, 150, 0);
	    		GameState.scoreBoard.spawn(0, 380, 150, 5);
	    		GameState.scoreBoard.spawn(18, 420, 150, 3);
	    		GameState.scoreBoard.spawn(16, 460, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 80 && stage == 23) {
				GameState.scoreBoard.spawn(18, 300, 150, -3);
				GameState.scoreBoard.spawn(1, 380, 150, 0);
				stage++;
			} else if (elapsedSeconds >= 84 && stage == 24) {
				GameState.scoreBoard.spawn(16, 400, 150, 0);
				GameState.scoreBoard.spawn(1, 460, 150, -2);
	    		GameState.scoreBoard.spawn(18, 500, 150, 3);
				stage++;
			} else if (elapsedSeconds >= 87 && stage == 25) {
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 140, 8);
				stage++;
			} else if (elapsedSeconds >= 90 && stage == 26) {
				GameState.scoreBoard.spawn(1, 360, 150, -5);
	    		GameState.scoreBoard.spawn(0, 330, 150, 0);
	    		GameState.scoreBoard.spawn(16, 400, 150, 8);
				stage++;
			} else if (elapsedSeconds >= 94 && stage == 27) {
	    		GameState.scoreBoard.spawn(0, 430, 150, 0);
	    		GameState.scoreBoard.spawn(16, 500, 150, 8);
	    		GameState.scoreBoard.spawn(16, 370, 145, -5);
		    	GameState.scoreBoard.spawn(12, 350, 0, 0);
				stage++;
			} else if (elapsedSeconds >= 98 && stage == 28) {
				GameState.scoreBoard.spawn(17, 350, 150, 0);
				GameState.scoreBoard.spawn(2, 300, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 107 && stage == 29) {
		    	GameState.scoreBoard.spawn(17, 400, 150, 0);
	    		GameState.scoreBoard.spawn(2, 450, 150, 2);
				stage++;
			} else if (elapsedSeconds >= 110 && stage == 30) {
	    		GameState.scoreBoard.spawn(0, 300, 150, -6);
	    		GameState.scoreBoard.spawn(0, 380, 150, -2);
	    		GameState.scoreBoard.spawn(0, 430, 150, 2);
	    		GameState.scoreBoard.spawn(18, 470, 160, 4);
	    		GameState.scoreBoard.spawn(0, 510, 150, 6);
				stage++;
			} else if (elapsedSeconds >= 111 && stage == 31) {
				GameState.scoreBoard.spawn(16, 420, 150, 2);
				GameState.scoreBoard.spawn(16, 380, 130, 2);
				stage++;
			} else if (elapsedSeconds >= 115 && stage == 32) {
				GameState.scoreBoard.spawn(6, 300, 150, 0);
				stage++;
			} else if (elapsedSeconds >= 117 && stage == 33) {
				stage++;
			} else if (elapsedSeconds >= 118 && stage == 34) {
		    	GameState.scoreBoard.spawn(12, 350, -20, 0);
		    	stage++;
			} else if (elapsedSeconds >= 120 && stage == 35) {
			    GameState.scoreBoard.spawn(12, 500, 10, 0);
			    stage++;
			} else if (elapsedSeconds >= 127 && stage == 36) {
	    		GameState.scoreBoard.spawn(0, 300, 150, -6);
	    		GameState.scoreBoard.spawn(7, 340, 160, -4);
	    		GameState.scoreBoard.spawn(0, 380, 150, -2);
	    		GameState.scoreBoard.spawn(0, 430, 150, 2);
	    		GameState.scoreBoard.spawn(6, 470, 160, 4);
	    		GameState.scoreBoard.spawn(0, 510, 150, 6);
			    stage++;
			} else if (elapsedSeconds >= 131 && stage == 37) {
			    GameState.scoreBoard.spawn(17, 300, 140, 0);
	    		GameState.scoreBoard.spawn(17, 500, 160, 0);
			    stage++;
			} else if (elapsedSeconds >= 131 && stage == 38) {
				// Polling starts on the call after stage 37, since both steps use 131 seconds. On
				// the 200th empty-field call, unlockCount is raised to at least 2 and written
				// under "jiesuonum". If level 4 is won before level 2, the value becomes 2, and a
				// later win in level 2 leaves it at 2.
				if(noEnemiesLeft()){
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					GameState.isMoving = false;
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					if(GameState.unlockCount < 2){
						GameState.unlockCount = 2;
					}
					Main.prefs.save("jiesuonum", GameState.unlockCount);
					winCount = 0;
					GameRegistry.pageManager.getScene("game").setHidden(true);}
				}
			}
	    	break;
	    case 5:
	    	// Level 5 repeats the calls of stages 0 to 24 as stages 25 to 49, shifted by 83
	    	// seconds. For example, stage 0 at 1 pairs with stage 25 at 84, and stage 24 at 80
	    	// pairs with stage 49 at 163. Stage 50 polls from 164.
	    	if (elapsedSeconds >= 1 && stage == 0) {
			    GameState.isLoading = true;
	    		GameState.scoreBoard.spawn(13, 400, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 2 && stage == 1) {
				// Stages 0, 1 and 2 are due at 1, 2 and 3 seconds. Each needs its own call, so at
				// least three updates pass before all three objects exist, even when the clock is
				// already past 3 seconds.
				GameState.scoreBoard.spawn(13, 300, 350, 1);
				stage++;
			} else if (elapsedSeconds >= 3 && stage == 2) {
    		    GameState.scoreBoard.spawn(13, 500, 350, 1);
    			stage++;
			} else if (elapsedSeconds >= 8 && stage == 3) {
			    GameState.scoreBoard.spawn(12, 300, -10, 0);
			    stage++;
			} else if (elapsedSeconds >= 13 && stage == 4) {
			    GameState.scoreBoard.spawn(12, 500, -10, 0);
			    stage++;
			} else if (elapsedSeconds >= 18 && stage == 5) {
			    GameState.scoreBoard.spawn(14, 400, 300, 0);
			    stage++;
			} else if (elapsedSeconds >= 23 && stage == 6) {
		    	GameState.scoreBoard.spawn(12, 400, 0, 0);
			    stage++;
			} else if (elapsedSeconds >= 28 && stage == 7) {
				GameState.scoreBoard.spawn(15, 50, 200, 5);
				GameState.scoreBoard.spawn(21, 900, 250, 5);
				stage++;
			} else if (elapsedSeconds >= 33 && stage == 8) {
				GameState.scoreBoard.spawn(13, 300, 350, 1);
				stage++;
			} else if (elapsedSeconds >= 37 && stage == 9) {
	    		GameState.scoreBoard.spawn(13, 500, 350, 1);
				stage++;
			} else if (elapsedSeconds >= 41 && stage == 10) {
                GameState.scoreBoard.spawn(13, 400, 350, 1);
                stage++;
			} else if (elapsedSeconds >= 44 && stage == 11) {
			    GameState.scoreBoard.spawn(3, 300, -10, 0);
			    stage++;
            } else if (elapsedSeconds >= 48 && stage == 12) {
			    GameState.scoreBoard.spawn(3, 400, -10, 0);
				GameState.scoreBoard.spawn(15, -50, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 52 && stage == 13) {
			    GameState.scoreBoard.spawn(3, 500, -10, 0);
			    stage++;
			} else if (elapsedSeconds >= 56 && stage == 14) {
	    		GameState.scoreBoard.spawn(20, 450, 250, 0);
			    stage++;
			} else if (elapsedSeconds >= 61 && stage == 15) {
				GameState.scoreBoard.spawn(13, 500, 350, 1);
			    GameState.scoreBoard.spawn(15, -50, 300, 0);
    			stage++;
            } else if (elapsedSeconds >= 63 && stage == 16) {
				GameState.scoreBoard.spawn(13, 300, 350, 1);
    			stage++;
			} else if (elapsedSeconds >= 65 && stage == 17) {
    			GameState.scoreBoard.spawn(13, 400, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 67 && stage == 18) {
			    GameState.scoreBoard.spawn(13, 500, 350, 1);
				GameState.scoreBoard.spawn(15, -50, 150, 0);
				stage++;
			} else if (elapsedSeconds >= 69 && stage == 19) {
				GameState.scoreBoard.spawn(13, 300, 350, 1);
    			stage++;
			} else if (elapsedSeconds >= 71 && stage == 20) {
			    GameState.scoreBoard.spawn(13, 400, 350, 1);
			    GameState.scoreBoard.spawn(21, 850, 250, 0);
				stage++;
			} else if (elapsedSeconds >= 74 && stage == 21) {
				GameState.scoreBoard.spawn(19, -50, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 76 && stage == 22) {
		    	GameState.scoreBoard.spawn(5, 850, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 78 && stage == 23) {
				GameState.scoreBoard.spawn(19, -50, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 80 && stage == 24) {
		    	GameState.scoreBoard.spawn(5, 850, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 84 && stage == 25) {
	    		GameState.scoreBoard.spawn(13, 400, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 85 && stage == 26) {
	    		GameState.scoreBoard.spawn(13, 300, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 86 && stage == 27) {
	    		GameState.scoreBoard.spawn(13, 500, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 91 && stage == 28) {
		    	GameState.scoreBoard.spawn(12, 300, -10, 0);
			    stage++;
			} else if (elapsedSeconds >= 96 && stage == 29) {
			    GameState.scoreBoard.spawn(12, 500, -10, 0);
			    stage++;
			} else if (elapsedSeconds >= 101 && stage == 30) {
			    GameState.scoreBoard.spawn(14, 400, 300, 0);
			    stage++;
			} else if (elapsedSeconds >= 106 && stage == 31) {
			    GameState.scoreBoard.spawn(12, 400, 0, 0);
			    stage++;
			} else if (elapsedSeconds >= 111 && stage == 32) {
				GameState.scoreBoard.spawn(15, 50, 200, 5);
				GameState.scoreBoard.spawn(21, 900, 250, 5);
				stage++;
			} else if (elapsedSeconds >= 116 && stage == 33) {
				GameState.scoreBoard.spawn(13, 300, 350, 1);
				stage++;
			} else if (elapsedSeconds >= 120 && stage == 34) {
	    		GameState.scoreBoard.spawn(13, 500, 350, 1);
				stage++;
			} else if (elapsedSeconds >= 124 && stage == 35) {
                GameState.scoreBoard.spawn(13, 400, 350, 1);
                stage++;
            } else if (elapsedSeconds >= 127 && stage == 36) {
			    GameState.scoreBoard.spawn(3, 300, -10, 0);
			    stage++;
            } else if (elapsedSeconds >= 131 && stage == 37) {
			    GameState.scoreBoard.spawn(3, 400, -10, 0);
				GameState.scoreBoard.spawn(15, -50, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 135 && stage == 38) {
			    GameState.scoreBoard.spawn(3, 500, -10, 0);
			    stage++;
			} else if (elapsedSeconds >= 139 && stage == 39) {
	    		GameState.scoreBoard.spawn(20, 450, 250, 0);
			    stage++;
			} else if (elapsedSeconds >= 144 && stage == 40) {
				GameState.scoreBoard.spawn(13, 500, 350, 1);
			    GameState.scoreBoard.spawn(15, -50, 300, 0);
    			stage++;
            } else if (elapsedSeconds >= 146 && stage == 41) {
				GameState.scoreBoard.spawn(13, 300, 350, 1);
    			stage++;
			} else if (elapsedSeconds >= 148 && stage == 42) {
    			GameState.scoreBoard.spawn(13, 400, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 150 && stage == 43) {
			    GameState.scoreBoard.spawn(13, 500, 350, 1);
				GameState.scoreBoard.spawn(15, -50, 150, 0);
				stage++;
			} else if (elapsedSeconds >= 152 && stage == 44) {
				GameState.scoreBoard.spawn(13, 300, 350, 1);
    			stage++;
			} else if (elapsedSeconds >= 154 && stage == 45) {
			    GameState.scoreBoard.spawn(13, 400, 350, 1);
			    GameState.scoreBoard.spawn(21, 850, 250, 0);
				stage++;
			} else if (elapsedSeconds >= 157 && stage == 46) {
				GameState.scoreBoard.spawn(19, -50, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 159 && stage == 47) {
				GameState.scoreBoard.spawn(5, 850, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 161 && stage == 48) {
				GameState.scoreBoard.spawn(19, -50, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 163 && stage == 49) {
				GameState.scoreBoard.spawn(5, 850, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 164 && stage == 50) {
				// Polling begins at 164, one second after the last spawn at 163. This level has no
				// unlock or save step.
				if(noEnemiesLeft()){
					GameState.isMoving = false;
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					winCount = 0;
					GameRegistry.pageManager.getScene("game").setHidden(true);}
				}
			}
	    	break;
	    case 6:
	    	// Level 6 repeats stages 0 to 24 as stages 25 to 49, shifted by 73 seconds. For
	    	// example, stage 0 at 1 pairs with stage 25 at 74, and stage 24 at 72 pairs with stage
	    	// 49 at 145. The win step, stage 50, polls from 146.
	    	if (elapsedSeconds >= 1 && stage == 0) {
			    GameState.isLoading = true;
			    GameState.scoreBoard.spawn(13, 300, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 3 && stage == 1) {
			    // This step makes two calls at 3 seconds; its counterpart in the second half is
			    // stage 26 at 76.
			    GameState.scoreBoard.spawn(13, 400, 350, 1);
			    GameState.scoreBoard.spawn(13, 500, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 5 && stage == 2) {
			    GameState.scoreBoard.spawn(13, 300, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 8 && stage == 3) {
			    GameState.scoreBoard.spawn(13, 400, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 11 && stage == 4) {
			    GameState.scoreBoard.spawn(13, 500, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 14 && stage == 5) {
			    GameState.scoreBoard.spawn(13, 400, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 16 && stage == 6) {
			    GameState.scoreBoard.spawn(13, 300, 350, 1);
			    GameState.scoreBoard.spawn(15, 50, 200, 5);
			    stage++;
			} else if (elapsedSeconds >= 19 && stage == 7) {
    			GameState.scoreBoard.spawn(20, 450, 250, 0);
    			stage++;
			} else if (elapsedSeconds >= 21 && stage == 8) {
    			GameState.scoreBoard.spawn(20, 240, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 24 && stage == 9) {
    			GameState.scoreBoard.spawn(20, 340, 200, 1);
    			GameState.scoreBoard.spawn(5, 850, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 27 && stage == 10) {
    			GameState.scoreBoard.spawn(5, 850, 400, 1);
    			stage++;
			} else if (elapsedSeconds >= 31 && stage == 11) {
    			GameState.scoreBoard.spawn(5, 850, 350, 1);
    			GameState.scoreBoard.spawn(3, 400, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 35 && stage == 12) {
    			GameState.scoreBoard.spawn(15, -50, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 39 && stage == 13) {
	    		GameState.scoreBoard.spawn(15, 0, 300, 0);
    			stage++;
			} else if (elapsedSeconds >= 43 && stage == 14) {
    			GameState.scoreBoard.spawn(21, 800, 250, 0);
    			stage++;
			} else if (elapsedSeconds >= 47 && stage == 15) {
	    		GameState.scoreBoard.spawn(20, 340, 200, 1);
    			stage++;
			} else if (elapsedSeconds >= 53 && stage == 16) {
    			GameState.scoreBoard.spawn(20, 240, 250, 1);
    			stage++;
			} else if (elapsedSeconds >= 55 && stage == 17) {
    			GameState.scoreBoard.spawn(3, 400, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 59 && stage == 18) {
    			GameState.scoreBoard.spawn(19, -50, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 62 && stage == 19) {
    			GameState.scoreBoard.spawn(19, -50, 400, 1);
    			stage++;
			} else if (elapsedSeconds >= 64 && stage == 20) {
    			GameState.scoreBoard.spawn(19, -50, 350, 1);
				GameState.scoreBoard.spawn(13, 450, 350, 1);
    			stage++;
			} else if (elapsedSeconds >= 66 && stage == 21) {
				GameState.scoreBoard.spawn(13, 350, 150, 1);
				stage++;
			} else if (elapsedSeconds >= 68 && stage == 22) {
				GameState.scoreBoard.spawn(13, 400, 300, 1);
				stage++;
			} else if (elapsedSeconds >= 70 && stage == 23) {
				GameState.scoreBoard.spawn(13, 300, 350, 1);
				stage++;
			} else if (elapsedSeconds >= 72 && stage == 24) {
	    		GameState.scoreBoard.spawn(13, 500, 400, 1);
    			stage++;
            } else if (elapsedSeconds >= 74 && stage == 25) {
			    GameState.scoreBoard.spawn(13, 300, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 76 && stage == 26) {
			    GameState.scoreBoard.spawn(13, 400, 350, 1);
			    GameState.scoreBoard.spawn(13, 500, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 78 && stage == 27) {
			    GameState.scoreBoard.spawn(13, 300, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 81 && stage == 28) {
			    GameState.scoreBoard.spawn(13, 400, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 84 && stage == 29) {
			    GameState.scoreBoard.spawn(13, 500, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 87 && stage == 30) {
			    GameState.scoreBoard.spawn(13, 400, 350, 1);
			    stage++;
			} else if (elapsedSeconds >= 89 && stage == 31) {
			    GameState.scoreBoard.spawn(13, 300, 350, 1);
			    GameState.scoreBoard.spawn(15, 50, 200, 5);
			    stage++;
			} else if (elapsedSeconds >= 92 && stage == 32) {
    			GameState.scoreBoard.spawn(20, 450, 250, 0);
    			stage++;
			} else if (elapsedSeconds >= 94 && stage == 33) {
    			GameState.scoreBoard.spawn(20, 240, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 97 && stage == 34) {
    			GameState.scoreBoard.spawn(20, 340, 200, 1);
    			GameState.scoreBoard.spawn(5, 850, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 100 && stage == 35) {
    			GameState.scoreBoard.spawn(5, 850, 400, 1);
    			stage++;
			} else if (elapsedSeconds >= 104 && stage == 36) {
    			GameState.scoreBoard.spawn(5, 850, 350, 1);
    			GameState.scoreBoard.spawn(3, 400, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 108 && stage == 37) {
    			GameState.scoreBoard.spawn(15, -50, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 112 && stage == 38) {
	    		GameState.scoreBoard.spawn(15, 0, 300, 0);
    			stage++;
			} else if (elapsedSeconds >= 116 && stage == 39) {
    			GameState.scoreBoard.spawn(21, 800, 250, 0);
    			stage++;
			} else if (elapsedSeconds >= 120 && stage == 40) {
	    		GameState.scoreBoard.spawn(20, 340, 200, 1);
    			stage++;
			} else if (elapsedSeconds >= 126 && stage == 41) {
    			GameState.scoreBoard.spawn(20, 240, 250, 1);
    			stage++;
			} else if (elapsedSeconds >= 128 && stage == 42) {
    			GameState.scoreBoard.spawn(3, 400, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 132 && stage == 43) {
    			GameState.scoreBoard.spawn(19, -50, 450, 1);
    			stage++;
			} else if (elapsedSeconds >= 135 && stage == 44) {
    			GameState.scoreBoard.spawn(19, -50, 400, 1);
    			stage++;
			} else if (elapsedSeconds >= 137 && stage == 45) {
    			GameState.scoreBoard.spawn(19, -50, 350, 1);
				GameState.scoreBoard.spawn(13, 450, 350, 1);
    			stage++;
			} else if (elapsedSeconds >= 139 && stage == 46) {
				GameState.scoreBoard.spawn(13, 350, 150, 1);
				stage++;
			} else if (elapsedSeconds >= 141 && stage == 47) {
				GameState.scoreBoard.spawn(13, 400, 300, 1);
				stage++;
			} else if (elapsedSeconds >= 143 && stage == 48) {
				GameState.scoreBoard.spawn(13, 300, 350, 1);
				stage++;
			} else if (elapsedSeconds >= 145 && stage == 49) {
	    		GameState.scoreBoard.spawn(13, 500, 400, 1);
    			stage++;
			} else if (elapsedSeconds >= 146 && stage == 50) {
				// Polling begins at 146, one second after the last spawn at 145. The order matches
				// level 4: the sound calls come first, then isMoving is cleared and the count
				// rises.
				if(noEnemiesLeft()){
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					GameState.isMoving = false;
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					// Raises unlockCount to at least 3. If it was 1 after level 2, it becomes 3;
					// if it is already 4, it stays 4. The following save writes whichever value
					// results.
					if(GameState.unlockCount < 3){
						GameState.unlockCount = 3;
					}
					Main.prefs.save("jiesuonum", GameState.unlockCount);
					winCount = 0;
					GameRegistry.pageManager.getScene("game").setHidden(true);}
				}
			}
	    	break;
	    case 7:
	    	// Level 7 runs spawning or timing steps through stage 63 and polls at stage 64. From
	    	// stage 32 at 84, the calls of stages 0 to 31 recur 83 seconds later, with some
	    	// argument values differing between the halves. For example, stage 31 at 81 passes 880
	    	// where stage 63 at 164 passes 480 in the same position. An edit to one half does not
	    	// carry over to the other.
	    	if (elapsedSeconds >= 1 && stage == 0) {
			    GameState.isLoading = true;
			    GameState.scoreBoard.spawn(23, 150, 220, 0);
			    GameState.scoreBoard.spawn(23, 200, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 4 && stage == 1) {
			    GameState.scoreBoard.spawn(23, 300, 200, 0);
			    GameState.scoreBoard.spawn(23, 350, 220, 0);
			    stage++;
			} else if (elapsedSeconds >= 7 && stage == 2) {
			    GameState.scoreBoard.spawn(23, 500, 220, 0);
			    GameState.scoreBoard.spawn(23, 600, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 11 && stage == 3) {
    			GameState.scoreBoard.spawn(22, 200, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 13 && stage == 4) {
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 14 && stage == 5) {
			    // Timing-only step at 14 seconds, repeated as stage 37 at 97. Stage 6, due at 15,
			    // waits for it.
			    stage++;
			} else if (elapsedSeconds >= 15 && stage == 6) {
			    GameState.scoreBoard.spawn(13, 500, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 18 && stage == 7) {
    			GameState.scoreBoard.spawn(23, 230, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 21 && stage == 8) {
	    		GameState.scoreBoard.spawn(23, 370, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 22 && stage == 9) {
    			GameState.scoreBoard.spawn(23, 450, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 23 && stage == 10) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 24 && stage == 11) {
    			GameState.scoreBoard.spawn(23, 670, 200, 0);
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
    			stage++;
			} else if (elapsedSeconds >= 27 && stage == 12) {
			    GameState.scoreBoard.spawn(13, 500, 190, 1);
			    stage++;
    		} else if (elapsedSeconds >= 31 && stage == 13) {
    			GameState.scoreBoard.spawn(23, 270, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 35 && stage == 14) {
    			GameState.scoreBoard.spawn(14, 500, 100, 0);
    			GameState.scoreBoard.spawn(23, 370, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 39 && stage == 15) {
    			GameState.scoreBoard.spawn(22, 470, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 43 && stage == 16) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 46 && stage == 17) {
				GameState.scoreBoard.spawn(14, 300, 100, 0);
				stage++;
            } else if (elapsedSeconds >= 48 && stage == 18) {
			    GameState.scoreBoard.spawn(14, 450, 100, 0);
    			stage++;
    		} else if (elapsedSeconds >= 50 && stage == 19) {
    			GameState.scoreBoard.spawn(14, 550, 80, 0);
			    stage++;
			} else if (elapsedSeconds >= 54 && stage == 20) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 56 && stage == 21) {
    			GameState.scoreBoard.spawn(23, 270, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 58 && stage == 22) {
			    GameState.scoreBoard.spawn(23, 370, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 61 && stage == 23) {
    			GameState.scoreBoard.spawn(22, 470, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 64 && stage == 24) {
                GameState.scoreBoard.spawn(13, 400, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 66 && stage == 25) {
			    GameState.scoreBoard.spawn(13, 500, 190, 1);
    			GameState.scoreBoard.spawn(22, 170, 200, 0);
    			stage++;
            } else if (elapsedSeconds >= 68 && stage == 26) {
			    GameState.scoreBoard.spawn(23, 600, 200, 0);
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 71 && stage == 27) {
			    GameState.scoreBoard.spawn(23, 150, 220, 0);
			    // The second call passes 1 as its last argument here. The matching calls of stage
			    // 0 at 1 and stage 59 at 154 pass 0, so this step is not an exact copy of either.
			    GameState.scoreBoard.spawn(23, 200, 200, 1);
			    stage++;
			} else if (elapsedSeconds >= 74 && stage == 28) {
			    GameState.scoreBoard.spawn(23, 500, 220, 0);
			    GameState.scoreBoard.spawn(23, 600, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 77 && stage == 29) {
    			GameState.scoreBoard.spawn(22, 300, 220, 0);
    			stage++;
			} else if (elapsedSeconds >= 79 && stage == 30) {
			    GameState.scoreBoard.spawn(15, -50, 180, 0);
			    stage++;
    		} else if (elapsedSeconds >= 81 && stage == 31) {
                GameState.scoreBoard.spawn(20, 880, 100, 0);
			    stage++;
			} else if (elapsedSeconds >= 84 && stage == 32) {
    			GameState.scoreBoard.spawn(23, 150, 220, 0);
    			GameState.scoreBoard.spawn(23, 200, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 87 && stage == 33) {
    			GameState.scoreBoard.spawn(23, 300, 200, 0);
    			GameState.scoreBoard.spawn(23, 350, 220, 0);
    			stage++;
			} else if (elapsedSeconds >= 90 && stage == 34) {
				GameState.scoreBoard.spawn(23, 500, 220, 0);
				GameState.scoreBoard.spawn(23, 600, 200, 0);
				stage++;
            } else if (elapsedSeconds >= 94 && stage == 35) {
    			GameState.scoreBoard.spawn(22, 200, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 96 && stage == 36) {
				GameState.scoreBoard.spawn(13, 300, 190, 1);
				stage++;
			} else if (elapsedSeconds >= 97 && stage == 37) {
				stage++;
			} else if (elapsedSeconds >= 98 && stage == 38) {
				GameState.scoreBoard.spawn(13, 500, 190, 1);
				stage++;
			} else if (elapsedSeconds >= 101 && stage == 39) {
    			GameState.scoreBoard.spawn(23, 230, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 104 && stage == 40) {
	    		GameState.scoreBoard.spawn(23, 370, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 105 && stage == 41) {
    			GameState.scoreBoard.spawn(23, 450, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 106 && stage == 42) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 107 && stage == 43) {
    			GameState.scoreBoard.spawn(23, 670, 200, 0);
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
    			stage++;
			} else if (elapsedSeconds >= 110 && stage == 44) {
			    GameState.scoreBoard.spawn(13, 500, 190, 1);
			    stage++;
    		} else if (elapsedSeconds >= 114 && stage == 45) {
    			GameState.scoreBoard.spawn(23, 270, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 118 && stage == 46) {
    			GameState.scoreBoard.spawn(14, 500, 100, 0);
    			GameState.scoreBoard.spawn(23, 370, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 122 && stage == 47) {
    			GameState.scoreBoard.spawn(22, 470, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 126 && stage == 48) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 129 && stage == 49) {
				GameState.scoreBoard.spawn(14, 300, 100, 0);
				stage++;
            } else if (elapsedSeconds >= 131 && stage == 50) {
			    GameState.scoreBoard.spawn(14, 450, 100, 0);
    			stage++;
    		} else if (elapsedSeconds >= 133 && stage == 51) {
    			GameState.scoreBoard.spawn(14, 550, 80, 0);
			    stage++;
			} else if (elapsedSeconds >= 137 && stage == 52) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 139 && stage == 53) {
    			GameState.scoreBoard.spawn(23, 270, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 141 && stage == 54) {
			    GameState.scoreBoard.spawn(23, 370, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 144 && stage == 55) {
    			GameState.scoreBoard.spawn(22, 470, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 147 && stage == 56) {
	    		GameState.scoreBoard.spawn(13, 400, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 149 && stage == 57) {
			    GameState.scoreBoard.spawn(13, 500, 190, 1);
    			GameState.scoreBoard.spawn(22, 170, 200, 0);
    			stage++;
            } else if (elapsedSeconds >= 151 && stage == 58) {
			    GameState.scoreBoard.spawn(23, 600, 200, 0);
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 154 && stage == 59) {
			    GameState.scoreBoard.spawn(23, 150, 220, 0);
			    GameState.scoreBoard.spawn(23, 200, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 157 && stage == 60) {
			    GameState.scoreBoard.spawn(23, 500, 220, 0);
			    GameState.scoreBoard.spawn(23, 600, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 160 && stage == 61) {
    			GameState.scoreBoard.spawn(22, 300, 220, 0);
    			stage++;
			} else if (elapsedSeconds >= 162 && stage == 62) {
			    GameState.scoreBoard.spawn(15, -50, 180, 0);
			    stage++;
    		} else if (elapsedSeconds >= 164 && stage == 63) {
                GameState.scoreBoard.spawn(20, 480, 100, 0);
			    stage++;
			} else if (elapsedSeconds >= 162 && stage == 64) {
				// The 162 here is lower than the 164 of the step before. Stage 64 is only reached
				// after that step fired, so unless levelTimeMillis falls back below 162000, this check
				// is already met on the very next call.
				if(noEnemiesLeft()){
					// Same 200-call rule as the other levels. Level 7 raises no unlock value and
					// saves nothing.
					GameState.isMoving = false;
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					winCount = 0;
					GameRegistry.pageManager.getScene("game").setHidden(true);}
				}
			}
	    	break;
	    case 8:
	    	// Level 8 repeats the calls of stages 0 to 32 as stages 33 to 65, shifted by 85
	    	// seconds. For example, stage 0 at 1 pairs with stage 33 at 86, and stage 32 at 83
	    	// pairs with stage 65 at 168. Stage 66 polls from 168. Every step in both halves
	    	// spawns; there are no timing-only steps.
	    	if (elapsedSeconds >= 1 && stage == 0) {
			    GameState.isLoading = true;
			    GameState.scoreBoard.spawn(23, 150, 220, 0);
			    GameState.scoreBoard.spawn(23, 200, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 4 && stage == 1) {
			    GameState.scoreBoard.spawn(23, 300, 200, 0);
			    GameState.scoreBoard.spawn(23, 350, 220, 0);
			    stage++;
			} else if (elapsedSeconds >= 7 && stage == 2) {
			    GameState.scoreBoard.spawn(23, 500, 220, 0);
			    GameState.scoreBoard.spawn(23, 600, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 11 && stage == 3) {
    			GameState.scoreBoard.spawn(15, -80, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 13 && stage == 4) {
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 14 && stage == 5) {
    			GameState.scoreBoard.spawn(22, 430, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 15 && stage == 6) {
    			GameState.scoreBoard.spawn(23, 500, 190, 0);
			    stage++;
			} else if (elapsedSeconds >= 18 && stage == 7) {
    			GameState.scoreBoard.spawn(23, 170, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 21 && stage == 8) {
	    		GameState.scoreBoard.spawn(23, 370, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 22 && stage == 9) {
    			GameState.scoreBoard.spawn(23, 450, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 23 && stage == 10) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 24 && stage == 11) {
                // Two calls in one step. Stage 44 at 109 makes the same pair 85 seconds later.
                GameState.scoreBoard.spawn(21, 880, 110, 0);
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
    			stage++;
			} else if (elapsedSeconds >= 27 && stage == 12) {
    			GameState.scoreBoard.spawn(23, 170, 200, 0);
    			GameState.scoreBoard.spawn(14, 500, 130, 0);
    			stage++;
			} else if (elapsedSeconds >= 31 && stage == 13) {
    			GameState.scoreBoard.spawn(23, 270, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 35 && stage == 14) {
    			GameState.scoreBoard.spawn(14, 500, 100, 0);
    			GameState.scoreBoard.spawn(23, 370, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 39 && stage == 15) {
    			GameState.scoreBoard.spawn(22, 470, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 43 && stage == 16) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 46 && stage == 17) {
				GameState.scoreBoard.spawn(14, 300, 100, 0);
				stage++;
            } else if (elapsedSeconds >= 48 && stage == 18) {
			    GameState.scoreBoard.spawn(14, 450, 100, 0);
    			GameState.scoreBoard.spawn(23, 670, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 50 && stage == 19) {
    			GameState.scoreBoard.spawn(14, 550, 80, 0);
			    stage++;
			} else if (elapsedSeconds >= 54 && stage == 20) {
    			GameState.scoreBoard.spawn(22, 570, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 56 && stage == 21) {
    			GameState.scoreBoard.spawn(23, 270, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 58 && stage == 22) {
			    GameState.scoreBoard.spawn(23, 370, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 61 && stage == 23) {
    			GameState.scoreBoard.spawn(22, 470, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 64 && stage == 24) {
                GameState.scoreBoard.spawn(20, 400, 170, 0);
			    stage++;
			} else if (elapsedSeconds >= 66 && stage == 25) {
			    GameState.scoreBoard.spawn(13, 500, 190, 1);
    			GameState.scoreBoard.spawn(22, 170, 200, 0);
    			stage++;
            } else if (elapsedSeconds >= 68 && stage == 26) {
			    GameState.scoreBoard.spawn(23, 600, 200, 0);
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 71 && stage == 27) {
			    GameState.scoreBoard.spawn(23, 150, 220, 0);
			    GameState.scoreBoard.spawn(23, 200, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 74 && stage == 28) {
			    GameState.scoreBoard.spawn(23, 500, 220, 0);
			    GameState.scoreBoard.spawn(20, 600, 120, 0);
			    stage++;
			} else if (elapsedSeconds >= 77 && stage == 29) {
    			GameState.scoreBoard.spawn(22, 300, 220, 0);
    			stage++;
			} else if (elapsedSeconds >= 79 && stage == 30) {
			    GameState.scoreBoard.spawn(15, -50, 180, 0);
			    stage++;
    		} else if (elapsedSeconds >= 81 && stage == 31) {
                GameState.scoreBoard.spawn(20, 880, 100, 0);
			    stage++;
			} else if (elapsedSeconds >= 83 && stage == 32) {
    			GameState.scoreBoard.spawn(22, 400, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 86 && stage == 33) {
    			GameState.scoreBoard.spawn(23, 150, 220, 0);
    			GameState.scoreBoard.spawn(23, 200, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 89 && stage == 34) {
    			GameState.scoreBoard.spawn(23, 300, 200, 0);
    			GameState.scoreBoard.spawn(23, 350, 220, 0);
    			stage++;
			} else if (elapsedSeconds >= 92 && stage == 35) {
				GameState.scoreBoard.spawn(23, 500, 220, 0);
				GameState.scoreBoard.spawn(23, 600, 200, 0);
				stage++;
            } else if (elapsedSeconds >= 96 && stage == 36) {
    			GameState.scoreBoard.spawn(15, -80, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 98 && stage == 37) {
    			GameState.scoreBoard.spawn(13, 300, 190, 1);
			    stage++;
    		} else if (elapsedSeconds >= 99 && stage == 38) {
    			GameState.scoreBoard.spawn(22, 430, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 100 && stage == 39) {
    			GameState.scoreBoard.spawn(23, 500, 190, 0);
			    stage++;
			} else if (elapsedSeconds >= 103 && stage == 40) {
    			GameState.scoreBoard.spawn(23, 170, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 106 && stage == 41) {
	    		GameState.scoreBoard.spawn(23, 370, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 107 && stage == 42) {
    			GameState.scoreBoard.spawn(23, 450, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 108 && stage == 43) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 109 && stage == 44) {
                GameState.scoreBoard.spawn(21, 880, 110, 0);
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
    			stage++;
			} else if (elapsedSeconds >= 112 && stage == 45) {
    			GameState.scoreBoard.spawn(23, 170, 200, 0);
    			GameState.scoreBoard.spawn(14, 500, 130, 0);
    			stage++;
			} else if (elapsedSeconds >= 116 && stage == 46) {
    			GameState.scoreBoard.spawn(23, 270, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 120 && stage == 47) {
    			GameState.scoreBoard.spawn(14, 500, 100, 0);
    			GameState.scoreBoard.spawn(23, 370, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 124 && stage == 48) {
    			GameState.scoreBoard.spawn(22, 470, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 128 && stage == 49) {
    			GameState.scoreBoard.spawn(23, 570, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 131 && stage == 50) {
				GameState.scoreBoard.spawn(14, 300, 100, 0);
				stage++;
            } else if (elapsedSeconds >= 133 && stage == 51) {
			    GameState.scoreBoard.spawn(14, 450, 100, 0);
    			GameState.scoreBoard.spawn(23, 670, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 135 && stage == 52) {
    			GameState.scoreBoard.spawn(14, 550, 80, 0);
			    stage++;
			} else if (elapsedSeconds >= 139 && stage == 53) {
    			GameState.scoreBoard.spawn(22, 570, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 141 && stage == 54) {
    			GameState.scoreBoard.spawn(23, 270, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 143 && stage == 55) {
			    GameState.scoreBoard.spawn(23, 370, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 146 && stage == 56) {
    			GameState.scoreBoard.spawn(22, 470, 200, 0);
    			stage++;
    		} else if (elapsedSeconds >= 149 && stage == 57) {
	    		GameState.scoreBoard.spawn(20, 400, 170, 0);
			    stage++;
			} else if (elapsedSeconds >= 151 && stage == 58) {
			    GameState.scoreBoard.spawn(13, 500, 190, 1);
    			GameState.scoreBoard.spawn(22, 170, 200, 0);
    			stage++;
            } else if (elapsedSeconds >= 153 && stage == 59) {
			    GameState.scoreBoard.spawn(23, 600, 200, 0);
			    GameState.scoreBoard.spawn(13, 300, 190, 1);
			    stage++;
			} else if (elapsedSeconds >= 156 && stage == 60) {
			    GameState.scoreBoard.spawn(23, 150, 220, 0);
			    GameState.scoreBoard.spawn(23, 200, 200, 0);
			    stage++;
			} else if (elapsedSeconds >= 159 && stage == 61) {
			    GameState.scoreBoard.spawn(23, 500, 220, 0);
			    GameState.scoreBoard.spawn(20, 600, 120, 0);
			    stage++;
			} else if (elapsedSeconds >= 162 && stage == 62) {
    			GameState.scoreBoard.spawn(22, 300, 220, 0);
    			stage++;
			} else if (elapsedSeconds >= 164 && stage == 63) {
			    GameState.scoreBoard.spawn(15, -50, 180, 0);
			    stage++;
    		} else if (elapsedSeconds >= 166 && stage == 64) {
                GameState.scoreBoard.spawn(20, 880, 100, 0);
			    stage++;
			} else if (elapsedSeconds >= 168 && stage == 65) {
    			GameState.scoreBoard.spawn(22, 400, 200, 0);
    			stage++;
			} else if (elapsedSeconds >= 168 && stage == 66) {
				// Polling starts on the call after stage 65, since both use 168 seconds.
				if(noEnemiesLeft()){
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					GameState.isMoving = false;
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					// Here winCount goes back to 0 before the unlock and save, whereas levels 2, 4
					// and 6 reset it after the save. Neither call reads winCount, so the stored
					// value and the hide come out the same. unlockCount is raised to at least 4.
					winCount = 0;
					if(GameState.unlockCount < 4){
						GameState.unlockCount = 4;
					}
					Main.prefs.save("jiesuonum", GameState.unlockCount);
					GameRegistry.pageManager.getScene("game").setHidden(true);}
				}
			}
	    	break;
	    case 9:
	    	// Level 9: stage 0 at 1 has no later counterpart. Stages 22 to 42 repeat the calls of
	    	// stages 1 to 21, shifted by 67 seconds. For example, stage 1 at 4 pairs with stage 22
	    	// at 71, and stage 21 at 67 pairs with stage 42 at 134. Stage 43 polls from 134, the
	    	// same threshold as the last spawn, so polling starts on the next call.
	    	if (elapsedSeconds >= 1 && stage == 0) {
			    GameState.isLoading = true;
			    GameState.scoreBoard.spawn(0, 100, 150, 0);
			    GameState.scoreBoard.spawn(1, 200, 150, 0);
			    GameState.scoreBoard.spawn(16, 300, 150, 0);
			    GameState.scoreBoard.spawn(1, 450, 150, 0);
			    GameState.scoreBoard.spawn(0, 650, 150, 0);
			    GameState.scoreBoard.spawn(16, 400, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 4 && stage == 1) {
			    GameState.scoreBoard.spawn(0, 125, 150, 0);
			    GameState.scoreBoard.spawn(1, 225, 150, 0);
			    GameState.scoreBoard.spawn(16, 325, 150, 0);
			    GameState.scoreBoard.spawn(1, 475, 150, 0);
			    GameState.scoreBoard.spawn(16, 575, 150, 0);
			    GameState.scoreBoard.spawn(0, 675, 150, 0);
			    GameState.scoreBoard.spawn(16, 375, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 8 && stage == 2) {
			    GameState.scoreBoard.spawn(1, 300, 150, 0);
			    GameState.scoreBoard.spawn(16, 500, 150, 0);
			    GameState.scoreBoard.spawn(1, 650, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 14 && stage == 3) {
			    GameState.scoreBoard.spawn(0, 150, 150, 0);
			    GameState.scoreBoard.spawn(1, 350, 150, 0);
			    GameState.scoreBoard.spawn(16, 550, 150, 0);
			    GameState.scoreBoard.spawn(1, 650, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 18 && stage == 4) {
			    GameState.scoreBoard.spawn(6, 275, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 20 && stage == 5) {
			    GameState.scoreBoard.spawn(7, 425, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 22 && stage == 6) {
			    GameState.scoreBoard.spawn(17, 575, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 24 && stage == 7) {
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 30 && stage == 8) {
			    GameState.scoreBoard.spawn(16, 200, 150, 0);
			    GameState.scoreBoard.spawn(0, 300, 150, 0);
			    GameState.scoreBoard.spawn(16, 450, 150, 0);
			    GameState.scoreBoard.spawn(16, 650, 150, 0);
			    GameState.scoreBoard.spawn(16, 400, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 32 && stage == 9) {
			    GameState.scoreBoard.spawn(16, 125, 150, 0);
			    GameState.scoreBoard.spawn(16, 325, 150, 0);
			    GameState.scoreBoard.spawn(0, 475, 150, 0);
			    GameState.scoreBoard.spawn(16, 575, 150, 0);
			    GameState.scoreBoard.spawn(16, 375, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 34 && stage == 10) {
			    GameState.scoreBoard.spawn(12, 300, 0, 0);
                GameState.scoreBoard.spawn(12, 400, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 38 && stage == 11) {
			    GameState.scoreBoard.spawn(0, 400, 150, 0);
			    GameState.scoreBoard.spawn(16, 350, 150, 0);
			    GameState.scoreBoard.spawn(16, 500, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 43 && stage == 12) {
			    GameState.scoreBoard.spawn(0, 200, 150, 0);
			    GameState.scoreBoard.spawn(0, 100, 150, 0);
			    // This step makes three calls at 43 seconds. Steps 13 to 18 then add one call
			    // every three seconds, from 46 to 61.
			    GameState.scoreBoard.spawn(13, 100, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 46 && stage == 13) {
			    GameState.scoreBoard.spawn(13, 200, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 49 && stage == 14) {
			    GameState.scoreBoard.spawn(13, 300, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 52 && stage == 15) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 55 && stage == 16) {
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 58 && stage == 17) {
			    GameState.scoreBoard.spawn(13, 600, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 61 && stage == 18) {
			    GameState.scoreBoard.spawn(13, 700, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 62 && stage == 19) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 64 && stage == 20) {
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
			    stage++;
			} else if (elapsedSeconds >= 67 && stage == 21) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 71 && stage == 22) {
			    GameState.scoreBoard.spawn(0, 125, 150, 0);
			    GameState.scoreBoard.spawn(1, 225, 150, 0);
			    GameState.scoreBoard.spawn(16, 325, 150, 0);
			    GameState.scoreBoard.spawn(1, 475, 150, 0);
			    GameState.scoreBoard.spawn(16, 575, 150, 0);
			    GameState.scoreBoard.spawn(0, 675, 150, 0);
			    GameState.scoreBoard.spawn(16, 375, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 75 && stage == 23) {
			    GameState.scoreBoard.spawn(1, 300, 150, 0);
			    GameState.scoreBoard.spawn(16, 500, 150, 0);
			    GameState.scoreBoard.spawn(1, 650, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 81 && stage == 24) {
			    GameState.scoreBoard.spawn(0, 150, 150, 0);
			    GameState.scoreBoard.spawn(1, 350, 150, 0);
			    GameState.scoreBoard.spawn(16, 550, 150, 0);
			    GameState.scoreBoard.spawn(1, 650, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 85 && stage == 25) {
			    GameState.scoreBoard.spawn(6, 275, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 87 && stage == 26) {
			    GameState.scoreBoard.spawn(7, 425, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 89 && stage == 27) {
			    GameState.scoreBoard.spawn(17, 575, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 91 && stage == 28) {
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 97 && stage == 29) {
			    GameState.scoreBoard.spawn(16, 200, 150, 0);
			    GameState.scoreBoard.spawn(0, 300, 150, 0);
			    GameState.scoreBoard.spawn(16, 450, 150, 0);
			    GameState.scoreBoard.spawn(16, 650, 150, 0);
			    GameState.scoreBoard.spawn(16, 400, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 99 && stage == 30) {
			    GameState.scoreBoard.spawn(16, 125, 150, 0);
			    GameState.scoreBoard.spawn(16, 325, 150, 0);
			    GameState.scoreBoard.spawn(0, 475, 150, 0);
			    GameState.scoreBoard.spawn(16, 575, 150, 0);
			    GameState.scoreBoard.spawn(16, 375, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 101 && stage == 31) {
			    GameState.scoreBoard.spawn(12, 300, 0, 0);
                GameState.scoreBoard.spawn(12, 400, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 105 && stage == 32) {
			    GameState.scoreBoard.spawn(0, 400, 150, 0);
			    GameState.scoreBoard.spawn(16, 350, 150, 0);
			    GameState.scoreBoard.spawn(16, 500, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 110 && stage == 33) {
			    GameState.scoreBoard.spawn(0, 200, 150, 0);
			    GameState.scoreBoard.spawn(0, 100, 150, 0);
			    GameState.scoreBoard.spawn(13, 100, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 113 && stage == 34) {
			    GameState.scoreBoard.spawn(13, 200, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 116 && stage == 35) {
			    GameState.scoreBoard.spawn(13, 300, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 119 && stage == 36) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 122 && stage == 37) {
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 125 && stage == 38) {
			    GameState.scoreBoard.spawn(13, 600, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 128 && stage == 39) {
			    GameState.scoreBoard.spawn(13, 700, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 129 && stage == 40) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 131 && stage == 41) {
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
			    stage++;
			} else if (elapsedSeconds >= 134 && stage == 42) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 134 && stage == 43) {
					// Same rule as the other levels. Level 9 has no unlock or save step.
					if(noEnemiesLeft()){
			    	GameRegistry.settings.playMusic("gameWin");
			    	GameRegistry.settings.stop("soundGame");
					GameState.isMoving = false;
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					winCount = 0;
					GameRegistry.pageManager.getScene("game").setHidden(true);}
					}
				
			}
	    	break;
	    case 10:
	    	// Level 10 opens with its largest steps: eight calls at 1 second and ten at 4 seconds.
	    	// Its later half resembles the earlier one but uses different calls in several steps,
	    	// so the two halves do not pair step by step.
	    	if (elapsedSeconds >= 1 && stage == 0) {
			    GameState.isLoading = true;
			    GameState.scoreBoard.spawn(0, 100, 150, 0);
			    GameState.scoreBoard.spawn(1, 200, 150, 0);
			    GameState.scoreBoard.spawn(16, 300, 150, 0);
			    GameState.scoreBoard.spawn(1, 350, 150, 0);
			    GameState.scoreBoard.spawn(1, 450, 150, 0);
			    GameState.scoreBoard.spawn(16, 550, 150, 0);
			    GameState.scoreBoard.spawn(0, 650, 150, 0);
			    GameState.scoreBoard.spawn(16, 400, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 4 && stage == 1) {
			    GameState.scoreBoard.spawn(0, 125, 150, 0);
			    GameState.scoreBoard.spawn(1, 225, 150, 0);
			    GameState.scoreBoard.spawn(0, 375, 150, 0);
			    GameState.scoreBoard.spawn(16, 325, 150, 0);
			    GameState.scoreBoard.spawn(1, 375, 150, 0);
			    GameState.scoreBoard.spawn(1, 475, 150, 0);
			    GameState.scoreBoard.spawn(16, 575, 150, 0);
			    GameState.scoreBoard.spawn(1, 625, 150, 0);
			    GameState.scoreBoard.spawn(0, 675, 150, 0);
			    GameState.scoreBoard.spawn(16, 375, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 8 && stage == 2) {
			    GameState.scoreBoard.spawn(0, 100, 150, 0);
			    GameState.scoreBoard.spawn(1, 300, 150, 0);
			    GameState.scoreBoard.spawn(16, 500, 150, 0);
			    GameState.scoreBoard.spawn(1, 650, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 14 && stage == 3) {
			    GameState.scoreBoard.spawn(0, 150, 150, 0);
			    GameState.scoreBoard.spawn(16, 250, 150, 0);
			    GameState.scoreBoard.spawn(1, 350, 150, 0);
			    GameState.scoreBoard.spawn(16, 550, 150, 0);
			    GameState.scoreBoard.spawn(1, 650, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 18 && stage == 4) {
			    GameState.scoreBoard.spawn(6, 275, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 20 && stage == 5) {
			    GameState.scoreBoard.spawn(7, 425, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 22 && stage == 6) {
			    GameState.scoreBoard.spawn(17, 575, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 24 && stage == 7) {
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 30 && stage == 8) {
			    GameState.scoreBoard.spawn(16, 200, 150, 0);
			    GameState.scoreBoard.spawn(0, 300, 150, 0);
			    GameState.scoreBoard.spawn(1, 350, 150, 0);
			    GameState.scoreBoard.spawn(16, 450, 150, 0);
			    GameState.scoreBoard.spawn(0, 500, 150, 0);
			    GameState.scoreBoard.spawn(0, 550, 150, 0);
			    GameState.scoreBoard.spawn(1, 600, 150, 0);
			    GameState.scoreBoard.spawn(16, 650, 150, 0);
			    GameState.scoreBoard.spawn(16, 400, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 32 && stage == 9) {
			    GameState.scoreBoard.spawn(16, 125, 150, 0);
			    GameState.scoreBoard.spawn(16, 325, 150, 0);
			    GameState.scoreBoard.spawn(1, 375, 150, 0);
			    GameState.scoreBoard.spawn(0, 475, 150, 0);
			    GameState.scoreBoard.spawn(0, 525, 150, 0);
			    GameState.scoreBoard.spawn(16, 575, 150, 0);
			    GameState.scoreBoard.spawn(16, 375, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 34 && stage == 10) {
			    GameState.scoreBoard.spawn(12, 300, 0, 0);
                GameState.scoreBoard.spawn(12, 400, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 38 && stage == 11) {
			    GameState.scoreBoard.spawn(0, 400, 150, 0);
			    GameState.scoreBoard.spawn(16, 350, 150, 0);
			    GameState.scoreBoard.spawn(16, 500, 150, 0);
			    GameState.scoreBoard.spawn(3, 300, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 43 && stage == 12) {
			    GameState.scoreBoard.spawn(0, 200, 150, 0);
			    GameState.scoreBoard.spawn(16, 250, 150, 0);
			    GameState.scoreBoard.spawn(0, 100, 150, 0);
			    GameState.scoreBoard.spawn(13, 100, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 46 && stage == 13) {
			    GameState.scoreBoard.spawn(13, 200, 150, 1);
			    GameState.scoreBoard.spawn(3, 500, 0, 0);
    			stage++;
			} else if (elapsedSeconds >= 49 && stage == 14) {
			    GameState.scoreBoard.spawn(13, 300, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 52 && stage == 15) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 55 && stage == 16) {
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 58 && stage == 17) {
			    GameState.scoreBoard.spawn(13, 600, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 61 && stage == 18) {
			    GameState.scoreBoard.spawn(13, 700, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 62 && stage == 19) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(18, 300, 150, 1);
			    stage++;
			} else if (elapsedSeconds >= 64 && stage == 20) {
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
			    stage++;
			} else if (elapsedSeconds >= 67 && stage == 21) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 71 && stage == 22) {
			    GameState.scoreBoard.spawn(0, 125, 150, 0);
			    GameState.scoreBoard.spawn(1, 225, 150, 0);
			    GameState.scoreBoard.spawn(0, 375, 150, 0);
			    GameState.scoreBoard.spawn(16, 325, 150, 0);
			    GameState.scoreBoard.spawn(17, 475, 150, 0);
			    GameState.scoreBoard.spawn(16, 575, 150, 0);
			    GameState.scoreBoard.spawn(2, 675, 150, 0);
			    GameState.scoreBoard.spawn(16, 375, 150, 0);
			    stage++;
			} else if (elapsedSeconds >= 75 && stage == 23) {
			    GameState.scoreBoard.spawn(0, 100, 150, 0);
			    GameState.scoreBoard.spawn(1, 300, 150, 0);
			    GameState.scoreBoard.spawn(2, 500, 150, 0);
			    GameState.scoreBoard.spawn(1, 650, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 81 && stage == 24) {
			    GameState.scoreBoard.spawn(0, 150, 150, 0);
			    GameState.scoreBoard.spawn(16, 250, 150, 0);
			    GameState.scoreBoard.spawn(1, 350, 150, 0);
			    GameState.scoreBoard.spawn(2, 550, 150, 0);
			    GameState.scoreBoard.spawn(1, 650, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 85 && stage == 25) {
			    GameState.scoreBoard.spawn(6, 275, 150, 0);
			    GameState.scoreBoard.spawn(18, 355, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 87 && stage == 26) {
			    GameState.scoreBoard.spawn(7, 425, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 89 && stage == 27) {
			    GameState.scoreBoard.spawn(17, 575, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 91 && stage == 28) {
			    GameState.scoreBoard.spawn(18, 300, 150, 0);
			    GameState.scoreBoard.spawn(15, -90, 80, 0);
    			stage++;
			} else if (elapsedSeconds >= 97 && stage == 29) {
			    GameState.scoreBoard.spawn(16, 200, 150, 0);
			    GameState.scoreBoard.spawn(0, 300, 150, 0);
			    GameState.scoreBoard.spawn(16, 450, 150, 0);
			    GameState.scoreBoard.spawn(16, 650, 150, 0);
			    GameState.scoreBoard.spawn(16, 400, 150, 0);
			    GameState.scoreBoard.spawn(21, 880, 100, 0);
    			stage++;
			} else if (elapsedSeconds >= 99 && stage == 30) {
			    GameState.scoreBoard.spawn(16, 125, 150, 0);
			    GameState.scoreBoard.spawn(0, 225, 150, 0);
			    GameState.scoreBoard.spawn(2, 375, 150, 0);
			    GameState.scoreBoard.spawn(16, 325, 150, 0);
			    GameState.scoreBoard.spawn(0, 475, 150, 0);
			    GameState.scoreBoard.spawn(16, 575, 150, 0);
			    GameState.scoreBoard.spawn(2, 675, 150, 0);
			    GameState.scoreBoard.spawn(16, 375, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 101 && stage == 31) {
			    GameState.scoreBoard.spawn(12, 300, 0, 0);
                GameState.scoreBoard.spawn(12, 400, -10, 0);
    			stage++;
			} else if (elapsedSeconds >= 105 && stage == 32) {
			    GameState.scoreBoard.spawn(0, 400, 150, 0);
			    GameState.scoreBoard.spawn(1, 350, 150, 0);
			    GameState.scoreBoard.spawn(2, 500, 150, 0);
    			stage++;
			} else if (elapsedSeconds >= 110 && stage == 33) {
			    GameState.scoreBoard.spawn(0, 200, 150, 0);
			    GameState.scoreBoard.spawn(0, 100, 150, 0);
			    GameState.scoreBoard.spawn(13, 100, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 113 && stage == 34) {
			    GameState.scoreBoard.spawn(13, 200, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 116 && stage == 35) {
			    GameState.scoreBoard.spawn(13, 300, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 119 && stage == 36) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 122 && stage == 37) {
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 125 && stage == 38) {
			    GameState.scoreBoard.spawn(13, 600, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 128 && stage == 39) {
			    GameState.scoreBoard.spawn(13, 700, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 129 && stage == 40) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(18, 300, 150, 1);
			    stage++;
			} else if (elapsedSeconds >= 131 && stage == 41) {
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
			    stage++;
			} else if (elapsedSeconds >= 134 && stage == 42) {
			    // Stages 42 to 45 make two, three, four and five calls in turn, three seconds
			    // apart, from 134 to 143. The field is most crowded just before the win step, and
			    // polling cannot succeed until all of them are gone.
			    GameState.scoreBoard.spawn(13, 300, 150, 1);
			    GameState.scoreBoard.spawn(13, 500, 150, 1);
			    stage++;
			} else if (elapsedSeconds >= 137 && stage == 43) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(13, 250, 150, 1);
			    GameState.scoreBoard.spawn(13, 550, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 140 && stage == 44) {
			    GameState.scoreBoard.spawn(13, 300, 150, 1);
			    GameState.scoreBoard.spawn(13, 450, 150, 1);
			    GameState.scoreBoard.spawn(13, 600, 150, 1);
			    GameState.scoreBoard.spawn(13, 150, 150, 1);
			    stage++;
			} else if (elapsedSeconds >= 143 && stage == 45) {
			    GameState.scoreBoard.spawn(13, 400, 150, 1);
			    GameState.scoreBoard.spawn(13, 250, 150, 1);
			    GameState.scoreBoard.spawn(13, 550, 150, 1);
			    GameState.scoreBoard.spawn(13, 150, 150, 1);
			    GameState.scoreBoard.spawn(13, 700, 150, 1);
    			stage++;
			} else if (elapsedSeconds >= 143 && stage == 46) {
				// Stage 45, with five spawns, also fires at 143, so this check starts on the next
				// call. Unlike the other levels, this block makes no sound calls and raises no
				// unlock value.
				if(noEnemiesLeft()){
					GameState.isMoving = false;
					// Without sound calls, the only effects before the 200th call are isMoving
					// going false and the count rising.
					winCount++;
					if(winCount == 200){
					GameState.swingLength = 3;
					winCount = 0;
					GameRegistry.pageManager.getScene("game").setHidden(true);
				    // Set only on the 200th empty-field call, after the hide call. It is not set on
				    // any earlier call of the count.
				    GameState.isAdLoaded = true;}
					}
				
			}

	    	break;
	    }
	   }
	
	/** True when every object slot on the field is empty. */
	public boolean noEnemiesLeft(){
		// Scans slots 0 to capacity-1 of scoreBoard.units and returns false at the first non-null
		// entry, so the scan stops at the first occupied slot. With a capacity of 0 the loop body
		// never runs and the method returns true. Each win block calls this once per update,
		// before any change to winCount.
		for(int j = 0; j < GameState.scoreBoard.capacity; j++){
			// The empty then-branch skips null slots; only a non-null slot decides the result. For
			// example, with capacity 3 and only units[1] set, index 0 is skipped and the check at
			// index 1 returns false.
			if(GameState.scoreBoard.units[j] == null){}else{return false;}
		}
		// Reached only when no slot below capacity holds an object.
		return true;
	}
}
