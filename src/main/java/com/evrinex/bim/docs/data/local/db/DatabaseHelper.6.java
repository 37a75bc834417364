package com.evrinex.bim.docs.data.local.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrinex.bim.docs.data.model.ModelEntity;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.auth.UserProfile;
import com.evrinex.bim.docs.data.model.callout.CalloutEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;

import e.h.a.a;
import e.h.a.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The SqlBrite argument-count lint check is off for this class. Every query's ? placeholders must
 * be matched to its arguments by hand, in the same order.
 */
@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {

    /**
     * Supplies Database instance.
     */
    private final a database;
    /**
     * Supplies RoomDatabase instance.
     */
    private final Bim360RoomDb roomDb;
    /**
     * Instance variable to hold targetUrn, to be used in case of Issues.
     */
    private String targetUrn;

    /**
     * Runs the sync counter decrement of the given entity lazily.
     *
     * @param model the entity that should have the counter decremented
     * @return an observable with the result of the operation
     */
    public <T extends ModelEntity> n.e_2<Boolean> observeBooleanTask(T model) {
        // The decrement runs when the observable is subscribed, not when this method is called.
        return n.e_2.G(() -> decrementSyncCounter(model));
    }

    /**
     * Observe folders of a project whose parent folder is not itself a synced folder
     * of the same project.
     *
     * @param projectId the project to be queried.
     */
    public n.e_2<List<FolderEntity>> observeUnsyncedProjectFolders(String projectId) {
        a database = this.database;
        SyncStatus notSynced = SyncStatus.NOT_SYNCED;
        String value = notSynced.getValue();
        SyncStatus canceled = SyncStatus.CANCELED;
        // Picks the top-most active folders of the project. A folder qualifies when it is neither
        // NOT_SYNCED nor CANCELED and its parent is not such a folder of the same project. The six
        // arguments follow the placeholders: project, two statuses, then project and the two
        // statuses again for the subquery.
        return h.a.a.a.b.a(database.l("folder",
                "SELECT * FROM folder WHERE project_id = ? AND extra_sync_status <> ? AND extra_sync_status <> ?"
                + " AND parent_urn NOT IN (SELECT urn FROM folder WHERE project_id = ?"
                + " AND extra_sync_status <> ? AND extra_sync_status <> ?)",
                projectId, value, canceled.getValue(), projectId, notSynced.getValue(), canceled.getValue())
                .J(FolderEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Runs the sync counter increment of the given entity lazily.
     *
     * @param model the entity that should have the counter incremented
     * @return an observable with the result of the operation
     */
    public <T extends ModelEntity> n.e_2<Boolean> observeBooleanSyncTask(T model) {
        // The increment runs when the observable is subscribed, not when this method is called.
        return n.e_2.G(() -> incrementSyncCounter(model));
    }

    /**
     * This method gets the system count of points for the current targetUrn.
     *
     * @return current system point count.
     */
    public double getPointCount() {
        // targetUrn is instance state. When it is null the count stays 0.0 and no query runs.
        String targetUrn = this.targetUrn;
        double pointCount = 0.0;
        if (targetUrn != null) {
            Cursor cursor = database.query("SELECT count(*) FROM point WHERE target_urn = ? AND from_pt = ? AND status != ?",
                    targetUrn, RobotPointController.FROM_POINT, PointStatus.VOID.getValue());
            // If no row can be read, 0.0 is returned and the failure is only logged.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                pointCount = cursor.getDouble(0);
            } else {
                o.a.a.c("couldn't get the count from DB");
            }
            // The cursor is closed only on the non-null targetUrn path, where it was opened.
            cursor.close();
        }
        return pointCount;
    }

    // #### ISSUES ####

    /**
     * Decrements the sync counter of a point.
     *
     * @param baseIssueEntity      Issue to be decremented
     * @return                     Issue from local database after decrement.
     */
    public n.e_2<BaseIssueEntity> decrementPointSyncCounter(BaseIssueEntity baseIssueEntity) {
        // The column name comes from getLabel() and is spliced into the SQL text, so only the code
        // value is bound. Unlike updateSyncCounter, this statement has no floor on the counter.
        database.s("UPDATE point SET extra_sync_counter = extra_sync_counter - 1 WHERE " + baseIssueEntity.getLabel() + " = ?",
                baseIssueEntity.getCode());
        return getBaseIssue(IssueType.Point, baseIssueEntity.getId());
    }

    // #### ISSUES ATTRIBUTES ####

    /**
     * Inserts the list of [CustomAttributeDefinitionEntity].
     */
    public List<Long> insertAttributeDefinitions(List<CustomAttributeDefinitionEntity> entities) {
        return roomDb.customAttributeDao().insertDefinitions(entities);
    }

    /**
     * Inserts the list of [CustomAttributeMappingEntity].
     */
    public List<Long> insertAttributeMappings(List<CustomAttributeMappingEntity> entities) {
        return roomDb.customAttributeDao().insertMappings(entities);
    }

    /**
     * Marks the first pending download as starting.
     *
     * @return the claimed download, or null if none could be claimed.
     */
    public OfflineFileEntity claimPendingDownload() {
        a.e_2 transaction = database.D();
        OfflineFileEntity result = null;
        Cursor cursor = null;

        try {
            cursor = database.query("SELECT * FROM pending_downloads_table WHERE extra_status = ?  LIMIT 1 ",
                    SyncStatus.PENDING.getValue());

            if (cursor != null && cursor.moveToFirst()) {
                OfflineFileEntity pending = OfflineFileEntity.fromCursor(cursor);
                ContentValues updateValues = new ContentValues();
                updateValues.put("extra_status", SyncStatus.STARTING.getValue());
                // The update matches on file urn and download uri only. The download counts as
                // claimed only when exactly one row changed. If zero or several rows match, the
                // method returns null even though a pending row was found.
                int affectedRows = database.O("pending_downloads_table", 3, updateValues,
                        "extra_file_urn = ?  AND extra_download_uri = ? ",
                        pending.getFileUrn(), pending.getDownloadUri());

                if (1 == affectedRows) {
                    result = pending;
                }
            }
            transaction.P();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // This sits in finally so it is reached even when the query, cursor read or update
            // throws. The cursor is closed before it.
            transaction.Y();
        }
        return result;
    }

    /**
     * This method updates an entity in the local database.
     *
     * @param dbEntity      dbEntity
     * @param containerId   containerId
     * @param status        status
     * @param counter       counter
     * @param <T>           BaseIssueEntity
     * @return n.e_2<T>
     */
    public <T extends BaseIssueEntity> n.e_2<T> saveEntityWithSyncStatus(T dbEntity, String containerId,
                                                                         SyncStatus status, Integer counter) {
        ContentValues cv = new ContentValues();
        // The sync columns are copied into a fresh ContentValues before the entity is written with
        // them.
        cv.putAll(createFolderSyncBuilder(containerId, status, counter).build());
        LocalEntityWriter.write(database, dbEntity, cv);
        // The same instance passed in is emitted, without re-reading the row.
        return n.e_2.K(dbEntity);
    }

    /**
     * Returns observable of checklist item selected according checklist entity type.
     *
     * @param    entity    - parent type of checklist item.
     * @return   observable of the item read by the entity type, or null if none found.
     */
    public n.e_2<ChecklistEntity> observeChecklistItem(ChecklistEntity entity) {

        // The item table is joined with its issue metadata, other tables are read directly.
        String query = entity.getEntityType() != ChecklistEntity.ChecklistEntityType.ITEM
                ? "SELECT * FROM " + entity.tableName() + " WHERE id = ? AND extra_container_id = ?"
                : "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate FROM checklist_section_item AS items LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id WHERE items.id = ? AND items.extra_container_id = ?";

        return h.a.a.a.b.a(database.l(entity.tableName(), query, entity.getId(), entity.getContainerId())
                .t(e_2.e_3::d), i.b.a.LATEST).P(cursor -> {
            // No matching row emits null. The cursor is closed on this path and after mapping.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            ChecklistEntity result = null;
            switch (entity.getEntityType()) {
                case CHECKLIST:
                    result = ChecklistEntity2.fromCursor(cursor);
                    break;
                case SECTION:
                    result = ChecklistSectionEntity.fromCursor(cursor);
                    break;
                case SIGNATURE:
                    result = ChecklistSignatureEntity.fromCursor(cursor);
                    break;
                case ITEM:
                    result = ChecklistSectionItem.fromCursor(cursor);
                    break;
                case ATTACHMENT:
                    result = ChecklistItemAttachmentEntity.fromCursor(cursor);
                    break;
                // Entity types outside these cases map to null.
                default:
                    break;
            }
            cursor.close();
            return result;
        });
    }

    /**
     * Observe checklist from local storage.
     *
     * @param containerId - selected project id.
     * @param checklistId - selected checklist id.
     */
    public n.e_2<ChecklistEntity2> observeChecklist(String containerId, String checklistId) {
        return h.a.a.a.b.a(database.l("checklist", "SELECT * FROM checklist WHERE extra_container_id = ? AND id = ?",
                containerId, checklistId)
                .L(ChecklistEntity2::fromCursor, ColumnMapper.defaultChecklist), i.b.a.LATEST)
                .P(checklist -> AppUtils.isNullOrEmpty(checklist.getId()) ? null : checklist);
    }

    /**
     * Observe field issue types of the container.
     *
     * @param containerId - selected project id.
     */
    public n.e_2<List<FieldIssueTypeEntity>> observeFieldIssueTypes(String containerId) {
        return h.a.a.a.b.a(database.l("field_issue_type", "SELECT * FROM field_issue_type WHERE extra_container_id = ? ",
                containerId).J(FieldIssueTypeEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Observe field issue root causes of the container.
     *
     * @param containerId - selected project id.
     */
    public n.e_2<List<FieldIssueRootCauseEntity>> observeFieldIssueRootCauses(String containerId) {
        return h.a.a.a.b.a(database.l("field_issue_root_cause",
                "SELECT * FROM field_issue_root_cause WHERE extra_container_id = ? ", containerId)
                .J(FieldIssueRootCauseEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Observe a root cause category with its root causes.
     *
     * @param containerId   - selected project id.
     * @param rootCauseUrn  - root cause urn.
     */
    public n.e_2<CategoryWithRootCauses> observeRootCause(String containerId, String rootCauseUrn) {
        return h.a.a.a.b.a(roomDb.rootCauseDao().getCategoryWithRootCauses(containerId, rootCauseUrn).m(),
                i.b.a.LATEST);
    }

    /**
     * Observe checklist signatures that failed to sync.
     *
     * @param containerId - current project id.
     * @param checklistId - checklist id
     * @return observable with the signatures.
     */
    public n.e_2<List<ChecklistSignatureEntity>> observeChecklistSignatures(
            String containerId, String checklistId) {
        return h.a.a.a.b.a(database.l("checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND extra_sync_status = ? AND checklist_id = ?  ORDER BY id",
                containerId, SyncStatus.SYNC_ERROR.getValue(), checklistId).J(ChecklistSignatureEntity::fromCursor),
                i.b.a.LATEST);
    }

    /**
     * Method returns all field issues for given target urn.
     * @param targetUrn : urn of the target.
     */
    public n.e_2<List<FieldIssueEntity>> observeFieldIssues(String targetUrn) {
        return h.a.a.a.b.a(database.l("field_issue", "SELECT * FROM field_issue WHERE target_urn = ? ", targetUrn)
                .J(FieldIssueEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<FieldIssueEntity>> observeFieldIssuesByQuality(String containerId, String qualityItemUrn) {
        // This is a substring match on the stored quality_urns text. A urn contained in a longer
        // one also matches, and any '%' or '_' inside qualityItemUrn act as LIKE wildcards.
        return h.a.a.a.b.a(database.l("field_issue",
                "SELECT * FROM field_issue WHERE extra_container_id = ? AND quality_urns LIKE ? ", containerId,
                "%" + qualityItemUrn + "%").J(FieldIssueEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Observe offline file records that are starting or in progress.
     *
     * @param limit - maximum number of records.
     */
    public n.e_2<List<OfflineFilesRecordEntity>> observeOfflineFilesLimited(int limit) {
        return h.a.a.a.b.a(database.l("offline_files_record",
                "SELECT * FROM offline_files_record WHERE extra_sync_status = ?  OR extra_sync_status = ?  LIMIT " + limit,
                SyncStatus.STARTING.getValue(), SyncStatus.SYNC_IN_PROGRESS.getValue())
                .J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Observe offline file records that are synced, in progress or finalizing.
     */
    public n.e_2<List<OfflineFilesRecordEntity>> observeOfflineFilesToSync() {
        return h.a.a.a.b.a(database.l("offline_files_record",
                "SELECT * FROM offline_files_record WHERE extra_sync_status = ?  OR extra_sync_status = ?  OR extra_sync_status = ? ",
                SyncStatus.SYNCED.getValue(), SyncStatus.SYNC_IN_PROGRESS.getValue(),
                SyncStatus.FINALIZING.getValue()).J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Saves a synced daily log.
     */
    public n.e_2<DailyLogEntity> saveDailyLog(String containerId, @NonNull DailyLogEntity model) {
        return saveDailyLogWithStatus(containerId, model, SyncStatus.SYNCED);
    }

    public n.e_2<DailyLogEntity> saveDailyLogWithStatus(
            String containerId, @NonNull DailyLogEntity model, SyncStatus status) {
        // A plain save uses SyncStateCode.SYNCED as the counter value.
        return saveDailyLogWithCounter(containerId, model, status, SyncStateCode.SYNCED.getValue());
    }

    /**
     * Save entity.
     *
     * @param model         - selected model to save.
     * @param counter       - revision.
     * @param status        - model status.
     * @return given model.
     */
    public n.e_2<DailyLogEntity> saveDailyLogWithCounter(String containerId,
            @NonNull DailyLogEntity model, SyncStatus status, int counter) {
        // The model itself is emitted after the write, not a copy re-read from the database.
        applyStatusAndCountToItem(model, containerId, status, counter);
        return n.e_2.K(model);
    }

    /**
     * Saves a daily log with its sync counter raised by one.
     */
    public n.e_2<DailyLogEntity> saveDailyLogWithNextCounter(@NonNull DailyLogEntity model, SyncStatus status) {
        // The next counter is the stored counter plus one, for example 2 becomes 3. A null counter
        // throws here.
        return saveDailyLogWithCounter(model.getExtraContainerId(), model, status,
                model.getExtraSyncCounter().intValue() + 1);
    }

    public boolean updateSyncCounter(ChecklistEntity entity, String id, boolean increment) {
        // The parameter named id is bound to extra_container_id, and entity.getId() is bound to
        // the row id. A decrement also requires extra_sync_counter > 0, so the counter never drops
        // below zero. For example, a decrement builds "UPDATE t SET extra_sync_counter =
        // extra_sync_counter - 1 WHERE id = ? AND extra_container_id = ? AND extra_sync_counter >
        // 0".
        database.u(entity.tableName(),
                new StringBuilder().append("UPDATE ").append(entity.tableName()).append(" SET ")
                .append("extra_sync_counter").append(" = ").append("extra_sync_counter").append(" ")
                .append(increment ? "+" : "-").append(" 1 WHERE ").append("id").append(" = ? AND ")
                .append("extra_container_id").append(" = ?")
                .append(increment ? "" : " AND extra_sync_counter > 0").toString(), entity.getId(), id);
        // True is returned whether or not any row matched, so callers cannot tell that the update
        // did nothing.
        return true;
    }

    /**
     * Update sections for checklist where assignee_is_inherited = true
     *
     * @param checklistId          - checklist id
     * @param values               - record to update data
     */
    public void updateInheritedAssignees(String checklistId, ContentValues values) {
        // Only sections whose assignee_is_inherited is stored as 1 are updated. The flag is bound
        // as the string "1".
        database.O("checklist_section", 0, values, "extra_checklist_id = ? AND assignee_is_inherited = ? ",
                checklistId, "1");
    }

    // #### CHECKLISTS ####

    /**
     * Update checklist section by id.
     *
     * @param containerId id of current container
     * @param sectionId id of current section
     * @param contentValues values
     * @return true if there was nothing to update or a row was updated, false otherwise.
     */
    public n.e_2<Boolean> updateChecklistSection(ContentValues contentValues,
            String containerId, String sectionId) {
        // With no columns to set, no update is issued and the result counts as success.
        if (contentValues.size() == 0) {
            return n.e_2.K(Boolean.TRUE);
        }
        // True only when at least one row with this id in this container changed.
        return n.e_2.K(database.O("checklist_section", 0, contentValues, "id = ? AND extra_container_id = ?",
                sectionId, containerId) > 0);
    }

    /**
     * Update checklist item response by id.
     *
     * @param containerId id of current container
     * @param itemId id of current checklist item
     * @return true if successful or false otherwise.
     */
    public n.e_2<Boolean> updateChecklistItemResponse(String responseTypeId, String containerId, String itemId,
            String createdIssueIds) {
        ContentValues cv = new ContentValues();
        cv.put("response_type_value", responseTypeId);

        // The created issue ids are written only when present. Otherwise the column keeps its
        // stored value.
        if (!AppUtils.isNullOrEmpty(createdIssueIds)) {
            cv.put("extra_auto_created_issues_ids", createdIssueIds);
        }

        return n.e_2.K(database.O("checklist_section_item", 0, cv, "id = ? AND extra_container_id = ?",
                itemId, containerId) > 0);
    }

    /**
     * Update checklist status by id.
     *
     * @param containerId id of current container
     * @param checklistId id of current checklist
     * @param status new status type
     * @return true if successful or false otherwise.
     */
    public n.e_2<Boolean> updateChecklistStatus(ChecklistStatus status, String containerId,
            String checklistId) {
        ContentValues cv = new ContentValues();
        // The status is stored by its integer value in status_id.
        cv.put("status_id", Integer.valueOf(status.getValue()));
        return n.e_2.K(database.O("checklist", 0, cv, "id = ? AND extra_container_id = ?",
                checklistId, containerId) > 0);
    }

    /**
     * Delete checklist item attachment by id.
     *
     * @param itemId id of current item
     * @return true if successful or false otherwise.
     */
    public boolean deleteChecklistItemAttachment(String itemId) {
        // True only when exactly one row was deleted. A missing id, or duplicates, give false.
        return database.m("checklist_item_attachment", "id = ?", itemId) == 1;
    }

    public n.e_2<Boolean> deleteAction(String actionId) {
        // True only when exactly one action row was deleted.
        return n.e_2.K(database.m("action", "id = ?", actionId) == 1);
    }

    /**
     * Delete issue attachment by id.
     *
     * @param itemId id of current item
     * @return true if successful or false otherwise.
     */
    public boolean deleteIssueAttachment(String itemId) {
        // True only when exactly one attachment row was deleted.
        return database.m("issue_attachment", "id = ?", itemId) == 1;
    }

    /**
     * Inserts or replaces the given action.
     */
    public n.e_2<ActionEntity> saveAction(ActionEntity entity) {
        ContentValues values = entity.toContentValues();
        database.insert(entity.tableName(), 5, values);
        return n.e_2.K(entity);
    }

    /**
     * Inserts or replaces the given daily log widget.
     */
    public n.e_2<BaseDailyLogWidgetEntity> saveDailyLogWidget(BaseDailyLogWidgetEntity entity) {
        ContentValues values = entity.toContentValues();
        database.insert(entity.tableName(), 5, values);
        return n.e_2.K(entity);
    }

    /**
     * Deletes the checklists together with their sections and section items.
     *
     * @param containerId  - container of the checklists.
     * @param checklistIds - ids of the checklists to delete.
     * @return observable emitting true.
     */
    public n.e_2<Boolean> deleteChecklistTree(String containerId, List<String> checklistIds) {
        Boolean result = Boolean.TRUE;
        // A null or empty id list returns true without touching the database.
        if (AppUtils.isEmptyCollection(checklistIds)) {
            return n.e_2.K(result);
        }
        a.e_2 transaction = database.D();
        try {
            List<String> args = new ArrayList<>(checklistIds);
            args.add(0, containerId);
            String[] argsArray = args.toArray(new String[0]);
            String inClause = " IN ( " + SchemaHelper.buildPlaceholders(args.size()) + " ) ";

            // Sections and section items are deleted before the checklists that own them. All
            // three deletes share one transaction, which is ended in finally even when a delete
            // throws.
            database.m("checklist_section", "extra_container_id = ? AND extra_checklist_id" + inClause, argsArray);
            database.m("checklist_section_item", "extra_container_id = ? AND extra_checklist_id" + inClause, argsArray);
            database.m("checklist", "extra_container_id = ? AND id" + inClause, argsArray);

            transaction.P();
        } finally {
            transaction.Y();
        }
        // True is returned regardless of how many rows were removed.
        return n.e_2.K(result);
    }

    /**
     * Observe the issue metadata of a checklist item.
     *
     * @param containerId current container id
     */
    public n.e_2<ChecklistIssueMetadata> observeChecklistEntry(String containerId, String checklistId,
                                                               String checklistItemId) {
        return h.a.a.a.b.a(roomDb.checklistIssueMetadataDao().getMetadata(containerId, checklistId, checklistItemId)
                .i(ChecklistSaveMapper.INSTANCE).l(ChecklistIssueMetadata.Companion.empty())
                .r(), i.b.a.LATEST);
    }

    /**
     * Observe folders by parent urn.
     *
     * @param parentUrn parent folder urn.
     */
    public n.e_2<List<FolderEntity>> observeFoldersByParent(String parentUrn) {
        return h.a.a.a.b.a(database.l("folder",
                "SELECT * FROM folder WHERE parent_urn = ?  AND extra_sync_status <> ? AND extra_sync_status <> ?",
                parentUrn, SyncStatus.NOT_SYNCED.getValue(), SyncStatus.CANCELED.getValue())
                .J(FolderEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Method observes synced Rfis for current target urn
     * @return n.e_2<List<RfiEntity>> list of entities.
     */
    public n.e_2<List<RfiEntity>> observeSyncedRfis(String targetUrn) {
        // Only rfis whose status is exactly SYNCED are returned.
        return h.a.a.a.b.a(database.l("rfi", "SELECT * FROM rfi WHERE target_urn = ? AND extra_sync_status = ?",
                targetUrn, SyncStatus.SYNCED.getValue()).J(RfiEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<OfflineFilesRecordEntity>> observeOfflineFilesInFolder(String folderUrn) {
        return h.a.a.a.b.a(database.l("offline_files_record",
                "SELECT offline_files_record.* FROM file JOIN offline_files_record ON offline_files_record.file_urn = file.urn WHERE file.parent_folder_urn = ?"
                + "  AND offline_files_record.extra_sync_status <> ?"
                + "  AND offline_files_record.extra_sync_status <> ? ",
                folderUrn, SyncStatus.CANCELED.getValue(), SyncStatus.NOT_SYNCED.getValue())
                .J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Observes offline files in the [projectId]. The top parent folder should not be CANCELED
     * or NOT SYNCED.
     */
    public n.e_2<List<OfflineFilesRecordEntity>> observeOfflineFilesForProject(String projectId) {
        a database = this.database;
        SyncStatus canceled = SyncStatus.CANCELED;
        String value = canceled.getValue();
        SyncStatus notSynced = SyncStatus.NOT_SYNCED;
        // The files must be active, and their parent folder must not be an active folder of the
        // project. Files already covered by a synced folder are therefore left out. Outer and
        // inner status pairs list CANCELED and NOT_SYNCED in opposite orders, which is harmless
        // since both are only compared with <>.
        return h.a.a.a.b.a(database.l("offline_files_record",
                "SELECT offline_files_record.* FROM file JOIN offline_files_record ON offline_files_record.file_urn = file.urn WHERE file.extra_project_id = ?"
                + "  AND offline_files_record.extra_sync_status <> ?"
                + "  AND offline_files_record.extra_sync_status <> ?"
                + "  AND file.parent_folder_urn NOT IN (SELECT urn FROM folder WHERE project_id = ?"
                + "  AND extra_sync_status <> ?  AND extra_sync_status <> ?)",
                projectId, value, notSynced.getValue(), projectId, canceled.getValue(), notSynced.getValue())
                .J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * Update all entries in the DB with this query, and the args, to build the where clause.
     *
     * @param table           to update.
     * @param keyValueMapping all keys and values.
     * @param keyString       column used in the where clause.
     * @param valueString     where clause value, null matches rows where the column is NULL.
     */
    public void updateByNullableColumn(String table, ContentValues keyValueMapping, String keyString,
            @Nullable String valueString) {
        // SQL "= NULL" never matches, so a null value needs IS NULL with no bound argument.
        // keyString is spliced into the SQL as is.
        if (valueString == null) {
            database.O(table, 0, keyValueMapping, keyString + " IS NULL ");
        } else {
            database.O(table, 0, keyValueMapping, keyString + " = ? ", valueString);
        }
    }

    /**
     * Observe list of urns with pending download status.
     */
    public n.e_2<List<String>> observePendingDownloadUrns() {
        return h.a.a.a.b.a(database.l("pending_downloads_table",
                "SELECT pending_downloads_table.extra_file_urn FROM pending_downloads_table WHERE ((NOT EXISTS (SELECT * FROM offline_files_record WHERE offline_files_record.file_urn = pending_downloads_table.extra_file_urn)) OR (EXISTS (SELECT * FROM offline_files_record WHERE offline_files_record.file_urn = pending_downloads_table.extra_file_urn AND offline_files_record.extra_sync_status <> '"
                + SyncStatus.STARTING.getValue() + "' AND offline_files_record.extra_sync_status <> '"
                + SyncStatus.SYNC_IN_PROGRESS.getValue() + "' AND offline_files_record.extra_sync_status <> '"
                + SyncStatus.FINALIZING.getValue() + "'))) GROUP BY extra_file_urn"), i.b.a.LATEST).P(query -> {
            Cursor cursor = query.d();
            List<String> result;
            try {
                result = new ArrayList<>();
                // A null cursor yields an empty list. The finally block closes the cursor even if
                // reading a row throws.
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex("extra_file_urn");
                    while (cursor.moveToNext()) {
                        result.add(cursor.getString(columnIndex));
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return result;
        });
    }

    /**
     * Returns a single {@link UserProfile}.
     */
    public n.e_2<UserProfile> observeAuthUser(String accountName, String accountId, String server) {
        return h.a.a.a.b.a(roomDb.userProfileDao().getUserProfile(accountName, accountId, server)
                .l(ColumnMapper.defaultUserProfile).r(), i.b.a.LATEST);
    }

    /**
     * Returns the {@link SheetEntity} of the given file and sheet, or null if none found.
     */
    public n.e_2<SheetEntity> observeSheet(String fileUrn, String sheetId) {
        return h.a.a.a.b.a(database.l("sheet", "SELECT * FROM sheet WHERE file_urn = ? AND sheet_urn = ?", fileUrn, sheetId)
                .L(SheetEntity::fromCursor, ColumnMapper.defaultSheet), i.b.a.LATEST)
                .P(sheet -> AppUtils.isNullOrEmpty(sheet.getGuid()) ? null : sheet);
    }

    /**
     * Returns n.e_2<FileEntity> based on urn
     */
    public n.e_2<FileEntity> observeFile(String fileUrn) {
        return h.a.a.a.b.a(database.l("file", "SELECT * FROM file WHERE urn = ? ", fileUrn)
                .L(FileEntity::fromCursor, ColumnMapper.defaultFile)
                .t(fileEntity -> attachBimSet(fileEntity)), i.b.a.LATEST)
                .P(fileEntity -> AppUtils.isNullOrEmpty(fileEntity.getId()) ? null : fileEntity);
    }

    /**
     * Returns file callouts from db.
     */
    public n.e_2<CalloutEntity> observeFileCallouts(String fileUrn) {
        return h.a.a.a.b.a(database.l("file_callouts", "SELECT * FROM file_callouts WHERE file_urn = ? ", fileUrn)
                .L(CalloutEntity::fromCursor, ColumnMapper.defaultCallout), i.b.a.LATEST)
                .P(calloutEntity -> AppUtils.isNullOrEmpty(calloutEntity.getFileUrn()) ? null : calloutEntity);
    }
}
