/*
 * Fills the title view of a checklist item holder from a layout and clears it again. The
 * constructor must run before unbind, and unbind may be called only once.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseChecklistItemsAdapter$ChecklistItemViewHolder_ViewBinding implements Unbinder {
  private BaseChecklistItemsAdapter.ChecklistItemViewHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$ChecklistItemViewHolder_ViewBinding(BaseChecklistItemsAdapter.ChecklistItemViewHolder target,
                                                                       View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or the view is not a
    // TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChecklistItemsAdapter.ChecklistItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its field, so any later unbind hits the check above.
    this.target = null;

    target.title = null;
  }
}
