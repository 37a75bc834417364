/*
 * Wires the reset control of a SpecSectionFilterFragment into its field after the base
 * multi-select list bindings run, and nulls it before the base unbind runs.
 */
package com.evrinex.bim.docs.ui.filters.submittal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public final class SpecSectionFilterFragment_ViewBinding extends BaseMultiSelectableListFragment_ViewBinding {
  private SpecSectionFilterFragment target;

  @UiThread
  public SpecSectionFilterFragment_ViewBinding(SpecSectionFilterFragment target, View source) {
    super(target, source);

    this.target = target;

    target.resetButton = Utils.findRequiredView(source, R.id.filter_reset_text, "field 'resetButton'");
  }

  @Override
  public void unbind() {
    SpecSectionFilterFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetButton = null;

    super.unbind();
  }
}
