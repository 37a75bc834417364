/*
 * ButterKnife binding for LineViewHolder. After the parent binding sets the submenu indicator, it
 * looks up the brush preview's inner circle, and on unbind it clears that circle before the parent
 * clears its own field.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MarkupToolsAdapter$LineViewHolder_ViewBinding extends MarkupToolsAdapter$SubMenuViewHolder_ViewBinding {
  private MarkupToolsAdapter.LineViewHolder target;

  @UiThread
  public MarkupToolsAdapter$LineViewHolder_ViewBinding(MarkupToolsAdapter.LineViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.brushInnerCircle = Utils.findRequiredView(source, R.id.inner_circle, "field 'brushInnerCircle'");
  }

  @Override
  public void unbind() {
    MarkupToolsAdapter.LineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.brushInnerCircle = null;

    super.unbind();
  }
}
