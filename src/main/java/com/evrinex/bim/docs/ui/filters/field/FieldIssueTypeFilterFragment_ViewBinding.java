/*
 * Binds the reset view of FieldIssueTypeFilterFragment after the base multi-select bindings and
 * clears it on unbind.
 */
package com.evrinex.bim.docs.ui.filters.field;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class FieldIssueTypeFilterFragment_ViewBinding extends BaseMultiSelectableListFragment_ViewBinding {
  private FieldIssueTypeFilterFragment target;

  @UiThread
  public FieldIssueTypeFilterFragment_ViewBinding(FieldIssueTypeFilterFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws when filter_reset_text is absent, so the layout must provide it.
    target.mResetButton = Utils.findRequiredView(source, R.id.filter_reset_text, "field 'mResetButton'");
  }

  @Override
  public void unbind() {
    FieldIssueTypeFilterFragment target = this.target;
    // A repeated unbind throws; this field is cleared before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetButton = null;

    super.unbind();
  }
}
