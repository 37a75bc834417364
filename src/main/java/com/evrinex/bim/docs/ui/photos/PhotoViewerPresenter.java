package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import rx.subjects.PublishSubject;

/**
 * Relays visibility values to the view and toolbar requests to the shared ToggleSubject.
 */
public class PhotoViewerPresenter extends BasePresenter<PhotoViewerView> {

  private final ToggleSubject toggleSubject;
  /**
   * Created once per presenter and reused across attaches, so values pushed by the view survive
   * reattaching.
   */
  private PublishSubject<Boolean> visibilitySubject = PublishSubject.create();

  public PhotoViewerPresenter(ToggleSubject toggleSubject) {
    this.toggleSubject = toggleSubject;
  }

  public void showToolbar() {
    toggleSubject.emit(true);
  }

  private void onVisibilityChanged(Boolean visible) {
    if (isViewAttached()) {
      getView().setHidden(!visible);
    }
  }

  private void subscribeVisibility() {
    addSubscription(visibilitySubject.compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onVisibilityChanged));
  }

  /**
   * The subscription starts before the view binds, so a status the loader sends at once is not
   * lost; the view must not be null here, since getView() is called without a check.
   */
  public void onViewAttached(PhotoViewerView view) {
    super.attachView(view);
    subscribeVisibility();
    getView().bindVisibility(visibilitySubject);
  }
}
