/*
 * View contract for single-select lists that adds a callback naming the chosen item.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.single;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListView;

public interface SingleSelectableListView<S extends Identifiable>
    extends SelectableListView<S> {
  void onItemClicked(S item);
}
