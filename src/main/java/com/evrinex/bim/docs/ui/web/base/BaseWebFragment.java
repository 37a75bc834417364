/*
 * Base fragment for screens that show web content under a toolbar, and the view side of the
 * contract that a WebPresenter drives. onCreateView inflates the layout a subclass names and binds
 * the shared views. It then lets the subclass configure its web view and client, and wires the
 * retry button to the presenter. The presenter switches between the offline panel and the web view
 * with setOffline, and shows or hides the progress bar with showProgress.
 */
package com.evrinex.bim.docs.ui.web.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public abstract class BaseWebFragment extends ToolbarContainerFragment implements WebFragmentContract {
    @BindView(R.id.no_connectivity_view) View mNoConnectivityView;
    @BindView(R.id.btn_retry) View mRetryButton;
    @BindView(R.id.progress_bar) View mProgressBar;

    @Override @Nullable public View onCreateView(final LayoutInflater inflater,
                                                 @Nullable final ViewGroup container,
                                                 @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // configureWebView and setupWebViewClient run after binding because subclasses reach the
        // bound web view from them.
        configureWebView();
        setupWebViewClient();
        mRetryButton.setOnClickListener(this::onRetryClicked);
        return view;
    }

    private void onRetryClicked(View v) {
        getPresenter().onRetry();
    }

    protected void setNoConnectivityVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mNoConnectivityView);
    }

    protected void setWebViewVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, getWebView());
    }

    @Override public void showError(ErrorInfo errorMessage) {
        ErrorReporter.showErrorToast(getContext(), errorMessage);
    }

    @Override
    public void setOffline(boolean offlineMode) {
        setNoConnectivityVisible(offlineMode);
        setWebViewVisible(!offlineMode);
    }

    protected abstract WebPresenter getPresenter();
    @LayoutRes protected abstract int getLayoutId();
    protected abstract void configureWebView();
    protected abstract View getWebView();
    protected abstract void setupWebViewClient();

    @Override
    public void showProgress(boolean shouldShow) {
        AppUtils.setVisibleOrGone(shouldShow, mProgressBar);
    }
}
