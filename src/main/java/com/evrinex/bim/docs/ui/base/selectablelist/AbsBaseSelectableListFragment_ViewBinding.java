/*
 * Binds mRecyclerView of an AbsBaseSelectableListFragment from its view tree and clears it on
 * unbind; the lookup fails with the quoted field name if the view is missing or not a
 * RecyclerView.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AbsBaseSelectableListFragment_ViewBinding implements Unbinder {
  private AbsBaseSelectableListFragment target;

  @UiThread
  public AbsBaseSelectableListFragment_ViewBinding(AbsBaseSelectableListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsBaseSelectableListFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
