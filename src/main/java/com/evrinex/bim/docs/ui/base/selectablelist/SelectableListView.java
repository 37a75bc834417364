/*
 * View contract through which a presenter supplies the items of a selectable list.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface SelectableListView<S extends Identifiable> extends MvpView {
  void setItems(List<S> items);
}
