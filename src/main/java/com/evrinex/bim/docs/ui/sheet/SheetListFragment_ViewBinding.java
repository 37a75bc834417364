/*
 * Looks up the fragment's toolbar and recycler view in its inflated layout and assigns them to its
 * fields, and unbind clears both fields again.
 */
package com.evrinex.bim.docs.ui.sheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class SheetListFragment_ViewBinding implements Unbinder {
  private SheetListFragment target;

  @UiThread
  public SheetListFragment_ViewBinding(SheetListFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id throws during binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheetListFragment target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
