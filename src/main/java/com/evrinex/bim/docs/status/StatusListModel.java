package com.evrinex.bim.docs.status;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;

/**
 * The base class for the data model for Status selection screen.
 * @param <S> type of status to be shown in the list.
 */
public abstract class StatusListModel<S extends StatusType> extends RequestChannel<StatusListItem<S>> {
    /**
     * Its only action is CREATE_ISSUE.
     */
    public enum StatusAction {
        CREATE_ISSUE
    }
}
