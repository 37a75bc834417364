/*
 * Single-select fragment with a fixed list layout that, when told an item was chosen, has the
 * adapter mark it as the selected row.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.single;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment;
import com.evrinex.bim360.docs.layout.R;

public abstract class SingleSelectableListFragment<S extends Identifiable, V extends SingleSelectableListView<S>>
    extends AbsBaseSelectableListFragment<S, V>
    implements SingleSelectableListView<S> {
  @Override
  public void onItemClicked(S item) {
    // The presenter passes the source's current value here, which may be null.
    getAdapter().setSelectedItem(item);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.selectable_items_list_fragment;
  }
}
