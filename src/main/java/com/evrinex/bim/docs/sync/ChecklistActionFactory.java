/*
 * Builds queued sync actions for checklists, their signatures, templates, issue metadata,
 * sections, items and attachments. Each method packs its arguments into a typed action-data
 * object, serializes it with toJsonString, and wraps that JSON in an ActionEntity together with an
 * ActionType and a SyncTrigger. Creations and edits use SyncTrigger.UPDATE, while the fetch-style
 * sync actions and archive clearing use SyncTrigger.IMMEDIATE_SYNC. The methods keep no state, so
 * they can be called in any order and from any caller.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ClearArchivedChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistFromTemplateActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistItemAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistIssueMetadataActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistListActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistTemplateActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistTemplateListActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionItemActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.InstanceSignaturesBatch;

/**
 * Factory to create offline {@link ActionEntity} out of its components.
 */
public class ChecklistActionFactory {

    /**
     * Packs the project, the template and the creation attributes into one payload; like the other
     * creation and edit actions in this class, it is queued with the UPDATE trigger.
     */
    @NonNull
    public static ActionEntity createChecklistFromTemplateAction(String projectId, String templateId, CreateChecklistAttributes attributes) {
        final String actionData = CreateChecklistFromTemplateActionData.create(projectId, templateId, attributes)
                .toJsonString();
        return ActionEntity.create(
            ActionType.CREATE_CHECKLIST_FROM_TEMPLATE,
            actionData,
            SyncTrigger.UPDATE
        );
    }

    /**
     * withItems is a boxed Boolean and is handed to the payload unchanged, so a null value reaches
     * SyncChecklistActionData as null.
     */
    @NonNull
    public static ActionEntity createSyncChecklistAction(String projectId, String checklistId, Boolean withItems) {
        final String actionData = SyncChecklistActionData.create(projectId, checklistId, withItems)
                .toJsonString();
        return ActionEntity.create(
            ActionType.SYNC_CHECKLIST,
            actionData,
            SyncTrigger.IMMEDIATE_SYNC
        );
    }

    /**
     * The payload holds only the project id. The same SyncChecklistListActionData shape is reused
     * by the signature-list and issue-metadata-list actions below, so only the ActionType tells
     * these actions apart.
     */
    @NonNull
    public static ActionEntity createSyncChecklistListAction(String projectId) {
        final String actionData = SyncChecklistListActionData.create(projectId).toJsonString();
        return ActionEntity.create(
            ActionType.SYNC_CHECKLIST_LIST,
            actionData,
            SyncTrigger.IMMEDIATE_SYNC
        );
    }

    /**
     * The edit is first turned into JSON with EditChecklistData.toJson and then embedded in the
     * payload, so updatedChecklist must be non-null or this throws before any action is built.
     */
    @NonNull
    public static ActionEntity createUpdateChecklistAction(String projectId, EditChecklistData updatedChecklist) {
        final String actionData = UpdateChecklistActionData.create(projectId, updatedChecklist.toJson())
                .toJsonString();
        return ActionEntity.create(
            ActionType.UPDATE_CHECKLIST,
            actionData,
            SyncTrigger.UPDATE
        );
    }

    /**
     * Only the project id is needed here; unlike the other edits, clearing archived items runs
     * with IMMEDIATE_SYNC rather than UPDATE.
     */
    public static ActionEntity createClearArchivedItemsAction(String projectId) {
        final String actionData = ClearArchivedChecklistActionData.create(projectId).toJsonString();
        return ActionEntity.create(
            ActionType.CLEAR_CHECKLIST_ARCHIVED_ITEMS,
            actionData,
            SyncTrigger.IMMEDIATE_SYNC
        );
    }

    /**
     * The create call takes checklistId before signatureId, which is the reverse of this method's
     * parameter order. signatures is serialized with toJson, so it must be non-null.
     */
    public static ActionEntity createUpdateSignatureAction(String containerId, String signatureId, String checklistId, InstanceSignaturesBatch signatures) {
        // Every update-signature action built here starts with appliedRevision set to false.
        final boolean appliedRevision = false;
        final UpdateChecklistSignatureActionData updateChecklistSignatureActionData = UpdateChecklistSignatureActionData
                .create(containerId, checklistId, signatureId, signatures.toJson(), appliedRevision);
        final String updateSignatureData = updateChecklistSignatureActionData.toJsonString();

        return ActionEntity.create(
            ActionType.UPDATE_CHECKLIST_SIGNATURE,
            updateSignatureData,
            SyncTrigger.UPDATE
        );
    }

    /**
     * update is a boxed Boolean and is copied into the payload as it is passed in.
     */
    public static ActionEntity createSyncSignatureAction(String containerId, String checklistId, Boolean update) {
        final String actionData = SyncChecklistSignatureActionData
                .create(containerId, checklistId, update)
                .toJsonString();
        return ActionEntity.create(
            ActionType.SYNC_CHECKLIST_SIGNATURE,
            actionData,
            SyncTrigger.IMMEDIATE_SYNC
        );
    }

    /**
     * Reuses SyncChecklistListActionData, the same payload as createSyncChecklistListAction; only
     * ActionType SYNC_CHECKLIST_SIGNATURE_LIST separates the two actions.
     */
    public static ActionEntity createSyncSignatureListAction(String projectId) {
        final String actionData = SyncChecklistListActionData.create(projectId).toJsonString();
        return ActionEntity.create(
            ActionType.SYNC_CHECKLIST_SIGNATURE_LIST,
            actionData,
            SyncTrigger.IMMEDIATE_SYNC
        );
    }

    public static ActionEntity createSyncIssueMetadataAction(String containerId, String checklistId) {
        final String actionData = SyncChecklistIssueMetadataActionData.create(containerId, checklistId).toJsonString();
        return ActionEntity.create(
            ActionType.SYNC_CHECKLIST_ISSUE_METADATA,
            actionData,
            SyncTrigger.IMMEDIATE_SYNC
        );
    }

    /**
     * Again reuses SyncChecklistListActionData, here keyed by containerId, so the ActionType is
     * the only difference from the checklist and signature list actions.
     */
    public static ActionEntity createSyncIssueMetadataListAction(String containerId) {
        final String actionData = SyncChecklistListActionData.create(containerId).toJsonString();
        return ActionEntity.create(
                ActionType.SYNC_CHECKLIST_ISSUE_METADATA_LIST,
                actionData,
                SyncTrigger.IMMEDIATE_SYNC
        );
    }

    /**
     * Keyed by a container id and a checklist id; no template id is passed.
     */
    public static ActionEntity createSyncTemplateAction(String containerId, String checklistId) {
        final String actionData = SyncChecklistTemplateActionData.create(containerId, checklistId).toJsonString();
        return ActionEntity.create(
                ActionType.SYNC_CHECKLIST_TEMPLATE,
                actionData,
                SyncTrigger.IMMEDIATE_SYNC
        );
    }

    public static ActionEntity createSyncTemplateListAction(String containerId) {
        final String actionData = SyncChecklistTemplateListActionData.create(containerId).toJsonString();
        return ActionEntity.create(
                ActionType.SYNC_CHECKLIST_TEMPLATE_LIST,
                actionData,
                SyncTrigger.IMMEDIATE_SYNC
        );
    }

    /**
     * The checklist id and section id are read from the stored section entity rather than from the
     * request, and the request itself is passed to create unchanged; both entity and section must
     * be non-null.
     */
    public static ActionEntity createUpdateChecklistSectionAction(String containerId, ChecklistSectionEntity entity, EditSectionRequest section) {
        final UpdateChecklistSectionActionData updateChecklistSectionActionData = UpdateChecklistSectionActionData
                .create(containerId, entity.getChecklistId(), entity.getId(), section);

        return ActionEntity.create(
            ActionType.UPDATE_CHECKLIST_SECTION,
            updateChecklistSectionActionData.toJsonString(),
            SyncTrigger.UPDATE
        );
    }

    /**
     * The checklist id, section id, index and item id come from the stored section item; tmpId is
     * carried along with the payload.
     */
    public static ActionEntity createUpdateSectionItemAction(String projectId, ChecklistSectionItem item, EditSectionItemRequest entity, String tmpId) {
        // getIdx is passed alongside the ids, so the payload records the item's position within
        // its section as well as its identity.
        final String actionData = UpdateChecklistSectionItemActionData
                .create(projectId, item.getChecklistId(), item.getSectionId(), item.getIdx(), item.getId(), entity, tmpId)
                .toJsonString();

        return ActionEntity.create(
            ActionType.UPDATE_CHECKLIST_SECTION_ITEM,
            actionData,
            SyncTrigger.UPDATE
        );
    }

    /**
     * Takes an attachment entity, for example one built by
     * ChecklistRequestBuilder.createItemWithAttachment, together with the container, checklist,
     * section and item ids that place it.
     */
    public static ActionEntity createItemAttachmentAction(String containerId, String checklistId, String sectionId, String itemId, ChecklistItemAttachmentEntity attachmentEntity) {
        final String actionData = CreateChecklistItemAttachmentActionData2.create(containerId, checklistId, sectionId, itemId, attachmentEntity).toJsonString();
        return ActionEntity.create(
            ActionType.CREATE_CHECKLIST_ITEM_ATTACHMENT,
            actionData,
            SyncTrigger.UPDATE
        );
    }

}
