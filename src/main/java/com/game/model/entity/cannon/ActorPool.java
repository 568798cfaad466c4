/*
 * Keeps a fixed array of actor slots that the game loop advances with updateAll and renders with
 * drawAll, and builds the shared angle clips and sprites when constructed. spawn creates an actor
 * by type number in the first empty slot, and updateAll empties a slot once its actor's health is
 * zero or below after its update. The clip and sprite fields are package-private and are filled
 * once by the constructor. Cannon reads the plain angle clips from the pool stored in
 * GameState.hudSprite, so GameRegistry's clip pool, image manager and lookups must be ready before
 * the pool is built.
 */
package com.game.model.entity.cannon;

import com.t3.t3opengl.Clip;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Sprite;

/**
 * A fixed array of actor slots, plus the angle clips and cannon sprites that actors read from
 * this pool.
 */
public class ActorPool {
    /**
     * A null entry is a free slot. spawn fills the lowest free index and updateAll sets an entry
     * back to null, so live actors need not be contiguous; for example, slots [A, null, B] are
     * valid.
     */
    public Actor[] slots;
    /**
     * Equals slots.length after construction. The pool's own loops use slots.length, while Cannon
     * loops up to capacity.
     */
    public int capacity;

    /**
     * One plain clip per 10-degree step from -40 to 40, each holding four frames. On each side of
     * 0 the width grows with the size of the angle, from 114.75 at 0 up to 237 at -40 and 250 at
     * 40, while the height stays 167.
     */
    Clip zeroClip, minus40Clip, minus30Clip,
            minus20Clip, minus10Clip, plus10Clip,plus20Clip, plus30Clip,plus40Clip;
    /**
     * Gold counterparts of the plain clips, built the same way from textures whose names start
     * with gold_.
     */
    Clip goldZeroClip, goldMinus40Clip, goldMinus30Clip,
            goldMinus20Clip, goldMinus10Clip, goldPlus10Clip,goldPlus20Clip, goldPlus30Clip,goldPlus40Clip;
    /**
     * Filled by name lookups at the end of the constructor, nine per group. The numbered names
     * follow the field numbers, as in cannon1Part4 from "pao1_4".
     */
    Sprite cannonSprite1,cannonSprite2,cannonSprite3,cannonSprite4,cannonSprite5,cannonSprite6,cannonSprite7,cannonSprite8,cannonSprite9;
    Sprite cannon1Part1,cannon1Part2,cannon1Part3,cannon1Part4,cannon1Part5,cannon1Part6,cannon1Part7,cannon1Part8,cannon1Part9;
    Sprite cannon3Part1,cannon3Part2,cannon3Part3,cannon3Part4,cannon3Part5,cannon3Part6,cannon3Part7,cannon3Part8,cannon3Part9;


    /**
     * cap sets both capacity and the array length. With a cap of 0, spawn never places anything. A
     * negative cap makes the array allocation throw NegativeArraySizeException before any clip is
     * built.
     */
    public ActorPool(int cap) {
        capacity = cap;
        this.slots = new Actor[capacity];
        // Each clip has its own width and a fixed height of 167. It then gets four entries
        // looked up with the suffixes "0" to "3".
        zeroClip = GameRegistry.clipPool.createClip("", 114.75f, 167.0f);
        // Frames are added in index order 0 to 3, so they sit in the clip in that order; every
        // frame uses offset 0, 0 and a last argument of 150.
        for (int i = 0; i < 4; i++) {
            zeroClip.addFrame(GameRegistry.imageManager
                            .getTexture("00").getFrame("" + i), 0, 0,
                    150);
        }
        minus40Clip = GameRegistry.clipPool.createClip("", 237.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            minus40Clip.addFrame(GameRegistry.imageManager
                            .getTexture("-40").getFrame("" + i), 0, 0,
                    150);
        }
        minus30Clip = GameRegistry.clipPool.createClip("", 200.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            minus30Clip.addFrame(GameRegistry.imageManager
                            .getTexture("-30").getFrame("" + i), 0, 0,
                    150);
        }
        minus20Clip = GameRegistry.clipPool.createClip("", 164.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            minus20Clip.addFrame(GameRegistry.imageManager
                            .getTexture("-20").getFrame("" + i), 0, 0,
                    150);
        }
        minus10Clip = GameRegistry.clipPool.createClip("", 126.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            minus10Clip.addFrame(GameRegistry.imageManager
                            .getTexture("-10").getFrame("" + i), 0, 0,
                    150);
        }
        plus10Clip = GameRegistry.clipPool.createClip("", 116.5f, 167.0f);
        for (int i = 0; i < 4; i++) {
            plus10Clip.addFrame(GameRegistry.imageManager
                            .getTexture("10").getFrame("" + i), 0, 0,
                    150);
        }
        plus20Clip = GameRegistry.clipPool.createClip("", 156.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            plus20Clip.addFrame(GameRegistry.imageManager
                            .getTexture("20").getFrame("" + i), 0, 0,
                    150);
        }
        plus30Clip = GameRegistry.clipPool.createClip("", 205.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            // Both 30-degree clips, plain and gold, pass 100 here where every other clip passes
            // 150.
            plus30Clip.addFrame(GameRegistry.imageManager
                            .getTexture("30").getFrame("" + i), 0, 0,
                    100);
        }
        plus40Clip = GameRegistry.clipPool.createClip("", 250.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            plus40Clip.addFrame(GameRegistry.imageManager
                            .getTexture("40").getFrame("" + i), 0, 0,
                    150);
        }
        
        
        // Each gold clip reuses the size of the plain clip with the same angle. For example,
        // both -40 clips are 237 wide.
        goldZeroClip = GameRegistry.clipPool.createClip("", 114.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldZeroClip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_0").getFrame("" + i), 0, 0,
                    150);
        }
        goldMinus40Clip = GameRegistry.clipPool.createClip("", 237.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldMinus40Clip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_-40").getFrame("" + i), 0, 0,
                    150);
        }
        goldMinus30Clip = GameRegistry.clipPool.createClip("", 200.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldMinus30Clip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_-30").getFrame("" + i), 0, 0,
                    150);
        }
        goldMinus20Clip = GameRegistry.clipPool.createClip("", 164.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldMinus20Clip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_-20").getFrame("" + i), 0, 0,
                    150);
        }
        goldMinus10Clip = GameRegistry.clipPool.createClip("", 126.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldMinus10Clip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_-10").getFrame("" + i), 0, 0,
                    150);
        }
        goldPlus10Clip = GameRegistry.clipPool.createClip("", 116.5f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldPlus10Clip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_10").getFrame("" + i), 0, 0,
                    150);
        }
        goldPlus20Clip = GameRegistry.clipPool.createClip("", 156.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldPlus20Clip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_20").getFrame("" + i), 0, 0,
                    150);
        }
        goldPlus30Clip = GameRegistry.clipPool.createClip("", 205.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldPlus30Clip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_30").getFrame("" + i), 0, 0,
                    100);
        }
        goldPlus40Clip = GameRegistry.clipPool.createClip("", 250.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldPlus40Clip.addFrame(GameRegistry.imageManager
                            .getTexture("gold_40").getFrame("" + i), 0, 0,
                    150);
        }
        
        cannonSprite1 = GameRegistry.lookup("pao1");
        cannonSprite2 = GameRegistry.lookup("pao2");
        cannonSprite3 = GameRegistry.lookup("pao3");
        cannonSprite4 = GameRegistry.lookup("pao4");
        cannonSprite5 = GameRegistry.lookup("pao5");
        cannonSprite6 = GameRegistry.lookup("pao6");
        cannonSprite7 = GameRegistry.lookup("pao7");
        cannonSprite8 = GameRegistry.lookup("pao8");
        cannonSprite9 = GameRegistry.lookup("pao9");
        
        cannon1Part1 = GameRegistry.lookup("pao1_1");
        cannon1Part2 = GameRegistry.lookup("pao1_2");
        cannon1Part3 = GameRegistry.lookup("pao1_3");
        cannon1Part4 = GameRegistry.lookup("pao1_4");
        cannon1Part5 = GameRegistry.lookup("pao1_5");
        cannon1Part6 = GameRegistry.lookup("pao1_6");
        cannon1Part7 = GameRegistry.lookup("pao1_7");
        cannon1Part8 = GameRegistry.lookup("pao1_8");
        cannon1Part9 = GameRegistry.lookup("pao1_9");
        
        cannon3Part1 = GameRegistry.lookup("pao3_1");
        cannon3Part2 = GameRegistry.lookup("pao3_2");
        cannon3Part3 = GameRegistry.lookup("pao3_3");
        cannon3Part4 = GameRegistry.lookup("pao3_4");
        cannon3Part5 = GameRegistry.lookup("pao3_5");
        cannon3Part6 = GameRegistry.lookup("pao3_6");
        cannon3Part7 = GameRegistry.lookup("pao3_7");
        cannon3Part8 = GameRegistry.lookup("pao3_8");
        cannon3Part9 = GameRegistry.lookup("pao3_9");
    }

    /**
     * Advances every live actor once, in slot order, so an actor can remove itself by lowering its
     * health during update. An actor spawned during this loop into a slot after the current index
     * is updated in the same pass; one placed in an earlier free slot waits for the next call.
     */
    public void updateAll() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                slots[i].update();
                // The check reads slots[i] again after update, so the actor removed is the one
                // that just ran, and a later drawAll no longer sees it.
                if (slots[i].health <= 0) {
                    slots[i] = null;
                }
            }
        }
    }

    // Places a new actor of the given type into the first free slot, if any.
    public void spawn(int type) {
        // Scans from slot 0 and stops at the first null. For example, with slots [A, null, B] a
        // new actor goes into slot 1; with every slot filled the loop runs to the end and nothing
        // is created.
        int slot = 0;
        while (slot != slots.length) {
            if (slots[slot] == null) {
                // Types 1 to 6 each map to one actor class. Any other number matches no case,
                // leaves the free slot null and still breaks out, so nothing is spawned.
                switch (type) {
                    case 1:
                        slots[slot] = new Cannon();
                        break;

                    case 2:
                        slots[slot] = new Debris();
                        break;

                    case 3:
                        slots[slot] = new Cannon2();
                        break;
                    case 4:
                        slots[slot] = new RocketLauncher();
                        break;
                    case 5:
                        slots[slot] = new RocketWeapon();
                        break;
                    case 6:
                        slots[slot] = new FlameWeapon();
                        break;

                }
                // Breaking here fills only one slot per call, even when several are free.
                break;
            } else {
                slot++;
            }
        }
    }

    /**
     * Draws live actors in ascending slot order, so an actor in a later slot is drawn after one in
     * an earlier slot; empty slots are skipped.
     */
    public void drawAll(com.t3.ui.Painter screen) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                slots[i].draw(screen);
            }

        }

    }

}
