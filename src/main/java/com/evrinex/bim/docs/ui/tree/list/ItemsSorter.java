package com.evrinex.bim.docs.ui.tree.list;

import java.util.Collections;
import java.util.List;

import n.o.Func1;

/** Sorts an emitted item list in its natural order; passes null through. */
public final class ItemsSorter implements Func1 {

    public static final ItemsSorter INSTANCE = new ItemsSorter();

    private ItemsSorter() {
    }

    @Override
    public Object call(Object o) {
        List items = (List) o;
        if (items != null) {
            // Sorts in place, so the emitted list itself is reordered; elements must be mutually
            // Comparable.
            Collections.sort(items);
        }
        return items;
    }
}
