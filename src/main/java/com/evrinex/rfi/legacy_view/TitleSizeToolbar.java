/*
 * Shrinks the toolbar title's text one step at a time while it is ellipsized, stopping once the
 * size is 13 or less. On attach, it reads Toolbar's private mTitleTextView by reflection and
 * records that view's size converted to sp. onMeasure then checks for ellipsis after each measure
 * and measures again after every shrink. The view reference is dropped on detach and looked up
 * again on the next attach.
 */
package com.evrinex.rfi.legacy_view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import logging.Logger;

import util.ViewUtils;

import java.lang.reflect.Field;

public class TitleSizeToolbar extends Toolbar {
    private float titleBaseSize;
    protected TextView titleTextView;

    public TitleSizeToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * If the field is missing or unreadable, titleTextView keeps its previous value and only a
     * warning is logged; a null field leaves titleBaseSize unchanged.
     */
    private void initTitleSize() {
        try {
            Field f = Toolbar.class.getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(this);

            if (titleTextView != null) {
                titleBaseSize = ViewUtils.pxToSp(titleTextView.getTextSize());
            }

        } catch (NoSuchFieldException | IllegalAccessException e) {
            Logger.warn("No title textview found, not setting title style correctly.");
        }
    }

    public void clearTitleTextView() {
        titleTextView = null;
    }

    // Showing ellipsis is indicated by how many lines of text in layout don't materialize in view.
    // Will only work for TextViews.
    public boolean isTitleEllipsized(TextView textView) {
        // Checks every laid-out line; a null view, or a view that has not been laid out yet,
        // counts as not ellipsized.
        if (textView == null) {
            return false;
        }

        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }

        int lines = layout.getLineCount();
        for (int i = 0; i < lines; i++) {
            int ellipsisCount = layout.getEllipsisCount(i);
            if (ellipsisCount > 0) {
                return true;
            }
        }

        return false;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initTitleSize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        titleTextView = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Calling measure re-enters onMeasure, so shrinking repeats until the title fits or the
        // size reaches 13 or less; a 20sp title can take up to 7 passes (20 down to 13).
        if (isTitleEllipsized(titleTextView)) {
            float textSize = titleBaseSize;
            if (textSize > 13) {
                textSize -= 1;
                // Storing the reduced size makes the next pass shrink from it rather than from the
                // original size.
                titleBaseSize = textSize;
                titleTextView.setTextSize(textSize);
                measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
