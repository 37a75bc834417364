package com.evrinex.bim.docs.rootcause;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;

/**
 * The model for Issue Root Cause list fragment.
 */
public class RootCauseListModel extends RequestChannel<FieldIssueRootCauseEntity> {
    /**
     * Its only action is CREATE_ISSUE.
     */
    public enum RootCauseAction {
        CREATE_ISSUE
    }
}
