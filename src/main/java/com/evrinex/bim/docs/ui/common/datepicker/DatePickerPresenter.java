/*
 * Loads the date being edited from a pending model request, shows it through the view, and sends
 * the user's later choices back under that request's code. bindView must run first: it attaches
 * the view, captures today and subscribes for the value. selectDate uses DateFormatter.isSameDay
 * to decide whether a tap changes the date, clears it or does nothing.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;

import java.util.Date;

/**
 * Presenter shows the selected date in the calendar view and sends the user's selection to the model.
 */
public class DatePickerPresenter extends BasePresenter<DatePickerView> {


    private final IssueTextHelper formatter;
    private final DatePickerModel model;
    private Date today;
    /**
     * Cached after the first load, so a later bindView reuses it instead of reading a new request;
     * its request code tags every result sent.
     */
    private RequestResult<Date> selectedValue;
    private Date currentDate;
    /**
     * Set after the first result is sent; from then on a result goes out only if the view allows
     * multiple edits.
     */
    private boolean multipleEditsUsed = false;

    public DatePickerPresenter(IssueTextHelper formatter, DatePickerModel model) {
        this.formatter = formatter;
        this.model = model;
    }

    private void applyDate(Date date) {
        if (isViewAttached()) {
            getView().showDate(date);
            getView().setTitle(formatter.formatDateEmd(date));
            getView().setYear(formatter.formatDateYear(date));
        }
    }


    private rx.Observable<RequestResult<Date>> selectOrDefault(RequestResult<Date> value) {
        return value != null ? rx.Observable.just(value) : model.requestObservable();
    }

    private void onDateLoaded(RequestResult date) {
        this.selectedValue = date;
        this.currentDate = (Date) date.getValue();
        if (date.getValue() != null) {
            applyDate((Date) date.getValue());
            //check if today button should be updated.

            boolean isSameDay = DateFormatter.isSameDay(today, (Date) date.getValue());
            if (!isSameDay) {
                if (isViewAttached()) {
                    getView().updateTodayButton();
                }
            }
        } else {
            clearDate();
        }
    }

    private void clearDate() {
        if (isViewAttached()) {
            getView().showDate(null);
            getView().clearSelection();
            getView().showToday();
        }
    }


    public void bindView(DatePickerView view) {
        super.attachView(view);
        today = new Date();

        addSubscription(
                rx.Observable.just(selectedValue)
                        .switchMap(value -> selectOrDefault(value))
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(d -> onDateLoaded(d)));
    }

    /**
     * Example: with multiple edits off, a first change to day A is sent, and a later change to day
     * B only updates the screen. Tapping the current day again clears the date only when
     * deselection is allowed; otherwise nothing changes.
     */
    public void selectDate(Date date, boolean isFromUser) {
        if (isViewAttached() && isFromUser) {
            Date previousValue = currentDate;
            boolean hasChanged = false;

            if (!DateFormatter.isSameDay(previousValue, date)) {
                hasChanged = true;
                applyDate(date);
            } else if (getView().isDeselectAllowed()) {
                date = null;
                hasChanged = true;
                clearDate();
            }
            if (hasChanged) {
                currentDate = date;
            }

            if (hasChanged && (!multipleEditsUsed || getView().isMultipleEditsAllowed())) {
                // Depends on selectedValue, which is set only once the first load has finished.
                model.sendResult(selectedValue.getRequestCode(), date);
                multipleEditsUsed = true;
            }
        }
    }

    public void selectToday() {
        selectDate(today, true);
    }


}
