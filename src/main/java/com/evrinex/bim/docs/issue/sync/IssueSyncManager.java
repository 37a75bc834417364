/*
 * Fills in the hooks of BaseIssueSyncManager for the basic issue type. Remote calls go through
 * apiProvider.select() and local reads through localDb. Action payloads and stored JSON are turned
 * into the basic issue types. Creating an issue sends a rebuilt entity whose sync status is null.
 * Updates send an IssueRequestWrapper to updateIssue, and lists come either filtered by file URN
 * or as offset pages of a whole container.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.BaseCreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueCommentResponse;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.evrinex.bim.docs.data.model.issue.request.CreateIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestBase;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestWrapper;
import com.evrinex.bim.docs.data.model.issue.response.IssueListResponse2;
import com.evrinex.bim.docs.data.model.issue.response.IssueResponse;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.rx.ProjectSyncer;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

/**
 * Issue sync manager: supplies the issue-specific API and database calls used by the shared
 * sync logic of the base class.
 */
public class IssueSyncManager
    extends BaseIssueSyncManager<IssueEntity, IssueResponse, IssueListResponse2, IssueComment, IssueCommentResponse> {
  
  public IssueSyncManager(ForgeServiceSelector apiProvider,
                          MoshiForgeServiceSelector moshiApiProvider,
                          DatabaseHelper localDb,
                          FileEntityCache fileCache,
                          GeoRegionStore geoRegionStore,
                          ProjectManager projectManager,
                          NetworkConnectivityChecker networkConnectivityChecker,
                          StorageServiceSelector s3StorageService,
                          ActionEventBus actionEventBus,
                          IssueRequestBuilder issueEditor,
                          ProjectSyncer projectSyncer) {
    // Forwards every dependency unchanged; this subclass declares no fields of its own.
    super(apiProvider, moshiApiProvider, localDb, fileCache, geoRegionStore, projectManager,
        networkConnectivityChecker,
        s3StorageService, actionEventBus, issueEditor, projectSyncer);
  }

  @Override
  protected OfflineFilesRecordEntity prepareOfflineFileRecord(final OfflineFilesRecordEntity filesRecordEntity,
                                                              final int localId) {
    // The local id goes into the record's version field. The rebuilt record is returned; the
    // argument serves only as the builder's source.
    return filesRecordEntity.newBuilder().setVersion(localId).build();
  }
  
  @Override
  protected Observable<IssueResponse> createRemoteIssue(String containerId, final IssueEntity entity) {
    // Clear fields that are not sent with the create request
    // (The basic issue's attributes have no identifier or issue type id to clear.)
    final IssueEntity requestEntity = entity.toBuilder().setAttributes(
        ((IssueAttributes.Builder) entity.getAttributes().toBuilder())
        .build()
    ).setSyncStatus(null).build();
    // Logs the incoming entity's id and status; requestEntity, not entity, is what goes to the
    // server.
    Timber.d("MBIM-8300 IssueSyncManager::createIssue  id = %s  status = %s ", entity.getId(), entity.getSyncStatus());
    // The request carries requestEntity, so the local sync status is not sent.
    return apiProvider.select().createIssue(containerId, CreateIssueRequest.of(requestEntity));
  }

  @Override
  protected Observable<IssueCommentResponse> createRemoteComment(String containerId, final BaseIssueCommentRequest
      request) {
    // Requires an IssueCommentRequest; any other BaseIssueCommentRequest subtype throws
    // ClassCastException here.
    IssueCommentRequest commentRequest = (IssueCommentRequest) request;
    return apiProvider.select().createIssueComment(containerId, commentRequest);
  }
  
  @Override
  protected IssueRequestBase parseIssueRequest(String json) {
    // Delegates to IssueRequest.fromJson, so stored requests are read as the basic issue request
    // type.
    return IssueRequest.fromJson(json);
  }

  @Override
  protected BaseCreateIssueActionData<IssueEntity> getCreateIssueData(ActionEntity actionEntity) {
    // Reads the action's payload as CreateIssueActionData.
    return actionEntity.getData(CreateIssueActionData.class);
  }

  @Override
  protected Observable<IssueEntity> fetchIssue(String issueId) {
    // Reads from the local database, not the server.
    return localDb.getIssueById(issueId);
  }

  @Override
  protected Observable<List<IssueEntity>> loadProjectIssues(String issueId) {
    // The argument is used as the container key of getIssuesByContainer.
    return localDb.getIssuesByContainer(issueId);
  }

  @Override
  protected ProjectSyncType getActiveProject() {
    // Fixed to PROJECT_ISSUES for every instance.
    return ProjectSyncType.PROJECT_ISSUES;
  }

  @Override
  protected Observable<List<IssueEntity>> loadIssuesForSync(SyncIssuesActionData syncIssuesActionData) {
    // Selects local issues by the file URN carried in the sync action.
    return localDb.getIssuesByTargetUrn(syncIssuesActionData.getFileUrn());
  }

  @Override
  protected Observable<IssueResponse> syncActionForProject(final SyncIssueActionData data, String containerId, final String includes) {
    // Fetches one issue from the server by the action's issueId, with the caller's includes.
    return apiProvider.select().getIssue(containerId, data.issueId(), includes);
  }

  @Override
  protected Observable<IssueListResponse2> fetchIssuesPageRaw(SyncIssuesActionData data, String containerId, int offset, int pageSize, String includes) {
    // An empty or null updatedAfter becomes null; otherwise "..." is appended, e.g. "T" becomes
    // "T...".
    String updatedAfter = com.google.common.base.Strings.isNullOrEmpty(data.getUpdatedAfter()) ? null : data.getUpdatedAfter() + "...";
    // The list is filtered by the action's file URN.
    return apiProvider.select().listIssuesFiltered(containerId, data.getFileUrn(), updatedAfter, includes);
  }

  @Override
  protected Observable<IssueListResponse2> fetchProjectIssuesPageRaw(final String containerId,
                                                              final int offset,
                                                              final int pageSize,
                                                              final String includes) {
    // Pages through all issues of the container by offset and page size.
    return apiProvider.select().listIssues(containerId, offset, pageSize, includes);
  }

  @Override
  protected Observable<IssueResponse> submitIssueRequest(String containerId, final String issueId, final IssueRequestWrapper wrapper) {
    // Sends the wrapped update for one issue of the given container.
    return apiProvider.select().updateIssue(containerId, issueId, wrapper);
  }
}
