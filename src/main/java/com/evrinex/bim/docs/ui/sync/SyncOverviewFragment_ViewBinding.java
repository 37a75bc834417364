/*
 * Binds the toolbar, tab strip and pager of SyncOverviewFragment from its root view and clears
 * them on unbind, which may run only once per binding.
 */
package com.evrinex.bim.docs.ui.sync;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.tabs.TabLayout;

public final class SyncOverviewFragment_ViewBinding implements Unbinder {
  private SyncOverviewFragment target;

  @UiThread
  public SyncOverviewFragment_ViewBinding(SyncOverviewFragment target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.ResourceIds.toolbar, "field 'toolbarView'", Toolbar.class);
    // tabs must be a TabLayout and viewpager a ViewPager, or the constructor throws partway,
    // leaving the toolbar set but the later fields unset.
    target.tabs = Utils.findRequiredViewAsType(source, R.ResourceIds.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.ResourceIds.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SyncOverviewFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
