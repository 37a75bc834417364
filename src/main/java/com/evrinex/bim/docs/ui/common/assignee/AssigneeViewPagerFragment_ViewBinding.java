/*
 * Finds the pager fragment's pager, toolbar and tab views in an inflated layout, and clears them
 * again later. The constructor requires each view to be present with the expected type and fails
 * when one is missing. unbind nulls the three fields, and a second call throws
 * IllegalStateException because the first call has already cleared the stored target.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

import com.google.android.material.tabs.TabLayout;

public class AssigneeViewPagerFragment_ViewBinding implements Unbinder {
  private AssigneeViewPagerFragment target;

  @UiThread
  public AssigneeViewPagerFragment_ViewBinding(AssigneeViewPagerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssigneeViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolBar = null;
    target.mTabLayout = null;
  }
}
