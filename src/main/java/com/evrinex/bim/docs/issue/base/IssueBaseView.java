package com.evrinex.bim.docs.issue.base;

import com.evrinex.bim.docs.ui.base.RefreshView;

/**
 * The {@link RefreshView} used by the issue feature screens.
 */
public interface IssueBaseView extends RefreshView {
}
