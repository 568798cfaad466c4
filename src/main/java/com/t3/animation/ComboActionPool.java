/*
 * Creates ComboActions with integer ids. A pooled action gets an index reused from freeIndices or
 * the next fresh number, is stored in the list at that index, and is read back through get. An
 * unpooled action gets id -1 and is not stored.
 */
package com.t3.animation;

import com.t3.t3opengl.DebugLog;

import java.util.ArrayList;
import java.util.LinkedList;

public class ComboActionPool {
    ArrayList<ComboAction> actions = new ArrayList(2000);
    LinkedList<Integer> freeIndices = new LinkedList();
    int nextIndex;

    public int allocateIndex() {
        int freeIndex = 0;
        if (!this.freeIndices.isEmpty()) {
            // A released index is reused before nextIndex grows.
            freeIndex = this.freeIndices.getFirst().intValue();
            this.freeIndices.removeFirst();
        } else {
            int index = this.nextIndex;
            this.nextIndex = index + 1;
            freeIndex = index;
        }
        return freeIndex;
    }

    public ComboAction createAction(boolean pooled) {
        if (!pooled) {
            return ComboAction.create().setId(-1);
        }
        int poolId = allocateIndex();
        put(poolId, ComboAction.create().setId(poolId));
        return get(poolId);
    }

    public void put(int index, ComboAction a) {
        // Inserts at the position: it appends when index equals the current size and shifts later
        // entries up otherwise.
        this.actions.add(index, a);
    }

    public boolean hasComboAction(int index) {
        // Compares identity with the shared EMPTY placeholder.
        return ComboAction.EMPTY != get(index);
    }

    /**
     * A null slot yields EMPTY, which hasComboAction reports as false.
     */
    public ComboAction get(int index) {
        ComboAction a = this.actions.get(index);
        if (a == null) {
            DebugLog.verbose("ComoActionMgr [index: " + index + "] = Null.");
            return ComboAction.EMPTY;
        }
        return a;
    }
}
