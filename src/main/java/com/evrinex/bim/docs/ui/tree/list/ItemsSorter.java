package com.evrinex.bim.docs.ui.tree.list;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/** Sorts an emitted item list in its natural order; passes null through. */
public final class ItemsSorter implements Func1<List, List> {

    public static final ItemsSorter INSTANCE = new ItemsSorter();

    private ItemsSorter() {
    }

    @Override
    public List call(List o) {
        List items = o;
        if (items != null) {
            // Sorts in place, so the emitted list itself is reordered; elements must be mutually
            // Comparable.
            Collections.sort(items);
        }
        return items;
    }
}
