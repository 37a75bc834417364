/*
 * Scrolls to an item in two stages: a smooth scroll toward a target that may sit beyond the
 * requested item, then, 1.5 seconds later, a direct jump to that same target.
 */
package com.evrinex.rfi.legacy_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollRecyclerView extends RecyclerView {

    public SmoothScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void smoothScrollToItem(int position) {
        final int targetPosition;
        // With no adapter the upper bound is unlimited, so only the position > 0 check can fail.
        final int lastIndex = getAdapter() != null ? getAdapter().getItemCount() : Integer.MAX_VALUE;


        // Position 0, an empty view or a position past the end skips the adjustment and uses the
        // position as given.
        if (getChildCount() > 0 && position > 0 && position < lastIndex) {
            final int firstVisiblePos = getChildPosition(getChildAt(0));
            final int lastVisiblePos = getChildPosition(getChildAt(getChildCount() - 1));
            final int half = getChildCount() / 2;

            if (position > lastVisiblePos) {
                // Scrolling down adds half the visible child count: with 6 children visible,
                // position 20 targets 23, clamped to the last index.
                targetPosition = Math.min(position + half, lastIndex - 1);
            }
            else if (position < firstVisiblePos) {
                // Scrolling up subtracts half the visible count but never goes below 1.
                targetPosition = Math.max(position - half, 1);
            }
            else {
                targetPosition = position;
            }
        }
        else {
            targetPosition = position;
        }

        if (targetPosition >= 0) {
            smoothScrollToPosition(targetPosition);
            // After the smooth scroll, jump directly to the target position
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops any smooth scroll still running so the direct jump is not overridden.
                    smoothScrollBy(0, 0);
                    try {
                        scrollToPosition(targetPosition);
                    }
                    catch (NullPointerException e){
                        // On a NullPointerException, retries at the target minus the visible child
                        // count.
                        scrollToPosition(targetPosition - getChildCount());
                    }
                }
            }, 1500);
        }
    }

}
