package com.evrinex.bim.docs.ui.common.pointtype;

import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import rx.Observable;

/**
 * Loads the point's current type request and passes the chosen type back through the source.
 */
public class TypePresenter extends BasePresenter<TypeView> {
  /**
   * Source for changing type of the point.
   */
  private final TypeSource source;

  /**
   * Current type of the point.
   */
  private RequestResult<String> typeValue;

  /**
   * Constructor.
   *
   * @param source - source which provides type of the point.
   */
  public TypePresenter(TypeSource source) {
    this.source = source;
  }

  /**
   * Emit current type type or init a request for a new one if {@link #typeValue} is null.
   *
   * @param current - current type type representation
   * @return - {@link e_2} with current type type
   */
  private Observable<RequestResult<String>> toTypeObservable(final RequestResult<String> current) {
    // A cached result is replayed, so reattaching does not open a new request.
    return current != null ? Observable.just(current) : source.requestObservable();
  }

  /**
   * Handle loaded type type.
   *
   * @param result - loaded type type
   */
  private void onTypeLoaded(final RequestResult<String> result) {
    typeValue = result;
    // A null value is still pushed, and the fragment ignores it.
    if (result.getValue() != null) {
      pushTypeToView(result.getValue());
    } else {
      pushTypeToView(null);
    }
  }

  public void attachAndLoad(final TypeView view) {
    super.attachView(view);

    // Starts from the cached value, which may be null before the first load; the work runs off the
    // main thread and results arrive on it.
    addSubscription(Observable.just(typeValue)
        .switchMap(result -> toTypeObservable(result))
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(result -> onTypeLoaded(result)));
  }

  /**
   * Send type to view
   *
   * @param type type to push to view
   */
  void pushTypeToView(String type) {
    // If our view is attached, send the value to it.
    if (isViewAttached()) {
      getView().highlightType(type);
    }
  }

  /**
   * Save specified type and send it to the source. It will be received by subscriber of the source.
   *
   * @param newType saved type type
   */
  void saveType(final String newType) {
    // If our view is attached, update point type to the view.
    if (isViewAttached() && typeValue != null) {
      getView().highlightType(newType);
      source.sendResult(typeValue.getRequestCode(), newType);
    }
  }
}
