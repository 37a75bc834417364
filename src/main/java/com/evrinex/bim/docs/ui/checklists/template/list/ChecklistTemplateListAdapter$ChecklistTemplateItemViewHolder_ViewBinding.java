/*
 * Looks up the two text views of a template row inside a given view and stores them on the row's
 * view holder. The constructor fills the holder's fields, and unbind clears them. Unbind can run
 * only once.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChecklistTemplateListAdapter$ChecklistTemplateItemViewHolder_ViewBinding implements Unbinder {
  private ChecklistTemplateListAdapter.ChecklistTemplateItemViewHolder target;

  @UiThread
  public ChecklistTemplateListAdapter$ChecklistTemplateItemViewHolder_ViewBinding(ChecklistTemplateListAdapter.ChecklistTemplateItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // field name is used in its error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.templateType = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.template_type, "field 'templateType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistTemplateListAdapter.ChecklistTemplateItemViewHolder target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.templateType = null;
  }
}
