/*
 * Popup window inflated from a layout resource that appears centred above an anchor view. It
 * offers a toggle and a 100 ms guard against reopening right after a dismissal.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public class ActionPopupWindow extends PopupWindow {

  private View view;
  private long lastDismissTime = 0;

  public ActionPopupWindow(Context context, int layout) {
    super(context);

    final LayoutInflater inflater = LayoutInflater.from(context);

    view = inflater.inflate(layout, null);

    setContentView(view);

    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

    setOutsideTouchable(true);
    setFocusable(true);

    setBackgroundDrawable(new BitmapDrawable());
  }

  @Override
  public void showAsDropDown(View anchor) {
    // Ignore show requests that come right after a dismissal.
    if (System.currentTimeMillis() - lastDismissTime < 100) {
        // Outside touches dismiss the popup, so a tap on the anchor can dismiss it just before
        // toggle runs; this guard stops that same tap from reopening it.
        return;
    }

      View contentView = getView();
      if (contentView.getMeasuredHeight() > 0 && contentView.getMeasuredWidth() > 0) {
          showAboveAnchor(anchor, contentView);

      } else {

          // Unmeasured content has no height yet, so the popup is shown first and then moved once
          // its content has been laid out.
          showWhenMeasured(anchor, contentView);
      }
  }

  public void toggle(View anchor) {
    if (isShowing()) {
        this.dismiss();
    } else {
        this.showAsDropDown(anchor);
    }
  }

  @Override
  public void dismiss() {
      lastDismissTime = System.currentTimeMillis();
      super.dismiss();
  }

  public View getView() {
    return view;
  }

  private void showWhenMeasured(final View anchor, final View contentView) {
      contentView.getViewTreeObserver().addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                  @Override
                  public void onGlobalLayout() {
                      ActionPopupWindow.this.dismiss();
                      showAboveAnchor(anchor, contentView);
                      // The popup is dismissed and reshown above the anchor, then the listener
                      // removes itself so this runs once. The three-argument showAsDropDown used
                      // here skips the timestamp guard.
                      contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  }
              });
      showAsDropDown(anchor, 0, 0);
  }

  private void showAboveAnchor(final View anchor, final View contentView) {
      // Example: an anchor 200 px wide with content 100 px wide gives xPos 50. An anchor 48 px
      // high with content 120 px high gives yPos −168, so the popup's bottom meets the anchor's
      // top.
      int xPos = (anchor.getMeasuredWidth() - contentView.getMeasuredWidth()) / 2;
      int yPos = -(anchor.getMeasuredHeight() + contentView.getMeasuredHeight());
      showAsDropDown(anchor, xPos, yPos);
  }
}
