/*
 * Base presenter for pull-to-refresh screens. refresh turns the indicator on and subscribes to the
 * subclass's observable through AppUtils' IO-to-main transformer. It turns the indicator off when
 * the first item arrives or on failure, and it reports failures through ErrorReporter with a
 * generic message.
 */
package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import rx.Observable;

import timber.log.Timber;

public abstract class RefreshPresenter<T extends RefreshView> extends BasePresenter<T> {

    /**
     * Supplied by subclasses, and only its first emitted item is used.
     */
    protected abstract Observable<?> getRefreshObservable();

    private void onRefreshSuccess(Object object) {
        Timber.d("Sync by pull-to-refresh completed");
        showRefreshing(false);
    }

    private void onRefreshError(Throwable throwable) {
        showRefreshing(false);
        Timber.e("Error during refresh");
        ErrorReporter.presentError(this, throwable, R.string.error_generic_message,
                ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    }

    private void showRefreshing(boolean refreshing) {
        // Indicator updates are skipped while no view is attached.
        if (isViewAttached()) {
            ((RefreshView)getView()).setRefreshing(refreshing);
        }
    }

    public void refresh() {
        showRefreshing(true);
        Observable<?> refreshObservable = getRefreshObservable();
        // In RxJava 1, first() errors with NoSuchElementException when the source completes
        // without an item, so an empty refresh also ends in onRefreshError.
        refreshObservable
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(this::onRefreshSuccess, this::onRefreshError);
    }
}
