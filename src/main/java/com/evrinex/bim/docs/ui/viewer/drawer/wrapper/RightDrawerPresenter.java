/*
 * Forwards the right drawer frame's width to IssueViewerState. It calls no view methods, so its
 * view type is Object.
 */
package com.evrinex.bim.docs.ui.viewer.drawer.wrapper;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.ui.base.BasePresenter;

public class RightDrawerPresenter extends BasePresenter<Object> {
    private final IssueViewerState viewerState;

    public RightDrawerPresenter(IssueViewerState viewerState) {
        super();
        this.viewerState = viewerState;
    }

    public void setDrawerWidth(int width) {
        // The pixel width is passed unchanged; a 360-pixel frame stores 360 through setPageIndex.
        viewerState.setPageIndex(width);
    }
}
