/*
 * ButterKnife binding for TextSizeViewHolder. The parent binding sets the submenu indicator, this
 * one adds the text-size preview image, and unbind clears them in reverse order.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MarkupToolsAdapter$TextSizeViewHolder_ViewBinding extends MarkupToolsAdapter$SubMenuViewHolder_ViewBinding {
  private MarkupToolsAdapter.TextSizeViewHolder target;

  @UiThread
  public MarkupToolsAdapter$TextSizeViewHolder_ViewBinding(MarkupToolsAdapter.TextSizeViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // The lookup fails with an exception naming textSize if the layout lacks a text_size
    // ImageView.
    target.textSize = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'textSize'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarkupToolsAdapter.TextSizeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSize = null;

    super.unbind();
  }
}
