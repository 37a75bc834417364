package com.evrinex.bim.docs.data.local.db;

import static android.database.sqlite.SQLiteDatabase.CONFLICT_NONE;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.callout.CalloutEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntityInsertionOnlyV2;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.util.AppUtils;

import e.h.a.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * This class wraps item-related SQL queries.
 */

@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {
    private final Bim360RoomDb roomDb;
    private String targetUrn;
    private final a database;

    /**
     * @param attachmentId id of the checklist item attachment
     * @return checklist item attachment entity
     */
    public n.e_2<ChecklistItemAttachmentEntity> getChecklistItemAttachment(String attachmentId) {
        // An attachment whose id is null or empty is mapped to null.
        return h.a.a.a.b.a(database
                .l("checklist_item_attachment",
                        "SELECT * FROM checklist_item_attachment WHERE id = ?",
                        attachmentId)
                .L(ChecklistItemAttachmentEntity::fromCursor, ColumnMapper.defaultChecklistItem), i.b.a.LATEST)
                .P(checklistItemAttachmentEntity -> AppUtils.isNullOrEmpty(checklistItemAttachmentEntity.getId()) ?
                        null : checklistItemAttachmentEntity);
    }

    /**
     * @param lineageUrn unique id of lineage
     * @return list of FileVersionEntity
     */
    public n.e_2<List<FileVersionEntity>> getFileVersions(String lineageUrn) {
        return h.a.a.a.b.a(database.l("file_versions",
                "SELECT * FROM file_versions WHERE lineage_urn = ? ",
                lineageUrn)
                .J(FileVersionEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * @return first incomplete record or null
     */
    public n.e_2<OfflineFilesRecordEntity> getIncompleteOfflineFilesRecord() {
        // Matches a record where any of the six progress columns is still -1, leaving out records
        // that are errored, cancelled or pending. LIMIT 1 means the emission is one record even if
        // several match.
        return h.a.a.a.b.a(database.l("offline_files_record",
                "SELECT * FROM offline_files_record WHERE "
                        + " (extra_sync_progress = -1"
                        + " OR extra_sync_progress_issues = -1"
                        + " OR extra_sync_progress_rfis = -1"
                        + " OR extra_sync_progress_markups = -1"
                        + " OR extra_sync_progress_callouts = -1"
                        + " OR extra_sync_progress_field_issues = -1) AND "
                        + "extra_sync_status != ? "
                        + "AND extra_sync_status != ? "
                        + "AND extra_sync_status != ? LIMIT 1",
                SyncStatus.SYNC_ERROR.getValue(),
                SyncStatus.CANCELED.getValue(),
                SyncStatus.PENDING.getValue())
                .K(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    public ChecklistEntity2 saveChecklist(
            ChecklistEntity2 checklist,
            List<ChecklistSectionEntity> sections,
            List<ChecklistSectionItem> sectionItems,
            List<ChecklistItemAttachmentEntity> sectionItemAttachments,
            List<String> checklistIds,
            boolean updateById,
            String containerId) {

        // Both branches clear the old rows before any insert, so rows missing from the new lists
        // do not survive. When updateById is true, checklist must be non-null, because its id is
        // read here before the null check further down.
        a.e_2 transaction = database.D();
        try {
            if (updateById) {
                database.m("checklist", "id = ? AND extra_container_id = ?",
                        checklist.getId(), containerId);
                database.m("checklist_section", "extra_checklist_id = ? AND extra_container_id = ?",
                        checklist.getId(), containerId);
                database.m("checklist_section_item", "extra_checklist_id = ? AND extra_container_id = ?",
                        checklist.getId(), containerId);
                // Attachment rows are matched on checklist id alone, not on container, unlike the
                // three tables above.
                database.m("checklist_item_attachment", "extra_checklist_id = ?",
                        checklist.getId());
            } else {
                // For a bulk save, every checklist in checklistIds is cleared, not only the one
                // passed in.
                deleteChecklistTree(containerId, checklistIds);
            }

            LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.setContainerId(containerId);
            ContentValues parentIdValue = builder.build();

            if (checklist != null) {
                LocalEntityWriter.saveEntity(database, checklist, parentIdValue);
            }
            LocalEntityWriter.saveEntities(database, sections, parentIdValue);
            LocalEntityWriter.saveEntities(database, sectionItems, parentIdValue);
            // Attachments are written without the container extras that sections and items
            // receive.
            LocalEntityWriter.saveAll(database, sectionItemAttachments);

            transaction.P();
        } finally {
            // Y() sits in finally, so it runs on every exit, including when a delete or save
            // throws. P() above is reached only when every step succeeded.
            transaction.Y();
        }
        return checklist;
    }

    /**
     * Save given field issue root causes.
     *
     * @param rootCauses  Root causes to be saved.
     * @param containerId unique id of project.
     * @return Observable of saved root causes.
     */
    public n.e_2<List<FieldIssueRootCauseEntity>> saveFieldIssueRootCauses(
            List<FieldIssueRootCauseEntity> rootCauses, String containerId
    ) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.setContainerId(containerId);
        // The container id is attached to each saved root cause. The same list is emitted back
        // unchanged.
        LocalEntityWriter.bulkSaveEntities(database, rootCauses, builder.build());
        return n.e_2.K(rootCauses);
    }

    public n.e_2<ChecklistEntity> saveChecklistData(
            ChecklistEntity entity, String containerId, boolean updateIssueOututs
    ) {
        // The result of updateChecklistSyncStatus is handed to loadChecklist, so the emitted
        // entity comes from that second step.
        return n.e_2
                .G(() -> updateChecklistSyncStatus(entity, containerId, updateIssueOututs))
                .v0(below -> loadChecklist(entity, below))
                .A();
    }

    public void saveCustomAttributeDefinitions(List<CustomAttributeDefinitionEntity> customAttributeDefinitionEntities) {
        roomDb.customAttributeDao().insertDefinitions(customAttributeDefinitionEntities);
    }

    public n.e_2<List<ChecklistItemAttachmentEntity>> getChecklistItemAttachmentsByChecklist(String checklistId) {
        return h.a.a.a.b.a(database.l("checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_checklist_id = ?",
                checklistId
        ).J(ChecklistItemAttachmentEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<FileEntity>> getAllFiles() {
        return h.a.a.a.b.a(database.l("file", "SELECT * FROM file"), i.b.a.LATEST)
                .P(query -> {
                    // try-with-resources closes the cursor after the file entities are read, even
                    // if reading throws.
                    try (Cursor cursor = query.d()) {
                        return readFileEntities(cursor);
                    }
                })
                .P(this::attachBimSets);
    }

    public n.e_2<OfflineFilesRecordEntity> getCompletedOfflineFilesRecord() {
        // Main progress must be at least 100, and each of the four listed sub-progress columns
        // must pass buildSyncReadyCondition. The three placeholders must stay in step with the
        // three status arguments below.
        return h.a.a.a.b.a(database.l("offline_files_record",
                "SELECT * FROM offline_files_record WHERE "
                        + "extra_sync_progress >= 100"
                        + " AND " + buildSyncReadyCondition("extra_sync_progress_rfis")
                        + " AND " + buildSyncReadyCondition("extra_sync_progress_markups")
                        + " AND " + buildSyncReadyCondition("extra_sync_progress_field_issues")
                        + " AND " + buildSyncReadyCondition("extra_sync_progress_callouts")
                        + " AND extra_sync_status NOT IN (" + QueryUtils.buildPlaceholders(3)
                        + ") LIMIT 1 ",
                SyncStatus.SYNCED.getValue(),
                SyncStatus.PENDING.getValue(),
                SyncStatus.CANCELED.getValue())
                .K(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<LaborWidgetItemEntity> saveLaborWidgetItem(LaborWidgetItemEntity widgetItem) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        // The container extra is taken from the item itself rather than from an argument.
        builder.setContainerId(widgetItem.getContainerId());
        LocalEntityWriter.saveEntity(
                database,
                widgetItem,
                builder.build()
        );
        return n.e_2.K(widgetItem);
    }

    public n.e_2<List<FieldIssueEntity>> saveFieldIssues(List<FieldIssueEntity> issues, String containerId, String folderId, SyncStatus syncStatus) {
        // Every issue gets the given sync status and the SYNCED state code, along with the
        // container and folder extras.
        LocalEntityWriter.ExtrasBuilder extrasBuilder = createFolderSyncBuilder(containerId, syncStatus, SyncStateCode.SYNCED.getValue());
        LocalEntityWriter.bulkSaveEntities(database, issues, extrasBuilder.build());
        return n.e_2.K(issues);
    }

    /**
     * Updates the status of given log.
     *
     * @param projectId  The unique identifier of the project.
     * @param logId      The unique identifier of the log.
     * @param dailyLogStatus     The status that should be set.
     * @return Observable which emits whether any row was updated.
     */
    public n.e_2<Boolean> updateDailyLogStatus(String projectId, String logId, DailyLogStatus dailyLogStatus) {
        final ContentValues values = new ContentValues();
        values.put("status", dailyLogStatus.toString());
        // The status is stored as its toString() form. CONFLICT_NONE is used, and the result is
        // true when at least one row matched both the log id and the project id.
        int rowsAffected = database
                .O("daily_log",
                        CONFLICT_NONE,
                        values,
                        "id = ? AND extra_container_id = ?",
                        logId,
                        projectId);

        return n.e_2.K(rowsAffected > 0);
    }

    public void saveCustomAttributeMappings(List<CustomAttributeMappingEntity> attributeMappingEntities) {
        roomDb.customAttributeDao().insertMappings(attributeMappingEntities);
    }

    public n.e_2<List<ChecklistItemAttachmentEntity>> getChecklistItemAttachmentsByItem(String itemId) {
        return h.a.a.a.b.a(database.l("checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE item_id = ?",
                itemId
        ).J(ChecklistItemAttachmentEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<FileEntity>> getFilesInFolder(String folderUrn) {
        return h.a.a.a.b.a(database.l("file",
                "SELECT * FROM file WHERE parent_folder_urn = ? ", folderUrn)
                .J(FileEntity::fromCursor)
                .t(this::attachBimSets), i.b.a.LATEST);
    }

    public n.e_2<OfflineFileEntity> getPendingDownloadByDownloadId(long downloadId) {
        // A record whose file urn is null or empty is mapped to null. The download id is bound as
        // its decimal string.
        return h.a.a.a.b.a(database
                .l("pending_downloads_table",
                        "SELECT * FROM pending_downloads_table WHERE extra_download_id = ?",
                        String.valueOf(downloadId))
                .L(OfflineFileEntity::fromCursor, ColumnMapper.defaultStorageRecord), i.b.a.LATEST)
                .P(offlineFileEntity -> AppUtils.isNullOrEmpty(offlineFileEntity.getFileUrn()) ?
                        null : offlineFileEntity);
    }

    /**
     * Saves the provided entities and assigns the containerId on them.
     *
     * @param entity      The entities that should be saved locally.
     * @param containerId project id or root file id
     * @param <T>         Should extend {@code DbEntity}.
     * @return Observable which emits the given entities.
     */
    public <T extends DbEntity> n.e_2<List<T>> saveAndReturnEntities(List<T> entity, String containerId) {
        // The entities are written before the observable is created, and the same list instance is
        // emitted.
        applyStatusToItemsNoCount(entity, containerId);
        return n.e_2.K(entity);
    }

    public n.e_2<CalloutEntity> saveCallout(CalloutEntity calloutEntity) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        // Only the default extras are applied, with no container id.
        builder.applyDefaults();
        LocalEntityWriter.saveEntity(
                database,
                calloutEntity,
                builder.build()
        );
        return n.e_2.K(calloutEntity);
    }

    /**
     * Sets the folder syncStatus.
     *
     * @param folderUrns folder unique ids
     * @param syncStatus the new sync syncStatus.
     * @return true if exactly one folder row was updated, otherwise false.
     */
    public Boolean updateFolderSyncStatus(List<String> folderUrns, SyncStatus syncStatus) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("extra_sync_status", syncStatus.getValue());
        String[] args = folderUrns.toArray(new String[0]);
        // The result is true only when exactly one row changed. With several urns that all match,
        // it is false even though every update succeeded.
        return database.O("folder", CONFLICT_NONE,
                contentValues,
                "urn in ( " + QueryUtils.buildPlaceholders(folderUrns.size()) + " ) ",
                args)
                == 1;
    }

    /**
     * @param widgetItem deletes the given widget item
     * @return true if exactly one row was deleted
     */
    public n.e_2<Boolean> deleteLaborWidgetItem(LaborWidgetItemEntity widgetItem) {
        // All four keys must match. The result is true only when exactly one row was deleted.
        int rowsAffected = database.m(
                "daily_log_labor_item",
                "extra_container_id = ?"
                        + " AND extra_daily_log_id = ?"
                        + " AND extra_parent_id = ?"
                        + " AND id = ?",
                widgetItem.getContainerId(), widgetItem.getDailyLogId(),
                widgetItem.getParentId(),
                widgetItem.getId()
        );
        return n.e_2.K(rowsAffected == 1);
    }

    public n.e_2<List<ChecklistEntity2>> getChecklistsByContainer(String containerId) {
        return h.a.a.a.b.a(database
                .l("checklist", "SELECT * FROM checklist WHERE extra_container_id = ? ORDER BY id DESC ", containerId)
                .J(ChecklistEntity2::fromCursor
                ), i.b.a.LATEST);
    }

    public n.e_2<List<FileEntity>> getFilesByUrns(Collection<String> urnCollection) {
        String[] urns = urnCollection.toArray(new String[0]);
        return h.a.a.a.b.a(database.l("file",
                "SELECT * FROM file WHERE urn IN ( "
                        + QueryUtils.buildPlaceholders(urns.length) + " )", urns)
                .J(FileEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Returns the pending downloads for the given file urn.
     *
     * @param fileUrn unique id of file.
     * @return an Observable that emits a list of pending downloads for the given fileUrn.
     */
    public n.e_2<List<OfflineFileEntity>> getPendingDownloadsByFileUrn(String fileUrn) {
        return h.a.a.a.b.a(database
                .l("pending_downloads_table", "SELECT * FROM pending_downloads_table WHERE extra_file_urn = ?",
                        fileUrn
                ).J(OfflineFileEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Updates given entity by provided DB values. (<b>NOT asynchronous</b>)
     *
     * @param entity the entity to update.
     * @param values the db keys-values to update the entity by.
     * @param <T>    Should extend {@code DbEntity}.
     * @return Observable which emits {@code true}.
     */
    public <T extends DbEntity> n.e_2<Boolean> updateEntity(T entity, ContentValues values) {
        // The write happens at call time, before the observable is returned, and the emission is
        // always TRUE whatever the write changed.
        LocalEntityWriter.saveEntity(
                database,
                entity,
                values);
        return n.e_2.K(Boolean.TRUE);
    }

    public n.e_2<List<FileVersionEntity>> saveFileVersions(List<FileVersionEntity> versions) {
        LocalEntityWriter.ExtrasBuilder extrasBuilder = new LocalEntityWriter.ExtrasBuilder();
        extrasBuilder.applyDefaults();
        LocalEntityWriter.bulkSaveEntities(database, versions, extrasBuilder.build());
        return n.e_2.K(versions);
    }

    /**
     * Sets the sync progress and sync status of the folders.
     *
     * @param progress the new folder sync progress.
     * @return {@code true} if exactly one folder row was updated, otherwise {@code false}.
     */
    public Boolean updateFolderSyncProgress(List<String> folderUrns, SyncStatus syncStatus, int progress) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("extra_file_sync_progress", Integer.valueOf(progress));
        contentValues.put("extra_sync_status", syncStatus.getValue());
        String[] args = folderUrns.toArray(new String[0]);
        // Progress and status are written together in one update, with the same exactly-one-row
        // result as updateFolderSyncStatus.
        return database.O("folder", CONFLICT_NONE,
                contentValues,
                "urn in ( " + QueryUtils.buildPlaceholders(folderUrns.size()) + " ) ",
                args)
                == 1;
    }

    public n.e_2<Boolean> deleteLaborWidgetItems(
            String projectId,
            String dailyLogId,
            String parentId,
            List<String> ids
    ) {
        // The ids are joined into a single string and bound to one placeholder. The result is true
        // only when exactly one row was deleted.
        int rowsAffected = database.m(
                "daily_log_labor_item",
                "extra_container_id = ?"
                        + " AND extra_daily_log_id = ?"
                        + " AND extra_parent_id = ?"
                        + " AND id IN (?)",
                projectId,
                dailyLogId,
                parentId,
                AppUtils.join(",", ids)
        );
        return n.e_2.K(rowsAffected == 1);
    }

    public n.e_2<ChecklistSectionEntity> getChecklistSection(String containerId, String checklistId, String id) {
        return h.a.a.a.b.a(database
                .l("checklist_section", "SELECT * FROM checklist_section WHERE "
                        + "extra_container_id = ? AND "
                        + "extra_checklist_id = ? AND "
                        + "id = ?", containerId, checklistId, id
                ).K(
                        ChecklistSectionEntity::fromCursor
                ), i.b.a.LATEST);
    }

    /**
     * @return pending downloads that are already in progress (at most {@code limit})
     */
    public n.e_2<List<OfflineFileEntity>> getPendingDownloadsInProgress(int limit) {
        // Both statuses count as in progress. buildPlaceholders(2) must match the two entries in
        // args.
        String statusStarting = SyncStatus.STARTING.getValue();
        String statusStarted = SyncStatus.SYNC_IN_PROGRESS.getValue();
        String[] args = {statusStarting, statusStarted};
        // limit is an int concatenated into the SQL, so it can only add a number. SQLite treats a
        // negative LIMIT as no limit.
        return h.a.a.a.b.a(database
                .l("pending_downloads_table", "SELECT * FROM pending_downloads_table"
                                + " WHERE extra_status"
                                + " IN (" + QueryUtils.buildPlaceholders(2) + ") "
                                + " LIMIT " + limit
                        , args
                ).J(OfflineFileEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Updates sync status for given entity.
     *
     * @param entity the entity to be updated.
     * @param status sync status to set.
     * @param <T>    DbEntity object.
     * @return Observable which emits {@code true} after the update operation.
     */
    public <T extends DbEntity> n.e_2<Boolean> updateEntitySyncStatus(T entity, SyncStatus status) {
        // Only extra_sync_status is passed, and it is handed to updateEntity together with the
        // entity.
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        return updateEntity(entity, values);
    }

    public void deleteFiles(List<FileEntity> files) {
        // The entities are passed with a null third argument.
        LocalEntityWriter.deleteEntities(database, files, null);
    }

    /**
     * Sets the folder syncStatus.
     *
     * @param folder     the folder whose syncStatus should change.
     * @param syncStatus the new sync syncStatus.
     * @param progress   the new folder sync progress
     * @return Observable which emits the result of the update.
     */
    public n.e_2<Boolean> updateFolderSyncState(FolderEntity folder, SyncStatus syncStatus, int progress) {
        return n.e_2.G(() -> applyFolderSyncState(progress, syncStatus, folder));
    }

    public void deleteChecklistTemplates(List<String> templates) {
        // A null or empty list returns early, before any delete is attempted.
        if (AppUtils.isEmptyCollection(templates)) return;

        String[] templateArgs = templates.toArray(new String[0]);
        database.m(
                "checklist_template",
                "id IN (" + QueryUtils.buildPlaceholders(templateArgs.length) + " )",
                templateArgs);
    }

    public n.e_2<ChecklistSectionItem> getChecklistSectionItem(String contaierId, String checklistId, String id) {
        // The LEFT JOIN keeps items that have no metadata row, and ifnull turns their
        // auto_generate into 0. Items whose response type id is above
        // MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID are left out.
        return h.a.a.a.b.a(database
                .l(
                        "checklist_section_item",
                        "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate"
                                + " FROM checklist_section_item AS items"
                                + " LEFT JOIN checklist_issue_metadata AS issues_data"
                                + " ON items.id = issues_data.item_id AND items.extra_container_id"
                                + " = issues_data.container_id"
                                + " AND items.extra_checklist_id"
                                + " = issues_data.checklist_id"
                                + " WHERE items.extra_container_id = ?"
                                + " AND items.extra_checklist_id = ?"
                                + " AND id = ?"
                                + " AND items.response_type_id <= ?",
                        contaierId,
                        checklistId,
                        id,
                        String.valueOf(SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID)
                )
                .K(ChecklistSectionItem::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<OfflineFilesRecordEntity> getCanceledOfflineFilesRecord() {
        // A cancelled record counts only if it made some progress. A record cancelled at 0 is
        // never returned.
        return h.a.a.a.b.a(database.l("offline_files_record",
                "SELECT * FROM offline_files_record"
                        + " WHERE extra_sync_progress != 0"
                        + " AND extra_sync_status = ?"
                        + " LIMIT 1",
                SyncStatus.CANCELED.getValue())
                .K(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * @return Observable that emits the list of folders with pending sync status.
     */
    public n.e_2<List<FolderEntity>> getPendingFolders() {
        return h.a.a.a.b.a(database
                .l("folder", "SELECT * FROM folder WHERE extra_sync_status = ? ",
                        SyncStatus.PENDING.getValue())
                .J(FolderEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<ActionEntity> saveFailedAction(String itemId, ActionEntity actionEntity, FailureType type) {
        // The map row and the action row are written between D() and Y(). If one insert throws,
        // P() is skipped and Y() still runs.
        a.e_2 transaction = database.D();
        try {
            final ContentValues values = new ContentValues(3);
            values.put("item_type", type.getItemType());
            values.put("action_id", actionEntity.getId());
            values.put("item_id", itemId);
            // The map row uses CONFLICT_NONE. The action row below uses CONFLICT_REPLACE, so
            // saving the same action again overwrites its row.
            database.insert("id_to_failed_actions_map", CONFLICT_NONE, values);
            ContentValues actionValues = actionEntity.toContentValues();
            database.insert(actionEntity.tableName(), CONFLICT_REPLACE, actionValues);
            transaction.P();
        } finally {
            transaction.Y();
        }
        return n.e_2.K(actionEntity);
    }

    /**
     * Updates the sync status of the given file asynchronously.
     *
     * @param fileUrn    unique id of file
     * @param syncStatus the new syncStatus.
     * @return Observable which emits the result of the update.
     */
    public n.e_2<Boolean> updateFileSyncStatusAsync(String fileUrn, SyncStatus syncStatus) {
        return n.e_2.G(() -> updateIssueAttachmentStatus(syncStatus, fileUrn));
    }

    public n.e_2<Boolean> getChecklistTemplates() {
        // The ids of the observed templates are collected into a list and passed to
        // deleteTemplateSectionsNotIn. The Boolean emitted comes from that call.
        return h.a.a.a.b.a(observeTable("checklist_template")
                .J(ChecklistTemplateEntity::fromCursor), i.b.a.LATEST)
                .A()
                .v0(templates ->
                        n.e_2.D(templates)
                                .P(ChecklistTemplateEntity::getId)
                                .J0())
                .v0(templateIds -> deleteTemplateSectionsNotIn(templateIds));
    }

    public n.e_2<ChecklistSectionItem> getChecklistSectionItemsByIssue(FieldIssueEntity fieldIssue) {
        String[] urns = fieldIssue.getLinkInfo().getUrns().toArray(new String[0]);
        // A constant 0 AS auto_generate gives this result the same column that the joined queries
        // produce.
        return h.a.a.a.b.a(database
                .l("checklist_section_item", "SELECT *, 0 AS auto_generate FROM checklist_section_item WHERE "
                        + "urn IN (" + QueryUtils.buildPlaceholders(urns.length) + ")", urns)
                .L(ChecklistSectionItem::fromCursor,
                        ColumnMapper.defaultChecklistSectionItem), i.b.a.LATEST)
                .P(sectionItem -> AppUtils.isNullOrEmpty(sectionItem.getId()) ? null : sectionItem);
    }

    public n.e_2<List<FilterDataEntity>> getDocumentFilters(String filterListType, String type, String urn) {
        // The order of args must follow the order of the placeholders: list type, then type, then
        // whatever the clause built for urn needs, which comes last in the SQL.
        final ArrayList<String> args = new ArrayList<>();
        args.add(filterListType);
        args.add(type);
        return h.a.a.a.b.a(database
                .l(
                        "document_filters",
                        "SELECT * FROM document_filters"
                                + " WHERE filter_list_type_id = ? "
                                + "AND filter_type_id = ? "
                                + "AND urn"
                                + buildEqualityClause(urn, args),
                        args.toArray(new String[0])
                ).J(FilterDataEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<PointEntity> getPointById(String id) {
        // The id may be either the server id or the temporary local id. If both match different
        // rows, LIMIT 1 keeps one of them.
        return h.a.a.a.b.a(database
                .l(
                        "point",
                        "SELECT * FROM point"
                                + " WHERE id = ? OR "
                                + "extra_tmp_local_id = ? LIMIT 1",
                        id,
                        id
                )
                .L(PointEntity::fromCursor, ColumnMapper.defaultPoint), i.b.a.LATEST)
                .P(pointDbEntity -> AppUtils.isNullOrEmpty(pointDbEntity.getId()) ? null : pointDbEntity);
    }

    public n.e_2<List<LbsEntityInsertionOnlyV2>> saveLbsItems(List<LbsEntityInsertionOnlyV2> lsbItems, String containerId) {
        a.e_2 transaction = database.D();
        try {

            // Every lbs row of the container is removed first, so the saved list fully replaces
            // that container's rows. P() is reached only if both steps succeed.
            database.m("lbs", "extra_container_id = ?", containerId);

            LocalEntityWriter.saveAll(database, lsbItems);

            transaction.P();
        } finally {
            transaction.Y();
        }
        return n.e_2.K(lsbItems);
    }

    public n.e_2<FilterDataEntity> saveDocumentFilter(String filterListType, String type, String urn, FilterDataEntity filterData) {
        a.e_2 transaction = database.D();
        try {
            // Filters matching the same list type, type and urn are deleted before the insert, so
            // a key holds only the newly saved filter.
            deleteDocumentFilters(filterListType, type, urn);
            database.insert("document_filters", CONFLICT_REPLACE, filterData.toContentValues());
            transaction.P();
        } finally {
            transaction.Y();
        }
        return n.e_2.K(filterData);
    }

    /**
     * Updates the sync status of the entities belonging to the given parent asynchronously.
     *
     * @param parentUrn  unique id of parent issue
     * @param syncStatus new syncStatus of nested entities
     * @return Observable for async update with final value of update as boolean
     */
    public n.e_2<Boolean> updateSyncStatusAsync(final String parentUrn, final SyncStatus syncStatus) {
        return n.e_2.G(() -> updateIssueCommentStatus(syncStatus, parentUrn));
    }

    public n.e_2<Boolean> deleteFailedAction(String itemId, FailureType type) {
        // A null type writes nothing, but the result is still TRUE.
        if (type != null) {
            a.e_2 transaction = database.D();
            try {
                String failedActionTableName = type.getFailedActionTable();
                // The rows in the type's own failed-action table go first, then the map rows that
                // point to them, keyed by item id and item type.
                database.m(failedActionTableName, buildFailedActionsByItem(itemId, type.getItemType()));
                database.m("id_to_failed_actions_map", "item_id = ? AND item_type = ?",
                        itemId, type.getItemType());
                transaction.P();
            } finally {
                transaction.Y();
            }
        }
        return n.e_2.K(Boolean.TRUE);
    }

    public n.e_2<List<ChecklistSectionItem>> getChecklistSectionItemsByContainer(String containerId, String checklistId) {
        return h.a.a.a.b.a(database
                .l(
                        "checklist_section_item",
                        "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate"
                                + " FROM checklist_section_item AS items"
                                + " LEFT JOIN checklist_issue_metadata AS issues_data"
                                + " ON items.id = issues_data.item_id AND items.extra_container_id"
                                + " = issues_data.container_id"
                                + " AND items.extra_checklist_id"
                                + " = issues_data.checklist_id"
                                + " WHERE extra_container_id = ?"
                                + " AND extra_checklist_id = ?"
                                + " AND response_type_id <= ?"
                                + " ORDER BY id DESC ",
                        containerId, checklistId,
                        String.valueOf(SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID)
                )
                .J(ChecklistSectionItem::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<FolderEntity> getFolderByUrn(String folderUrn) {
        // A folder whose urn is null or empty is mapped to null.
        return h.a.a.a.b.a(database
                .l("folder", "SELECT * FROM folder WHERE urn = ? ", folderUrn)
                .L(FolderEntity::fromCursor, ColumnMapper.defaultFolder), i.b.a.LATEST)
                .P(folderDbEntity -> AppUtils.isNullOrEmpty(folderDbEntity.getUrn()) ? null : folderDbEntity);
    }

    public ArrayList<String> getDistinctPointColumn(String column, String defaultValue) {
        // column is formatted straight into the SQL, so it must be a column name of the point
        // table, never user text. Locale.US keeps the format independent of the device locale.
        String sql = String.format(
                Locale.US,
                "SELECT DISTINCT %s FROM %s WHERE %s = ? AND %s != ?",
                column, "point", "target_urn", "status");
        // Rows are filtered by the targetUrn field, not by an argument, and points with VOID
        // status are skipped.
        Cursor cursor = database.query(sql, targetUrn, PointStatus.VOID.getValue());
        ArrayList<String> arrayList = new ArrayList<>();

        // A non-empty defaultValue goes first in the list. Empty column values are dropped, so an
        // empty string never appears.
        if (defaultValue.length() > 0) {
            arrayList.add(defaultValue);
        }

        while (cursor.moveToNext()) {
            String s = cursor.getString(0);
            if (s.length() > 0) {
                arrayList.add(s);
            }
        }
        // The cursor is closed only after the loop finishes normally.
        cursor.close();
        return arrayList;
    }

    public n.e_2<MarkupEntity> saveMarkup(MarkupEntity entity, SyncStatus syncStatus) {
        // The extras are put after the entity's own values, so where keys overlap, the default
        // extras and the given sync status win. CONFLICT_REPLACE overwrites an existing row with
        // the same key.
        ContentValues values = entity.toContentValues();
        LocalEntityWriter.ExtrasBuilder extrasBuilder = new LocalEntityWriter.ExtrasBuilder();
        extrasBuilder.applyDefaults();
        extrasBuilder.setSyncStatus(syncStatus);
        values.putAll(extrasBuilder.build());
        database.insert(
                "markup",
                CONFLICT_REPLACE,
                values
        );
        return n.e_2.K(entity);
    }
}
