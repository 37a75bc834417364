package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with SmoothScroll enhancement.
 * Use {@link #scrollToPositionSmoothly(int)} when navigating.
 */
public class SmoothScrollRecyclerView extends RecyclerView {

  public SmoothScrollRecyclerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public void scrollToPositionSmoothly(int position) {
    // With no adapter the item count counts as unbounded, so any positive position passes the
    // range check.
    final int itemCount = getAdapter() != null ? getAdapter().getItemCount() : Integer.MAX_VALUE;

    if (getChildCount() > 0) {
      if (position > 0 && position < itemCount) {
        int firstVisibleItem = getChildPosition(getChildAt(0));
        int lastVisibleItem = getChildPosition(getChildAt(getChildCount() - 1));
        // Overshooting by half the visible children puts the target row mid-screen instead of at
        // the edge; for example, 10 children, last visible 20 and target 30 give 35, capped at
        // itemCount - 1.
        int currentScrollRange = getChildCount() / 2;

        if (position > lastVisibleItem) {
          // Move the target past the last visible item by half the visible child count
          position = Math.min(position + currentScrollRange, itemCount - 1);
        } else if (position < firstVisibleItem) {
          // Move the target before the first visible item by half the visible child count
          position = Math.max(position - currentScrollRange, 1);
        }
      }
    }

    if (position >= 0) {
      smoothScrollToPosition(position);

      // Settle on the exact position after the smooth scroll
      final int target = position;
      postDelayed(new Runnable() {
        @Override
        public void run() {
          // After 1.5 s the running smooth scroll is stopped and the view jumps straight to the
          // target, in case the smooth scroll fell short.
          smoothScrollBy(0, 0);
          try {
            scrollToPosition(target);
          } catch (NullPointerException e) {
            scrollToPosition(target - getChildCount());
          }
        }
      }, 1500);
    }
  }
}
