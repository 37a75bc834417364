package com.evrinex.bim.docs.status.draftopen;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.status.StatusListModel;

/**
 * The model for Draft or Open Status selection screen.
 */
public class DraftOpenListModel extends StatusListModel<IssueStatus> {
}
