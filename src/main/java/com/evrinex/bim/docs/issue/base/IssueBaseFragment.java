package com.evrinex.bim.docs.issue.base;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;

/**
 * The base Fragment class for the issue feature fragments.
 */
public abstract class IssueBaseFragment extends BaseRefreshableFragment implements IssueBaseView {

}
