/*
 * Shrinks the toolbar title one step per measure pass for as long as the title is cut off with an
 * ellipsis. On attach, the title TextView is pulled from Toolbar's private field by reflection,
 * and its starting size is stored after conversion by ViewUtils.pixelsToDp. Each measure pass
 * checks the title's layout for ellipsized lines, lowers the stored size by 1, applies it and
 * measures again. This repeats until the title fits or the size is no longer above 13.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.util.ViewUtils;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Toolbar which dynamically reduces the title text size while the title is ellipsized.
 */

public class DynamicTitleSizeToolbar extends Toolbar {
    protected TextView titleView;
    private float titleTextSize;

    public DynamicTitleSizeToolbar(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    private void findTitleView() {
        try {
            // The title view is private in Toolbar, so reflection is the only way to reach it; if
            // the field is absent, titleView stays null and no resizing happens.
            Field mTitleTextView = Toolbar.class.getDeclaredField("mTitleTextView");
            mTitleTextView.setAccessible(true);
            titleView = (TextView) mTitleTextView.get(this);
            if (titleView != null) {
                titleTextSize = ViewUtils.pixelsToDp(titleView.getTextSize());
            }
        } catch (final NoSuchFieldException | IllegalAccessException e) {
            Timber.e("No title textview found, not setting title style correctly.");
        }
    }

    /**
     * The text counts as ellipsized if any laid-out line has a nonzero ellipsis count; a null view
     * or a view not yet laid out counts as not ellipsized.
     */
    public boolean isTextEllipsized(final TextView textView) {
        if (textView == null) {
            return false;
        }
        final Layout l = textView.getLayout();
        if (l == null) {
            return false;
        }
        final int lines = l.getLineCount();
        for (int i = 0; i < lines; i++) {
            if (l.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findTitleView();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stored size drops before it is applied, so starting at 20 the passes try 19, 18 and
        // so on, and stop at 13 at the latest.
        if (isTextEllipsized(titleView)) {
            if (titleTextSize > 13) {
                titleView.setTextSize(titleTextSize -= 1);
                // Measure again after setting our adjusted fontsizes
                measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
