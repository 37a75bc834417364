/*
 * Finds the toolbar, the recycler view, the progress view and the empty-state view on top of the
 * bindings made by the base class, and releases them on unbind. The base constructor runs first.
 * Unbind clears this class's fields before calling the base unbind.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class ChecklistTemplateListFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {
  private ChecklistTemplateListFragment target;

  @UiThread
  public ChecklistTemplateListFragment_ViewBinding(ChecklistTemplateListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // These are plain view lookups with no type check, because both fields are typed as View.
    target.mProgressBar = Utils.findRequiredView(source, R.id.refresh_view, "field 'mProgressBar'");
    target.mEmptyState = Utils.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyState'");
  }

  @Override
  public void unbind() {
    ChecklistTemplateListFragment target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mEmptyState = null;

    // The base class clears its own fields last, after this class has dropped its target.
    super.unbind();
  }
}
