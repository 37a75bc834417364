/*
 * Binds the toolbar of a ChecklistsMainFragment when the binding is constructed and clears it
 * again on unbind. Unbinding is allowed once per binding.
 */
package com.evrinex.bim.docs.ui.checklists.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ChecklistsMainFragment_ViewBinding implements Unbinder {
  private ChecklistsMainFragment target;

  @UiThread
  public ChecklistsMainFragment_ViewBinding(ChecklistsMainFragment target, View source) {
    this.target = target;

    // This is a required lookup, so a layout without R.id.toolbar or with a non-Toolbar view there
    // fails here and not later at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistsMainFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
