/*
 * Shows a non-cancelable-by-outside-touch dialog saying that viewing is not supported, with an OK
 * button and, when enabled, a learn-more button. onCreate injects the presenter and attaches this
 * view, and onCreateDialog reads the presenter to decide on the second button. Button clicks go to
 * the presenter, which calls back openUrl or showFallbackPage. Both of those end at a learn-more
 * page: in an external viewer when one exists, otherwise in SimpleUriActivity.
 */
package com.evrinex.bim.docs.webgl;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import java.util.Locale;

import timber.log.Timber;

public class WebGlDialog extends DialogFragment implements WebGlDialogView {

    WebGlDialogPresenter presenter;

    private void onOkClicked(DialogInterface dialog, int which) {
        Timber.d("OK");

        presenter.onOk();
    }

    private void onLearnMoreClicked(DialogInterface dialog, int which) {
        Timber.d("LEARN MORE");

        presenter.onLearnMore();
    }

    @Override
    public void openUrl(String url) {
        // Hands the URL to whichever activity handles ACTION_VIEW. When none is installed, the
        // bundled learn-more page is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Timber.e(ex, "could not open browser");
            showFallbackPage();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject components
        AppUtils.getAppComponent(getActivity()).injectWebGlDialog(this);
        // Injection has to come first because presenter stays null until the component sets it.
        // onCreateDialog, which the fragment calls after onCreate, reads presenter.
        presenter.attachView(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder
                .setMessage(R.string.no_webgl_dialog_message)
                .setTitle(R.string.viewing_not_supported)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    onOkClicked(dialog, which);
                })
        ;

        if (presenter.isLearnMoreEnabled()) {
            String learnMore = getString(R.string.learn_more);
            if (!AppUtils.isNullOrEmpty(learnMore)) {
                // Uses Locale.ENGLISH so the upper-casing does not change with the device locale,
                // as it would for a Turkish dotted i.
                learnMore = learnMore.toUpperCase(Locale.ENGLISH);
            }
            builder.setNegativeButton(learnMore, (dialog, which) -> {
                onLearnMoreClicked(dialog, which);
            });
        }

        // Create the AlertDialog object and return it
        Dialog dialog = builder.create();
        // Only outside touches are blocked; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void showFallbackPage() {
        String webglNotSupportedTemplate = AppUtils.readAssetFile(getResources(), "WebGL_Learn_More_Template.html");
        String html;
        if (!AppUtils.isNullOrEmpty(webglNotSupportedTemplate)) {
            html = String.format(Locale.US,
                    webglNotSupportedTemplate,
                    getString(R.string.no_webgl_text_line_1),
                    getString(R.string.no_webgl_text_line_2),
                    getString(R.string.no_webgl_text_line_3));
        } else {
            // When the template reads as null or empty, the asset URL is passed in place of the
            // HTML.
            html = "file:///android_asset/WebGL_Learn_More.html";
        }
        SimpleUriActivity.start(getContext(), html, getString(R.string.no_webgl_learn_more_title));
    }

    @Override
    public void showError(@NonNull ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
