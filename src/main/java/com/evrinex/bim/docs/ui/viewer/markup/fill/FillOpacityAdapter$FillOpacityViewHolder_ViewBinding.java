/*
 * Links a fill-opacity row holder to its color_item view when constructed, and clears that link on
 * unbind; each binding may be unbound only once.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class FillOpacityAdapter$FillOpacityViewHolder_ViewBinding implements Unbinder {
  private FillOpacityAdapter.FillOpacityViewHolder target;

  @UiThread
  public FillOpacityAdapter$FillOpacityViewHolder_ViewBinding(FillOpacityAdapter.FillOpacityViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if the row layout has no color_item view.
    target.mColorItem = Utils.findRequiredView(source, R.id.color_item, "field 'mColorItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FillOpacityAdapter.FillOpacityViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorItem = null;
  }
}
