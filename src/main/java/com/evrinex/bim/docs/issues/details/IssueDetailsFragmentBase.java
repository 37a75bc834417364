/*
 * Gives full-screen issue details fragments one shared layout and the slide animations used when
 * the details panel enters or is swapped.
 */
package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssueFragment;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelView;
import com.evrinex.bim360.docs.layout.R;

/**
 * Abstract base implementation for full screen issues details fragments.
 */

public abstract class IssueDetailsFragmentBase
        <T extends BaseIssueEntity, S extends StatusType>
        extends TwoPanelIssueFragment<T, S>
        implements TwoPanelView {

    @Override
    public int getLayoutRes() {
        return R.layout.full_screen_list_details_manager_fragment;
    }

    @Override
    protected int getDetailsEnterAnim() {
        return R.anim.slide_in_details;
    }

    @Override
    protected int getDetailsSwapAnim() {
        // A swap uses the slide-out animation rather than a second slide-in.
        return R.anim.slide_out_details;
    }
}
