/*
 * Back-press policy for the daily log date picker, which reads and clears the filtered flag on the
 * shared DailyLogPresenter.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.datepicker;

import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.MvpView;

public class DatePickerPresenter extends BasePresenter<MvpView> implements BackPressHandler {

    private final DailyLogPresenter actionStore;

    public DatePickerPresenter(DailyLogPresenter actionStore) {
        this.actionStore = actionStore;
    }

    @Override
    public boolean handleBackPress(boolean isToolbarHomePressed) {
        // While a filter is active, the first back press only turns it off and reports the press
        // as consumed (true). Without a filter it returns false.
        if (actionStore.isFiltered()) {
            actionStore.setFiltered(false);
            return true;
        }
        return false;
    }
}
