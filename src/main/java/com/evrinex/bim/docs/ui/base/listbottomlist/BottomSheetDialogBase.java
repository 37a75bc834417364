/*
 * Builds a bottom sheet dialog by inflating the shared root layout, filling it with the subclass's
 * layout and handing the result to initViews before it becomes the dialog content. It then finds
 * the sheet view that holds the root. If the sheet's behavior is a BottomSheetBehavior, the dialog
 * is dismissed once the sheet is hidden while the fragment is resumed.
 */
package com.evrinex.bim.docs.ui.base.listbottomlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet dialog that wraps its content in the bottom sheet root layout and dismisses
 * itself when the sheet gets hidden.
 */
public abstract class BottomSheetDialogBase extends BottomSheetDialogFragment {

  @Override @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    ViewGroup rootLayout = (ViewGroup) View.inflate(getContext(), R.layout.bottom_sheet_root_view_layout, null);
    // With a parent given, View.inflate attaches the content and returns that parent, so initViews
    // receives rootLayout.
    View contentView = View.inflate(getContext(), getLayoutResId(), rootLayout);
    initViews(contentView);
    dialog.setContentView(rootLayout);
    // Only after setContentView is rootLayout inside the sheet container, so its parent is the
    // sheet view.
    View bottomSheet = (View) rootLayout.getParent();
    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
    CoordinatorLayout.Behavior behavior = lp.getBehavior();
    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
          if (isResumed() && newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss();
          }
        }

        @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
      });
    }
    return dialog;
  }

  public abstract void initViews(View root);

  public abstract @LayoutRes int getLayoutResId();
}
