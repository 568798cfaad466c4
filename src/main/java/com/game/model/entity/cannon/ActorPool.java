package com.game.model.entity.cannon;

import com.t3.t3opengl.i;
import com.t3.t3opengl.y;

/**
 * A fixed array of actor slots, plus the angle labels and cannon sprites that actors read from
 * this pool.
 */
public class ActorPool {
    /**
     * A null entry is a free slot. spawn fills the lowest free one and updateAll clears dead ones.
     */
    public Actor[] slots;
    /**
     * Set once from the constructor argument. Changing it later does not resize slots, and Cannon
     * loops up to this value.
     */
    public int capacity;

    com.t3.t3opengl.f zeroLabel, minus40Label, minus30Label,
            minus20Label, minus10Label, plus10Label,plus20Label, plus30Label,plus40Label;
    com.t3.t3opengl.f goldZeroLabel, goldMinus40Label, goldMinus30Label,
            goldMinus20Label, goldMinus10Label, goldPlus10Label,goldPlus20Label, goldPlus30Label,goldPlus40Label;
    i cannonSprite1,cannonSprite2,cannonSprite3,cannonSprite4,cannonSprite5,cannonSprite6,cannonSprite7,cannonSprite8,cannonSprite9;
    i cannon1Part1,cannon1Part2,cannon1Part3,cannon1Part4,cannon1Part5,cannon1Part6,cannon1Part7,cannon1Part8,cannon1Part9;
    i cannon3Part1,cannon3Part2,cannon3Part3,cannon3Part4,cannon3Part5,cannon3Part6,cannon3Part7,cannon3Part8,cannon3Part9;


    public ActorPool(int cap) {
        capacity = cap;
        this.slots = new Actor[capacity];
        // Each label is created at its own x and a fixed y of 167. It then gets four entries
        // looked up with the suffixes "0" to "3".
        zeroLabel = y.b_3.a("", 114.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            zeroLabel.a(y.e
                            .d("00").a("" + i), 0, 0,
                    150);
        }
        minus40Label = y.b_3.a("", 237.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            minus40Label.a(y.e
                            .d("-40").a("" + i), 0, 0,
                    150);
        }
        minus30Label = y.b_3.a("", 200.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            minus30Label.a(y.e
                            .d("-30").a("" + i), 0, 0,
                    150);
        }
        minus20Label = y.b_3.a("", 164.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            minus20Label.a(y.e
                            .d("-20").a("" + i), 0, 0,
                    150);
        }
        minus10Label = y.b_3.a("", 126.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            minus10Label.a(y.e
                            .d("-10").a("" + i), 0, 0,
                    150);
        }
        plus10Label = y.b_3.a("", 116.5f, 167.0f);
        for (int i = 0; i < 4; i++) {
            plus10Label.a(y.e
                            .d("10").a("" + i), 0, 0,
                    150);
        }
        plus20Label = y.b_3.a("", 156.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            plus20Label.a(y.e
                            .d("20").a("" + i), 0, 0,
                    150);
        }
        plus30Label = y.b_3.a("", 205.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            plus30Label.a(y.e
                            .d("30").a("" + i), 0, 0,
                    100);
        }
        plus40Label = y.b_3.a("", 250.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            plus40Label.a(y.e
                            .d("40").a("" + i), 0, 0,
                    150);
        }
        
        
        // Each gold label reuses the position of the plain label with the same angle. For example,
        // both -40 labels sit at x 237.
        goldZeroLabel = y.b_3.a("", 114.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldZeroLabel.a(y.e
                            .d("gold_0").a("" + i), 0, 0,
                    150);
        }
        goldMinus40Label = y.b_3.a("", 237.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldMinus40Label.a(y.e
                            .d("gold_-40").a("" + i), 0, 0,
                    150);
        }
        goldMinus30Label = y.b_3.a("", 200.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldMinus30Label.a(y.e
                            .d("gold_-30").a("" + i), 0, 0,
                    150);
        }
        goldMinus20Label = y.b_3.a("", 164.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldMinus20Label.a(y.e
                            .d("gold_-20").a("" + i), 0, 0,
                    150);
        }
        goldMinus10Label = y.b_3.a("", 126.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldMinus10Label.a(y.e
                            .d("gold_-10").a("" + i), 0, 0,
                    150);
        }
        goldPlus10Label = y.b_3.a("", 116.5f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldPlus10Label.a(y.e
                            .d("gold_10").a("" + i), 0, 0,
                    150);
        }
        goldPlus20Label = y.b_3.a("", 156.75f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldPlus20Label.a(y.e
                            .d("gold_20").a("" + i), 0, 0,
                    150);
        }
        goldPlus30Label = y.b_3.a("", 205.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldPlus30Label.a(y.e
                            .d("gold_30").a("" + i), 0, 0,
                    100);
        }
        goldPlus40Label = y.b_3.a("", 250.0f, 167.0f);
        for (int i = 0; i < 4; i++) {
            goldPlus40Label.a(y.e
                            .d("gold_40").a("" + i), 0, 0,
                    150);
        }
        
        cannonSprite1 = y.a("pao1");
        cannonSprite2 = y.a("pao2");
        cannonSprite3 = y.a("pao3");
        cannonSprite4 = y.a("pao4");
        cannonSprite5 = y.a("pao5");
        cannonSprite6 = y.a("pao6");
        cannonSprite7 = y.a("pao7");
        cannonSprite8 = y.a("pao8");
        cannonSprite9 = y.a("pao9");
        
        cannon1Part1 = y.a("pao1_1");
        cannon1Part2 = y.a("pao1_2");
        cannon1Part3 = y.a("pao1_3");
        cannon1Part4 = y.a("pao1_4");
        cannon1Part5 = y.a("pao1_5");
        cannon1Part6 = y.a("pao1_6");
        cannon1Part7 = y.a("pao1_7");
        cannon1Part8 = y.a("pao1_8");
        cannon1Part9 = y.a("pao1_9");
        
        cannon3Part1 = y.a("pao3_1");
        cannon3Part2 = y.a("pao3_2");
        cannon3Part3 = y.a("pao3_3");
        cannon3Part4 = y.a("pao3_4");
        cannon3Part5 = y.a("pao3_5");
        cannon3Part6 = y.a("pao3_6");
        cannon3Part7 = y.a("pao3_7");
        cannon3Part8 = y.a("pao3_8");
        cannon3Part9 = y.a("pao3_9");
    }

    /**
     * update runs before the health check. An actor that dies during its own update is therefore
     * removed in the same pass and is not drawn again.
     */
    public void updateAll() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                slots[i].update();
                if (((Actor) slots[i]).health <= 0) {
                    // Clearing the reference frees the slot for the next spawn.
                    slots[i] = null;
                }
            }
        }
    }

    // Places a new actor of the given type into the first free slot, if any.
    public void spawn(int cid) {
        int slot = 0;
        // If every slot is taken, the loop ends without placing anything and without signalling
        // it.
        while (slot != slots.length) {
            if (slots[slot] == null) {
                // An id outside 1 to 6 matches no case, so the free slot stays null and nothing is
                // spawned.
                switch (cid) {
                    case 1:
                        slots[slot] = new Cannon();
                        break;

                    case 2:
                        slots[slot] = new FireActor();
                        break;

                    case 3:
                        slots[slot] = new ActorTypeThree();
                        break;
                    case 4:
                        slots[slot] = new ActorTypeFour();
                        break;
                    case 5:
                        slots[slot] = new ActorTypeFive();
                        break;
                    case 6:
                        slots[slot] = new ActorTypeSix();
                        break;

                }
                // Stops at the first free slot, so one call fills at most one slot.
                break;
            } else {
                slot++;
            }
        }
    }

    /**
     * Lower slots are drawn first and higher slots after them. Free slots are skipped.
     */
    public void drawAll(com.t3.c.f screen) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                slots[i].draw(screen);
            }

        }

    }

}
