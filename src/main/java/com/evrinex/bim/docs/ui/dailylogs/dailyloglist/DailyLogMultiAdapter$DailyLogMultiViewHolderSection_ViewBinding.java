/*
 * Connects the date and today text views of a daily log section header holder when constructed,
 * and sets them back to null on unbind.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class DailyLogMultiAdapter$DailyLogMultiViewHolderSection_ViewBinding implements Unbinder {
  private DailyLogMultiAdapter.DailyLogMultiViewHolderSection target;

  @UiThread
  public DailyLogMultiAdapter$DailyLogMultiViewHolderSection_ViewBinding(
      DailyLogMultiAdapter.DailyLogMultiViewHolderSection target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field if the layout lacks the view.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLogMultiAdapter.DailyLogMultiViewHolderSection target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.date = null;
    target.today = null;
  }
}
