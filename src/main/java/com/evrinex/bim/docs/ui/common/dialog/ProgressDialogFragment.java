/*
 * Shows a non-cancelable, indeterminate spinner dialog whose message is a string resource passed
 * to newInstance through the arguments bundle. onCreate reads the id into messageId and
 * onCreateDialog builds a fresh ProgressDialog from it. The fragment is retained, and its dismiss
 * message is cleared on view teardown, so the dialog survives configuration changes.
 */
package com.evrinex.bim.docs.ui.common.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.evrinex.bim360.docs.layout.R;

/**
 * A simple progress Dialog wrapped in a DialogFragment.
 *
 * Can handle state change/orientation
 * Shows the message passed to newInstance
 */

public class ProgressDialogFragment extends DialogFragment {

    private static final String MESSAGE_ID_TAG = "MESSAGE_ID_TAG";

    private int messageId;

    public static ProgressDialogFragment newInstance(@StringRes int stringId) {
        final Bundle args = new Bundle();
        args.putInt(MESSAGE_ID_TAG, stringId);

        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Back presses and outside touches do not close the dialog, so the caller has to dismiss
        // it.
        setCancelable(false);
        Bundle args = getArguments();
        if (args != null && args.containsKey(MESSAGE_ID_TAG)) {
            // With no arguments or no key, messageId stays 0, so the fragment is expected to be
            // created through newInstance.
            messageId = args.getInt(MESSAGE_ID_TAG, R.string.loading);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.saving_progress_dialog_style);
        progressDialog.setMessage(getString(messageId));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
