package com.evrinex.bim.docs.ui.common.pointrole;

import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import rx.Observable;

/**
 * Loads the point's current role request and passes the chosen role back through the source.
 */
public class RolePresenter extends BasePresenter<RoleView> {

  /**
   * Source for changing role of a point.
   */
  private final RoleSource source;

  /**
   * Current role of the point.
   */
  private RequestResult<String> roleValue;

  /**
   * Constructor.
   *
   * @param source - source which provides role of the point.
   */
  public RolePresenter(RoleSource source) {
    this.source = source;
  }

  /**
   * Helper method to highlight role in the view
   *
   * @param value value to highlight
   */
  private void pushRoleToView(final String value) {
    // If our view is attached, send the value to it.
    if (isViewAttached()) {
      getView().highlightRole(value);
    }
  }

  /**
   * Emit current role type or init a request for a new one if {@link #roleValue} is null.
   *
   * @param current - current role type representation
   * @return - {@link e_2} with current role type
   */
  private Observable<RequestResult<String>> toRoleObservable(final RequestResult<String> current) {
    // A cached result is replayed, so reattaching does not open a new request.
    return current != null ? Observable.just(current) : source.requestObservable();
  }

  /**
   * Handle loaded role type.
   *
   * @param result - loaded role type
   */
  private void onRoleLoaded(final RequestResult<String> result) {
    roleValue = result;
    // A null value is still pushed, and the fragment ignores it.
    if (result.getValue() != null) {
      pushRoleToView(result.getValue());
    } else {
      pushRoleToView(null);
    }
  }

  public void attachAndLoad(final RoleView view) {
    super.attachView(view);

    // Starts from the cached value, which may be null before the first load; the work runs off the
    // main thread and results arrive on it.
    addSubscription(Observable.just(roleValue)
        .switchMap(result -> toRoleObservable(result))
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(result -> onRoleLoaded(result)));
  }

  /**
   * Save specified role and send it to the source. It will be received by subscriber of the source.
   *
   * @param newRole saved role
   */
  void saveRole(final String newRole) {
    // If our view is attached, highlight role to it.
    if (isViewAttached() && roleValue != null) {
      getView().highlightRole(newRole);
      source.sendResult(roleValue.getRequestCode(), newRole);
    }
  }
}
