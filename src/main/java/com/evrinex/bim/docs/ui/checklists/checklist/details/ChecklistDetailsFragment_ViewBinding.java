/*
 * Binds ChecklistDetailsFragment's four view fields to views of the inflated layout by id, and
 * clears them again on unbind. Each lookup throws with the field's name if the id is missing or
 * the view has a different type, so a layout mismatch surfaces at bind time.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ChecklistDetailsFragment_ViewBinding implements Unbinder {
  private ChecklistDetailsFragment target;

  @UiThread
  public ChecklistDetailsFragment_ViewBinding(ChecklistDetailsFragment target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistDetailsFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding destroyed views while it lives on.
    target.mAppBarLayout = null;
    target.mToolBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
