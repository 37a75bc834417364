/*
 * Shows one file in a web view under a toolbar titled with the file name. The fragment reads its
 * FileEntity from the arguments set by newInstance and hands control to FileViewerPresenter, which
 * is attached in onCreateView and detached in onDestroyView and then calls showHtml, showImage or
 * showUrl. The custom WebViewClient sends each finished page URL to the presenter and lets it
 * replace responses for image requests with bytes it has already fetched.
 */
package com.evrinex.bim.docs.ui.web.viewer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment;
import com.evrinex.bim.docs.ui.web.base.WebPresenter;
import com.evrinex.bim360.docs.layout.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
import timber.log.Timber;

/**
 * The fragment representing the file viewer fragment.
 */
public class FileViewerFragment extends BaseWebViewFragment implements FileViewerView {


    /**
     * Package-private so FileViewerFragmentInjector can assign it; null until
     * injectFileViewerFragment runs in onCreateView.
     */
    FileViewerPresenter presenter;

    @SuppressWarnings("NullableProblems")
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Returns a fragment for the file viewer fragment
     */
    public static FileViewerFragment newInstance(FileEntity fileEntity) {
        Bundle args = new Bundle();
        args.putParcelable("FILE_ENTITY", fileEntity);

        FileViewerFragment fragment = new FileViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
    UI
     */

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return presenter.getTitle();
    }

    @Override
    public WebPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Injection must precede attach, getPresenter and getToolbarTitle, since each of them
        // dereferences presenter.
        getActivityComponent().injectFileViewerFragment(this);

        ButterKnife.bind(this, view);

        // The presenter reads the file entity back through getFileEntity, so the arguments from
        // newInstance must already be set.
        presenter.attach(this);

        setToolbarAsActionBar();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the base tears down the view, so late presenter results find no attached
        // view.
        presenter.detachView();
        super.onDestroyView();
    }

    /*
    MVP View
     */

    @Override
    public FileEntity getFileEntity() {
        // Without arguments this logs and returns null; the presenter's loadData uses the result
        // without a null check, so build the fragment through newInstance.
        if (getArguments() != null) {
            return getArguments().getParcelable("FILE_ENTITY");
        }

        Timber.e("Missing file entity in file viewer");
        return null;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressFBWarnings(value = "VA_FORMAT_STRING_ILLEGAL",
            justification = "This html string is for fixing the image view")
    public void showHtml(String path) {
        // Create the html string
        String html = buildImageHtml(path);
        // Enable javascript to handle the code
        getWebView().getSettings().setJavaScriptEnabled(true);
        // Load the html
        getWebView().loadDataWithBaseURL("", html, "text/html", "utf-8", "");
    }

    @Override
    protected void configureWebView() {
        super.configureWebView();
        setupZoomControls();
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Send presenter the URL that finished loading
                presenter.onPageLoaded(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The default WebViewClient returns null here, which makes the web view load the
                // resource itself; the presenter passes that value through for non-image URLs and
                // substitutes its own response for image file names.
                final WebResourceResponse response = super.shouldInterceptRequest(view, url);
                return presenter.interceptRequest(response, url);
            }
        };
    }

    @Override
    protected @LayoutRes int getLayoutId() {
        return R.layout.file_viewer_fragment;
    }

}
