/*
 * Immutable value describing what the two-panel UI has selected: a SelectionMode, an id, a list
 * flag and the ItemType the selection came from. The chained constructors fill missing arguments
 * with defaults: a sentinel id meaning no item, isList true and origin ItemType.NONE. The shared
 * constants are built from a mode alone with those defaults. Equality and hashing use all four
 * fields, so a constant equals any selection built from the same mode with the same defaults.
 */
package com.evrinex.bim.docs.appstate;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.twopanel.SelectionState;

import java.util.Objects;

/**
 * Two-panel selection state which describes
 * - selection mode
 * - currently selected id
 * - whether it is a list selection
 * - selection origin
 */
public class TwoPanelSelection implements SelectionState {

  /**
   * Possible selection modes
   */
  public enum SelectionMode {
    NONE, ISSUE_UNSELECT,
    ISSUES, RFIS, POINTS, FIELD_ISSUES,
    MARKUPS_LIST, SHEETS_LIST, MODEL_BROWSER,
    CREATE_MARKUP, EDIT_MARKUP, SELECT_PUSHPIN_LOCATION,
    PICK_POINT, CREATE_ISSUE, MEASUREMENT, LEVELS
  }

  /**
   * Sentinel id meaning no item. hasItem compares against it, so any other string counts as a
   * selected id.
   */
  private static final String NOTHING_SELECTED = "$$$_NO_SELECTION";
  
  /**
   * Each constant has no item, isList true and origin NONE, so every one of them reports isPinned
   * true.
   */
  public final static TwoPanelSelection NONE = new TwoPanelSelection(SelectionMode.NONE);
  public final static TwoPanelSelection ISSUE_UNSELECT = new TwoPanelSelection(SelectionMode.ISSUE_UNSELECT);
  public final static TwoPanelSelection SHEETS_LIST = new TwoPanelSelection(SelectionMode.SHEETS_LIST);
  public final static TwoPanelSelection MODEL_BROWSER = new TwoPanelSelection(SelectionMode.MODEL_BROWSER);
  public final static TwoPanelSelection MARKUPS_LIST = new TwoPanelSelection(SelectionMode.MARKUPS_LIST);
  public final static TwoPanelSelection CREATE_MARKUP = new TwoPanelSelection(SelectionMode.CREATE_MARKUP);
  public final static TwoPanelSelection EDIT_MARKUP = new TwoPanelSelection(SelectionMode.EDIT_MARKUP);
  public final static TwoPanelSelection SELECT_PUSHPIN_LOCATION = new TwoPanelSelection(SelectionMode.SELECT_PUSHPIN_LOCATION);
  public final static TwoPanelSelection PICK_POINT = new TwoPanelSelection(SelectionMode.PICK_POINT);
  public final static TwoPanelSelection ISSUES = new TwoPanelSelection(SelectionMode.ISSUES);
  public final static TwoPanelSelection RFIS = new TwoPanelSelection(SelectionMode.RFIS);
  public final static TwoPanelSelection POINTS = new TwoPanelSelection(SelectionMode.POINTS);
  public final static TwoPanelSelection FIELD_ISSUES = new TwoPanelSelection(SelectionMode.FIELD_ISSUES);
  public final static TwoPanelSelection MEASUREMENT = new TwoPanelSelection(SelectionMode.MEASUREMENT);
  public final static TwoPanelSelection LEVELS = new TwoPanelSelection(SelectionMode.LEVELS);

  private final SelectionMode mode;
  private final String selectedId;
  private final boolean isList;
  private final ItemType selectionOrigin;

  public TwoPanelSelection(@NonNull final SelectionMode mode) {
    this(mode, NOTHING_SELECTED);
  }
  
  public TwoPanelSelection(@NonNull final SelectionMode mode, @NonNull final String selectedId) {
    this(mode, selectedId, true);
  }

  /**
   * Keeps the sentinel id but records an origin. For example, new TwoPanelSelection(POINTS,
   * ItemType.MARKER) has no item, is a list and is pinned.
   */
  public TwoPanelSelection(@NonNull final SelectionMode mode, @NonNull final ItemType selectionOrigin) {
    this(mode, NOTHING_SELECTED, true, selectionOrigin);
  }

  public TwoPanelSelection(@NonNull final SelectionMode mode, @NonNull final String selectedId,
                           final boolean isList) {
    this(mode, selectedId, isList, ItemType.NONE);
  }

  public TwoPanelSelection(@NonNull final SelectionMode mode,
                           @NonNull final String selectedId,
                           final boolean isList,
                           @NonNull final ItemType selectionOrigin) {
    this.mode = mode;
    this.selectedId = selectedId;
    this.isList = isList;
    this.selectionOrigin = selectionOrigin;
  }

  @Override
  public String getSelectedId() {
    return selectedId;
  }

  @Override
  public boolean hasItem() {
    return !NOTHING_SELECTED.equals(selectedId);
  }

  @NonNull
  @Override
  public ItemType getMode() {
    // Returns the origin ItemType, not the SelectionMode; getSelectionMode gives the latter.
    return selectionOrigin;
  }

  @Override
  public boolean isPinned() {
    // Pinned for MARKER, NONE and CHECKLIST_ITEM origins. A selection built without an origin
    // defaults to NONE and is therefore pinned.
    return getMode() == ItemType.MARKER || getMode() == ItemType.NONE
        || getMode() == ItemType.CHECKLIST_ITEM;
  }

  public SelectionMode getSelectionMode() {
    return mode;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TwoPanelSelection)) return false;
    TwoPanelSelection that = (TwoPanelSelection) o;
    // Objects.equals boxes isList here. Comparing the same four fields that hashCode mixes keeps
    // the two consistent.
    return Objects.equals(that.mode, this.mode)
        && Objects.equals(that.selectedId, this.selectedId)
        && Objects.equals(that.isList, this.isList)
        && Objects.equals(that.selectionOrigin, this.selectionOrigin);
  }

  @Override
  public int hashCode() {
    // Mixes the four field hashes by XOR, then multiplies by 1000003. Every field must be non-null
    // here, as the @NonNull constructor parameters require, since each is dereferenced.
    int h = 1000003;
    h ^= this.mode.hashCode();
    h *= 1000003;
    h ^= selectedId.hashCode();
    h *= 1000003;
    h ^= Boolean.valueOf(isList).hashCode();
    h *= 1000003;
    h ^= selectionOrigin.hashCode();
    return h;
  }
  
  @Override
  public String toString() {
    return String.format("Mode: %s Selected ID: %s Is list: %s Selection origin: %s", mode, selectedId, isList, selectionOrigin);
  }
}
