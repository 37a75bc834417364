package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import n.l_2;

import o.a.a;

/**
 * Holds one attached view and the subscriptions to cancel when it detaches.
 */
public class BasePresenter {

    private MvpView mMvpView;

    private List<l_2> mSubscriptions = new ArrayList<>();

    public void addSubscription(l_2 subscription) {
        AppUtils.incrementSubscriptions();
        mSubscriptions.add(subscription);
    }

    public void attachView(MvpView mvpView) {
        // Only logs; the new view still replaces the old one.
        if (isViewAttached()) {
            a.c("Trying to attach view to presenter, when view already attached. Did you forget to detach?");
        }
        mMvpView = mvpView;
    }

    public void detachView() {
        // Unsubscribes before clearing so no callback reaches a view that is gone.
        AppUtils.unsubscribeAll(mSubscriptions);
        mSubscriptions.clear();
        mMvpView = null;
    }

    public MvpView getView() {
        return mMvpView;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

}
