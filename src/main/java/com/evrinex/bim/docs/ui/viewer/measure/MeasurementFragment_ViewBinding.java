/*
 * Finds the measurement fragment's toolbar, tool bar, message bar and settings container in its
 * inflated layout and assigns them to the fragment's fields; unbind later sets all four back to
 * null.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MeasurementFragment_ViewBinding implements Unbinder {
  private MeasurementFragment target;

  @UiThread
  public MeasurementFragment_ViewBinding(MeasurementFragment target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout, or of the wrong type for the typed
    // lookups, fails at bind time naming the field instead of later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", RecyclerView.class);
    target.mMessageBar = Utils.findRequiredView(source, R.id.message_bar, "field 'mMessageBar'");
    target.mSettingsContainer = Utils.findRequiredView(source, R.id.spinner_container, "field 'mSettingsContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurementFragment target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBottomBar = null;
    target.mMessageBar = null;
    target.mSettingsContainer = null;
  }
}
