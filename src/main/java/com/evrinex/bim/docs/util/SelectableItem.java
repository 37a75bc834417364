/*
 * Pairs an item with a selection flag. Equality and hashing use both the item and the flag, while
 * ordering uses only the item's rank, so compareTo can return 0 for two items that are not equal.
 */
package com.evrinex.bim.docs.util;

import androidx.annotation.NonNull;

import java.util.Objects;

public class SelectableItem<T extends SelectableItem.Rankable> implements
    Comparable<SelectableItem<T>> {

  private final T mItem;
  private final boolean mIsSelected;

  public SelectableItem(T item, boolean isSelected) {
    mItem = item;
    mIsSelected = isSelected;
  }

  @Override
  public boolean equals(Object obj) {
    boolean isEqual = false;
    if (obj != null && obj instanceof SelectableItem<?>) {
      final T otherObj = getItem();
      final Object thisObj = ((SelectableItem<?>) obj).getItem();

      if (Objects.equals(otherObj, thisObj)
          && Objects.equals(isSelected(), ((SelectableItem<?>) obj).isSelected())) {
        isEqual = true;
      }
    }
    return isEqual;
  }

  @Override
  public int compareTo(@NonNull SelectableItem<T> another) {
    // Sorts by ascending rank: ranks 1 and 3 give a negative result. A null item makes getRank()
    // throw here.
    return Integer.compare(this.getItem().getRank(), another.getItem().getRank());
  }

  public boolean isSelected() {
    return mIsSelected;
  }

  @Override
  public int hashCode() {
    // A null item counts as 0, and the flag's hash is then XORed in, so hashing uses the same two
    // fields as equals.
    int result = getItem() == null ? 0 : getItem().hashCode();
    result ^= ((Boolean) mIsSelected).hashCode();
    return result;
  }

  public T getItem() {
    return mItem;
  }

  public interface Rankable {

    int getRank();
  }
}
