/*
 * Runs a hidden WebGL capability test inside an invisible, zero-size WebView. Each time the view
 * is attached to a window, it reads the stored result from AppSettingsStore. If that result is not
 * Supported and was recorded on a different SDK level, the view loads the configured test page
 * with JavaScript enabled and calls detectWebGL() once the page finishes. The value returned is
 * mapped to a SupportStatus code and written back to the store. A load or SSL error skips the
 * script, so the stored status stays as it was.
 */
package com.evrinex.bim.docs.webgl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;

import timber.log.Timber;

public class WebGlSupportTesterView extends WebView {

    /**
     * The same callback instance is reused for every script evaluation.
     */
    final ValueCallback<String> scriptCallback = result -> onWebGlResult(result);

    AppSettingsStore store;

    public WebGlSupportTesterView(Context context) {
        // The WebView is built on the application context, so it does not hold on to the passed
        // context; injection still uses the context as given.
        super(context.getApplicationContext());
        initView(context);
    }

    private void initView(Context context) {
        injectDependencies(context);
        setVisibility(INVISIBLE);
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    private void injectDependencies(Context context) {
        AppUtils.getAppComponent(context).inject(this);
    }

    private void onWebGlResult(String result) {
        Timber.d("Callback result for WebGl support %s", result);
        // When DocUtils reports the result as null or undefined, nothing is written and the
        // previous status remains.
        if (DocUtils.isNullOrUndefined(result)) {
            return;
        }
        // evaluateJavascript returns JSON text, so a script result of 1 arrives as "1" and maps to
        // Supported, and -1 maps to NotSupported. Any other text, such as "0" or a quoted string,
        // maps to SupportedDisabled.
        switch (result) {
            case "1":
                setWebGlSupportStatus(SupportStatus.Supported.value);
                break;
            case "-1":
                setWebGlSupportStatus(SupportStatus.NotSupported.value);
                break;
            default:
                Timber.w("Unhandled default value %s: setting support to SupportedDisabled",
                        result);
                setWebGlSupportStatus(SupportStatus.SupportedDisabled.value);
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void checkWebGlSupport() {
        WebGlSupportInfo supportInfo = store.getWebGlSupportedStatus();
        // The test runs only when the stored result is not Supported and the stored SDK level
        // differs from the device's. For example, NotSupported stored at level 28 on a level-29
        // device runs the test; the same result at level 29 skips it.
        if (supportInfo.isSupported() || !supportInfo.isSdkOutdated()) {
            Timber.d("Not running WebGl support test - WebGl supported:%s, test is outdated:%s",
                    supportInfo.isSupported(), supportInfo.isSdkOutdated());
            return;
        }
        // evaluateJavascript needs API 19 (KitKat), so older devices are recorded as NotSupported
        // without a test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Timber.d("Checking for WebGl support, setting up client and loading page");
            getSettings().setJavaScriptEnabled(true);
            setupWebViewClient();
            loadUrl(store.getWebGlSupportTestUrl(), null);
        } else {
            setWebGlSupportStatus(SupportStatus.NotSupported.value);
        }
    }

    private void setupWebViewClient() {
        setWebViewClient(new WebViewClient() {
            // Each client starts with the flag true. Any error turns it off for that client, and
            // nothing turns it back on, so the script is not run for that load.
            boolean loadSucceeded = true;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.d("Finished loading WebGl test url:%s", url);

                if (loadSucceeded) {
                    view.evaluateJavascript("(function() { return detectWebGL();})();", scriptCallback);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                Timber.e("Unable to check WebGl: errorCode = %s, description = %s, failingUrl = %s",
                        errorCode, description, failingUrl);
                loadSucceeded = false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load, so an SSL error ends the
                // test for this attach.
                super.onReceivedSslError(view, handler, error);

                Timber.e("Unable to check WebGl: error = %s", error);
                loadSucceeded = false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        Timber.d("WebGlSupportTesterView attached to window");

        // The check repeats on every attach; the stored-result guard decides whether anything
        // loads.
        checkWebGlSupport();
    }

    public void setWebGlSupportStatus(int status) {
        store.setWebGlSupportedStatus(status);
    }

}
