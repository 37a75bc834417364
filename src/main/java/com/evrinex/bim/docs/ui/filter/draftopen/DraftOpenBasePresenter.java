package com.evrinex.bim.docs.ui.filter.draftopen;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.status.StatusListModel;

/**
 * Loader for the Draft and Open issues filter.
 */
public class DraftOpenBasePresenter extends StatusListModel<IssueStatusBasic> {

}
