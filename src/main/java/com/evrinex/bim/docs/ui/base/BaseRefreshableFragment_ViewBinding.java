/*
 * Butter Knife binding that sets the fragment's optional swipe-refresh field from the inflated
 * view and clears it on unbind. The binding keeps a reference to the fragment until unbind runs.
 */
package com.evrinex.bim.docs.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseRefreshableFragment_ViewBinding implements Unbinder {
  private BaseRefreshableFragment target;

  @UiThread
  public BaseRefreshableFragment_ViewBinding(BaseRefreshableFragment target, View source) {
    this.target = target;

    // Optional: a layout without a pull-to-refresh view leaves the field null.
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the field makes any second unbind hit the check above
    // and throw, instead of clearing fields twice.
    this.target = null;

    target.mSwipeRefreshLayout = null;
  }
}
