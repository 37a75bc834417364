/*
 * Relays data-migration progress from DataMigrationManager to the attached view. bindView attaches
 * the view and then subscribes. Values are deduplicated, delivered through the shared IO/main
 * transformer and registered with the base presenter's subscriptions.
 */
package com.evrinex.bim.docs.ui.migration;

import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import timber.log.Timber;

public class MigrationPendingPresenter extends BasePresenter<MigrationPendingView> {

  private final DataMigrationManager repository;

  MigrationPendingPresenter(DataMigrationManager repository) {
    this.repository = repository;
  }

  private void updateProgress(Integer progress) {
    // The null check prevents an unboxing NullPointerException in showProgress, and the attach
    // check drops values that arrive after detachView.
    if (progress != null && isViewAttached()) {
      getView().showProgress(progress);
    }
  }

  private void subscribeToProgress() {
    rx.Observable<Integer> migrationObservable =
        repository
            .observeProgress()
            .distinctUntilChanged()
            .compose(AppUtils.getIoMainTransformer());
    addSubscription(migrationObservable
        .subscribe(this::updateProgress,
            error -> Timber.e(error, "Failed to observe migration progress")));
  }

  public void bindView(MigrationPendingView view) {
    // The view is attached before subscribing, so updateProgress's isViewAttached check passes for
    // the earliest emissions.
    super.attachView(view);
    subscribeToProgress();
  }
}
