/*
 * Connects the fragment's view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. The constructor fills all nine fields at once, and unbind nulls the same
 * nine fields. One binding holds one fragment and can be unbound only once.
 */
package com.evrinex.bim.docs.ui.storage.viewpager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

import com.google.android.material.tabs.TabLayout;

public class StorageViewPagerFragment_ViewBinding implements Unbinder {
  private StorageViewPagerFragment target;

  @UiThread
  public StorageViewPagerFragment_ViewBinding(StorageViewPagerFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the layout or, for the typed lookups,
    // when the view has another type. The quoted field name appears in the message.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyStateView = Utils.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
    target.mEmptyStateTextHeader = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'mEmptyStateTextHeader'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mSubtitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mOfflineStateView = Utils.findRequiredView(source, R.id.offline_state_view, "field 'mOfflineStateView'");
    target.mRetryBtn = Utils.findRequiredView(source, R.id.btn_retry, "field 'mRetryBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageViewPagerFragment target = this.target;
    // A second unbind fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no views from the released layout.
    target.mCoordinatorLayout = null;
    target.mViewPager = null;
    target.mEmptyStateView = null;
    target.mEmptyStateTextHeader = null;
    target.mToolBar = null;
    target.mSubtitle = null;
    target.mTabLayout = null;
    target.mOfflineStateView = null;
    target.mRetryBtn = null;
  }
}
