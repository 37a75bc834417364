/*
 * Measures the calendar no wider than the calendar_view_max_width dimension. Any other width is
 * passed through unchanged.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrinex.bim360.docs.layout.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class MaxWidthCalendarView extends MaterialCalendarView {

    public MaxWidthCalendarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int maxWidthSpec = getResources().getDimensionPixelSize(R.dimen.calendar_view_max_width);

        // If the offered width is 1080 px and the limit is 400 px, the calendar is measured at
        // exactly 400 px; a width of 300 px is passed through as given.
        if (View.MeasureSpec.getSize(widthMeasureSpec) < maxWidthSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidthSpec, View.MeasureSpec.EXACTLY);
            super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
        }
    }
}
