/*
 * Wraps a SortableItem so that bar lists can be sorted by getOrder, while equality and hashing go
 * to the wrapped item.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * ItemHolder will be used to hold T items for dynamic bars
 */
public class ItemHolder<T extends SortableItem> implements Comparable<ItemHolder> {
  private final T mItem;

  public ItemHolder(T item) {
    mItem = item;
  }

  @Override
  public int compareTo(@NonNull ItemHolder itemHolder) {
    // Compares Integer orders; equal orders give 0, so a stable sort keeps insertion order.
    final int complexPriority = getItem().getOrder().compareTo(itemHolder.getItem().getOrder());
    if (complexPriority != 0) {
      return complexPriority;
    }

    return 0;
  }

  public T getItem() {
    return mItem;
  }

  @Override
  public boolean equals(Object o) {
    // Two holders are equal when their items are equal or both are null.
    return o instanceof ItemHolder && Objects.equals(getItem(), ((ItemHolder) o).getItem());
  }

  @Override
  public int hashCode() {
    // A null item hashes to 0, which matches equals treating two null items as equal.
    return getItem() == null ? 0 : getItem().hashCode();
  }
}
