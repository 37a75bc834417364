/*
 * Binds the card view of DailyLogWidgetFragment from its root view and releases it on unbind.
 */
package com.evrinex.bim.docs.ui.dailylogs.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class DailyLogWidgetFragment_ViewBinding implements Unbinder {
  private DailyLogWidgetFragment fragment;

  @UiThread
  public DailyLogWidgetFragment_ViewBinding(DailyLogWidgetFragment target, View source) {
    this.fragment = target;

    // Throws if the layout has no daily_log_widget_card_view.
    target.mCardView = Utils.findRequiredView(source, R.id.daily_log_widget_card_view, "field 'mCardView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLogWidgetFragment target = this.fragment;
    // A second unbind throws. Clearing the fragment reference first is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mCardView = null;
  }
}
