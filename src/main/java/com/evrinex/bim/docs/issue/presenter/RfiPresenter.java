/*
 * Specializes the shared issue list presenter for RFIs: it reports the RFI model type and the RFIS
 * selection mode, and loads a single RFI through the inherited issue sync manager.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;

/**
 * Issue list presenter for RFIs.
 */
public class RfiPresenter extends BaseIssueListPresenter<RfiEntity> {

    /**
     * Package-private, so instances are created from within this package, such as through
     * RfiPresenterFactory.
     */
    RfiPresenter(IssueSyncManager issueSyncManager, ProjectManager projectManager,
            LoginSessionStore loginSessionStore, IssueFormState issueFormState) {
        super(issueSyncManager, projectManager, loginSessionStore, issueFormState);
    }

    @Override
    public IssueType getModelType() {
        return IssueType.RFI;
    }

    @Override
    protected TwoPanelSelection.SelectionMode getListType() {
        return TwoPanelSelection.SelectionMode.RFIS;
    }

    @Override
    public rx.Observable<RfiEntity> loadItem(String identifier) {
        // Returns the manager's observable as is; no transformer is applied here.
        return issueSyncManager.loadRfi(identifier);
    }
}
