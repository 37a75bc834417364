/*
 * Base ButterKnife binding shared by the fill, line and text-size holder bindings; it binds the
 * selected-state indicator that each submenu row has.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MarkupToolsAdapter$SubMenuViewHolder_ViewBinding implements Unbinder {
  private MarkupToolsAdapter.SubMenuViewHolder target;

  @UiThread
  public MarkupToolsAdapter$SubMenuViewHolder_ViewBinding(MarkupToolsAdapter.SubMenuViewHolder target,
      View source) {
    this.target = target;

    target.subMenuSelectedIndicator = Utils.findRequiredView(source, R.id.submenu_selected_indicator, "field 'subMenuSelectedIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkupToolsAdapter.SubMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subMenuSelectedIndicator = null;
  }
}
