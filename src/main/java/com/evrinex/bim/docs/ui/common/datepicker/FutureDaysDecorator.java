/*
 * Disables every calendar day after today; the fragment adds it when future days are not allowed.
 * Today is read again on each check, so the cutoff moves with the current date.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class FutureDaysDecorator implements DayViewDecorator {

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.getDate().after(CalendarDay.today().getDate());
    }
}
