/*
 * Assigns a presenter to the fragment's package-private field, so this class must stay in that
 * package.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

public final class PresenterInjector {

    public static void injectPresenter(DatePickerFragment datePickerFragment,
            DatePickerPresenter presenter) {

        datePickerFragment.presenter = presenter;
    }
}
