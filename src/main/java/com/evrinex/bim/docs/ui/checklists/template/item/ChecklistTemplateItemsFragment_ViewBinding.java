/*
 * Binds the fragment's RecyclerView field when constructed from an inflated view, and nulls the
 * field again on unbind, which may run only once per binding.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

// ChecklistTemplateItemsFragment_ViewBinding implements individual view injections for a field
// within {@link ChecklistTemplateItemsFragment}.
public class ChecklistTemplateItemsFragment_ViewBinding implements Unbinder {

  private ChecklistTemplateItemsFragment target;

  @UiThread
  public ChecklistTemplateItemsFragment_ViewBinding(ChecklistTemplateItemsFragment target,
                                                    View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with that id or that view is not a
    // RecyclerView, and the error message names the field.
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    final ChecklistTemplateItemsFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mRecyclerView = null;
  }
}
