package com.evrinex.bim.docs.data.local.db;

import static android.database.sqlite.SQLiteDatabase.CONFLICT_NONE;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.auth.UserProfile;
import com.evrinex.bim.docs.data.model.callout.CalloutEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateTypeRaw;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateAttributes;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.storage.CurrentVersion;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;

import e.h.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Several queries build their IN lists with a placeholder count known only at runtime, so argument
 * counts can't be matched against the SQL statically.
 */
@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {

    /**
     * Bound as an argument by the point lookups and stored in each new robot_setup row, so its
     * value at call time decides which target those touch.
     */
    private String targetUrn;
    private final a database;

    public n.e_2<List<FilterDataEntity>> saveFilterData(final String projectId, final String containerIdbyTargetId,
                                                        final String path,
                                                        final List<FilterDataEntity> filterDataList) {
        return n.e_2.G(new ListSaveTask(this, projectId, containerIdbyTargetId, path, filterDataList));
    }


    /**
     * Writes the enum's stored value, not its name. Reports true only when the call returns
     * exactly 1, so an unknown id, or an id matching several rows, gives false.
     */
    public n.e_2<Boolean> setMarkupSyncStatus(String id, SyncStatus status) {
        ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        return n.e_2.K(database.O("markup",
                                  CONFLICT_NONE,
                                  values,
                                  "id = ?",
                                  id) == 1);
    }

    /**
     * FailureType.fromType yields null for every issue type other than Issue and FieldIssue, and
     * that null is passed on to deleteFailedAction as is.
     */
    public n.e_2<Boolean> markItemFailedByType(String itemId,
                                               IssueType issueType) {
        return deleteFailedAction(itemId, FailureType.fromType(issueType));
    }

    /**
     * Sections are scoped by both container and checklist and come back ordered by id descending.
     */
    public n.e_2<List<ChecklistSectionEntity>> getChecklistSections(String projectId, String checklistId) {
        return h.a.a.a.b
                .a(database.l("checklist_section",
                              "SELECT * FROM checklist_section WHERE extra_container_id = ? AND extra_checklist_id = ? ORDER BY id DESC ",
                              projectId, checklistId)
                           .J(ChecklistSectionEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<FolderEntity>> getFoldersByUrns(List<String> urnList) {
        String[] rootUrnArgs = urnList.toArray(new String[0]);
        // One placeholder per URN, in list order, so each URN binds to its own slot.
        String query = "SELECT * FROM folder WHERE urn IN ( " +
                       SchemaHelper.buildPlaceholders(rootUrnArgs.length) + " )";
        // The Object[] cast passes the array as the varargs array itself rather than as one
        // element, which is what the compiler would pick anyway, but without the ambiguity
        // warning.
        return h.a.a.a.b
                       .a(database.l("folder", query, (Object[]) rootUrnArgs)
                                  .J(FolderEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<PointEntity> findActivePointByTitle(String title) {
        // VOID points never count as active. When several rows share the title, the one with the
        // highest id wins.
        final String findActivePointByTitle
                = "SELECT * FROM point WHERE title = ? AND target_urn = ? AND status != ? ORDER BY id DESC LIMIT 1";
        return h.a.a.a.b
                       .a(database.l("point",
                                     findActivePointByTitle, title, targetUrn, PointStatus.VOID.getValue()
                                    )
                                  .L(PointEntity::fromCursor, DatabaseHelper.ColumnMapper.defaultPoint),
                          i.b.a.LATEST).P(point -> {
                    // defaultPoint sets no id, so a fallback entity lands here and comes out as
                    // null; callers get null rather than an empty point when nothing matches.
                    if (AppUtils.isNullOrEmpty(point.getId())) {
                        return null;
                    }
                    return point;
                });
    }

    /**
     * Starting values for a new setup row tied to the current targetUrn: gps_grid starts at 1.0
     * and gps_ground at 1, the other numeric fields at 0, and both gps_pt fields hold a single
     * space rather than an empty string.
     */
    public long insertRobotSetup() {
        ContentValues values = new ContentValues();
        values.put("from_pt", "0");
        values.put("ref_pt", "0");
        values.put("hi", 0);
        values.put("ht", 0);
        values.put("gps_pt", " ");
        values.put("gps_pt2", " ");
        values.put("gps_grid", 1.0);
        values.put("gps_ground", 1);
        values.put("target_urn", targetUrn);
        // With CONFLICT_REPLACE, an insert that conflicts with an existing row replaces that row
        // instead of failing.
        return database.insert("robot_setup", CONFLICT_REPLACE, values);
    }

    public n.e_2<List<FilterDataEntity>> insertFilterData(final List<FilterDataEntity> filterDataEntity) {
        // The write happens during this call, before the return value is built, so it runs even if
        // the result is never consumed.
        LocalEntityWriter.insertAll(database, filterDataEntity);
        return n.e_2.K(filterDataEntity);
    }

    public boolean setAecModelDataMissing(final String urn, final boolean value) {
        final ContentValues values = new ContentValues();
        // The flag is stored as 1 or 0.
        values.put("extra_aec_model_data_missing", value ? 1 : 0);
        // Only rows whose file_urn equals urn are touched; the method returns true only when
        // exactly one is counted, so a missing record gives false.
        final int rows =
                database.O("offline_files_record",
                           CONFLICT_REPLACE,
                           values,
                           "file_urn = ?",
                           urn);

        return rows == 1;
    }

    public n.e_2<Boolean> removeFailedItems(List<String> ids,
                                            final DatabaseHelper.FailureType failedType) {
        // A type with no mapping, such as the null from FailureType.fromType, means there is
        // nothing to delete; this counts as success.
        if (failedType == null) {
            return n.e_2.K(true);
        }
        // With no ids there is nothing to remove, so the database is not touched and the result is
        // true.
        if (ids.size() == 0) {
            return n.e_2.K(true);
        }
        final String[] idArray = ids.toArray(new String[0]);
        // The map delete binds the ids first and the table name last, matching "item_id in ( ... )
        // AND item_type = ?". Example: ids [a, b] with ISSUE give [a, b, "issues"].
        final List<String> args = new ArrayList<>(ids);
        args.add(failedType.getTableName());
        final String[] argsArray = args.toArray(new String[0]);
        final a.e_2 transaction = database.D();
        try {
            // The failed action key, not the table name, is what the first delete is aimed at.
            String failedTypeKey = failedType.getFailedActionKey();

            // This query is built for exactly ids.size() placeholders, which idArray fills in
            // order.
            String deleteFailedActions = buildFailedActionsByItemsQuery(ids.size(), failedType.getTableName());
            database.m(failedTypeKey,
                       deleteFailedActions,
                       idArray);
            // Map rows are matched by item id and by the type's table name as item_type, so the
            // same item id under a different FailureType is left alone.
            database.m("id_to_failed_actions_map",
                       "item_id in ( "
                       + SchemaHelper.buildPlaceholders(ids.size())
                       + " )  AND item_type = ? ",
                       argsArray);

            // Reached only if both deletes completed without throwing; Y in the finally runs on
            // every path, and an exception then propagates to the caller.
            transaction.P();
        } finally {
            transaction.Y();
        }

        // Always true once reached; failures surface as exceptions, never as false.
        return n.e_2.K(true);
    }

    public n.e_2<ChecklistSignatureEntity> getChecklistSignature(String projectId,
                                                                 final String checklistId,
                                                                 final String signatureId) {
        // Single-row lookup scoped by container, checklist and signature id, with
        // defaultChecklistSignature as the fallback value.
        return h.a.a.a.b
                       .a(database.l("checklist_signature",
                                     "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? AND id = ? ORDER BY id DESC ",
                                     projectId, checklistId, signatureId)
                                  .L(ChecklistSignatureEntity::fromCursor,
                                     DatabaseHelper.ColumnMapper.defaultChecklistSignature), i.b.a.LATEST);
    }

    public n.e_2<List<FileEntity>> getFilesByFolderUrns(final List<String> urnList) {
        final String[] rootUrnArgs = urnList.toArray(new String[0]);
        // Same placeholder scheme as getFoldersByUrns, matched on parent_folder_urn, so this
        // returns the direct children of the given folders.
        final String query = "SELECT * FROM file WHERE parent_folder_urn IN ( " +
                       SchemaHelper.buildPlaceholders(rootUrnArgs.length) + " )";
        // attachBimSets is applied after the rows are mapped to FileEntity.
        return h.a.a.a.b
                       .a(database.l("file", query, (Object[]) rootUrnArgs)
                                  .J(FileEntity::fromCursor)
                                  .t(this::attachBimSets), i.b.a.LATEST);
    }


    /**
     * Finds another point, with a different id, already using this title within the current
     * target, ignoring VOID points.
     */
    public n.e_2<PointEntity> findDuplicatePointByTitle(String title,
                                                        String id) {
        final String findDuplicatePointByTitle
                = "SELECT * FROM point WHERE title = ? AND id != ? AND target_urn = ? AND status != ? ORDER BY id DESC LIMIT 1";
        return h.a.a.a.b
                       .a(database.l("point",
                                     findDuplicatePointByTitle, title, id, targetUrn,
                                     PointStatus.VOID.getValue()
                                    )
                                  .L(PointEntity::fromCursor, DatabaseHelper.ColumnMapper.defaultPoint),
                          i.b.a.LATEST).P(point -> {
                    // As in findActivePointByTitle, the id-less defaultPoint fallback becomes
                    // null.
                    if (AppUtils.isNullOrEmpty(point.getId())) {
                        return null;
                    }
                    return point;
                });
    }

    public void updateFoldersAndFiles(final String projectId,
                                      final String modelSetId,
                                      final String path,
                                      final String folderUrn,
                                      final String viewOption,
                                      final List<FolderEntity> foldersData,
                                      final List<FileEntity> filesData,
                                      final int pageNumber, int limit, boolean isFresh) {
        // P is reached only after clearing and both saves complete; if any step throws, P is
        // skipped and Y still runs from the finally.
        final a.e_2 transaction = database.D();
        try {
            // Clearing must come first; doing it after the saves would wipe the page just written.
            if (isFresh) {
                clearFolderContents(projectId, modelSetId);
            }
            // Folders are saved before files, both with the same page number, limit and parent
            // folderUrn.
            saveFoldersSyncState(foldersData, pageNumber, limit, folderUrn);
            saveFilesSyncState(filesData, path, folderUrn, pageNumber, limit, projectId, viewOption);
            transaction.P();
        } finally {
            transaction.Y();
        }
    }

    public n.e_2<OfflineFilesRecordEntity> saveOfflineFilesRecord(OfflineFilesRecordEntity entity) {
        LocalEntityWriter.updateItem(database, entity, null);
        return n.e_2.K(entity);
    }

    /**
     * Removes the failed pagination row and its map entries between the same D() and P() calls.
     */
    public n.e_2<Boolean> clearPaginationFailure(@NonNull final String paginationId) {
        final a.e_2 transaction = database.D();
        try {
            database.m("failed_pagination_actions",
                       "id = ?",
                       paginationId
                      );
            // Pagination map rows are matched on action_id, not item_id; the type comes first and
            // the id second, following the placeholder order.
            database.m("id_to_failed_actions_map",
                       "item_type = ? "
                       + " AND action_id = ?",
                       FailureType.PAGINATION_FAILURE.getTableName(), paginationId
                      );

            // Skipped if either delete throws; Y still runs from the finally.
            transaction.P();
        } finally {
            transaction.Y();
        }

        return n.e_2.K(true);
    }

    public n.e_2<List<ChecklistSignatureEntity>> getChecklistSignatures2(String projectId,
                                                                         final String checklistId) {
        return h.a.a.a.b
                       .a(database.l("checklist_signature",
                                     "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? ORDER BY id DESC ",
                                     projectId, checklistId)
                                  .J(ChecklistSignatureEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * modelSetId is bound to project_id. Only folders with a folder_to_sync row matching both
     * project_id and urn are returned.
     */
    public n.e_2<List<FolderEntity>> getFoldersToSync(final String modelSetId) {
        return h.a.a.a.b.a(
                           database.l("folder",
                                      "SELECT * FROM folder INNER JOIN folder_to_sync ON (folder.project_id = folder_to_sync.project_id AND folder.urn = folder_to_sync.urn)  WHERE folder_to_sync.project_id = ?",
                                      modelSetId)
                                   .J(FolderEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<String>> getPointRoles() {
        // No ORDER BY, so role order is whatever SQLite returns. DISTINCT compares raw values, so
        // roles differing only in case both survive.
        final String query = "SELECT DISTINCT point_role FROM point WHERE status != ?";
        return h.a.a.a.b.a(database.l("role", query,
                                      PointStatus.VOID.getValue()), i.b.a.LATEST
                          ).P(query1 -> {
                    // try-with-resources closes the cursor even if reading throws; a null cursor
                    // yields an empty list.
                    try (Cursor cursor = query1.d()) {
                        final List<String> roles = new ArrayList<>();
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                final String role = cursor.getString(0);
                                // Skips SQL NULL, empty strings, the literal text "null" and any
                                // role already in RobotPointController.pointRoles, so only
                                // additional roles remain.
                                if (role != null && role.length() != 0 && !role.equals("null")
                                    && !RobotPointController.pointRoles
                                        .contains(role)) {
                                    roles.add(role);
                                }
                            }
                        }
                        return roles;
                    }
                });
    }

    public n.e_2<Boolean> setSyncProgressCallouts(final String fileUrn,
                                                  final Integer syncProgressCallouts) {
        final ContentValues values = new ContentValues();
        // A null syncProgressCallouts stores NULL in the column rather than failing.
        values.put("extra_sync_progress_callouts", syncProgressCallouts);
        final int rows =
                database.O("offline_files_record",
                           CONFLICT_NONE,
                           values,
                           "file_urn = ?",
                           fileUrn);

        // True only when exactly one record matched fileUrn.
        return n.e_2.K(rows == 1);
    }

    // The wrappers below return their argument and rethrow checked exceptions unchecked.
    public ChecklistItemAttachmentEntity saveChecklistItemAttachmentAndReturn(ChecklistItemAttachmentEntity entity) {
        try {
            saveChecklistItemAttachment(entity);
            return entity;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword lets the compiler see this branch ends.
            // The original exception, checked or not, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public ChecklistItemAttachmentEntity updateChecklistItemAttachmentAndReturn(ChecklistItemAttachmentEntity entity,
                                                                                String first, String second) {
        try {
            updateChecklistItemAttachment(entity, first, second);
            return entity;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public IssueAttachment saveIssueAttachmentAndReturn(IssueAttachment attachment, String issueId,
                                                        IssueType issueType, String first, String second) {
        try {
            saveIssueAttachment(attachment, issueId, issueType, first, second);
            return attachment;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BaseIssueComment saveIssueCommentAndReturn(BaseIssueComment comment, String issueId,
                                                      IssueType issueType, String value) {
        try {
            saveIssueComment(comment, issueId, issueType, value);
            return comment;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public List saveListItemsAndReturn(String first, String second, String third, List list) {
        try {
            saveListItems(first, second, third, list);
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public IssueAttachment updateIssueAttachmentAndReturn(IssueAttachment attachment, String issueId,
                                                          IssueType issueType) {
        try {
            updateIssueAttachment(attachment, issueId, issueType);
            return attachment;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike the wrappers above, combineLists is called without a catch; the first list is the one
     * returned.
     */
    public List combineListsAndReturn(List list, List other) {
        combineLists(list, other);
        return list;
    }

    /**
     * T is inferred as RuntimeException at the call sites, so no checked exception needs
     * declaring; the cast is erased at runtime, so the original Throwable is thrown as is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The table names are written as item_type values in id_to_failed_actions_map; renaming one
     * leaves rows stored under the old value unmatched by removeFailedItems and
     * clearPaginationFailure.
     */
    public enum FailureType {
        ISSUE("issues", ActionEntity.ActionType.FailedIssueUpdate),
        FIELD_ISSUE("field_issues", ActionEntity.ActionType.FailedFieldIssueUpdate),
        MARKUP("markups", ActionEntity.ActionType.FailedMarkupUpdate),
        ISSUE_COMMENT("issue_comments", ActionEntity.ActionType.FailedIssueCommentUpdate),
        CHECKLIST("checklist", ActionEntity.ActionType.FailedChecklistUpdate),
        CHECKLIST_SECTION("checklist_section", ActionEntity.ActionType.FailedChecklistSectionUpdate),
        CHECKLIST_SECTION_ITEM("checklist_section_item", ActionEntity.ActionType.FailedChecklistSectionItemUpdate),
        CHECKLIST_SIGNATURE("checklist_signature", ActionEntity.ActionType.FailedChecklistSignatureUpdate),
        PAGINATION_FAILURE("pagination_failure", ActionEntity.ActionType.FailedPaginationAction),

        PHOTO_ATTACHMENT("photo_attachment", ActionEntity.ActionType.FailedPhotoAttachmentUpdate),
        DAILY_LOG_WEATHER_WIDGET("daily_log_weather_widget",
                                 ActionEntity.ActionType.FailedDailyLogWeatherWidgetUpdate),
        DAILY_LOG_LABOR_WIDGET("daily_log_labor_widget",
                               ActionEntity.ActionType.FailedDailyLogLaborWidgetUpdate),
        DAILY_LOG_NOTE_WIDGET("daily_log_note_widget",
                              ActionEntity.ActionType.FailedDailyLogNoteWidgetUpdate),
        DAILY_LOG("daily_log",
                  ActionEntity.ActionType.FailedDailyLogUpdate),
        CHECKLIST_ITEM_PHOTO_ATTACHMENT("checklist_item_photo_attachment",
                                        ActionEntity.ActionType.FailedChecklistItemPhotoAttachment);

        private String tableName;
        private ActionEntity.ActionType failedAction;

        FailureType(String tableName, ActionEntity.ActionType failedAction) {
            this.tableName = tableName;
            this.failedAction = failedAction;
        }

        @Nullable
        public static FailureType fromType(IssueType type) {
            // A null type throws NullPointerException from the switch; any type other than Issue
            // and FieldIssue falls through to null.
            switch (type) {
                case Issue:
                    return ISSUE;
                case FieldIssue:
                    return FIELD_ISSUE;
            }
            return null;
        }

        public ActionEntity.ActionType getFailedAction() {
            return failedAction;
        }

        String getFailedActionKey() {
            return failedAction.getKey();
        }

        String getTableName() {
            return tableName;
        }
    }

    /**
     * Default entities with empty required fields, used as fallback values by single-row queries.
     */
    private static class ColumnMapper {
        /**
         * Required fields get empty strings, zeros or false so these entities can be built; an
         * empty or absent id lets a fallback be told apart from a stored row, as the point lookups
         * do with getId().
         */
        static ProjectExtraDataEntity defaultProject = ProjectExtraDataEntity.builder().setId("").build();
        static DailyLogEntity defaultDailyLog =
                DailyLogEntity.builder()
                          .setId("")
                          .setAttributes(DailyLogAttributes.builder().setTitle("").build())
                          .build();

        static FolderEntity defaultFolder
                = FolderEntity.builder().setViewOption("").setDocType("")
                          .setHasSubfolders(false)
                          .setFolderType("").setLastModifiedTimestamp(0L).setRoot(false)
                          .setDeleted(false).build();

        static FileEntity defaultFile =
                FileEntity.builder()
                          .setUrn("")
                          .setVersionNumber(0)
                          .setCurrentVersion(CurrentVersion.builder().setUrn("").build())
                          .build();

        static IssueEntity defaultIssue
                = IssueEntity.builder().setAttributes(IssueAttributes.newBuilder().setStatus("").setTitle("")
                                                  .setTargetUrn("").build()).build();

        static RfiEntity defaultRfi
                = RfiEntity.builder().setAttributes(RfiAttributes.builder().setStatus("").setTitle("")
                                                .setTargetUrn("").build()).build();

        /**
         * Sets no id, which is why the point lookups check for an empty id and turn this fallback
         * into null.
         */
        static PointEntity defaultPoint
                = PointEntity.builder().setAttributes(PointAttributes.builder().setStatus("").setTitle("").setTargetUrn("")
                                                  .setX(0.).setY(0.)
                                                  .setZ(0.).setNorthing(0.)
                                                  .setEasting(0.).setElevation(0.)
                                                  .setLatitude(0.).setLongitude(0.)
                                                  .setAltitude(0.).build()).build();

        static FieldIssueEntity defaultFieldIssue = FieldIssueEntity.builder().setAttributes(FieldIssueAttributes.newBuilder().setStatus("").setTitle("").setTargetUrn("").build()).build();
        static MarkupEntity defaultMarkup
                = MarkupEntity.builder().setId("").setAttributes(
                MarkupAttributes.builder().setResourceUrns(ResourceUrns.builder().setThumbnailUrn("").setContentUrn("").build()).build()).build();
        static OfflineFileEntity defaultStorageRecord =
                OfflineFileEntity
                        .create("", "", "",
                                "",
                                true, ""
                               );

        static OfflineFilesRecordEntity defaultOfflineFilesRecord =
                OfflineFilesRecordEntity.builder().setFileUrn("").setSyncProgress(0).setDownloadStatus(0).build();
        static CompanyEntity defaultCompany =
                CompanyEntity.newBuilder().setId("").setName("").setTrade("")
                                                                   .setAddress("").setPhone("")
                                                                   .build();
        static CalloutEntity defaultCallout =
                CalloutEntity.builder().setId("").setTargetUrn("").build();
        static ChecklistTemplateEntity defaultChecklistTemplate =
                ChecklistTemplateEntity.create("", ChecklistTemplateAttributes
                                                           .create("", "",
                                                                   ChecklistTemplateTypeRaw
                                                                           .of(0, ""), "",
                                                                   new ArrayList<>(),
                                                                   JsonElementStringWrapper.of(""), false), null);
        static ChecklistEntity2 defaultChecklist =
                ChecklistEntity2.builder().setId("")
                        .setAttributes(ChecklistAttributes.builder()
                                   .setTitle("")
                                   .setTemplateId("")
                                   .setCreatedAt("")
                                   .setDescription("")
                                   .setSections(new ArrayList<>())
                                   .setDeleted(false)
                                   .setLocation("")
                                   .setStatus(ChecklistAttributesStatus.of(0))
                                   .setCompletedItems(0)
                                   .setTotalItems(0).build()
                          ).build();

        static ChecklistItemAttachmentEntity defaultChecklistItem = ChecklistItemAttachmentEntity.newBuilder()
                .setId("")
                .setChecklistId("")
                .setSectionItemId("")
                .setDeleted(false)
                .setContainerId("")
                .setAttributes(ChecklistItemAttachmentAttributes.builder()
                           .setName("")
                           .setUrl(ChecklistItemAttachmentUrl.of(""))
                           .setCreatedAt("")
                           .setCreatedBy("")
                           .setMimeType("")
                           .setUrn("")
                           .setUpdatedAt("").build()).build();

        static ChecklistSignatureEntity defaultChecklistSignature = ChecklistSignatureEntity.newBuilder()
                .setId("")
                .setAttributes(ChecklistSignatureAttributes.builder()
                           .setSectionIndex(0)
                           .setItemIndex(0)
                           .setCreatedAt("")
                           .setSignerName("")
                           .setRequired(false)
                           .setSignerName("")
                           .setUpdatedAt("")
                           .setSignedAt("")
                           .setCompanyName("")
                           .setFormal(false)
                           .setFormalSignature(ChecklistFormalSignatureAttributes.builder()
                                      .setSignatureImageUrl("")
                                      .setSignerTitle("")
                                      .setSignerName("")
                                      .setSignatureGraphic(SignatureGraphic.builder()
                                                                   .setFormat("")
                                                                   .setData("")
                                                                   .build())
                                      .build())
                           .build())
                .build();

        static SheetEntity defaultSheet = SheetEntity.builder()
                                                  .setId("")
                                                  .setUrn("")
                                                  .setName("").setGuid("")
                                                  .setViewableId("").setType("")
                                                  .setRole("").setFileUrn("")
                                                  .setIndex(0)
                                                  .build();

        static LbsEntity defaultLbs = LbsEntity.builder()
                                               .setId("")
                                               .setAttributes(LbsAttributes.builder().build())
                                               .build();
        static UserProfile defaultUser = new UserProfile("", "", "", "");
        static IssueTypeEntity defaultIssueType = IssueTypeEntity.create("", "", true, 0, "", "");
        static IssueSubTypeEntity defaultIssueSubType = IssueSubTypeEntity.create("", "", true, 0, "");
        static ChecklistSectionItem defaultChecklistSectionItem = ChecklistSectionItem.newBuilder()
                .setId("")
                .setAttributes(ChecklistItemAttributes.builder()
                           .setTitle("")
                           .setIndex(0)
                           .setDescription("")
                           .setRequired(false)
                           .setResponseType(SectionItemResponseType.of(0, "", null)).build()).build();
    }
}
