/*
 * Keeps the fill-opacity palette in step with the shared markup state. On attach it builds one row
 * per FillOpacity, marks the one equal to the state's current opacity, and pushes the list to the
 * view. It then rebuilds whenever the markup color or the fill opacity changes. Selecting an
 * opacity only writes it to the state, and the rebuild follows from that change.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;

import rx.Observable;

public class FillOpacityPresenter extends BasePresenter<FillOpacityView> {

  private final MarkupState mViewerMarkupState;

  public FillOpacityPresenter(MarkupState viewerMarkupState) {
    mViewerMarkupState = viewerMarkupState;
  }

  private void buildItems() {
    // With no view attached nothing is built, so state changes after detach push nothing.
    if (!isViewAttached()) return;

    final MarkupColor mMarkupColor = mViewerMarkupState.getMarkupColor();
    ArrayList<FillOpacityItem> items = new ArrayList<>();
    for (FillOpacity item : FillOpacity.values()) {
      items.add(new FillOpacityItem(item, mMarkupColor, item.equals(mViewerMarkupState.getFillOpacity())));
    }
    getView().showItems(items);
  }

  @Override public void attachView(FillOpacityView view) {
    super.attachView(view);

    buildItems();

    subscribeToState();
  }


  private void subscribeToState() {
    // skip(1) drops the first combined color and opacity pair, since attachView has just built the
    // list from the current state.
    addSubscription(Observable.combineLatest(
        mViewerMarkupState.observeMarkupColor(),
        mViewerMarkupState.observeFillOpacity(),
        Pair::new)
        .skip(1)
        .compose(AppUtils.applySchedulers())
        .subscribe(this::onStateChanged));
  }

  private void onStateChanged(Pair pair) {
    buildItems();
  }


  public void selectFillOpacity(FillOpacity fillOpacity) {
    mViewerMarkupState.setFillOpacity(fillOpacity);
  }
}
