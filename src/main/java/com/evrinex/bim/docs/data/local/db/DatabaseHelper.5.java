package com.evrinex.bim.docs.data.local.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.appversion.AppVersion;
import com.evrinex.bim.docs.data.model.auth.UserProfile;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.synctimestamp.SyncTimeRecord;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;

import e.h.a.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads and writes go through two stores: database for the SQL tables, and roomDb for app version,
 * sync time and user profile records.
 */
@SuppressWarnings("WeakerAccess")
@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {

    @NonNull
    private final a              database;

    @NonNull
    private final Bim360RoomDb   roomDb;

    @NonNull
    public a.e_2 newTransaction() {
        return this.database.D();
    }

    @CheckResult
    @NonNull
    public n.e_2<List<FolderEntity>> getFoldersByPath(@NonNull String searchQuery){
        searchQuery = DocUtils.extractFileExtensionPattern(searchQuery);
        String sql = "SELECT folder.* FROM folder WHERE folder.path LIKE ? ";
        return h.a.a.a.b.a(database.l("folder", sql, searchQuery)
                .J(FolderEntity::fromCursor), i.b.a.LATEST);
    }

    @CheckResult
    @NonNull
    public n.e_2<List<FolderEntity>> getChildFolders(String parentUrn) {
        // "0" selects only folders not flagged deleted.
        String sql = "SELECT * FROM folder WHERE deleted = ? AND parent_urn = ? ";
        return h.a.a.a.b.a(database.l("folder", sql, "0", parentUrn)
                .J(FolderEntity::fromCursor), i.b.a.LATEST);
    }

    @NonNull
    public n.e_2<List<ChecklistSignatureEntity>> saveSignaturesWithStatus(List<ChecklistSignatureEntity> input, @NonNull String oAuthId, SyncStatus syncStatus) {
        // Every signature is stored with the given status and a sync counter equal to SYNCED's
        // value. Y() runs in finally even when an insert throws, and the input list is emitted as
        // given.
        a.e_2 transaction = database.D();
        try {
            LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
            extras.withContainerId(oAuthId);
            extras.withSyncStatus(syncStatus);
            extras.withSyncCounter(SyncStateCode.SYNCED.getValue());
            LocalEntityWriter.insertAllInTransaction(database, input, extras.build());
            transaction.P();
        }
        finally {
            transaction.Y();
        }
        return n.e_2.K(input);
    }

    public void insertEntity(ChecklistSignatureEntity entity) {
        // With CONFLICT_REPLACE, a row that conflicts on a unique key is removed and the new one
        // inserted.
        database.insert(entity.tableName(), SQLiteDatabase.CONFLICT_REPLACE, entity.toContentValues());
    }

    @SuppressWarnings("Duplicates")
    public n.e_2<Manifest> saveSheetSet(Manifest manifest) {
        // Only the manifest's sheets are written; the manifest itself is emitted unchanged.
        List<SheetEntity> sheets = manifest.sheets;
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withInsertionTime();
        LocalEntityWriter.insertAllInTransaction(database, sheets, extras.build());
        return n.e_2.K(manifest);
    }

    public n.e_2<List<SheetEntity>> saveSheets(List<SheetEntity> sheets) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withInsertionTime();
        LocalEntityWriter.insertAllInTransaction(database, sheets, extras.build());
        return n.e_2.K(sheets);
    }

    public n.e_2<List<CompanyEntity>> saveCompanies(List<CompanyEntity> companies) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withInsertionTime();
        LocalEntityWriter.insertAllInTransaction(database, companies, extras.build());
        return n.e_2.K(companies);
    }

    /**
     * Replaces all users stored for the project and emits the stored users of that project.
     */
    public n.e_2<List<UserEntity>> saveProjectUsers(List<UserEntity> users, String projectId) {
        String[] whereArgs = {projectId};
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withProjectId(projectId);
        extras.withInsertionTime();
        // Only rows with extra_project_id equal to projectId are replaced; users of other projects
        // stay.
        LocalEntityWriter.replaceAll(database, "user", "extra_project_id = ?", whereArgs, users, extras.build());
        // Emits what was read back from the table rather than the input list.
        return getUsersByStatus(projectId).A();
    }

    // region Files

    /**
     * Cancels the downloads of the folder's files; returns the canceled file URNs and their pending download ids.
     */
    @Nullable
    public Pair<List<String>, List<Long>> cancelDownloadsInFolder(@NonNull String path) {
        // The same pattern is bound to every LIKE in this method, so the records selected and the
        // folders and records canceled come from one folder set.
        String folderPath = DocUtils.extractFileExtensionPattern(path);
        a.e_2 transaction = database.D();
        try {
            // Canceling all Offline Files Records that are in the pending status in the folder
            String offlineFilesQuery = "SELECT offline_files_record.file_urn FROM offline_files_record INNER JOIN folder ON file.parent_folder_urn = folder.urn INNER JOIN file ON file.urn = offline_files_record.file_urn WHERE (offline_files_record.extra_sync_status = ?  OR offline_files_record.extra_sync_status = ? ) AND folder.path LIKE ? ";
            // Only records in SYNC_IN_PROGRESS or STARTING are collected and returned. The update
            // at the end marks every record under the matching folders CANCELED, whatever its
            // status.
            List<String> urn = new ArrayList<>();
            try (Cursor cursor = database.query(
                    offlineFilesQuery,
                    SyncStatus.SYNC_IN_PROGRESS.getValue(), SyncStatus.STARTING.getValue(), folderPath)) {
                // An empty result leaves the list empty. The column index is looked up once for
                // all rows.
                if (cursor != null && cursor.moveToFirst()) {
                    o.a.a.a("Canceling %s downloads in progress", cursor.getCount());
                    final int columnIndex = cursor.getColumnIndex("file_urn");
                    do {
                        urn.add(cursor.getString(columnIndex));
                    } while (cursor.moveToNext());
                }
            }
            o.a.a.a("Canceling downloads in progress for URNs: %s", Arrays.deepToString(urn.toArray()));
            List<Long> downloadIds = new ArrayList<>();
            // Getting all the download IDs that correspond to the URNs we need to cancel
            if (urn.size() > 0) {
                String[] urnArray = urn.toArray(new String[0]);
                String pendingDownloadsQuery =
                        "SELECT extra_download_id FROM pending_downloads_table WHERE extra_file_urn IN ("
                                + SchemaHelper.buildPlaceholders(urn.size()) + ") ";
                try (Cursor cursor = database.query(pendingDownloadsQuery, (Object[]) urnArray)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        o.a.a.a("Canceling %s pending downloads", cursor.getCount());
                        final int columnIndex = cursor.getColumnIndex("extra_download_id");
                        do {
                            downloadIds.add(cursor.getLong(columnIndex));
                        } while (cursor.moveToNext());
                    }
                }
            }
            String query;
            query = "UPDATE folder SET extra_sync_status = '" + SyncStatus.CANCELED.getValue()
                    + "' WHERE folder.path LIKE ? ";
            database.s(query, folderPath);
            query = "UPDATE offline_files_record SET extra_sync_status = '" + SyncStatus.CANCELED.getValue()
                    + "' WHERE EXISTS (SELECT * FROM file,folder WHERE (file.urn = offline_files_record.file_urn) AND (file.parent_folder_urn = folder.urn) AND folder.path LIKE ? )";
            database.y(e.d.b.b.c.a(new String[]{"offline_files_record", "folder"}), query, folderPath);
            transaction.P();
            // The return sits inside the try, so the finally block still runs Y() after the pair
            // is built. It also runs if any query throws.
            return new Pair<>(urn, downloadIds);
        }
        finally {
            transaction.Y();
        }
    }

    @CheckResult
    @NonNull
    public n.e_2<List<OfflineFilesRecordEntity>> getOfflineRecordsByFolderPath(@NonNull String query) {
        query = DocUtils.extractFileExtensionPattern(query);

        String sqlQuery = "SELECT offline_files_record.* FROM offline_files_record INNER JOIN folder ON file.parent_folder_urn = folder.urn INNER JOIN file ON file.urn = offline_files_record.file_urn WHERE folder.path LIKE ? ";
        return h.a.a.a.b.a(database.h(Arrays.asList("offline_files_record", "file", "folder"),
                sqlQuery, query)
                .J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    @CheckResult
    @NonNull
    public n.e_2<List<OfflineFilesRecordEntity>> getOfflineRecordsByFolder(@NonNull String folderUrn) {
        String query = "SELECT offline_files_record.* FROM offline_files_record INNER JOIN file ON offline_files_record.file_urn = file.urn WHERE file.parent_folder_urn = ? ";
        return h.a.a.a.b.a(database.h(Arrays.asList("offline_files_record", "file"), query, folderUrn)
                .J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    @CheckResult
    @NonNull
    public n.e_2<List<OfflineFilesRecordEntity>> getOfflineRecordsByUrns(List<String> urns) {
        // The placeholder count and args both come from urns, so each URN is bound to one
        // placeholder.
        String query = "SELECT * FROM offline_files_record WHERE file_urn IN ("
                + SchemaHelper.buildPlaceholders(urns.size()) + ") ";
        String[] args = urns.toArray(new String[0]);
        return h.a.a.a.b.a(database.l("offline_files_record", query, args)
                .J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    @CheckResult
    @NonNull
    public n.e_2<List<OfflineFilesRecordEntity>> getOfflineRecordsByStatus(SyncStatus status, int limit) {
        // limit is an int, so only digits are appended; for example, 20 gives "LIMIT 20". In
        // SQLite a negative value removes the limit.
        String query = "SELECT offline_files_record.* FROM offline_files_record INNER JOIN file ON offline_files_record.file_urn = file.urn WHERE extra_sync_status = ?  LIMIT "
                + limit;
        return h.a.a.a.b.a(database.h(Arrays.asList("offline_files_record", "file"), query,
                status.getValue())
                .J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }


    @CheckResult
    @NonNull
    public n.e_2<OfflineFilesRecordEntity> getOfflineRecordByUrn(final String urn) {
        String query = "SELECT * FROM offline_files_record WHERE file_urn = ? ";
        return h.a.a.a.b.a(this.database.l("offline_files_record", query, urn)
                .L(OfflineFilesRecordEntity::fromCursor, ColumnMapper.defaultOfflineFilesRecord), i.b.a.LATEST)
                .P(entity -> AppUtils.isNullOrEmpty(entity.getViewUrn()) ? null : entity);
    }

    /**
     * Compare-and-set on the sync status: the row changes only if its stored status still equals
     * expectedStatus. True is returned only when exactly one row changed, so a record that is
     * missing or already moved to another status gives false.
     */
    public boolean updateOfflineSyncStatus(@NonNull String recordUrn,
                                           @NonNull SyncStatus expectedStatus,
                                           @NonNull SyncStatus newStatus,
                                           @Nullable ContentValues extras) {
        String where = "file_urn = ? AND extra_sync_status = ? ";

        // copy all extra params
        ContentValues values = new ContentValues();
        if (extras != null) {
            values.putAll(extras);
        }

        // also manually insert the new status
        values.put("extra_sync_status", newStatus.getValue());

        int res = database.O("offline_files_record", SQLiteDatabase.CONFLICT_REPLACE, values, where,
                recordUrn, expectedStatus.getValue());
        return (res == 1);
    }

    // endregion

    @NonNull
    public n.e_2<List<IssueEntity>> getSyncedIssuesForTarget(@NonNull String fileUrn){
        String query = "SELECT * FROM issue WHERE target_urn = ? AND extra_sync_status = ?";

        return h.a.a.a.b.a(database.l("issue", query, fileUrn, SyncStatus.SYNCED.getValue())
                .J(IssueEntity::fromCursor), i.b.a.LATEST);
    }

    @NonNull
    public n.e_2<List<PointEntity>> getSyncedPointsForTarget(@NonNull String fileUrn){
        String query = "SELECT * FROM point WHERE target_urn = ? AND extra_sync_status = ?";

        return h.a.a.a.b.a(database.l("point", query, fileUrn, SyncStatus.SYNCED.getValue())
                .J(PointEntity::fromCursor), i.b.a.LATEST);
    }

    @NonNull
    public n.e_2<List<FieldIssueEntity>> getSyncedFieldIssuesForTarget(@NonNull String fileUrn){
        String query = "SELECT * FROM field_issue WHERE target_urn = ? AND extra_sync_status = ?";

        return h.a.a.a.b.a(database.l("field_issue", query, fileUrn, SyncStatus.SYNCED.getValue())
                .J(FieldIssueEntity::fromCursor), i.b.a.LATEST);
    }

    @NonNull
    public n.e_2<FieldIssueEntity> getFieldIssueById(String id) {
        // The id is bound twice so the issue is found by either its server id or its temporary
        // local id. LIMIT 1 keeps only the first match.
        String query = "SELECT * FROM field_issue WHERE id = ? OR extra_tmp_local_id = ? LIMIT 1";

        return h.a.a.a.b.a(database.l("field_issue", query, id, id)
                .L(FieldIssueEntity::fromCursor, ColumnMapper.defaultFieldIssue), i.b.a.LATEST)
                .P(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }

    @NonNull
    public n.e_2<List<ChecklistItemAttachmentEntity>> getErrorChecklistAttachments(@NonNull String checklistId){
        String query = "SELECT * FROM checklist_item_attachment WHERE extra_sync_status = ? AND extra_checklist_id = ?";

        return h.a.a.a.b.a(database.l("checklist_item_attachment", query,
                SyncStatus.SYNC_ERROR.getValue(), checklistId)
                .J(ChecklistItemAttachmentEntity::fromCursor), i.b.a.LATEST);
    }

    @NonNull
    public n.e_2<BaseIssueEntity> getBaseIssue(IssueType issueType, String id) {
        // Types without a case log a message and emit null.
        switch (issueType) {
            case RFI:
                return getRfi(id).P(entity -> entity);
            case FieldIssue:
                return getFieldIssueById(id).P(entity -> entity);
            case Issue:
                return getIssueById(id).P(entity -> entity);
            case Point:
                return getPointById(id).P(entity -> entity);
            default:
                o.a.a.c("getBaseIssue not implemented for type %s", issueType.name());
                return n.e_2.K(null);
        }
    }

    // region BaseIssueEntity

    @NonNull
    public n.e_2<BaseIssueEntity> decrementSyncCounter(BaseIssueEntity item){
        // The table and key column come from the item, and only the key value is bound. The
        // decrement is done in SQL on the stored value and has no lower bound, so repeated calls
        // can take the counter below zero.
        String query = "UPDATE " + item.tableName() + " SET extra_sync_counter = extra_sync_counter - 1 WHERE "
                + item.getLabel() + " = ?";
        database.s(query, item.getCode());
        // The row is matched by getLabel/getCode but re-read through getBaseIssue by kind and id,
        // so the emitted entity reflects the decremented counter.
        return getBaseIssue(item.getKind(), item.getId());
    }

    // endregion

    @Nullable
    public List<Long> cancelPendingDownloads(@NonNull String urn) {
        // Collects the pending download ids for the URN, then marks its offline record CANCELED
        // whatever its current status. Returns an empty list when no downloads are pending.
        a.e_2 transaction = database.D();
        try {
            List<Long> downloadIds = new ArrayList<>();
            String query;
            query = "SELECT extra_download_id FROM pending_downloads_table WHERE extra_file_urn = ? ";
            try (Cursor cursor = database.query(query, urn)) {
                if (cursor != null && cursor.moveToFirst()) {
                    o.a.a.a("Canceling %s pending downloads", cursor.getCount());
                    final int columnIndex = cursor.getColumnIndex("extra_download_id");
                    do {
                        downloadIds.add(cursor.getLong(columnIndex));
                    } while (cursor.moveToNext());
                }
            }
            query = "UPDATE offline_files_record SET extra_sync_status = '" + SyncStatus.CANCELED.getValue()
                    + "' WHERE file_urn = ? ";
            database.u("offline_files_record", query, urn);
            transaction.P();
            return downloadIds;
        }
        finally {
            transaction.Y();
        }
    }

    @CheckResult
    @NonNull
    public n.e_2<AppVersion> getCurrentUser() {
        return h.a.a.a.b.a(roomDb.appVersionDao().get().m(), i.b.a.LATEST);
    }

    @NonNull
    public n.e_2<List<IssueAttachment>> getNotDeletedAttachments(){
        String query = "SELECT * FROM issue_attachment WHERE extra_deletion_status <> ?";
        return h.a.a.a.b.a(database.l("issue_attachment", query, SyncStatus2.EXISTING.getValue())
                .J(IssueAttachment::fromCursor), i.b.a.LATEST);
    }

    // region Actions

    @NonNull
    public n.e_2<List<ActionEntity>> getActionsForIssueType(@NonNull String itemId, @NonNull IssueType issueType){
       return getActionsByFilter(itemId, FailureType.fromType(issueType));
    }

    @Nullable
    public n.e_2<List<ActionEntity>> getActionsByFilter(@NonNull String itemId, FailureType type){
        // A null type yields null without querying; getActionsForIssueType relies on this for its
        // FailureType lookup.
        if(type == null){
            return n.e_2.K(null);
        }

        // The table comes from the type, and the whole WHERE clause from buildFailedActionsByItem;
        // no arguments are bound.
        String actionsTable = type.getFailedActionKey();
        String query = "SELECT * FROM " + actionsTable + " WHERE " +
                buildFailedActionsByItem(itemId, type.getTableName());

        return h.a.a.a.b.a(this.database.l(actionsTable, query)
                .J(ActionEntity::fromCursor), i.b.a.LATEST);
    }

    @NonNull
    public n.e_2<List<ActionEntity>> getActionsOfType(FailureType type){
        String actionsTable = type.getFailedActionKey();
        String query = "SELECT * FROM " + actionsTable + " WHERE " +
                buildFailedActionsByType(type.getTableName());

        return h.a.a.a.b.a(this.database.l(actionsTable, query)
                .J(ActionEntity::fromCursor), i.b.a.LATEST);
    }

    // endregion

    @NonNull
    public n.e_2<ChecklistTemplateEntity> saveChecklistTemplate(ChecklistTemplateEntity entity, String containerId) {
        applyStatus(entity, containerId);
        return n.e_2.K(entity);
    }

    @NonNull
    public n.e_2<List<ChecklistTemplateEntity>> saveChecklistTemplates2(List<ChecklistTemplateEntity> entities, @NonNull String containerId) {
        applyStatusToItemsNoCount(entities, containerId);
        return n.e_2.K(entities);
    }

    @NonNull
    public n.e_2<Boolean> saveTemplateSections(@NonNull String containerId, @NonNull String templateId,
                                               @NonNull String versionId, @NonNull List<ChecklistTemplateSectionEntity> entities)
    {
        // Replaces the whole section set for this template, version and container. Old sections
        // and their items are deleted first and the new ones inserted under the same transaction.
        // An empty list leaves nothing stored and still emits true.
        a.e_2 transaction = database.D();
        try {
            // remove all stored entries
            database.m("checklist_template_section",
                    "extra_template_id = ? AND extra_template_version_id = ? AND extra_container_id = ?",
                    templateId, versionId, containerId);

            database.m("checklist_template_section_item",
                    "extra_template_id = ? AND extra_template_version_id = ? AND extra_container_id = ?",
                    templateId, versionId, containerId);

            LocalEntityWriter.ExtrasBuilder extrasBuilder = new LocalEntityWriter.ExtrasBuilder();
            extrasBuilder.withContainerId(containerId);
            ContentValues extras = extrasBuilder.build();
            // Added after build() so every section row carries the template and version it was
            // saved under.
            extras.put("extra_template_id", templateId);
            extras.put("extra_template_version_id", versionId);

            for (ChecklistTemplateSectionEntity sE : entities) {
                LocalEntityWriter.insertItem(database, sE, extras);

                List<ChecklistTemplateSectionItemEntity> sI = sE.getItems();
                if (sI != null) {
                    // A fresh extras set is built per section because each item row also stores
                    // its section id and section position. Sections with null items add no item
                    // rows.
                    LocalEntityWriter.ExtrasBuilder itemExtrasBuilder = new LocalEntityWriter.ExtrasBuilder();
                    itemExtrasBuilder.withContainerId(containerId);
                    ContentValues itemExtras = itemExtrasBuilder.build();

                    itemExtras.put("extra_template_id", templateId);
                    itemExtras.put("extra_section_id", sE.getId());
                    itemExtras.put("extra_section_idx", sE.getPosition());
                    itemExtras.put("extra_template_version_id", versionId);

                    for(ChecklistTemplateSectionItemEntity tS : sI){
                        LocalEntityWriter.insertItem(database, tS, itemExtras);
                    }
                }
            }

            transaction.P();
        }
        finally {
            transaction.Y();
        }

        return n.e_2.K(true);
    }

    public void saveChecklistItemData(SyncTimeRecord record) {
        roomDb.syncTimeDao().insert(record);
    }

    @NonNull
    public n.e_2<ChecklistItemAttachmentEntity> saveChecklistItem2(final ChecklistItemAttachmentEntity item){
        return n.e_2.G(new ChecklistSaveTask(this, item));
    }

    // region Auth

    public void saveAuthCredentials(@NonNull final UserProfile cr){
        roomDb.userProfileDao().insert(cr);
    }

    // endregion

    @CheckResult
    @NonNull
    public n.e_2<String> getFirstValue(String table, String column){
        // Emits the stored timestamp as text; for example, 1500 becomes "1500".
        return h.a.a.a.b.a(roomDb.syncTimeDao().getTimestamp(table, column)
                .i(String::valueOf)
                .l("0")  // default value
                .r(), i.b.a.LATEST);
    }

    @CheckResult
    @NonNull
    public n.e_2<List<FieldIssueEntity>> getFieldIssuesByQualityUrn(String urn) {
        String query = "SELECT * FROM field_issue WHERE quality_urns LIKE ? AND extra_sync_status = ?";

        // Substring match: the urn is wrapped in % on both sides, and any % or _ inside urn also
        // acts as a wildcard. Only SYNC_ERROR rows are returned.
        return h.a.a.a.b.a(database.l("field_issue", query, "%" + urn + "%", SyncStatus.SYNC_ERROR.getValue())
                .J(FieldIssueEntity::fromCursor), i.b.a.LATEST);
    }

    @CheckResult
    @NonNull
    public n.e_2<FileEntity> getFileByBubbleUrn(String urn, String viewableGuid) {
        // Matches either the bubble URN with its viewable GUID, or the version URN of a file that
        // has no stored viewable GUID. The same urn is bound to both branches.
        String query = "SELECT * FROM file WHERE (current_version_bubble_urn = ? AND current_version_bubble_viewable_guid = ? ) OR ( current_version_urn = ? AND current_version_bubble_viewable_guid IS NULL )";

        return h.a.a.a.b.a(database.l("file", query, urn, viewableGuid, urn)
                .J(FileEntity::fromCursor)
                .t(this::attachBimSets)
                .t(files -> {
                    o.a.a.a("callout matched %d files", files.size());
                    // Only the first match is used. With no match the default file is emitted, and
                    // the lambda below maps any file with an empty URN to null.
                    return files.size() > 0 ? files.get(0) : ColumnMapper.defaultFile;
                }), i.b.a.LATEST)
                .P(file -> AppUtils.isNullOrEmpty(file.getUrn()) ? null : file);
    }

}
