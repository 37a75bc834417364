/*
 * Pairs a list with one int position, both fixed at construction; the index is not checked against
 * the list size.
 */
package com.evrinex.bim.docs.ui.filters;

import java.util.List;

public class IndexedList<T> {

    private final List<T> items;
    private final int index;

    public IndexedList(List<T> items, int index) {
        this.items = items;
        this.index = index;
    }

    public List<T> getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }
}
