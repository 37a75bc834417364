/*
 * Gives TwoPanelIssueFragment the layout and the two drawer slide animations shared by the
 * issue-like viewer fragments; the list, details and presenter come from subclasses.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssueFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * The fragment template that is being used in the viewer for issue-like entities
 */
public abstract class AbstractViewerIssueFragment<T extends BaseIssueEntity, S extends StatusType>
        extends TwoPanelIssueFragment<T, S> {

    @Override
    public int getLayoutRes() {
        return R.layout.viewer_issue_manager_fragment;
    }

    @Override
    protected int getDetailsEnterAnim() {
        // Details open with the drawer slide-in animation.
        return R.anim.slide_in_drawer_fragment;
    }

    @Override
    protected int getDetailsSwapAnim() {
        // Swapping details uses the slide-out animation.
        return R.anim.slide_out_drawer_fragment;
    }
}
