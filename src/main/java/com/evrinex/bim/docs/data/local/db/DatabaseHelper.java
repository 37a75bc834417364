package com.evrinex.bim.docs.data.local.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.ModelEntity;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType2;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.set.BimSet;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;

import e.h.a.a;
import e.h.a.e_2;
import i.b.k_2;
import i.b.o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {
    private static final List<String> SYNC_ITEM_TYPES = Arrays.asList(
            "markup",
            "user"
    );
    private final a database;
    private final Bim360RoomDb roomDb;

    @Nullable
    private String targetUrn;

    public DatabaseHelper(final Bim360RoomDb roomDb) {
        this.database = new e_2.c().a().a(roomDb.getOpenHelper(), i.b.e0.a.b());
        this.roomDb = roomDb;
    }

    private void applyStatusToItem(@NonNull final DbEntity entity,
                                   final String containerId,
                                   @Nullable SyncStatus status) {
        applyStatusAndCountToItem(entity, containerId, status, null);
    }

    /**
     * Adds delta to the counter of every (table, id) pair that the checklist's tree query returns,
     * only for rows in containerId. hasErrored picks the error counter over the plain one. When
     * the query is blank, nothing is updated and P() is never called, but TRUE is still returned.
     */
    private Boolean updateTreeSyncCounter(ChecklistEntity checklist,
                                          boolean hasErrored,
                                          int delta,
                                          String containerId) throws Exception {
        final a.e_2 transaction = database.D();
        Cursor cursor = null;
        try {
            final String query = SchemaHelper.getTreeQuery(checklist);
            if (!AppUtils.isBlank(query)) {
                // Closing in finally covers a throw from readTableIdPairs before the explicit
                // close below.
                cursor = database.query(query);
                final List<Pair<String, String>> tableIds = SchemaHelper.readTableIdPairs(cursor);
                cursor.close();
                final String COUNTER = hasErrored ? "extra_tree_sync_error_counter" :
                        "extra_tree_sync_counter";
                for (Pair<String, String> pair : tableIds) {
                    String table = pair.first;
                    String uuid = pair.second;
                    // delta is concatenated as a plain int, so a negative delta yields "counter +
                    // -1", which is valid SQL.
                    database.s("UPDATE " + table + " SET "
                                    + COUNTER + " = " + COUNTER + " + " + delta + " WHERE id = ? AND " +
                                    "extra_container_id" + " = ?",
                            uuid, containerId);
                    // Floors the counter at zero after the add. For example, a counter of 0 with
                    // delta -1 becomes -1 and is then set back to 0.
                    database.u(table, "UPDATE " + table + " SET "
                            + COUNTER + " = 0 WHERE id = ? AND " +
                            "extra_container_id" + " = ? AND " +
                            COUNTER + " < 0", uuid, containerId);
                }
                transaction.P();
            }
            return Boolean.TRUE;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            transaction.Y();
        }
    }

    private void applyStatusToItems(final List<? extends DbEntity> entities,
                                    final String containerId,
                                    @Nullable SyncStatus status) {
        applyStatusAndCountToItems(entities, containerId, status, null);
    }

    private void applyStatusAndCountToItem(@NonNull final DbEntity entity,
                                           final String containerId,
                                           @Nullable SyncStatus status,
                                           @Nullable Integer count) {
        applyStatusAndCountToItems(Collections.singletonList(entity), containerId, status, count);
    }

    /**
     * A null status or count is not passed to the builder. Only containerId is always set.
     */
    private void applyStatusAndCountToItems(final List<? extends DbEntity> entities,
                                            final String containerId,
                                            @Nullable SyncStatus status,
                                            @Nullable Integer count) {
        final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.containerId(containerId);
        if (status != null) {
            builder.syncStatus(status);
        }
        if (count != null) {
            builder.syncCounter(count);
        }
        ContentValues values = builder.build();
        LocalEntityWriter.applyExtras(database, entities, values);
    }

    /**
     * Emits one placeholder per ChecklistTemplateType2 value, joined by OR. With three values the
     * result is "template_type_id = ?  OR template_type_id = ?  OR template_type_id = ? ". Pair it
     * with buildTemplateTypeArgs so the counts match.
     */
    private String buildTemplateTypeWhereClause() {
        final List<String> params = new ArrayList<>();
        for (int i = 0; i < ChecklistTemplateType2.values().length; i++) {
            params.add("template_type_id = ? ");
        }
        return TextUtils.join(" OR ", params);
    }

    /**
     * Caller args come first, then type ids in values() order. Any placeholders the caller puts
     * before this OR clause must therefore line up with args.
     */
    private String[] buildTemplateTypeArgs(final String... args) {
        final List<String> params = new ArrayList<>();
        for (final String arg : args) {
            params.add(arg);
        }
        for (final ChecklistTemplateType2 type : ChecklistTemplateType2.values()) {
            params.add(String.valueOf(type.id()));
        }
        return params.toArray(new String[]{});
    }

    private ChecklistItemAttachmentEntity saveChecklist(ChecklistItemAttachmentEntity entity)
            throws Exception {
        LocalEntityWriter.save(database, entity, null);
        return entity;
    }

    /**
     * The parameter order differs from updateTreeSyncCounter: here delta comes before hasErrored.
     */
    private n.e_2<Boolean> updateTreeSyncCounterAsync(final ChecklistEntity checklistEntity, final String containerId, final int delta, final boolean hasErrored) {
        return n.e_2.G(() -> updateTreeSyncCounter(checklistEntity, hasErrored, delta, containerId));
    }

    /**
     * Unlike the tree counter, no floor is applied, so repeated decrements can go below zero.
     */
    private Boolean decrementSyncCounter(final ModelEntity model) throws Exception {
        database.u(model.tableName(), "UPDATE " + model.tableName() +
                " SET " + "extra_sync_counter" + " = " +
                "extra_sync_counter" + " - 1 WHERE " +
                model.keyColumn() + " = ?", model.keyValue());
        return Boolean.TRUE;
    }

    /**
     * The argument is used as the compared expression, not as a table. For "x" the result is "(x
     * >= 100 OR x = -2) ".
     */
    @NonNull
    private String buildSyncReadyCondition(String tableName) {
        return "(" + tableName + " >= 100 OR " +
                tableName + " = -2) ";
    }

    private Boolean incrementSyncCounter(ModelEntity model) throws Exception {
        database.u(model.tableName(), "UPDATE " + model.tableName() +
                " SET " + "extra_sync_counter" + " = " +
                "extra_sync_counter" + " + 1 WHERE " +
                model.keyColumn() + " = ?", model.keyValue());
        return Boolean.TRUE;
    }

    /**
     * Only folders marked deleted are acted on; subfolders are handled before the folder's own
     * row.
     */
    private void clearFolderSyncFlags(final List<FolderEntity> folders) {
        for (FolderEntity folder : folders) {
            if (folder.isDeleted()) {
                if (folder.hasSubfolders()) {
                    deleteSubfolders(folder.projectId(), folder.urn());
                }
                database.m("folder",
                        "project_id = ? AND urn = ? ",
                        folder.projectId(), folder.urn());
            }
        }
    }

    /**
     * An empty or null list returns early, so no statement with an empty NOT IN list is issued.
     */
    private n.e_2 deleteTemplateSectionsNotIn(final List ids) {
        if (AppUtils.isEmpty(ids)) {
            return n.e_2.K(Boolean.TRUE);
        }

        // The raw list must hold only Strings; toArray into a String[] throws ArrayStoreException
        // otherwise.
        final String[] idsParams = (String[]) ids.toArray(new String[]{});
        final a.e_2 transaction = database.D();
        try {

            // Template sections.
            String columnSectionTemplateId = "extra_template_id";
            // Both tables are filtered by the same extra_template_id column and the same ids,
            // inside one transaction.
            database.m("checklist_template_section",
                    columnSectionTemplateId + " NOT IN " + "(" + SchemaHelper.makePlaceholders(idsParams.length) + " )",
                    idsParams
            );

            // Template section items.
            String columnTemplateId = "extra_template_id";
            database.m("checklist_template_section_item",
                    columnTemplateId + " NOT IN " + "(" + SchemaHelper.makePlaceholders(idsParams.length) + " )",
                    idsParams
            );

            transaction.P();
        } finally {
            transaction.Y();
        }
        return n.e_2.K(Boolean.TRUE);
    }

    private Boolean deleteIssueComment(final IssueComment issueComment) throws Exception {
        // True only when exactly one row is reported.
        return database.m("issue_comment", "id = ?", issueComment.id()) == 1;
    }

    /**
     * The server version is saved as SYNCED under parentId, then the temp-id row is targeted by id
     * alone. The issue variants below also match extra_container_id.
     */
    private ChecklistItemAttachmentEntity markChecklistAttachmentSynced(
            final ChecklistItemAttachmentEntity updatedEntity,
            final String parentId,
            final String tempId) throws Exception {
        final a.e_2 transaction = database.D();
        try {
            final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.syncStatus(SyncStatus.SYNCED);
            builder.parentId(parentId);

            final ContentValues values = builder.build();
            LocalEntityWriter.save(database, updatedEntity, values);
            database.m("checklist_item_attachment",
                    "id = ?", tempId);

            transaction.P();
        } finally {
            transaction.Y();
        }
        return updatedEntity;
    }

    private IssueAttachment markIssueAttachmentSynced(
            final IssueAttachment updatedEntity,
            final String containerId,
            final IssueType containerType,
            final String issueId,
            final String tempId) throws Exception {
        final a.e_2 transaction = database.D();
        try {
            final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.containerId(containerId);
            builder.containerType(containerType.value());
            builder.syncStatus(SyncStatus.SYNCED);
            builder.parentId(issueId);

            final ContentValues values = builder.build();
            LocalEntityWriter.save(database, updatedEntity, values);
            database.m("issue_attachment",
                    "id = ? AND extra_container_id = ?",
                    tempId, containerId);
            transaction.P();
        } finally {
            transaction.Y();
        }
        return updatedEntity;
    }

    /**
     * Returns "" when the column is absent (index -1) or NULL, never null.
     */
    private static String getUpdatedAt(final Cursor cursor) {
        final int updatedAt = cursor.getColumnIndex("updated_at");
        return (updatedAt == -1 || cursor.isNull(updatedAt)) ? "" : cursor.getString(updatedAt);
    }

    private BaseIssueComment markIssueCommentSynced(
            final BaseIssueComment updatedEntity,
            final String containerId,
            final IssueType containerType,
            final String tempId) throws Exception {
        final a.e_2 transaction = database.D();
        try {
            final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.containerId(containerId);
            builder.containerType(containerType.value());
            builder.syncStatus(SyncStatus.SYNCED);

            final ContentValues values = builder.build();
            LocalEntityWriter.save(database, updatedEntity, values);
            database.m("issue_comment",
                    "id = ? AND extra_container_id = ?",
                    tempId, containerId);
            transaction.P();
        } finally {
            transaction.Y();
        }
        return updatedEntity;
    }

    /**
     * Resets the counter on every checklist row, across all containers.
     */
    private Boolean resetChecklistSyncCounters() throws Exception {
        database.o("UPDATE checklist SET extra_sync_counter = 0");
        return Boolean.TRUE;
    }

    /**
     * With CONFLICT_REPLACE, SQLite replaces a conflicting row as a whole. Columns missing from
     * toContentValues() take their defaults rather than keeping old values.
     */
    private Boolean insertChecklist(ChecklistEntity entity) throws Exception {
        database.insert(entity.tableName(), SQLiteDatabase.CONFLICT_REPLACE, entity.toContentValues());
        return Boolean.TRUE;
    }

    public n.e_2<List<ChecklistSignatureEntity>> getChecklistSignatures(
            final String containerId, final String checklistId) {
        final o_2<List<ChecklistSignatureEntity>> query = database.l(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ?  ORDER BY id",
                containerId, checklistId
        ).J(ChecklistSignatureEntity::fromCursor);
        return h.a.a.a.b.a(query, i.b.a.LATEST);
    }

    /**
     * count must equal the number of item ids bound to the placeholders. itemType is embedded in
     * the string, not bound.
     */
    private String buildFailedActionsByItemsQuery(final int count, final String itemType) {
        return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_id in ("
                + SchemaHelper.makePlaceholders(count) + ") AND item_type='" + itemType + "')";
    }

    /**
     * Ids are looked up in chunks of at most 250. For example, 600 ids make three calls covering
     * 250, 250 and 100 ids. Ids are not de-duplicated, so a set shared by files in different
     * chunks can appear more than once in the result.
     */
    private List<BimSet> getBimSetsForFiles(List<FileEntity> files) {
        if (AppUtils.isEmpty(files)) {
            return Collections.emptyList();
        }

        List<String> optionIds = new ArrayList<>();
        for (FileEntity file : files) {
            optionIds.addAll(file.attributes().setIds());
        }

        if (optionIds.size() > 250) {
            List<BimSet> budgetFromWatersGroup = new ArrayList<>();
            for (int index = 0; index < optionIds.size(); index += 250) {
                List<String> subSet = optionIds.subList(index, Math.min(optionIds.size(), index + 250));
                budgetFromWatersGroup.addAll(roomDb.bimSetDao().getByIds(subSet).b());
            }
            return budgetFromWatersGroup;
        } else {
            return roomDb.bimSetDao().getByIds(optionIds).b();
        }
    }

    /**
     * There is no DISTINCT, so a folder with several pending files in the join appears once per
     * such file.
     */
    public n.e_2<List<FolderEntity>> getPendingOfflineFolders() {
        final String offlineRecordsTable = "offline_files_record";
        final String syncStatusColumn = "extra_sync_status";
        final String folderTable = "folder";
        final String articlesInnerJoinGalleries =
                "SELECT folder.* FROM " + folderTable + " INNER JOIN file ON file.parent_folder_urn = " +
                        folderTable + ".urn" +
                        " INNER JOIN " + offlineRecordsTable + " ON file.urn = " +
                        offlineRecordsTable + ".file_urn" +
                        " WHERE " + offlineRecordsTable + "." + syncStatusColumn + " = ? ";
        final String[] tables = new String[]{
                folderTable,
                "file",
                offlineRecordsTable};
        final o_2<List<FolderEntity>> query =
                database.h(Arrays.asList(tables),
                        articlesInnerJoinGalleries,
                        SyncStatus.PENDING.getValue()).J(FolderEntity::fromCursor);

        return h.a.a.a.b.a(query, i.b.a.LATEST);
    }

    /**
     * Skips null, empty and literal "null" values, and types already listed in
     * RobotPointController.pointTypes. DISTINCT gives no defined order.
     */
    public n.e_2<List<String>> getPointTypes() {
        String sql = "SELECT DISTINCT point_type FROM point WHERE status != ?";
        return h.a.a.a.b.a(database.l("role", sql, PointStatus.VOID.getValue()), i.b.a.LATEST)
                .P(query -> {
                    Cursor cursor = query.d();
                    List<String> pointTypes = new ArrayList<String>();
                    try {
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String pointType = cursor.getString(0);
                                if (pointType == null || pointType.length() == 0 || pointType.equals("null")) {
                                    continue;
                                }
                                if (!RobotPointController.pointTypes.contains(pointType)) {
                                    pointTypes.add(pointType);
                                }
                            }
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return pointTypes;
                });
    }

    /**
     * The delete and insert share one transaction. A null oldUrn matches rows whose urn IS NULL.
     * The input list is returned as given.
     */
    private List replaceDocumentFilters(
            @NonNull final String filterListTypeId,
            @NonNull final String filterTypeId,
            @Nullable final String oldUrn,
            @NonNull final List filters) throws Exception {
        final a.e_2 transaction = database.D();
        try {
            deleteDocumentFilters(filterListTypeId, filterTypeId, oldUrn);
            LocalEntityWriter.insertAll(database, filters);
            transaction.P();
        } finally {
            transaction.Y();
        }
        return filters;
    }

    private void saveChecklistTemplateItem(final ChecklistSectionItem item,
                                           final ContentValues values) {
        LocalEntityWriter.save(database, item, values);
    }

    private String buildFailedActionsByType(final String type) {
        return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_type ='" + type + "')";
    }

    private String buildFailedActionsByItem(final String itemId, final String itemType) {
        return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_id = '" + itemId
                + "' AND item_type='" + itemType + "')";
    }

    public n.e_2<IssueAttachment> saveIssueAttachmentAsync(final IssueAttachment entity,
                                                           final String containerId,
                                                           final IssueType containerType) {
        return n.e_2.G(() -> saveIssueAttachment(entity, containerId, containerType));
    }

    private IssueAttachment saveIssueAttachment(final IssueAttachment entity,
                                                final String containerId,
                                                final IssueType containerType) throws Exception {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.containerId(containerId);
        builder.containerType(containerType.value());
        LocalEntityWriter.save(database, entity, builder.build());
        return entity;
    }

    /**
     * The output keeps the input order and size. Files with no set ids pass through unchanged. Ids
     * with no matching BimSet are dropped, so setNames can be shorter than setIds. Duplicate sets
     * from the lookup collapse in the map.
     */
    private List<FileEntity> attachBimSets(List<FileEntity> entities) {
        List<BimSet> budgetFromContracts = getBimSetsForFiles(entities);

        Map<String, String> map = new HashMap<>();
        for (BimSet budgetFromContract : budgetFromContracts) {
            map.put(budgetFromContract.id(), budgetFromContract.name());
        }

        List<FileEntity> newEntities = new ArrayList<>(entities.size());
        for (FileEntity entity : entities) {
            List<String> optionIds = entity.attributes().setIds();
            if (optionIds.isEmpty()) {
                newEntities.add(entity);
            } else {
                List<String> fromWatersGroup = new ArrayList<>();
                for (String optionId : optionIds) {
                    String lightGroup = map.get(optionId);
                    if (lightGroup != null) {
                        fromWatersGroup.add(lightGroup);
                    }
                }
                newEntities.add(entity.toBuilder().attributes(
                        entity.attributes().toBuilder().setNames(fromWatersGroup).build()).build());
            }
        }
        return newEntities;
    }

    public void deleteSheetsForFile(final FileEntity fileEntity) {
        final String sheetDbTable = "sheet";
        final String fileColumn = "file_urn";
        final String whereClause = fileColumn + " = ? ";
        database.m(sheetDbTable, whereClause, fileEntity.urn());
    }

    /**
     * A null value yields " IS NULL " and adds no argument, because "= NULL" never matches in SQL.
     * Otherwise the value is appended to selectionArgs, so earlier placeholders' args must already
     * be in the list.
     */
    private String buildEqualityClause(final String testValue, final List<String> selectionArgs) {
        if (testValue == null) {
            return " IS NULL ";
        }
        selectionArgs.add(testValue);
        return " = ? ";
    }

    private Boolean saveChecklists(final List<ChecklistEntity> checkList) throws Exception {

        this.roomDb.checklistDao().insertAll(checkList);

        return Boolean.TRUE;
    }

    private LocalEntityWriter.ExtrasBuilder createFolderSyncBuilder(final String containerId,
                                                                    SyncStatus status,
                                                                    Integer delta) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.containerId(containerId);
        builder.refreshedNow();
        builder.syncStatus(status);
        builder.syncCounter(delta);
        return builder;
    }

    private n.e_2 loadFolderWithParent(final FolderEntity folderEntity) {
        final n.e_2<FolderEntity> folder = n.e_2.K(folderEntity);
        if (!folderEntity.hasSubfolders()) {
            return folder;
        }
        return folder.U(
                getChildFolders(folderEntity.urn())
                        .A().v0(n.e_2::D));
    }

    /**
     * The early return depends on bimSetId, while the names come from attributes().setIds().
     */
    private FileEntity attachBimSet(FileEntity entity) throws Exception {
        if (AppUtils.isBlank(entity.bimSetId())) {
            return entity;
        }
        return attachBimSets(Collections.singletonList(entity)).get(0);
    }

    /**
     * Each incoming folder keeps the localState and localExtras of an old folder with the same
     * urn. With null oldFolders, folders are saved as given. Every saved folder gets file and
     * searchable counts of 0. The input list is returned, not the merged one.
     */
    private List saveFolders(final List<FolderEntity> folders, final List<FolderEntity> oldFolders) {
        final a.e_2 transaction = database.D();
        try {
            final List<FolderEntity> foldersToSave;
            if (oldFolders != null) {
                foldersToSave = new ArrayList<>(folders.size());
                Map<String, FolderEntity> oldFoldersMap = DocUtils.mapFoldersByUrn(oldFolders);
                for (FolderEntity folder : folders) {
                    if (oldFoldersMap.containsKey(folder.urn())) {
                        FolderEntity oldFolder = oldFoldersMap.get(folder.urn());
                        foldersToSave.add(
                                folder.toBuilder().localState(oldFolder.localState()).localExtras(oldFolder.localExtras()).build());
                    } else {
                        foldersToSave.add(folder);
                    }
                }
                // This runs before replaceAll, inside the same transaction.
                clearFolderSyncFlags(oldFolders);
            } else {
                foldersToSave = folders;
            }

            final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.refreshedNow();
            builder.fileCount(0);
            builder.searchableCount(0);
            LocalEntityWriter.replaceAll(database, foldersToSave, builder.build());
            transaction.P();
        } finally {
            transaction.Y();
        }
        return folders;
    }

    private void saveFoldersSyncState(List<FolderEntity> folders, int filesCount, int searchableCount,
                                      String filterHash) {
        final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.refreshedNow();
        builder.fileCount(filesCount);
        builder.searchableCount(searchableCount);
        builder.filterHash(filterHash);
        LocalEntityWriter.updateFolders(database, folders, builder.build());
    }

    /**
     * The arg order is filterListTypeId, filterTypeId, then urn only when non-null, matching the
     * placeholder order in the clause.
     */
    private int deleteDocumentFilters(@NonNull final String filterListTypeId, @NonNull final String filterTypeId,
                                      @Nullable final String urn) {
        final List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(filterListTypeId);
        selectionArgs.add(filterTypeId);
        return database.m("document_filters",
                "filter_list_type_id = ? AND filter_type_id = ? AND urn" +
                        buildEqualityClause(urn, selectionArgs),
                selectionArgs.toArray(new String[selectionArgs.size()]));
    }

    private Boolean updateChecklistSyncStatus(ChecklistEntity checklistEntity, String containerId,
                                              boolean error) throws Exception {
        return updateSyncCounter(checklistEntity, containerId, error);
    }

    private n.e_2 loadChecklist(final ChecklistEntity checklistEntity, final Boolean fromDb) {
        return observeChecklistItem(checklistEntity);
    }

    /**
     * Matches on urn alone, not project. Returns true only when exactly one row is reported.
     */
    private Boolean updateFolderSyncProgress(int progress, SyncStatus status, FolderEntity folder) throws
            Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_file_sync_progress", progress);
        values.put("extra_sync_status", status.getValue());
        int updated = database.O("folder", SQLiteDatabase.CONFLICT_NONE, values,
                "urn = ?",
                folder.urn());
        return updated == 1;
    }

    /**
     * With a blank fallback id, picks the first active subtype, by order_index, of the first
     * active issue type in the container. Otherwise the fallback is used as is.
     */
    private o_2 queryIssueSubTypes(final String containerId, IssueSubTypeEntity fallbackDefault) throws Exception {
        o_2<IssueSubTypeEntity> v;
        if (AppUtils.isBlank(fallbackDefault.id())) {
            v = database.l(
                    "issue_sub_type",
                    "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE is_active = 1 AND container_id = ? ORDER BY order_index ASC LIMIT 1) ORDER BY order_index ASC LIMIT 1",
                    containerId)
                    .L(IssueSubTypeEntity::fromCursor, ColumnMapper.defaultIssueSubType);
        } else {
            v = k_2.r(fallbackDefault);
        }
        return v;
    }

    private Boolean updateIssueAttachmentStatus(SyncStatus status, String id) throws Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        return database.O(
                "issue_attachment",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                "id = ?",
                id) == 1;
    }

    /**
     * Rows that throw IllegalStateException are logged and skipped; other exceptions propagate. i
     * counts skipped rows too, so the logged index matches the cursor position. The cursor is
     * closed here, so callers must not reuse it.
     */
    private static List<FileEntity> readFileEntities(Cursor cursor) {
        List<FileEntity> files = new ArrayList<>();
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                try {
                    FileEntity fileEntity = FileEntity.fromCursor(cursor);
                    files.add(fileEntity);
                } catch (IllegalStateException e) {
                    // If one file is broken for any reason, skip it (do NOT throw).
                    o.a.a.e(e, "failed reading line %d, in cursor with %d lines and %d columns", i, cursor.getCount(), cursor.getColumnCount());
                    // Reading column 0 can itself throw on a broken row, so it is guarded
                    // separately to keep the loop going.
                    try {
                        o.a.a.k("col 0 is %s", cursor.getString(0));
                    } catch (Exception e2) {
                        o.a.a.m(e2, "failed to read col 0");
                    }
                }
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return files;
    }

    private Boolean updateIssueCommentStatus(SyncStatus status, String commentId) throws Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        return database.O(
                "issue_comment",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                "id = ?",
                commentId) == 1;
    }

    /**
     * The targetUrn parameter shadows the field of the same name; the field is not read here.
     */
    private void saveFilesSyncState(final List<FileEntity> files,
                                    final String searchHash,
                                    final String filterHash,
                                    final int fileCount,
                                    final int searchableCount,
                                    final String targetUrn,
                                    final String downloadVersion) {
        final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.refreshedNow();
        builder.fileCount(fileCount);
        builder.searchableCount(searchableCount);
        builder.searchHash(searchHash);
        builder.filterHash(filterHash);
        builder.targetUrn(targetUrn);
        builder.downloadVersion(downloadVersion);
        LocalEntityWriter.replaceAll(database, files, builder.build());

    }

    /**
     * SYNC_ERROR also writes SyncStateCode.SYNC_ERROR.code() into the counter; other statuses
     * leave the counter unchanged.
     */
    private Boolean updatePointSyncStatus(SyncStatus syncStatus, SyncableEntity entity) throws Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", syncStatus.getValue());
        if (syncStatus == SyncStatus.SYNC_ERROR) {
            values.put("extra_sync_counter", SyncStateCode.SYNC_ERROR.code());
        }
        int updated = database.O(
                "point",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                entity.idColumn() + " = ?",
                entity.idValue());
        return updated == 1;
    }

    private void applyStatus(final DbEntity entity, final String containerId) {
        applyStatusToItem(entity, containerId, null);
    }

    /**
     * Same rule as updatePointSyncStatus, but the table comes from the entity.
     */
    private Boolean updateEntitySyncStatus(SyncStatus syncStatus, SyncableEntity entity) throws Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", syncStatus.getValue());
        if (syncStatus == SyncStatus.SYNC_ERROR) {
            values.put("extra_sync_counter", SyncStateCode.SYNC_ERROR.code());
        }
        int updated = database.O(
                entity.tableName(),
                SQLiteDatabase.CONFLICT_NONE,
                values,
                entity.idColumn() + " = ?",
                entity.idValue());
        return updated == 1;
    }

    private void applyStatusToItemsNoCount(final List<? extends DbEntity> entities,
                                           final String containerId) {
        applyStatusToItems(entities, containerId, null);
    }

    public void deleteFileByUrn(final String urn) {
        database.m("file", "urn = ? ", urn);
    }

    /**
     * A null progress is stored as NULL. The update runs when this method is called, because it is
     * evaluated as an argument before K.
     */
    public n.e_2<Boolean> updateMarkupsSyncProgress(final String fileUrn, final Integer progress) {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_progress_markups", progress);
        return n.e_2.K(database.O("offline_files_record", SQLiteDatabase.CONFLICT_NONE, values,
                "file_urn = ?", fileUrn) == 1);
    }
}
