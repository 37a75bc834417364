/*
 * View contract the status presenters drive. showStatuses publishes the list with the index to
 * select, setSelectedIssueStatusPosition restores it after a pick, and showRetryDialog asks to
 * confirm a close. applySort and showError come from SortableView.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.base.SortableView;

import java.util.List;

public interface StatusSpinnerView<S extends StatusType> extends SortableView {
    /**
     * selectedStatusPosition is an index into statusItems.
     */
    void showStatuses(List<StatusItem<S>> statusItems, int selectedStatusPosition);

    void setSelectedIssueStatusPosition(int position);

    void showRetryDialog();
}
