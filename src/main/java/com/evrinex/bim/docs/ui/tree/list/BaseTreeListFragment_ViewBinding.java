/*
 * Fills BaseTreeListFragment's recycler, empty-state container and progress view from a given root
 * view, and nulls them again on unbind. Each lookup throws if its id is absent. The first two are
 * also cast to their types, while the progress view stays a plain View.
 */
package com.evrinex.bim.docs.ui.tree.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseTreeListFragment_ViewBinding implements Unbinder {
  private BaseTreeListFragment target;

  @UiThread
  public BaseTreeListFragment_ViewBinding(BaseTreeListFragment target, View source) {
    this.target = target;

    // The recycler id is resolved through the R class imported above, while the other two ids use
    // the layout module's R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyState = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.empty_state, "field 'mEmptyState'", ViewGroup.class);
    target.mProgressBar = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTreeListFragment target = this.target;
    // unbind works once; the target is cleared right after, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyState = null;
    target.mProgressBar = null;
  }
}
