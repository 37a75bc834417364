package com.evrinex.bim.docs.ui.issues.list;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

/**
 * Callback for issue selected from the list
 * @param <T> type of selected issue
 */
public interface IssueSelectionListener<T extends BaseIssueEntity> {

    /**
     * Called with the issue the user tapped in the list.
     */
    void onIssueSelected(T issue);
}
