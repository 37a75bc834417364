/*
 * Presenter for RFI issues. It passes its collaborators to BaseViewerIssuePresenter and adds
 * identifier formatting driven by the RFI numbering setting, which it reads from the inherited
 * localSettings. RfiIssueFragment uses that formatting for its title.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import android.content.res.Resources;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;

/**
 * Presenter specifically for RFI Type Issue.
 */
public class RfiIssuePresenter extends BaseViewerIssuePresenter<RfiEntity, RfiStatus> {

    public RfiIssuePresenter(IssueSyncManager issueSyncManager, RfiPresenter listPresenter,
                             AppNetworkMonitor networkMonitor, MarkupStateHolder markupStateHolder,
                             PhotoSourceSubject photoSourceSubject,
                             AssigneeDataStore assigneeStore,
                             IssueViewerState issueViewerState,
                             AppSettingsStore appSettingsStore) {

        // The constructor takes photoSourceSubject before assigneeStore, but passes them to the
        // base in the base's order.
        super(
                issueSyncManager,
                listPresenter,
                networkMonitor,
                markupStateHolder,
                assigneeStore,
                photoSourceSubject,
                issueViewerState,
                appSettingsStore);
    }

    /**
     * The numbering setting is read on every call, so a changed setting shows the next time a
     * title is formatted.
     */
    public String formatIdentifier(RfiEntity entity, Resources resources) {
        return IssueTextHelper.getRfiIdentifierText(entity, resources, localSettings.isRfiNumberingEnabled());
    }

    /**
     * Only delegates to the base attach and adds no subscriptions of its own.
     */
    @Override
    public void attachView(IssueViewerView<RfiEntity, RfiStatus> mvpView) {
        super.attachView(mvpView);
    }

}
