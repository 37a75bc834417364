/*
 * Disables every calendar day before today; the fragment adds it when past days are not allowed.
 * Today is read again on each check, so the cutoff moves with the current date.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class PastDaysDecorator implements DayViewDecorator {

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.getDate().before(CalendarDay.today().getDate());
    }
}
