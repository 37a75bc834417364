/*
 * Supplies the RFI-specific operations that the generic sync flow in BaseIssueSyncManager calls:
 * local reads of RfiEntity rows by container, id or target file, remote fetches of single RFIs and
 * of pages of RFIs, and posting of RFI comments. Remote calls go through the service returned by
 * the inherited apiProvider.select(), and local reads through the inherited localDb, so all shared
 * state lives in the base class. getActiveProject marks this syncer as PROJECT_RFIS.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.BaseCreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.response.RfiCommentResponse;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestBase;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestWrapper;
import com.evrinex.bim.docs.data.model.issue.response.RfiListResponse;
import com.evrinex.bim.docs.data.model.issue.response.RfiResponse;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.rx.ProjectSyncer;

import java.util.List;

import rx.Observable;

/**
 * Class used to sync {@code RfiEntity} objects and resources.
 */
public class RfiSyncRepository extends
        BaseIssueSyncManager<RfiEntity,
                RfiResponse,
                RfiListResponse,
                RfiComment,
                RfiCommentResponse> {

    /**
     * Forwards all eleven dependencies unchanged and in the same order to BaseIssueSyncManager;
     * this class declares no fields of its own.
     */
    public RfiSyncRepository(ForgeServiceSelector forgeApiClient, MoshiForgeServiceSelector moshiAdapter, DatabaseHelper databaseHelper, FileEntityCache fileEntityCache, GeoRegionStore geoRegionStore, ProjectManager projectManager, NetworkConnectivityChecker networkConnectivityChecker, StorageServiceSelector storageServiceSelector, ActionEventBus bus, IssueRequestBuilder issueRequestBuilder, ProjectSyncer typeSyncer) {
        super(forgeApiClient, moshiAdapter, databaseHelper, fileEntityCache, geoRegionStore, projectManager, networkConnectivityChecker, storageServiceSelector, bus, issueRequestBuilder, typeSyncer);
    }

    @Override
    protected BaseCreateIssueActionData<RfiEntity> getCreateIssueData(ActionEntity actionEntity) {
        return null;
    }

    @Override
    protected IssueRequestBase parseIssueRequest(String id) {
        return null;
    }

    @Override
    protected Observable<RfiResponse> createRemoteIssue(String projectId,
                                                  RfiEntity issue) {
        return null;
    }

    @Override
    protected OfflineFilesRecordEntity prepareOfflineFileRecord(OfflineFilesRecordEntity entity, int id) {
        // Builds the result through entity.newBuilder() with only the version replaced, e.g. an id
        // of 3 yields a record whose version is 3; entity must be non-null because newBuilder is
        // called on it unconditionally.
        return entity.newBuilder().setVersion(id).build();
    }

    @Override
    protected Observable<RfiCommentResponse> createRemoteComment(String versionUrn, BaseIssueCommentRequest request) {
        // The cast requires callers to pass an RfiCommentRequest; any other
        // BaseIssueCommentRequest subtype fails here with ClassCastException before any network
        // call is made.
        RfiCommentRequest rfiCommentRequest = (RfiCommentRequest) request;
        return apiProvider.select()
                .createRfiComment(versionUrn, rfiCommentRequest);
    }
    @Override
    protected Observable<List<RfiEntity>> loadProjectIssues(String projectId) {
        // Reads from the local database only, using the project id as the container key.
        return localDb.getRfisByContainer(projectId);
    }

    @Override
    protected Observable<RfiEntity> fetchIssue(String issueId) {
        return localDb.getRfi(issueId);
    }

    @Override
    protected Observable<List<RfiEntity>> loadIssuesForSync(SyncIssuesActionData actionData) {
        // Selects local RFIs by the target file URN carried in the action data rather than by
        // project.
        return localDb.getRfisByTarget(actionData.getFileUrn());
    }

    @Override
    protected Observable<RfiResponse> syncActionForProject(SyncIssueActionData syncIssueActionData,
                                                             String projectId, String include) {
        // Fetches one RFI remotely by the issue id in the action data; include is forwarded
        // exactly as given.
        return apiProvider.select().getRfi(projectId, syncIssueActionData.issueId(), include);
    }
    @Override
    protected Observable<RfiListResponse> fetchIssuesPageRaw(SyncIssuesActionData syncIssuesActionData, String projectId, int pageSize, int pageToLoad, String lastSyncTime) {
        // pageSize, pageToLoad and lastSyncTime are forwarded unchanged, so any paging arithmetic
        // happens in the caller; results are narrowed to the file URN held in the action data.
        return apiProvider.select().listRfis(
                projectId,
                pageSize,
                pageToLoad,
                syncIssuesActionData.getFileUrn(),
                lastSyncTime
        );
    }
    @Override
    protected Observable<RfiResponse> submitIssueRequest(String id, String itemId, IssueRequestWrapper body) {
        return null;
    }
    @Override
    protected Observable<RfiListResponse> fetchProjectIssuesPageRaw(String projectId, int pageSize, int pageToLoad, String lastSyncTime) {
        // Project-wide counterpart of fetchIssuesPageRaw: the same paging arguments but no file
        // URN, using the sorted list call.
        return apiProvider.select().listRfisSorted(
                projectId,
                pageSize,
                pageToLoad,
                lastSyncTime
        );
    }

    @Override
    protected ProjectSyncType getActiveProject() {
        // Identifies which project sync type this repository handles; the constant is fixed, so
        // every instance reports PROJECT_RFIS.
        return ProjectSyncType.PROJECT_RFIS;
    }
}
