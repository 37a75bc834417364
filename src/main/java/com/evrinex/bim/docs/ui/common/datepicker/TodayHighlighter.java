/*
 * Colours the number of today's day in the calendar, whichever day is selected.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim360.docs.layout.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class TodayHighlighter implements DayViewDecorator {

    private final int color;

    /**
     * The colour is chosen once here: white when the selected date falls on today, otherwise the
     * accent colour. The fragment builds a new instance in each showDate call.
     */
    public TodayHighlighter(final Context context, final Date selectedDate) {
        color = DateFormatter.isSameDay(selectedDate, CalendarDay.today().getDate())
                ? ContextCompat.getColor(context, R.color.white)
                : ContextCompat.getColor(context, R.color.accent);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches only today, whatever the selected date is.
        return DateFormatter.isSameDay(day.getDate(), CalendarDay.today().getDate());
    }


}
