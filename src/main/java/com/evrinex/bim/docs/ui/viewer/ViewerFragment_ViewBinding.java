/*
 * Connects a ViewerFragment's view fields to views inside an inflated layout and later detaches
 * them. The constructor looks up twelve views by id and assigns them to the fragment; unbind,
 * allowed once, drops the fragment reference and nulls those same twelve fields so the fragment no
 * longer holds the old views.
 */
package com.evrinex.bim.docs.ui.viewer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim360.docs.layout.R;

public class ViewerFragment_ViewBinding implements Unbinder {
	private ViewerFragment target;

	@UiThread
	public ViewerFragment_ViewBinding(ViewerFragment target, View source) {
		this.target = target;

		// Each required lookup throws, naming the quoted field, when the id is missing from the
		// layout, so a layout that drops one of these ids fails here at bind time rather than
		// later on use.
		target.mViewerContainer = Utils.findRequiredView(source, R.id.viewer_container, "field 'mViewerContainer'");
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", ViewerDrawerLayout.class);
		target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
		target.mOlderVersionBar = Utils.findRequiredView(source, R.id.older_version_bar, "field 'mOlderVersionBar'");
		target.mViewLatestButton = Utils.findRequiredView(source, R.id.view_latest_btn, "field 'mViewLatestButton'");
		target.mAecModelDataMissingBar = Utils.findRequiredView(source, R.id.aec_model_data_missing_bar, "field 'mAecModelDataMissingBar'");
		target.mAecModelDataMissingUpdateButton = Utils.findRequiredView(source, R.id.aec_model_data_missing_update_btn, "field 'mAecModelDataMissingUpdateButton'");
		target.mDismissViewLatestBar = Utils.findRequiredView(source, R.id.dismiss_view_latest_bar, "field 'mDismissViewLatestBar'");
		target.mExitMarkupView = Utils.findRequiredView(source, R.id.exit_markup_view_btn, "field 'mExitMarkupView'");
		// The only optional lookup: plain findViewById leaves mTopModalContainer null when the
		// layout has no such id, so code using it must allow for null.
		target.mTopModalContainer = source.findViewById(R.id.top_modal_container);
		target.mTopOverviewContainer = Utils.findRequiredView(source, R.id.top_overview_container, "field 'mTopOverviewContainer'");
	}

	@Override
	@CallSuper
	public void unbind() {
		ViewerFragment target = this.target;
		// A second unbind call finds target already null and throws IllegalStateException.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so this binding no longer keeps the fragment reachable once
		// unbind returns.
		this.target = null;

		target.mViewerContainer = null;
		target.mToolbar = null;
		target.mDrawerLayout = null;
		target.mCoordinatorLayout = null;
		target.mOlderVersionBar = null;
		target.mViewLatestButton = null;
		target.mAecModelDataMissingBar = null;
		target.mAecModelDataMissingUpdateButton = null;
		target.mDismissViewLatestBar = null;
		target.mExitMarkupView = null;
		target.mTopModalContainer = null;
		target.mTopOverviewContainer = null;
	}
}
