/*
 * ButterKnife binding for FillViewHolder. The parent binding fills the submenu indicator first,
 * then this one looks up the fill droplet image, and both are cleared on unbind.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MarkupToolsAdapter$FillViewHolder_ViewBinding extends MarkupToolsAdapter$SubMenuViewHolder_ViewBinding {
  private MarkupToolsAdapter.FillViewHolder target;

  @UiThread
  public MarkupToolsAdapter$FillViewHolder_ViewBinding(MarkupToolsAdapter.FillViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming fillColor if the inflated layout has no markup_tool_color
    // ImageView.
    target.fillColor = Utils.findRequiredViewAsType(source, R.id.markup_tool_color, "field 'fillColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarkupToolsAdapter.FillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillColor = null;

    super.unbind();
  }
}
