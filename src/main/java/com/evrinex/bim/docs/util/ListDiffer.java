package com.evrinex.bim.docs.util;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ListDiffer {
  public interface DiffCallback<T> {
    void onInserted(T item, int position);

    void onChanged(T item, int position);

    void onRemoved(T item, int position);
  }

  /**
   * The lists must be sorted in the same compareTo order, or the merge below makes wrong removals
   * and inserts. The source list is changed in place to match the update.
   */
  public static <T extends Comparable> void applyDiffToAdapter(
      List<T> source, List<T> update, RecyclerView.Adapter adapter) {
    computeDiff(source, update, new DiffCallback<T>() {
      @Override
      public void onInserted(T item, int position) {
        source.add(position, item);
        adapter.notifyItemInserted(position);
      }

      @Override
      public void onChanged(T item, int position) {
        // Remove and then add replaces the element; set would do the same.
        source.remove(position);
        source.add(position, item);
        adapter.notifyItemChanged(position);
      }

      @Override
      public void onRemoved(T item, int position) {
        source.remove(position);
        adapter.notifyItemRemoved(position);
      }
    });
  }

  /**
   * Merges two sorted lists. The position given to each callback is its index in the list as it
   * stands after the callbacks already made, so the callbacks can be applied in order.
   */
  public static <T extends Comparable> void computeDiff(
      List<T> source, List<T> update, DiffCallback<T> diffCallback) {
    // Work on copies because the callback may modify the given source list
    source = new ArrayList<>(source);
    update = new ArrayList<>(update);

    T sourceItem, updateItem;
    int sourceIndex = 0, updateIndex = 0, currentIndex = 0;

    while (true) {
      // Get current items
      sourceItem = sourceIndex < source.size() ? source.get(sourceIndex) : null;
      updateItem = updateIndex < update.size() ? update.get(updateIndex) : null;

      // Break if both are done
      if (sourceItem == null && updateItem == null) {
        return;
      }

      // If the source item sorts before the update item or update is done, remove
      if (updateItem == null || (sourceItem != null && sourceItem.compareTo(updateItem) < 0)) {
        // currentIndex does not advance, because the next item moves into this position.
        diffCallback.onRemoved(sourceItem, currentIndex);
        sourceIndex++;

        // If the update item sorts before the source item or source is done, insert
      } else if (sourceItem == null || sourceItem.compareTo(updateItem) > 0) {
        diffCallback.onInserted(updateItem, currentIndex++);
        updateIndex++;

        // If the items are the same but different values, mark as changed (not just added/removed)
      } else {
        // Items that compare as 0 but are not equal count as changed; items that are equal make no
        // callback.
        if (!sourceItem.equals(updateItem)) {
          diffCallback.onChanged(updateItem, currentIndex);
        }
        currentIndex++;
        updateIndex++;
        sourceIndex++;
      }
    }
  }
}
