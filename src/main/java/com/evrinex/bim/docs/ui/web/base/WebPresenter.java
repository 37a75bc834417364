/*
 * Drives a web screen's loading. After attaching a view, it either loads at once or waits on a
 * connectivity stream, showing the offline panel until the network allows loading. Two flags stop
 * a second load: loadingStarted is set once a page finishes, and subclasses can set webViewReady.
 * reload clears both flags and starts over. Subclasses supply loadData and may choose direct
 * loading.
 */
package com.evrinex.bim.docs.ui.web.base;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import rx.Subscription;

import timber.log.Timber;

public abstract class WebPresenter<T extends WebFragmentContract> extends BasePresenter<T> {
    protected final AppNetworkMonitor connectivity;

    private boolean loadingStarted = false;
    private boolean webViewReady = false;
    private Subscription subscription;

    public WebPresenter( AppNetworkMonitor connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public void detachView() {
        AppUtils.unsubscribeQuietly(subscription);
        super.detachView();
    }

    public void attachViewAndLoad(T t) {
        super.attachView(t);
        loadOrSubscribe();
    }

    private void loadOrSubscribe() {
        if (shouldLoadDirectly()) loadWebView();
        else subscribeToNetwork();
    }

    protected boolean shouldLoadDirectly() {
        return false;
    }

    protected void setWebViewReady(boolean webViewReady) {
        this.webViewReady = webViewReady;
    }

    protected void startLoading() {
        setLoadingStarted(true);
        showProgress(false);
    }

    protected boolean isLoadingStarted() {
        return loadingStarted;
    }

    protected void subscribeToNetwork(){
        // The previous subscription is dropped first, so a reload never leaves two streams calling
        // onNetworkChecked.
        AppUtils.unsubscribeQuietly(subscription);
        AppUtils.incrementSubscriptions();
        // Each emission maps to true when the emitted flag or isOffline() is true.
        // distinctUntilChanged passes only changes, so repeated equal states do not trigger
        // loadWebView again.
        subscription = connectivity.observeOffline()
                .map(this::isNetworkAvailable)
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onNetworkChecked);
    }

    public void onPageLoaded(String url) {
        startLoading();
    }

    public void onRetry() {
        reload();
    }

    protected abstract void loadData();

    public void reload() {
        // Both flags are cleared so that loadWebView passes its guards again.
        setLoadingStarted(false);
        setWebViewReady(false);
        loadOrSubscribe();
    }

    protected void setLoadingStarted(boolean loadingStarted) {
        this.loadingStarted = loadingStarted;
    }

    protected void showProgress(boolean shouldShow) {
        if (isViewAttached()) {
            getView().showProgress(shouldShow);
        }
    }

    private Boolean isNetworkAvailable(Boolean connection) {
        return connection || connectivity.isOffline();
    }

    private void onNetworkChecked(Boolean needsLoadingWebView) {
        // The mapped value means loading must wait, so it is negated. For example, false from the
        // stream and false from isOffline() give hasNetwork true, which starts loading.
        handleNetworkState(!needsLoadingWebView);
    }

    private void handleNetworkState(boolean hasNetwork) {
        if (isViewAttached()) {
            if (hasNetwork) {
                Timber.d("Has network, loading webview (if required).");
                loadWebView();
            } else {
                Timber.d("No network, showing no connectivity view.");
                getView().setOffline(true);
                showProgress(false);
            }
        }
    }

    private void loadWebView() {
        // The offline panel is hidden even while a load is under way; only a load not yet started
        // shows progress and calls loadData.
        if (!webViewReady) {
            if (isViewAttached()) getView().setOffline(false);
            if (!loadingStarted) {
                showProgress(true);
                loadData();
            }
        }
    }
}
