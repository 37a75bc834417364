/*
 * Butter Knife binder for the base row holder. The constructor finds the required title TextView
 * in the row view and stores it on the holder, and unbind clears that field.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProjectListAdapter$BaseProjectItemViewHolder_ViewBinding implements Unbinder {
  private ProjectListAdapter.BaseProjectItemViewHolder target;

  @UiThread
  public ProjectListAdapter$BaseProjectItemViewHolder_ViewBinding(ProjectListAdapter.BaseProjectItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListAdapter.BaseProjectItemViewHolder target = this.target;
    // target is nulled on the first call, so any second unbind fails here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
