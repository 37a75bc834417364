/*
 * Field issue version of the details presenter. Its placeholders are IssueType.FieldIssue entities
 * with IssueStatus.OPEN, editing opens the CREATE_FIELD_ISSUE modal, and visibility follows
 * editPermissions.observeDownloadEnabled. On each attach, after the base steps, it also starts
 * IssueSyncManager.syncAllMetadata using localDataBridge, rootCauseStore and issueTypeSyncer.
 */
package com.evrinex.bim.docs.issues.details;

import timber.log.Timber;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelView;

/**
 * Field issue details presenter
 */
public class FieldIssuePresenter extends
        BaseIssueDetailsPresenter<FieldIssueEntity> {

    /**
     * issueTypeSyncer, rootCauseStore and localDataBridge are used only as arguments to
     * syncAllMetadata in attachView.
     */
    private final IssueSyncManager issueTypeSyncer;
    private final AppNetworkMonitor rootCauseStore;
    private final AppSettingsStore localDataBridge;
    /**
     * Used only as the source of the visibility stream.
     */
    private final ProjectManager editPermissions;

    public FieldIssuePresenter(
            FieldIssueListPresenter masterPresenter,
            ResourceProvider resourceManager,
            IssueFormState issueStateStore,
            IssueRequestBuilder entityBuilder,
            FalseBooleanSetting settingCheckCache,
            IssueSyncManager issueTypeSyncer,
            AppNetworkMonitor rootCauseStore,
            AppSettingsStore localDataBridge,
            FilterViewModel filterSelectionStore,
            ProjectManager editPermissions) {
        // The base constructor takes filterSelectionStore before issueStateStore, which differs
        // from this constructor's own parameter order.
        super(masterPresenter, resourceManager, filterSelectionStore, issueStateStore, entityBuilder, settingCheckCache);
        this.issueTypeSyncer = issueTypeSyncer;
        this.rootCauseStore = rootCauseStore;
        this.localDataBridge = localDataBridge;
        this.editPermissions = editPermissions;
    }

    @Override
    protected rx.Observable<Boolean> getVisibilityStream() {
        // The stream is passed through unchanged, with no default value or filtering added here.
        return editPermissions.observeDownloadEnabled();
    }

    @Override
    public void attachView(TwoPanelView view) {
        // The base attach runs first, so its edit and filter subscriptions are in place before the
        // sync starts.
        super.attachView(view);
        // Metadata is synced again on each attach. The subscription is registered with the
        // presenter, so it ends with the presenter's other subscriptions. Success and failure are
        // logged here.
        addSubscription(
              IssueSyncManager.syncAllMetadata(localDataBridge, rootCauseStore,
              issueTypeSyncer).subscribe(__ -> Timber.d("Field issue types and root causes synced successfully"),
              throwable -> Timber.e(throwable, "Field issue types and root causes sync failed")));
    }

    @Override
    protected TopModalType getTopModalType() {
        return TopModalType.CREATE_FIELD_ISSUE;
    }

    @Override
    protected StatusType getInitialStatus() {
        // Uses the field-issue IssueStatus.OPEN, not the IssueStatusBasic.OPEN used by
        // IssuePresenter.
        return IssueStatus.OPEN;
    }

    @Override
    protected IssueType getEntityType() {
        // Must match FieldIssueEntity, because the base class casts the built placeholder to that
        // type.
        return IssueType.FieldIssue;
    }
}
