/*
 * Login screen built on a WebView. The fragment configures the WebView and forwards finished
 * pages, redirects and load errors to LoginPresenter, which in turn calls back through LoginView
 * to show dialogs, toasts or a separate URI screen. The fragment keeps one dialog at a time in a
 * shared field, and every dialog path dismisses the previous dialog before storing the new one. In
 * onCreateView the presenter must be injected before attachLoginView and setSecureWindow, because
 * both use it. In onDestroyView the presenter is detached before the view is torn down.
 */
package com.evrinex.bim.docs.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.BooleanConstants;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment;
import com.evrinex.bim.docs.ui.web.base.WebPresenter;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import timber.log.Timber;

/**
 * Login web page fragment
 */
public class LoginWebFragment extends BaseWebViewFragment
        implements LoginView, BackPressHandler {

    /**
     * The dialog currently shown, or null when there is none, replaced by each show path after it
     * dismisses the old one.
     */
    private Dialog dialog;

    /**
     * Package-visible so LoginWebFragmentInjector can set it during getComponent().inject in
     * onCreateView; it is null until then.
     */
    LoginPresenter presenter;

    private void onNoProjectsConfirmed(DialogInterface dialog, int id) {
        // Confirming the no-projects dialog logs the user out; the dialog and button id are
        // ignored.
        presenter.logOut();
    }

    private void onNoEntitlementsConfirmed(DialogInterface dialog, int id) {
        presenter.logOut();
    }

    private void onRedirectionRetry(DialogInterface dialog, int id) {
        // Retry asks the presenter to clear the login error; this handler does not touch the
        // dialog field.
        presenter.dismissLoginError();
    }

    private void onSslDialogDismissed(DialogInterface dialog, int id) {
        // Clears the dialog field as well as closing the dialog, so the next show path sees null.
        dismissDialog();
    }

    private void showDialog(@StringRes int tittleId, @StringRes int messageId,
                            @StringRes int posBtnId, DialogInterface.OnClickListener posBtnListener) {

        // Replaces any open dialog so that only one stays on screen and the field never loses
        // track of a shown dialog.
        if (dialog != null) {
            dismissDialog();
        }

        dialog = DialogUtils.createDialogFromResources(getContext(), tittleId, messageId, posBtnId, posBtnListener, false);
        dialog.show();
    }

    /**
     * Builds and shows a two button dialog
     * @param title title of the dialog
     * @param message message of the dialog
     * @param posButton Positive button string resource ID
     * @param negButton Negative button string resource ID
     * @param posListener Positive button event handler
     * @param negListener Negative button event handler
     */
    private void showTwoButtonDialog(int title, int message, int posButton, int negButton,
                                     DialogInterface.OnClickListener posListener,
                                     DialogInterface.OnClickListener negListener) {
        if (dialog != null) {
            dismissDialog();
        }
        // The false argument is labelled cancelable, so this dialog closes only through its
        // buttons.
        dialog = DialogUtils.buildAlertDialog(getContext(),
                title, message,
                posButton, negButton,
                false,  /* cancelable */
                posListener,
                negListener
        );
        dialog.show();
    }

    private void dismissDialog() {
        // Precondition: dialog must be non-null, because dismiss is called on it directly.
        dialog.dismiss();
        dialog = null;
    }

    private void onLearnMoreClicked(DialogInterface dialogInterface, int i) {
        // Learn more asks the presenter to show the signed-in user.
        presenter.showSignedInUser();
    }

    @Override
    public boolean handleBackPress(boolean hasParent) {
        Timber.d("Back pressed - redirecting to Welcome screen (for region selection)");
        startActivity(new Intent(getContext(), WelcomeActivity.class));
        getActivity().finish();
        return true;
    }

    @Override
    public void showNoActiveProjects() {
        // OK on this dialog logs out through onNoProjectsConfirmed.
        showDialog(
                R.string.no_active_projects,
                R.string.no_projects_dialog_message,
                R.string.ok,
                (d, id) -> onNoProjectsConfirmed(d, id)
        );
    }

    @Override
    public void showRedirectionTimeout() {
        // A long toast only, so the dialog field is left as it is.
        Toast.makeText(getContext(), getString(R.string.web_login_redirection_timeout_message),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoEntitlements() {
        showDialog(
                R.string.no_entitlements,
                R.string.no_entitlements_dialog_message,
                R.string.ok,
                (d, id) -> onNoEntitlementsConfirmed(d, id)
        );
    }

    @Override
    public void showRedirectionError() {
        // Retry clears the login error through the presenter; OK gets a null listener, so it calls
        // nothing on the presenter.
        showTwoButtonDialog(
                R.string.web_login_redirection_timeout_error_title,
                R.string.web_login_redirection_timeout_error_description,
                R.string.retry,
                R.string.ok,
                (d, id) -> onRedirectionRetry(d, id),
                null
        );
    }

    @Override
    public void showLoginFailed() {
        // This path builds its dialog directly instead of through showDialog, so it has to dismiss
        // the previous dialog itself.
        if (dialog != null) {
            dismissDialog();
        }
        // A header followed by three bulleted lines, each part separated by a blank line, for
        // example "Body\n\n• A\n\n• B\n\n• C".
        String bodyText = String.format("%s\n\n\u2022 %s\n\n\u2022 %s\n\n\u2022 %s", getString(R.string.login_failed_body),
                getString(R.string.login_failed_body_bullet_1),
                getString(R.string.login_failed_body_bullet_2),
                getString(R.string.login_failed_body_bullet_3));
        // Not cancelable, so back or an outside tap leaves it open. OK has no listener and only
        // closes it; Learn more goes to onLearnMoreClicked.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.login_failed_title)
                .setMessage(bodyText)
                .setCancelable(false)
                .setPositiveButton(R.string.learn_more, (dialogInterface, i) -> onLearnMoreClicked(dialogInterface, i))
                .setNegativeButton(R.string.ok, null)
                .create();
        dialog.show();
        // The presenter is told only after show() has run.
        presenter.onLoginFailedShown();
    }

    @Override
    public void showSslError() {
        showDialog(
                R.string.weblogin_ssl_error_title,
                R.string.weblogin_ssl_error_description,
                R.string.ok,
                (d, id) -> onSslDialogDismissed(d, id)
        );
    }

    @Override
    public void clearNavigationHistory() {
        getWebView().clearHistory();
    }

    @Override
    public void openSimpleUri(String uri) {
        // Opens SimpleUriActivity for the given URI and passes the learn_more_capital string along
        // with it.
        SimpleUriActivity.start(getContext(), uri, getString(R.string.learn_more_capital));
    }

    /**
     * @param secure If window should be secure or not
     */
    @Override
    public void setSecureWindow(boolean secure) {
        // Nothing changes while the session has expired; otherwise the call from onCreateView
        // applies FLAG_SECURE.
        if (presenter.isSessionExpired()) {
            return;
        }
        // Worked case: secure is true and flags already contain FLAG_SECURE, so the check below
        // returns before any window or decor view change.
        final Window window = getActivity().getWindow();
        final WindowManager windowManager = getActivity().getWindowManager();
        final int flags = window.getAttributes().flags;
        if ((secure && (flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) ||
                (!secure && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0)) {
            // Don't call it again if window already is in the desired state
            return;
        }
        if (secure && BooleanConstants.TRUE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // A detached decor view only keeps the new flag on the window. An attached one is removed
        // synchronously and added back with the current attributes so the window manager applies
        // the flag at once.
        if (window.getDecorView().isAttachedToWindow()) {
            try {
                // Re-add the decor view with the updated window attributes
                windowManager.removeViewImmediate(window.getDecorView());
                windowManager.addView(window.getDecorView(), window.getAttributes());
                // After the re-add, the decor view is set to discard touches that arrive while
                // another visible window covers it.
                window.getDecorView().setFilterTouchesWhenObscured(true);
            } catch (IllegalArgumentException e) {
                // A failed remove or add is only logged and does not propagate to the caller.
                Timber.e(e, "Window.getDecorView() not attached or can't be added");
            }
        }
    }

    @Override
    public WebPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class creates the view first; injection follows because the two calls after it
        // both need the presenter.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getComponent().inject(this);
        presenter.attachLoginView(this);
        // Runs on every view creation, and setSecureWindow itself decides through the presenter's
        // session state whether to change anything.
        setSecureWindow(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base teardown so the presenter stops calling view methods before the
        // view goes away.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's state into the same bundle after the base state, and
        // onViewStateRestored reads it back in the matching order.
        getWebView().saveState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        getWebView().restoreState(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void configureWebView() {
        // The base configuration runs first; the settings below then override JavaScript, DOM
        // storage and user agent on top of it.
        super.configureWebView();

        // enable JS
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDomStorageEnabled(true);

        // Uses the system http.agent property as the user agent; when it is null, the WebView
        // keeps its default string.
        String userAgent = DocUtils.getSystemProperty("http.agent");
        if (userAgent != null) {
            getWebView().getSettings().setUserAgentString(userAgent);
        }

        // This is a static WebView call, so it turns off content debugging for every WebView in
        // the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When the presenter's login flow is on and the API level is at least KITKAT,
                // where evaluateJavascript exists, every element with class create-account-link is
                // hidden after each page load. The result callback is null.
                if (presenter.isLoginFlowEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript("(function() {" +
                            "[].forEach.call(document.querySelectorAll('.create-account-link'),function (el) {el.style.display = 'none';});" +
                            "})();", null);
                }

                // The presenter is told about every finished page, whether or not the script above
                // ran.
                presenter.onPageLoaded(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error code goes into the Throwable message, and the description and failing
                // URL go into the extra text, reported as LOGIN_ERROR.
                ErrorReporter.reportError(
                        new Throwable(String.format("onReceivedLoadError errorCode = %s", errorCode)),
                        ErrorInfo.ErrorType.LOGIN_ERROR,
                        String.format("description = %s, failingUrl = %s", description, failingUrl));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient cancels the load on an SSL error; this override only adds
                // a report when an error object is present.
                super.onReceivedSslError(view, handler, error);
                if (error != null) {
                    ErrorReporter.reportError(
                            new Throwable(String.format("onReceivedSslError primaryError = %s", error.getPrimaryError())),
                            ErrorInfo.ErrorType.LOGIN_ERROR,
                            String.format("url = %s", error.getUrl())
                    );
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.i("Redirecting to: original = %s, redirection =  %s", view.getUrl(), url);
                // Every redirect is passed to onUrlChanged first, before any decision is made
                // about loading it.
                presenter.onUrlChanged(url);

                // The presenter is asked first, and true stops the WebView from loading the URL.
                // The base method is consulted only when the presenter returns false.
                return presenter.handleRedirectUrl(url) || super.shouldOverrideUrlLoading(view, url);

            }
        };
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.web_view_fragment;
    }
}
