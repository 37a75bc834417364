/*
 * Coordinates checklist data between the local database and a queue of sync actions. Reads go
 * through checklistDao, mostly scoped to the first project id from projectProvider. Edits write
 * the local row, mark it NOT_SYNCED or raise its pending counters, then enqueue an action built by
 * ChecklistActionFactory. Sync requests fan out into several queued actions, and the signature and
 * issue-metadata ones are skipped by feature flags. Failed changes of one checklist are gathered
 * across six entity kinds into a shared map and list, their failure records deleted, error
 * counters lowered and the actions enqueued again; another path drops them and removes local-only
 * issues and photos. Checklist and template display lists are rebuilt from combined live queries
 * and then sorted.
 */
package com.evrinex.bim.docs.sync;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistMeta;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSection;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.InstanceSignaturesBatch;
import com.evrinex.bim.docs.data.model.checklistsignature.SignatureSection;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItem;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.checklists.template.item.AttachmentNamesProvider;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim.docs.core.sync.ActionFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Coordinator helper to manage checklists between in memory store and the sync layer.
 */
public class SyncCoordinator implements ChecklistSyncRepository {
    /**
     * Queue that receives every action built here; its enqueue result drives the sync chains.
     */
    private final ActionQueueManager actionRepository;
    /**
     * Supplies the project id and issues container id as streams; most public methods take just
     * the first project id, while the list-sync helpers follow every distinct change.
     */
    private final ProjectManager projectProvider;
    /**
     * Used only to check a local issue's attachments right before that issue is deleted during a
     * discard.
     */
    private final IssueAttachmentSyncHandler issueSyncHelper;
    private final DatabaseHelper checklistDao;
    /**
     * Instance builder for merged entities and request payloads; queued actions themselves come
     * from the static ChecklistActionFactory.
     */
    private final ChecklistRequestBuilder actionFactory;
    private final DateFormatter dateUtil;
    private final FileViewerManager fileRepository;
    /**
     * Read for the signature and issue-auto-creation switches; a disabled switch turns that sync
     * step into an immediate TRUE.
     */
    private final AppSettingsStore featureFlags;

    /**
     * Stores the collaborators as given; nothing is fetched or subscribed until a public method's
     * Observable is subscribed.
     */
    public SyncCoordinator(ActionQueueManager actionRepository,
                           ProjectManager projectProvider,
                           IssueAttachmentSyncHandler issueSyncHelper,
                           DatabaseHelper checklistDao,
                           ChecklistRequestBuilder actionFactory,
                           DateFormatter dateUtil,
                           FileViewerManager fileRepository,
                           AppSettingsStore featureFlags) {
        this.actionRepository = actionRepository;
        this.projectProvider = projectProvider;
        this.issueSyncHelper = issueSyncHelper;
        this.checklistDao = checklistDao;
        this.actionFactory = actionFactory;
        this.dateUtil = dateUtil;
        this.fileRepository = fileRepository;
        this.featureFlags = featureFlags;
    }

    /**
     * Queues two project-level actions, a clear-archived-items action and a checklist-list sync,
     * each with errors handed to AppUtils.ignoreOfflineError, whose result replaces that stream.
     * Zip emits TRUE once both queues have emitted.
     */
    private Observable<Boolean> enqueueClearAndChecklistListSync(String projectId) {
        ActionEntity clearAction = ChecklistActionFactory.createClearArchivedItemsAction(projectId);
        Observable<ActionEntity> clearArchived = actionRepository.enqueue(clearAction);
        rx.functions.Func1<Throwable, Observable<ActionEntity>> offlineErrorHandler = AppUtils::ignoreOfflineError;
        // The raw Observable type lets the handler-typed resume be zipped with the second stream
        // without generic casts.
        Observable clearResult = clearArchived.onErrorResumeNext(offlineErrorHandler);
        ActionEntity syncAction = ChecklistActionFactory.createSyncChecklistListAction(projectId);
        return Observable.zip(clearResult, actionRepository.enqueue(syncAction).onErrorResumeNext(offlineErrorHandler),
                (first, second) -> Boolean.TRUE);
    }

    /**
     * Builds the ContentValues for the section edit, then writes them with updateChecklistSection;
     * switchMap means a later values emission replaces an unfinished write.
     */
    @NonNull
    private Observable<Boolean> saveSectionValues(ChecklistSectionEntity section, EditSectionRequest request,
                                           String projectId) {
        return buildSectionValues(request, section)
                .switchMap(values -> checklistDao.updateChecklistSection(values, projectId, section.getId()));
    }

    /**
     * Turns an edit request into column values: either a status, or assignee columns chosen by
     * resolveAssignee. The returned Observable emits the one ContentValues instance that the later
     * steps fill.
     */
    private Observable<ContentValues> buildSectionValues(EditSectionRequest request, ChecklistSectionEntity section) {
        ContentValues values = new ContentValues();
        EditSectionRequestAttributes attributes = request.getData().getAttributes();
        String status = attributes.getStatus();
        // A non-null status wins: only "status" is written and any assignees in the same request
        // are not applied by this method.
        if (status != null) {
            values.put("status", status);
            return Observable.just(values);
        }
        // Without a status the assignee list is resolved first; resolveAssignee may read the
        // checklist, so this branch can complete asynchronously.
        return Observable.just(attributes.getAssignees())
                  .switchMap(assignees -> resolveAssignee(section, assignees))
                  .switchMap(pair -> {
                      // pair.second is TRUE when the assignee came from the checklist rather than
                      // the request, and putAssigneeValues receives it as given.
                      ChecklistRequestBuilder.putAssigneeValues(values, pair.first, pair.second);
                      return Observable.just(values);
                  });
    }

    // Display indexes are reassigned from 1 in sorted order.
    private List<ChecklistSignatureEntity> reindexSignatures(List<ChecklistSignatureEntity> signatures) {
        // Sorts the caller's list in place, so buildChecklistItems later iterates the same
        // reordered list when it counts signed entries.
        Collections.sort(signatures);
        List<ChecklistSignatureEntity> signaturesToSave = new ArrayList<>();
        int count = 0;
        while (count < signatures.size()) {
            ChecklistSignatureEntity signature = signatures.get(count);
            // Each entry is copied through its builders; the entity in the caller's list keeps its
            // old display index.
            ChecklistSignatureEntity.ChecklistSignatureEntityBuilder builder = signature.toBuilder();
            ChecklistSignatureAttributes.Builder attributesBuilder = signature.getAttributes().toBuilder();
            // count is raised before use, so three sorted signatures become copies with display
            // indexes 1, 2 and 3 in that order.
            count++;
            signaturesToSave.add(builder.setAttributes(attributesBuilder.setDisplayIndex(Integer.valueOf(count)).build())
                                        .build());
        }
        return signaturesToSave;
    }

    /**
     * Queues one signature-list sync for the project; errors go to AppUtils.ignoreOfflineError and
     * any emission becomes TRUE.
     */
    private Observable<Boolean> enqueueSignatureListSync(String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncSignatureListAction(projectId);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Same reindexing as for checklist signatures: sorts the given list in place and returns
     * rebuilt copies numbered 1..n, so two template signatures get 1 and 2.
     */
    private List<ChecklistSignatureTemplateItem> reindexTemplateSignatures(
            List<ChecklistSignatureTemplateItem> items) {
        Collections.sort(items);
        List<ChecklistSignatureTemplateItem> itemsToSave = new ArrayList<>();
        int count = 0;
        while (count < items.size()) {
            ChecklistSignatureTemplateItem.Builder builder = items.get(count).toBuilder();
            count++;
            itemsToSave.add(builder.setDisplayIndex(Integer.valueOf(count)).build());
        }
        return itemsToSave;
    }

    /**
     * Queues a sync action for one checklist; uploadChanges is passed to the factory unchanged,
     * errors go to AppUtils.ignoreOfflineError and the result maps to TRUE.
     */
    @NonNull
    private Observable<Boolean> enqueueChecklistSyncAction(String checklistId, Boolean uploadChanges, String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncChecklistAction(projectId, checklistId, uploadChanges);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Queues a field-issue page sync for the issues container with fixed arguments 0, 100, true
     * and true; the result maps to TRUE after the offline-error handler.
     */
    private Observable<Boolean> enqueueFieldIssuesSync(String containerId) {
        ActionEntity action = ActionFactory.syncIssuesPage(IssueType.FieldIssue, containerId, 0, 100,
                true, true);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Returns TRUE without queueing anything when issue auto-creation is off, so callers can
     * combine it unconditionally.
     */
    @NonNull
    private Observable<Boolean> enqueueIssueMetadataSync(String checklistId, String projectId) {
        if (!featureFlags.isIssueAutoCreationEnabled()) {
            return Observable.just(Boolean.TRUE);
        }
        ActionEntity action = ChecklistActionFactory.createSyncIssueMetadataAction(projectId, checklistId);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Side-effect step used inside map: raises the entity's sync counter with flag true, then
     * passes the queued action through unchanged.
     */
    private ActionEntity markPendingSync(ChecklistEntity entity, String projectId, ActionEntity action) {
        checklistDao.updateSyncCounter(entity, projectId, true);
        return action;
    }

    /**
     * Returns TRUE at once when checklist signatures are off; otherwise queues a signature sync
     * for the checklist with the given upload flag.
     */
    @NonNull
    private Observable<Boolean> enqueueSignatureSync(String checklistId, String projectId, boolean uploadChanges) {
        if (!featureFlags.isChecklistSignatureEnabled()) {
            return Observable.just(Boolean.TRUE);
        }
        ActionEntity action = ChecklistActionFactory.createSyncSignatureAction(projectId, checklistId, uploadChanges);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Raises the tree-wide sync counter flag for the entity and re-emits the queued action once
     * the update emits.
     */
    private Observable<ActionEntity> updateParentPendingSync(ChecklistEntity entity, String projectId, ActionEntity action) {
        return checklistDao.updateTreeSyncCounterFlag(entity, projectId, true).map(updated -> action);
    }

    /**
     * Loads a checklist and everything under it once, then requeues its failed actions through
     * collectFailedChanges.
     */
    private Observable<Boolean> loadAndRequeueFailedChanges(String checklistId, String projectId) {
        // Tuple order is fixed: value1 is Pair(checklist, field issues), then sections, items,
        // photo attachments and signatures; collectFailedChanges casts by that order. The issues
        // use the first container id and first result only.
        return Observable.zip(checklistDao.observeChecklist(projectId, checklistId)
                                  .switchMap(checklist -> projectProvider.getIssuesContainerId().first().switchMap(
                                          containerId -> checklistDao.observeFieldIssuesByQuality(containerId, checklistId)).first()
                                                               .map(issues -> new Pair<>(checklist, issues))),
                checklistDao.getChecklistSections(projectId, checklistId),
                checklistDao.getChecklistSectionItemsByContainer(projectId, checklistId),
                checklistDao.getChecklistItemAttachmentsByChecklist(checklistId),
                checklistDao.observeChecklistSignatures(projectId, checklistId),
                Tuple::new)
                  .first()
                  .switchMap(data -> collectFailedChanges(projectId, data));
    }

    /**
     * Queues the action, then marks the entity and its parents pending in that order. The error
     * handler sits after all three steps, so a failure in any step goes to
     * AppUtils.ignoreOfflineError.
     */
    private Observable<ActionEntity> saveChecklistEntityAction(ActionEntity action, String projectId,
                                                        ChecklistEntity entity) {
        return actionRepository.enqueue(action)
                               .map(added -> markPendingSync(entity, projectId, added))
                               .switchMap(added -> updateParentPendingSync(entity, projectId, added))
                               .onErrorResumeNext(AppUtils::ignoreOfflineError);
    }

    /**
     * Starts checklist, signature and issue-metadata syncs together and emits TRUE once each has
     * emitted. uploadChanges must be non-null because it is unboxed for negation: TRUE uploads the
     * checklist while the signature sync gets false, and the reverse.
     */
    private Observable<Boolean> enqueueChecklistSyncActions(String checklistId, Boolean uploadChanges, String projectId) {
        return Observable.combineLatest(enqueueChecklistSyncAction(checklistId, uploadChanges, projectId),
                enqueueSignatureSync(checklistId, projectId, !uploadChanges),
                enqueueIssueMetadataSync(checklistId, projectId),
                (checklistQueued, signatureQueued, metadataQueued) -> Boolean.TRUE);
    }

    /**
     * Moves collected failed actions back into the queue: deletes their failure records, lowers
     * error counters by the collected counts, then enqueues the actions.
     */
    private Observable<Boolean> requeueFailedActions(ChecklistEntity2 checklist,
                                              List<ChecklistSectionEntity> sections,
                                              List<ChecklistSectionItem> items,
                                              List<ChecklistItemAttachmentEntity> photos,
                                              List<ChecklistSignatureEntity> signatures,
                                              List<FieldIssueEntity> issues,
                                              Map<ChecklistEntity, Integer> unsyncedCounts,
                                              String projectId,
                                              List<ActionEntity> actions) {
        // With nothing collected no failure records are deleted and no counters change.
        if (AppUtils.isEmpty(actions)) {
            return Observable.just(Boolean.TRUE);
        }
        // Sorted with sequenceComparator so enqueueAll receives the actions in that order.
        Collections.sort(actions, ActionEntity.sequenceComparator());
        // Deletes failure records for the checklist and for sections, items, photos, signatures
        // and field issues in parallel on the io scheduler; zip waits until all six report once.
        return Observable.zip(checklistDao.deleteFailedAction(checklist.getId(), DatabaseHelper.FailureType.CHECKLIST)
                                  .first()
                                  .subscribeOn(Schedulers.io()),
                Observable.from(sections).map(ChecklistEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SECTION))
                   .first()
                   .subscribeOn(Schedulers.io()),
                Observable.from(items).map(ChecklistEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SECTION_ITEM))
                   .first()
                   .subscribeOn(Schedulers.io()),
                Observable.from(photos).map(ChecklistEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids,
                           DatabaseHelper.FailureType.CHECKLIST_ITEM_PHOTO_ATTACHMENT))
                   .first()
                   .subscribeOn(Schedulers.io()),
                Observable.from(signatures).map(ChecklistEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SIGNATURE))
                   .first()
                   .subscribeOn(Schedulers.io()),
                Observable.from(issues).map(BaseIssueEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids, DatabaseHelper.FailureType.FIELD_ISSUE))
                   .first()
                   .subscribeOn(Schedulers.io()),
                (checklistDeleted, sectionsDeleted, itemsDeleted, photosDeleted, signaturesDeleted,
                 issuesDeleted) -> Boolean.TRUE)
                  .switchMap(deleted -> decrementUnsyncedCounts(unsyncedCounts, projectId)
                          .switchMap(decremented -> enqueueAll(actions))
                          .map(enqueued -> Boolean.TRUE));
    }

    /**
     * Queues one template sync for the project; the result maps to TRUE after the offline-error
     * handler.
     */
    private Observable<Boolean> enqueueTemplateSync(String templateId, String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncTemplateAction(projectId, templateId);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Queues a create-from-template action carrying the prepared attributes; no local checklist
     * row is written here.
     */
    private Observable<Boolean> enqueueCreateChecklist(String templateId, CreateChecklistAttributes attributes,
                                                String projectId) {
        ActionEntity action = ChecklistActionFactory.createChecklistFromTemplateAction(projectId, templateId,
                attributes);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Unpacks the Tuple built by loadAndRequeueFailedChanges and gathers failed actions for every
     * loaded entity into one map and list before requeueing.
     */
    @SuppressWarnings("unchecked")
    private Observable<Boolean> collectFailedChanges(String projectId, Tuple data) {
        Pair checklistWithIssues = (Pair) data.value1;
        ChecklistEntity2 checklist = (ChecklistEntity2) checklistWithIssues.first;
        List<FieldIssueEntity> issues = (List<FieldIssueEntity>) checklistWithIssues.second;
        List<ChecklistSectionEntity> sections = (List<ChecklistSectionEntity>) data.value2;
        List<ChecklistSectionItem> items = (List<ChecklistSectionItem>) data.value3;
        List<ChecklistItemAttachmentEntity> photos = (List<ChecklistItemAttachmentEntity>) data.value4;
        List<ChecklistSignatureEntity> signatures = (List<ChecklistSignatureEntity>) data.value5;
        // Shared across all inner streams: each collector adds its entity's failure count to
        // unsyncedCounts and its actions to actions, and requeueFailedActions reads both after zip
        // completes.
        Map<ChecklistEntity, Integer> unsyncedCounts = new HashMap<>();
        List<ActionEntity> actions = new ArrayList<>();
        // After the checklist's own failures are collected it is saved as NOT_SYNCED; the five
        // list streams use toList so each emits once even when its list is empty.
        return Observable.zip(collectFailedActions(checklist, unsyncedCounts, actions, DatabaseHelper.FailureType.CHECKLIST)
                        .switchMap(collected -> markAwaitingSync(checklist)),
                Observable.from(sections).flatMap(section -> collectFailedActions(section, unsyncedCounts, actions,
                        DatabaseHelper.FailureType.CHECKLIST_SECTION)).toList(),
                Observable.from(items).flatMap(item -> collectFailedActions(item, unsyncedCounts, actions,
                        DatabaseHelper.FailureType.CHECKLIST_SECTION_ITEM)).toList(),
                Observable.from(photos).flatMap(photo -> collectFailedActions(photo, unsyncedCounts, actions,
                        DatabaseHelper.FailureType.CHECKLIST_ITEM_PHOTO_ATTACHMENT)).toList(),
                Observable.from(signatures).flatMap(signature -> collectFailedActions(signature, unsyncedCounts, actions,
                        DatabaseHelper.FailureType.CHECKLIST_SIGNATURE)).toList(),
                Observable.from(issues).flatMap(issue -> collectIssueFailedActions(unsyncedCounts, actions, issue)).toList(),
                (checklistSaved, sectionResults, itemResults, photoResults, signatureResults,
                 issueResults) -> actions)
                  .switchMap(collected -> requeueFailedActions(checklist, sections, items, photos, signatures, issues,
                          unsyncedCounts, projectId, collected));
    }

    /**
     * Queues a template-list sync for the project; the result maps to TRUE after the offline-error
     * handler.
     */
    private Observable<Boolean> enqueueTemplateListSync(String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncTemplateListAction(projectId);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Creates the attachment entity for the file, then in parallel saves it and queues an
     * attachment action carrying the file's absolute path; TRUE follows once both emit.
     */
    private Observable<Boolean> enqueuePhotoAttachment(ChecklistSectionItem item, File file, String projectId) {
        ChecklistItemAttachmentEntity attachment = actionFactory.createItemWithAttachment(item, file);
        return Observable.zip(checklistDao.saveChecklistItemAttachmentAsync(attachment),
                saveChecklistEntityAction(ChecklistActionFactory.createItemAttachmentAction(projectId, item.getId(),
                        attachment.getId(), file.getAbsolutePath(), attachment), projectId, attachment),
                (inserted, action) -> Boolean.TRUE);
    }

    /**
     * Requeues failed signature actions of one checklist with their force flag set, after deleting
     * their failure records and lowering error counters.
     */
    private Observable<Boolean> requeueSignatureActions(String projectId, List<ChecklistSignatureEntity> signatures) {
        List<ActionEntity> actions = new ArrayList<>();
        Map<ChecklistEntity, Integer> unsyncedCounts = new HashMap<>();
        // An empty list returns TRUE before any query, which also keeps last() below from meeting
        // an empty stream.
        if (AppUtils.isEmpty(signatures)) {
            return Observable.just(Boolean.TRUE);
        }
        // last() waits until every signature's collector has run, so actions and unsyncedCounts
        // are complete before the failure records are deleted.
        return Observable.from(signatures)
                  .flatMap(signature -> collectFailedActions(signature, unsyncedCounts, actions,
                          DatabaseHelper.FailureType.CHECKLIST_SIGNATURE))
                  .last()
                  .switchMap(collected -> Observable.from(signatures).map(ChecklistEntity::getId).toList()
                                      .switchMap(ids -> checklistDao.removeFailedItems(ids,
                                              DatabaseHelper.FailureType.CHECKLIST_SIGNATURE)))
                  .switchMap(deleted -> Observable.from(actions).map(action -> {
                      // Each action's data is read as UpdateChecklistSignatureActionData and
                      // rebuilt with force TRUE; a new ActionEntity with the same type and entity
                      // id replaces the old one.
                      UpdateChecklistSignatureActionData data = action.getData(UpdateChecklistSignatureActionData.class)
                                                                      .toBuilder()
                                                                      .setForce(Boolean.TRUE)
                                                                      .build();
                      return ActionEntity.create(action.getType(), data.toJsonString(), action.getEntityId());
                  }).toList())
                  .switchMap(updatedActions -> decrementUnsyncedCounts(unsyncedCounts, projectId)
                          .switchMap(decremented -> enqueueAll(updatedActions)))
                  .map(enqueued -> Boolean.TRUE);
    }

    /**
     * Deletes a photo's local file, its failure record and its attachment row, in that order.
     */
    private Boolean deleteLocalPhoto(ChecklistItemAttachmentEntity attachment) throws Exception {
        try {
            DocumentFileUtils.deleteLocalFile(attachment.getAttributes().getUrns().getUrl());
        } catch (IOException e) {
            // A failed file delete is only logged, so the database cleanup below still runs.
            timber.log.Timber.w(e, "Failed to delete file %s", attachment.getAttributes().getUrns().getUrl());
        }
        // Blocks on the failure-record delete so it finishes before the attachment row is removed;
        // it runs on whatever thread subscribes to deletePhoto.
        checklistDao.deleteFailedAction(attachment.getId(), DatabaseHelper.FailureType.CHECKLIST_ITEM_PHOTO_ATTACHMENT)
                    .toBlocking()
                    .first();
        checklistDao.deleteChecklistItemAttachment(attachment.getId());
        return Boolean.TRUE;
    }

    /**
     * Saves a copy of the checklist with sync status NOT_SYNCED, used after its failed actions are
     * collected for retry.
     */
    private Observable<Boolean> markAwaitingSync(ChecklistEntity2 checklist) {
        ChecklistEntity2 updated = checklist.toBuilder()
                                            .setSyncStatus(SyncStatus.NOT_SYNCED.getValue())
                                            .build();
        return checklistDao.saveChecklistItem(updated);
    }

    /**
     * Reads failed actions of one kind for one entity once; a non-empty result records its size
     * under the entity and appends the actions, an empty one changes nothing.
     */
    private Observable<Boolean> collectFailedActions(ChecklistEntity entity,
                                              Map<ChecklistEntity, Integer> unsyncedCounts,
                                              List<ActionEntity> actions,
                                              DatabaseHelper.FailureType failureType) {
        return checklistDao.getActionsByFilter(entity.getId(), failureType)
                           .first()
                           .map(failed -> {
                               if (!AppUtils.isEmpty(failed)) {
                                   unsyncedCounts.put(entity, failed.size());
                                   actions.addAll(failed);
                               }
                               return Boolean.TRUE;
                           });
    }

    /**
     * Queues an issue-metadata list sync for each distinct project id, dropping the previous
     * project's chain when the id changes.
     */
    @NonNull
    private Observable<Boolean> syncIssueMetadataList() {
        return projectProvider.getProjectId().distinctUntilChanged().switchMap(projectId -> enqueueIssueMetadataListSync(projectId));
    }

    /**
     * Builds the same five-part Tuple as loadAndRequeueFailedChanges, but reads signatures with
     * getChecklistSignatures and applies no first(), leaving that to the caller.
     */
    private Observable<Tuple> loadLocalChanges(String checklistId, String projectId) {
        return Observable.zip(checklistDao.observeChecklist(projectId, checklistId)
                                  .switchMap(checklist -> projectProvider.getIssuesContainerId().first().switchMap(
                                          containerId -> checklistDao.observeFieldIssuesByQuality(containerId, checklistId)).first()
                                                               .map(issues -> new Pair<>(checklist, issues))),
                checklistDao.getChecklistSections(projectId, checklistId),
                checklistDao.getChecklistSectionItemsByContainer(projectId, checklistId),
                checklistDao.getChecklistItemAttachmentsByChecklist(checklistId),
                checklistDao.getChecklistSignatures(projectId, checklistId),
                Tuple::new);
    }

    /**
     * Re-queues the clear and checklist-list syncs for every distinct project id emitted.
     */
    @NonNull
    private Observable<Boolean> syncClearAndChecklistList() {
        return projectProvider.getProjectId().distinctUntilChanged().switchMap(projectId -> enqueueClearAndChecklistListSync(projectId));
    }

    /**
     * Re-queues the signature-list sync for every distinct project id emitted.
     */
    @NonNull
    private Observable<Boolean> syncSignatureList() {
        return projectProvider.getProjectId().distinctUntilChanged().switchMap(projectId -> enqueueSignatureListSync(projectId));
    }

    /**
     * Subscribes to one enqueue per action in list order through zip and emits TRUE once every
     * enqueue has emitted.
     */
    private Observable<Boolean> enqueueAll(List<ActionEntity> actions) {
        List<Observable<ActionEntity>> enqueued = new ArrayList<>(actions.size());
        for (ActionEntity action : actions) {
            enqueued.add(actionRepository.enqueue(action));
        }
        return Observable.zip(enqueued, results -> Boolean.TRUE);
    }

    /**
     * Unpacks the loaded Tuple and drops local changes: a sync with uploadChanges FALSE is queued,
     * failure records are deleted, then local-only issues and all loaded photos are removed.
     */
    @SuppressWarnings("unchecked")
    private Observable<Boolean> discardLoadedChanges(String checklistId, Tuple data) {
        Pair checklistWithIssues = (Pair) data.value1;
        ChecklistEntity2 checklist = (ChecklistEntity2) checklistWithIssues.first;
        List<FieldIssueEntity> issues = (List<FieldIssueEntity>) checklistWithIssues.second;
        List<ChecklistSectionEntity> sections = (List<ChecklistSectionEntity>) data.value2;
        List<ChecklistSectionItem> items = (List<ChecklistSectionItem>) data.value3;
        List<ChecklistItemAttachmentEntity> photos = (List<ChecklistItemAttachmentEntity>) data.value4;
        List<ChecklistSignatureEntity> signatures = (List<ChecklistSignatureEntity>) data.value5;
        // Steps run in sequence via switchMap, so deletions start only after the sync actions were
        // queued.
        return enqueueChecklistSync(checklistId, Boolean.FALSE)
                .switchMap(queued -> deleteFailedActions(checklist, sections, items, signatures, issues))
                .switchMap(deleted -> deleteUnsyncedIssuesAndPhotos(issues, photos));
    }

    /**
     * Queues a field-issue sync for every distinct issues container id.
     */
    @NonNull
    private Observable<Boolean> syncFieldIssues() {
        return projectProvider.getIssuesContainerId().distinctUntilChanged().switchMap(containerId -> enqueueFieldIssuesSync(containerId));
    }

    /**
     * Builds the display list: one ProcessedChecklistSection per section, all items, and, when the
     * checklist meta asks for signatures, reindexed signatures plus a SignatureSection; the result
     * is sorted by the elements' own ordering.
     */
    @NonNull
    private ArrayList<ChecklistElement> buildChecklistItems(ChecklistEntity2 checklist,
                                                            List<ChecklistSignatureEntity> signatures,
                                                            List<ChecklistSectionEntity> sections,
                                                            List<ChecklistSectionItem> items) {
        ArrayList elements = new ArrayList<>(sections.size() + items.size());
        int signedCount = 0;
        timber.log.Timber.d("getChecklistItems: %s sections - %s section items", sections.size(), items.size());
        // Items are matched to sections by sectionId with a nested scan. A section with three
        // items, two answered and one required item unanswered, gets completed 2, total 3 and
        // requiredCompleted false.
        for (ChecklistSectionEntity section : sections) {
            int completedCount = 0;
            int itemCount = 0;
            boolean requiredCompleted = true;
            for (ChecklistSectionItem item : items) {
                if (section.getId().equals(item.getSectionId())) {
                    itemCount++;
                    ChecklistItemAttributes attributes = item.getAttributes();
                    boolean completed = attributes.hasValue();
                    if (completed) {
                        completedCount++;
                    }
                    // An unanswered item that is not required leaves requiredCompleted true; a
                    // section with no items also stays true with counts 0 and 0.
                    if (!completed && AppUtils.isTrue(attributes.getIsRequired())) {
                        requiredCompleted = false;
                    }
                }
            }
            elements.add(ProcessedChecklistSection.create(section, Integer.valueOf(completedCount),
                    Integer.valueOf(itemCount), Boolean.valueOf(requiredCompleted), items));
        }
        // Items are added flat after the section headers; their final position comes from the sort
        // below.
        elements.addAll(items);
        ChecklistMeta meta = checklist.getMeta();
        Integer signatureCount;
        if (meta != null) {
            signatureCount = meta.getSignatureCount();
        } else {
            signatureCount = null;
        }
        // A missing meta, a null count or a count of 0 leaves signatures out of the list entirely.
        if (meta != null && signatureCount != null && signatureCount.intValue() > 0) {
            // reindexSignatures sorts signatures in place, so the signed count below reads the
            // sorted list, while the element list gets the reindexed copies.
            elements.addAll(reindexSignatures(signatures));
            for (ChecklistSignatureEntity signature : signatures) {
                if (signature.isSigned()) {
                    signedCount++;
                }
            }
            // The SignatureSection gets the sorted signature list, how many are signed, the count
            // from meta and FALSE.
            elements.add(SignatureSection.create(signatures, Integer.valueOf(signedCount), signatureCount,
                    Boolean.FALSE));
        }
        // Sorting the raw list relies on the element types comparing to each other; the header,
        // items and signatures are ordered by that comparison alone.
        Collections.sort(elements);
        return elements;
    }

    /**
     * Builds a template's display list: a signature header with the count and reindexed signature
     * items when the template has any, then all sections and items, sorted together.
     */
    @NonNull
    private ArrayList<ChecklistTemplateItem> buildTemplateItems(ChecklistTemplateEntity template,
                                                                   List<ChecklistTemplateSectionEntity> sections,
                                                                   List<ChecklistTemplateSectionItemEntity> items) {
        ArrayList elements = new ArrayList<>(sections.size() + items.size());
        List<ChecklistSignatureTemplateItem> templateSignatures = template.getAttributes().getSectionSignatureItems();
        int numSignatures = templateSignatures.size();
        // With zero signature items neither the header nor any signature rows are added.
        if (numSignatures > 0) {
            elements.add(ChecklistSignatureTemplateSection.create(Integer.valueOf(numSignatures)));
            elements.addAll(reindexTemplateSignatures(templateSignatures));
        }
        elements.addAll(sections);
        elements.addAll(items);
        Collections.sort(elements);
        return elements;
    }

    /**
     * Deletes failure records for the checklist, sections, items, signatures and field issues in
     * parallel on the io scheduler; photos are left to deleteLocalPhoto.
     */
    private Observable<Boolean> deleteFailedActions(ChecklistEntity2 checklist,
                                             List<ChecklistSectionEntity> sections,
                                             List<ChecklistSectionItem> items,
                                             List<ChecklistSignatureEntity> signatures,
                                             List<FieldIssueEntity> issues) {
        return Observable.zip(checklistDao.deleteFailedAction(checklist.getId(), DatabaseHelper.FailureType.CHECKLIST)
                                  .first()
                                  .subscribeOn(Schedulers.io()),
                Observable.from(sections).map(ChecklistEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SECTION))
                   .first()
                   .subscribeOn(Schedulers.io()),
                Observable.from(items).map(ChecklistEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SECTION_ITEM))
                   .first()
                   .subscribeOn(Schedulers.io()),
                Observable.from(signatures).map(ChecklistEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SIGNATURE))
                   .first()
                   .subscribeOn(Schedulers.io()),
                Observable.from(issues).map(BaseIssueEntity::getId).toList()
                   .switchMap(ids -> checklistDao.removeFailedItems(ids, DatabaseHelper.FailureType.FIELD_ISSUE))
                   .first()
                   .subscribeOn(Schedulers.io()),
                (checklistDeleted, sectionsDeleted, itemsDeleted, signaturesDeleted, issuesDeleted) -> Boolean.TRUE);
    }

    /**
     * Lowers each entity's tree error counter by its collected count: an entry of 3 calls
     * updateTreeSyncErrorCounter with -3. Zip waits for every update's first result.
     */
    private Observable<Boolean> decrementUnsyncedCounts(Map<ChecklistEntity, Integer> unsyncedCounts, String projectId) {
        Set<ChecklistEntity> entities = unsyncedCounts.keySet();
        List updates = new ArrayList<>();
        for (ChecklistEntity entity : entities) {
            int count = unsyncedCounts.get(entity).intValue();
            updates.add(checklistDao.updateTreeSyncErrorCounter(entity, projectId, -count).first());
        }
        return Observable.zip(updates, results -> Boolean.TRUE);
    }

    /**
     * Removes issues that are not SYNCED and still carry a new id, checking their attachments
     * first, then deletes every given photo.
     */
    private Observable<Boolean> deleteUnsyncedIssuesAndPhotos(List<FieldIssueEntity> issues,
                                                       List<ChecklistItemAttachmentEntity> photos) {
        for (FieldIssueEntity issue : issues) {
            // Both conditions are needed, so an issue that has a server id or is already synced is
            // kept.
            if (SyncStatus.SYNCED != issue.getDefaultSyncStatus() && BaseIssueEntity.isNewId(issue.getId())) {
                issueSyncHelper.checkIssueAttachments(issue);
                checklistDao.deleteEntity(issue);
            }
        }
        return deletePhotos(photos);
    }

    /**
     * Runs deletePhoto for each attachment and emits TRUE once all have finished, including for an
     * empty list.
     */
    private Observable<Boolean> deletePhotos(List<ChecklistItemAttachmentEntity> photos) {
        return Observable.from(photos).flatMap(photo -> deletePhoto(photo)).toList().map(results -> Boolean.TRUE);
    }

    /**
     * Adds an issue's failed actions to the count of the entity returned by
     * getChecklistSectionItemsByIssue. An existing count of 2 plus 3 failures stores 5; with no
     * failures the key is still stored with its previous value or 0.
     */
    private Observable<Boolean> collectIssueFailedActions(Map<ChecklistEntity, Integer> unsyncedCounts,
                                                   List<ActionEntity> actions,
                                                   FieldIssueEntity issue) {
        return Observable.zip(checklistDao.getChecklistSectionItemsByIssue(issue).first(),
                checklistDao.getActionsByFilter(issue.getId(), DatabaseHelper.FailureType.FIELD_ISSUE).first(),
                (checklist, failed) -> {
                    unsyncedCounts.put(checklist,
                            (unsyncedCounts.get(checklist) != null ? unsyncedCounts.get(checklist).intValue() : 0)
                                    + failed.size());
                    actions.addAll(failed);
                    return Boolean.TRUE;
                });
    }

    /**
     * Defers the file and database deletes until subscription and turns a thrown exception into an
     * onError.
     */
    private Observable<Boolean> deletePhoto(ChecklistItemAttachmentEntity photo) {
        return Observable.fromCallable(() -> deleteLocalPhoto(photo));
    }

    /**
     * Merges the edit request into the checklist through actionFactory, then saves and queues it.
     */
    private Observable<ChecklistEntity2> applyChecklistUpdate(ChecklistEntity2 checklist, EditChecklistData request) {
        return enqueueChecklistUpdate(actionFactory.updateChecklistAttributes(checklist, request), request);
    }

    private Observable<List<ChecklistSectionEntity>> loadSections(String projectId, String checklistId) {
        return checklistDao.getChecklistSections(projectId, checklistId);
    }

    /**
     * Records the requested assignee ids for this section in the checklist's section-assignee map
     * and stores the checklist, then emits projectId so updateSection can continue. An empty
     * assignee list skips the read and write.
     */
    private Observable<String> updateSectionAssignees(EditSectionRequest request, ChecklistSectionEntity section,
                                               String projectId) {
        return !AppUtils.isEmpty(request.getData().getAttributes().getAssignees())
                ? checklistDao.observeChecklist(projectId, section.getChecklistId()).first().map(checklist -> {
                    Set assigneeIds = new HashSet<>();
                    for (ChecklistAssignee assignee : request.getData().getAttributes().getAssignees()) {
                        assigneeIds.add(assignee.getAssigneeId());
                    }
                    // The map is copied before the put, and the put replaces any earlier set for
                    // this section id.
                    Map sectionAssignees = new HashMap<>(checklist.getSectionAssignees());
                    sectionAssignees.put(section.getId(), assigneeIds);
                    return checklist.toBuilder().setSectionAssignees(sectionAssignees).build();
                }).map(checklist -> {
                    // insertEntity runs as a side effect inside map before projectId is passed on.
                    checklistDao.insertEntity(checklist);
                    return projectId;
                })
                : Observable.just(projectId);
    }

    /**
     * Merges the request into the current signature through actionFactory, then stores and queues
     * it.
     */
    private Observable<ChecklistSignatureEntity> applySignatureUpdate(ChecklistSignatureEntity signature, String checklistId,
                                                               InstanceSignaturesBatch request) {
        return enqueueSignatureUpdate(actionFactory.mergeSignatureUpdates(signature, request), checklistId, request);
    }

    /**
     * Writes the signature locally, then queues an update action under the signature's container
     * id and emits the stored signature once queueing steps finish.
     */
    private Observable<ChecklistSignatureEntity> enqueueSignatureUpdate(ChecklistSignatureEntity signature,
                                                                 String checklistId,
                                                                 InstanceSignaturesBatch request) {
        checklistDao.insertEntity(signature);
        ActionEntity action = ChecklistActionFactory.createUpdateSignatureAction(signature.getContainerId(),
                signature.getId(), checklistId, request);
        timber.log.Timber.d("Adding action to queue: %s", action);
        return saveChecklistEntityAction(action, signature.getContainerId(), signature).map(added -> signature);
    }

    // Without requested assignees the checklist's first assignee is used.
    private Observable<Pair<ChecklistAssignee, Boolean>> resolveAssignee(ChecklistSectionEntity section,
                                                                  List<ChecklistAssignee> assignees) {
        // A requested list uses its first entry with flag FALSE and needs no database read.
        if (!AppUtils.isEmpty(assignees)) {
            return Observable.just(new Pair<>(assignees.get(0), Boolean.FALSE));
        }
        // Otherwise the checklist's first assignee is used with flag TRUE; a checklist without
        // assignees yields a null assignee, which still reaches putAssigneeValues.
        return getChecklist(section.getChecklistId()).first().map(checklist -> {
            List<ChecklistAssignee> checklistAssignees = checklist.getAttributes().getAssignees();
            ChecklistAssignee assignee = AppUtils.isEmpty(checklistAssignees) ? null : checklistAssignees.get(0);
            return new Pair<>(assignee, Boolean.TRUE);
        });
    }

    /**
     * Queues one issue-metadata list sync for the project; the result maps to TRUE after the
     * offline-error handler.
     */
    private Observable<Boolean> enqueueIssueMetadataListSync(String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncIssueMetadataListAction(projectId);
        return actionRepository.enqueue(action)
                               .onErrorResumeNext(AppUtils::ignoreOfflineError)
                               .map(added -> Boolean.TRUE);
    }

    /**
     * Stores the merged checklist and queues its update action under the checklist's container id,
     * emitting the checklist afterwards.
     */
    private Observable<ChecklistEntity2> enqueueChecklistUpdate(ChecklistEntity2 checklist, EditChecklistData request) {
        if (checklist.getAttributes().hasAssignees()) {
            ContentValues values = new ContentValues();
            List<ChecklistAssignee> assignees = checklist.getAttributes().getAssignees();
            // When the checklist has assignees, its first one, or null for an empty list, is
            // written with flag true to items through updateInheritedAssignees before the
            // checklist row.
            ChecklistRequestBuilder.putAssigneeValues(values, assignees.size() > 0 ? assignees.get(0) : null, true);
            checklistDao.updateInheritedAssignees(checklist.getId(), values);
        }
        checklistDao.insertEntity(checklist);
        ActionEntity action = ChecklistActionFactory.createUpdateChecklistAction(checklist.getContainerId(), request);
        timber.log.Timber.d("Adding action to queue: %s", action);
        return saveChecklistEntityAction(action, checklist.getContainerId(), checklist).map(added -> checklist);
    }

    /**
     * Takes the first project id and streams that project's checklists, skipping emissions equal
     * to the previous list.
     */
    public Observable<List<ChecklistEntity2>> getChecklists() {
        return projectProvider.getProjectId().first().switchMap(checklistDao::getChecklistsByContainer).distinctUntilChanged();
    }

    /**
     * Collects attachment names from providers with a non-empty list, looks up those files by urn,
     * syncs them offline and returns them keyed by urn. ofType also drops null entries.
     */
    public Observable<Map<String, FileEntity>> getTemplateAttachments(List<AttachmentNamesProvider> items) {
        return Observable.from(items)
                  .flatMap(item -> Observable.just(item)
                                .ofType(AttachmentNamesProvider.class)
                                .filter(provider -> !AppUtils.isEmpty(provider.getAttachmentNames()))
                                .map(AttachmentNamesProvider::getAttachmentNames)
                                .switchMap(Observable::from))
                  .toList()
                  .switchMap(this::getFilesByIds)
                  .distinctUntilChanged()
                  .switchMap(fileRepository::syncOfflineFiles)
                  .map(DocUtils::mapFilesByUrn);
    }

    /**
     * Streams files whose urns match the ids, passing each result through the offline file sync.
     */
    public Observable<List<FileEntity>> getFilesByIds(List<String> ids) {
        return checklistDao.getFilesByUrns(ids).switchMap(fileRepository::syncOfflineFiles);
    }

    /**
     * Queries attachments by checklist using itemId and emits once whether the list is non-empty.
     */
    public Observable<Boolean> hasAttachments(String projectId, String itemId) {
        return checklistDao.getChecklistItemAttachmentsByChecklist(itemId).distinctUntilChanged().first().map(attachments -> attachments.size() > 0);
    }

    /**
     * Reads the checklist once: a SYNC_ERROR status retries the failed changes, any other status
     * submits the checklist with upload.
     */
    public Observable<Boolean> refreshChecklistStatus(String checklistId) {
        return getChecklist(checklistId).switchMap(checklist -> checklist.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR
                ? retryFailedChanges(checklistId)
                : submitChecklist(checklistId));
    }

    /**
     * Loads the checklist's data for the current project id and requeues its failed actions,
     * emitting the first result.
     */
    public Observable<Boolean> retryFailedChanges(String checklistId) {
        return projectProvider.getProjectId().switchMap(projectId -> loadAndRequeueFailedChanges(checklistId, projectId)).first();
    }

    /**
     * Builds create attributes from the inputs, formatting a non-null due date as ISO UTC and
     * passing null otherwise, then queues the create action for the first project id.
     */
    public Observable<Boolean> createChecklist(String templateId, String title, Date dueDate, AssigneeEntity assignee,
                                        LbsEntity location) {
        CreateChecklistAttributes attributes = CreateChecklistAttributes.create(title,
                dueDate != null ? dateUtil.formatIsoUtcAlt(dueDate) : null, assignee, location);
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> enqueueCreateChecklist(templateId, attributes, projectId));
    }

    /**
     * Queues the checklist, signature and metadata syncs with uploadChanges TRUE.
     */
    public Observable<Boolean> submitChecklist(String checklistId) {
        return enqueueChecklistSync(checklistId, Boolean.TRUE);
    }

    /**
     * Queues the photo for the current project id and emits just the first result.
     */
    public Observable<Boolean> uploadPhoto(ChecklistSectionItem item, File file) {
        return projectProvider.getProjectId().switchMap(projectId -> enqueuePhotoAttachment(item, file, projectId)).first();
    }

    /**
     * Runs enqueueChecklistSyncActions for the current project id and completes after its first
     * TRUE.
     */
    public Observable<Boolean> enqueueChecklistSync(String checklistId, Boolean uploadChanges) {
        return projectProvider.getProjectId()
                              .switchMap(projectId -> enqueueChecklistSyncActions(checklistId, uploadChanges, projectId))
                              .first();
    }

    /**
     * Starts the list-level syncs and combines their latest results. Flags are read once at call
     * time, and disabled steps are fixed TRUE values.
     */
    public Observable<Boolean> isSyncComplete() {
        Boolean skipped = Boolean.TRUE;
        Observable<Boolean> signatureSync = featureFlags.isChecklistSignatureEnabled() ? syncSignatureList() : Observable.just(skipped);
        Observable<Boolean> metadataSync = featureFlags.isIssueAutoCreationEnabled()
                ? syncIssueMetadataList()
                : Observable.just(skipped);
        // combineLatest waits until each of the four has emitted; every branch maps to TRUE, so
        // the first combined value is TRUE and a new project id emits again.
        return Observable.combineLatest(syncClearAndChecklistList(), syncFieldIssues(), signatureSync, metadataSync,
                (checklistsSynced, issuesSynced, signaturesSynced, metadataSynced) ->
                        checklistsSynced && issuesSynced && signaturesSynced && metadataSynced);
    }

    /**
     * Queues a sync for one template in the first project id.
     */
    public Observable<Boolean> syncTemplate(String templateId) {
        return projectProvider.getProjectId().first().switchMap(projectId -> enqueueTemplateSync(templateId, projectId));
    }

    /**
     * Applies the signature request built by createSignatureRequest to the stored signature and
     * queues the update.
     */
    public Observable<ChecklistSignatureEntity> clearSignature(String checklistId, String signatureId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> updateSignature(projectId, checklistId, signatureId,
                                      actionFactory.createSignatureRequest(projectId, checklistId, signatureId)));
    }

    /**
     * Queues a template-list sync for the first project id.
     */
    public Observable<Boolean> syncPendingIssues() {
        return projectProvider.getProjectId().first().switchMap(projectId -> enqueueTemplateListSync(projectId));
    }

    /**
     * Loads the checklist's data once and discards its local changes through discardLoadedChanges.
     */
    public Observable<Boolean> getChecklistBundle(String checklistId) {
        return projectProvider.getProjectId()
                              .switchMap(projectId -> loadLocalChanges(checklistId, projectId))
                              .first()
                              .switchMap(data -> discardLoadedChanges(checklistId, data));
    }

    /**
     * Reads the checklist once and applies an assignee request for the given assignee, which also
     * writes inherited assignee values.
     */
    public Observable<ChecklistEntity2> assignChecklist(String checklistId, AssigneeEntity assignee) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.observeChecklist(projectId, checklistId))
                              .first()
                              .switchMap(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createAssigneeRequest(checklistId, assignee)));
    }

    /**
     * Reads the checklist's signatures once and requeues their failed actions with force set.
     */
    public Observable<Boolean> refreshChecklist(String checklistId) {
        return projectProvider.getProjectId()
                              .switchMap(projectId -> checklistDao.observeChecklistSignatures(projectId, checklistId)
                                                           .first()
                                                           .switchMap(signatures -> requeueSignatureActions(projectId,
                                                                   signatures)))
                              .first();
    }

    /**
     * Reads the checklist once and applies an LBS location request built from description.
     */
    public Observable<ChecklistEntity2> getSectionItem(String checklistId, String description) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.observeChecklist(projectId, checklistId))
                              .first()
                              .switchMap(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createLbsLocationRequest(checklistId, description)));
    }

    public Observable<ChecklistItemAttachmentEntity> getPhotoAttachment(String attachmentId) {
        return checklistDao.getChecklistItemAttachment(attachmentId);
    }

    /**
     * Formats the date as ISO UTC and applies a formal signature request with signer name, company
     * and signature urn.
     */
    public Observable<ChecklistSignatureEntity> createSignature(String checklistId, String signatureId, Date date,
                                                       String signerName, String signerCompany,
                                                       String signatureUrn) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> updateSignature(projectId, checklistId, signatureId,
                                      actionFactory.createFormalSignatureRequest(projectId, checklistId, signatureId,
                                              dateUtil.formatIsoUtcAlt(date), signerName, signerCompany,
                                              signatureUrn)));
    }

    public Observable<List<ChecklistItemAttachmentEntity>> getPhotoAttachments(String id) {
        return checklistDao.getChecklistItemAttachmentsByChecklist(id);
    }

    /**
     * Marks the item NOT_SYNCED, saves it, then queues an update-section-item action with a null
     * value id and raises the pending counters.
     */
    public Observable<Boolean> updateSectionItem(ChecklistSectionItem item, EditSectionItemRequest request) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.updateEntitySyncStatus(item, SyncStatus.NOT_SYNCED)
                                                           .map(updated -> projectId))
                              .map(projectId -> {
                                  // saveChecklistSectionItem runs inside map as a side effect; its
                                  // result is not waited for.
                                  checklistDao.saveChecklistSectionItem(item, projectId);
                                  return projectId;
                              })
                              .switchMap(projectId -> saveChecklistEntityAction(
                                      ChecklistActionFactory.createUpdateSectionItemAction(projectId, item, request,
                                              null), projectId, item).map(added -> Boolean.TRUE));
    }

    public Observable<List<ChecklistItemAttachmentEntity>> getPhotoFiles(String id) {
        return checklistDao.getChecklistItemAttachmentsByItem(id);
    }

    /**
     * Marks the item NOT_SYNCED, writes the response value under valueId, then queues an
     * update-section-item action carrying that valueId.
     */
    public Observable<Boolean> updateItemNote(ChecklistSectionItem item, EditSectionItemRequest request,
                                               String value, String valueId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.updateEntitySyncStatus(item, SyncStatus.NOT_SYNCED)
                                                           .map(updated -> projectId))
                              .switchMap(projectId -> checklistDao.updateChecklistItemResponse(value, projectId, item.getId(),
                                      valueId).map(updated -> projectId))
                              .switchMap(projectId -> saveChecklistEntityAction(
                                      ChecklistActionFactory.createUpdateSectionItemAction(projectId, item, request,
                                              valueId), projectId, item).map(added -> Boolean.TRUE));
    }

    /**
     * Emits only the first checklist value for the first project id.
     */
    public Observable<ChecklistEntity2> getChecklist(String checklistId) {
        return getChecklistById(checklistId).first();
    }

    /**
     * The request carries null for a null or empty note, while the item copy passed on gets
     * ChecklistSectionItemNote.of(note) as given.
     */
    public Observable<Boolean> setItemNote(ChecklistSectionItem item, @Nullable String note) {
        EditSectionItemRequestAttributes attributes = EditSectionItemRequestAttributes.create();
        attributes.setNote(AppUtils.isNullOrEmpty(note) ? null : ChecklistSectionItemNote.of(note));
        EditSectionItemRequest request = EditSectionItemRequest.create(EditSectionItemRequestData.create(attributes));
        return updateSectionItem(item.toBuilder()
                                     .setAttributes(item.getAttributes()
                                                        .toBuilder()
                                                        .setNote(ChecklistSectionItemNote.of(note))
                                                        .build())
                                     .build(), request);
    }

    /**
     * Streams the checklist entry for the given checklist and item ids in the first project id.
     */
    public Observable<ChecklistIssueMetadata> getTemplateSection(String checklistId, String itemId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.observeChecklistEntry(projectId, checklistId, itemId));
    }

    /**
     * Reads the checklist once and applies a request built by createRequestWithValue from title.
     */
    public Observable<ChecklistEntity2> updateChecklist(String checklistId, String title) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.observeChecklist(projectId, checklistId))
                              .first()
                              .switchMap(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createRequestWithValue(checklistId, title)));
    }

    /**
     * Rebuilds the display list whenever the checklist, signatures, sections or items change; each
     * source drops repeats, and null checklist values are filtered out so building waits for a
     * stored checklist.
     */
    public Observable<List<ChecklistElement>> getChecklistItems(String checklistId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> Observable.combineLatest(checklistDao.observeChecklist(projectId, checklistId)
                                                                 .filter(DocUtils::isNotNull)
                                                                 .distinctUntilChanged(),
                                      checklistDao.getChecklistSignatures(projectId, checklistId).distinctUntilChanged(),
                                      checklistDao.getChecklistSections(projectId, checklistId).distinctUntilChanged(),
                                      checklistDao.getChecklistSectionItemsByContainer(projectId, checklistId).distinctUntilChanged(),
                                      (checklist, signatures, sections, items) ->
                                              buildChecklistItems(checklist, signatures, sections, items)));
    }

    /**
     * Marks the section NOT_SYNCED, writes its status or assignee columns, updates the checklist's
     * section-assignee map, then queues an update-section action; each step waits for the previous
     * one through switchMap.
     */
    public Observable<Boolean> updateSection(ChecklistSectionEntity section, EditSectionRequest request) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.updateEntitySyncStatus(section, SyncStatus.NOT_SYNCED)
                                                           .map(updated -> projectId))
                              .switchMap(projectId -> saveSectionValues(section, request, projectId).map(saved -> projectId))
                              .switchMap(projectId -> updateSectionAssignees(request, section, projectId))
                              .switchMap(projectId -> saveChecklistEntityAction(
                                      ChecklistActionFactory.createUpdateChecklistSectionAction(projectId, section, request),
                                      projectId, section).map(added -> Boolean.TRUE));
    }

    /**
     * Streams one section of the checklist for the first project id.
     */
    public Observable<ChecklistSectionEntity> getSectionTemplate(String checklistId, String sectionId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.getChecklistSection(projectId, checklistId, sectionId));
    }

    /**
     * Streams the checklist's sections for the first project id.
     */
    public Observable<List<ChecklistSectionEntity>> getSections(String checklistId) {
        return projectProvider.getProjectId().first().switchMap(projectId -> loadSections(projectId, checklistId));
    }

    /**
     * Reads the stored signature once, merges the request into it, stores it and queues the update
     * action.
     */
    public Observable<ChecklistSignatureEntity> updateSignature(String projectId, String checklistId, String signatureId,
                                                         InstanceSignaturesBatch request) {
        return checklistDao.getChecklistSignature(projectId, checklistId, signatureId)
                           .first()
                           .switchMap(signature -> applySignatureUpdate(signature, checklistId, request));
    }

    /**
     * Applies a request built by createRequiredCompanyRequest with the given value to the
     * signature.
     */
    public Observable<ChecklistSignatureEntity> createSignatureRecord(String checklistId, String signatureId,
                                                                  String value) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> updateSignature(projectId, checklistId, signatureId,
                                      actionFactory.createRequiredCompanyRequest(projectId, checklistId,
                                              signatureId, value)));
    }

    /**
     * Streams the signature for the first project id without limiting emissions.
     */
    public Observable<ChecklistSignatureEntity> getSignature(String checklistId, String signatureId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.getChecklistSignature(projectId, checklistId, signatureId));
    }

    /**
     * Delegates to getSignature with the same ids.
     */
    public Observable<ChecklistSignatureEntity> getSignatures(String checklistId, String signatureId) {
        return getSignature(checklistId, signatureId);
    }

    /**
     * Applies a request built by createRequiredNameRequest with the given value to the signature.
     */
    public Observable<ChecklistSignatureEntity> deleteSignature(String checklistId, String signatureId,
                                                                   String value) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> updateSignature(projectId, checklistId, signatureId,
                                      actionFactory.createRequiredNameRequest(projectId, checklistId,
                                              signatureId, value)));
    }

    /**
     * Streams the checklist's status value; a null checklist emission maps to null instead of
     * being filtered.
     */
    public Observable<ChecklistStatus> getItemStatus(String checklistId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.observeChecklist(projectId, checklistId))
                              .map(checklist -> {
                                  if (checklist != null) {
                                      return checklist.getAttributes().getStatusValue();
                                  }
                                  return null;
                              });
    }

    /**
     * Streams the checklist for the first project id; later changes keep emitting.
     */
    public Observable<ChecklistEntity2> getChecklistById(String checklistId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.observeChecklist(projectId, checklistId));
    }

    /**
     * Writes the status locally first, then reads the checklist once and applies a status request
     * so the change is also queued.
     */
    public Observable<ChecklistEntity2> updateItemStatus(String checklistId, ChecklistStatus status) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.updateChecklistStatus(status, projectId, checklistId)
                                                           .map(updated -> projectId))
                              .switchMap(projectId -> checklistDao.observeChecklist(projectId, checklistId))
                              .first()
                              .switchMap(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createStatusRequest(checklistId, status)));
    }

    /**
     * Streams the template by id for the first project id.
     */
    public Observable<ChecklistTemplateEntity> getTemplate(String templateId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.getChecklistTemplateById(projectId, templateId));
    }

    /**
     * Writes the status locally only, queues no action, and emits the first update result.
     */
    public Observable<Boolean> removeItem(String checklistId, ChecklistStatus status) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.updateChecklistStatus(status, projectId, checklistId))
                              .first();
    }

    /**
     * Rebuilds the template display list whenever the template, its sections or its items change;
     * repeats are dropped and null templates filtered out.
     */
    public Observable<List<ChecklistTemplateItem>> getTemplateItems(String templateId, String sectionId) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> Observable.combineLatest(checklistDao.getChecklistTemplateById(projectId, templateId)
                                                                 .filter(DocUtils::isNotNull)
                                                                 .distinctUntilChanged(),
                                      checklistDao.getTemplateSections(projectId, templateId, sectionId).distinctUntilChanged(),
                                      checklistDao.getChecklistSectionItems(projectId, templateId, sectionId).distinctUntilChanged(),
                                      (template, sections, items) -> buildTemplateItems(template, sections, items)));
    }

    /**
     * Reads the checklist once and applies a schedule-date request built from the dueDate string.
     */
    public Observable<ChecklistEntity2> updateChecklistTitle(String checklistId, String dueDate) {
        return projectProvider.getProjectId().first()
                              .switchMap(projectId -> checklistDao.observeChecklist(projectId, checklistId))
                              .first()
                              .switchMap(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createScheduleDateRequest(checklistId, dueDate)));
    }

    /**
     * Streams templates for the current project id, switching to the new project's query whenever
     * the id emits again.
     */
    public Observable<List<ChecklistTemplateEntity>> getChecklistTemplates() {
        return projectProvider.getProjectId().switchMap(checklistDao::getChecklistTemplatesByTypes);
    }
}
