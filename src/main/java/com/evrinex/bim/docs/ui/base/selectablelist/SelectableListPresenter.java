/*
 * Base presenter that loads the list each time a view attaches: the subclass's observable runs
 * through the IO-to-main transformer, and a failed load is only logged.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public abstract class SelectableListPresenter<S extends Identifiable, V extends SelectableListView<S>>
    extends BasePresenter<V> {
  public abstract void onItemSelected(S item, Boolean checked);

  protected abstract Observable<List<S>> getItemsObservable();

  @SuppressWarnings("WeakerAccess")
  public abstract void onSelectionChanged();

  /**
   * Selection state is refreshed before the items reach the view, so rows built from the new list
   * already see the current selection.
   */
  private void onListLoaded(List<S> list) {
    onSelectionChanged();
    if (isViewAttached()) {
      getView().setItems(list);
    }
  }

  private void subscribeItems() {
    addSubscription(getItemsObservable()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onListLoaded, throwable -> Timber.e(throwable, "Loading the list failed")));
  }

  @Override
  public void attachView(V view) {
    super.attachView(view);
    subscribeItems();
  }
}
