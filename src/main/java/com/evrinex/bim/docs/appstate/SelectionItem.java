/*
 * A list-mode selection state identified by a string id and never pinned; the no-argument
 * constructor uses a sentinel id meaning nothing is selected.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.twopanel.SelectionState;

public class SelectionItem implements SelectionState {

  private static final String NO_SELECTION_ID = "$$$_NO_SELECTION";

  private final String selectionId;

  public SelectionItem() {
    this(NO_SELECTION_ID);
  }

  public SelectionItem(String selectionId) {
    this.selectionId = selectionId;
  }

  @Override
  public boolean isPinned() {
    return false;
  }

  @Override
  public String getSelectedId() {
    return selectionId;
  }

  @Override
  public boolean hasItem() {
    return !NO_SELECTION_ID.equals(selectionId);
  }

  @Override
  public ItemType getMode() {
    return ItemType.LIST;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || SelectionItem.class != o.getClass()) return false;

    SelectionItem that = (SelectionItem) o;

    // Equality and hash depend only on selectionId, so two items with the same id are
    // interchangeable as map keys or in change checks.
    return selectionId.equals(that.selectionId);
  }

  @Override
  public int hashCode() {
    return selectionId.hashCode();
  }
}
