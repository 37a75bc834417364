package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.util.ChangeEvents.ErrorCode;

/**
 * View contract for screens whose presenter reports a refused action by an error code (for
 * instance offline, try again); errors with details still go through showError.
 */
public interface SortableView extends MvpView {

    void applySort(ErrorCode errorCode);
}
