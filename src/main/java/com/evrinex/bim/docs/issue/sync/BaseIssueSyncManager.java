/*
 * Processes queued sync actions for issues and points. process sends each ActionEntity, by its
 * type, to an RxJava pipeline that calls the remote services and writes the outcome into the local
 * DatabaseHelper. List syncs page through remote results in blocking loops. Each page is merged
 * with the locally stored entities, marked synced, has its included change sets, comments and
 * attachments saved, and has its referenced files prefetched. Creates, updates, comments and
 * attachment uploads mark the local record in progress, call the server, then save the response
 * under the local id; errors go to handlers that either record a failed action or pass the error
 * on. Subclasses supply the entity-specific remote calls, parsing and local lookups, while the
 * layout actions read and write static state on IssueSyncManager and AppStateManager.
 */
package com.evrinex.bim.docs.issue.sync;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.core.network.RequestBodyFactory;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ActionProcessor;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.SyncableListUtils;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.AddAttributeActionData2;
import com.evrinex.bim.docs.data.model.action.data.BaseCreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueCommentActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateIssueActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.AttachmentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.FileNameRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.FilestoreUrnRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.JsonDataRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.PhotoUploadRequestKt;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentWrapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.common.Relationship;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestBase;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestWrapper;
import com.evrinex.bim.docs.data.model.issue.response.CommentResponse;
import com.evrinex.bim.docs.data.model.issue.response.EntityListResponse;
import com.evrinex.bim.docs.data.model.issue.response.EntityResponse;
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypesResponse;
import com.evrinex.bim.docs.data.model.markup.create.MarkupCreateData;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.Triple;
import com.evrinex.bim.docs.util.ViewableIdParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

import timber.log.Timber;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * T is the issue entity, R and L are its single and list responses, and M and N are the comment
 * and comment response, so one set of pipelines serves every issue kind a subclass binds. As an
 * ActionProcessor, its entry point is process.
 */
@SuppressWarnings("checkstyle:ClassFanOutComplexity")
public abstract class BaseIssueSyncManager<
        T extends BaseIssueEntity,
        R extends EntityResponse<T>,
        L extends EntityListResponse<T>,
        M extends BaseIssueComment,
        N extends CommentResponse<M>>
        implements ActionProcessor {

    /**
     * Its select() yields the service for attribute definitions, issue types, mappings, attachment
     * create and delete, and object storage uploads.
     */
    protected final ForgeServiceSelector apiProvider;
    /**
     * Used only for the two photo registration endpoints in sendAttachmentCreate.
     */
    protected final MoshiForgeServiceSelector issueApiProvider;
    protected final DatabaseHelper localDb;
    protected final ProjectManager projectRepository;
    /**
     * Read only for the geo region, which picks the US or the general photo upload endpoint.
     */
    @NonNull
    protected final GeoRegionStore settings;
    /**
     * Builds comment request bodies from the issue's server id, the text, the metadata and the
     * issue type.
     */
    @NonNull
    protected final IssueRequestBuilder requestFactory;
    @NonNull
    protected final ProjectSyncer sessionContext;
    /**
     * Looks up and fetches file entities by URN. Used to prefetch files referenced by issues and
     * to find which attachment files are known.
     */
    private final FileEntityCache fileUploader;
    /**
     * Every failure handler branches on whether an error counts as a network error.
     */
    protected final NetworkConnectivityChecker networkService;
    /**
     * Receives the success and failure notices for attachment create and delete actions.
     */
    private final ActionEventBus actionQueue;
    /**
     * Used only to request file store URNs for a new attachment's file name.
     */
    private final StorageServiceSelector markupService;
    /**
     * Written by onPointCreated and read by finishPointCreate for the viewer notice, so it carries
     * state from one point creation to the next on this instance.
     */
    private BaseIssueEntity lastSyncedIssue;

    public BaseIssueSyncManager(@NonNull final ForgeServiceSelector apiProvider,
                                @NonNull final MoshiForgeServiceSelector issueApiProvider,
                                @NonNull final DatabaseHelper localDb,
                                @NonNull final FileEntityCache fileUploader,
                                @NonNull final GeoRegionStore settings,
                                @NonNull final ProjectManager projectRepository,
                                @NonNull final NetworkConnectivityChecker networkService,
                                @NonNull final StorageServiceSelector markupService,
                                @NonNull final ActionEventBus actionQueue,
                                @NonNull final IssueRequestBuilder requestFactory,
                                @NonNull final ProjectSyncer sessionContext) {
        this.apiProvider = apiProvider;
        this.issueApiProvider = issueApiProvider;
        this.localDb = localDb;
        this.fileUploader = fileUploader;
        this.projectRepository = projectRepository;
        this.networkService = networkService;
        this.markupService = markupService;
        this.actionQueue = actionQueue;
        this.settings = settings;
        this.requestFactory = requestFactory;
        this.sessionContext = sessionContext;
    }

    /**
     * Returns a new list the same size as attachments. An attachment is kept as is when its
     * storage type is "oss" or its URN matches a URN in fileEntities; any other is copied with
     * isRemoved set to true. For example, with file entities for URNs a and b, a "dm" attachment
     * with URN c comes back marked removed. A null or empty attachment list gives an empty list,
     * and a null file list leaves only "oss" attachments unmarked.
     */
    private List<IssueAttachment> resolveAttachmentUrls(List<FileEntity> fileEntities, List<IssueAttachment>
            attachments) {
        if (null == attachments || attachments.size() == 0) {
            return new ArrayList<>();
        }

        List<IssueAttachment> result = new ArrayList<>();
        List<String> itemIds = new ArrayList<>();

        if (fileEntities != null) {
            for (FileEntity entity : fileEntities) {
                itemIds.add(entity.getUrn());
            }
        }

        for (IssueAttachment attachment : attachments) {
            if ("oss".equals(attachment.getAttributes().getStorageType())
                    || itemIds.contains(attachment.getAttributes().getUrn())) {
                result.add(attachment);
            } else {
                // Attachments whose file is not known locally are flagged as cached
                result.add(attachment.toBuilder().setAttributes(
                        attachment.getAttributes().toBuilder().setIsRemoved(Boolean.TRUE).build()
                ).build());
            }
        }

        return result;
    }

    /**
     * Hook for subclasses. Returning false makes syncBaseIssues and syncBasePoints skip paging and
     * only refresh the offline files record, and makes syncPoint and updatePoint emit the action
     * without any request.
     */
    protected boolean isOfflineSyncEnabled() {
        return true;
    }

    /**
     * Its value is stored with each completed project sync status, used as the failed-action key
     * for pagination failures and logged with those errors.
     */
    protected abstract ProjectSyncType getActiveProject();

    /**
     * Each branch returns an Observable that emits the same action on success. The four project
     * list types share one handler. An unknown type is reported as an UNKNOWN_ACTION error in the
     * stream rather than thrown.
     */
    @Override
    public Observable<ActionEntity> process(@NonNull final ActionEntity action) {
        switch (action.getType()) {
            case SYNC_PROJECT_ISSUES:
            case SYNC_PROJECT_RFIS:
            case SYNC_PROJECT_POINTS:
            case SYNC_PROJECT_FIELD_ISSUES:
                return this.syncProjectIssues(action);
            case SYNC_BASE_ISSUES:
                return this.syncBaseIssues(action);
            case SYNC_BASE_POINTS:
                return this.syncBasePoints(action);
            case SYNC_ISSUE:
                return this.syncIssue(action);
            case SYNC_POINT:
                return this.syncPoint(action);
            case UPDATE_ISSUE:
                return this.updateIssue(action);
            case UPDATE_POINT:
                return this.updatePoint(action);
            case CREATE_ISSUE:
                return this.createIssue(action);
            case CREATE_POINT:
                return this.createPoint(action);
            case ADD_ATTRIBUTE:
                return this.addLayoutAttribute(action);
            case ADD_TYPE:
                return this.addLayoutType(action);
            case PUT_MAPPING:
                return this.putLayoutMapping(action);
            case CREATE_ISSUE_COMMENT:
                return this.createComment(action);
            case CREATE_ISSUE_ATTACHMENT:
                return this.createAttachment(action);
            case DELETE_ISSUE_ATTACHMENT:
                return this.deleteAttachment(action);
            default:
                return Observable.error(new ActionException(ActionException.ActionErrorType.UNKNOWN_ACTION));
        }
    }

    /**
     * The payload is read inside fromCallable, so a read failure also reaches
     * handleProjectSyncError. The blocking page loop runs in map, on whatever thread emits the
     * triple.
     */
    private Observable<ActionEntity> syncProjectIssues(final ActionEntity action) {
        return Observable.fromCallable(() -> action.getData(SyncIssuesActionData.class))
                .switchMap(data -> this.prepareSyncIssuesData(action, data))
                .map(triple -> this.runProjectIssueSync(action, triple))
                .onErrorResumeNext(e -> this.handleProjectSyncError(action, e));
    }

    /**
     * Zip emits a triple only after both the first project and the full-sync flag have emitted. If
     * either source completes empty, nothing is emitted and no page is fetched.
     */
    private Observable<Triple<SyncIssuesActionData, ProjectEntity, Boolean>> prepareSyncIssuesData(
            final ActionEntity action, final SyncIssuesActionData data) {
        return Observable.zip(projectRepository.getProjectById(data.getProjectId()).first(),
                this.needsFullSync(action, data), (project, isFullSync) ->
                        new Triple<>(data, project, isFullSync));
    }

    /**
     * Returns a raw Observable so it fits the onErrorResumeNext lambda. A network error becomes a
     * recorded failed action and the action is emitted; any other error is passed on.
     */
    private Observable handleProjectSyncError(ActionEntity action, Throwable e) {
        return handlePaginationFailure(e, action);
    }

    /**
     * An IMMEDIATE_SYNC trigger always forces a full sync. For any other trigger the project
     * manager decides from the project id and the active sync type.
     */
    private Observable<Boolean> needsFullSync(ActionEntity action, SyncIssuesActionData data) {
        if (action.getTrigger() == SyncTrigger.IMMEDIATE_SYNC) {
            return Observable.just(Boolean.TRUE);
        }
        return projectRepository.isSyncPending(data.getProjectId(), getActiveProject());
    }

    @NonNull
    private ActionEntity syncIssuesPages(SyncIssuesActionData data, ActionEntity action, String containerId) {
        int pageSize = data.getPageSize();
        int offset = data.getOffset();
        // Every list and single sync in this class uses this same include string when relations
        // are wanted.
        String include = data.isIncludeRelations() ? "comments,attachments,changesets" : null;

        boolean hasMoreIssues = true;
        int issuesCount = 0;
        int syncCount = 0;
        while (hasMoreIssues) {
            PaginatedResponse2 response = (PaginatedResponse2) fetchIssuesPage(data, containerId, pageSize, offset,
                    include).toBlocking().first();

            offset += pageSize;
            hasMoreIssues = response.hasMore();
            syncCount++;
            issuesCount = response.getTotalCount();

            // The first number is pages fetched times pageSize, so it can pass the total: three
            // pages of 50 with a total of 120 log 150 of 120.
            Timber.d("Issues sync %d of total %d", syncCount * pageSize, issuesCount);
        }

        Timber.d("Issues sync completed, fetched %d pages, total %d issues", syncCount, issuesCount);
        return action;
    }

    /**
     * Entry point used by syncBaseIssues. Runs the blocking issue page loop and returns the same
     * action.
     */
    public ActionEntity runIssuesSync(SyncIssuesActionData data, ActionEntity action, String containerId) {
        syncIssuesPages(data, action, containerId);
        return action;
    }

    /**
     * Same paging as syncIssuesPages, but each page goes through fetchPointsPage, which merges
     * with the locally stored field issues instead of the subclass's issue list.
     */
    @NonNull
    private ActionEntity syncPointsLoop(SyncIssuesActionData data, ActionEntity action, String containerId) {
        int pageSize = data.getPageSize();
        int offset = data.getOffset();
        String include = data.isIncludeRelations() ? "comments,attachments,changesets" : null;

        boolean hasMoreIssues = true;
        int issuesCount = 0;
        int syncCount = 0;
        while (hasMoreIssues) {
            PaginatedResponse2 response = (PaginatedResponse2) fetchPointsPage(data, containerId, pageSize, offset,
                    include).toBlocking().first();

            offset += pageSize;
            hasMoreIssues = response.hasMore();
            syncCount++;
            issuesCount = response.getTotalCount();

            // Unlike the issue loops, this logs the page count rather than the number of items
            // fetched.
            Timber.d("points sync page %d of total %d points", syncCount, issuesCount);
        }

        Timber.d("Points sync completed, fetched %d pages, total %d points", syncCount, issuesCount);
        return action;
    }

    /**
     * Entry point used by syncBasePoints.
     */
    public ActionEntity runPointsSync(SyncIssuesActionData data, ActionEntity action, String containerId) {
        syncPointsLoop(data, action, containerId);
        return action;
    }

    /**
     * The casts depend on the order set by prepareSyncIssuesData: payload, project, full-sync
     * flag. When no full sync is needed, it returns before any request and saves no sync status.
     */
    private ActionEntity syncProjectIssuePages(final ActionEntity action, Triple triple) {
        SyncIssuesActionData data = (SyncIssuesActionData) triple.first;
        ProjectEntity project = (ProjectEntity) triple.second;
        boolean isFullSync = (Boolean) triple.third;

        // Page requests use the project's container id, not the payload's.
        String containerId = project.getContainerId();
        int pageSize = data.getPageSize();
        int offset = data.getOffset();
        String include = data.isIncludeRelations() ? "comments,attachments,changesets" : null;

        if (!isFullSync) {
            Timber.d("Issue sync - %s - not needed for project %s. Aborting.", data.getIssueType(), data.getProjectId());
            return action;
        }

        boolean hasMoreIssues = true;
        int issuesCount = 0;
        int syncCount = 0;
        // Same blocking paging as syncIssuesPages, through fetchProjectIssuesPage.
        while (hasMoreIssues) {
            PaginatedResponse2 response = (PaginatedResponse2) fetchProjectIssuesPage(data, containerId, pageSize,
                    offset, include).toBlocking().first();

            offset += pageSize;
            hasMoreIssues = response.hasMore();
            syncCount++;
            issuesCount = response.getTotalCount();

            Timber.d("Project issues sync %d of total %d", syncCount * pageSize, issuesCount);
        }

        // Register completed sync with local database
        projectRepository.saveSyncStatus(ProjectSyncStatusEntity.builder()
                .setProjectId(data.getProjectId())
                .setSyncType(getActiveProject().getValue())
                .setLastSyncTime(System.currentTimeMillis())
                .build());

        Timber.d("Project issues sync completed, fetched %d pages, total %d issues", syncCount, issuesCount);
        return action;
    }

    /**
     * Called from the map step of syncProjectIssues. The sync status record is written only after
     * the last page succeeds, so a failing page leaves no new status saved.
     */
    public ActionEntity runProjectIssueSync(ActionEntity action, Triple triple) {
        syncProjectIssuePages(action, triple);
        return action;
    }

    @NonNull
    private Observable<ActionEntity> syncBaseIssues(final ActionEntity action) {
        final SyncIssuesActionData data = action.getData(SyncIssuesActionData.class);
        if (this.isOfflineSyncEnabled())
            return projectRepository.getProjectById(data.getProjectId())
                    .first()
                    .map(ProjectEntity::getContainerId)
                    .map(containerId -> this.runIssuesSync(data, action, containerId))
                    .onErrorResumeNext(e -> this.handleBaseIssuesError(action, e));
        else {
            if (data.getContainerId() != null)
                return this.fetchOfflineFilesPage(data, -2)
                        .map(record -> action);
            return Observable.just(action);
        }
    }

    private Observable handleBaseIssuesError(ActionEntity action, Throwable e) {
        return handlePaginationFailure(e, action);
    }

    /**
     * Like syncBaseIssues, but paging also needs AppStateManager.dataSyncEnabled, which the layout
     * responses switch on and off. This path has no error handler, so a failing page ends the
     * stream with that error.
     */
    @NonNull
    private Observable<ActionEntity> syncBasePoints(final ActionEntity action) {
        final SyncIssuesActionData data = action.getData(SyncIssuesActionData.class);
        if (this.isOfflineSyncEnabled() && AppStateManager.dataSyncEnabled)
            return projectRepository.getProjectById(data.getProjectId())
                    .first()
                    .map(ProjectEntity::getContainerId)
                    .map(containerId -> this.runPointsSync(data, action, containerId));
        else {
            if (data.getContainerId() != null)
                return this.fetchOfflineFilesPage(data, -2)
                        .map(record -> action);
            return Observable.just(action);
        }
    }

    /**
     * For field issue syncs, the locally stored field issues are added to persistedIssues before
     * merging, so remote entries can take their local ids too. The list passed in is changed, and
     * the read blocks.
     */
    private List<BaseIssueEntity> toIssueList(final SyncIssuesActionData data,
                                              final L response,
                                              final List persistedIssues) {
        if (data.getIssueType() == IssueType.FieldIssue) {
            Timber.i("%d issues before adding points", persistedIssues.size());
            persistedIssues.addAll(localDb.getFieldIssues(data.getContainerId()).toBlocking().first());
            Timber.i("%d issues after adding points", persistedIssues.size());
        }
        return this.toBaseIssues(response, persistedIssues);
    }

    /**
     * Same steps as toIssueList, used on the project sync path.
     */
    private List<BaseIssueEntity> toProjectIssueList(final SyncIssuesActionData data,
                                                     final L response,
                                                     final List persistedIssues) {
        if (data.getIssueType() == IssueType.FieldIssue) {
            Timber.i("%d issues before adding points", persistedIssues.size());
            persistedIssues.addAll(localDb.getFieldIssues(data.getContainerId()).toBlocking().first());
            Timber.i("%d issues after adding points", persistedIssues.size());
        }
        return this.toBaseIssues(response, persistedIssues);
    }

    /**
     * Merges only with the given list; syncPointsPageWith has already loaded the field issues it
     * passes.
     */
    private List<BaseIssueEntity> toPointList(final L response, final List persistedPoints) {
        return this.toBaseIssues(response, persistedPoints);
    }

    /**
     * Stores the merged entities with SYNCED status under the container. The relations and file
     * steps continue with the list it emits.
     */
    private Observable<List<BaseIssueEntity>> markProjectIssuesSynced(final String containerId,
                                                               final List<BaseIssueEntity> issues) {
        return localDb.updateSyncStatus(issues, containerId, SyncStatus.SYNCED);
    }

    /**
     * Same database call as markProjectIssuesSynced, for the base issue path.
     */
    private Observable<List<BaseIssueEntity>> markIssuesSynced(final String containerId,
                                                        final List<BaseIssueEntity> issues) {
        return localDb.updateSyncStatus(issues, containerId, SyncStatus.SYNCED);
    }

    /**
     * Same database call, for points.
     */
    private Observable<List<BaseIssueEntity>> markPointsSynced(final String containerId,
                                                        final List<BaseIssueEntity> points) {
        return localDb.updateSyncStatus(points, containerId, SyncStatus.SYNCED);
    }

    /**
     * Emits true without a request when no URNs are left after filtering.
     */
    private Observable<Boolean> fetchProjectFiles(final String containerId, final ArrayList<String> urns) {
        if (AppUtils.isEmpty(urns)) {
            return Observable.just(Boolean.TRUE);
        }
        return fileUploader.fetchEntities(containerId, urns);
    }

    /**
     * Used when creating or updating issues and points. Only a non-network error on an entity
     * whose kind maps to a FailureType does three things: it marks the entity SYNC_ERROR
     * (blocking), tags the action with the failed-action type, and saves it as a failed action
     * keyed by the entity id. Network errors leave the entity as it was. In every case the
     * original error is emitted again, so the caller's chain fails.
     */
    protected Observable<T> handleSyncFailure(Throwable e, @NonNull T entity, @NonNull ActionEntity action) {
        final DatabaseHelper.FailureType type = DatabaseHelper.FailureType.fromType(entity.getKind());

        Timber.e("MBIM-8300 Error: id = %s  status = %s " +
                        "mNetworkService.isNoNetworkError = %s failedActionItemType = %s",
                entity.getId(), entity.getStatus(), networkService.isNetworkError(e), type != null);
        if (!this.networkService.isNetworkError(e) && type != null) {
            localDb.updateEntitySyncStatus(entity, SyncStatus.SYNC_ERROR).toBlocking().first();
            action.setErrorType(type.getFailedAction());
            localDb.saveFailedAction(entity.getId(), action, type);
        }
        return Observable.error(e);
    }

    @NonNull
    private Observable<ActionEntity> syncPoint(final ActionEntity action) {
        final SyncIssueActionData data = action.getData(SyncIssueActionData.class);
        if (BaseIssueEntity.isNewId(data.getIssueId())
                || !this.isOfflineSyncEnabled()
                || !AppStateManager.dataSyncEnabled) {
            return Observable.just(action);
        }

        // Process comments and attachments only if required
        final String containerId = data.getContainerId();
        final String include = data.isIncludeRelations() ? "comments,attachments,changesets" : null;

        // Submit sync request and observe output along current local DB status of the entity
        return Observable.zip(
                        syncActionForProject(data, containerId, include),
                        localDb.getPointById(data.getIssueId()).first(),
                        (response, local) -> applyPointSyncResult(data, containerId, response, local))
                .first()
                .switchMap(response -> loadPointRelations(data, containerId, response))
                .map(response -> response.getData().getAttributes().getTargetUrn())
                .switchMap(urn -> fetchPointFiles(containerId, urn))
                .map(done -> action);
    }

    /**
     * Replaces the local copy only when forceUpdate is set or the local point's status is SYNCED,
     * so unsent local edits survive an ordinary sync. The merged entity keeps the local id through
     * mergeRemoteId and is saved only when isSaveLocally is set. The response is returned either
     * way.
     */
    private EntityResponse applyPointSyncResultInternal(SyncIssueActionData data, String containerId,
                                                        EntityResponse response, PointEntity local) {
        if (data.isForceUpdate() || local.getDefaultSyncStatus() == SyncStatus.SYNCED) {
            final BaseIssueEntity merged = SyncableListUtils.mergeRemoteId(response.getData(), local);

            if (data.isSaveLocally()) {
                localDb.saveEntityWithSyncStatus(merged, containerId, SyncStatus.SYNCED, SyncStateCode.SYNCED.getValue());
            }
        }

        return response;
    }

    /**
     * Used as the zip combiner in syncPoint.
     */
    public EntityResponse applyPointSyncResult(SyncIssueActionData data, String containerId,
                                               EntityResponse response, PointEntity local) {
        applyPointSyncResultInternal(data, containerId, response, local);
        return response;
    }

    /**
     * Same rule for any issue kind: a local entity whose status is not SYNCED is left alone unless
     * forceUpdate is set.
     */
    private EntityResponse applyIssueSyncResultInternal(SyncIssueActionData data, String containerId,
                                                        EntityResponse response, BaseIssueEntity local) {
        if (data.isForceUpdate() || local.getDefaultSyncStatus() == SyncStatus.SYNCED) {
            final BaseIssueEntity merged = SyncableListUtils.mergeRemoteId(response.getData(), local);

            if (data.isSaveLocally()) {
                localDb.saveEntityWithSyncStatus(merged, containerId, SyncStatus.SYNCED, SyncStateCode.SYNCED.getValue());
            }
        }

        return response;
    }

    /**
     * Used as the zip combiner in syncIssue.
     */
    public EntityResponse applyIssueSyncResult(SyncIssueActionData data, String containerId,
                                               EntityResponse response, BaseIssueEntity local) {
        applyIssueSyncResultInternal(data, containerId, response, local);
        return response;
    }

    @SuppressWarnings("checkstyle:MethodLength")
    @NonNull
    private Observable<ActionEntity> syncIssue(final ActionEntity action) {
        final SyncIssueActionData data = action.getData(SyncIssueActionData.class);
        if (BaseIssueEntity.isNewId(data.getIssueId())) {
            return Observable.just(action);
        }

        // Process comments and attachments only if required
        final String containerId = data.getContainerId();
        final String include = data.isIncludeRelations() ? "comments,attachments,changesets" : null;

        // Submit sync request and observe output along current local DB status of the entity
        return Observable.zip(
                        syncActionForProject(data, containerId, include),
                        fetchIssue(data.getIssueId()).first(),
                        (response, local) -> applyIssueSyncResult(data, containerId, response, local))
                .first()
                .switchMap(response -> loadIssueRelations(data, containerId, response))
                .map(response -> response.getData().getAttributes().getTargetUrn())
                .switchMap(urn -> fetchIssueFiles(containerId, urn))
                .map(done -> action);
    }

    /**
     * Saves change sets, comments and attachments only when relations were asked for and the
     * response carries an included array. Otherwise the response passes on as is.
     */
    private Observable<EntityResponse> loadIssueRelations(SyncIssueActionData data, String containerId,
                                                   EntityResponse response) {
        return data.isIncludeRelations() && response.getIncluded() != null
                ? fetchRelationsForIssue(response, containerId)
                : Observable.just(response);
    }

    /**
     * Same rule on the point path.
     */
    private Observable<EntityResponse> loadPointRelations(SyncIssueActionData data, String containerId,
                                                   EntityResponse response) {
        return data.isIncludeRelations() && response.getIncluded() != null
                ? fetchRelationsForIssue(response, containerId)
                : Observable.just(response);
    }

    /**
     * Emits true without a request when the entity has no target URN. Otherwise it fetches that
     * single file.
     */
    private Observable<Boolean> fetchIssueFiles(final String containerId, final String urn) {
        if (AppUtils.isNullOrEmpty(urn)) {
            return Observable.just(Boolean.TRUE);
        }
        return fileUploader.fetchEntities(containerId, Collections.singletonList(urn));
    }

    /**
     * Point counterpart of fetchIssueFiles.
     */
    private Observable<Boolean> fetchPointFiles(final String containerId, final String urn) {
        if (AppUtils.isNullOrEmpty(urn)) {
            return Observable.just(Boolean.TRUE);
        }
        return fileUploader.fetchEntities(containerId, Collections.singletonList(urn));
    }

    /**
     * Process local issue and backend response to define the entity sync status and emit it into DB.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private Observable<T> resolveIssueSyncStatus(final String containerId,
                                          final T issueEntity,
                                          @NonNull final Pair<? extends BaseIssueEntity,
                                                  R> response) {
        final BaseIssueEntity local = response.first;
        final R serverResponse = response.second;

        // Blocks to read the queued actions for this entity's id and kind; a non-empty list counts
        // as pending work.
        final List<ActionEntity> pendingActions = localDb.getActionsForIssueType(
                issueEntity.getId(), issueEntity.getKind()
        ).toBlocking().first();

        final SyncStateCode synced = SyncStateCode.SYNCED;
        // isSynced is true only when the local entity's sync state code maps to SYNCED.
        final boolean isSynced = synced.equals(SyncStateCode.fromValue(local.getSyncState()));
        final SyncStatus targetSyncStatus = SyncStatus.getCorrectSyncStatus(
                !AppUtils.isEmpty(pendingActions), isSynced
        );

        if (targetSyncStatus == SyncStatus.SYNC_ERROR) {
            // Update sync status and emit into local DB
            return localDb
                    .updateEntitySyncStatus(issueEntity, targetSyncStatus)
                    .map(ready -> issueEntity);
        }
        // The server copy gets the entity's local id as its temporary local id before it is saved
        // with the SYNCED code.
        if (targetSyncStatus == SyncStatus.SYNCED) {
            // Update sync status and issue status and emit into local DB
            final BaseIssueEntity localUpdate = copyWithLocalId(serverResponse.getData(), issueEntity.getLocalId());
            return localDb.saveEntityWithSyncStatus((T) localUpdate, containerId, targetSyncStatus, synced.getValue());
        }
        return localDb
                .updateEntitySyncStatus(issueEntity, SyncStatus.NOT_SYNCED)
                .map(ready -> issueEntity);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private Observable<T> resolvePointSyncStatus(final String containerId,
                                          final T pointEntity,
                                          @NonNull final Pair<? extends BaseIssueEntity, R> response) {
        final BaseIssueEntity local = response.first;
        final R serverResponse = response.second;
        final IssueType pointType = IssueType.Point;

        final List<ActionEntity> pendingActions = localDb.getActionsForIssueType(
                pointEntity.getId(), pointType
        ).toBlocking().first();

        final SyncStateCode synced = SyncStateCode.SYNCED;
        final boolean isSynced = synced.equals(SyncStateCode.fromValue(local.getSyncState()));
        final SyncStatus targetSyncStatus = SyncStatus.getCorrectSyncStatus(
                !AppUtils.isEmpty(pendingActions), isSynced
        );

        if (targetSyncStatus == SyncStatus.SYNC_ERROR) {
            return localDb
                    .updateEntitySyncStatus(pointEntity, targetSyncStatus)
                    .map(ready -> pointEntity);
        }
        if (targetSyncStatus == SyncStatus.SYNCED) {
            final BaseIssueEntity localUpdate = copyWithLocalId(serverResponse.getData(), pointEntity.getLocalId());
            localUpdate.toBuilder().setType(pointType.getValue()).build();
            return localDb.saveEntityWithSyncStatus((T) localUpdate, containerId, targetSyncStatus, synced.getValue());
        }
        return localDb
                .updateEntitySyncStatus(pointEntity, SyncStatus.NOT_SYNCED)
                .map(ready -> pointEntity);
    }

    /**
     * Sends an update for one entity. Both the issue and point update paths use it.
     */
    protected abstract Observable<R> submitIssueRequest(String containerId, String issueId, IssueRequestWrapper
            request);

    /**
     * Builds the mapping JSON by hand from the static layout type id and the collected attribute
     * ids. With ids a and b the body is {"mappedItemId":"<type
     * id>","mappedItemType":"issueType","attributeDefinitions":[{"attributeDefinitionId":"a"},{"attributeDefinitionId":"b"}]}.
     * The project id comes from the payload.
     */
    private Observable<ActionEntity> putLayoutMapping(ActionEntity action) {

        String projectId = action.getData(AddAttributeActionData2.class).getProjectId();

        StringBuilder sb = new StringBuilder();
        sb.append("{\"mappedItemId\":\"");
        sb.append(IssueSyncManager.layoutPointTypeId);
        sb.append("\",\"mappedItemType\":\"issueType\",\"attributeDefinitions\":[");

        for (int i = 0; i < IssueSyncManager.layoutAttributeValues.size(); i++) {
            sb.append("{\"attributeDefinitionId\":\"");
            sb.append(IssueSyncManager.layoutAttributeValues.get(i));
            sb.append("\"}");
            // A comma follows every entry except the last, so an empty id list gives an empty
            // array.
            if (i < IssueSyncManager.layoutAttributeValues.size() - 1) {
                sb.append(',');
            }
        }
        sb.append("]}");

        Timber.i("layout mapping sent:%s", sb.toString());

        // Errors go to the attachment failure handler with the JSON text as the failed-action key.
        return apiProvider.select().updateIssueAttributeMappings(projectId,
                        RequestBody.create(MediaType.parse("application/json"), sb.toString()))
                .map(response -> onLayoutMappingResponse(action, response))
                .onErrorResumeNext(e -> this.handleLayoutMappingError(sb, action, e));
    }

    /**
     * Clears the pending attribute count and the mapping-pending flag whatever the status. Only
     * 200 or 201 turn data sync on. Any other code is logged and leaves the flag unchanged, so
     * point syncs and updates stay skipped if it was off.
     */
    private static ActionEntity onLayoutMappingResponse(ActionEntity action, Response response) {
        IssueSyncManager.pendingLayoutAttributeCount = 0;
        IssueSyncManager.layoutMappingPending = false;
        Timber.i("layout mapping response:%s", response.toString());
        if (response.code() != 200 && response.code() != fi.iki.elonen.NanoHTTPD.Response.Status.CREATED.getRequestStatus()) {
            Timber.e("layout mapping failed with code:%d", response.code());
        } else {
            AppStateManager.dataSyncEnabled = true;
        }
        return action;
    }

    /**
     * Creates one custom attribute definition from the raw JSON payload. Once 19 ids are
     * collected, no request is sent and the action is emitted as is.
     */
    private Observable<ActionEntity> addLayoutAttribute(ActionEntity action) {

        if (IssueSyncManager.layoutAttributeValues.size() == 19) {
            Timber.i("already got 19 layout attribs, skipping");
            return Observable.just(action);
        }

        AddAttributeActionData2 data = action.getData(AddAttributeActionData2.class);
        String projectId = data.getProjectId();
        String attribute = data.getPayload();

        return apiProvider.select().createIssueAttributeDefinition(projectId,
                        RequestBody.create(MediaType.parse("application/json"), attribute))
                .map(response -> onLayoutAttributeAdded(attribute, action, response))
                .onErrorResumeNext(e -> this.handleAddAttributeError(attribute, action, e));
    }

    /**
     * The pending count is decremented before logging, so the log shows what remains. On 201, the
     * new id and title are recorded unless that title is already known, so the id list holds one
     * entry per title. Any other code turns data sync off, and syncBasePoints, syncPoint and
     * updatePoint then skip their work until a mapping succeeds.
     */
    private static ActionEntity onLayoutAttributeAdded(String attribute, ActionEntity action, Response response) {
        Timber.i("layout add attrib remaining in q %d", --IssueSyncManager.pendingLayoutAttributeCount);
        if (response.code() == fi.iki.elonen.NanoHTTPD.Response.Status.CREATED.getRequestStatus()) {
            Timber.i("layout added %s, %s", ((CustomAttributeDefinitionEntity) response.body()).getType(),
                    ((CustomAttributeDefinitionEntity) response.body()).getId());
            if (IssueSyncManager.layoutAttributeTitles.contains(
                    ((CustomAttributeDefinitionEntity) response.body()).getTitle())) {
                Timber.e("error layout already contains type:%s",
                        ((CustomAttributeDefinitionEntity) response.body()).getTitle());
            } else {
                IssueSyncManager.layoutAttributeValues.add(((CustomAttributeDefinitionEntity) response.body()).getId());
                IssueSyncManager.layoutAttributeTitles.add(((CustomAttributeDefinitionEntity) response.body()).getTitle());
            }
        } else {
            Timber.e("Add layout attrib %s failed with code:%d, %s", attribute, response.code(), response.toString());
            AppStateManager.dataSyncEnabled = false;
        }
        return action;
    }

    /**
     * Creates an issue type from the raw JSON payload. The response handler records the type and
     * subtype ids that putLayoutMapping later sends.
     */
    private Observable<ActionEntity> addLayoutType(ActionEntity action) {

        AddAttributeActionData2 data = action.getData(AddAttributeActionData2.class);
        String projectId = data.getProjectId();
        String attribute = data.getPayload();

        return apiProvider.select().createIssueType(projectId,
                        RequestBody.create(MediaType.parse("application/json"), attribute))
                .map(response -> onLayoutTypeAdded(attribute, action, response))
                .onErrorResumeNext(e -> this.handleAddTypeError(attribute, action, e));
    }

    /**
     * On CREATED with Timber body, stores the new type id and, when there are any, the first subtype
     * id. Failures are only logged and leave the previous ids in place.
     */
    private static ActionEntity onLayoutTypeAdded(String attribute, ActionEntity action, Response response) {
        if (response.code() == fi.iki.elonen.NanoHTTPD.Response.Status.CREATED.getRequestStatus()) {
            Timber.i("layout type %s, response:%s", attribute, response.body());
            if (response.body() != null) {
                IssueSyncManager.layoutPointTypeId =
                        ((IssueTypeAndSubTypesResponse) response.body()).getIssueType().getId();
                if (((IssueTypeAndSubTypesResponse) response.body()).getSubtypes().size() > 0) {
                    IssueSyncManager.layoutSubTypeId = ((IssueSubTypeEntity)
                            ((IssueTypeAndSubTypesResponse) response.body()).getSubtypes().get(0)).getId();
                }
            }
        } else {
            Timber.e("Add layout type %s failed with code:%d", attribute, response.code());
        }
        return action;
    }

    /**
     * Loads the local attachment by id and deletes it remotely. Only the first database emission
     * is used.
     */
    private Observable<ActionEntity> deleteAttachment(final ActionEntity action) {
        final DeleteIssueAttachmentActionData2 data = action.getData(DeleteIssueAttachmentActionData2.class);
        final String containerId = data.getContainerId();
        final String attachmentId = data.getAttachmentId();
        return localDb.getIssueAttachmentById(attachmentId).first()
                .switchMap(attachment -> deleteAttachmentAction(containerId, action, attachment));
    }

    /**
     * Runs the upload in order: read the project's photos folder URN, mark the local attachment in
     * progress, check the target issue, request a file store URN, upload the bytes to object
     * storage, register the photo, create the attachment record, save it under the local id,
     * delete the local file and report success. Each step waits for the one before through
     * switchMap, so any failure skips the rest and goes to finishAttachmentFailure.
     */
    private Observable<ActionEntity> createAttachment(final ActionEntity action) {
        // Extract request data out of the action data
        final CreateAttachmentActionData2 data = action.getData(CreateAttachmentActionData2.class);
        final String issueId = data.getIssueId();
        final String containerId = data.getContainerId();
        final AttachmentRequest request = AttachmentRequest.fromJson(data.getRequestJson());
        final IssueType containerType = IssueType.fromValue(data.getIssueType());
        final String filePath = data.getFilePath();
        final String attachmentLocalId = data.getAttachmentLocalId();

        // A lambda cannot assign a local, so the folder URN travels in a one-element array. The
        // first step fills it and sendAttachmentCreate reads it.
        final String[] bucketHolder = new String[1];
        // Filled by parse once the storage URN arrives; uploadAttachmentFile then reads its
        // primary and secondary ids, so parse must run first.
        final ViewableIdParser idParser = new ViewableIdParser("");

        return projectRepository.getProjectById(containerId).first()
                .map(project -> {
                    bucketHolder[0] = project.getPhotosFolderUrn();
                    return Boolean.TRUE;
                })
                .switchMap(ready -> markAttachmentInProgress(attachmentLocalId, ready))
                .switchMap(ready -> validateAttachmentTarget(request, containerType, ready))
                .switchMap(ready -> createAttachmentRequest(request, ready))
                .map(storageResponse -> {
                    idParser.parse(storageResponse.urn);
                    Timber.d("Create Attachment bucket: %s, id: %s", idParser.getPrimaryId(), idParser.getSecondaryId());
                    return storageResponse.urn;
                })
                .map(urn -> updateRequestUrn(request, urn))
                .map(updatedRequest -> DocumentFileUtils.readFileBytes(new File(filePath)))
                .switchMap(bytes -> uploadAttachmentFile(idParser, bytes))
                .switchMap(uploadData -> sendAttachmentCreate(containerId, request, bucketHolder, uploadData))
                .switchMap(body -> uploadAttachmentBody(containerId, request, attachmentLocalId, body))
                .switchMap(pair -> finishAttachmentCreate(attachmentLocalId, issueId, containerType, (Pair) pair))
                .map(attachment -> deleteLocalFile(filePath, (IssueAttachment) attachment))
                .map(attachment -> onAttachmentUploaded(action, (IssueAttachment) attachment))
                .onErrorResumeNext(e -> finishAttachmentFailure(attachmentLocalId, action, (Throwable) e))
                .map(attachment -> action);
    }

    /**
     * Changes the shared request so every later step sends the new URN.
     */
    private static AttachmentRequest updateRequestUrn(AttachmentRequest request, String urn) {
        request.setUrn(urn);
        Timber.d("Create Attachment: updated urn to " + request.getUrn());
        return request;
    }

    /**
     * The result of delete is ignored, and the attachment passes on either way.
     */
    private static IssueAttachment deleteLocalFile(String filePath, IssueAttachment attachment) {
        new File(filePath).delete();
        return attachment;
    }

    /**
     * The payload is read before subscription. The target issue is looked up through the subclass,
     * then the comment is created on it.
     */
    private Observable<ActionEntity> createComment(final ActionEntity action) {
        final CreateIssueCommentActionData data = action.getData(CreateIssueCommentActionData.class);
        final String containerId = data.getContainerId();
        final String issueId = data.getIssueId();
        final String body = data.getBody();
        final String commentLocalId = data.getCommentLocalId();
        final String metadata = data.getMetadata();
        final IssueType containerType = data.getIssueType();
        return fetchIssue(issueId).first()
                .switchMap(issue -> createCommentOnIssue(body, metadata, containerType,
                        commentLocalId, containerId, data, action, issue));
    }

    /**
     * A missing issue throws ZombieCommentException here, before the inner chain exists, so this
     * method's onErrorResumeNext does not see it and the outer stream fails.
     */
    private Observable<ActionEntity> createCommentOnIssue(String body, String metadata, IssueType containerType,
                                                   String commentLocalId, String containerId,
                                                   CreateIssueCommentActionData data, ActionEntity action,
                                                   BaseIssueEntity issue) {
        if (issue == null) {
            throw new ZombieCommentException();
        }
        // The request carries the id of the loaded issue.
        BaseIssueCommentRequest request = requestFactory.buildCommentRequest(issue.getId(), body, metadata,
                containerType);
        // Marks the local comment in progress before sending. A failure goes to
        // handleCommentFailure with the local comment id.
        return localDb.updateCommentSyncStatus(commentLocalId, SyncStatus.SYNC_IN_PROGRESS)
                .switchMap(ready -> submitComment(containerId, request, ready))
                .switchMap(response -> saveCreatedComment(commentLocalId, containerId, data, response))
                .onErrorResumeNext(e -> handleCommentError(commentLocalId, action, (Throwable) e))
                .map(comment -> action);
    }

    /**
     * The ready flag is ignored; it only orders the request after the status update.
     */
    private Observable<N> submitComment(String containerId, BaseIssueCommentRequest request, Boolean ready) {
        return createRemoteComment(containerId, request);
    }

    /**
     * Saves the server comment against the local comment id, with the payload's issue type.
     */
    private Observable saveCreatedComment(String commentLocalId, String containerId, CreateIssueCommentActionData data,
                                   CommentResponse response) {
        BaseIssueComment comment = response.getData();
        return localDb.saveIssueComment(comment, commentLocalId, containerId, data.getIssueType());
    }

    private Observable handleCommentError(String commentLocalId, ActionEntity action, Throwable e) {
        return handleCommentFailure(e, commentLocalId, action);
    }

    /**
     * Deletes the entity the action was built from. handleSyncFailure always emits the error
     * again, so this runs only after the server copy was saved.
     */
    private Observable markIssueCreated(BaseCreateIssueActionData<T> data, BaseIssueEntity entity) {
        return localDb.deleteEntity(data.getIssue());
    }

    /**
     * If a viewer notice is pending, sends the id of the point saved by onPointCreated and clears
     * the flag, then deletes the original local point.
     */
    private Observable finishPointCreate(BaseCreateIssueActionData<T> data, BaseIssueEntity entity) {
        if (RobotPointController.pendingIssueNotify) {
            ViewerHolder.instance.viewerEvents.notifyIssueSynced(lastSyncedIssue.getId());
            RobotPointController.pendingIssueNotify = false;
        }
        return localDb.deletePoint(data.getIssue());
    }

    /**
     * Marks the local issue in progress, creates it remotely, saves the response under the local
     * id with a state code based on the stored one, then deletes the original local entity. On
     * failure the error passes through handleSyncFailure and the local entity stays.
     */
    @NonNull
    private Observable<ActionEntity> createIssue(final ActionEntity action) {
        final BaseCreateIssueActionData<T> data = getCreateIssueData(action);
        return localDb.updateEntitySyncStatus(data.getIssue(), SyncStatus.SYNC_IN_PROGRESS)
                .switchMap(ready -> submitCreateIssue(data, ready))
                .switchMap(response -> invokeCreateIssue(data, response))
                .onErrorResumeNext(e -> handleIssueCreateError(data, action, (Throwable) e))
                .switchMap(entity -> markIssueCreated(data, (BaseIssueEntity) entity))
                .map(result -> action);
    }

    /**
     * Same flow as createIssue, but with the point status update and save, and with the viewer
     * notice in finishPointCreate.
     */
    private Observable<ActionEntity> createPoint(final ActionEntity action) {
        final BaseCreateIssueActionData<T> data = getCreateIssueData(action);
        final BaseIssueEntity pointEntity = data.getIssue();
        pointEntity.toBuilder().setType(IssueType.Point.getValue()).build();
        return localDb.updatePointSyncStatusAsync(data.getIssue(), SyncStatus.SYNC_IN_PROGRESS)
                .switchMap(ready -> createIssueForAction(data, ready))
                .switchMap(response -> onPointCreated(data, response))
                .onErrorResumeNext(e -> handlePointCreateError(pointEntity, action, (Throwable) e))
                .switchMap(point -> finishPointCreate(data, (BaseIssueEntity) point))
                .map(result -> action);
    }

    /**
     * Keeps the saved server copy in lastSyncedIssue for finishPointCreate and stores it with
     * SYNCED status and the SYNCED code; unlike issues, the stored sync state is not consulted.
     */
    private Observable onPointCreated(BaseCreateIssueActionData<T> data, R response) {
        BaseIssueEntity created = lastSyncedIssue = copyWithLocalId(response.getData(), data.getIssue().getId());
        return localDb.saveEntityWithSyncStatus(
                created, data.getContainerId(), SyncStatus.SYNCED, SyncStateCode.SYNCED.getValue()
        );
    }

    /**
     * Emits the action without a request when offline sync or data sync is off. Otherwise it loads
     * the point named in the request JSON and sends the update through updatePointRemote.
     */
    private Observable updatePoint(final ActionEntity action) {
        if (!this.isOfflineSyncEnabled() || !AppStateManager.dataSyncEnabled)
            return Observable.just(action);

        final UpdateIssueActionData data = action.getData(UpdateIssueActionData.class);
        final String containerId = data.getContainerId();
        final IssueRequestBase requestBody = parseIssueRequest(data.getRequestJson());

        return localDb.getPointById(requestBody.getIssueId())
                .first()
                .switchMap(pointEntity -> this.updatePointRemote(requestBody, containerId, action, pointEntity))
                .map(result -> action);
    }

    /**
     * Parses the stored request JSON through the subclass, loads the local entity by the id in it
     * and sends the update. The final map emits the action in place of the result.
     */
    @NonNull
    private Observable<ActionEntity> updateIssue(final ActionEntity action) {
        final UpdateIssueActionData data = action.getData(UpdateIssueActionData.class);
        final String containerId = data.getContainerId();
        final IssueRequestBase requestBody = parseIssueRequest(data.getRequestJson());

        return fetchIssue(requestBody.getIssueId())
                .first()
                .switchMap(issueEntity -> this.updateIssueRemote(requestBody, containerId, action, issueEntity))
                .map(result -> action);
    }

    /**
     * The ready flag only orders the delete after the in-progress status update.
     */
    private Observable deleteAttachmentRemote(final String containerId, final IssueAttachment attachment,
                                       final Boolean ready) {
        return apiProvider.select().deleteIssueAttachment(containerId, attachment.getId());
    }

    /**
     * Any status other than 204 No Content throws, which sends the chain to
     * handleAttachmentDeleteError. On 204 the queue is told of success before the local attachment
     * row is deleted.
     */
    private ActionEntity handleAttachmentDeleteResponse(IssueAttachment attachment, ActionEntity action,
                                                        Response response) {
        if (response.code() != fi.iki.elonen.NanoHTTPD.Response.Status.NO_CONTENT.getRequestStatus()) {
            Timber.e("Deletion of attachment %s failed", attachment.getId());
            throw new IllegalStateException("Deletion of attachment failed");
        }
        Timber.d("Attachment %s was deleted", attachment.getId());
        actionQueue.emitSuccess(action);
        localDb.deleteIssueAttachment(attachment.getId());
        return action;
    }

    /**
     * Used in the map step of deleteAttachmentAction.
     */
    public ActionEntity onAttachmentDeleted(IssueAttachment attachment, ActionEntity action, Response response) {
        handleAttachmentDeleteResponse(attachment, action, response);
        return action;
    }

    /**
     * Reports the upload action as succeeded and passes the attachment on.
     */
    private IssueAttachment releaseAttachment(final ActionEntity action, final IssueAttachment attachment) {
        actionQueue.emitSuccess(action);
        return attachment;
    }

    /**
     * Used near the end of createAttachment, after the local file is deleted.
     */
    public IssueAttachment onAttachmentUploaded(ActionEntity action, IssueAttachment attachment) {
        releaseAttachment(action, attachment);
        return attachment;
    }

    /**
     * The failure Observable is built first: for non-network errors this marks the attachment
     * SYNC_ERROR and saves the failed action. The queue is then told of the failure. The stream
     * emits the error again, or emits the action for a zombie attachment.
     */
    private Observable handleAttachmentDeleteError(final IssueAttachment attachment, final ActionEntity action,
                                            Throwable e) {
        final Observable observable = handleAttachmentFailure(e, attachment.getId(), action)
                .map(result -> action);
        actionQueue.emitFailure(action);
        return observable;
    }

    /**
     * Marks the attachment in progress, deletes it remotely, then checks the status code; any
     * error goes to handleAttachmentDeleteError.
     */
    private Observable deleteAttachmentAction(final String containerId, final ActionEntity action,
                                       final IssueAttachment attachment) {
        return localDb.updateAttachmentSyncStatus(attachment.getId(), SyncStatus.SYNC_IN_PROGRESS)
                .switchMap(ready -> deleteAttachmentRemote(containerId, attachment, ready))
                .map(response -> onAttachmentDeleted(attachment, action, (Response) response))
                .onErrorResumeNext(e -> handleAttachmentDeleteError(attachment, action, (Throwable) e));
    }

    /**
     * Keeps only attachments whose ids are not stored yet, reading all stored attachments once.
     * With stored ids 1 and 2 and incoming 2 and 3, only 3 is kept. Repeats within the incoming
     * list are not removed.
     */
    private Observable<List<IssueAttachment>> filterNewAttachments(List<IssueAttachment> attachments) {
        return localDb.getAllIssueAttachments().first().map(storedAttachments -> {
            Set<String> ids = new HashSet<>();
            for (IssueAttachment stored : storedAttachments) {
                ids.add(stored.getId());
            }
            List<IssueAttachment> filtered = new ArrayList<>();
            for (IssueAttachment attachment : attachments) {
                if (!ids.contains(attachment.getId()))
                    filtered.add(attachment);
            }
            return filtered;
        });
    }

    /**
     * Fetches one page through the subclass and stores it with syncProjectIssuesWith. The raw page
     * is what gets emitted, so the loop can read hasMore and the total.
     */
    @NonNull
    private Observable<L> fetchProjectIssuesPage(final SyncIssuesActionData data,
                                          final String containerId,
                                          final int limit,
                                          final int offset,
                                          final String include) {
        return fetchProjectIssuesPageRaw(containerId, limit, offset, include)
                .switchMap(response -> syncProjectIssuesWith(containerId, data, response));
    }

    /**
     * Subclass request for one page of project issues.
     */
    protected abstract Observable<L> fetchProjectIssuesPageRaw(String containerId, int limit, int offset, String include);

    /**
     * Passes the untyped zip result to resolveIssueSyncStatus with an unchecked cast to T.
     */
    private Observable onIssuePairResolved(String containerId, BaseIssueEntity entity,
                                    Pair<? extends BaseIssueEntity, R> pair) {
        return resolveIssueSyncStatus(containerId, (T) entity, pair);
    }

    private Observable onPointPairResolved(String containerId, PointEntity entity,
                                    Pair<? extends BaseIssueEntity, R> pair) {
        return resolvePointSyncStatus(containerId, (T) entity, pair);
    }

    /**
     * Zip pairs the entity emitted by decrementSyncCounter with the server response, then the
     * final sync status is chosen from that pair.
     */
    private Observable resolveIssueSyncResult(BaseIssueEntity entity, String containerId, R response) {
        return Observable.zip(
                        localDb.decrementSyncCounter(entity),
                        Observable.just(response),
                        Pair::new)
                .switchMap(pair -> onIssuePairResolved(containerId, entity, pair));
    }

    /**
     * Point counterpart of resolveIssueSyncResult, using decrementPointSyncCounter.
     */
    private Observable resolvePointPair(PointEntity entity, String containerId, R response) {
        return Observable.zip(
                        localDb.decrementPointSyncCounter(entity),
                        Observable.just(response),
                        Pair::new)
                .switchMap(pair -> onPointPairResolved(containerId, entity, pair));
    }

    /**
     * Subclass request for one issue or point, with the optional include list.
     */
    protected abstract Observable<R> syncActionForProject(SyncIssueActionData data, String containerId, String include);

    /**
     * The raw double casts only change the list's generic type so the BaseIssueEntity helpers
     * accept it.
     */
    @NonNull
    private List<BaseIssueEntity> toBaseIssues(L response, List<T> persistedIssues) {
        // Remote issues take the local ids; those with unsynced local changes are left out.
        return SyncableListUtils.excludeUnsyncedItems(
                SyncableListUtils.mergeRemoteIds((List<BaseIssueEntity>) (List) response.getData(),
                        (List<BaseIssueEntity>) (List) persistedIssues),
                (List<BaseIssueEntity>) (List) persistedIssues);
    }

    /**
     * One base issue page: the subclass fetch, then syncIssuesPageWith, which also refreshes the
     * offline files record.
     */
    @NonNull
    private Observable<L> fetchIssuesPage(final SyncIssuesActionData data,
                                   final String containerId,
                                   final int limit,
                                   final int offset,
                                   final String include) {
        return fetchIssuesPageRaw(data, containerId, limit, offset, include)
                .switchMap(response -> syncIssuesPageWith(data, containerId, response));
    }

    /**
     * Uses the same subclass page request as issues; only the storage step differs.
     */
    @NonNull
    private Observable<L> fetchPointsPage(final SyncIssuesActionData data,
                                   final String containerId,
                                   final int limit,
                                   final int offset,
                                   final String include) {
        return fetchIssuesPageRaw(data, containerId, limit, offset, include)
                .switchMap(response -> syncPointsPageWith(data, containerId, response));
    }

    /**
     * Subclass request for one page; it gets the whole payload along with the paging values.
     */
    protected abstract Observable<L> fetchIssuesPageRaw(SyncIssuesActionData data, String containerId,
                                                 int limit, int offset, String include);

    /**
     * Saves the page's relations only when they were asked for. The entity list passed in is
     * emitted again either way.
     */
    private Observable<List<BaseIssueEntity>> fetchIssueRelations(final SyncIssuesActionData data,
                                                           final L response,
                                                           final String containerId,
                                                           final List<BaseIssueEntity> entities) {
        return data.isIncludeRelations()
                ? fetchRelationsForIssuesWith(response, containerId).map(result -> entities)
                : Observable.just(entities);
    }

    /**
     * Same as fetchIssueRelations, on the project path.
     */
    private Observable<List<BaseIssueEntity>> fetchProjectIssueRelations(final SyncIssuesActionData data,
                                                                  final L response,
                                                                  final String containerId,
                                                                  final List<BaseIssueEntity> entities) {
        return data.isIncludeRelations()
                ? fetchRelationsForIssuesWith(response, containerId).map(result -> entities)
                : Observable.just(entities);
    }

    /**
     * Same as fetchIssueRelations, on the point path.
     */
    private Observable<List<BaseIssueEntity>> fetchPointRelations(final SyncIssuesActionData data,
                                                           final L response,
                                                           final String containerId,
                                                           final List<BaseIssueEntity> entities) {
        return data.isIncludeRelations()
                ? fetchRelationsForIssuesWith(response, containerId).map(result -> entities)
                : Observable.just(entities);
    }

    /**
     * For each entity, its relationships are resolved against the page's included array. Change
     * sets are then written keyed by entity id, comments marked synced, and attachments not yet
     * stored linked to the page's issues. An entity with no relationships adds nothing.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private Observable<EntityListResponse<T>> fetchRelationsForIssuesWith(
            EntityListResponse<T> response, String containerId) {
        // No point to process null list
        if (response.getIncluded() == null) {
            return Observable.just(response);
        }

        // The list response's issue type labels every activity built from this page.
        final IssueType issueType = response.getIssueType();

        final Map<String, IssueIncludedActivity> includedIndex = indexActivitiesById(response.getIncluded());
        final Map changes = new HashMap<>();
        final List comments = new ArrayList<>();
        final List attachments = new ArrayList<>();
        final List issues = response.getData();

        for (BaseIssueEntity entity : (List<BaseIssueEntity>) issues) {
            final BaseIssueRelationships relations = entity.getRelationships();
            if (null != relations) {
                List<IssueChangeSet> changeSets = buildActivities(issueType, includedIndex,
                        relations.getChangeSets().getData());
                changes.put(entity.getId(), changeSets);
                comments.addAll(buildComments(issueType, includedIndex, relations.getComments().getData()));
                attachments.addAll(buildAttachments(issueType, includedIndex, relations.getAttachments().getData()));
            }
        }

        // The three writes run together, and the response is emitted once all three have emitted.
        return Observable.zip(
                localDb.saveChangeSetMap(changes, containerId, issueType),
                localDb.markSynced(comments, containerId, issueType),
                filterNewAttachments(attachments).switchMap(
                        filtered -> linkAttachments(containerId, issues, (List<IssueAttachment>) filtered)
                ),
                (savedActivities, savedComments, links) -> response);
    }

    /**
     * Replaces the stored attachments of the given issues with the filtered list.
     */
    private Observable linkAttachments(String containerId, List issues, List<IssueAttachment> filtered) {
        return localDb.replaceIssueAttachments(filtered, containerId, issues);
    }

    /**
     * Single-entity version: builds the activities from the included array, collects the URNs of
     * "dm" attachments, looks up those file entities, then saves everything. Its type parameter M
     * hides the class's comment type parameter of the same name.
     */
    private <S extends BaseIssueEntity, M extends EntityResponse<S>> Observable<M> fetchRelationsForIssue(M response,
                                                                                                  String containerId) {
        final Map<String, IssueIncludedActivity> includedIndex = indexActivitiesById(response.getIncluded());
        final IssueType issueType = response.getData().getKind();
        final BaseIssueRelationships relations = response.getData().getRelationships();
        final List changeSets = buildActivities(issueType, includedIndex, relations.getChangeSets().getData());
        final List comments = buildComments(issueType, includedIndex, relations.getComments().getData());
        final List attachments = buildAttachments(issueType, includedIndex, relations.getAttachments().getData());
        final List urns = new ArrayList<>();
        // Only "dm" attachments need a file lookup, because resolveAttachmentUrls keeps "oss"
        // attachments unmarked anyway.
        for (IssueAttachment attachment : (List<IssueAttachment>) attachments) {
            if ("dm".equals(attachment.getAttributes().getStorageType())) {
                urns.add(attachment.getAttributes().getUrn());
            }
        }
        return fileUploader.requestEntitiesByIds(containerId, urns).first()
                .switchMap(files -> saveIssueRelations(attachments, changeSets, containerId, response, issueType,
                        comments, (List) files));
    }

    /**
     * Marks attachments whose file is unknown as removed, then saves change sets under this
     * entity's id, marks comments synced and links the new attachments. The response is emitted
     * once all three finish.
     */
    private Observable saveIssueRelations(List attachments, List changeSets, String containerId, EntityResponse response,
                                   IssueType issueType, List comments, List files) {
        List<IssueAttachment> resolved = resolveAttachmentUrls(files, attachments);
        return Observable.zip(
                localDb.saveChangeSets(changeSets, containerId, response.getData().getId(), issueType),
                localDb.markSynced(comments, containerId, issueType),
                filterNewAttachments(resolved).switchMap(filtered -> linkAttachmentsToIssue(containerId, response, filtered)),
                (savedActivities, savedComments, links) -> response);
    }

    private Observable linkAttachmentsToIssue(String containerId, EntityResponse response, List filtered) {
        return localDb.replaceIssueAttachments(filtered, containerId, Collections.singletonList(response.getData()));
    }

    /**
     * Turns each relationship into a change set whose attributes are the Gson-parsed attributes of
     * the included item with the same id, typed with the issue type's name. The order follows the
     * relationship list.
     */
    @NonNull
    private List<IssueChangeSet> buildActivities(
            @NonNull final IssueType issueType,
            @NonNull final Map<String, IssueIncludedActivity> includedIndex,
            @NonNull final List<Relationship> changes) {
        final List<IssueChangeSet> outcome = new ArrayList<>();

        for (Relationship relationship : changes) {
            final IssueChangeSetAttributes localAttributes = AppUtils.getGson()
                    .fromJson(includedIndex.get(relationship.getId()).getAttributes(), IssueChangeSetAttributes.class);

            final IssueChangeSet activity = IssueChangeSet.builder()
                    .setId(relationship.getId())
                    .setType(issueType.getTypeName())
                    .setAttributes(localAttributes)
                    .build();

            outcome.add(activity);
        }

        return outcome;
    }

    /**
     * Same mapping as buildActivities, producing comments.
     */
    @NonNull
    private List<IssueComment> buildComments(
            @NonNull final IssueType issueType,
            @NonNull final Map<String, IssueIncludedActivity> includedIndex,
            @NonNull final List<Relationship> changes) {
        final List<IssueComment> outcome = new ArrayList<>();

        for (Relationship relationship : changes) {
            final IssueCommentAttributes localAttributes = AppUtils.getGson()
                    .fromJson(includedIndex.get(relationship.getId()).getAttributes(), IssueCommentAttributes.class);

            final IssueComment comment = IssueComment.builder()
                    .setId(relationship.getId())
                    .setType(issueType.getTypeName())
                    .setAttributes(localAttributes)
                    .build();

            outcome.add(comment);
        }

        return outcome;
    }

    /**
     * Same mapping, producing attachments. Each attachment's sync status is set to EXISTING, as
     * these are built from server data.
     */
    @NonNull
    private List<IssueAttachment> buildAttachments(
            @NonNull final IssueType issueType,
            @NonNull final Map<String, IssueIncludedActivity> includedIndex,
            @NonNull final List<Relationship> changes) {
        final List<IssueAttachment> outcome = new ArrayList<>();
        final String syncStatus = SyncStatus2.EXISTING.getValue();

        for (Relationship relationship : changes) {
            final IssueAttachmentAttributes local = AppUtils.getGson()
                    .fromJson(includedIndex.get(relationship.getId()).getAttributes(), IssueAttachmentAttributes.class)
                    .toBuilder()
                    .setSyncStatus(syncStatus)
                    .build();

            final IssueAttachment activity = IssueAttachment.builder()
                    .setId(relationship.getId())
                    .setType(issueType.getTypeName())
                    .setAttributes(local)
                    .build();

            outcome.add(activity);
        }

        return outcome;
    }

    /**
     * Indexes the included items by id; if an id repeats, the later item replaces the earlier one.
     */
    @NonNull
    private Map<String, IssueIncludedActivity> indexActivitiesById(
            List<IssueIncludedActivity> included) {
        final Map<String, IssueIncludedActivity> map = new HashMap<>();

        for (IssueIncludedActivity activity : included) {
            map.put(activity.getId(), activity);
        }

        return map;
    }

    /**
     * Shared by attachment create and delete and by the layout handlers, with the given id as the
     * failed-action key. A non-network error marks that id's attachment SYNC_ERROR (blocking),
     * tags the action, saves it as a PHOTO_ATTACHMENT failure and emits the error again. A network
     * error that is a ZombieAttachmentException gives one null item; any other network error is
     * emitted again.
     */
    private Observable<IssueAttachment> handleAttachmentFailure(final Throwable e, final String id,
                                                         ActionEntity action) {
        final DatabaseHelper.FailureType type = DatabaseHelper.FailureType.PHOTO_ATTACHMENT;
        if (!this.networkService.isNetworkError(e)) {
            // True error, mark as failed
            localDb.updateAttachmentSyncStatus(id, SyncStatus.SYNC_ERROR)
                    .toBlocking().first();

            action.setErrorType(type.getFailedAction());
            localDb.saveFailedAction(id, action, type);
        } else if (e instanceof ZombieAttachmentException) {
            // The target issue no longer exists, no point to keep retrying
            Timber.i("ignore zombie attachment %s action", id);
            return Observable.just(null);
        }
        return Observable.error(e);
    }

    /**
     * Works the other way from the other handlers: a network error is saved as a failed action
     * keyed by the active sync type, and the action is emitted so the stream completes. Any other
     * error is emitted again. e can be null here, hence the two log forms.
     */
    private Observable<ActionEntity> handlePaginationFailure(final Throwable e, final ActionEntity action) {
        final DatabaseHelper.FailureType type = DatabaseHelper.FailureType.PAGINATION_FAILURE;
        if (e != null)
            Timber.e("Error:%s during:%s", e.toString(), getActiveProject().getValue());
        else
            Timber.e("Error:null during:%s", getActiveProject().getValue());

        if (this.networkService.isNetworkError(e)) {
            action.setErrorType(type.getFailedAction());
            localDb.saveFailedAction(getActiveProject().getValue(), action, type);
            return Observable.just(action);
        }
        return Observable.error(e);
    }

    /**
     * Same rules as handleAttachmentFailure for comments: it marks the comment, records an
     * ISSUE_COMMENT failure, and checks for ZombieCommentException.
     */
    private Observable<IssueComment> handleCommentFailure(final Throwable e, final String id,
                                                   ActionEntity action) {
        final DatabaseHelper.FailureType type = DatabaseHelper.FailureType.ISSUE_COMMENT;
        if (!this.networkService.isNetworkError(e)) {
            // True error, mark as failed
            localDb.updateCommentSyncStatus(id, SyncStatus.SYNC_ERROR)
                    .toBlocking().first();

            action.setErrorType(type.getFailedAction());
            localDb.saveFailedAction(id, action, type);
        } else if (e instanceof ZombieCommentException) {
            // The target issue no longer exists, no point to keep retrying
            Timber.i("ignore zombie comment %s action", id);
            return Observable.just(null);
        }
        return Observable.error(e);
    }

    /**
     * Stores one project page. The page is merged with the subclass's project issues and the
     * result marked synced; relations are saved if asked for. The target URNs of the merged
     * entities are then collected and fetched. URNs x, y and x become two map entries, so one
     * fetch covers [x, y]. The raw page is emitted at the end.
     */
    @NonNull
    private Observable<L> syncProjectIssuesWith(final String containerId,
                                         final SyncIssuesActionData data,
                                         final L response) {
        return loadProjectIssues(containerId)
                .first()
                .map(issues -> toProjectIssueList(data, response, issues))
                .switchMap(issues -> markProjectIssuesSynced(containerId, issues))
                .switchMap(issues -> fetchProjectIssueRelations(data, response, containerId, issues))
                .flatMap(Observable::from)
                .map(issue -> issue.getAttributes().getTargetUrn())
                .filter(urn -> !AppUtils.isNullOrEmpty(urn))
                // Deduplicate the referenced files before fetching them
                .toMap(urn -> urn, urn -> urn)
                .map(Map::values)
                .map(ArrayList::new)
                .switchMap(urns -> fetchProjectFiles(containerId, urns))
                .map(done -> response)
                .onErrorResumeNext(Observable::error);
    }

    /**
     * Base issue version. Instead of fetching target files, it refreshes the offline files record
     * with page size 100 once the relations are saved.
     */
    private Observable<L> syncIssuesPageWith(final SyncIssuesActionData data,
                                      final String containerId,
                                      final L response) {
        return loadIssuesForSync(data)
                .first()
                .map(issues -> toIssueList(data, response, issues))
                .switchMap(issues -> markIssuesSynced(containerId, issues))
                .switchMap(issues -> fetchIssueRelations(data, response, containerId, issues))
                .switchMap(issues -> fetchOfflineIssues(data, issues))
                .map(record -> response)
                .onErrorResumeNext(Observable::error);
    }

    /**
     * Merges with the locally stored field issues for the payload's container id, while the saves
     * use the containerId argument.
     */
    private Observable<L> syncPointsPageWith(final SyncIssuesActionData data,
                                      final String containerId,
                                      final L response) {
        return localDb.getFieldIssues(data.getContainerId())
                .first()
                .map(points -> toPointList(response, points))
                .switchMap(points -> markPointsSynced(containerId, points))
                .switchMap(points -> fetchPointRelations(data, response, containerId, points))
                .switchMap(points -> fetchOfflinePoints(data, points))
                .map(record -> response)
                .onErrorResumeNext(Observable::error);
    }

    /**
     * The merged entities are not used; only the payload's file URN counts.
     */
    private Observable<OfflineFilesRecordEntity> fetchOfflineIssues(SyncIssuesActionData data, List entities) {
        return fetchOfflineFilesPage(data, 100);
    }

    private Observable<OfflineFilesRecordEntity> fetchOfflinePoints(SyncIssuesActionData data, List entities) {
        return fetchOfflineFilesPage(data, 100);
    }

    /**
     * Reads the offline record for the payload's file URN and, if one exists, saves the copy the
     * subclass prepares. With no record it emits a single null.
     */
    private Observable<OfflineFilesRecordEntity> fetchOfflineFilesPage(SyncIssuesActionData data, int pageSize) {
        return localDb.getOfflineRecordByUrn(data.getFileUrn())
                .first().switchMap(offlineFilesRecord -> prepareOfflineFiles(pageSize, offlineFilesRecord));
    }

    private Observable<OfflineFilesRecordEntity> prepareOfflineFiles(int pageSize,
                                                              OfflineFilesRecordEntity offlineFilesRecord) {
        if (offlineFilesRecord == null) {
            return Observable.just(null);
        }
        return localDb.saveOfflineFilesRecord(prepareOfflineFileRecord(offlineFilesRecord, pageSize));
    }

    /**
     * The subclass builds the record to store from the current one and the page size, which
     * callers pass as 100 or -2.
     */
    protected abstract OfflineFilesRecordEntity prepareOfflineFileRecord(OfflineFilesRecordEntity offlineFilesRecord,
                                                                         int pageSize);

    /**
     * Layout attribute failures reuse the attachment handler with the payload JSON as key. The map
     * emits the action in place of a null item.
     */
    private Observable handleAddAttributeError(String attribute, ActionEntity action, Throwable e) {
        return handleAttachmentFailure(e, attribute, action).map(result -> action);
    }

    /**
     * Same handling for issue type creation failures.
     */
    private Observable handleAddTypeError(String attribute, ActionEntity action, Throwable e) {
        return handleAttachmentFailure(e, attribute, action).map(result -> action);
    }

    /**
     * Same handling for mapping failures, keyed by the JSON body sent.
     */
    private Observable handleLayoutMappingError(StringBuilder sb, ActionEntity action, Throwable e) {
        return handleAttachmentFailure(e, sb.toString(), action).map(result -> action);
    }

    /**
     * Subclass creates the entity remotely; both issue and point creation use it.
     */
    protected abstract Observable<R> createRemoteIssue(String containerId, T issue);

    /**
     * Sends a comment request built by requestFactory.
     */
    protected abstract Observable<N> createRemoteComment(String containerId, BaseIssueCommentRequest request);

    /**
     * Turns an action's stored JSON into a request whose issue id finds the local entity.
     */
    protected abstract IssueRequestBase parseIssueRequest(String requestJson);

    /**
     * Extracts the create payload, which holds the local entity, the container id and the issue
     * type.
     */
    protected abstract BaseCreateIssueActionData<T> getCreateIssueData(ActionEntity action);

    /**
     * Loads the local entity for an id; sync, update and comment creation all use it.
     */
    protected abstract Observable<T> fetchIssue(String issueId);

    /**
     * Local issues that project pages are merged with.
     */
    protected abstract Observable<List<T>> loadProjectIssues(String containerId);

    /**
     * Local issues that base pages are merged with.
     */
    protected abstract Observable<List<T>> loadIssuesForSync(SyncIssuesActionData data);

    /**
     * Creates the attachment record from the request data and pairs the response with the local
     * attachment. first() stops after the first pair, so finishAttachmentCreate gets one server
     * wrapper and one local entity.
     */
    private Observable uploadAttachmentBody(final String containerId,
                                     final AttachmentRequest request,
                                     final String attachmentLocalId,
                                     ResponseBody responseBody) {
        return Observable.combineLatest(
                apiProvider.select().createIssueAttachment(containerId, new JsonDataRequest(request.getData())).first(),
                localDb.getIssueAttachmentById(attachmentLocalId).first(),
                Pair::new
        ).first();
    }

    /**
     * Registers the uploaded photo using the URN, the file name and the project's photos folder
     * URN from bucketHolder. The US region has its own endpoint. uploadData is not read.
     */
    private Observable<ResponseBody> sendAttachmentCreate(final String containerId,
                                                   final AttachmentRequest request,
                                                   final String[] bucketHolder,
                                                   final MarkupCreateData uploadData) {
        if (ServiceRegion.US.equals(settings.getGeoRegion())) {
            return issueApiProvider.select()
                    .uploadPhotoUs(containerId, PhotoUploadRequestKt.createPhotoUploadRequest(
                            request.getUrn(), request.getFileName(), bucketHolder[0])
                    );
        }
        return issueApiProvider.select().uploadPhoto(containerId, PhotoUploadRequestKt.createPhotoUploadRequest(
                request.getUrn(), request.getFileName(), bucketHolder[0])
        );
    }

    /**
     * Requests storage URNs for the file name. createAttachment parses the returned urn into the
     * primary and secondary ids used for the upload.
     */
    private Observable<FilestoreUrnRequest> createAttachmentRequest(final AttachmentRequest request, Boolean ready) {
        return this.markupService.select().createFileStoreUrns(new FileNameRequest(request.getFileName()));
    }

    /**
     * The request's issue id is replaced with the loaded entity's id before sending.
     * resolveIssueSyncResult then picks the final local status from the response.
     */
    private Observable<T> updateIssueWithRequest(
            IssueRequestBase requestBody, BaseIssueEntity entity, String containerId, Boolean ready) {
        requestBody.setIssueId(entity.getId());

        final IssueRequestWrapper requestWrapper = new IssueRequestWrapper(requestBody);
        return submitIssueRequest(containerId, entity.getId(), requestWrapper)
                .switchMap(response -> resolveIssueSyncResult(entity, containerId, response));
    }

    /**
     * Point counterpart, finishing in resolvePointPair.
     */
    private Observable<T> updatePointWithRequest(
            IssueRequestBase requestBody, PointEntity entity, String containerId, Boolean ready) {
        requestBody.setIssueId(entity.getId());

        final IssueRequestWrapper requestWrapper = new IssueRequestWrapper(requestBody);
        return submitIssueRequest(containerId, entity.getId(), requestWrapper)
                .switchMap(response -> resolvePointPair(entity, containerId, response));
    }

    /**
     * Marks the point in progress, then sends the update. Any error goes to handleSyncFailure,
     * which emits it again.
     */
    private Observable<T> updatePointRemote(
            IssueRequestBase requestBody, String containerId, ActionEntity action,
            PointEntity pointEntity) {
        return localDb.updatePointSyncStatusAsync(pointEntity, SyncStatus.SYNC_IN_PROGRESS)
                .switchMap(ready -> updatePointWithRequest(requestBody, pointEntity, containerId, ready))
                .onErrorResumeNext(e -> handlePointUpdateError(pointEntity, action, e));
    }

    /**
     * Issue counterpart of updatePointRemote.
     */
    private Observable<T> updateIssueRemote(
            IssueRequestBase requestBody, String containerId, ActionEntity action,
            BaseIssueEntity issueEntity) {
        return localDb.updateEntitySyncStatus(issueEntity, SyncStatus.SYNC_IN_PROGRESS)
                .switchMap(ready -> updateIssueWithRequest(requestBody, issueEntity, containerId, ready))
                .onErrorResumeNext(e -> handleIssueUpdateError(issueEntity, action, e));
    }

    /**
     * Loads the target entity by id and type. A missing entity throws ZombieAttachmentException.
     * An entity with SYNC_ERROR status whose id isNewId accepts throws IllegalStateException.
     * Otherwise the request takes the entity's id.
     */
    private Observable<Boolean> validateAttachmentTarget(final AttachmentRequest request,
                                                  final IssueType containerType,
                                                  Boolean ready) {
        return localDb.getIssueByType(request.getIssueId(), containerType)
                .first()
                .map(entity -> {
                    if (null == entity) {
                        throw new ZombieAttachmentException();
                    }

                    // Attachments should only be added to entities successfully created first
                    if (entity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR && BaseIssueEntity.isNewId(entity.getId())) {
                        throw new IllegalStateException("Issue " + entity.getId()
                                + " failed in creation. new attachment can be added to a fully created issue");
                    }

                    request.setIssueId(entity.getId());

                    return Boolean.TRUE;
                });
    }

    /**
     * The incoming flag is ignored, and the status update's result carries the chain on.
     */
    private Observable<Boolean> markAttachmentInProgress(String attachmentLocalId, Boolean ready) {
        return localDb.updateAttachmentSyncStatus(attachmentLocalId, SyncStatus.SYNC_IN_PROGRESS);
    }

    /**
     * Uploads the bytes to the object storage location given by the parsed URN's ids.
     */
    private Observable<MarkupCreateData> uploadAttachmentFile(
            final ViewableIdParser idParser,
            byte[] bytes) {
        return apiProvider.select().uploadOssObject(
                idParser.getPrimaryId(), idParser.getSecondaryId(),
                RequestBodyFactory.fromBytes(bytes));
    }

    /**
     * Records the failure, then tells the queue; the queue is told even when a zombie attachment
     * later lets the stream emit a value.
     */
    private Observable finishAttachmentFailure(
            final String attachmentLocalId, final ActionEntity action, Throwable e) {
        final Observable<IssueAttachment> observable = handleAttachmentFailure(
                e, attachmentLocalId, action
        );
        actionQueue.emitFailure(action);
        return observable;
    }

    /**
     * Saves the server attachment under the local id. A local attachment marked EXISTS_LOCALLY is
     * stored as EXISTING; any other status is kept.
     */
    private Observable finishAttachmentCreate(
            String localId, String issueId, IssueType type,
            Pair pair) {
        final IssueAttachmentWrapper responseWrapper = (IssueAttachmentWrapper) pair.first;
        final IssueAttachment attachmentEntity = (IssueAttachment) pair.second;
        SyncStatus2 uploadStatus = SyncStatus2.EXISTS_LOCALLY.equals(
                attachmentEntity.getAttachmentStatus()
        ) ? SyncStatus2.EXISTING : attachmentEntity.getAttachmentStatus();

        final IssueAttachment attachment = responseWrapper.attachment.toBuilder()
                .setLocalId(localId)
                .build();
        return localDb.saveIssueAttachment(
                attachment, localId, issueId, type, uploadStatus.getValue());
    }

    /**
     * Routes a creation error for the payload's entity to handleSyncFailure.
     */
    private Observable handleIssueCreateError(
            @NonNull BaseCreateIssueActionData<T> data, @NonNull ActionEntity action, @NonNull Throwable e
    ) {
        return handleSyncFailure(e, data.getIssue(), action);
    }

    /**
     * Routes a point creation error to handleSyncFailure with an unchecked cast to T.
     */
    private Observable handlePointCreateError(
            @NonNull BaseIssueEntity pointEntity, @NonNull ActionEntity action, @NonNull Throwable e
    ) {
        return handleSyncFailure(e, (T) pointEntity, action);
    }

    /**
     * Routes a point update error to handleSyncFailure.
     */
    private Observable handlePointUpdateError(
            @NonNull PointEntity pointEntity, @NonNull ActionEntity action, @NonNull Throwable e
    ) {
        return handleSyncFailure(e, (T) pointEntity, action);
    }

    /**
     * Routes an issue update error to handleSyncFailure.
     */
    private Observable handleIssueUpdateError(
            @NonNull BaseIssueEntity issueEntity, @NonNull ActionEntity action, @NonNull Throwable e) {
        return handleSyncFailure(e, (T) issueEntity, action);
    }

    /**
     * Stores the created entity as SYNCED with the state code chosen by fetchCreateStatus.
     */
    private Observable onIssueCreated(BaseIssueEntity entity, BaseCreateIssueActionData<T> data,
                               Integer flag) {
        return localDb.saveEntityWithSyncStatus(
                entity, data.getContainerId(), SyncStatus.SYNCED, flag);
    }

    /**
     * Copies the server entity with the local id, then reads the stored state to choose the code
     * saved with it.
     */
    private Observable invokeCreateIssue(BaseCreateIssueActionData<T> data, R response) {
        Timber.d("MBIM-8300 BaseIssueSyncManager::invokeCreateIssue, id = %s, status = %s, %s",
                response.getData().getId(), response.getData().getStatus(), response.toString());

        final BaseIssueEntity issue = copyWithLocalId(response.getData(), data.getIssue().getId());

        return fetchCreateStatus(data)
                .first()
                .switchMap(flag -> onIssueCreated(issue, data, flag));
    }

    /**
     * The ready flag only orders the request after the point's in-progress update.
     */
    private Observable<R> createIssueForAction(BaseCreateIssueActionData<T> data, Boolean ready) {
        return createRemoteIssue(data.getContainerId(), data.getIssue());
    }

    /**
     * The ready flag only orders the request after the issue's in-progress update.
     */
    private Observable<R> submitCreateIssue(BaseCreateIssueActionData<T> data, Boolean ready) {
        return createRemoteIssue(data.getContainerId(), data.getIssue());
    }

    /**
     * The code comes from SyncStateCode.previousValue applied to the stored entity's state; the
     * caller uses only the first emission.
     */
    private Observable<Integer> fetchCreateStatus(BaseCreateIssueActionData<T> data) {
        return localDb.getBaseIssue(data.getIssueType(), data.getIssue().getId())
                .map(entity -> SyncStateCode.previousValue(entity.getSyncState()));
    }

    /**
     * Returns a copy of entity built with localId as its temporary local id; the entity passed in
     * is not changed.
     */
    private BaseIssueEntity copyWithLocalId(T entity, String localId) {
        return entity.toBuilder().setTmpLocalId(localId).build();
    }

    // Thrown when the issue targeted by a new attachment no longer exists locally
    private static class ZombieAttachmentException extends RuntimeException {
    }

    // Thrown when the issue targeted by a new comment no longer exists locally
    private static class ZombieCommentException extends RuntimeException {
    }
}
