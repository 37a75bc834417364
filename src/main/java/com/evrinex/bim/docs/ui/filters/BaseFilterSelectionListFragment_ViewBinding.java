/*
 * Connects BaseFilterSelectionListFragment to its layout: the constructor finds the toolbar, list
 * and reset view by id and stores them on the fragment, and unbind clears those three fields once,
 * failing if called again.
 */
package com.evrinex.bim.docs.ui.filters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseFilterSelectionListFragment_ViewBinding implements Unbinder {
  private BaseFilterSelectionListFragment target;

  @UiThread
  public BaseFilterSelectionListFragment_ViewBinding(BaseFilterSelectionListFragment target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Found without a cast because the target field is a plain View.
    target.mResetTextView = Utils.findRequiredView(source, R.id.filter_reset_text, "field 'mResetTextView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFilterSelectionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind sees null and throws.
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mResetTextView = null;
  }
}
