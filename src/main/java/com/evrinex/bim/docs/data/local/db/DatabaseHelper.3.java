package com.evrinex.bim.docs.data.local.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.sync.ProjectSyncManager;
import com.evrinex.bim.docs.data.model.ModelEntity;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSync;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;

import e.h.a.a;

import i.b.h_2;
import i.b.k_2;
import i.b.s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Provides methods for reading and writing data in our database
 */
@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {
    private final a database;
    private final Bim360RoomDb roomDb;

    public n.e_2<List<ActionEntity>> getActionsByPriority(String actionPriority) {
        return h.a.a.a.b.a(
                database.l("action",
                           "SELECT * FROM action WHERE priority = ?",
                           actionPriority)
                        .J(ActionEntity::fromCursor),
                i.b.a.LATEST);
    }


    public void saveUser(UserEntity user) {
        LocalEntityWriter.upsertItem(database, user, null);
    }

    public n.e_2<UserEntity> getUserById(@NonNull String userId) {
        return h.a.a.a.b.a(
                database.l("user",
                           "SELECT * FROM user WHERE id = ? LIMIT 1",
                           userId)
                        .K(UserEntity::fromCursor),
                i.b.a.LATEST);
    }

    /** Get single user in a project */
    public n.e_2<UserEntity> getUserInProject(@NonNull String userId,
                                              @NonNull String projectId) {
        return h.a.a.a.b.a(
                database.l("user",
                           "SELECT * FROM user WHERE id = ? AND extra_project_id = ?",
                           userId,
                           projectId)
                        .K(UserEntity::fromCursor),
                i.b.a.LATEST);
    }

    /** Get all active users of a project */
    public n.e_2<List<UserEntity>> getUsersByStatus(String projectId) {
        // Only users whose status_in_project is ACTIVE are returned; there is no status parameter.
        return h.a.a.a.b.a(
                database.l("user",
                           "SELECT * FROM user WHERE extra_project_id = ? AND status_in_project" +
                           " = ?",
                           projectId,
                           UserEntity.Status.ACTIVE.getValue())
                        .J(UserEntity::fromCursor),
                i.b.a.LATEST);
    }

    public void saveFile(FileAdditionalInfoEntity file) {
        // Upsert the item
        LocalEntityWriter.upsertItem(database, file, null);
    }

    /**
     * Keyed on the download id. True only when exactly one row changed; zero or several both give
     * false.
     */
    public boolean updatePendingDownloadUrn(long id, String newUrn) {

        ContentValues values = new ContentValues();
        values.put("extra_downloadable_urn", newUrn);

        int updated = database.O("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_REPLACE,
                                      values,
                                      "extra_download_id = ?",
                                      String.valueOf(id));

        // Exactly one row counts as success, as in the other pending-download updates.
        return updated == 1;
    }

    /**
     * Compare-and-set on the status: a row moves to SYNC_IN_PROGRESS only if it still has this urn
     * and download uri and is still STARTING. A second caller for the same file gets 0 rows and
     * false, so only one caller records its download id.
     */
    public boolean markDownloadStarted(OfflineFileEntity file, long downloadId) {
        ContentValues values = new ContentValues();
        values.put("extra_status", SyncStatus.SYNC_IN_PROGRESS.getValue());
        values.put("extra_download_id", downloadId);

        int updated = database.O("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_FAIL,
                                      values,
                                      "extra_file_urn = ? " +
                                      " AND extra_download_uri = ? " +
                                      " AND extra_status = ? ",
                                      file.getFileUrn(),
                                      file.getDownloadUri(),
                                      SyncStatus.STARTING.getValue());
        return updated == 1;
    }

    /**
     * Puts entity to database.
     *
     * @param entity the entity were going to insert
     */
    public <T extends ModelEntity> n.e_2<Boolean> saveSyncedEntity(T entity) {
        return saveEntity(entity, null);
    }

    /**
     * Puts entity to database.
     *
     * @param entity      the entity were going to insert
     * @param extraValues Extra values that are not present in the entity, eg. `sync_status`
     */
    public <T extends ModelEntity> n.e_2<Boolean> saveEntity(T entity,
                                                             ContentValues extraValues) {
        // Upsert the entity into database
        LocalEntityWriter.upsertItem(database, entity, extraValues);
        return n.e_2.K(Boolean.TRUE);
    }

    /**
     * Adds the sync status and counter as extra columns next to the entity's own values.
     */
    public <T extends ModelEntity> n.e_2<Boolean> saveEntityWithSyncStatus(T entity,
                                                                           SyncStatus syncStatus,
                                                                           int syncCounter) {

        ContentValues extraValues = new ContentValues();
        extraValues.put("extra_sync_status", syncStatus.getValue());
        extraValues.put("extra_sync_counter", syncCounter);

        return saveEntity(entity, extraValues);
    }

    /**
     * Resets a folder subtree to PENDING. Folder rows under the path are reset whatever their
     * state. Offline file records are reset only when CANCELED, SYNC_ERROR or NOT_SYNCED, so files
     * that are in progress or finished are left alone.
     */
    public void cancelFolderSync(String folderPath) {

        // The same pattern is bound to both statements so they cover the same set of folders.
        String pathPredicate = DocUtils.toPathLikePattern(folderPath);

        a.e_2 transaction = database.D();

        try {
            // Mark the folder and its unfinished offline files as pending again
            SyncStatus status = SyncStatus.PENDING;
            database.s(
                    "UPDATE folder" +
                    " SET extra_sync_status = '" + status.getValue() + "'" +
                    " WHERE folder.path LIKE ? ",
                    pathPredicate);

            // The three placeholders must stay in step with the three status arguments below, and
            // the path placeholder comes last. Reordering either side binds the path to a status
            // slot.
            String nestedSelect = "(SELECT * FROM file,folder " +
                                  "WHERE (file.urn = offline_files_record.file_urn)" +
                                  " AND (file.parent_folder_urn = folder.urn)" +
                                  " AND (offline_files_record.extra_sync_status" +
                                  " IN (" + SchemaHelper.buildPlaceholders(3) + "))" +
                                  " AND folder.path LIKE ? )";


            // Both tables are named here because the statement reads folder while it writes
            // offline_files_record.
            database.y(e.d.b.b.c.a(new String[]{"offline_files_record", "folder"}),
                    "UPDATE offline_files_record" +
                    " SET extra_sync_status = '" + status.getValue() + "'" +
                    " WHERE EXISTS " + nestedSelect,
                    SyncStatus.CANCELED.getValue(),
                    SyncStatus.SYNC_ERROR.getValue(),
                    SyncStatus.NOT_SYNCED.getValue(),
                    pathPredicate);

            // Reached only if both statements return normally. Y() below runs on every path,
            // including when either statement throws.
            transaction.P();
        } finally {
            transaction.Y();
        }
    }

    public void deletePendingDownload(String fileUrn) {
        database.m("pending_downloads_table",
                        "extra_file_urn = ?",
                        fileUrn);
    }

    /**
     * An empty list returns without touching the table. One urn takes the single-value path.
     * Otherwise one placeholder is built per urn, for example 3 urns give three placeholders for
     * the three args.
     */
    public void deletePendingDownloads(List<String> fileUrns) {

        int size = fileUrns.size();
        if (size == 0) { return; }

        if (size == 1) {
            deletePendingDownload(fileUrns.get(0));
            return;
        }

        // Convert to array
        String[] args = fileUrns.toArray(new String[0]);
        database.m("pending_downloads_table",
                                     "extra_file_urn IN " + "(" + SchemaHelper.buildPlaceholders(fileUrns.size()) + ") ",
                                     args);
    }

    public boolean updatePendingDownloadStatus(long id, @NonNull SyncStatus status) {

        ContentValues values = new ContentValues();
        values.put("extra_status", status.getValue());

        int updated = database.O("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_REPLACE,
                                      values,
                                      "extra_download_id = ?",
                                      String.valueOf(id));

        return updated == 1;
    }

    /**
     * Moves a download to FINALIZING only from SYNC_IN_PROGRESS; any other current status leaves
     * the row and returns false.
     */
    public boolean markDownloadFinalizing(long id) {

        ContentValues values = new ContentValues();
        values.put("extra_status", SyncStatus.FINALIZING.getValue());

        int updated = database.O("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_REPLACE,
                                      values,
                                      "extra_download_id = ? " +
                                      "AND extra_status = ? ",
                                      String.valueOf(id),
                                      SyncStatus.SYNC_IN_PROGRESS.getValue());
        return updated == 1;
    }

    /**
     * Guarded like markDownloadStarted, and also on the retry count the caller read. If another
     * caller has already changed the row, 0 rows match, so retries drop by at most one per
     * observed value. For example, a caller that read 3 writes 2 only if the row still holds 3.
     */
    public boolean markDownloadRetry(OfflineFileEntity file, long downloadId) {
        ContentValues values = new ContentValues();
        values.put("extra_status", SyncStatus.PENDING.getValue());
        values.put("extra_download_id", downloadId);
        // Works from the entity's value, not the row's; the WHERE clause below checks that they
        // agree.
        values.put("extra_retries_left", file.getRetriesLeft() - 1); // Decrement retries

        int updated = database.O("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_FAIL,
                                      values,
                                      "extra_file_urn = ? " +
                                      " AND extra_download_uri = ? " +
                                      " AND extra_status = ? " +
                                      " AND extra_retries_left = ?",
                                      file.getFileUrn(),
                                      file.getDownloadUri(),
                                      SyncStatus.SYNC_IN_PROGRESS.getValue(),
                                      file.getRetriesLeft().toString());
        return updated == 1;
    }

    /**
     * Returns false without writing when there is no record or it is already SYNC_ERROR, so a
     * failure is never applied twice.
     */
    public boolean markOfflineFileRecordFailed(String urn, OfflineFilesRecordEntity record) {
        if (record == null) {
            o.a.a.c(
                    "Failed to fail offline file record for file: %s",
                    urn);
            return false;
        }

        SyncStatus status = record.getSyncStatus();
        if (status == SyncStatus.SYNC_ERROR) {
            o.a.a.c(
                    "Failed to fail offline file record for file: %s",
                    urn);
            return false;
        }

        ContentValues failExtras = new ContentValues();
        // -1 progress goes with the SYNC_ERROR status; resetFileSyncProgress sets it back to 0.
        failExtras.put("extra_sync_progress", -1);
        // The record's current status is passed alongside the new one.
        return updateOfflineSyncStatus(urn, record.getSyncStatus(), SyncStatus.SYNC_ERROR, failExtras);
    }

    /**
     * This method inserts or updates offline file record.
     *
     * @param record OfflineFilesRecordEntity object
     * @return Observable of OfflineFilesRecordEntity object
     */
    public n.e_2<OfflineFilesRecordEntity> insertOfflineFileRecord(OfflineFilesRecordEntity record) {
        // Create extras builder
        List<OfflineFilesRecordEntity> insertList = Collections.singletonList(record);
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.withInsertionTime();

        // Perform insertion
        LocalEntityWriter.insertAllInTransaction(database, insertList, builder.build());

        return n.e_2.K(record);
    }

    public void insertOfflineFileRecords(List<OfflineFilesRecordEntity> offlineFilesRecordEntity) {
        // Create extras builder
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.withInsertionTime();

        // Perform insertion
        LocalEntityWriter.insertAllInTransaction(database, offlineFilesRecordEntity, builder.build());
    }

    /**
     * Only a CANCELED record is reset. For any other status, 0 rows change and the method returns
     * false.
     */
    public boolean resetFileSyncProgress(String fileUrn) {
        ContentValues values = new ContentValues();
        values.put("extra_sync_progress", 0);

        int updated = database.O("offline_files_record",
                                      SQLiteDatabase.CONFLICT_NONE,
                                      values,
                                      "file_urn" +
                                      " = ? " +
                                      " AND extra_sync_status = ? ",
                                      fileUrn,
                                      SyncStatus.CANCELED.getValue());
        return updated == 1;
    }

    public n.e_2<List<IssueEntity>> getIssuesByContainer(String containerId) {
        return h.a.a.a.b.a(
                database.l("issue",
                        "SELECT * FROM issue WHERE extra_container_id = ? ",
                        containerId)
                        .J(IssueEntity::fromCursor),
                i.b.a.LATEST);
    }

    public n.e_2<List<IssueEntity>> getIssuesByTargetUrn(String targetUrn) {
        return h.a.a.a.b.a(
                database.l("issue",
                        "SELECT * FROM issue WHERE target_urn = ? ",
                        targetUrn)
                        .J(IssueEntity::fromCursor),
                i.b.a.LATEST);
    }

    /**
     * true adds 1 to the counter and false subtracts 1.
     */
    public n.e_2<Boolean> setChecklistSyncFlag(ChecklistEntity checklist, String containerId, boolean increment) {
        return updateChecklistSyncCounter(checklist, containerId, increment ? 1 : -1);
    }

    public n.e_2<Boolean> runVerification() {
        return n.e_2.G(this::resetChecklistSyncCounters);
    }

    /**
     * The status argument is only the new value. The row must still be STARTING for this urn and
     * uri, or nothing changes and false is returned.
     */
    public boolean updateDownloadStatus(String downloadUri, String fileUrn, SyncStatus status) {
        ContentValues values = new ContentValues();
        values.put("extra_status", status.getValue());

        int updated = database.O("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_FAIL,
                                      values,
                                      "extra_file_urn = ? AND extra_download_uri = ? AND extra_status = ? ",
                                      fileUrn,
                                      downloadUri,
                                      SyncStatus.STARTING.getValue());

        return updated == 1;
    }

    public h_2<List<CustomAttribute>> getCustomAttributeDefinitions(String type, String projectId, String inputType) {
        return roomDb.customAttributeDao().getDefinitions(type, projectId, inputType);
    }

    public h_2<CustomAttributeDefinitionEntity> getCustomAttributeDefinition(String customAttributeId) {
        return roomDb.customAttributeDao().getDefinition(customAttributeId);
    }

    public void insertRootCauseCategories(List<Category> categories) {
        roomDb.rootCauseDao().insertCategories(categories);
    }

    public void insertRootCauseCategoryMappings(List<CategoryMapping> mappings) {
        roomDb.rootCauseDao().insertCategoryMappings(mappings);
    }

    public n.e_2<List<IssueSubTypeEntity>> getActiveIssueSubTypes(String issueTypeId, String containerId) {
        // Arguments are bound in placeholder order, containerId first, which is the reverse of the
        // parameter order.
        return h.a.a.a.b.a(
                database.l("issue_sub_type",
                        "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE container_id = ? AND id = ?)",
                        containerId,
                        issueTypeId)
                        .J(IssueSubTypeEntity::fromCursor),
                i.b.a.LATEST);
    }

    public n.e_2<IssueSubTypeEntity> getIssueSubType(String issueSubTypeId) {
        return h.a.a.a.b.a(
                database.l("issue_type",
                        "SELECT * FROM issue_sub_type WHERE id = ?",
                        issueSubTypeId)
                        .L(IssueSubTypeEntity::fromCursor, ColumnMapper.defaultIssueSubType),
                i.b.a.LATEST)
                // The default entity has no id; emit null for it
                .P(entity -> AppUtils.isNullOrEmpty(entity.id()) ? null : entity);
    }

    public n.e_2<List<RfiEntity>> getRfisByContainer(String containerId) {
        return h.a.a.a.b.a(
                database.l("rfi",
                        "SELECT * FROM rfi WHERE extra_container_id = ? ",
                        containerId)
                        .J(RfiEntity::fromCursor),
                i.b.a.LATEST);
    }

    public n.e_2<IssueTypeEntity> getIssueType(String issueTypeId, String containerId) {
        return h.a.a.a.b.a(
                database.l("issue_type",
                        "SELECT * FROM issue_type WHERE container_id = ? AND id = ?",
                        containerId,
                        issueTypeId)
                        .L(IssueTypeEntity::fromCursor, ColumnMapper.defaultIssueType),
                i.b.a.LATEST)
                // The default entity has no id; emit null for it
                .P(entity -> AppUtils.isNullOrEmpty(entity.id()) ? null : entity);
    }

    /**
     * When nothing is stored, a ProjectSync with last sync time 0 and the item's default interval
     * is used.
     */
    public s<ProjectSync> getProjectSync(String projectId, ProjectSyncManager.SyncItem syncItem) {
        return roomDb.projectSyncDao().getSync(projectId, syncItem.name())
                .l(new ProjectSync(syncItem.name(), projectId, 0L, syncItem.getDefaultInterval()));
    }

    public n.e_2<ChecklistItemAttachmentEntity> saveChecklistItemAttachment(ChecklistItemAttachmentEntity attachment,
                                                                             String containerId,
                                                                             String checklistId) {
        return n.e_2.G(new SaveChecklistAttachmentCallable(this, attachment, checklistId, containerId));
    }

    public n.e_2<DailyLogEntity> getDailyLogByDate(String containerId, String date) {
        return h.a.a.a.b.a(
                database.l("daily_log",
                        "SELECT * FROM daily_log WHERE extra_container_id = ? AND date = ? LIMIT 1",
                        containerId,
                        date)
                        .L(DailyLogEntity::fromCursor, ColumnMapper.defaultDailyLog),
                i.b.a.LATEST)
                // The default entity has no id; emit null for it
                .P(entity -> AppUtils.isNullOrEmpty(entity.id()) ? null : entity);
    }

    public n.e_2<List<IssueSubTypeEntity>> getAllIssueSubTypes() {
        return h.a.a.a.b.a(
                database.l("issue_sub_type",
                        "SELECT * FROM issue_sub_type")
                        .J(IssueSubTypeEntity::fromCursor),
                i.b.a.LATEST);
    }

    public k_2<List<ProjectSync>> getProjectSyncs(String projectId) {
        return roomDb.projectSyncDao().getSyncs(projectId).d(new ArrayList<>()).G();
    }

    public n.e_2<IssueAttachment> saveIssueAttachment(IssueAttachment attachment,
                                                      String containerId,
                                                      String issueId,
                                                      IssueType issueType,
                                                      String localPath) {
        return n.e_2.G(new SaveIssueAttachmentCallable(this, attachment, issueId, issueType, localPath, containerId));
    }

    /**
     * Puts the given records back to PENDING with progress 0 and the view option flag cleared. The
     * logged number is the value returned by the update.
     */
    public void downloadOutdatedViewOptionFiles(List<String> fileUrns) {
        o.a.a.a("downloadOutdatedViewOptionFiles: ");
        ContentValues values = new ContentValues();
        values.put("extra_sync_status", SyncStatus.PENDING.getValue());
        // The cast picks a ContentValues.put overload; a bare null would be ambiguous. The column
        // is written as NULL.
        values.put("extra_view_option_downloaded", (Short) null);
        values.put("extra_sync_progress", 0);
        String[] args = fileUrns.toArray(new String[0]);
        o.a.a.a("Updated %s files with view options that changed, re-downloading them",
                database.O("offline_files_record",
                        SQLiteDatabase.CONFLICT_NONE,
                        values,
                        "file_urn IN (" + SchemaHelper.buildPlaceholders(fileUrns.size()) + ")",
                        args));
    }

    public n.e_2<DailyLogEntity> getDailyLog(String containerId, String dailyLogId) {
        return h.a.a.a.b.a(
                database.l("daily_log",
                        "SELECT * FROM daily_log WHERE extra_container_id = ? AND id = ? LIMIT 1",
                        containerId,
                        dailyLogId)
                        .L(DailyLogEntity::fromCursor, ColumnMapper.defaultDailyLog),
                i.b.a.LATEST)
                // The default entity has no id; emit null for it
                .P(entity -> AppUtils.isNullOrEmpty(entity.id()) ? null : entity);
    }

    public n.e_2<List<IssueSubTypeEntity>> getActiveIssueSubTypesForType(String containerId, String issueType) {
        return h.a.a.a.b.a(
                database.l("issue_sub_type",
                        "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE container_id = ? AND extra_issue_type = ?)",
                        containerId,
                        issueType)
                        .J(IssueSubTypeEntity::fromCursor),
                i.b.a.LATEST);
    }

    /**
     * Falls back to a status entity with last sync time 0 when the project has no row for this
     * sync type.
     */
    public n.e_2<ProjectSyncStatusEntity> getProjectSyncStatus(String projectId, ProjectSyncType syncType) {
        return h.a.a.a.b.a(
                database.l("project_sync_status",
                        "SELECT * FROM project_sync_status WHERE project_id = ?  AND sync_type = ?",
                        projectId,
                        syncType.getValue())
                        .L(ProjectSyncStatusEntity::fromCursor,
                                ProjectSyncStatusEntity.builder()
                                        .setProjectId(projectId)
                                        .setSyncType(syncType.getValue())
                                        .setLastSyncTime(0L)
                                        .build()),
                i.b.a.LATEST);
    }

    public n.e_2<BaseIssueComment> saveIssueComment(BaseIssueComment comment,
                                                    String containerId,
                                                    String issueId,
                                                    IssueType issueType) {
        return n.e_2.G(new SaveIssueCommentCallable(this, comment, issueId, issueType, containerId));
    }

    public boolean updatePendingDownloadProject(long id, String projectId) {
        ContentValues values = new ContentValues(1);
        values.put("extra_project_id", projectId);

        int updated = database.O("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_REPLACE,
                                      values,
                                      "extra_download_id = ?",
                                      String.valueOf(id));

        return updated == 1;
    }

    /**
     * Clears every table listed in DatabaseTables.ALL_TABLES, one statement per table.
     */
    public void clearAllTables() {
        String[] tables = DatabaseTables.ALL_TABLES;
        for (String table : tables) {
            clearTable(table);
        }
    }

    /**
     * Only the first labor widget of the log is checked. If its id differs, the result is null
     * even when a later row would match.
     */
    public n.e_2<LaborWidgetEntity> getLaborWidget(String containerId, String dailyLogId, String widgetId) {
        return getLaborWidgets(containerId, dailyLogId)
                .P(widgets -> !widgets.isEmpty() && widgets.get(0).id().equals(widgetId)
                        ? (LaborWidgetEntity) widgets.get(0)
                        : null);
    }

    /**
     * Only active types, ordered by order_index.
     */
    public n.e_2<List<IssueTypeEntity>> getActiveIssueTypes(String containerId, String issueType) {
        return h.a.a.a.b.a(
                database.l("issue_type",
                        "SELECT * FROM issue_type WHERE container_id = ? AND extra_issue_type = ? AND is_active = 1 ORDER BY order_index",
                        containerId,
                        issueType)
                        .J(IssueTypeEntity::fromCursor),
                i.b.a.LATEST);
    }

    public n.e_2<List<MarkupEntity>> saveMarkups(List<MarkupEntity> markups, String targetUrn, boolean replaceExisting) {
        // The delete and the insert share one transaction block, so existing markups for the
        // target are not removed unless the insert also completes. With replaceExisting false, the
        // new markups are added next to the old ones.
        a.e_2 transaction = database.D();
        try {
            if (replaceExisting) {
                database.m("markup", "target_urn = ? ", targetUrn);
            }
            LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.withInsertionTime();
            ContentValues values = builder.build();
            LocalEntityWriter.insertAll(database, markups, values);
            transaction.P();
        } finally {
            transaction.Y();
        }
        return n.e_2.K(markups);
    }

    public n.e_2<List<LbsEntity>> replaceLbs(List<LbsEntity> lbsList, String containerId) {
        // Every lbs row for the container is deleted before inserting. An empty list therefore
        // leaves the container with none.
        a.e_2 transaction = database.D();
        try {
            database.m("lbs", "extra_container_id = ?", containerId);
            LocalEntityWriter.insertEntities(database, lbsList);
            transaction.P();
        } finally {
            transaction.Y();
        }
        return n.e_2.K(lbsList);
    }

    /**
     * The table name goes into the SQL text unquoted, so it must be a table identifier; there is
     * no WHERE clause, so every row is deleted.
     */
    public void clearTable(String table) {
        database.o("DELETE FROM " + table);
    }

    public n.e_2<List<LaborWidgetItemEntity>> getLaborWidgetItems(String containerId, String dailyLogId) {
        return h.a.a.a.b.a(
                database.l("daily_log_labor_item",
                        "SELECT * FROM daily_log_labor_item WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                        containerId,
                        dailyLogId)
                        .J(LaborWidgetItemEntity::fromCursor),
                i.b.a.LATEST);
    }

    public n.e_2<List<ProjectEntity>> getAllProjects() {
        return h.a.a.a.b.a(
                database.l("project",
                        "SELECT * FROM project")
                        .J(ProjectEntity::fromCursor),
                i.b.a.LATEST);
    }

    public n.e_2<List<BaseDailyLogWidgetEntity>> getLaborWidgets(String containerId, String dailyLogId) {
        return h.a.a.a.b.a(
                database.l("daily_log_labor",
                        "SELECT * FROM daily_log_labor WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                        containerId,
                        dailyLogId)
                        .J(LaborWidgetEntity::fromCursor),
                i.b.a.LATEST);
    }

    /** Returns the most recent update time of the points and field issues on a target, or an empty string */
    public String getLatestPointUpdatedAt(String targetUrn) {
        List<String> tables = new ArrayList<>();
        tables.add("point");
        tables.add("field_issue");
        // The UNION ALL has two placeholders, so the target urn is passed twice. When neither
        // table has a row, the empty-string default is returned.
        return database.h(tables,
                "SELECT updated_at FROM ( SELECT updated_at FROM point WHERE target_urn = ? UNION ALL SELECT updated_at FROM field_issue WHERE target_urn = ? ) ORDER BY updated_at DESC LIMIT 1",
                targetUrn,
                targetUrn)
                .L(cursor -> readUpdatedAt(cursor), "")
                .c();
    }

    /**
     * The limit is concatenated into the SQL as an int. In SQLite a negative LIMIT means no limit,
     * so -1 returns every recent project.
     */
    public n.e_2<List<ProjectEntity>> getRecentProjects(int limit) {
        return h.a.a.a.b.a(
                database.h(Arrays.asList(new String[]{"recent_project", "project"}),
                        "SELECT project.* FROM project INNER JOIN recent_project ON recent_project.id = project.id ORDER BY last_visited DESC  LIMIT "
                        + limit)
                        .J(ProjectEntity::fromCursor),
                i.b.a.LATEST);
    }

    /**
     * Same first-row check as getLaborWidget.
     */
    public n.e_2<NoteWidgetEntity> getNoteWidget(String containerId, String dailyLogId, String widgetId) {
        return getNoteWidgets(containerId, dailyLogId)
                .P(widgets -> !widgets.isEmpty() && widgets.get(0).id().equals(widgetId)
                        ? (NoteWidgetEntity) widgets.get(0)
                        : null);
    }

    /**
     * Files with extra_view_time 0 are treated as never viewed and left out. The limit is
     * concatenated as in getRecentProjects.
     */
    public n.e_2<List<FileEntity>> getRecentFiles(String projectId, int limit) {
        return h.a.a.a.b.a(
                database.h(Arrays.asList(new String[]{"file", "file_additional_info_table"}),
                        "SELECT file.* FROM file INNER JOIN file_additional_info_table ON file.urn = file_additional_info_table.file_urn WHERE file_additional_info_table.project_id = ? AND file_additional_info_table.extra_view_time != 0 ORDER BY file_additional_info_table.extra_view_time DESC LIMIT "
                        + limit,
                        projectId)
                        .J(FileEntity::fromCursor)
                        .t(files -> prepareFiles(files)),
                i.b.a.LATEST);
    }

    public n.e_2<List<ChecklistTemplateEntity>> saveChecklistTemplates(List<ChecklistTemplateEntity> templates,
                                                                       String containerId) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.withContainerId(containerId);
        ContentValues values = builder.build();
        LocalEntityWriter.replaceTableContent(database, "checklist_template", null, null, templates, values);
        // The saved templates are returned once verifyChecklistTemplates emits; its own result is
        // dropped.
        return verifyChecklistTemplates().P(result -> templates);
    }
}
