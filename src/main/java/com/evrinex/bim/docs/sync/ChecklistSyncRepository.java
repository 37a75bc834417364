/*
 * Declares the checklist operations that the checklist screens call, covering checklists, their
 * items, sections, signatures, photo attachments, templates and sync state. Every method returns
 * an RxJava 1 Observable, so callers get their results by subscribing rather than from a direct
 * return value.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.checklists.template.item.AttachmentNamesProvider;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The checklist data the checklist screens read and change: local database first, changes queued
 * as actions for the sync layer. Implemented by {@link SyncCoordinator}.
 */
public interface ChecklistSyncRepository {
    /**
     * Emits a ChecklistEntity2 rather than a Boolean, so a caller can read the checklist from the
     * emitted value without fetching it again.
     */
    Observable<ChecklistEntity2> assignChecklist(String checklistId, AssigneeEntity assignee);
    Observable<ChecklistSignatureEntity> clearSignature(String checklistId, String signatureId);
    /**
     * Only a Boolean comes back and no id is emitted, so a caller that needs the new checklist has
     * to find it again through getChecklists.
     */
    Observable<Boolean> createChecklist(String templateId, String title, Date dueDate, AssigneeEntity assignee, LbsEntity location);
    /**
     * Signature calls address a signature by the pair of checklistId and signatureId, never by
     * signatureId alone.
     */
    Observable<ChecklistSignatureEntity> createSignature(String checklistId, String signatureId, Date date, String signerName, String signerCompany, String signatureUrn);
    Observable<ChecklistSignatureEntity> createSignatureRecord(String checklistId, String signatureId, String value);
    Observable<ChecklistSignatureEntity> deleteSignature(String checklistId, String signatureId, String value);
    Observable<ChecklistEntity2> getChecklist(String checklistId);
    Observable<Boolean> getChecklistBundle(String checklistId);
    Observable<ChecklistEntity2> getChecklistById(String checklistId);
    Observable<List<ChecklistElement>> getChecklistItems(String checklistId);
    Observable<List<ChecklistTemplateEntity>> getChecklistTemplates();
    Observable<List<ChecklistEntity2>> getChecklists();
    /**
     * Takes the whole id list and emits one List of FileEntity for it, not one emission per id.
     */
    Observable<List<FileEntity>> getFilesByIds(List<String> ids);
    Observable<ChecklistItemAttachmentEntity> getPhotoAttachment(String attachmentId);
    Observable<List<ChecklistItemAttachmentEntity>> getPhotoAttachments(String id);
    Observable<List<ChecklistItemAttachmentEntity>> getPhotoFiles(String id);
    Observable<List<ChecklistSectionEntity>> getSections(String checklistId);
    Observable<ChecklistSignatureEntity> getSignature(String checklistId, String signatureId);
    Observable<ChecklistSignatureEntity> getSignatures(String checklistId, String signatureId);
    Observable<ChecklistIssueMetadata> getTemplateSection(String checklistId, String itemId);
    /**
     * Unlike most methods here, this one takes no arguments, so its answer covers sync as a whole
     * rather than a single checklist.
     */
    Observable<Boolean> isSyncComplete();
    Observable<Boolean> refreshChecklist(String checklistId);
    Observable<Boolean> refreshChecklistStatus(String checklistId);
    Observable<Boolean> removeItem(String checklistId, ChecklistStatus status);
    Observable<Boolean> setItemNote(ChecklistSectionItem item, @Nullable String note);
    Observable<Boolean> submitChecklist(String checklistId);
    Observable<Boolean> syncPendingIssues();
    Observable<ChecklistEntity2> updateChecklistTitle(String checklistId, String dueDate);
    /**
     * Emits a Boolean rather than the changed item, so a caller that shows the item must read it
     * back afterwards.
     */
    Observable<Boolean> updateItemNote(ChecklistSectionItem item, EditSectionItemRequest request, String value, String valueId);
    Observable<ChecklistEntity2> updateItemStatus(String checklistId, ChecklistStatus status);
    Observable<Boolean> updateSection(ChecklistSectionEntity section, EditSectionRequest request);
    /**
     * Emits a single Map, keyed by String, for the whole list of AttachmentNamesProvider items, so
     * a caller looks up each item's FileEntity in it.
     */
    Observable<Map<String, FileEntity>> getTemplateAttachments(List<AttachmentNamesProvider> items);
    /**
     * Scoped to one checklist through checklistId, unlike syncPendingIssues, which takes no
     * arguments.
     */
    Observable<Boolean> retryFailedChanges(String checklistId);
    Observable<Boolean> syncTemplate(String templateId);
    Observable<ChecklistTemplateEntity> getTemplate(String templateId);
}
