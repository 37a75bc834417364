/*
 * Presenter for the basic issue viewer. It forwards its collaborators to BaseViewerIssuePresenter
 * and keeps only the feature visibility lookup, which it uses to choose the screen title string.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim360.docs.layout.R;

public class IssuePresenter extends BaseViewerIssuePresenter<IssueEntity, IssueStatusBasic> {

    /**
     * Not passed to the base class. Only getTitleResource reads it.
     */
    private final FeatureVisibility featureVisibility;

    public IssuePresenter(IssueSyncManager issueSyncManager, IssueListPresenter listPresenter,
                          AppNetworkMonitor networkMonitor, MarkupStateHolder markupStateHolder,
                          AssigneeDataStore assigneeStore,
                          PhotoSourceSubject photoSourceSubject,
                          FeatureVisibility featureVisibility,
                          IssueViewerState issueViewerState,
                          AppSettingsStore appSettingsStore) {

        // Every dependency except featureVisibility goes to the base, in the same order as the
        // constructor's own parameters.
        super(
                issueSyncManager,
                listPresenter,
                networkMonitor,
                markupStateHolder,
                assigneeStore,
                photoSourceSubject,
                issueViewerState,
                appSettingsStore);

        this.featureVisibility = featureVisibility;
    }

    /**
     * The flag is read on every call, so the title follows the current checklist setting. For
     * example, disabled checklists give R.string.document_issue and enabled ones give
     * R.string.issue.
     */
    public int getTitleResource() {
        return featureVisibility.isChecklistsDisabled() ?
                R.string.document_issue : R.string.issue;
    }

}
