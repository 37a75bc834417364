/*
 * Writes a DatePickerPresenter straight into a fragment's public presenter field, so code outside
 * the fragment can supply its dependency.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.datepicker;

public final class DatePickerInjector {

    public static void setPresenter(final DailyLogDatePickerFragment fragment,
                                    final DatePickerPresenter presenter) {
        fragment.presenter = presenter;
    }
}
