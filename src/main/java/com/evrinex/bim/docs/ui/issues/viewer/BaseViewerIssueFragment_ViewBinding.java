/*
 * Binds the issue viewer layout's views to fields on the fragment and clears them again. The
 * constructor lets the parent binding run first, then looks up each view by id under the source
 * view and stores it in a field of the target. unbind undoes this in reverse: it nulls this
 * class's fields, then calls the parent's unbind. The held target reference is the only state, and
 * it is what makes a second unbind fail.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.google.android.material.tabs.TabLayout;

public class BaseViewerIssueFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind; unbind uses its null value to detect a
   * repeat call.
   */
  private BaseViewerIssueFragment target;

  @UiThread
  public BaseViewerIssueFragment_ViewBinding(BaseViewerIssueFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's required lookups throw if the id is absent or the view has another type. The
    // quoted string names the field in that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.issues_details_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mIssueTypeTitle = Utils.findRequiredViewAsType(source, R.id.issue_type_title, "field 'mIssueTypeTitle'", TextView.class);
    // Bound as a plain View, so no type check is made for the mask.
    target.mToolbarBackgroundMaskView = Utils.findRequiredView(source, R.id.background_mask, "field 'mToolbarBackgroundMaskView'");
    target.mSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.spinner_container, "field 'mSpinnerContainer'", ViewGroup.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mNewCommentContainer = Utils.findRequiredViewAsType(source, R.id.new_comment_container, "field 'mNewCommentContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseViewerIssueFragment target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mIssueTypeTitle = null;
    target.mToolbarBackgroundMaskView = null;
    target.mSpinnerContainer = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mNewCommentContainer = null;

    // The parent binding is released last, mirroring the constructor, which binds the parent
    // first.
    super.unbind();
  }
}
