package com.evrinex.bim.docs.ui.base.listbottomlist;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Root view of bottom sheet dialogs. After measuring, it sets the peek height of the enclosing
 * {@link BottomSheetBehavior} from its own height, capped at two thirds of the height of the
 * sheet's container, and applies the configured bottom sheet width to its parent.
 */
public class BottomSheetDialogRootView extends FrameLayout {

  public BottomSheetDialogRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Sets the peek height to the height of the anchor, or to two thirds of the height of the
   * anchor's grandparent when the anchor is at least as tall as it.
   *
   * @param anchor the view whose height is used
   * @param behavior the bottom sheet behavior to update
   */
  private void adjustPeekHeight(View anchor, BottomSheetBehavior behavior) {
    // Posted so the heights are read after layout; during onMeasure the views may not have their
    // final sizes yet.
    anchor.post(() -> {
      int anchorH = anchor.getHeight();
      // Assumes the anchor sits two levels below the sheet container; that grandparent's height is
      // the cap.
      int bottomSheetH = ((View) anchor.getParent().getParent()).getHeight();
      int peek;
      // Example: with a container 900 px tall, an anchor of 1000 px gives a peek of 600 px, while
      // an anchor of 400 px keeps 400 px.
      if (anchorH >= bottomSheetH) {
        peek = bottomSheetH * 2 / 3;
      } else {
        peek = anchorH;
      }
      behavior.setPeekHeight(peek);
    });
  }

  @Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // getParent() is cast without a null check here, so this view must already be attached inside
    // a CoordinatorLayout child when it is measured.
    View bottomSheet = (View) getParent();
    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomSheet
        .getLayoutParams();
    CoordinatorLayout.Behavior behavior = lp.getBehavior();
    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      // dynamic peek height adjustment based on the height of this view and its parent
      adjustPeekHeight(this, (BottomSheetBehavior) behavior);
    }

    // The parent's width is set on every measure pass; a non-positive dimension means the sheet
    // fills the full width.
    ViewGroup dsr = (ViewGroup) getParent();
    if (dsr != null) {
      final Resources res = getResources();
      final int initialWidth = res.getDimensionPixelSize(R.dimen.bottom_sheet_width);
      ViewGroup.LayoutParams p = dsr.getLayoutParams();
      p.width = initialWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : initialWidth;
      dsr.setLayoutParams(p);
    }
  }
}
