/*
 * Binds the fragment's view fields for ButterKnife. The constructor looks up each view by id in
 * the inflated layout and assigns it to the matching field, and unbind clears the fields again.
 * The target is held only between these two calls.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DatePickerFragment_ViewBinding implements Unbinder {
  private DatePickerFragment target;

  @UiThread
  public DatePickerFragment_ViewBinding(DatePickerFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.date_picker_year, "field 'mYear'", TextView.class);
    target.mDatePickerTitle = Utils.findRequiredViewAsType(source, R.id.date_picker_title, "field 'mDatePickerTitle'", TextView.class);
    target.mTodayButton = Utils.findRequiredViewAsType(source, R.id.today_button, "field 'mTodayButton'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerFragment target = this.target;
    // A second unbind fails here, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment itself lives on.
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mYear = null;
    target.mDatePickerTitle = null;
    target.mTodayButton = null;
    target.mCalendarView = null;
  }
}
