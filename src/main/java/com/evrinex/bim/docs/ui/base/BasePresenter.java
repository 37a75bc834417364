/*
 * Holds the view a presenter drives and the Rx subscriptions it starts. attachView stores the view
 * and addSubscription collects subscriptions. detachView passes them all to
 * AppUtils.unsubscribeAll, empties the list and drops the view, so getView returns null until the
 * next attachView.
 */
package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class BasePresenter<T> {

    private T mMvpView;

    private List<Subscription> mSubscriptions = new ArrayList<>();

    public void addSubscription(Subscription subscription) {
        AppUtils.incrementSubscriptions();
        mSubscriptions.add(subscription);
    }

    public void attachView(T mvpView) {
        // Attaching over an existing view only logs an error, and the new view still replaces the
        // old one.
        if (isViewAttached()) {
            Timber.e("Trying to attach view to presenter, when view already attached. Did you forget to detach?");
        }
        mMvpView = mvpView;
    }

    public void detachView() {
        AppUtils.unsubscribeAll(mSubscriptions);
        mSubscriptions.clear();
        mMvpView = null;
    }

    public T getView() {
        return mMvpView;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

}
