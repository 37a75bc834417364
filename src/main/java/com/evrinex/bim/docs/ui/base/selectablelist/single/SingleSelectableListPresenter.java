/*
 * Presenter for single selection whose current choice is whatever the value source holds; on
 * selection change it tells the view which item that is.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.single;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.data.model.base.subject.ValueSource;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListPresenter;

public abstract class SingleSelectableListPresenter<S extends Identifiable, T extends ValueSource<S>, V extends SingleSelectableListView<S>>
    extends SelectableListPresenter<S, V> {
  /**
   * Set only by the one-argument constructor; the no-argument constructor leaves it null until a
   * subclass assigns it.
   */
  protected T subject;

  public SingleSelectableListPresenter() {
  }

  @SuppressWarnings("NullableProblems")
  @Nullable
  private String getSelectedId() {
    S selectedItem = getSelectedItem();
    return selectedItem != null ? selectedItem.getId() : null;
  }

  @Override
  public void onSelectionChanged() {
    S selectedItem = getSelectedItem();
    if (isViewAttached()) {
      getView().onItemClicked(selectedItem);
    }
  }

  protected final S getSelectedItem() {
    return subject.getValue();
  }

  /**
   * Compares by id with null as a value: with nothing selected, isDifferentFrom(null) is false,
   * while a selection with id "a" against null or id "b" is true.
   */
  protected boolean isDifferentFrom(S newValue) {
    String affectedSelection = newValue != null ? newValue.getId() : null;
    String initialSelection = getSelectedId();

    boolean nullSafeEquals = (initialSelection == null && affectedSelection == null) || (initialSelection != null && initialSelection.equals(affectedSelection));

    return !nullSafeEquals;
  }

  public SingleSelectableListPresenter(T subject) {
    this.subject = subject;
  }
}
