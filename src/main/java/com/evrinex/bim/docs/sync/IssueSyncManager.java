/*
 * Keeps issues, points, field issues, comments and attachments in the local database and queues
 * the server work for them as ActionEntity records in ActionQueueManager. Every edit runs the same
 * way: IssueRequestBuilder applies a request to an in-memory copy, DatabaseHelper saves that copy
 * as NOT_SYNCED, and a matching action is enqueued, with the two streams zipped so callers see a
 * single result. Reads go straight to DatabaseHelper observables, and a few helpers block with
 * toBlocking. The public static fields hold layout-point state that createLayout,
 * mapLayoutAttributes and enqueueLayoutAttributes share with AppStateManager and
 * RobotPointController. createLayout has to set AppStateManager.layoutPointTypeAvailable before
 * any point edit or point sync queues an action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.core.sync.ActionFactory;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityBase;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueMetadataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeAttr;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestBase;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.injection.ComponentRegistry;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.Tuple;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.reactivex.Maybe;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MS_SHOULD_BE_FINAL is silenced because this class reassigns several of the public static fields
 * below (layoutPointTypeId, layoutSubTypeId, queuedAttributeCount and others), so they cannot be
 * declared final.
 */
@SuppressFBWarnings(
    value = { "MS_SHOULD_BE_FINAL" },
    justification = "NA"
)
public class IssueSyncManager {

  // Guards enqueueLayoutAttributes: any value above zero makes it return at once. It sets the
  // count to 1 and then adds one for each definition it enqueues, so with 15 of the 19 titles
  // already mapped the count ends at 5.
  public static int queuedAttributeCount = 0;
  // Only isSyncEnabled reads this flag, and it wraps the value current at call time; nothing in
  // this class writes it.
  public static boolean syncEnabled = false;
  // When this is false, createLayout still looks up the layout type and sub type ids and sets the
  // AppStateManager flags, but it returns before enqueueing or loading anything.
  public static boolean layoutCreateRequested = false;
  // createLayout sets this to true once it starts creating, and nothing in this class sets it
  // back, so every later createLayout call returns before touching the AppStateManager flags.
  public static boolean layoutCreateInProgress = false; // to avoid multiple calls
  // Holds one of three values set by createLayout through resolveLayoutPointTypeId: "" when no
  // "Layout Point" type was found, "off" when the type reports inactive, and otherwise the type
  // id.
  public static String layoutPointTypeId = "";
  // resolveLayoutSubType clears this to "" and then fills it with the id of the first sub type
  // whose issue type id equals layoutPointTypeId.
  public static String layoutSubTypeId = "";
  // Index-aligned with layoutAttributeTitles: entry i is the attribute id of title i.
  // mapLayoutAttributes appends to both lists together, and enqueueLayoutAttributes finds an id
  // through indexOf on the titles.
  public static List<String> layoutAttributeValues = new ArrayList<>();
  // The size of this list is compared with 19 in several places, which is the number of attribute
  // definitions enqueueLayoutAttributes knows about; a smaller size means the layout attributes
  // are incomplete.
  public static List<String> layoutAttributeTitles = new ArrayList<>();
  public static int pendingLayoutAttributeCount = 0; // layout attributes requested, not yet answered
  public static boolean layoutMappingPending = false;
  private final ProjectManager projectStore;
  private final LoginManager userStore;
  private final IssueAttachmentSyncHandler attachmentStore;
  // All queued server work in this class goes through enqueue on this queue; getQueuedActionCount
  // reports its pending count.
  public final ActionQueueManager actionQueue;
  private final DatabaseHelper issueDatabase;
  private final AppSettingsStore featureFlags;
  private final GeoRegionStore offlineStore;
  private final IssueRequestBuilder issueRequestBuilder;
  private final DateFormatter dateFormatter;
  // applyIssueRequest publishes each (request, original issue) pair here through
  // getMainComponent().setValue.
  private final ComponentRegistry eventBus;

  public IssueSyncManager(ProjectManager projectManager,
                          LoginManager userStore,
                          IssueAttachmentSyncHandler attachmentStore,
                          DatabaseHelper databaseHelper,
                          ActionQueueManager actionQueueManager,
                          AppSettingsStore featureFlags,
                          GeoRegionStore offlineStore,
                          IssueRequestBuilder issueRequestBuilder,
                          DateFormatter dateFormatter,
                          ComponentRegistry eventBus) {
    this.projectStore = projectManager;
    this.userStore = userStore;
    this.attachmentStore = attachmentStore;
    this.issueDatabase = databaseHelper;
    this.actionQueue = actionQueueManager;
    this.featureFlags = featureFlags;
    this.offlineStore = offlineStore;
    this.issueRequestBuilder = issueRequestBuilder;
    this.dateFormatter = dateFormatter;
    this.eventBus = eventBus;
  }

  // Returns the database's point count widened to a double; no time value is read here.
  public double getLastSyncTime() {
    return issueDatabase.getPointCount();
  }

  /**
   * Saves the issue locally and enqueues it for sync.
   *
   * @param newIssue - the issue to save.
   */
  public Observable<Boolean> saveIssue(BaseIssueEntity newIssue) {
    // Same as saveIssueChanges with needUpdate TRUE, so the issue is saved and its create action
    // and attachment uploads are enqueued.
    return saveIssueChanges(newIssue, Boolean.TRUE);
  }

  /**
   * Saves the issue locally.
   *
   * @param issue      - the changed issue.
   * @param needUpdate - whether sync actions should be enqueued as well.
   */
  public Observable<Boolean> saveIssueChanges(BaseIssueEntity issue, Boolean needUpdate) {
    Observable<String> requiredProjectId = projectStore.getIssuesContainerId().first();   // issues are kept under their container
    // This reads the same source as the line above, so projectId and projectContainerId are always
    // the same id. Each source is cut to its first value, so the zip below emits exactly once.
    Observable<String> requiredProjectContainer = projectStore.getIssuesContainerId().first();
    Observable<UserEntity> userUser = userStore.observeCurrentUser().first();

    // zip waits for the first container id and the first current user. If either source completes
    // empty, nothing is saved and nothing is enqueued.
    return Observable.zip(requiredProjectId, requiredProjectContainer, userUser, Tuple::new)
        .switchMap(tuple -> {
          String projectId = (String) tuple.value1;
          String projectContainerId = (String) tuple.value2;
          UserEntity localUser = (UserEntity) tuple.value3;
          BaseIssueAttributes attributes = issue.getAttributes()
              .toBuilder()
              // the attributes of this version have no updatedBy field to stamp
              .build();
          // The saved copy always has its container id overwritten with the issues container,
          // whatever container the caller set.
          BaseIssueEntity updatedIssue = issue.toBuilder()
              .setContainerId(projectId)
              .setAttributes(attributes)
              .build();

          // The sync counter is stored as AWAITING_SYNC's value. Later, syncIssueIfNeeded reads
          // that code back and treats the issue as already queued, without enqueueing a sync.
          Observable<BaseIssueEntity> updateIssue = issueDatabase.saveEntityWithSyncStatus(
              updatedIssue,
              projectId,
              SyncStatus.NOT_SYNCED,
              SyncStateCode.AWAITING_SYNC.getValue()
          );
          // When needUpdate is false, the result is just the local save mapped to TRUE, with no
          // action queued.
          if (needUpdate) {
            Observable<Boolean> updateFieldIssueMetadata = Observable.just(Boolean.TRUE);
            ActionEntity action;
            // The action factory is chosen by the issue's kind. Only field issues also store their
            // type and sub type as the project's sticky choice through updateFieldIssueMetadata.
            switch (issue.getKind()) {
              case Issue:
                action = ActionFactory.createIssue((IssueEntity) issue, projectId);
                break;
              case Point:
                action = ActionFactory.createPoint((PointEntity) issue, projectId);
                break;
              case FieldIssue:
                FieldIssueEntity fieldIssue = (FieldIssueEntity) issue;
                action = ActionFactory.createFieldIssue(fieldIssue, projectId);
                updateFieldIssueMetadata = updateFieldIssueMetadata(projectContainerId, fieldIssue);
                break;
              default:
                // Any kind other than Issue, Point or FieldIssue returns TRUE here without
                // building an action.
                return Observable.just(Boolean.TRUE);
            }
            ActionEntity finalAction = action;
            Observable<ActionEntity> enqueueAction = actionQueue.enqueue(action);
            // zip emits once the save, the enqueue and the metadata update have each emitted.
            // Attachments are enqueued only after that, against the saved copy. Each item the
            // attachment stream emits becomes one TRUE.
            return Observable.zip(updateIssue, enqueueAction, updateFieldIssueMetadata,
                    (savedIssue, queuedAction, metadataSaved) -> savedIssue)
                .switchMap(issueEntity -> enqueueAttachmentsForIssue(projectContainerId, issue, finalAction, issueEntity))
                .map(aBoolean -> Boolean.TRUE);
          } else {
            return updateIssue.map(baseIssueEntity -> Boolean.TRUE);
          }
        });
  }

  // Takes only the first attachments list of the saved issue (after the isNotDeleted step in
  // loadIssueAttachmentsList) and hands it on to enqueueAttachmentUploads.
  private Observable enqueueAttachmentsForIssue(String projectContainerId,
                                                BaseIssueEntity issue,
                                                ActionEntity issueAction,
                                                BaseIssueEntity savedIssue) {
    return loadIssueAttachmentsList(savedIssue)
        .first()
        .switchMap(attachments -> enqueueAttachmentUploads(projectContainerId, issue, issueAction, attachments));
  }

  // Emits one item per attachment, each mapped to its enqueue observable; when AppUtils.isEmpty
  // reports no attachments it emits the issue's own action once. After saveIssueChanges maps each
  // item to TRUE, three attachments give three TRUE values and none gives one.
  private Observable enqueueAttachmentUploads(String projectContainerId,
                                              BaseIssueEntity issue,
                                              ActionEntity issueAction,
                                              List<IssueAttachment> attachments) {
    if (!AppUtils.isEmpty(attachments)) {
      return Observable.from(attachments)
          .map(attachment -> enqueueIssueAttachmentUpload(projectContainerId, issue, attachment));
    }
    return Observable.just(issueAction);
  }

  private Observable<ActionEntity> enqueueIssueAttachmentUpload(String projectContainerId,
                                                                BaseIssueEntity issue,
                                                                IssueAttachment attachment) {
    return enqueueAttachmentUpload(attachment, projectContainerId, issue.getKind());
  }

  // Builds the upload action from the attachment's own container id plus the given projectId and
  // issue type. A MalformedURLException is rethrown as an unchecked IllegalArgumentException from
  // this call, so inside a switchMap it becomes the stream's error.
  private Observable<ActionEntity> enqueueAttachmentUpload(IssueAttachment attachment,
                                                           String projectId,
                                                           IssueType issueType) {
    ActionEntity actionEntity;
    try {
      actionEntity = ActionFactory.createIssueAttachment(attachment, attachment.getContainerId(), projectId, issueType);
    } catch (MalformedURLException ex) {
      throw new IllegalArgumentException("Something is wrong with the new file url", ex);
    }
    return actionQueue.enqueue(actionEntity);
  }

  /**
   * Updates the status of an issue and enqueues the change.
   *
   * @param issueEntity - base issue entity.
   * @param status      - new status to update
   * @param comment     - new comment
   */
  public Observable<BaseIssueEntity> updateIssueFields(final BaseIssueEntity issueEntity,
                                                       final StatusType status,
                                                       final String comment) {
    // Only the first current user is used; the status change itself is built by
    // updateIssueRequest.
    return userStore.observeCurrentUser()
        .first()
        .switchMap(userE -> updateIssueRequest(status, issueEntity, comment, userE));
  }

  /**
   * Add a new comment for specified issue.
   *
   * @param issueEntity - base issue entity.
   * @param commentText - text of new comment.
   */
  public Observable<Boolean> addComment(final BaseIssueEntity issueEntity,
                                        final String commentText) {
    // combineLatest and then first take the first pair once both the project id and the user have
    // emitted. addIssueComment uses only the user from that pair.
    return Observable.combineLatest(
            projectStore.observeProjectId(), userStore.observeCurrentUser(),
            Pair::new)
        .first()
        .switchMap(data -> addIssueComment(issueEntity, commentText, data));
  }

  /**
   * Returns information about available root causes for field issues.
   */
  public Observable<List<CategoryWithRootCauses>> loadRootCauseList() {
    // switchMap re-runs the root cause query each time the container id emits and drops results
    // for the previous id.
    return projectStore.getIssuesContainerId()
        .switchMap(issueDatabase::getCategoryRootCauses);
  }

  // Like the other sync* wrappers that call enqueueSyncAction, this only enqueues a
  // container-level action of the given ActionType and maps the enqueue result to TRUE.
  public Observable<Boolean> syncIssueTypes(String projectId) {
    return enqueueSyncAction(projectId, ActionType.SYNC_FIELD_ISSUE_TYPES);
  }

  public Observable<Boolean> syncRootCauses(String projectId) {
    return enqueueSyncAction(projectId, ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSES);
  }

  public Observable<Boolean> syncRootCauseMapping(String projectId) {
    return enqueueSyncAction(projectId, ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING);
  }

  // Unlike its siblings, this goes through LoginManager and not the action queue.
  public Observable<Boolean> syncProjectUsers(String projectId) {
    return userStore.syncProjectUsers(projectId);
  }

  /**
   * syncAllMetadata() includes root causes and project users,
   * syncIssueMetadata() does not.
   */
  public static Observable<Boolean> syncAllMetadata(AppSettingsStore appSettings,
                                                    AppNetworkMonitor networkState,
                                                    IssueSyncManager issueStore) {
    // Re-runs for each selected project id; switchMap drops the work for a project that is no
    // longer selected.
    return appSettings.observeSelectedProjectIdString()
        .switchMap(projectId ->
            networkState
                .observeOffline()
                .filter(online -> !online)
                .compose(AppUtils.getIoTransformer())
                .switchMap(isAppOffline ->

                    Observable.combineLatest(
                        issueStore.syncIssueTypes(projectId),
                        issueStore.syncRootCauses(projectId),
                        issueStore.syncRootCauseMapping(projectId),
                        issueStore.syncCustomAttrDefinitions(projectId),
                        issueStore.syncCustomAttrMappings(projectId),
                        issueStore.syncProjectUsers(projectId),

                        (issueTypesSuccess,
                         rootCausesSuccess,
                         mappingsSuccess,
                         attrSuccess,
                         attrMappingsSuccess,
                         userSuccess) -> Boolean.TRUE
                    ).onErrorResumeNext(Observable.just(Boolean.FALSE))

                ).filter(success -> success)
                .first()
        );
  }

  public static Observable<Boolean> syncIssueMetadata(AppSettingsStore appSettings,
                                                      AppNetworkMonitor networkState,
                                                      IssueSyncManager issueStore) {
    // Same pattern as syncAllMetadata but with three actions: issue types and the two custom
    // attribute syncs. Root causes, their mapping and project users are left out.
    return appSettings.observeSelectedProjectIdString()
        .switchMap(projectId ->
            networkState
                .observeOffline()
                .filter(online -> !online)
                .compose(AppUtils.getIoTransformer())
                .switchMap(isAppOffline ->

                    Observable.combineLatest(
                        issueStore.syncIssueTypes(projectId),
                        issueStore.syncCustomAttrDefinitions(projectId),
                        issueStore.syncCustomAttrMappings(projectId),

                        (issueTypesSuccess,
                         attrSuccess,
                         attrMappingsSuccess
                        ) -> Boolean.TRUE
                    ).onErrorResumeNext(Observable.just(Boolean.FALSE))

                ).filter(success -> success)
                .first()
        );
  }

  public Observable<Boolean> syncCustomAttrDefinitions(String projectId) {
    return enqueueSyncAction(projectId, ActionType.SYNC_ISSUE_CUSTOM_ATTR_DEFINITION);
  }

  public Observable<Boolean> syncCustomAttrMappings(String projectId) {
    return enqueueSyncAction(projectId, ActionType.SYNC_ISSUE_CUSTOM_ATTR_MAPPING);
  }

  // Looks the project up by id and uses only its first emission.
  private Observable<Boolean> enqueueSyncAction(String projectId, ActionType actionType) {
    return projectStore.getProjectById(projectId)
        .first()
        .switchMap(project -> enqueueProjectSyncAction(actionType, project));
  }

  private Observable<Boolean> enqueueProjectSyncAction(ActionType actionType, ProjectEntity project) {
    // The action targets the project's issue container id, not the project id that was passed in.
    // Enqueue errors go through AppUtils.ignoreOfflineError before being mapped to TRUE.
    ActionEntity actionEntity = ActionFactory.syncContainer(actionType, project.getIssueContainerId());
    Timber.d("Adding action to queue: %s", actionEntity);
    return actionQueue.enqueue(actionEntity).onErrorResumeNext(AppUtils::ignoreOfflineError).map(aBoolean -> Boolean.TRUE);
  }

  /**
   * Returns the current project id, blocking until it is available.
   */
  public String getProjectId() {
    // Blocks the calling thread until observeProjectId emits, so callers must not run this on a
    // thread that this emission depends on.
    return projectStore.observeProjectId().toBlocking().first();
  }

  /**
   * Retries the failed actions of an issue, then refreshes it.
   */
  public Observable<Boolean> retryIssueSync(IssueType issueType, String issueId) {
    // Re-enqueues the stored failed actions of the issue, using the failure type derived from its
    // kind, then refreshes the linked checklist section through refreshIssueByGuid. A FALSE from
    // the retry, meaning no actions were found, still leads to the refresh.
    return syncAttachmentsOfType(issueId, DatabaseHelper.FailureType.fromType(issueType))
        .switchMap(retried -> refreshIssueAfterRetry(issueId, retried));
  }

  // The retry result is ignored. false is handed to refreshIssueByGuid as its recursive flag,
  // which ends up as the refreshRelatedIssues argument of saveChecklistData.
  private Observable<Boolean> refreshIssueAfterRetry(String issueId, Boolean retried) {
    return refreshIssueByGuid(issueId, false);
  }

  // Each single-field setter from here on builds one request with the issue's kind and id and
  // passes it to applyIssueRequest. That call applies the request in memory, publishes it, saves
  // the copy as NOT_SYNCED and enqueues the update. The title setter builds its request with
  // newRequestWithText.
  public Observable<BaseIssueEntity> setIssueTitle(BaseIssueEntity issueEntity, final String value) {
    return applyIssueRequest(issueEntity, issueRequestBuilder.newRequestWithText(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueDescription(BaseIssueEntity issueEntity, final String value) {
    // Builds its request with newTitleRequest; setIssueTag also ends up here.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newTitleRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueLocationDescription(BaseIssueEntity issueEntity, final String value) {
    return applyIssueRequest(issueEntity, issueRequestBuilder.newLocationDescriptionRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueDueDate(BaseIssueEntity issueEntity, final String value) {
    return applyIssueRequest(issueEntity, issueRequestBuilder.newDueDateRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueRootCause(BaseIssueEntity issueEntity, final String value) {
    // setIssueRootCause and setIssueLabel both build newRootCauseRequest, and setLbsLocation goes
    // through setIssueLabel, so all three produce the same kind of request.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newRootCauseRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueAnswer(BaseIssueEntity issueEntity, final String value) {
    // Builds newCommentRequest and goes through applyIssueRequest. Unlike addComment, it stores no
    // separate IssueComment record and queues no comment action.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newCommentRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueLabel(BaseIssueEntity issueEntity, final String value) {
    return applyIssueRequest(issueEntity, issueRequestBuilder.newRootCauseRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueNotes(BaseIssueEntity issueEntity, final String value) {
    // setIssueNotes and setIssueNote both build newNoteRequest.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newNoteRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueStatusText(BaseIssueEntity issueEntity, final String value) {
    // Builds newPointTitleRequest with the given text.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newPointTitleRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setIssueNote(BaseIssueEntity issueEntity, final String value) {
    return applyIssueRequest(issueEntity, issueRequestBuilder.newNoteRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  /**
   * Returns the collection of root causes, filtered by ids.
   */
  public Observable<List<RootCause>> loadRootCausesByIds(final List<String> causeIds) {
    return issueDatabase.getRootCausesByIds(causeIds);
  }

  public Observable<List<CategoryWithRootCauses>> loadRootCauses(String rootCauseId) {
    // Re-queries for each container id the project store emits; the existing comment on the DAO
    // call gives the argument order.
    return projectStore.getIssuesContainerId()
        .switchMap(projectId -> loadRootCauseMapping(rootCauseId, projectId));
  }

  private Observable<List<CategoryWithRootCauses>> loadRootCauseMapping(String rootCauseId, String projectId) {
    return issueDatabase.getRootCauses(projectId, rootCauseId);   // (container, type id), as the DAO takes them
  }

  public Observable<CategoryWithRootCauses> loadRootCause(String rootCauseId) {
    // Re-queries for each container id and observes a single category-with-root-causes entry.
    return projectStore.getIssuesContainerId()
        .switchMap(projectId -> loadRootCauseLink(rootCauseId, projectId));
  }

  private Observable<CategoryWithRootCauses> loadRootCauseLink(String rootCauseId, String projectId) {
    return issueDatabase.observeRootCause(projectId, rootCauseId);
  }

  /**
   * Set locally some additional data for issue.
   *
   * @param baseIssue issue entity to be updated.
   * @param metadata additional data to update with.
   */
  public Observable<BaseIssueEntity> setFieldIssueMetadata(BaseIssueEntity baseIssue,
                                                           FieldIssueMetadataEntity metadata) {
    // setRootCause also reaches this method with a FieldIssueRootCauseEntity as the metadata
    // argument.
    return applyIssueRequest(baseIssue, issueRequestBuilder.newMetadataRequest(baseIssue.getKind(), baseIssue.getId(), metadata));
  }

  /**
   * Change status of a point.
   *
   * @param issueEntity base issue's entity.
   * @param pinStatus required status to apply
   */
  public Observable<BaseIssueEntity> setIssueStatus(BaseIssueEntity issueEntity, final PointStatus pinStatus) {
    // newPointTypeRequest takes only the id and the status, not the issue's kind. The request is
    // still applied with base.getKind() in applyIssueRequest.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newPointTypeRequest(issueEntity.getId(), pinStatus));
  }

  public Observable<List<FieldIssueEntity>> loadFieldIssuesByChecklist(String checklistId) {
    return projectStore.getIssuesContainerId()   // field issues are kept under their container (saveIssueChanges)
        .first()
        .switchMap(projectId -> loadChecklistFieldIssues(checklistId, projectId));
  }

  private Observable<List<FieldIssueEntity>> loadChecklistFieldIssues(String checklistId, String projectId) {
    // The DAO is queried with (container id, checklist id) in that order.
    return issueDatabase.observeFieldIssuesByQuality(projectId, checklistId);
  }

  /**
   * Assign an assignee entity to an issue.
   *
   * @param issueEntity - base issue's entity.
   * @param assignee  - new assignee entity.
   */
  public Observable<BaseIssueEntity> saveAssignee(BaseIssueEntity issueEntity, final AssigneeEntity assignee) {
    // Builds newAssigneeRequest, while setIssueOwner below builds newAssigneeIdRequest with the
    // same kind of entity.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newAssigneeRequest(issueEntity.getKind(), issueEntity.getId(), assignee));
  }

  public Observable<BaseIssueEntity> setIssueOwner(BaseIssueEntity issueEntity, final AssigneeEntity owner) {
    return applyIssueRequest(issueEntity, issueRequestBuilder.newAssigneeIdRequest(issueEntity.getKind(), issueEntity.getId(), owner));
  }

  public Observable<BaseIssueEntity> setIssueCustomAttribute(BaseIssueEntity issueEntity,
                                                             CustomAttributeDescription description) {
    // Wraps the single description in a list so that it follows the same path as
    // setIssueCustomAttributes.
    List<CustomAttributeDescription> descriptions = new ArrayList<>();
    descriptions.add(description);
    return setIssueCustomAttributes(issueEntity, descriptions);
  }

  public Observable<BaseIssueEntity> setIssueCustomAttributes(BaseIssueEntity issueEntity,
                                                              List<CustomAttributeDescription> descriptions) {
    // All the descriptions go into one request, so one local save and one queued update action
    // cover them all.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newCustomAttributesRequest(issueEntity.getKind(), issueEntity.getId(), descriptions));
  }

  /**
   * Returns the list of {@link FileEntity} filtered by selected file ids.
   *
   * @param fileIds selected file ids
   */
  public Observable<List<FileEntity>> loadFilesByIds(List<String> fileIds) {
    return issueDatabase.getFilesByUrns(fileIds);
  }

  public Observable<List<FieldIssueEntity>> loadFieldIssues(String containerId) {
    return issueDatabase.getFieldIssues(containerId);
  }

  /**
   * Returns the field issues of the file, without the closed ones whose
   * starting version differs from the latest file version.
   */
  public Observable<List<FieldIssueEntity>> loadFilteredFileIssues(FileEntity file) {
    // Re-filters every list the database emits, dropping closed field issues whose starting
    // version is not the file's latest (the IssueStatus.CLOSED rule in filterIssuesByState).
    return issueDatabase.observeFieldIssues(file.getUrn()).map(following -> filterClosedIssues(file, following));
  }

  private List filterClosedIssues(FileEntity file, List issues) {
    return filterIssuesByState(file, issues, IssueStatus.CLOSED);
  }

  /**
   * Returns the points of the file.
   */
  public Observable<List<PointEntity>> loadPoints(FileEntity v) {
    // Queries by the file's urn; getPoints delegates here.
    return issueDatabase.getPointsOrdered(v.getUrn());
  }

  /**
   * Returns point by guid
   *
   * @param id guid of point in string
   */
  public Observable<PointEntity> observePoint(String id) {
    return issueDatabase.getPointById(id);
  }

  public PointEntity loadPointById(String id) {
    // Blocks until the first emission of the point observable.
    return issueDatabase.getPointById(id).toBlocking().first();
  }

  public PointEntity loadPointByGuid(String pointName, String fileUrn) {
    // Blocks and looks up an active point by pointName.
    return issueDatabase.findActivePointByTitle(pointName).toBlocking().first();
  }

  public List<PointEntity> loadPointList(String guid) {
    // Blocks and searches points by title, using the passed string as the title.
    return issueDatabase.searchPointsByTitle(guid).toBlocking().first();
  }

  public Observable<List<RfiEntity>> loadRfis(String containerId) {
    return issueDatabase.getRfisByContainer(containerId);
  }

  public Observable<List<IssueEntity>> loadIssues(String containerId) {
    return issueDatabase.getIssuesByContainer(containerId);
  }

  public Observable<List<RfiEntity>> loadRfisByFile(String fileId) {
    // Takes a raw target id, while loadRfisForFile below takes the file's urn; both reach
    // getRfisByTarget.
    return issueDatabase.getRfisByTarget(fileId);
  }

  public Observable<RfiEntity> loadRfi(String id) {
    return issueDatabase.getRfi(id);
  }

  public Observable<List<RfiEntity>> loadRfisForFile(FileEntity file) {
    return issueDatabase.getRfisByTarget(file.getUrn());
  }

  /**
   * Builds a point from the coordinates held by the robot point controller and
   * saves it, blocking until done.
   */
  public PointEntity createPointEntity(String projectId, FileEntity file) {
    // Each coordinate is the current RobotPointController reading minus its origin: an easting of
    // 1005.0 with an origin easting of 1000.0 gives x 5.0, and the same applies to northing and
    // altitude against elevation.
    PushpinAttributes pushpinAttributes = PushpinAttributes.create("TwoDVectorPushpin",
        Location.create(RobotPointController.currentEasting - RobotPointController.originEasting,
            RobotPointController.currentNorthing - RobotPointController.originNorthing,
            RobotPointController.altitude - RobotPointController.originElevation), "", 2,
        JsonElementStringWrapper.of(RobotPointController.buildViewerState()));
    // The returned point is the request applied in memory by applyRequest and wrapped in
    // Observable.just, so toBlocking returns at once. No database save and no enqueue happen in
    // this path.
    return (PointEntity) createPoint(issueRequestBuilder.createPoint(null, IssueType.Point,
            RobotPointController.newPointId,
            RobotPointController.pendingPointName, PointStatus.OPEN, pushpinAttributes,
            file, null, projectId),
        RobotPointController.parsedPointNumber,
        RobotPointController.prefix,
        RobotPointController.currentNorthing,
        RobotPointController.currentEasting,
        RobotPointController.altitude,
        RobotPointController.captureMethod,
        RobotPointController.instrument,
        RobotPointController.deviceId).toBlocking().first();
  }

  private Observable<BaseIssueEntity> createPoint(BaseIssueEntity issueEntity,
                                                  double pointNumber,
                                                  String prefix,
                                                  double northing,
                                                  double easting,
                                                  double elevation,
                                                  String captureMethod,
                                                  String instrument,
                                                  String deviceId) {
    // The point number, prefix, raw northing, easting and elevation, and the capture fields all go
    // into one newPointRequest, which is applied as IssueType.Point whatever the entity's kind.
    IssueRequestBase request = issueRequestBuilder.newPointRequest(issueEntity.getId(), pointNumber, prefix,
        northing, easting, elevation, captureMethod, instrument, deviceId);
    return Observable.just(issueRequestBuilder.applyRequest(issueEntity, IssueType.Point, request));
  }

  /**
   * Updates the location of an issue.
   */
  public Observable<BaseIssueEntity> setIssueLocation(BaseIssueEntity issueEntity,
                                                      double northing2,
                                                      String line2,
                                                      double easting2,
                                                      double separation,
                                                      double altitude,
                                                      PushpinAttributes pushpinAttributes) {
    // The coordinates and the pushpin travel in one request, so the saved copy and the queued
    // action always carry them together.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newPointWithPushpinRequest(issueEntity.getKind(), issueEntity.getId(),
        northing2,
        line2,
        easting2,
        separation,
        altitude,
        pushpinAttributes
    ));
  }

  public Observable<BaseIssueEntity> updatePushpin(final String issueId,
                                                   PushpinAttributes pushpinAttributes,
                                                   IssueType issueType) {
    // Loads the issue by id and type and uses only its first emission; applyPushpin then builds
    // and applies the pushpin request.
    return issueDatabase.getIssueByType(issueId, issueType)
        .first()
        .switchMap(entity -> applyPushpin(pushpinAttributes, entity));
  }

  /**
   * Deletes the issue locally together with its failures and attachments.
   *
   * @param received the relevant issue
   */
  public <T extends BaseIssueEntity> Observable<Boolean> removeLocalIssue(T received) {
    // The steps run in order: clear the recorded failures, let attachmentStore handle the issue's
    // attachments, refresh the linked checklist section, then delete the entity. The refresh runs
    // before deleteEntity, while the issue row is still in the database. Each step ignores the
    // previous step's value.
    return issueDatabase.deleteFailedAction(received.getId(), DatabaseHelper.FailureType.fromType(received.getKind()))
        .switchMap(e -> removeLocalIssueEntity(received, e))
        .switchMap(e -> refreshIssueState(received, e))
        .switchMap(e -> loadIssueRecord(received, e));
  }

  private Observable<Boolean> removeLocalIssueEntity(BaseIssueEntity issue, Boolean cleared) {
    // The cleared flag is ignored; this delegates to attachmentStore.checkIssueAttachments for the
    // issue.
    return attachmentStore.checkIssueAttachments(issue);
  }

  private Observable<Boolean> refreshIssueState(BaseIssueEntity issue, Boolean removed) {
    // Uses false as the recursive flag for refreshIssueByGuid.
    return refreshIssueByGuid(issue.getId(), false);
  }

  private Observable loadIssueRecord(BaseIssueEntity issue, Boolean refreshed) {
    // The last step of removeLocalIssue, so the entity row goes only after failures, attachments
    // and the checklist refresh have been handled.
    return issueDatabase.deleteEntity(issue);
  }

  public Observable<Boolean> syncBaseIssuesDetailed(final IssueType issueType,
                                                    final FileEntity file,
                                                    boolean refreshRelatedIssues,
                                                    boolean quiet,
                                                    boolean oneOffFullTree
  ) {
    // Whether the sync is scoped to one file: true only when a file is given; with null it covers
    // the project.
    boolean withFilesUrns;
    if (file != null) {
      withFilesUrns = true;
    } else {
      withFilesUrns = false;
    }

    // The ternary reads file.getName only when file is not null.
    Timber.d("syncBaseIssues (%s): %s", issueType, withFilesUrns ? file.getName() : " project issues");

    // For field issues, createLayout runs synchronously first. It may block on database lookups
    // and sets the AppStateManager layout flags.
    if (issueType == IssueType.FieldIssue) {
      createLayout();
    }

    // For field issues on a file, when DocUtils.isNonEmeaOrPrefEnabled returns false, no sync is
    // queued. The file instead gets an offline record at progress 100, and the result is TRUE.
    if (issueType == IssueType.FieldIssue && !DocUtils.isNonEmeaOrPrefEnabled(featureFlags, offlineStore) && withFilesUrns) {
      return loadOfflineFilesRecord(file)
          .map(aBoolean -> Boolean.TRUE);
    }
    boolean finalWithFilesUrns = withFilesUrns;
    // oneOffFullTree becomes enqueueFileSync's resetSync argument, which decides whether the file
    // id is sent as the version urn.
    return projectStore.getIssuesContainerId().first().switchMap(projectContainerId -> enqueueFileSync(finalWithFilesUrns, file, oneOffFullTree, issueType, refreshRelatedIssues, quiet, projectContainerId));
  }

  private Observable<OfflineFilesRecordEntity> loadOfflineFilesRecord(FileEntity file) {
    // Builds the record for the file with download progress fixed at 100 and saves it.
    return issueDatabase.saveOfflineFilesRecord(OfflineFilesRecordEntity.builderForFile(file).setDownloadProgress(100).build());
  }

  /**
   * Enqueues a page-based sync of the issues of the current project.
   *
   * @param issueType the relevant issue type
   */
  public Observable<Boolean> syncIssuePage(IssueType issueType, int pageSize, int pageNum, boolean refreshRelatedIssues, boolean quiet) {
    // The container id is taken once; the paging arithmetic happens in enqueueIssuePage.
    return projectStore.getIssuesContainerId().first()
        .switchMap(projectContainerId -> enqueueIssuePage(issueType, pageSize, pageNum, refreshRelatedIssues, quiet, projectContainerId));
  }

  /**
   * Synchronizes all issues of the given type for the current project.
   *
   * @param issueType the relevant issue type
   */
  public Observable<Boolean> syncAllIssues(IssueType issueType) {
    return syncIssues(issueType, true);
  }

  public Observable<Boolean> syncIssues(IssueType issueType, boolean quiet) {
    // Page 0 with size 100 gives offset 0, so a single call asks for the first 100 issues only.
    return syncIssuePage(issueType, 100, /*first page=*/0, /*refreshRelatedIssues=*/true, quiet);
  }

  /**
   * Synchronizes the issues associated with the provided file.
   *
   * @param issueType            the relevant issue type
   * @param fileEntity           the file to sync issues of type {@code issueType} from
   * @param refreshRelatedIssues whether we should refresh the related issues as well
   */
  public Observable<Boolean> syncBaseIssues(IssueType issueType, FileEntity fileEntity, boolean refreshRelatedIssues) {
    // Always quiet and never a one-off full tree; only refreshRelatedIssues comes from the caller.
    return syncBaseIssuesDetailed(issueType, fileEntity, refreshRelatedIssues, /*quiet*/true, /*oneOffFullTree=*/false);
  }

  /**
   * Filters collection of base issue with applying following rules:
   * 1) issues without the given status will always show.
   * 2) issues with the given status whose version is different from latest file version will be hidden.
   * 3) issues with the given status whose version is same with latest file version will stay visible.
   */
  @NonNull
  private <T extends BaseIssueEntity> List<T> filterIssuesByState(FileEntity file,
                                                                  List<T> issues,
                                                                  StatusType statusFilter) {

    // A new list is returned and the input is left unchanged. Trace with a latest file version of
    // 3: a closed issue starting at 2 is dropped, a closed issue starting at 3 is kept, and an
    // open issue is kept whatever its version.
    List<T> filterIssues = new ArrayList<>();
    for (T issue : issues) {
      Integer issueVersion = issue.getAttributes().getStartingVersion();

      if (issue.getStatusMetadata() != statusFilter) {
        filterIssues.add(issue);
      } else {
        // A closed issue with a null starting version is dropped, because equals(null) is false
        // for any non-null object.
        if (file.getLatestVersion().equals(issueVersion)) {
          filterIssues.add(issue);
        }
      }
    }
    return filterIssues;
  }

  /**
   * Execute a request for changing issue status.
   *
   * @param status      - new status.
   * @param issueEntity - base issue's entity.
   * @param comment     - text sent with the status change.
   * @param user        - user info for current account.
   */
  private Observable<BaseIssueEntity> updateIssueRequest(final StatusType status,
                                                         final BaseIssueEntity issueEntity,
                                                         String comment,
                                                         UserEntity user) {

    // The starting version is sent only when the new status is closed; for any other status it is
    // null.
    Integer startingVersion = status.isClosed() ? issueEntity.getAttributes().getStartingVersion() : null;

    IssueRequestBase updateRequest = issueRequestBuilder.newAnswerRequest(issueEntity.getKind(), issueEntity.getId(), status,
        startingVersion,
        user,
        comment);

    // The local copy is built from the answer request, while the queued action carries
    // statusRequest. Unlike applyIssueRequest, nothing is published to eventBus on this path.
    BaseIssueEntity localIssue = issueRequestBuilder.applyRequest(issueEntity, issueEntity.getKind(), updateRequest);

    IssueRequestBase statusRequest = issueRequestBuilder.newStatusRequest(issueEntity.getKind(),
        issueEntity.getId(),
        status,
        startingVersion,
        comment);

    // The custom attributes are emptied before the save, and the save bumps the sync counter by
    // one.
    return enqueueIssueUpdate(clearIssueAttributes(localIssue), statusRequest);
  }

  private BaseIssueEntity clearIssueAttributes(BaseIssueEntity localIssue) {
    // Only field issue attributes are touched: their custom attributes are replaced with an empty
    // wrapper. Other kinds come back with their attributes rebuilt unchanged.
    BaseIssueAttributes.Builder builder = localIssue.getAttributes()
        .toBuilder();
    // Only field issues carry custom attributes in this version's model.
    if (builder instanceof FieldIssueAttributes.Builder) {
      ((FieldIssueAttributes.Builder) builder).setCustomAttributes(CustomAttributesSerializer.toWrapper(new ArrayList<>()));
    }
    BaseIssueAttributes attrs = builder.build();
    localIssue = localIssue.toBuilder()
        .setAttributes(attrs)
        .build();
    return localIssue;
  }

  /**
   * Saves a new comment locally and enqueues it for upload.
   *
   * @param issueEntity - base issue entity.
   * @param commentText - new comment text.
   * @param data        - project id and current user.
   */
  private Observable<Boolean> addIssueComment(BaseIssueEntity issueEntity,
                                              String commentText,
                                              Pair<String, UserEntity> data) {
    String containerId = issueEntity.getContainerId();   // the issue's container, where its comments are read (getIssueComments)
    UserEntity user = data.second;
    // One timestamp feeds both the temporary id and the ISO createdAt, so two comments added in
    // the same millisecond get the same id.
    long timeStamp = System.currentTimeMillis();
    String isoDate = dateFormatter.formatIsoUtc(new Date(timeStamp));
    IssueComment comment = IssueComment
        .builder()
        .id("NewId___" + timeStamp)
        .attributes(IssueCommentAttributes.create(isoDate,
            "",
            "",
            user.getOxygenId(),
            issueEntity.getId(),
            commentText))
        .build();

    // Stored as NOT_SYNCED under the issue's container and kind, which is where getIssueComments
    // reads from.
    Observable dbUpdateObservable = issueDatabase.saveIssueComment(comment,
        containerId,
        issueEntity.getKind(),
        SyncStatus.NOT_SYNCED);
    // The action carries the same temporary id and ISO date as the stored record, so the queued
    // upload and the local row describe one comment.
    ActionEntity actionEntity = ActionFactory.createIssueComment(containerId,
        issueEntity,
        commentText,
        comment.getId(),
        isoDate);
    Timber.d("Adding action to queue: %s", actionEntity);
    Observable<ActionEntity> syncObservable = actionQueue.enqueue(actionEntity).onErrorResumeNext(AppUtils::ignoreOfflineError);

    // combineLatest emits TRUE once the save and the enqueue have each emitted; enqueue errors
    // pass through AppUtils.ignoreOfflineError first.
    return Observable.combineLatest(
        dbUpdateObservable,
        syncObservable, (savedComment, queuedAction) -> Boolean.TRUE);
  }

  // Any queued count above zero means an earlier batch is still counted, so the method returns
  // without enqueueing again.
  private void enqueueLayoutAttributes() {

    int queued = queuedAttributeCount;
    if (queued > 0) {
      Timber.e("Skipped due to %d in Q", queued);
      return;
    }
    queuedAttributeCount = 1;
    // These 19 definitions match the size check of 19 used against layoutAttributeTitles
    // elsewhere.
    final List<String> attributesToSet = Arrays.asList(
        "{\"title\":\"Point type\",\"dataType\":\"text\"}",
        "{\"title\":\"Point role\",\"dataType\":\"text\"}",
        "{\"title\":\"Point prefix\",\"dataType\":\"text\"}",
        "{\"title\":\"Numeric point\",\"dataType\":\"numeric\"}",
        "{\"title\":\"Robot setup point\",\"dataType\":\"text\"}",
        "{\"title\":\"Backsight setup point\",\"dataType\":\"text\"}",
        "{\"title\":\"Height of instrument\",\"dataType\":\"numeric\"}",
        "{\"title\":\"Height of target\",\"dataType\":\"numeric\"}",
        "{\"title\":\"Horizontal angle\",\"dataType\":\"numeric\"}",
        "{\"title\":\"Zenith angle\",\"dataType\":\"numeric\"}",
        "{\"title\":\"Slope distance\",\"dataType\":\"numeric\"}",
        "{\"title\":\"Capture method\",\"dataType\":\"text\"}",
        "{\"title\":\"Instrument\",\"dataType\":\"text\"}",
        "{\"title\":\"Device ID\",\"dataType\":\"text\"}",
        "{\"title\":\"Staked from point number\",\"dataType\":\"text\"}",
        "{\"title\":\"Notes\",\"dataType\":\"text\"}",
        "{\"title\":\"X\",\"dataType\":\"numeric\"}",
        "{\"title\":\"Y\",\"dataType\":\"numeric\"}",
        "{\"title\":\"Z\",\"dataType\":\"numeric\"}");

    String projectId = getProjectId();
    for (String attributeJson : attributesToSet) {
      try {
        JSONObject attributeDesc = new JSONObject(attributeJson);
        String title = attributeDesc.getString("title");

        // A title that is already mapped is only logged with its stored attribute id; every other
        // title gets an ADD_ATTRIBUTE action.
        if (layoutAttributeTitles.contains(title)) {
          Timber.i("found layout attr:%s, %s", title, layoutAttributeValues.get(layoutAttributeTitles.indexOf(title)));
        } else {
          enqueueAddAttribute(projectId, attributeJson);
        }
      } catch (JSONException ex) {
        // A definition that fails to parse is logged and skipped, and the loop goes on to the next
        // one.
        Timber.e("exception:%s", ex.toString());
      }
    }
    // The mapping action is enqueued after the loop, and layoutAttributesReady is set as soon as
    // the loop ends, before any of these actions has run.
    enqueueMappingSync(projectId);
    AppStateManager.layoutAttributesReady = true;
  }

  // queuedAttributeCount goes up by one when this method is called, not when the action finishes.
  private Observable<Boolean> enqueueAddAttribute(String projectId, String attributeJson) {
    ActionEntity actionEntity = ActionFactory.addAttribute(
        projectId,
        attributeJson,
        ActionType.ADD_ATTRIBUTE);

    Timber.d("Adding action to queue: %s", actionEntity);

    queuedAttributeCount++;
    return actionQueue.enqueue(actionEntity).onErrorResumeNext(AppUtils::ignoreOfflineError).map(aBoolean -> Boolean.TRUE);
  }

  private Observable<Boolean> enqueueMappingSync(String projectId) {
    // A PUT_MAPPING action is built through the same factory method with an empty JSON body.
    ActionEntity mappingEntity = ActionFactory.addAttribute(
        projectId,
        "",
        ActionType.PUT_MAPPING);

    Timber.d("Adding action to queue: %s", mappingEntity);

    return actionQueue.enqueue(mappingEntity).onErrorResumeNext(AppUtils::ignoreOfflineError).map(aBoolean -> Boolean.TRUE);
  }

  private Observable<Boolean> enqueueLayoutPointType(String projectId) {
    // The title here is the same "Layout Point" name that resolveLayoutPointTypeId looks for when
    // it reads the active types back.
    ActionEntity actionEntity = ActionFactory.addAttribute(
        projectId,
        "{\"title\":\"Layout Point\",\"isActive\":true,\"statusSet\":\"basic\"}",
        ActionType.ADD_TYPE);

    Timber.d("Adding action to queue: %s", actionEntity);

    return actionQueue.enqueue(actionEntity).onErrorResumeNext(AppUtils::ignoreOfflineError).map(aBoolean -> Boolean.TRUE);
  }

  /**
   * Clears the recorded failures and enqueues the failed actions again.
   *
   * @param query      - id of the entity the actions belong to.
   * @param failedType - type of the failed entity.
   * @param actions    - list of related actions to execute
   */
  private Observable<Boolean> retryFailedActions(String query,
                                                 DatabaseHelper.FailureType failedType,
                                                 List<ActionEntity> actions) {

    // A null list means no actions were found, and the result is FALSE; refreshIssueAfterRetry
    // ignores that value.
    if (actions == null) {
      Timber.e("Nothing to retry for action. id: %s  type: %s", query, failedType);

      return Observable.just(Boolean.FALSE);
    }

    // Make sure to preserve the order of execution in action queue.
    Collections.sort(actions, ActionEntity.executionOrderComparator());

    // Reset all failures before retrying.
    issueDatabase.deleteFailedAction(query, failedType)
        .toBlocking()
        .first();

    // Before this point the list has been sorted in place (the caller's list changes too) and the
    // failures have been deleted with a blocking call. Each action gets its own enqueue
    // observable, and zip emits TRUE once every one of them has emitted.
    List<Observable<ActionEntity>> queuedActions = new ArrayList<>(actions.size());

    for (ActionEntity ae : actions) {
      queuedActions.add(actionQueue.enqueue(ae));
    }

    return Observable.zip(queuedActions, values -> Boolean.TRUE);
  }

  /**
   * Returns the issue with the given id.
   *
   * @param id of the issue to lookup
   */
  public Observable<IssueEntity> loadIssue(String id) {
    return issueDatabase.getIssueById(id);
  }

  public <T extends BaseIssueEntity> Observable<T> loadIssueOfType(String id, IssueType issueType) {
    // The element type comes from the caller's type parameter, so it has to match issueType.
    return issueDatabase.getIssueByType(id, issueType);
  }

  /**
   * Function return issue related with specific file.
   *
   * @param fileId file id where issues are stored
   */
  public Observable<List<IssueEntity>> loadIssuesByFile(String fileId) {
    // No closed-issue filtering is done here, unlike loadFileIssueEntities.
    return issueDatabase.getIssuesByTargetUrn(fileId);
  }

  /**
   * Returns change sets, comments and attachments of the issue in one list.
   *
   * @param issueEntity issue to fetch activities for
   */
  public Observable<List<IssueActivityBase>> loadAllIssueActivities(final BaseIssueEntity issueEntity) {
    Observable<List<IssueChangeSet>> changeSetsObservable = loadIssueActivities(issueEntity);
    Observable<List<IssueComment>> commentsObservable = loadIssueComments(issueEntity);
    Observable<List<IssueAttachment>> attachmentsObservable = loadIssueAttachments(issueEntity);

    // Waits until change sets, comments and attachments have each emitted once, then re-emits
    // whenever any of them changes.
    return Observable.combineLatest(
        changeSetsObservable,
        commentsObservable,
        attachmentsObservable,
        (changeSets, comments, attachments) -> {
          // The combined list keeps source order (all change sets, then comments, then
          // attachments); it is not sorted across kinds.
          final List<IssueActivityBase> activities = new ArrayList<>();
          activities.addAll(changeSets);
          activities.addAll(comments);
          activities.addAll(attachments);
          return activities;
        });
  }

  /**
   * Returns all changeSets for the issue.
   *
   * @param entity the issue to fetch activities for
   */
  private Observable<List<IssueChangeSet>> loadIssueActivities(final BaseIssueEntity entity) {
    return issueDatabase.getIssueChangeSets(entity);
  }

  private Observable<List<IssueComment>> loadIssueComments(final BaseIssueEntity entity) {
    return issueDatabase.getIssueComments(entity);
  }

  /**
   * Returns all attachments for the provided issue, sorted by creation date.
   *
   * @param entity the issue to fetch activities for
   */
  public Observable<List<IssueAttachment>> loadIssueAttachments(final BaseIssueEntity entity) {
    // An issue without a container id is looked up under the current issues container; otherwise
    // the attachments are queried through the issue itself.
    final Observable<List<IssueAttachment>> attachmentsObservable =
        entity.getContainerId() == null
            ? projectStore.getIssuesContainerId()   // attachments are stored under the issue container (uploadPhotoFile)
            .switchMap(projectId -> loadAttachmentsByIssue(entity, projectId))
            : issueDatabase.getAttachmentsForIssue(entity);

    // Each emitted list is sorted in place by createdAt, oldest first, so every attachment needs a
    // non-null createdAt. distinctUntilChanged then drops a list that equals the previous one.
    return attachmentsObservable
        .map(attachments -> {
          Collections.sort(attachments, (first, second) ->
              first.getAttributes().getCreatedAt().compareTo(second.getAttributes().getCreatedAt()));
          return attachments;
        })
        .distinctUntilChanged();
  }

  private Observable<List<IssueAttachment>> loadAttachmentsByIssue(BaseIssueEntity entity, String projectId) {
    return issueDatabase.getIssueAttachments(entity, projectId);
  }

  /**
   * Returns a list of attachments for the provided issue
   *
   * @param entity the issue to fetch activities for
   */
  public Observable<List<IssueAttachment>> loadIssueAttachmentsList(final BaseIssueEntity entity) {
    // Passes each sorted list through IssueAttachment.isNotDeleted; enqueueAttachmentsForIssue
    // uses this list.
    return loadIssueAttachments(entity)
        .map(IssueAttachment::isNotDeleted);
  }

  /**
   * Saves an attachment for the issue locally and enqueues its upload.
   *
   * @param image - image file to attach.
   */
  public Observable<Boolean> addIssueAttachment(BaseIssueEntity issueEntity, File image) {
    // Uses the selected project entity and the current user once, and then saves and enqueues the
    // upload.
    return Observable.combineLatest(
            projectStore.observeSelectedProjectEntity(), userStore.observeCurrentUser(),
            Pair::new)
        .first()
        .switchMap(pairData -> uploadIssueFile(issueEntity, image, pairData));
  }

  /**
   * Saves an attachment for the issue locally only.
   *
   * @param image - image file to attach.
   */
  public Observable<Boolean> addPhotoAttachment(BaseIssueEntity issueEntity, File image) {
    // Same inputs as addIssueAttachment, but uploadPhotoFile only saves locally and never enqueues
    // an upload.
    return Observable.combineLatest(
            projectStore.observeSelectedProjectEntity(), userStore.observeCurrentUser(),
            Pair::new)
        .first()
        .switchMap(pairData -> uploadPhotoFile(issueEntity, image, pairData));
  }

  /**
   * Enqueues a sync of the issue unless one is already pending.
   *
   * @param issueEntity base issue object.
   */
  public Observable<Boolean> syncIssue(BaseIssueEntity issueEntity, boolean refreshRelatedIssues, boolean quiet) {
    // The actions stored for the issue decide the path in syncIssueIfNeeded. switchMap re-decides
    // each time that query emits.
    return issueDatabase.getActionsForIssueType(issueEntity.getId(), issueEntity.getKind())
        .switchMap(aBoolean ->
            syncIssueIfNeeded(issueEntity, refreshRelatedIssues, quiet, aBoolean));
  }

  /**
   * Load attachment by ID.
   *
   * @param attachmentId Unique ID of attachment.
   */
  public Observable<IssueAttachment> loadIssueAttachment(final String attachmentId) {
    return issueDatabase.getIssueAttachmentById(attachmentId);
  }

  /**
   * Maps the layout related custom attributes.
   */
  public List mapLayoutAttributesList(List attributes) {
    // Lets a method reference in an Rx map call mapLayoutAttributes, which declares a checked
    // Exception. The throwable is rethrown unchanged through sneakyThrow.
    try {
      mapLayoutAttributes(attributes);
      return attributes;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
  // exception leave without being declared. The return type exists only so that callers can write
  // throw in front of the call.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Deletes the issue attachment behind the given photo.
   *
   * @param attachment the photo to delete
   */
  public Observable<PhotoAttachment> deletePhotoAttachment(PhotoAttachment attachment) {
    // Resolves the stored attachment by the photo's id, deletes it using its own issue type and
    // container, and emits the original photo once.
    return loadIssueAttachment(attachment.getId())
        .switchMap(this::deleteAttachmentByType)
        .map(issueAttachment -> attachment)
        .first();
  }

  public Observable<IssueAttachment> deleteAttachmentOfType(IssueType issueType,
                                                            String containerId,
                                                            IssueAttachment attachment) {
    // The owning issue is found through the attachment's issueId and the given type; only its
    // first emission decides the path.
    return loadIssueOfType(attachment.getAttributes().getIssueId(),
        issueType)
        .first()
        .switchMap(i -> deleteAttachment(attachment, issueType, containerId, i));
  }

  private Observable<IssueAttachment> deleteAttachmentByType(IssueAttachment attachment) {
    return deleteAttachmentOfType(attachment.getIssueType(), attachment.getContainerId(), attachment);
  }

  /**
   * Deletes the attachment locally when its issue is gone, otherwise enqueues
   * its deletion and removes it from the db.
   */
  private Observable<IssueAttachment> deleteAttachment(IssueAttachment attachment,
                                                       IssueType issueType,
                                                       String containerId,
                                                       BaseIssueEntity i) {

    Observable<IssueAttachment> remove;
    // With no owning issue, the attachment only exists locally, so it goes to attachmentStore and
    // no delete action is queued.
    if (i == null) {
      Timber.i("Deleting local attachment %s", attachment.getId());
      remove = attachmentStore
          .checkAttachment(attachment)
          .map(deleted -> attachment);
    } else {
      Timber.i("Deleting attachment %s", attachment.getId());

      // The delete action uses the issue type's value, the given container and the attachment id.
      ActionEntity deleteAction = ActionFactory.deleteIssueAttachment(issueType.getValue(), containerId, attachment.getId());
      Timber.d("Adding action to queue: %s", deleteAction);
      Observable<ActionEntity> enqueued = actionQueue.enqueue(deleteAction);
      issueDatabase.deleteIssueAttachment(attachment.getId());
      remove = enqueued.map(action -> attachment);
    }
    return remove;
  }

  public Observable<Boolean> deleteIssueAttachments(BaseIssueEntity issue) {
    return attachmentStore.checkIssueAttachments(issue);
  }

  /**
   * Marks an uploaded attachment as synced and clears its failures; attachments
   * that only exist locally are handed to the attachment store instead.
   */
  public Observable<Boolean> uploadAttachment(IssueAttachment attachment, BaseIssueEntity issue) {
    // Attachments with a temporary id go to attachmentStore.checkAttachment. The rest are saved as
    // EXISTING and SYNCED under the issue's container and kind, and then their PHOTO_ATTACHMENT
    // failures are cleared.
    if (IssueAttachment.isNewId(attachment.getId())) {
      return attachmentStore.checkAttachment(attachment);
    }
    return issueDatabase.saveIssueAttachmentAsync(attachment.toBuilder()
                .attributes(attachment.getAttributes()
                    .toBuilder()
                    .setDeletionStatus(SyncStatus2.EXISTING.getValue())
                    .syncStatus(SyncStatus.SYNCED.getValue())
                    .build())
                .build(),
            issue.getContainerId(), issue.getKind())
        .map(saved -> Boolean.TRUE)
        .switchMap(saved -> clearAttachmentFailures(attachment, saved));
  }

  private Observable clearAttachmentFailures(IssueAttachment attachment, Boolean saved) {
    // The saved flag is ignored; failures are cleared by attachment id.
    return issueDatabase.deleteFailedAction(attachment.getId(), DatabaseHelper.FailureType.PHOTO_ATTACHMENT);
  }

  public Observable<Boolean> discardLocalChanges(IssueType issueType,
                                                   String containerId,
                                                   String issueId,
                                                   boolean refreshRelatedIssues,
                                                   boolean quiet) {
    // Enqueues a background sync of the issue (runBackgroundly true), clears its failures and
    // refreshes the linked checklist section, in that order. For a Point while the layout type is
    // unavailable, the first step emits TRUE without queueing anything.
    return enqueueIssueCreate(issueType, containerId, issueId, refreshRelatedIssues, quiet, true)
        .switchMap(queued -> clearIssueFailures(issueId, issueType, queued))
        .switchMap(cleared -> refreshIssue(issueId, cleared));
  }

  private Observable<Boolean> clearIssueFailures(String issueId, IssueType issueType, Boolean queued) {
    return issueDatabase.deleteFailedAction(issueId, DatabaseHelper.FailureType.fromType(issueType));
  }

  private Observable<Boolean> refreshIssue(String issueId, Boolean cleared) {
    return refreshIssueByGuid(issueId, false);
  }

  public Observable<Boolean> deleteLocalComment(IssueComment comment) {
    // Clears the ISSUE_COMMENT failures first, and only then deletes the comment row.
    return issueDatabase.deleteFailedAction(comment.getId(), DatabaseHelper.FailureType.ISSUE_COMMENT)
        .switchMap(cleared -> deleteComment(comment, cleared));
  }

  private Observable deleteComment(IssueComment comment, Boolean cleared) {
    return issueDatabase.deleteIssueCommentAsync(comment);
  }

  private Observable<BaseIssueEntity> applyIssueRequest(BaseIssueEntity base,
                                                        IssueRequestBase request) {
    // The in-memory copy from applyRequest is what gets saved and queued.
    BaseIssueEntity newIssue = issueRequestBuilder.applyRequest(base, base.getKind(), request);

    // The pair published holds the original issue, not the updated copy.
    eventBus.getMainComponent()
        .setValue(new Pair<>(request, base));

    return enqueueIssueUpdate(newIssue, request);
  }

  private Observable<BaseIssueEntity> enqueueIssueUpdate(BaseIssueEntity issueEntity, IssueRequestBase request) {
    Timber.d("Updating Issue in DB");

    // Saved under the issue's own container id, with the sync counter one higher than before: a
    // counter of 4 is stored as 5.
    Observable<BaseIssueEntity> insertIssue = issueDatabase.saveEntityWithSyncStatus(
        issueEntity,
        issueEntity.getContainerId(),
        SyncStatus.NOT_SYNCED,
        issueEntity.getSyncCounter() + 1);

    Observable<ActionEntity> createAction;
    // For points, no action is queued while AppStateManager.layoutPointTypeAvailable is false;
    // only the local save happens.
    if (issueEntity.getKind() == IssueType.Point && !AppStateManager.layoutPointTypeAvailable) {
      // just(null) gives zip a second emission, so the saved issue is still returned when no
      // action is queued.
      createAction = Observable.just(null);
    } else {
      ActionEntity updateAction = issueEntity.getKind() == IssueType.Point
          ? ActionFactory.updatePoint(issueEntity, request)
          : ActionFactory.updateIssue(issueEntity, request);
      Timber.d("Adding action to queue: %s", updateAction);
      createAction = actionQueue.enqueue(updateAction);
    }

    // Emits the saved issue once both the save and the enqueue (or the placeholder) have emitted.
    return Observable.zip(insertIssue, createAction, (savedIssue, action) -> savedIssue);
  }

  /**
   * Stores the type and sub type of the field issue as the project's last used ones.
   */
  public Observable<Boolean> updateFieldIssueMetadata(String projectId, FieldIssueEntity fieldIssue) {
    // Uses only the first extra-data emission, which may be null for a project that has no row
    // yet.
    return issueDatabase.getProjectExtraData(projectId).first().switchMap(projectExtraDataEntity -> saveFieldIssueMetadata(projectId, fieldIssue, projectExtraDataEntity));
  }

  private Observable<Boolean> saveFieldIssueMetadata(String projectId,
                                                     FieldIssueEntity fieldIssue,
                                                     ProjectExtraDataEntity projectExtraDataEntity) {

    // A missing row is started from a fresh builder with the project id; an existing row keeps its
    // other fields. In both cases the sticky type and sub type ids come from the field issue, and
    // loadLayoutSubType later reads the sub type id back.
    projectExtraDataEntity = (projectExtraDataEntity == null
        ? ProjectExtraDataEntity.builder().setProjectId(projectId)
        : projectExtraDataEntity.toBuilder())
        .setStickyIssueTypeId(fieldIssue.getAttributes().getIssueTypeId())
        .setStickyIssueSubTypeId(fieldIssue.getAttributes().getNgIssueSubtypeId())
        .build();

    // Called directly, and the method returns TRUE straight away without waiting on any result
    // from this call.
    issueDatabase.upsertProjectExtraData(projectExtraDataEntity);
    return Observable.just(true);
  }

  public Observable<Boolean> enqueueIssueCreate(IssueType mIssuesType,
                                                String mProjectContainerId,
                                                String guid,
                                                boolean refreshRelatedIssues,
                                                boolean quiet,
                                                boolean runBackgroundly) {
    // For points, nothing is queued while the layout point type is unavailable, and the caller
    // still gets TRUE.
    if (mIssuesType == IssueType.Point && !AppStateManager.layoutPointTypeAvailable) return Observable.just(Boolean.TRUE);

    // runBackgroundly is true from discardLocalChanges and false from syncIssueIfNeeded.
    ActionEntity enqueueAction = ActionFactory.syncIssue(mIssuesType,
        mProjectContainerId,
        guid,
        refreshRelatedIssues,
        quiet,
        runBackgroundly);

    Timber.d("Adding action to queue: %s", enqueueAction);

    return actionQueue
        .enqueue(enqueueAction)
        .onErrorResumeNext(AppUtils::ignoreOfflineError)
        .switchMap(action -> Observable.just(Boolean.TRUE));
  }

  private Observable<Boolean> enqueueFileSync(boolean withFilesUrns,
                                              FileEntity file,
                                              boolean resetSync,
                                              IssueType issueType,
                                              boolean refreshRelated,
                                              boolean quiet,
                                              String projectId
  ) {
    // With a file, the seed is its urn. The version urn is set to the file id only when resetSync
    // (oneOffFullTree) is also true. Without a file, both are null.
    String seedVersionUrn = (withFilesUrns) ? file.getUrn() : null;

    String versionUrn = null;
    if (withFilesUrns && resetSync) {
      versionUrn = file.getId();
    }

    // The last seen time is the newest point update stored for that urn, read at once; it is
    // looked up only when the urn is non-empty. Trace: file urn U with no full tree gives (type,
    // U, latest point time for U, container, refreshRelated, quiet, null).
    String lastSeen = !com.google.common.base.Strings.isNullOrEmpty(seedVersionUrn) ? issueDatabase.getLatestPointUpdatedAt(seedVersionUrn) : null;

    ActionEntity enqueueAction = ActionFactory.syncIssues(issueType,
        seedVersionUrn,
        lastSeen,
        projectId,
        refreshRelated,
        quiet,
        versionUrn);

    Timber.d("Adding action to queue: %s", enqueueAction);

    return actionQueue
        .enqueue(enqueueAction)
        .onErrorResumeNext(AppUtils::ignoreOfflineError)
        .map(action -> Boolean.TRUE);
  }

  private Observable<Boolean> enqueueIssuePage(IssueType issueType,
                                               int pageSize,
                                               int pageNum,
                                               boolean refreshRelatedIssues,
                                               boolean quiet,
                                               String projectId) {

    // The offset is pageNum times pageSize: page 2 with size 100 starts at 200. The product is an
    // int, so very large values wrap around.
    ActionEntity enqueueAction = ActionFactory.syncIssuesPage(issueType,
        projectId,
        pageNum * pageSize,
        pageSize,
        refreshRelatedIssues,
        quiet);

    Timber.d("Adding action to queue: %s", enqueueAction);

    return actionQueue
        .enqueue(enqueueAction)
        .onErrorResumeNext(AppUtils::ignoreOfflineError)
        .map(action -> Boolean.TRUE);
  }

  private Observable<Boolean> syncIssueIfNeeded(BaseIssueEntity issueEntity, boolean refreshRelatedIssues, boolean quiet, List<ActionEntity> actionEntities) {
    Observable<Boolean> baseIssuesStatus;
    // An issue stored with the AWAITING_SYNC code, as saveIssueChanges does, counts as already
    // queued, and TRUE is returned without any new action.
    if (SyncStateCode.AWAITING_SYNC.equals(SyncStateCode.fromValue(issueEntity.getSyncCounter()))) {
      baseIssuesStatus = Observable.just(true);
    } else {
      // With no stored actions, a new sync is enqueued. If any actions exist, they are re-enqueued
      // through retryIssueSync instead.
      boolean needToEnqueue = (actionEntities == null || actionEntities.isEmpty());
      if (needToEnqueue) {
        baseIssuesStatus = enqueueIssueCreate(issueEntity.getKind(), issueEntity.getContainerId(), issueEntity.getId(), refreshRelatedIssues, quiet, false);
      } else {
        // pending actions exist: retry them instead of enqueueing a new sync
        baseIssuesStatus = retryIssueSync(issueEntity.getKind(), issueEntity.getId()).map(aVoid -> Boolean.TRUE);
      }
    }
    return baseIssuesStatus;
  }

  /**
   * Load the issues of the file, without the closed ones whose starting version
   * differs from the latest file version.
   *
   * @param file - the version file.
   */
  public Observable<List<IssueEntity>> loadFileIssueEntities(FileEntity file) {
    return issueDatabase.getIssuesByTargetUrn(file.getUrn())
        .map(issueEntities -> filterClosedFileIssues(file, issueEntities));
  }

  private List<IssueEntity> filterClosedFileIssues(FileEntity file,
                                                   List<IssueEntity> issues) {
    // Uses IssueStatusBasic.CLOSED, where field issues use IssueStatus.CLOSED.
    return filterIssuesByState(file, issues, IssueStatusBasic.CLOSED);
  }

  private String resolveLayoutPointTypeId(String projectId) {
    // Blocks until the active field issue types for the container are read.
    List<IssueTypeEntity> fieldIssueTypeEntities = issueDatabase.getActiveIssueTypes(projectId, IssueType.FieldIssue.getValue()).toBlocking().first();

    for (IssueTypeAttr type : fieldIssueTypeEntities) {

      // Only the first type whose localized name equals "Layout Point" is used, and the loop stops
      // there.
      if (type.getLocalizedName(null).equals("Layout Point")) {
        if (type.isActive()) {
          return type.getId();
        }
        // "off" is returned when that type reports inactive; createLayout then returns without
        // setting any layout flags.
        return "off";
      }
    }
    Timber.e("Layout Point type not found");
    // "" means no type matched. createLayout then leaves layoutPointTypeAvailable false and, if
    // creation was requested, enqueues the type.
    return "";
  }

  /**
   * Loads the sub type last used for field issues in the project.
   */
  public Observable<IssueSubTypeEntity> loadLayoutSubType() {
    // Reads the sticky sub type id saved by saveFieldIssueMetadata and looks it up among the
    // active sub types. A missing extra-data row passes a null id on to that lookup.
    return projectStore
        .getIssuesContainerId()
        .first()
        .switchMap(projectContainerId -> loadLastSubTypeId(projectContainerId))
        .switchMap(subTypeId -> loadProjectSubType(subTypeId))
        .first();
  }

  private Observable<String> loadLastSubTypeId(String projectContainerId) {
    return issueDatabase.getProjectExtraData(projectContainerId)
        .first()
        .map(extraData -> extraData != null ? extraData.getStickyIssueSubTypeId() : null);
  }

  private Observable<IssueSubTypeEntity> loadProjectSubType(String subTypeId) {
    return projectStore.getIssuesContainerId().switchMap(projectId -> loadSubType(subTypeId, projectId));
  }

  private Observable<IssueSubTypeEntity> loadSubType(String subTypeId, String projectId) {
    return issueDatabase.getActiveIssueSubType(subTypeId, projectId);
  }

  public static Observable<Boolean> isSyncEnabled() {
    // Wraps the value of syncEnabled at call time; later changes are not seen by this observable.
    return Observable.just(syncEnabled);
  }

  private void resolveLayoutSubType() {
    // The id is cleared first, so a failed search leaves it empty.
    layoutSubTypeId = "";
    // Only ids longer than three characters are searched, so both "" and "off" skip the blocking
    // load of all sub types.
    if (layoutPointTypeId.length() > 3) {
      List<IssueSubTypeEntity> subtypes = issueDatabase.getAllIssueSubTypes().toBlocking().first();

      for (IssueSubTypeEntity subType : subtypes) {
        if (subType.getIssueTypeId().equals(layoutPointTypeId)) {
          Timber.e("got subtype:%s typeId:%s guid:%s", subType.getTitle(), subType.getIssueTypeId(), subType.getId());
          layoutSubTypeId = subType.getId();
          break;
        }
      }
    }
    if (layoutSubTypeId.length() == 0) {
      Timber.e("Error: layout point guid2 missing");
    }
  }

  private void ensureLayoutPoint(String projectId) {
    // With a type id and fewer than 19 titles, the existing definitions are loaded and mapped.
    // Otherwise the type and all the attributes are enqueued.
    if (layoutPointTypeId.length() > 0 && layoutAttributeTitles.size() < 19) {
      resolveLayoutSubType();
      Timber.i("layout type guid:%s, subtype:%s", layoutPointTypeId, layoutSubTypeId);

      // Runs on the io scheduler without blocking the caller. mapLayoutAttributesList may then
      // enqueue the missing attributes or set layoutAttributesReady.
      loadLayoutAttributes(layoutPointTypeId, layoutSubTypeId, projectId)
          .map(this::mapLayoutAttributesList)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
    } else {
      // Reached when no type id is known, or when 19 or more titles are already mapped; then both
      // the layout type and the attribute batch are enqueued.
      enqueueLayoutPointType(getProjectId());
      enqueueLayoutAttributes();
    }
  }

  public void createLayout() {
    // Nothing about layout points happens unless the layout-in-viewer setting is on.
    if (!featureFlags.isLayoutInViewerOn()) {
      return;
    }
    if (layoutCreateInProgress) {
      Timber.i("layout create already in progress");
      return;
    }
    // Both flags are cleared before the lookup, so a missing or "off" type leaves point edits and
    // point syncs unqueued.
    AppStateManager.layoutPointTypeAvailable = false;
    AppStateManager.layoutConnected = false;

    // Blocks on the first issues container id and then on the type lookup.
    layoutPointTypeId = resolveLayoutPointTypeId(projectStore.getIssuesContainerId().toBlocking().first());

    if (layoutPointTypeId.equals("off")) {
      Timber.i("layout point type inactive on project");
      return;
    }
    // A found type id makes layout points available and connected, even when creation was not
    // requested.
    if (layoutPointTypeId.length() > 0) {
      resolveLayoutSubType();

      AppStateManager.layoutPointTypeAvailable = true;
      AppStateManager.layoutConnected = true;
      Timber.i("layout point guid:%s, guid2:%s", layoutPointTypeId, layoutSubTypeId);
    }
    if (!layoutCreateRequested) {
      return;
    }
    layoutCreateInProgress = true;
    // Creation continues when the attribute titles are incomplete (fewer than 19) or no type
    // exists; with all 19 mapped and a type present, the attributes are marked ready straight
    // away.
    if (layoutAttributeTitles.size() < 19 || layoutPointTypeId.length() == 0) {
      ensureLayoutPoint(getProjectId());
    } else {
      AppStateManager.layoutAttributesReady = true;
    }
  }

  /**
   * Loads the issue types and sub types available for the field issue.
   */
  public Observable<Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>> getIssueTypesAndSubtypes(final FieldIssueEntity issue) {
    return projectStore.getIssuesContainerId()
        .switchMap(projectId -> {
          // Issues that carry the IssueNGTypeId key get every active field issue type and sub
          // type. Others get only their own type, or an empty list if it is missing, plus the
          // active sub types of that type.
          if (issue.hasAttributeKey(BaseIssueEntity.AttributeKey.IssueNGTypeId)) {
            return loadIssueTypeLists(projectId);
          } else {
            Observable<List<IssueTypeEntity>> issueTypes = issueDatabase
                .getIssueType(issue.getAttributes().getIssueTypeId(), projectId)
                .map((fieldTypeEntity1) -> fieldTypeEntity1 == null
                    ? new ArrayList<>()
                    : Arrays.asList(fieldTypeEntity1));

            Observable<List<IssueSubTypeEntity>> issueSubTypeEntityObservable =
                issueDatabase.getActiveIssueSubTypes(issue.getAttributes().getIssueTypeId(), projectId);

            return Observable.combineLatest(issueTypes, issueSubTypeEntityObservable, Pair::new);
          }
        });
  }

  /**
   * Changes the sub type of the field issue. When the sub type belongs to another
   * issue type and issue validation is off, the issue type is changed as well.
   *
   * @param baseIssue field issue instance to apply sub type.
   * @param subType   id of the new sub type.
   */
  public Observable<BaseIssueEntity> updateFieldIssueSubType(final FieldIssueEntity baseIssue,
                                                             final String subType) {
    // Only the first emission of the sub type lookup is used, and the result is cut to one
    // emission.
    Observable<IssueSubTypeEntity> subTypeObservable = issueDatabase.getIssueSubType(subType);
    return subTypeObservable
        .first()
        .switchMap(baseIssueSubType -> changeFieldIssueSubType(baseIssue, baseIssueSubType))
        .first();
  }

  private Observable<BaseIssueEntity> changeFieldIssueSubType(final FieldIssueEntity baseIssue,
                                                              final IssueSubTypeEntity baseIssueSubType) {
    // With validation off and a sub type that belongs to another type, the issue's type is
    // switched together with the sub type in one request. For example, sub type S of type B on an
    // issue of type A gives setIssueType(B, S). In every other case only the sub type changes.
    if (!featureFlags.isIssueValidationEnabled() && !baseIssueSubType.getIssueTypeId().equals(
        baseIssue.getAttributes().getIssueTypeId())) {
      Observable<BaseIssueEntity> metadataObservable = projectStore
          .getIssuesContainerId()
          .switchMap(projectId -> findSubTypeLinks(baseIssueSubType, projectId))
          .switchMap(baseIssueType -> updateFieldIssueType(baseIssue, baseIssueSubType, baseIssueType));

      return metadataObservable;
    } else {
      return setIssueSubType(baseIssue, baseIssueSubType);
    }
  }

  // Uses the first type entity found for the sub type's issue type id in the current container.
  private Observable<IssueTypeEntity> findSubTypeLinks(IssueSubTypeEntity baseIssueSubType, String projectId) {
    return issueDatabase.getIssueType(baseIssueSubType.getIssueTypeId(),
        projectId)
        .first();
  }

  private Observable<BaseIssueEntity> updateFieldIssueType(FieldIssueEntity baseIssue, IssueSubTypeEntity subType, IssueTypeEntity baseIssueType) {
    return setIssueType(baseIssue, baseIssueType, subType);
  }

  /**
   * Return an Observable with Type and SubType lists for Layout creation
   */
  public Observable<Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>> loadLayoutTypes() {
    // Re-emits whenever the container id, the types or the sub types change.
    return projectStore.getIssuesContainerId().switchMap(projectId -> loadIssueTypeLists(projectId));
  }

  private Observable<Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>> loadIssueTypeLists(String projectId) {

    // Types and sub types are both limited to active field issue entries of the container.
    Observable<List<IssueTypeEntity>> fieldIssueTypeEntities =
        issueDatabase.getActiveIssueTypes(projectId, IssueType.FieldIssue.getValue());

    Observable<List<IssueSubTypeEntity>> issueSubTypeEntityObservable =
        issueDatabase.getActiveIssueSubTypesForType(projectId,
            IssueType.FieldIssue.getValue());

    return Observable.combineLatest(fieldIssueTypeEntities, issueSubTypeEntityObservable, Pair::new);
  }

  /**
   * Update type and sub type of specified issue.
   *
   * @param baseIssueEntity base issue's entity.
   * @param issueType     new type for issue
   * @param subType       new subType for issue, may be null.
   */
  public Observable<BaseIssueEntity> setIssueType(BaseIssueEntity baseIssueEntity,
                                                  IssueTypeEntity issueType,
                                                  final IssueSubTypeEntity subType) {
    // The type and the sub type go in one request, so one save and one action cover both.
    return applyIssueRequest(baseIssueEntity, issueRequestBuilder.newTypeRequest(baseIssueEntity.getKind(), baseIssueEntity.getId(), issueType, subType));
  }

  /**
   * Change sub type associated with provided issue.
   *
   * @param issue   - base issue's entity.
   * @param subType - new sub type for issue.
   */
  public Observable<BaseIssueEntity> setIssueSubType(BaseIssueEntity issue,
                                                     final IssueSubTypeEntity subType) {
    return applyIssueRequest(issue, issueRequestBuilder.newSubTypeRequest(issue.getKind(), issue.getId(), subType));
  }

  public Observable<IssueSubTypeEntity> loadIssueSubType(String subTypeId) {
    // Only the first emission is used; the lookup is not scoped to a container.
    return issueDatabase.getIssueSubType(subTypeId).first();
  }

  public Observable<IssueTypeEntity> loadIssueType(final String typeId) {
    // Scoped to the current issues container, and cut to one emission.
    return projectStore.getIssuesContainerId()
        .switchMap(projectId -> loadIssueTypeFor(typeId, projectId)).first();
  }

  private Observable<IssueTypeEntity> loadIssueTypeFor(String typeId, String projectId) {
    return issueDatabase.getIssueType(typeId, projectId);
  }

  /**
   * Stores the titles of the layout related custom attributes and enqueues the
   * missing ones.
   */
  private List mapLayoutAttributes(List<CustomAttribute> mappings) throws Exception {
    // Titles are de-duplicated, so a repeated definition adds nothing. Each new title and its
    // attribute id are appended together, which keeps the two static lists aligned.
    for (CustomAttribute mapping : mappings) {
      if (!layoutAttributeTitles.contains(mapping.getTitle())) {
        layoutAttributeTitles.add(mapping.getTitle());
        layoutAttributeValues.add(mapping.getAttributeId());
      }
    }
    Timber.i("layout point attributes mapped in DB:%d", mappings.size());

    // Fewer than 19 mapped titles triggers enqueueLayoutAttributes, which still skips if
    // queuedAttributeCount is above zero.
    if (layoutAttributeTitles.size() < 19) {
      enqueueLayoutAttributes();
    } else {
      AppStateManager.layoutAttributesReady = true;
    }
    return mappings;
  }

  public Maybe<List<CustomAttribute>> loadLayoutAttributes(String fileTypeId, String fileSubTypeId, String baseTarget) {
    // The arguments are passed on as (target, type id, sub type id); ensureLayoutPoint supplies
    // the project id as the target.
    return issueDatabase.getCustomAttributeDefinitions(baseTarget, fileTypeId, fileSubTypeId);
  }

  public Observable<Boolean> syncComment(IssueComment comment) {
    // Retries the stored failed actions of the comment under the ISSUE_COMMENT failure type.
    return syncAttachmentsOfType(comment.getId(),
        DatabaseHelper.FailureType.ISSUE_COMMENT);
  }

  public Observable<Boolean> syncAttachment(IssueAttachment attachment) {
    // Retries the stored failed actions of the attachment under the PHOTO_ATTACHMENT failure type;
    // retryAttachment delegates here.
    return syncAttachmentsOfType(attachment.getId(),
        DatabaseHelper.FailureType.PHOTO_ATTACHMENT);
  }

  private Observable<Boolean> syncAttachmentsOfType(String relatedEntityId, DatabaseHelper.FailureType failureType) {
    // Uses only the first list of actions; a null list makes retryFailedActions return FALSE.
    return issueDatabase.getActionsByFilter(relatedEntityId, failureType)
        .first()
        .switchMap(actionEntities -> retryFailedActions(relatedEntityId, failureType, actionEntities));
  }

  /**
   * Refreshes the checklist section linked to the field issue.
   */
  public Observable<Boolean> refreshIssueByGuid(final String issueGuid, boolean recursive) {
    // Finds the checklist section item linked to the field issue and saves and re-marks it as
    // synced. recursive is passed on as saveChecklistData's refreshRelatedIssues.
    Observable<FieldIssueEntity> fieldIssue = loadFieldIssue(issueGuid);
    return fieldIssue
        .first()
        .switchMap(this::loadFieldIssueStatus)
        .switchMap(customStatus -> syncChecklistSection(recursive, customStatus));
  }

  private Observable<ChecklistSectionItem> loadFieldIssueStatus(FieldIssueEntity fieldIssueEntity) {
    return issueDatabase.getChecklistSectionItemsByIssue(fieldIssueEntity);
  }

  private Observable<Boolean> syncChecklistSection(boolean recursive, final ChecklistSectionItem checklistSection) {
    // An issue with no linked section item gives FALSE, and nothing is saved.
    if (checklistSection == null) {
      return Observable.just(false);
    }

    // The section's CHECKLIST_SECTION_ITEM failures are cleared before it is saved again.
    return issueDatabase.deleteFailedAction(checklistSection.getId(), DatabaseHelper.FailureType.CHECKLIST_SECTION_ITEM)
        .switchMap(aBoolean -> saveChecklistSection(checklistSection, recursive, aBoolean))
        .switchMap(aBoolean -> updateChecklistSection(checklistSection, aBoolean));
  }

  private Observable<Boolean> saveChecklistSection(ChecklistSectionItem checklistSection,
                                                   boolean refreshRelatedIssues,
                                                   Boolean aBoolean) {
    return issueDatabase.saveChecklistData(checklistSection,
        checklistSection.getContainerId(),
        refreshRelatedIssues).map(saved -> Boolean.TRUE);
  }

  private Observable updateChecklistSection(final ChecklistSectionItem checklistSection, Boolean aBoolean
  ) {
    // syncChecklistItem saves the item with a blocking call and returns a copy marked SYNCED,
    // carrying the counters of the saved record.
    ChecklistSectionItem actionResult = (ChecklistSectionItem) syncChecklistItem(checklistSection, checklistSection.getContainerId());

    // Read with a blocking call after that save; only its expanded state is kept, so the item has
    // to exist in the database.
    ChecklistSectionItem preExistingVersion = issueDatabase.getChecklistSectionItem(checklistSection.getContainerId(),
        checklistSection.getChecklistId(),
        checklistSection.getId()).toBlocking().first();

    // The checklist id, section id and index come from the passed section, and the expanded state
    // from the stored one, so a refresh does not collapse an expanded item.
    ChecklistSectionItem updatedChecklistItem = actionResult
        .toBuilder()
        .setChecklistId(checklistSection.getChecklistId())
        .setSectionId(checklistSection.getSectionId())
        .setIdx(checklistSection.getIdx())
        .setExpanded(preExistingVersion.isExpanded())
        .build();

    return issueDatabase.saveChecklistItem(updatedChecklistItem);
  }

  public Observable<List<FieldIssueEntity>> loadFieldIssuesForSection(ChecklistSectionItem section) {
    return loadFieldIssuesByChecklist(section.getChecklistId());
  }

  private ChecklistEntity syncChecklistItem(ChecklistEntity checklistItem, String projectId) {

    // The container id is forced to projectId before the blocking save.
    ChecklistEntity updatedChecklistItem = checklistItem.toBuilder().setContainerId(projectId).build();
    ChecklistEntity checklistEntity = (ChecklistEntity) issueDatabase
        .saveChecklistData(updatedChecklistItem, projectId, false)
        .toBlocking().first();

    // The sync, error and tree counters are taken from the record the save returned, not from the
    // input.
    return updatedChecklistItem
        .toBuilder()
        .setSyncStatus(SyncStatus.SYNCED.getValue())
        .setSyncCounter(checklistEntity.getSyncCounter())
        .setTreeSyncErrorCounter(checklistEntity.getTreeSyncErrorCounter())
        .setTreeSyncCounter(checklistEntity.getTreeSyncCounter())
        .build();
  }

  public Observable<FieldIssueEntity> loadFieldIssue(String guid) {
    return issueDatabase.getFieldIssueById(guid);
  }

  public int getQueuedActionCount() {
    return actionQueue.getPendingCount();
  }

  public boolean containsIssue(String issueId) {
    // The point lookup runs only when the field issue lookup yields null; both lookups block.
    return issueDatabase.getFieldIssueById(issueId).toBlocking().first() != null
        || issueDatabase.getPointById(issueId).toBlocking().first() != null;
  }

  private Observable<BaseIssueEntity> applyPushpin(PushpinAttributes pushpinAttributes,
                                                   final BaseIssueEntity entity) {
    // Builds the pushpin request with the entity's kind and id and passes it to applyIssueRequest.
    IssueRequestBase request =
        issueRequestBuilder.newPushpinRequest(entity.getKind(),
            entity.getId(),
            pushpinAttributes);
    return applyIssueRequest(entity, request);
  }

  private Observable<Boolean> uploadIssueFile(BaseIssueEntity issueEntity, File image, Pair<ProjectEntity, UserEntity> pairData) {
    // The attachment is stored under the project's issue container, while the project's own id is
    // passed to enqueueAttachmentUpload as its projectId.
    String containerContext = pairData.first.getIssueContainerId();
    String targetVersionId = pairData.first.getId();
    UserEntity user = pairData.second;

    IssueAttachment attachmentFile = issueRequestBuilder.createAttachment(issueEntity, image, user.getOxygenId());

    // A container id set by createAttachment is kept; the issue container is used only when none
    // was set.
    if (attachmentFile.getContainerId() == null) {
      attachmentFile = attachmentFile.toBuilder().containerId(containerContext).build();
    }
    Observable dbSync = issueDatabase.saveIssueAttachmentAsync(attachmentFile, containerContext, issueEntity.getKind());

    Observable<ActionEntity> actionEntityObservable = enqueueAttachmentUpload(attachmentFile, targetVersionId, issueEntity.getKind());

    // Emits TRUE once the local save and the upload enqueue have both emitted.
    return Observable.zip(dbSync, actionEntityObservable, (result, actionEntity) -> Boolean.TRUE);
  }

  private Observable<Boolean> uploadPhotoFile(BaseIssueEntity issueEntity, File image, Pair<ProjectEntity, UserEntity> pairData) {
    String containerContext = pairData.first.getIssueContainerId();
    UserEntity user = pairData.second;

    // Unlike uploadIssueFile, the container id is always overwritten with the issue container, and
    // nothing is enqueued.
    IssueAttachment attachmentFile = issueRequestBuilder.createAttachment(issueEntity, image, user.getOxygenId()).toBuilder().containerId(containerContext).build();

    return issueDatabase.saveIssueAttachmentAsync(attachmentFile, containerContext, issueEntity.getKind()).map(
        aBoolean -> Boolean.TRUE);
  }

  public Observable<BaseIssueEntity> saveDueDate(BaseIssueEntity issueEntity, final String value) {
    // Builds newDescriptionRequest, whereas setIssueDueDate builds newDueDateRequest.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newDescriptionRequest(issueEntity.getKind(), issueEntity.getId(), value));
  }

  public Observable<BaseIssueEntity> setAssignee(BaseIssueEntity issueEntity, final AssigneeEntity assignee) {
    return saveAssignee(issueEntity, assignee);
  }

  /**
   * Saves the text of the description editor (BaseViewerIssuePresenter.updateAssignee) as the
   * issue's description.
   */
  public Observable<BaseIssueEntity> setIssueTag(BaseIssueEntity issueEntity, final String description) {
    return setIssueDescription(issueEntity, description);
  }

  public Observable<BaseIssueEntity> setIssueReference(BaseIssueEntity issueEntity, final String pointRole) {
    // Builds newPointRoleRequest with the passed value.
    return applyIssueRequest(issueEntity, issueRequestBuilder.newPointRoleRequest(issueEntity.getKind(), issueEntity.getId(), pointRole));
  }

  public Observable<BaseIssueEntity> setLbsLocation(BaseIssueEntity issueEntity, final String lbsLocationId) {
    // Goes through setIssueLabel, so the value is sent as a newRootCauseRequest.
    return setIssueLabel(issueEntity, lbsLocationId);
  }

  public Observable<BaseIssueEntity> setRootCause(BaseIssueEntity issueEntity, FieldIssueRootCauseEntity rootCause) {
    // Goes through setFieldIssueMetadata, with the root cause entity as the metadata.
    return setFieldIssueMetadata(issueEntity, rootCause);
  }

  /**
   * True when a point with this title already exists, so the user confirms before it is reused.
   */
  public boolean isNoteLimitReached(String title) {
    // Blocks on the title check in the database.
    return issueDatabase.hasPointWithTitle(title);
  }

  public boolean isProjectSynced(String pointTitle) {
    // Returns the same result as isNoteLimitReached for the given title.
    return isNoteLimitReached(pointTitle);
  }

  public Observable<List<IssueAttachment>> observeAttachments(BaseIssueEntity issueEntity) {
    return loadIssueAttachments(issueEntity);
  }

  public Observable<Boolean> discardIssueChanges(BaseIssueEntity issueEntity) {
    return removeLocalIssue(issueEntity);
  }

  public Observable<Boolean> discardAttachment(IssueAttachment attachment, BaseIssueEntity issueEntity) {
    // Delegates to uploadAttachment, so an attachment with a temporary id goes to attachmentStore,
    // and any other is marked synced and has its failures cleared.
    return uploadAttachment(attachment, issueEntity);
  }

  public Observable<Boolean> retryAttachment(IssueAttachment attachment) {
    return syncAttachment(attachment);
  }

  public Observable<CategoryWithRootCauses> loadRootCauseCategory(String rootCauseId) {
    return loadRootCause(rootCauseId);
  }

  public Observable<List<PointEntity>> getPoints(FileEntity file) {
    return loadPoints(file);
  }

  public PointEntity getPoint(String id) {
    return loadPointById(id);
  }

  public Observable<PointEntity> loadPoint(String id) {
    return observePoint(id);
  }

  public <T extends BaseIssueEntity> Observable<T> getIssue(String id, IssueType issueType) {
    return loadIssueOfType(id, issueType);
  }

  public Observable<List<FieldIssueEntity>> getFieldIssues(FileEntity file) {
    return loadFilteredFileIssues(file);
  }

  public Observable<FieldIssueEntity> observeFieldIssue(String id) {
    return loadFieldIssue(id);
  }

  public Observable<BaseIssueEntity> updateStatus(BaseIssueEntity issueEntity, PointStatus status) {
    // Delegates to setIssueStatus, which builds newPointTypeRequest.
    return setIssueStatus(issueEntity, status);
  }

  /**
   * The scale the viewer page draws the pushpins at: PushpinsTool sets the page's pushpin
   * extension to 1 when it loads.
   */
  public int getPushpinScale() {
    return 1;
  }
}
