/*
 * Callbacks the issue list presenters use to drive the list screen: rows, messages, loading and
 * refresh indicators, errors, and the visibility of filter, footer and create button.
 */
package com.evrinex.bim.docs.ui.issues.list;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.ui.base.MvpView;
import com.evrinex.bim.docs.ui.base.VisibilityListener;

import java.util.List;

public interface IssueListView<T extends BaseIssueEntity> extends MvpView, VisibilityListener {
    /**
     * IssueListPresenter passes the assignees-loaded flag from its combined stream as the second
     * argument.
     */
    void showIssues(List<T> issues, boolean issueTypeCountingEnabled);

    void showMessage(String message);

    void setLoadingIndicator(boolean active);

    void showRefreshing();

    void showError();

    void showNoSheetError();

    void showAccessDenied();

    void setFilterVisible(boolean visible);

    void setFooterVisible(boolean visible);

    void setCreateButtonEnabled(boolean enabled);
}
