/*
 * Binds the reset view of a PriorityFilterFragment from its inflated layout on top of the base
 * multi-select list bindings, and clears that reference again in unbind.
 */
package com.evrinex.bim.docs.ui.filters.submittal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public final class PriorityFilterFragment_ViewBinding extends BaseMultiSelectableListFragment_ViewBinding {
  private PriorityFilterFragment target;

  @UiThread
  public PriorityFilterFragment_ViewBinding(PriorityFilterFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no R.id.filter_reset_text; the quoted field name only labels that
    // error.
    target.resetButton = Utils.findRequiredView(source, R.id.filter_reset_text, "field 'resetButton'");
  }

  @Override
  public void unbind() {
    PriorityFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetButton = null;

    super.unbind();
  }
}
