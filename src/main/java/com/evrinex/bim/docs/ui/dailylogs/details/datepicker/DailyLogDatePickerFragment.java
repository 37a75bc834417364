/*
 * Date picker for the daily log details screen that sends back presses to a DatePickerPresenter.
 * The presenter field is filled through the activity component call in onCreate, and
 * handleBackPress then uses it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.datepicker;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;

public class DailyLogDatePickerFragment extends DatePickerFragment implements BackPressHandler {

    public DatePickerPresenter presenter;

    /**
     * The inherited buildArguments helper packs the date type and the multiple-edits flag, so this
     * subclass is configured the same way as the base picker.
     */
    public static DatePickerFragment newInstance(DatePickerFragment.DateType dateType, boolean multipleEdits) {
        Bundle args = buildArguments(dateType, multipleEdits);
        DailyLogDatePickerFragment fragment = new DailyLogDatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleBackPress(boolean isToolbarHomePressed) {
        // This dereferences presenter, so injection must have run before any back press reaches
        // this fragment.
        return presenter.handleBackPress(isToolbarHomePressed);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectDailyLogDatePickerFragment(this);
    }
}
