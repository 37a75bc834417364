/*
 * Connects a bottom-bar item holder to its inflated row: the constructor looks up the icon and
 * label views in that row and stores them on the holder, and unbind clears both fields again.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MeasurementBottomBarAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MeasurementBottomBarAdapter.ItemViewHolder target;

  @UiThread
  public MeasurementBottomBarAdapter$ItemViewHolder_ViewBinding(
      MeasurementBottomBarAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurementBottomBarAdapter.ItemViewHolder target = this.target;
    // Unbinding is allowed once; a second call finds the target already cleared and throws rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
  }
}
