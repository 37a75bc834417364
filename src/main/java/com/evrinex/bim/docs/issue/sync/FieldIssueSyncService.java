/*
 * Field-issue variant of the shared issue sync manager: it plugs field-issue API calls, local
 * queries and request parsing into BaseIssueSyncManager, and adds handling for root causes and
 * custom attributes. process routes each ActionEntity by type, either to a container-level sync
 * through sessionContext or to the base class. Outgoing creates and updates first raise pushpin
 * attribute version 0 to the LMV start version. When the base failure handler still ends in an
 * error, the checklist section items linked to the issue have their tree sync error counter raised
 * before the error is passed on. Feature switches from the settings store decide which route
 * several action types take.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.BaseCreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.ContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateFieldIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueCommentResponse;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.request.CreateFieldIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.FieldIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestBase;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestWrapper;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueListResponse2;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueResponse2;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.ObservableUtils;

import java.util.List;

import rx.Observable;

public class FieldIssueSyncService extends BaseIssueSyncManager<
        FieldIssueEntity,
        FieldIssueResponse2,
        FieldIssueListResponse2,
        IssueComment,
        IssueCommentResponse> {

    /**
     * The super call does not receive this store, so process and isOfflineSyncEnabled read their
     * feature switches through this field.
     */
    private final AppSettingsStore appSettingsStore;

    public FieldIssueSyncService(ForgeServiceSelector apiProvider,
                                 MoshiForgeServiceSelector moshiForgeServiceSelector,
                                 DatabaseHelper db,
                                 FileEntityCache fileEntityCache,
                                 ProjectManager dataSync,
                                 NetworkConnectivityChecker networkService,
                                 AppSettingsStore settings,
                                 FeatureVisibility featureVisibility,
                                 GeoRegionStore geoRegionStore,
                                 StorageServiceSelector storageServiceSelector,
                                 ActionEventBus actionEventBus,
                                 DateFormatter dateFormatter,
                                 IssueRequestBuilder issueRequestBuilder,
                                 ProjectSyncer projectSyncer) {
        super(apiProvider,
                moshiForgeServiceSelector,
                db,
                fileEntityCache,
                geoRegionStore,
                dataSync,
                networkService,
                storageServiceSelector,
                actionEventBus,
                issueRequestBuilder,
                projectSyncer);


        this.appSettingsStore = settings;
    }

    /**
     * Fetches root causes for the container named in the action data and maps whatever comes back
     * to the original action through RootCauseFetchAction. Errors are handed to
     * ObservableUtils.logAndRecoverError with the failure message, so this path does not report
     * them the way syncWithContainer does.
     */
    private Observable<ActionEntity> syncRootCauses(ActionEntity action) {
        final ContainerActionData data = action.getData(ContainerActionData.class);
        final String projectId = data.containerId();

        return sessionContext.getFieldIssueRootCauses(projectId)
                .map(new RootCauseFetchAction(action))
                .onErrorResumeNext(ObservableUtils.logAndRecoverError("Field Issue Root Causes sync failed"));
    }

    /**
     * Syncs the container for the action's own type through sessionContext.syncActionType and maps
     * the result to the action through RootCauseSyncFlagAction. This path has no error recovery,
     * so failures reach the caller of process.
     */
    private Observable<ActionEntity> syncWithContainer(ActionEntity action) {
        final ContainerActionData data = action.getData(ContainerActionData.class);
        final String projectId = data.containerId();

        return sessionContext.syncActionType(action.getType(), projectId)
                .map(new RootCauseSyncFlagAction(action));
    }

    /**
     * The caller supplies the version, and every other field is taken from the existing record
     * through its builder.
     */
    @Override
    protected OfflineFilesRecordEntity prepareOfflineFileRecord(
            OfflineFilesRecordEntity existing, int version) {
        // Set the version on the existing entity.
        return existing.newBuilder()
                .setVersion(version)
                .build();
    }

    // Pushpins still on attributes version 0 are sent with the LMV start version.
    @Override
    protected Observable<FieldIssueResponse2> createRemoteIssue(final String projectId, final FieldIssueEntity fieldIssue) {
        // Only a non-null version equal to 0 is replaced. For example, version 0 becomes
        // PUSHPIN_ATTRIBUTES_LMV_START_VERSION, while version 2 or a null version is sent as it
        // is. A null PushpinAttributes is passed on as null.
        PushpinAttributes pushpinAttributes = fieldIssue.getAttributes().getPushpinAttributes();

        if (pushpinAttributes != null) {
            final Integer attributesVersion = pushpinAttributes.getAttributesVersion();

            if ((attributesVersion != null) && (attributesVersion == 0)) {
                pushpinAttributes = pushpinAttributes.toBuilder()
                        .setAttributesVersion(PushpinAttributes.PUSHPIN_ATTRIBUTES_LMV_START_VERSION)
                        .build();
            }
        }

        // The outgoing attributes have createdAt and updatedAt set to null and carry the
        // normalised pushpin attributes. The cast lets the field-issue setters be chained after
        // setCreatedAt.
        FieldIssueAttributes fieldIssueAttributes =
                ((FieldIssueAttributes.Builder) fieldIssue.getAttributes().toBuilder()
                        .setCreatedAt(null))
                        .setUpdatedAt(null)
                        .setPushpinAttributes(pushpinAttributes)
                        .build();

        final String nullString = null;
        // The request is built from a copy with the new attributes and a null tmpLocalId, so the
        // local temporary id is not part of the create payload.
        FieldIssueEntity updated = fieldIssue.toBuilder().setAttributes(fieldIssueAttributes).setTmpLocalId(nullString).build();
        // The create call goes to whichever API instance apiProvider.select() returns at this
        // moment.
        return apiProvider.select().createQualityIssue(projectId, CreateFieldIssueRequest.of(updated));
    }

    @Override
    protected Observable<FieldIssueEntity> handleSyncFailure(
            Throwable e, FieldIssueEntity o, ActionEntity action) {
        // The base handler runs first. Only when its stream ends in an error does the root-cause
        // step run, receiving the original failure e and the base handler's error.
        return super.handleSyncFailure(e, o, action)
                .onErrorResumeNext(throwable -> handleRootCauseError(o, e, throwable));
    }

    private Observable handleRootCauseError(
            FieldIssueEntity fieldIssueEntity, Throwable e, Throwable throwable) {
        // For each checklist section item the lookup emits, switchMap hands off to
        // handleSyncError, which always ends in the base handler's error. If the lookup emits
        // nothing, the chain completes without an error.
        return localDb.getChecklistSectionItemsByIssue(fieldIssueEntity)
                .switchMap(checklistSectionItem -> handleSyncError(e, throwable, checklistSectionItem));
    }

    private Observable handleSyncError(Throwable e,
            Throwable throwable,
            ChecklistSectionItem checklistSectionItem) {
        // The network check looks at the original sync failure, not the base handler's error. Only
        // non-network failures with a linked item raise that item's tree sync error counter for
        // its container by 1, and the call blocks until the update emits its first value.
        if (!networkService.isNetworkError(e)) {
            if (checklistSectionItem != null) {
                localDb.updateTreeSyncErrorCounter(checklistSectionItem, checklistSectionItem.getContainerId(), 1)
                        .toBlocking()
                        .first();
            }
        }

        // The error passed on is the one from the base handler, so callers still see a failing
        // stream.
        return Observable.error(throwable);
    }

    @Override
    public Observable<ActionEntity> process(ActionEntity action) {
        // Container-level types are handled here, and every other type falls to the base class.
        switch (action.getType()) {
            case SYNC_FIELD_ISSUE_TYPES:
                return syncWithContainer(action);
            case SYNC_ISSUE_CUSTOM_ATTR_MAPPING:
            case SYNC_ISSUE_CUSTOM_ATTR_DEFINITION:
                // When custom attributes are disabled, both custom-attribute types fall into the
                // root-cause case below. For example, SYNC_ISSUE_CUSTOM_ATTR_MAPPING with custom
                // attributes off and custom root causes off ends in syncRootCauses for that
                // custom-attribute action.
                if (appSettingsStore.isIssueCustomAttributeEnabled()) {
                    return syncWithContainer(action);
                }
                // falls through to the root cause sync
            case SYNC_FIELD_ISSUE_ROOT_CAUSES:
                // When custom root causes are off, root causes are fetched through syncRootCauses.
                // When they are on, the container sync for this action type is used instead.
                if (!appSettingsStore.isCustomRootCauseEnabled()) {
                    return syncRootCauses(action);
                } else {
                    return syncWithContainer(action);
                }
            case SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING:
                if (appSettingsStore.isCustomRootCauseEnabled()) {
                    return syncWithContainer(action);
                }
                // When custom root causes are disabled, the mapping action is emitted straight
                // back without any remote call.
                return Observable.just(action);
            default:
                return super.process(action);
        }
    }

    @Override
    protected Observable<IssueCommentResponse> createRemoteComment(String containerId, BaseIssueCommentRequest iSyncIssueComment) {
        // Only IssueCommentRequest is accepted, and any other BaseIssueCommentRequest subtype
        // throws ClassCastException here.
        return apiProvider.select().createIssueComment(containerId, (IssueCommentRequest) iSyncIssueComment);
    }

    @Override
    protected IssueRequestBase parseIssueRequest(final String issueAction) {
        return FieldIssueRequest.fromJson(issueAction);
    }

    @Override
    protected BaseCreateIssueActionData<FieldIssueEntity> getCreateIssueData(ActionEntity action) {
        return action.getData(CreateFieldIssueActionData.class);
    }

    @Override
    protected Observable<FieldIssueEntity> fetchIssue(final String remoteId) {
        // The issue is read from the local database by remote id, and no network call is made.
        return localDb.getFieldIssueById(remoteId);
    }

    @Override
    protected Observable<List<FieldIssueEntity>> loadProjectIssues(final String projectId) {
        return localDb.getFieldIssues(projectId);
    }

    @Override
    protected com.evrinex.bim.docs.data.model.project.ProjectSyncType getActiveProject() {
        return com.evrinex.bim.docs.data.model.project.ProjectSyncType.PROJECT_FIELD_ISSUES;
    }

    @Override
    protected boolean isOfflineSyncEnabled() {
        // Both the viewer switch and the DocUtils region-or-preference check must pass for offline
        // sync to be enabled.
        return appSettingsStore.isFieldIssuesInViewerEnabled() && DocUtils.isNonEmeaOrPrefEnabled(appSettingsStore, settings);
    }

    @Override
    protected Observable<List<FieldIssueEntity>> loadIssuesForSync(SyncIssuesActionData syncIssuesActionData) {
        return localDb.observeFieldIssues(syncIssuesActionData.getFileUrn());
    }

    @Override
    protected Observable<FieldIssueResponse2> syncActionForProject(SyncIssueActionData syncIssueActionData, String containerId, String include) {
        return apiProvider.select().getQualityIssue(containerId, syncIssueActionData.issueId(), include);
    }

    @Override
    protected Observable<FieldIssueListResponse2> fetchIssuesPageRaw(SyncIssuesActionData syncIssuesActionData, String containerId, int page, int pageLimit, String include) {
        // A null or empty updatedAfter is sent as null, so the list request never carries an empty
        // timestamp string.
        return apiProvider.select().listQualityIssuesSynced(containerId, page, pageLimit, syncIssuesActionData.getFileUrn(), com.google.common.base.Strings.isNullOrEmpty(syncIssuesActionData.getUpdatedAfter()) ? null : syncIssuesActionData.getUpdatedAfter(), include);
    }

    @Override
    protected Observable<FieldIssueListResponse2> fetchProjectIssuesPageRaw(String containerId, int page, int pageLimit, String include) {
        return apiProvider.select().listQualityIssues(containerId, page, pageLimit, include);
    }

    @Override
    protected Observable<FieldIssueResponse2> submitIssueRequest(String containerId, String issueId, IssueRequestWrapper fieldWrapperIssue) {

        // This applies the same version-0 rule as createRemoteIssue, except that here the caller's
        // wrapper is changed in place through mData.setPushpinAttributes instead of a new object
        // being built.
        PushpinAttributes pushpinAttributes = fieldWrapperIssue.mData.getPushpinAttributes();

        if (pushpinAttributes != null) {
            final Integer attributesVersion = pushpinAttributes.getAttributesVersion();

            if ((attributesVersion != null) && (attributesVersion == 0)) {
                pushpinAttributes = pushpinAttributes.toBuilder()
                        .setAttributesVersion(PushpinAttributes.PUSHPIN_ATTRIBUTES_LMV_START_VERSION)
                        .build();

                fieldWrapperIssue.mData.setPushpinAttributes(pushpinAttributes);
            }

        }


        return apiProvider.select().updateQualityIssue(containerId, issueId, fieldWrapperIssue);
    }
}
