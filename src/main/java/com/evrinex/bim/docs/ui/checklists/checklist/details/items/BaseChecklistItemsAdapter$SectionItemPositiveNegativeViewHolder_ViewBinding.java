/*
 * Binds the positive, negative and na answer views plus two dividers of a section item holder,
 * after the parent binding has bound the common section item views. Unbind clears these five
 * fields before passing control to the parent, so each level clears only what it set.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseChecklistItemsAdapter$SectionItemPositiveNegativeViewHolder_ViewBinding extends BaseChecklistItemsAdapter$SectionItemViewHolder_ViewBinding {
  private BaseChecklistItemsAdapter.SectionItemPositiveNegativeViewHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$SectionItemPositiveNegativeViewHolder_ViewBinding(BaseChecklistItemsAdapter.SectionItemPositiveNegativeViewHolder target,
                                                                                     View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing, so the layout must contain all five views.
    target.positive = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positive'", TextView.class);
    target.negative = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negative'", TextView.class);
    target.na = Utils.findRequiredViewAsType(source, R.id.na_button, "field 'na'", TextView.class);
    target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
    target.rightDivider = Utils.findRequiredView(source, R.id.right_divider, "field 'rightDivider'");
  }

  @Override
  public void unbind() {
    BaseChecklistItemsAdapter.SectionItemPositiveNegativeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated unbind fails at the check instead of nulling
    // the fields twice.
    this.target = null;

    target.positive = null;
    target.negative = null;
    target.na = null;
    target.leftDivider = null;
    target.rightDivider = null;

    super.unbind();
  }
}
