/*
 * RFI details presenter. Its placeholders are IssueType.RFI entities that start in DRAFT status,
 * and visibility is fixed at false.
 */
package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;

/**
 * RFI details presenter
 */
public class RfiPresenter extends
        BaseIssueDetailsPresenter<RfiEntity> {

    /**
     * The master is the list-side RfiPresenter from another package. It is named in full because
     * this class has the same simple name.
     */
    public RfiPresenter(
            com.evrinex.bim.docs.issue.presenter.RfiPresenter masterPresenter,
            ResourceProvider resourceManager,
            FilterViewModel filterSelectionStore,
            IssueFormState issueStateStore,
            IssueRequestBuilder entityBuilder,
            FalseBooleanSetting settingCheckCache) {
        super(masterPresenter, resourceManager, filterSelectionStore, issueStateStore, entityBuilder, settingCheckCache);
    }

    @Override
    protected rx.Observable<Boolean> getVisibilityStream() {
        // Emits one false value and then completes, so this presenter never emits true for
        // visibility.
        return rx.Observable.just(false);
    }

    @Override
    protected TopModalType getTopModalType() {
        // Returns no modal type. onEditStarted and onEditEnded pass this null on to setTopModal
        // and dismissTopModal.
        return null;
    }

    @Override
    protected StatusType getInitialStatus() {
        // New RFIs start as DRAFT, not OPEN as plain and field issues do.
        return RfiStatus.DRAFT;
    }

    @Override
    protected IssueType getEntityType() {
        return IssueType.RFI;
    }
}
