/*
 * Sets an LmvFragment's presenter fields from outside, so the fragment is handed its
 * ViewerMarkupPresenter and CreateContentPresenter instead of making them; each call overwrites
 * any earlier value.
 */
package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentPresenter;

public final class LmvFragmentInjector {

	public static void setViewerPresenter(LmvFragment viewerFragment,
			ViewerMarkupPresenter viewerPresenter) {
		viewerFragment.mPresenter = viewerPresenter;
	}

	public static void setCreateContentPresenter(LmvFragment fragment,
			CreateContentPresenter presenter) {
		fragment.mCreateContentPresenter = presenter;
	}
}
