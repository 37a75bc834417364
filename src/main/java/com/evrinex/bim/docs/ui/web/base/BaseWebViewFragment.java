/*
 * Fills in BaseWebFragment with a real WebView. It binds the view, keeps scroll bars on and
 * content debugging off, and installs the client that a subclass creates. It renders the three
 * kinds of content the contract names: images are wrapped in a small HTML page, HTML bodies are
 * loaded as data, and URLs are loaded directly.
 */
package com.evrinex.bim.docs.ui.web.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evrinex.bim360.docs.layout.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public abstract class BaseWebViewFragment extends BaseWebFragment {
    @BindView(R.id.web_view) WebView mWebView;

    @Override public WebView getWebView() {
        return mWebView;
    }

    protected abstract WebViewClient createWebViewClient();

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressFBWarnings(value = "VA_FORMAT_STRING_ILLEGAL",
                        justification = "This html string is for fixing the image view")
    public void showImage(String url) {
        final String html = buildImageHtml(url);

        // JavaScript is switched on before loading because the image page sizes the picture with
        // its own script. The setting stays on this WebView's settings for later loads.
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().loadData(html, "text/html", "UTF-8");
    }

    @Override public void showHtml(String body) {
        // loadDataWithBaseURL takes the body as is, so '#' and '%' in it are kept literally.
        getWebView().loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void showUrl(String url) {
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().loadUrl(url);
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void configureWebView() {
        getWebView().setVerticalScrollBarEnabled(true);
        getWebView().setHorizontalScrollBarEnabled(true);
        // The static debugging switch exists only from KitKat on, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    @Override
    protected void setupWebViewClient() {
        // A new client from the subclass is installed each time the view is created.
        mWebView.setWebViewClient(createWebViewClient());
    }

    /**
     * Enables pinch zoom and shows the on-screen zoom buttons; subclasses opt in by calling it.
     */
    protected void setupZoomControls() {
        getWebView().getSettings().setDisplayZoomControls(true);
        getWebView().getSettings().setBuiltInZoomControls(true);
    }

    @NonNull protected String buildImageHtml(String url) {
        // Quotes are escaped so the url cannot leave the src attribute
        final String safeUrl = String.valueOf(url).replace("\"", "&quot;");
        // The script picks the fit once, at load. In landscape (height below width) the image
        // takes 80% of the page height; otherwise it is at most the full width. Auto sizes keep
        // the aspect ratio in both cases.
        return "<html>"
                + "<body style=\"align-items: center; display: flex; justify-content: center;\">"
                + "<img id=\"img\" src=\"" + safeUrl + "\" />"
                + "<script>"
                + "var img = document.getElementById(\"img\");"
                + "if (window.innerHeight < window.innerWidth) {"
                + "img.style.maxHeight = \"80%\";"
                + "img.style.width = \"auto\";"
                + "img.style.height = \"80%\";"
                + "}"
                + "else{"
                + "img.style.maxWidth = \"100%\";"
                + "img.style.width = \"auto\";"
                + "img.style.height = \"auto\";"
                + "}"
                + "</script>"
                + "</body>"
                + "</html>";
    }
}
