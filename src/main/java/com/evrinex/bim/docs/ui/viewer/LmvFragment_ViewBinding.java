/*
 * Copies two views from the fragment's inflated layout into its fields on construction and nulls
 * them on unbind. findRequiredView fails with the quoted field name if an id is absent.
 */
package com.evrinex.bim.docs.ui.viewer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class LmvFragment_ViewBinding implements Unbinder {
  private LmvFragment target;

  @UiThread
  public LmvFragment_ViewBinding(LmvFragment target, View source) {
    this.target = target;

    target.mLmvFragmentContainer = Utils.findRequiredView(source, R.id.lmv_fragment_container, "field 'mLmvFragmentContainer'");
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar_loading, "field 'mProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LmvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.mLmvFragmentContainer = null;
    target.mProgressBar = null;
  }
}
