/*
 * Binder for the fragment's three views. The constructor reads the recycler view, empty state view
 * and progress bar from the inflated layout into the fragment's fields, and unbind sets them back
 * to null. The recycler id comes from the androidx.legacy.preference R class, and the other two
 * come from the app's layout R class. target is cleared on the first unbind, so a second call
 * throws.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProjectListFragment_ViewBinding implements Unbinder {
  private ProjectListFragment target;

  @UiThread
  public ProjectListFragment_ViewBinding(ProjectListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyStateView = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.project_list_empty_state, "field 'mEmptyStateView'");
    target.mProgressBar = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyStateView = null;
    target.mProgressBar = null;
  }
}
