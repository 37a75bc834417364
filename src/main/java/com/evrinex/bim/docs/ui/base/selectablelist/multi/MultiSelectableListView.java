/*
 * View contract for multi-select lists that adds a callback receiving the currently selected ids.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.multi;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListView;

import java.util.List;

public interface MultiSelectableListView<S extends Identifiable>
    extends SelectableListView<S> {
  void updateSelectedIds(List<String> selectedIds);
}
