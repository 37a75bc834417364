/*
 * Shows the data string from its arguments in a WebView: as a page when it is a valid URL, and as
 * HTML otherwise, with a title in its own toolbar. The presenter is injected after the base view
 * setup, then attached so that loading starts at once. Page-finished callbacks report back to the
 * presenter, and a main-frame load error switches to the fallback URI when one is given.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment;
import com.evrinex.bim.docs.ui.web.base.WebPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

public class SimpleUriFragment extends BaseWebViewFragment implements SimpleUriView {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    /**
     * Package-visible so that the injector can assign it; it is null until injection in
     * onCreateView.
     */
    SimpleUriPresenter presenter;

    public static SimpleUriFragment newInstance(String data, String localFallbackData, String title) {
        final Bundle args = new Bundle();
        args.putString("data", data);
        args.putString("fallback_data", localFallbackData);
        args.putString("title", title);

        final SimpleUriFragment simpleUriFragment = new SimpleUriFragment();
        simpleUriFragment.setArguments(args);
        return simpleUriFragment;
    }

    @Override protected String getToolbarTitle() {
        Bundle args = getArguments();
        String title = args != null ? args.getString("title") : null;
        // Missing arguments or a missing title give an empty title rather than null.
        return title != null ? title : "";
    }

    @Override protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override public String getDataUri() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString("data");
        }
        Timber.d("Data not found, null arguments, please initialize the fragment with a data");
        return null;
    }

    @Override public WebPresenter getPresenter() {
        return presenter;
    }

    @Override protected int getLayoutId() {
        return R.layout.simple_uri_fragment;
    }

    @Nullable @Override public View onCreateView(final LayoutInflater inflater,
                                                 @Nullable final ViewGroup container,
                                                 @Nullable final Bundle savedInstanceState) {
        // The base call inflates the layout, binds the shared views and installs the web view
        // client. The client reads presenter only inside its callbacks, so injecting the presenter
        // afterwards is enough.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivityComponent().injectSimpleUriFragment(this);
        ButterKnife.bind(this, view);
        // Attaching must follow injection and binding, because the presenter loads directly and at
        // once calls showUrl or showHtml on the web view.
        presenter.attachViewAndLoad(this);
        mToolbar.setSubtitle(null);
        mToolbar.setTitle(" ");
        setToolbarAsActionBar();
        return view;
    }

    @Override public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks loading as started in the presenter and hides the progress bar.
                presenter.onPageLoaded(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);

                final String fallbackUri = getFallbackUri();

                // Only main-frame failures fall back, and only when the failing URL is not the
                // fallback itself. If a remote page fails, the fallback loads; if that fails too,
                // its URL matches and nothing reloads.
                if (request.isForMainFrame() && !AppUtils.isNullOrEmpty(fallbackUri)
                        && !fallbackUri.equals(request.getUrl().toString())) {
                    Timber.d("Error loading remote file, loading local html");
                    getWebView().loadUrl(fallbackUri);
                }
            }
        };
    }

    public String getFallbackUri() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString("fallback_data");
        }
        Timber.d("Data not found, null arguments, please initialize the fragment with a data");
        return null;
    }
}
