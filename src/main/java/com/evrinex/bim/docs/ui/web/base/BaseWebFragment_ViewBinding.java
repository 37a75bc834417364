/*
 * Assigns the three views that BaseWebFragment shares from the inflated layout, and clears them
 * again on unbind. It keeps the target so that unbind can reach it.
 */
package com.evrinex.bim.docs.ui.web.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  @UiThread
  public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id, so every subclass layout must
    // contain all three views.
    target.mNoConnectivityView = Utils.findRequiredView(source, R.id.no_connectivity_view, "field 'mNoConnectivityView'");
    target.mRetryButton = Utils.findRequiredView(source, R.id.btn_retry, "field 'mRetryButton'");
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoConnectivityView = null;
    target.mRetryButton = null;
    target.mProgressBar = null;
  }
}
