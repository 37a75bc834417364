package com.evrinex.bim.docs.appstate;

import android.util.SparseArray;

import com.evrinex.bim.docs.data.model.NamedLeveledItem;

/**
 * Caches one selected item holder per view mode, created on first access.
 */
public abstract class ModeCache<N extends NamedLeveledItem, M extends SelectedItemHolder<N>> {

  /**
   * View modes that each get their own holder.
   */
  public enum ViewMode {MODAL, REGULAR}

  /**
   * Keyed by enum ordinal; reordering ViewMode changes which slot a mode uses.
   */
  private SparseArray<M> modes = new SparseArray<>();

  /**
   * Lazily creates one holder per mode; later calls for the same mode return that instance. Not
   * synchronized.
   */
  public M getOrCreate(final ViewMode viewMode) {
    M mode = modes.get(viewMode.ordinal());
    if (mode == null) {
      mode = create();
      modes.put(viewMode.ordinal(), mode);
    }
    return mode;
  }

  protected abstract M create();
}
