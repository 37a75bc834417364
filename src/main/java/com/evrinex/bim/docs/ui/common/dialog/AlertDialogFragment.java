/*
 * Hosts a prebuilt AlertDialog in a retained DialogFragment: newInstance stores the dialog and
 * onCreateDialog hands back that same instance. Optional positive and negative listeners are
 * attached straight to the dialog's buttons in onStart, replacing the buttons' own click handling,
 * and the dialog is dismissed after each listener runs unless setDismissOnClick(false) was called.
 * setClickListeners has to run before onStart for the listeners to be attached.
 */
package com.evrinex.bim.docs.ui.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A simple Dialog wrapped in a DialogFragment.
 *
 * Can handle state change/orientation
 */
public class AlertDialogFragment extends DialogFragment {

    private AlertDialog dialog;
    private boolean dismissOnClick = true;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public static AlertDialogFragment newInstance(AlertDialog dialog) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setDialog(dialog);
        return alertDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog field is not saved in any Bundle, so the fragment is retained to keep it; a
        // fragment recreated from scratch would return a null dialog.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message keeps the dialog's teardown during a configuration change
        // from sending the dismiss callback to this retained fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (positiveListener != null) {
            // getButton is used only after super.onStart has shown the dialog, when the buttons
            // exist; a listener set directly on the button skips AlertDialog's automatic dismiss,
            // which dismissOnClick then takes over.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> onPositiveClicked(view));
        }
        if (negativeListener != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view -> onNegativeClicked(view));
        }
    }

    private void onPositiveClicked(View view) {
        positiveListener.onClick(view);
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }

    private void onNegativeClicked(View view) {
        negativeListener.onClick(view);
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setDismissOnClick(boolean dismiss) {
        this.dismissOnClick = dismiss;
    }

    /**
     * Either listener may be null, and that button then keeps the dialog's own behaviour.
     */
    public void setClickListeners(View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }
}
