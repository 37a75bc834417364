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
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateElement;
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

import n.e_2;
import n.t.a;

/**
 * Coordinator helper to manage checklists between in memory store and the sync layer.
 */
public class SyncCoordinator {
    private final ActionQueue actionRepository;
    private final ProjectDataRepository projectProvider;
    private final AttachmentStore issueSyncHelper;
    private final DatabaseHelper checklistDao;
    private final FileStore actionFactory;
    private final DateFormatter dateUtil;
    private final PreferencesHelper fileRepository;
    private final AppSettingsStore featureFlags;

    public SyncCoordinator(ActionQueue actionRepository,
                           ProjectDataRepository projectProvider,
                           AttachmentStore issueSyncHelper,
                           DatabaseHelper checklistDao,
                           FileStore actionFactory,
                           DateFormatter dateUtil,
                           PreferencesHelper fileRepository,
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

    private e_2<Boolean> enqueueClearAndChecklistListSync(String projectId) {
        ActionEntity clearAction = ChecklistActionFactory.createClearArchivedItemsAction(projectId);
        e_2<ActionEntity> clearArchived = actionRepository.enqueue(clearAction);
        n.o.e_2<Throwable, e_2> offlineErrorHandler = AppUtils::ignoreOfflineError;
        e_2 clearResult = clearArchived.c0(offlineErrorHandler);
        ActionEntity syncAction = ChecklistActionFactory.createSyncChecklistListAction(projectId);
        // Both actions are queued independently, and offline errors are ignored for each. The
        // combined result is always TRUE once both finish.
        return e_2.T0(clearResult, actionRepository.enqueue(syncAction).c0(offlineErrorHandler),
                (first, second) -> Boolean.TRUE);
    }

    @NonNull
    private e_2<Boolean> saveSectionValues(ChecklistSectionEntity section, EditSectionRequest request,
                                           String projectId) {
        return buildSectionValues(request, section)
                .v0(values -> checklistDao.updateSection(values, projectId, section.getId()));
    }

    private e_2<ContentValues> buildSectionValues(EditSectionRequest request, ChecklistSectionEntity section) {
        ContentValues values = new ContentValues();
        EditSectionRequestAttributes attributes = request.getData().getAttributes();
        String status = attributes.getStatus();
        // A status change takes precedence: when a status is present, the assignees in the request
        // are ignored and only the status column is written.
        if (status != null) {
            values.put("status", status);
            return e_2.K(values);
        }
        return e_2.K(attributes.getAssignees())
                  .v0(assignees -> resolveAssignee(section, assignees))
                  .v0(pair -> {
                      FileStore.putAssigneeValues(values, pair.first, pair.second);
                      return e_2.K(values);
                  });
    }

    // Display indexes are reassigned from 1 in sorted order.
    private List<ChecklistSignatureEntity> reindexSignatures(List<ChecklistSignatureEntity> signatures) {
        Collections.sort(signatures);
        List<ChecklistSignatureEntity> signaturesToSave = new ArrayList<>();
        int count = 0;
        while (count < signatures.size()) {
            ChecklistSignatureEntity signature = signatures.get(count);
            ChecklistSignatureEntity.Builder builder = signature.toBuilder();
            ChecklistSignatureAttributes.Builder attributesBuilder = signature.getAttributes().toBuilder();
            count++;
            signaturesToSave.add(builder.setAttributes(attributesBuilder.setSyncCounter(Integer.valueOf(count)).build())
                                        .build());
        }
        return signaturesToSave;
    }

    private e_2<Boolean> enqueueSignatureListSync(String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncSignatureListAction(projectId);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    private List<ChecklistSignatureTemplateItem> reindexTemplateSignatures(
            List<ChecklistSignatureTemplateItem> items) {
        // Sorts the caller's list in place, then gives each item a 1-based display index in sorted
        // order. For example, four template signatures get 1 to 4. The returned items are new
        // copies built from the sorted ones.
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

    @NonNull
    private e_2<Boolean> enqueueChecklistSyncAction(String checklistId, Boolean uploadChanges, String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncChecklistAction(projectId, checklistId, uploadChanges);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    private e_2<Boolean> enqueueFieldIssuesSync(String containerId) {
        ActionEntity action = IssueActionFactory.createSyncIssueListAction(IssueType.FieldIssue, containerId, 100, 0,
                true, true);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    @NonNull
    private e_2<Boolean> enqueueIssueMetadataSync(String checklistId, String projectId) {
        // When the feature is disabled this reports success without queueing anything.
        if (!featureFlags.isChecklistIssueMetadataEnabled()) {
            return e_2.K(Boolean.TRUE);
        }
        ActionEntity action = ChecklistActionFactory.createSyncIssueMetadataAction(projectId, checklistId);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    /**
     * Returns the action unchanged so it can pass along the chain after the entity is marked.
     */
    private ActionEntity markPendingSync(ChecklistEntity entity, String projectId, ActionEntity action) {
        checklistDao.markPendingSync(entity, projectId, true);
        return action;
    }

    @NonNull
    private e_2<Boolean> enqueueSignatureSync(String checklistId, String projectId, boolean uploadChanges) {
        // When signatures are disabled this reports success without queueing anything.
        if (!featureFlags.isChecklistSignaturesEnabled()) {
            return e_2.K(Boolean.TRUE);
        }
        ActionEntity action = ChecklistActionFactory.createSyncSignatureAction(projectId, checklistId, uploadChanges);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    private e_2<ActionEntity> updateParentPendingSync(ChecklistEntity entity, String projectId, ActionEntity action) {
        return checklistDao.updateParentPendingSync(entity, projectId, true).P(updated -> action);
    }

    private e_2<Boolean> loadAndRequeueFailedChanges(String checklistId, String projectId) {
        // Uses pending signatures only, whereas loadLocalChanges loads every signature of the
        // checklist.
        return e_2.Q0(checklistDao.getChecklist(projectId, checklistId)
                                  .v0(checklist -> checklistDao.getFieldIssuesByIds(
                                          checklist.getAttributes().getIssueIds())
                                                               .P(issues -> new Pair<>(checklist, issues))),
                checklistDao.getSections(projectId, checklistId),
                checklistDao.getSectionItems(projectId, checklistId),
                checklistDao.getChecklistPhotoAttachments(checklistId),
                checklistDao.getPendingSignatures(projectId, checklistId),
                Tuple::new)
                  .A()
                  .v0(data -> collectFailedChanges(projectId, data));
    }

    private e_2<ActionEntity> saveChecklistEntityAction(ActionEntity action, String projectId,
                                                        ChecklistEntity entity) {
        // The entity is marked pending sync and its parent is updated only after the action is
        // queued. Offline errors are ignored, so work done locally survives having no connection.
        return actionRepository.enqueue(action)
                               .P(added -> markPendingSync(entity, projectId, added))
                               .v0(added -> updateParentPendingSync(entity, projectId, added))
                               .c0(AppUtils::ignoreOfflineError);
    }

    private e_2<Boolean> enqueueChecklistSyncActions(String checklistId, Boolean uploadChanges, String projectId) {
        // The signature sync gets the inverse of uploadChanges. A null uploadChanges would fail
        // when it is unboxed.
        return e_2.i(enqueueChecklistSyncAction(checklistId, uploadChanges, projectId),
                enqueueSignatureSync(checklistId, projectId, !uploadChanges),
                enqueueIssueMetadataSync(checklistId, projectId),
                (checklistQueued, signatureQueued, metadataQueued) -> Boolean.TRUE);
    }

    private e_2<Boolean> requeueFailedActions(ChecklistEntity2 checklist,
                                              List<ChecklistSectionEntity> sections,
                                              List<ChecklistSectionItem> items,
                                              List<ChecklistItemAttachmentEntity> photos,
                                              List<ChecklistSignatureEntity> signatures,
                                              List<FieldIssueEntity> issues,
                                              Map<ChecklistEntity, Integer> unsyncedCounts,
                                              String projectId,
                                              List<ActionEntity> actions) {
        // With nothing to retry, no failed records are deleted and no counts change.
        if (AppUtils.isEmpty(actions)) {
            return e_2.K(Boolean.TRUE);
        }
        // Failed actions are re-enqueued in their original sequence order, so later edits are not
        // replayed before earlier ones.
        Collections.sort(actions, ActionEntity.sequenceComparator());
        // Failed-action records are deleted for the checklist and every child before the unsynced
        // counts are lowered and the actions are queued again. Doing this in another order could
        // leave a retried action also recorded as failed.
        return e_2.P0(checklistDao.deleteFailedActions(checklist.getId(), DatabaseHelper.FailureType.CHECKLIST)
                                  .A()
                                  .t0(a.c()),
                e_2.D(sections).P(ChecklistEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SECTION))
                   .A()
                   .t0(a.c()),
                e_2.D(items).P(ChecklistEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SECTION_ITEM))
                   .A()
                   .t0(a.c()),
                e_2.D(photos).P(ChecklistEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids,
                           DatabaseHelper.FailureType.CHECKLIST_ITEM_PHOTO_ATTACHMENT))
                   .A()
                   .t0(a.c()),
                e_2.D(signatures).P(ChecklistEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SIGNATURE))
                   .A()
                   .t0(a.c()),
                e_2.D(issues).P(BaseIssueEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids, DatabaseHelper.FailureType.FIELD_ISSUE))
                   .A()
                   .t0(a.c()),
                (checklistDeleted, sectionsDeleted, itemsDeleted, photosDeleted, signaturesDeleted,
                 issuesDeleted) -> Boolean.TRUE)
                  .v0(deleted -> decrementUnsyncedCounts(unsyncedCounts, projectId)
                          .v0(decremented -> enqueueAll(actions))
                          .P(enqueued -> Boolean.TRUE));
    }

    private e_2<Boolean> enqueueTemplateSync(String templateId, String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncTemplateAction(projectId, templateId);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    private e_2<Boolean> enqueueCreateChecklist(String templateId, CreateChecklistAttributes attributes,
                                                String projectId) {
        ActionEntity action = ChecklistActionFactory.createChecklistFromTemplateAction(projectId, templateId,
                attributes);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    @SuppressWarnings("unchecked")
    private e_2<Boolean> collectFailedChanges(String projectId, Tuple data) {
        Pair checklistWithIssues = (Pair) data.value1;
        ChecklistEntity2 checklist = (ChecklistEntity2) checklistWithIssues.first;
        List<FieldIssueEntity> issues = (List<FieldIssueEntity>) checklistWithIssues.second;
        List<ChecklistSectionEntity> sections = (List<ChecklistSectionEntity>) data.value2;
        List<ChecklistSectionItem> items = (List<ChecklistSectionItem>) data.value3;
        List<ChecklistItemAttachmentEntity> photos = (List<ChecklistItemAttachmentEntity>) data.value4;
        List<ChecklistSignatureEntity> signatures = (List<ChecklistSignatureEntity>) data.value5;
        Map<ChecklistEntity, Integer> unsyncedCounts = new HashMap<>();
        List<ActionEntity> actions = new ArrayList<>();
        // The collectors below all append to the same actions list and counts map. The checklist
        // is set to AWAITING_SYNC only after its own failed actions have been gathered.
        return e_2.P0(collectFailedActions(checklist, unsyncedCounts, actions, DatabaseHelper.FailureType.CHECKLIST)
                        .v0(collected -> markAwaitingSync(checklist)),
                e_2.D(sections).C(section -> collectFailedActions(section, unsyncedCounts, actions,
                        DatabaseHelper.FailureType.CHECKLIST_SECTION)).J0(),
                e_2.D(items).C(item -> collectFailedActions(item, unsyncedCounts, actions,
                        DatabaseHelper.FailureType.CHECKLIST_SECTION_ITEM)).J0(),
                e_2.D(photos).C(photo -> collectFailedActions(photo, unsyncedCounts, actions,
                        DatabaseHelper.FailureType.CHECKLIST_ITEM_PHOTO_ATTACHMENT)).J0(),
                e_2.D(signatures).C(signature -> collectFailedActions(signature, unsyncedCounts, actions,
                        DatabaseHelper.FailureType.CHECKLIST_SIGNATURE)).J0(),
                e_2.D(issues).C(issue -> collectIssueFailedActions(unsyncedCounts, actions, issue)).J0(),
                (checklistSaved, sectionResults, itemResults, photoResults, signatureResults,
                 issueResults) -> actions)
                  .v0(collected -> requeueFailedActions(checklist, sections, items, photos, signatures, issues,
                          unsyncedCounts, projectId, collected));
    }

    private e_2<Boolean> enqueueTemplateListSync(String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncTemplateListAction(projectId);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    private e_2<Boolean> enqueuePhotoAttachment(ChecklistSectionItem item, File file, String projectId) {
        // The attachment row is inserted while its upload action is queued. The action refers to
        // the file by its absolute path.
        ChecklistItemAttachmentEntity attachment = actionFactory.createPhotoAttachment(item, file);
        return e_2.T0(checklistDao.insertPhotoAttachment(attachment),
                saveChecklistEntityAction(ChecklistActionFactory.createItemAttachmentAction(projectId, item.getId(),
                        file.getAbsolutePath(), attachment.getId(), attachment), projectId, attachment),
                (inserted, action) -> Boolean.TRUE);
    }

    private e_2<Boolean> requeueSignatureActions(String projectId, List<ChecklistSignatureEntity> signatures) {
        List<ActionEntity> actions = new ArrayList<>();
        Map<ChecklistEntity, Integer> unsyncedCounts = new HashMap<>();
        return e_2.D(signatures)
                  .C(signature -> collectFailedActions(signature, unsyncedCounts, actions,
                          DatabaseHelper.FailureType.CHECKLIST_SIGNATURE))
                  .M()
                  .v0(collected -> e_2.D(signatures).P(ChecklistEntity::getId).J0()
                                      .v0(ids -> checklistDao.deleteFailedActionsForIds(ids,
                                              DatabaseHelper.FailureType.CHECKLIST_SIGNATURE)))
                  .v0(deleted -> e_2.D(actions).P(action -> {
                      // A retried signature action is rebuilt with the retry flag set. It keeps
                      // its type and entity id but gets a new entity made from the updated JSON
                      // data.
                      UpdateChecklistSignatureActionData data = action.getData(UpdateChecklistSignatureActionData.class)
                                                                      .toBuilder()
                                                                      .setRetry(Boolean.TRUE)
                                                                      .build();
                      return ActionEntity.create(action.getType(), data.toJsonString(), action.getEntityId());
                  }).J0())
                  .v0(updatedActions -> decrementUnsyncedCounts(unsyncedCounts, projectId)
                          .v0(decremented -> enqueueAll(updatedActions)))
                  .P(enqueued -> Boolean.TRUE);
    }

    private Boolean deleteLocalPhoto(ChecklistItemAttachmentEntity attachment) throws Exception {
        // A file that cannot be deleted is only logged, so the database rows below are still
        // removed.
        try {
            DocumentFileUtils.deleteFile(attachment.getAttributes().getLocalFile().getPath());
        } catch (IOException e) {
            o.a.a.m(e, "Failed to delete file %s", attachment.getAttributes().getLocalFile().getPath());
        }
        // Failed actions for the attachment are cleared before its row is deleted, and this call
        // blocks until they are gone.
        checklistDao.deleteFailedActions(attachment.getId(), DatabaseHelper.FailureType.CHECKLIST_ITEM_PHOTO_ATTACHMENT)
                    .H0()
                    .b();
        checklistDao.deletePhotoAttachment(attachment.getId());
        return Boolean.TRUE;
    }

    private e_2 markAwaitingSync(ChecklistEntity2 checklist) {
        ChecklistEntity2 updated = checklist.toBuilder()
                                            .setSyncStatus(SyncStateCode.AWAITING_SYNC.getValue())
                                            .build();
        return checklistDao.saveChecklist(updated);
    }

    private e_2<Boolean> collectFailedActions(ChecklistEntity entity,
                                              Map<ChecklistEntity, Integer> unsyncedCounts,
                                              List<ActionEntity> actions,
                                              DatabaseHelper.FailureType failureType) {
        return checklistDao.getFailedActions(entity.getId(), failureType)
                           .A()
                           .P(failed -> {
                               if (!AppUtils.isEmpty(failed)) {
                                   // This uses put, not add: each entity is visited once per
                                   // collection pass, so its count is the number of its own failed
                                   // actions. Entities with no failures get no map entry, so their
                                   // count is never decremented.
                                   unsyncedCounts.put(entity, failed.size());
                                   actions.addAll(failed);
                               }
                               return Boolean.TRUE;
                           });
    }

    @NonNull
    private e_2<Boolean> syncIssueMetadataList() {
        return projectProvider.getProjectId().u().v0(projectId -> enqueueIssueMetadataListSync(projectId));
    }

    private e_2<Tuple> loadLocalChanges(String checklistId, String projectId) {
        return e_2.Q0(checklistDao.getChecklist(projectId, checklistId)
                                  .v0(checklist -> checklistDao.getFieldIssuesByIds(
                                          checklist.getAttributes().getIssueIds())
                                                               .P(issues -> new Pair<>(checklist, issues))),
                checklistDao.getSections(projectId, checklistId),
                checklistDao.getSectionItems(projectId, checklistId),
                checklistDao.getChecklistPhotoAttachments(checklistId),
                checklistDao.getSignatures(projectId, checklistId),
                Tuple::new);
    }

    @NonNull
    private e_2<Boolean> syncClearAndChecklistList() {
        return projectProvider.getProjectId().u().v0(projectId -> enqueueClearAndChecklistListSync(projectId));
    }

    @NonNull
    private e_2<Boolean> syncSignatureList() {
        return projectProvider.getProjectId().u().v0(projectId -> enqueueSignatureListSync(projectId));
    }

    private e_2<Boolean> enqueueAll(List<ActionEntity> actions) {
        List<e_2<ActionEntity>> enqueued = new ArrayList<>(actions.size());
        for (ActionEntity action : actions) {
            enqueued.add(actionRepository.enqueue(action));
        }
        return e_2.O0(enqueued, results -> Boolean.TRUE);
    }

    @SuppressWarnings("unchecked")
    private e_2<Boolean> discardLoadedChanges(String checklistId, Tuple data) {
        Pair checklistWithIssues = (Pair) data.value1;
        ChecklistEntity2 checklist = (ChecklistEntity2) checklistWithIssues.first;
        List<FieldIssueEntity> issues = (List<FieldIssueEntity>) checklistWithIssues.second;
        List<ChecklistSectionEntity> sections = (List<ChecklistSectionEntity>) data.value2;
        List<ChecklistSectionItem> items = (List<ChecklistSectionItem>) data.value3;
        List<ChecklistItemAttachmentEntity> photos = (List<ChecklistItemAttachmentEntity>) data.value4;
        List<ChecklistSignatureEntity> signatures = (List<ChecklistSignatureEntity>) data.value5;
        // The checklist is first queued for a download-only sync (uploadChanges false). Then
        // failed actions are dropped, and finally local-only issues and photos are removed. Photo
        // failed actions are cleared per photo in deleteLocalPhoto instead.
        return enqueueChecklistSync(checklistId, Boolean.FALSE)
                .v0(queued -> deleteFailedActions(checklist, sections, items, signatures, issues))
                .v0(deleted -> deleteUnsyncedIssuesAndPhotos(issues, photos));
    }

    @NonNull
    private e_2<Boolean> syncFieldIssues() {
        return projectProvider.getIssuesContainerId().u().v0(containerId -> enqueueFieldIssuesSync(containerId));
    }

    @NonNull
    private ArrayList<ChecklistElement> buildChecklistItems(ChecklistEntity2 checklist,
                                                            List<ChecklistSignatureEntity> signatures,
                                                            List<ChecklistSectionEntity> sections,
                                                            List<ChecklistSectionItem> items) {
        // Each section counts only the items whose section id matches it, which means checking
        // every item against every section. A section with no items reports 0 of 0 and counts as
        // having all required items completed.
        ArrayList elements = new ArrayList<>(sections.size() + items.size());
        int signedCount = 0;
        o.a.a.a("getChecklistItems: %s sections - %s section items", sections.size(), items.size());
        for (ChecklistSectionEntity section : sections) {
            int completedCount = 0;
            int itemCount = 0;
            boolean requiredCompleted = true;
            for (ChecklistSectionItem item : items) {
                if (section.getId().equals(item.getSectionId())) {
                    itemCount++;
                    ChecklistItemAttributes attributes = item.getAttributes();
                    boolean completed = attributes.isCompleted();
                    if (completed) {
                        completedCount++;
                    }
                    // A section stays requiredCompleted only while none of its required items is
                    // incomplete.
                    if (!completed && attributes.isRequired()) {
                        requiredCompleted = false;
                    }
                }
            }
            elements.add(ProcessedChecklistSection.create(section, Integer.valueOf(completedCount),
                    Integer.valueOf(itemCount), Boolean.valueOf(requiredCompleted), items));
        }
        elements.addAll(items);
        ChecklistMeta meta = checklist.getMeta();
        Integer signatureCount;
        if (meta != null) {
            signatureCount = meta.getSignatureCount();
        } else {
            signatureCount = null;
        }
        // Signature entries and their summary section are added only when the checklist meta
        // declares more than zero signatures. A missing meta or count adds none.
        if (meta != null && signatureCount != null && signatureCount.intValue() > 0) {
            elements.addAll(reindexSignatures(signatures));
            for (ChecklistSignatureEntity signature : signatures) {
                if (signature.isSigned()) {
                    signedCount++;
                }
            }
            elements.add(SignatureSection.create(signatures, Integer.valueOf(signedCount), signatureCount,
                    Boolean.FALSE));
        }
        // The final order comes from the elements' own comparison, not from the order in which
        // they were added.
        Collections.sort(elements);
        return elements;
    }

    @NonNull
    private ArrayList<ChecklistTemplateElement> buildTemplateItems(ChecklistTemplateEntity template,
                                                                   List<ChecklistTemplateSectionEntity> sections,
                                                                   List<ChecklistTemplateSectionItemEntity> items) {
        ArrayList elements = new ArrayList<>(sections.size() + items.size());
        List<ChecklistSignatureTemplateItem> templateSignatures = template.getAttributes().getSignatures();
        int numSignatures = templateSignatures.size();
        // The signature header is added only when the template has signatures. It carries the
        // number of template signatures.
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
     * Covers the checklist, sections, items, signatures and issues, but not photo attachments.
     */
    private e_2<Boolean> deleteFailedActions(ChecklistEntity2 checklist,
                                             List<ChecklistSectionEntity> sections,
                                             List<ChecklistSectionItem> items,
                                             List<ChecklistSignatureEntity> signatures,
                                             List<FieldIssueEntity> issues) {
        return e_2.Q0(checklistDao.deleteFailedActions(checklist.getId(), DatabaseHelper.FailureType.CHECKLIST)
                                  .A()
                                  .t0(a.c()),
                e_2.D(sections).P(ChecklistEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SECTION))
                   .A()
                   .t0(a.c()),
                e_2.D(items).P(ChecklistEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SECTION_ITEM))
                   .A()
                   .t0(a.c()),
                e_2.D(signatures).P(ChecklistEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids,
                           DatabaseHelper.FailureType.CHECKLIST_SIGNATURE))
                   .A()
                   .t0(a.c()),
                e_2.D(issues).P(BaseIssueEntity::getId).J0()
                   .v0(ids -> checklistDao.deleteFailedActionsForIds(ids, DatabaseHelper.FailureType.FIELD_ISSUE))
                   .A()
                   .t0(a.c()),
                (checklistDeleted, sectionsDeleted, itemsDeleted, signaturesDeleted, issuesDeleted) -> Boolean.TRUE);
    }

    private e_2<Boolean> decrementUnsyncedCounts(Map<ChecklistEntity, Integer> unsyncedCounts, String projectId) {
        Set<ChecklistEntity> entities = unsyncedCounts.keySet();
        List updates = new ArrayList<>();
        for (ChecklistEntity entity : entities) {
            // The stored count is applied as a negative delta. For example, an entity with 3
            // failed actions has its unsynced count lowered by 3, which balances the increments
            // those actions caused when they were first queued.
            int count = unsyncedCounts.get(entity).intValue();
            updates.add(checklistDao.updateUnsyncedCount(entity, projectId, -count).A());
        }
        return e_2.O0(updates, results -> Boolean.TRUE);
    }

    private e_2<Boolean> deleteUnsyncedIssuesAndPhotos(List<FieldIssueEntity> issues,
                                                       List<ChecklistItemAttachmentEntity> photos) {
        for (FieldIssueEntity issue : issues) {
            // Only issues that are not synced and have no remote id are removed, because they
            // exist only on this device. Their attachments are checked before the issue row is
            // deleted.
            if (SyncStatus.SYNCED != issue.getSyncStatus() && issue.getAttributes().getRemoteId() == null) {
                issueSyncHelper.checkIssueAttachments(issue);
                checklistDao.deleteFieldIssue(issue);
            }
        }
        return deletePhotos(photos);
    }

    private e_2<Boolean> deletePhotos(List<ChecklistItemAttachmentEntity> photos) {
        return e_2.D(photos).C(photo -> deletePhoto(photo)).J0().P(results -> Boolean.TRUE);
    }

    private e_2<Boolean> collectIssueFailedActions(Map<ChecklistEntity, Integer> unsyncedCounts,
                                                   List<ActionEntity> actions,
                                                   FieldIssueEntity issue) {
        // Adds this issue's failed actions to any count already stored for the same checklist key,
        // because several issues can belong to one checklist. For example, two issues with 2 and 3
        // failures give a count of 5.
        return e_2.T0(checklistDao.getChecklistForIssue(issue).A(),
                checklistDao.getFailedActions(issue.getId(), DatabaseHelper.FailureType.FIELD_ISSUE).A(),
                (checklist, failed) -> {
                    unsyncedCounts.put(checklist,
                            (unsyncedCounts.get(checklist) != null ? unsyncedCounts.get(checklist).intValue() : 0)
                                    + failed.size());
                    actions.addAll(failed);
                    return Boolean.TRUE;
                });
    }

    private e_2<Boolean> deletePhoto(ChecklistItemAttachmentEntity photo) {
        return e_2.G(() -> deleteLocalPhoto(photo));
    }

    private e_2<ChecklistEntity2> applyChecklistUpdate(ChecklistEntity2 checklist, EditChecklistData request) {
        return enqueueChecklistUpdate(actionFactory.updateChecklist(checklist, request), request);
    }

    private e_2<List<ChecklistSectionEntity>> loadSections(String projectId, String checklistId) {
        return checklistDao.getSections(projectId, checklistId);
    }

    private e_2<String> updateSectionAssignees(EditSectionRequest request, ChecklistSectionEntity section,
                                               String projectId) {
        // With no assignees in the request the checklist is left unchanged and only the project id
        // is passed on.
        return !AppUtils.isEmpty(request.getData().getAttributes().getAssignees())
                ? checklistDao.getChecklist(projectId, section.getChecklistId()).A().P(checklist -> {
                    Set assigneeIds = new HashSet<>();
                    for (ChecklistAssignee assignee : request.getData().getAttributes().getAssignees()) {
                        assigneeIds.add(assignee.getAssigneeId());
                    }
                    // Copies the map and replaces this section's assignee set entirely, so earlier
                    // assignees of the section are dropped.
                    Map sectionAssignees = new HashMap<>(checklist.getSectionAssignees());
                    sectionAssignees.put(section.getId(), assigneeIds);
                    return checklist.toBuilder().setSectionAssignees(sectionAssignees).build();
                }).P(checklist -> {
                    checklistDao.updateChecklist(checklist);
                    return projectId;
                })
                : e_2.K(projectId);
    }

    private e_2<ChecklistSignatureEntity> applySignatureUpdate(ChecklistSignatureEntity signature, String checklistId,
                                                               InstanceSignaturesBatch request) {
        return enqueueSignatureUpdate(actionFactory.updateSignature(signature, request), checklistId, request);
    }

    private e_2<ChecklistSignatureEntity> enqueueSignatureUpdate(ChecklistSignatureEntity signature,
                                                                 String checklistId,
                                                                 InstanceSignaturesBatch request) {
        checklistDao.updateSignature(signature);
        ActionEntity action = ChecklistActionFactory.createUpdateSignatureAction(signature.getContainerId(),
                checklistId, signature.getId(), request);
        o.a.a.a("Adding action to queue: %s", action);
        return saveChecklistEntityAction(action, signature.getContainerId(), signature).P(added -> signature);
    }

    // Without requested assignees the checklist's first assignee is used.
    private e_2<Pair<ChecklistAssignee, Boolean>> resolveAssignee(ChecklistSectionEntity section,
                                                                  List<ChecklistAssignee> assignees) {
        if (!AppUtils.isEmpty(assignees)) {
            return e_2.K(new Pair<>(assignees.get(0), Boolean.FALSE));
        }
        return getChecklist(section.getChecklistId()).A().P(checklist -> {
            List<ChecklistAssignee> checklistAssignees = checklist.getAttributes().getAssignees();
            ChecklistAssignee assignee = AppUtils.isEmpty(checklistAssignees) ? null : checklistAssignees.get(0);
            return new Pair<>(assignee, Boolean.TRUE);
        });
    }

    private e_2<Boolean> enqueueIssueMetadataListSync(String projectId) {
        ActionEntity action = ChecklistActionFactory.createSyncIssueMetadataListAction(projectId);
        return actionRepository.enqueue(action)
                               .c0(AppUtils::ignoreOfflineError)
                               .P(added -> Boolean.TRUE);
    }

    private e_2<ChecklistEntity2> enqueueChecklistUpdate(ChecklistEntity2 checklist, EditChecklistData request) {
        // The first assignee's columns are written before the full checklist update. When the list
        // is empty, a null assignee is written.
        if (checklist.getAttributes().hasAssignees()) {
            ContentValues values = new ContentValues();
            List<ChecklistAssignee> assignees = checklist.getAttributes().getAssignees();
            FileStore.putAssigneeValues(values, assignees.size() > 0 ? assignees.get(0) : null, true);
            checklistDao.updateChecklistValues(checklist.getId(), values);
        }
        checklistDao.updateChecklist(checklist);
        ActionEntity action = ChecklistActionFactory.createUpdateChecklistAction(checklist.getContainerId(), request);
        o.a.a.a("Adding action to queue: %s", action);
        return saveChecklistEntityAction(action, checklist.getContainerId(), checklist).P(added -> checklist);
    }

    public e_2<List<ChecklistEntity2>> getChecklists() {
        return projectProvider.getProjectId().A().v0(checklistDao::getChecklists).u();
    }

    public e_2<Map<String, FileEntity>> getTemplateAttachments(List<AttachmentNamesProvider> items) {
        return e_2.D(items)
                  .C(item -> e_2.K(item)
                                .Y(AttachmentNamesProvider.class)
                                .z(provider -> !AppUtils.isEmpty(provider.getAttachmentNames()))
                                .P(AttachmentNamesProvider::getAttachmentNames)
                                .v0(e_2::D))
                  .J0()
                  .v0(this::getFilesByIds)
                  .u()
                  .v0(fileRepository::resolveFiles)
                  .P(DocUtils::mapFilesByUrn);
    }

    public e_2<List<FileEntity>> getFilesByIds(List<String> ids) {
        return checklistDao.getFilesByIds(ids).v0(fileRepository::resolveFiles);
    }

    public e_2<Boolean> hasAttachments(String projectId, String itemId) {
        // True when the item has at least one attachment.
        return checklistDao.getAttachments(projectId, itemId).u().A().P(attachments -> attachments.size() > 0);
    }

    public e_2<Boolean> syncChecklist(String checklistId) {
        // A checklist in SYNC_ERROR has its failed changes retried. Any other checklist gets a
        // normal sync that uploads changes.
        return getChecklist(checklistId).v0(checklist -> checklist.getSyncStatus() == SyncStatus.SYNC_ERROR
                ? retryFailedChanges(checklistId)
                : requestChecklistSync(checklistId));
    }

    public e_2<Boolean> retryFailedChanges(String checklistId) {
        return projectProvider.getProjectId().v0(projectId -> loadAndRequeueFailedChanges(checklistId, projectId)).A();
    }

    public e_2<Boolean> createChecklist(String templateId, String title, Date dueDate, AssigneeEntity assignee,
                                        LbsEntity location) {
        CreateChecklistAttributes attributes = CreateChecklistAttributes.create(title,
                dueDate != null ? dateUtil.formatIsoUtcAlt(dueDate) : null, assignee, location);
        return projectProvider.getProjectId().A()
                              .v0(projectId -> enqueueCreateChecklist(templateId, attributes, projectId));
    }

    public e_2<Boolean> requestChecklistSync(String checklistId) {
        return enqueueChecklistSync(checklistId, Boolean.TRUE);
    }

    public e_2<Boolean> addPhotoAttachment(ChecklistSectionItem item, File file) {
        return projectProvider.getProjectId().v0(projectId -> enqueuePhotoAttachment(item, file, projectId)).A();
    }

    public e_2<Boolean> enqueueChecklistSync(String checklistId, Boolean uploadChanges) {
        return projectProvider.getProjectId()
                              .v0(projectId -> enqueueChecklistSyncActions(checklistId, uploadChanges, projectId))
                              .A();
    }

    public e_2<Boolean> syncAll() {
        Boolean skipped = Boolean.TRUE;
        e_2<Boolean> signatureSync = featureFlags.isChecklistSignaturesEnabled() ? syncSignatureList() : e_2.K(skipped);
        e_2<Boolean> metadataSync = featureFlags.isChecklistIssueMetadataEnabled()
                ? syncIssueMetadataList()
                : e_2.K(skipped);
        // Succeeds only if all four syncs report TRUE. A disabled feature counts as TRUE.
        return e_2.h(syncClearAndChecklistList(), syncFieldIssues(), signatureSync, metadataSync,
                (checklistsSynced, issuesSynced, signaturesSynced, metadataSynced) ->
                        checklistsSynced && issuesSynced && signaturesSynced && metadataSynced);
    }

    public e_2<Boolean> syncTemplate(String templateId) {
        return projectProvider.getProjectId().A().v0(projectId -> enqueueTemplateSync(templateId, projectId));
    }

    public e_2<ChecklistSignatureEntity> clearSignature(String checklistId, String signatureId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> updateSignature(projectId, checklistId, signatureId,
                                      actionFactory.createClearSignatureRequest(projectId, checklistId, signatureId)));
    }

    public e_2<Boolean> syncTemplates() {
        return projectProvider.getProjectId().A().v0(projectId -> enqueueTemplateListSync(projectId));
    }

    public e_2<Boolean> discardChanges(String checklistId) {
        return projectProvider.getProjectId()
                              .v0(projectId -> loadLocalChanges(checklistId, projectId))
                              .A()
                              .v0(data -> discardLoadedChanges(checklistId, data));
    }

    public e_2<ChecklistEntity2> updateAssignee(String checklistId, AssigneeEntity assignee) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getChecklist(projectId, checklistId))
                              .A()
                              .v0(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createAssigneeRequest(checklistId, assignee)));
    }

    public e_2<Boolean> retryFailedSignatures(String checklistId) {
        return projectProvider.getProjectId()
                              .v0(projectId -> checklistDao.getPendingSignatures(projectId, checklistId)
                                                           .A()
                                                           .v0(signatures -> requeueSignatureActions(projectId,
                                                                   signatures)))
                              .A();
    }

    public e_2<ChecklistEntity2> updateDescription(String checklistId, String description) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getChecklist(projectId, checklistId))
                              .A()
                              .v0(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createDescriptionRequest(checklistId, description)));
    }

    public e_2<ChecklistItemAttachmentEntity> getPhotoAttachment(String attachmentId) {
        return checklistDao.getPhotoAttachment(attachmentId);
    }

    public e_2<ChecklistSignatureEntity> signSignature(String checklistId, String signatureId, Date date,
                                                       String signerName, String signerCompany,
                                                       String signatureUrn) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> updateSignature(projectId, checklistId, signatureId,
                                      actionFactory.createSignRequest(projectId, checklistId, signatureId,
                                              dateUtil.formatIsoUtcAlt(date), signerName, signerCompany,
                                              signatureUrn)));
    }

    public e_2<List<ChecklistItemAttachmentEntity>> getPhotoAttachments(String id) {
        return checklistDao.queryPhotoAttachments(id);
    }

    public e_2<Boolean> updateSectionItem(ChecklistSectionItem item, EditSectionItemRequest request) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.setSyncStatus(item, SyncStatus.NOT_SYNCED)
                                                           .P(updated -> projectId))
                              .P(projectId -> {
                                  checklistDao.updateSectionItem(item, projectId);
                                  return projectId;
                              })
                              .v0(projectId -> saveChecklistEntityAction(
                                      ChecklistActionFactory.createUpdateSectionItemAction(projectId, item, request,
                                              null), projectId, item).P(added -> Boolean.TRUE));
    }

    public e_2<List<ChecklistItemAttachmentEntity>> getPendingPhotoAttachments(String id) {
        return checklistDao.queryPendingPhotoAttachments(id);
    }

    public e_2<Boolean> updateSectionItemValue(ChecklistSectionItem item, EditSectionItemRequest request,
                                               String value, String valueId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.setSyncStatus(item, SyncStatus.NOT_SYNCED)
                                                           .P(updated -> projectId))
                              .v0(projectId -> checklistDao.updateSectionItemValue(value, projectId, item.getId(),
                                      valueId).P(updated -> projectId))
                              .v0(projectId -> saveChecklistEntityAction(
                                      ChecklistActionFactory.createUpdateSectionItemAction(projectId, item, request,
                                              valueId), projectId, item).P(added -> Boolean.TRUE));
    }

    public e_2<ChecklistEntity2> getChecklist(String checklistId) {
        return observeChecklist(checklistId).A();
    }

    public e_2<Boolean> setItemNote(ChecklistSectionItem item, @Nullable String note) {
        EditSectionItemRequestAttributes attributes = EditSectionItemRequestAttributes.create();
        // An empty note clears the note in the request, but the local item still gets a note built
        // from the raw value.
        attributes.setNote(AppUtils.isNullOrEmpty(note) ? null : ChecklistSectionItemNote.create(note));
        EditSectionItemRequest request = EditSectionItemRequest.create(EditSectionItemRequestData.create(attributes));
        return updateSectionItem(item.toBuilder()
                                     .setAttributes(item.getAttributes()
                                                        .toBuilder()
                                                        .setNote(ChecklistSectionItemNote.create(note))
                                                        .build())
                                     .build(), request);
    }

    public e_2<ChecklistIssueMetadata> getIssueMetadata(String checklistId, String itemId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getSectionItemDetails(projectId, checklistId, itemId));
    }

    public e_2<ChecklistEntity2> updateTitle(String checklistId, String title) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getChecklist(projectId, checklistId))
                              .A()
                              .v0(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createTitleRequest(checklistId, title)));
    }

    public e_2<List<ChecklistElement>> getChecklistItems(String checklistId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> e_2.h(checklistDao.getChecklist(projectId, checklistId)
                                                                 .z(DocUtils::nonNull)
                                                                 .u(),
                                      checklistDao.getSignatures(projectId, checklistId).u(),
                                      checklistDao.getSections(projectId, checklistId).u(),
                                      checklistDao.getSectionItems(projectId, checklistId).u(),
                                      (checklist, signatures, sections, items) ->
                                              buildChecklistItems(checklist, signatures, sections, items)));
    }

    public e_2<Boolean> updateSection(ChecklistSectionEntity section, EditSectionRequest request) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.setSyncStatus(section, SyncStatus.NOT_SYNCED)
                                                           .P(updated -> projectId))
                              .v0(projectId -> saveSectionValues(section, request, projectId).P(saved -> projectId))
                              .v0(projectId -> updateSectionAssignees(request, section, projectId))
                              .v0(projectId -> saveChecklistEntityAction(
                                      ChecklistActionFactory.createUpdateSectionAction(projectId, section, request),
                                      projectId, section).P(added -> Boolean.TRUE));
    }

    public e_2<ChecklistSectionEntity> getSection(String checklistId, String sectionId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getSection(projectId, checklistId, sectionId));
    }

    public e_2<List<ChecklistSectionEntity>> getSections(String checklistId) {
        return projectProvider.getProjectId().A().v0(projectId -> loadSections(projectId, checklistId));
    }

    public e_2<ChecklistSignatureEntity> updateSignature(String projectId, String checklistId, String signatureId,
                                                         InstanceSignaturesBatch request) {
        return checklistDao.getSignature(projectId, checklistId, signatureId)
                           .A()
                           .v0(signature -> applySignatureUpdate(signature, checklistId, request));
    }

    public e_2<ChecklistSignatureEntity> updateSignatureAttribute(String checklistId, String signatureId,
                                                                  String value) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> updateSignature(projectId, checklistId, signatureId,
                                      actionFactory.createSignatureAttributeRequest(projectId, checklistId,
                                              signatureId, value)));
    }

    public e_2<ChecklistSignatureEntity> getSignature(String checklistId, String signatureId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getSignature(projectId, checklistId, signatureId));
    }

    public e_2<ChecklistSignatureEntity> updateSignatureAttachment(String checklistId, String signatureId,
                                                                   String value) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> updateSignature(projectId, checklistId, signatureId,
                                      actionFactory.createSignatureAttachmentRequest(projectId, checklistId,
                                              signatureId, value)));
    }

    public e_2<ChecklistStatus> getChecklistStatus(String checklistId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getChecklist(projectId, checklistId))
                              .P(checklist -> {
                                  // A missing checklist yields a null status.
                                  if (checklist != null) {
                                      return checklist.getAttributes().getStatus();
                                  }
                                  return null;
                              });
    }

    public e_2<ChecklistEntity2> observeChecklist(String checklistId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getChecklist(projectId, checklistId));
    }

    public e_2<ChecklistEntity2> updateStatus(String checklistId, ChecklistStatus status) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.updateChecklistStatus(status, projectId, checklistId)
                                                           .P(updated -> projectId))
                              .v0(projectId -> checklistDao.getChecklist(projectId, checklistId))
                              .A()
                              .v0(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createStatusRequest(checklistId, status)));
    }

    public e_2<ChecklistTemplateEntity> getTemplate(String templateId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getChecklistTemplate(projectId, templateId));
    }

    public e_2<Boolean> updateStatusLocally(String checklistId, ChecklistStatus status) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.updateChecklistStatus(status, projectId, checklistId))
                              .A();
    }

    public e_2<List<ChecklistTemplateElement>> getTemplateItems(String templateId, String sectionId) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> e_2.i(checklistDao.getChecklistTemplate(projectId, templateId)
                                                                 .z(DocUtils::nonNull)
                                                                 .u(),
                                      checklistDao.getTemplateSections(projectId, templateId, sectionId).u(),
                                      checklistDao.getTemplateSectionItems(projectId, templateId, sectionId).u(),
                                      (template, sections, items) -> buildTemplateItems(template, sections, items)));
    }

    public e_2<ChecklistEntity2> updateDueDate(String checklistId, String dueDate) {
        return projectProvider.getProjectId().A()
                              .v0(projectId -> checklistDao.getChecklist(projectId, checklistId))
                              .A()
                              .v0(checklist -> applyChecklistUpdate(checklist,
                                      actionFactory.createDueDateRequest(checklistId, dueDate)));
    }

    public e_2<List<ChecklistTemplateEntity>> getTemplates() {
        return projectProvider.getProjectId().v0(checklistDao::getChecklistTemplates);
    }
}
