/*
 * Groups tweens into one timeline. addAction extends end to the latest offset plus length and ORs
 * each tween's flag into a mask that the has* methods test. apply walks every tween, skips tweens
 * whose offset has not been reached, clamps the local time to the tween's length, and copies the
 * field chosen by the tween's flag into the target Pose. The vector and color fields are copied as
 * references to the tween's own objects, so the next evaluation changes what the Pose holds.
 */
package com.t3.animation;

import java.util.LinkedList;

public class ComboAction {
    /**
     * Shared placeholder that getters return instead of null. It holds no tweens, so applying it
     * changes nothing.
     */
    public static final ComboAction EMPTY = new ComboAction();
    LinkedList<Tween> actions = new LinkedList<>();
    int id;
    private int end;
    private int flags = 0;
    /**
     * Only read in this class; nothing here assigns it, so it stays 0.
     */
    private int start;

    private ComboAction() {
    }

    static ComboAction create() {
        return new ComboAction();
    }

    ComboAction setId(int id) {
        this.id = id;
        return this;
    }

    public ComboAction addAction(Tween action) {
        this.actions.add(action);
        this.flags |= action.flag;
        int e = action.offset + action.length;
        // For example, tweens at 0+300 and 100+400 give an end of 500.
        if (e >= this.end) {
            this.end = e;
        }
        return this;
    }

    public void apply(int time, Pose state) {
        for (Tween action : this.actions) {
            int t = time - action.offset;
            if (t >= 0) {
                // For example, with offset 100, length 200 and time 450, t is 350 and clamps to
                // 200, so the tween holds its final value.
                if (t > action.length) {
                    t = action.length;
                }
                // Flags outside these five are ignored. When two tweens share a flag and both have
                // started, the later one in the list wins.
                switch (action.flag) {
                    case 1:
                        state.position = action.evaluate(t).position;
                        break;
                    case 2:
                        state.scale = action.evaluate(t).scale;
                        break;
                    case 4:
                        state.rotation = action.evaluate(t).rotation;
                        break;
                    case 8:
                        state.color = action.evaluate(t).color;
                        break;
                    case 16:
                        state.origin = action.evaluate(t).origin;
                        break;
                }
            }
        }
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public int getId() {
        return this.id;
    }

    public boolean hasOrigin() {
        return (this.flags & 16) == 16;
    }

    public boolean hasColor() {
        return (this.flags & 8) == 8;
    }

    public boolean hasPosition() {
        return (this.flags & 1) == 1;
    }

    public boolean hasRotation() {
        return (this.flags & 4) == 4;
    }

    public boolean hasScale() {
        return (this.flags & 2) == 2;
    }
}
