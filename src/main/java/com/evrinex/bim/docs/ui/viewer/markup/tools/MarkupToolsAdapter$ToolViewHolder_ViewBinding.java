/*
 * ButterKnife binding for ToolViewHolder, the tool button row. It looks up the container, icon,
 * color indicator, label and back arrow in the inflated view and nulls them all on unbind. It
 * stands alone rather than extending the submenu binding, since tool rows have no selected
 * indicator.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MarkupToolsAdapter$ToolViewHolder_ViewBinding implements Unbinder {
  private MarkupToolsAdapter.ToolViewHolder target;

  @UiThread
  public MarkupToolsAdapter$ToolViewHolder_ViewBinding(MarkupToolsAdapter.ToolViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing. markup_tool_color is the same id
    // the fill row uses, found here in the tool row's own layout.
    target.container = Utils.findRequiredView(source, R.id.markup_item_container, "field 'container'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.markup_tool_icon, "field 'icon'", ImageView.class);
    target.colorIndicator = Utils.findRequiredViewAsType(source, R.id.markup_tool_color, "field 'colorIndicator'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.markup_tool_label, "field 'label'", TextView.class);
    target.backArrow = Utils.findRequiredView(source, R.id.markup_tool_back_arrow, "field 'backArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkupToolsAdapter.ToolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.icon = null;
    target.colorIndicator = null;
    target.label = null;
    target.backArrow = null;
  }
}
