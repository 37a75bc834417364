/*
 * Binds the toolbar and app bar of a BaseItemListFragment from its view tree and clears them on
 * unbind; each lookup fails with the quoted field name if the view is absent or of another type.
 */
package com.evrinex.bim.docs.ui.base.itemlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseItemListFragment_ViewBinding implements Unbinder {
  private BaseItemListFragment target;

  @UiThread
  public BaseItemListFragment_ViewBinding(BaseItemListFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseItemListFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mAppBar = null;
  }
}
