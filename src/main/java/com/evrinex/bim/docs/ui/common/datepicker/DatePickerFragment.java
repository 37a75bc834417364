/*
 * Shows a collapsing-toolbar screen with a month calendar on which the user picks one date, and
 * serves as the DatePickerView for DatePickerPresenter. newInstance stores the DateType flags and
 * the deselection flag as arguments. onCreateView reads them to bound the calendar, disable days
 * and wire the today button. The presenter is injected in onCreate, attached in onCreateView after
 * the views are bound, and detached in onDestroy. Calendar taps go to the presenter, which calls
 * back into the view methods below to redraw the date, title and year.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Date;

/**
 * Fragment allows user to select a Date (due date, logs date, schedule date) or pass null in order to reset selection.
 */
public class DatePickerFragment extends ToolbarContainerFragment implements DatePickerView, OnDateSelectedListener {

    /**
     * Package-private so PresenterInjector in this package can assign it; it must be set before
     * onCreateView runs.
     */
    DatePickerPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.date_picker_year)
    TextView mYear;
    @BindView(R.id.date_picker_title)
    TextView mDatePickerTitle;
    @BindView(R.id.today_button)
    TextView mTodayButton;
    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;

    /**
     * onCreateView reads the arguments without a null check, so the fragment needs the Bundle that
     * this method sets.
     */
    public static DatePickerFragment newInstance(DateType dateType, boolean isDeselectionAllowed) {
        Bundle args = buildArguments(dateType, isDeselectionAllowed);
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    protected static Bundle buildArguments(DateType dateType, boolean isDeselectionAllowed) {
        Bundle args = new Bundle();
        args.putInt("arg_picker_title", dateType.titleRes);
        args.putBoolean("arg_is_past_days_allowed", dateType.pastDaysAllowed);
        args.putBoolean("arg_is_future_days_allowed", dateType.futureDaysAllowed);
        args.putBoolean("arg_is_multiple_edits_allowed", dateType.multipleEditsAllowed);
        args.putBoolean("arg_is_deselect_allowed", isDeselectionAllowed);
        args.putBoolean("arg_is_today_button_enabled", dateType.todayButtonEnabled);
        return args;
    }

    private void onTodayClicked(View view) {
        presenter.selectToday();
    }


    /**
     * Fades the title and year three times faster than the app bar collapses, as verticalOffset
     * runs from 0 down to minus the total scroll range. With a range of 300, an offset of -50
     * gives 1 - 150/300 = 0.5 alpha, and any offset at or past -100 is clamped to 0.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final float titleFactor = 3.0f;
        float collapsedPercent = Math.max(0.0f,
                1.0f - (Math.abs(verticalOffset * titleFactor) / appBarLayout.getTotalScrollRange()));
        mDatePickerTitle.setAlpha(collapsedPercent);
        mYear.setAlpha(collapsedPercent);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget,
            @NonNull CalendarDay date,
            boolean selected) {
        // The calendar's selected flag becomes the presenter's isFromUser argument, so a callback
        // with selected false changes nothing.
        presenter.selectDate(date.getDate(), selected);
    }

    /**
     * Called by the presenter when the date is cleared: the collapsing title shows the unspecified
     * text and the year is blanked.
     */
    @Override
    public void clearSelection() {
        mCollapsingToolbarLayout.setTitle(getString(R.string.unspecified));
        mYear.setText("");
    }

    @Override
    protected String getToolbarTitle() {
        return getString(getArguments().getInt("arg_picker_title"));
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean isDeselectAllowed() {
        // Returns false when there are no arguments; when true, tapping the already selected day
        // clears the date instead of keeping it.
        return getArguments() != null && getArguments().getBoolean("arg_is_deselect_allowed", false);
    }

    @Override
    public boolean isMultipleEditsAllowed() {
        // The true default applies only without the key; buildArguments always writes it from the
        // DateType.
        return getArguments() != null && getArguments().getBoolean("arg_is_multiple_edits_allowed", true);
    }

    @Override
    public void setYear(String year) {
        mYear.setText(year);
    }

    @Override
    public void showDate(Date date) {
        // Adds a TodayHighlighter built for this date before moving the calendar to it; the
        // presenter passes null here when the date is cleared.
        mCalendarView.addDecorator(new TodayHighlighter(getContext(), date));
        mCalendarView.setCurrentDate(date);
        mCalendarView.setSelectedDate(date);
    }

    @Override
    public void showToday() {
        mCalendarView.setCurrentDate(new Date());
        mCalendarView.invalidateDecorators();
    }

    @Override
    public void setTitle(String title) {
        mCollapsingToolbarLayout.setTitle(title);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectDatePickerFragment(this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle b) {

        View v = inflater.inflate(R.layout.date_picker_fragment, parent, false);

        // Views must be bound before the presenter is attached, because the presenter's callbacks
        // use these fields through the view methods.
        ButterKnife.bind(this, v);
        presenter.bindView(this);

        mDatePickerTitle.setText(getArguments().getInt("arg_picker_title"));
        ViewUtils.clearToolbarTitle(mToolbar);
        initToolbar();

        mCalendarView.setOnDateChangedListener(this);

        boolean allowPastDays = getArguments().getBoolean("arg_is_past_days_allowed", false);
        boolean allowFutureDays = getArguments().getBoolean("arg_is_future_days_allowed", true);

        final CalendarDay today = CalendarDay.today();
        MaterialCalendarView.StateBuilder builder = mCalendarView
                .state()
                .edit();
        // Without past days the range starts on the first of this month; without future days it ends today.
        builder.setMinimumDate(allowPastDays ? null : CalendarDay.from(today.getYear(), today.getMonth(), 1));
        builder.setMaximumDate(allowFutureDays ? null : today);
        builder.commit();
        // The decorator also disables the days from the first of the month up to yesterday, which
        // the minimum date still shows.
        if (!allowPastDays) {
            mCalendarView.addDecorator(new PastDaysDecorator());
        }

        if (!allowFutureDays) {
            // Disables every day after today, matching the maximum date set above.
            mCalendarView.addDecorator(new FutureDaysDecorator());
        }

        mCalendarView.setWeekDayFormatter(new com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter(
                getResources().getTextArray(R.array.date_picker_custom_weekdays)));
        mCalendarView.setTitleFormatter(new com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter(
                getResources().getTextArray(R.array.date_picker_custom_months)));
        // The click listener is attached only when the DateType enables the today button;
        // updateTodayButton sets the button's visibility separately.
        if (getArguments().getBoolean("arg_is_today_button_enabled", false)) {
            mTodayButton.setOnClickListener(this::onTodayClicked);
        }
        mAppBarLayout.addOnOffsetChangedListener(this::onOffsetChanged);
        ViewUtils.applyToolbarTypeface(getContext(), mCollapsingToolbarLayout);

        return v;
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the fragment is torn down, so it stops calling into
        // this view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void updateTodayButton() {
        // The button is shown only when the arguments enable it and is otherwise gone; the
        // presenter calls this when the loaded date is not today.
        AppUtils.setVisibleOrGone(getArguments().getBoolean("arg_is_today_button_enabled", false), mTodayButton);
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorReporter.showErrorToast(getContext(), error);
    }

    /**
     * Presets for the picker: DUE_DATE and SCHEDULED_DATE allow today onward and repeated edits.
     * DAILY_LOGS_DATE allows past days up to today, sends only its first change and enables the
     * today button.
     */
    public enum DateType {
        DUE_DATE(R.string.due_date, false, true, true, false),
        DAILY_LOGS_DATE(R.string.change_date, true, false, false, true),
        SCHEDULED_DATE(R.string.schedule_date, false, true, true, false);

        @StringRes
        final int titleRes;
        final boolean pastDaysAllowed;
        final boolean futureDaysAllowed;
        final boolean multipleEditsAllowed;
        final boolean todayButtonEnabled;

        DateType(@StringRes int titleRes,
                boolean pastDaysAllowed,
                boolean futureDaysAllowed,
                boolean multipleEditsAllowed,
                boolean todayButtonEnabled) {
            this.titleRes = titleRes;
            this.pastDaysAllowed = pastDaysAllowed;
            this.futureDaysAllowed = futureDaysAllowed;
            this.multipleEditsAllowed = multipleEditsAllowed;
            this.todayButtonEnabled = todayButtonEnabled;
        }
    }
}
