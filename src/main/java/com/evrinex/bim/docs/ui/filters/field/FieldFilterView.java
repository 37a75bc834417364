package com.evrinex.bim.docs.ui.filters.field;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListView;

/**
 * Displays a list of Items from which the user can select one or more.
 */
public interface FieldFilterView<S extends Identifiable> extends MultiSelectableListView<S> {

  /**
   * Called by the type filter presenter to turn the Apply action on or off as the selection
   * changes.
   */
  void setApplyEnabled(boolean enabled);
}
