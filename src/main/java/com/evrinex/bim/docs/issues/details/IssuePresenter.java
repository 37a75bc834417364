/*
 * Details presenter for plain issues. Its placeholders are IssueType.Issue entities with
 * IssueStatusBasic.OPEN, editing opens the CREATE_ISSUE modal, and visibility is fixed at true.
 */
package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;

/**
 * Issue details presenter
 */
public class IssuePresenter extends
        BaseIssueDetailsPresenter<IssueEntity> {

    public IssuePresenter(
            IssueListPresenter masterPresenter,
            ResourceProvider resourceManager,
            FilterViewModel filterSelectionStore,
            IssueFormState issueStateStore,
            IssueRequestBuilder entityBuilder,
            FalseBooleanSetting settingCheckCache) {
        // Adds no state of its own, so every collaborator goes straight to the base class.
        super(masterPresenter, resourceManager, filterSelectionStore, issueStateStore, entityBuilder, settingCheckCache);
    }

    @Override
    protected rx.Observable<Boolean> getVisibilityStream() {
        // Emits a single true value and then completes, so nothing here ever changes visibility.
        return rx.Observable.just(true);
    }

    @Override
    protected TopModalType getTopModalType() {
        // The base class opens this modal in onEditStarted and closes it in onEditEnded.
        return TopModalType.CREATE_ISSUE;
    }

    @Override
    protected StatusType getInitialStatus() {
        return IssueStatusBasic.OPEN;
    }

    @Override
    protected IssueType getEntityType() {
        // Must match IssueEntity, because the base class casts the placeholder to that type.
        return IssueType.Issue;
    }
}
