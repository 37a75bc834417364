/*
 * Lists what the presenter calls on the date picker screen: drawing the date, title and year,
 * clearing them, and reporting the argument flags.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.Date;

public interface DatePickerView extends MvpView {

    void clearSelection();

    boolean isDeselectAllowed();

    boolean isMultipleEditsAllowed();

    void setYear(String year);

    void showDate(Date date);

    void showToday();

    void setTitle(String title);

    void updateTodayButton();
}
