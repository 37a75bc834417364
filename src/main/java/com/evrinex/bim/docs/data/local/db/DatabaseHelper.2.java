package com.evrinex.bim.docs.data.local.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import com.evrinex.bim.docs.data.model.ModelEntity;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.QueryObservable;
import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A wrapper of {@link BriteDatabase} that provides simple interfaces for common query and insert operations.
 */
@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {

    /**
     * Every query registers the table it listens to, so any write through this instance causes the
     * matching queries to emit again.
     */
    private final BriteDatabase database;

    // Currently selected point grouping
    private String targetUrn;

    /**
     * Returns the signed signatures of a checklist.
     * @param extaContainerId The container id of the checklist
     * @param checklistId The id of the checklist
     * @return list of {@link ChecklistSignatureEntity} objects
     */
    @NonNull
    public Observable<List<ChecklistSignatureEntity>> getSignedSignatures(String extaContainerId, @NonNull String checklistId) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? AND is_signed = 1",
                extaContainerId,
                checklistId)
                .mapToList(ChecklistSignatureEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Returns an active issue sub type, completed from its parent issue type where needed.
     * @param subTypeId The id of the issue subtype that is needed
     * @return the {@link IssueSubTypeEntity}, or null if none was found
     */
    @NonNull
    public Observable<IssueSubTypeEntity> getActiveIssueSubType(String subTypeId, String initialIssueTypeId) {
        // RxJava 2 cannot emit null, so a missing row is replaced by the default entity here and
        // only turned into null after the conversion to RxJava 1, below, by checking for an empty
        // id.
        return RxJavaInterop.toV1Observable(database.createQuery("issue_sub_type",
                "SELECT * FROM issue_sub_type WHERE is_active = 1 AND id = ?",
                subTypeId)
                .mapToOneOrDefault(IssueSubTypeEntity::fromCursor, ColumnMapper.defaultIssueSubType)
                .B(it -> queryIssueSubTypes(initialIssueTypeId, it)), BackpressureStrategy.LATEST)
                .map(it -> (AppUtils.isNullOrEmpty(it.getId())) ? null : it);
    }

    /**
     * Returns the points of the given target, ordered by the sort mode of {@link RobotPointController}.
     */
    public Observable<List<PointEntity>> getPointsOrdered(String targetUrn) {
        // Every later method that reads targetUrn (title search, the title check and
        // saveRobotSetup) works on whatever grouping was last passed here, so this must run before
        // them for the intended target.
        this.targetUrn = targetUrn;

        String orderBy;
        switch (RobotPointController.sortMode) {
            case 0: // Distance from current position
                // -99999.0 marks an unknown position
                if (RobotPointController.currentEasting != -99999.0) {
                    // Sorting by squared distance gives the same order as true distance without
                    // needing a square root in SQL. For example, a point 3 off on one axis and 4
                    // off on the other scores 9 + 16 = 25. Locale.US keeps a dot as the decimal
                    // separator so the SQL parses on any device, and %.2f rounds the position to
                    // two decimals.
                    orderBy = String.format(Locale.US, "(North-(%.2f))*(North-(%.2f))+(East-(%.2f))*(East-(%.2f))",
                            RobotPointController.currentEasting,
                            RobotPointController.currentEasting,
                            RobotPointController.currentNorthing,
                            RobotPointController.currentNorthing);
                    break;
                }
            // A known position breaks out inside case 0, but an unknown one falls through to here,
            // so distance sorting quietly becomes insertion order until a position is available.
            default:
            case 1: // Insertion order
                orderBy = "extra_insertion_time";
                break;
            case 2: // Point name (number)
                orderBy = "point";
                break;
            case 3: // Point Description
                orderBy = "description";
                break;
            case 4: // Point Role
                orderBy = "point_role";
                break;
            case 5: // Point Type
                orderBy = "point_type";
                break;
        }

        // The direction applies to whichever column was chosen, including the distance expression,
        // so descending distance lists the farthest points first.
        String direction = RobotPointController.sortDescending ? " DESC" : "";
        String queryStr = "SELECT * FROM point WHERE target_urn = ? ORDER BY " + orderBy + direction;

        return RxJavaInterop.toV1Observable(database.createQuery("point", queryStr, targetUrn)
                .mapToList(PointEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Replaces the synced attachments of the given issues with the given list.
     *
     * @param issueAttachments attachments to be saved.
     * @param containerId      The container ID of the attachments.
     * @param issueEntities    The issues whose attachments are replaced.
     * @return Emitting the saved attachments.
     */
    @NonNull
    public Observable<List<IssueAttachment>> replaceIssueAttachments(
            @NonNull List<IssueAttachment> issueAttachments,
            @NonNull String containerId,
            @NonNull List<? extends BaseIssueEntity> issueEntities) {
        // The deletes and the inserts share one transaction, so a failure in either rolls back the
        // deletes as well. Without markSuccessful, end() discards everything.
        BriteDatabase.Transaction entries = database.newTransaction();
        try {
            for (BaseIssueEntity issueEntity : issueEntities) {
                // Rows marked EXISTS_LOCALLY or DELETED_LOCALLY hold local changes that have not
                // been sent yet, so they are kept. Only synced copies are replaced.
                database.delete("issue_attachment",
                        "issue_id = ? AND extra_deletion_status <> ? AND extra_deletion_status <> ? ",
                        issueEntity.getId(),
                        SyncStatus2.EXISTS_LOCALLY.getValue(),
                        SyncStatus2.DELETED_LOCALLY.getValue());
            }

            LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
            extras.withContainerId(containerId);
            // issueEntities must not be empty. Every attachment is stored with the kind of the
            // first issue, so a single call should only cover issues of one kind.
            extras.withIssueTypeValue(issueEntities.get(0).getKind().getValue());
            LocalEntityWriter.insertEntitiesWithValues(database,
                    issueAttachments,
                    extras.build());

            entries.markSuccessful();
        } finally {
            entries.end();
        }
        return Observable.just(issueAttachments);
    }

    public boolean updateSyncProgress(String fileUrn, Integer progress) {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_progress", progress);
        // true only when exactly one record matched the file urn. A null progress is stored as
        // NULL.
        return database.update("offline_files_record", SQLiteDatabase.CONFLICT_NONE, values, "file_urn = ?", fileUrn) == 1;
    }

    @NonNull
    public Observable<Boolean> deleteFilteredDocuments(String iDs, String uRNs) {
        ArrayList<String> args = new ArrayList<>();
        args.add(iDs);
        // Arguments are bound in placeholder order, so the filter list id goes in first and the
        // clause builder adds the rest after it.
        String where = "filter_list_type_id = ? AND urn" + buildEqualityClause(uRNs, args);
        final int rows = database.delete("document_filters", where, args.toArray(new String [0]));
        // true only when exactly one row was removed. Zero or several rows both give false.
        return Observable.just(rows == 1);
    }

    public Observable<ChecklistTemplateEntity> getChecklistTemplateById(String containerId, String templateId) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_template",
                "SELECT * FROM checklist_template WHERE extra_container_id = ?  AND id = ? ",
                containerId,
                templateId)
                .mapToOneOrDefault(ChecklistTemplateEntity::fromCursor, ColumnMapper.defaultChecklistTemplate),
                BackpressureStrategy.LATEST)
                .map(it -> (AppUtils.isNullOrEmpty(it.getId())) ? null : it);
    }

    @NonNull
    public Observable<IssueEntity> getIssueById(@NonNull String id) {
        // An issue created offline can be looked up either by its server id or by its temporary
        // local id, and LIMIT 1 keeps it to a single row if both match.
        return RxJavaInterop.toV1Observable(database.createQuery("issue",
                "SELECT * FROM issue WHERE id = ? OR extra_tmp_local_id = ? LIMIT 1",
                id,
                id)
                .mapToOneOrDefault(IssueEntity::fromCursor, ColumnMapper.defaultIssue), BackpressureStrategy.LATEST)
                .map(it -> (AppUtils.isNullOrEmpty(it.getId())) ? null : it);
    }

    /**
     * Search points by title.  This is done on status != VOID and in the current targetUrn.
     */
    public Observable<List<PointEntity>> searchPointsByTitle(String label) {
        // Only the current grouping is searched, and VOID points are left out. The label is
        // wrapped in % for a substring match, so any % or _ inside it also acts as a wildcard.
        String query = "SELECT * FROM point WHERE title LIKE ? AND target_urn = ? AND status != ? ORDER BY title";
        return RxJavaInterop.toV1Observable(database.createQuery("point", query, "%" + label + "%", targetUrn,
                PointStatus.VOID.getValue())
                .mapToList(PointEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Check if point title already exists in current list of points. This is
     * used to ensure points are not created with non-unique labels.
     */
    public boolean hasPointWithTitle(String title) {
        boolean retVal = false;

        // With no grouping selected yet, this always answers false, so a title is treated as
        // unique.
        if (targetUrn != null) {
            // VOID points do not count, so a voided point's title can be reused.
            String query = "SELECT count(*) FROM point WHERE target_urn = ? AND title = ? AND status != ?";
            Cursor cursor = database.query(query, targetUrn, title, PointStatus.VOID.getValue());
            int total = 0;

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    total = cursor.getInt(0);
                }
            }
            cursor.close();

            if (total > 0)
                retVal = true;
        }

        return retVal;
    }

    @NonNull
    public Observable<List<IssueChangeSet>> saveChangeSets(final @NonNull List<IssueChangeSet> changeSets,
                                                           final @NonNull String containerId,
                                                           final @NonNull String issueId,
                                                           final @NonNull IssueType issueType) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withContainerId(containerId);
        extras.withIssueId(issueId);
        extras.withIssueTypeValue(issueType.getValue());
        LocalEntityWriter.insertAllInTransactionWithValues(
                database,
                changeSets,
                extras.build()
        );
        return Observable.just(changeSets);
    }

    @NonNull
    public Observable<Boolean> updatePointSyncStatusAsync(SyncableEntity dbData, SyncStatus syncStatus) {
        // The update runs on subscription, not when this method is called.
        return Observable.fromCallable(() -> updatePointSyncStatus(syncStatus, dbData));
    }

    @NonNull
    public Observable<Boolean> removeDocumentFilters(String listId, String poDUrn, String sheetUrn) {
        // true only when exactly one filter row was removed.
        final int rows = deleteDocumentFilters(listId, poDUrn, sheetUrn);
        return Observable.just(rows == 1);
    }

    // Returns the templates whose type is one of the supported template types
    @NonNull
    public Observable<List<ChecklistTemplateEntity>> getChecklistTemplatesByTypes(@NonNull String containerId) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_template",
                "SELECT * FROM checklist_template WHERE extra_container_id = ?  AND (" + buildTemplateTypeWhereClause() + " ) ",
                (Object[]) buildTemplateTypeArgs(containerId))
                .mapToList(ChecklistTemplateEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @NonNull
    public <T extends BaseIssueEntity> Observable<T> getIssueByType(String id, @NonNull IssueType issueType) {
        // Types other than the four handled return null instead of an observable, so callers must
        // check for that.
        Observable observabe = null;
        switch (issueType) {
            case Issue:
                observabe = getIssueById(id);
                break;
            case Point:
                observabe = getPointById(id);
                break;
            case RFI:
                observabe = getRfi(id);
                break;
            case FieldIssue:
                observabe = getFieldIssueById(id);
                break;
            default:
                break;
        }
        return observabe;
    }

    public Observable<ProjectEntity> getProjectById(@NonNull String projectId) {
        return RxJavaInterop.toV1Observable(database.createQuery("project",
                "SELECT * FROM project WHERE id = ?",
                projectId)
                .mapToOne(ProjectEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * This is a soft delete: the row stays and only its deletion status changes. The key column
     * comes from getLabel() and the value from getCode().
     */
    public boolean markDeletedLocally(ModelEntity item) {
        final ContentValues values = new ContentValues();
        values.put("extra_deletion_status", SyncStatus2.DELETED_LOCALLY.getValue());
        int updatedRows = database.update(item.tableName(),
                SQLiteDatabase.CONFLICT_NONE,
                values,
                item.getLabel() + " = ?",
                item.getCode());
        // false if no row or more than one row matched the key.
        return updatedRows == 1;
    }

    /**
     * Given an {@link com.evrinex.bim.docs.data.model.issue.activities.IssueComment}, save the comment to the specified
     * Local Storage.
     *
     * @param issueEntity   The {@link com.evrinex.bim.docs.data.model.issue.activities.IssueComment} to be saved.
     * @param containerId   The container ID of the comment to be saved.
     * @param issuesType    Kind of comment.
     * @param syncStatus    The sync status of the comment.
     * @return Emitting the saved {@link com.evrinex.bim.docs.data.model.issue.activities.IssueComment}.
     */
    public Observable<IssueComment> saveIssueComment(final IssueComment issueEntity,
                                                     @NonNull final String containerId,
                                                     @NonNull final IssueType issuesType,
                                                     final @NonNull SyncStatus syncStatus) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withContainerId(containerId);
        extras.withIssueTypeValue(issuesType.getValue());
        extras.withSyncStatus(syncStatus);
        LocalEntityWriter.insertItem(database, issueEntity, extras.build());
        return Observable.just(issueEntity);
    }

    /**
     * Update the extra data associated with a given project.
     *
     * @param projectExtraData Extra data associated with the project.
     */
    public void upsertProjectExtraData(ProjectExtraDataEntity projectExtraData) {
        LocalEntityWriter.upsertItem(database, projectExtraData, null);
    }

    /**
     * Delete the folder contents matching the given project and the parent.
     *
     * @param projectId The id of the project that the folder belongs to.
     * @param parentUrn The urn for the parent folder.
     */
    public void deleteFolderContents(String projectId, String parentUrn) {
        // Folders are removed only within the project, but files are removed by parent folder urn
        // alone.
        database.delete("folder",
                "project_id = ? AND parent_urn = ? ",
                projectId,
                parentUrn);
        database.delete("file",
                "parent_folder_urn = ? ",
                parentUrn);
    }

    public Observable<List<ChecklistTemplateSectionItemEntity>> getChecklistSectionItems(@NonNull String extraContainer,
                                                                                         @NonNull String extraTemplate,
                                                                                         @NonNull String extraVersion) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_template_section_item",
                "SELECT * FROM checklist_template_section_item WHERE extra_container_id = ? AND extra_template_id = ? AND extra_template_version_id = ? AND response_type_id <= ?",
                extraContainer,
                extraTemplate,
                extraVersion,
                String.valueOf(SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID))
                .mapToList(ChecklistTemplateSectionItemEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<IssueAttachment> getIssueAttachmentById(@NonNull String id) {
        return RxJavaInterop.toV1Observable(database.createQuery("issue_attachment",
                "SELECT * FROM issue_attachment WHERE id = ?  OR extra_tmp_local_id = ?",
                id,
                id)
                .mapToOne(IssueAttachment::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<ProjectEntity> getProjectByAnyContainer(@NonNull String priorId) {
        // One id is matched against the project id and all three container ids, so any of them
        // leads to the project. mapToOne emits nothing while no row matches.
        return RxJavaInterop.toV1Observable(database.createQuery("project",
                "SELECT * FROM project WHERE id = ?  OR issue_container_id = ? OR checklist_container_id = ?  OR lbs_container_id = ? ",
                priorId,
                priorId,
                priorId,
                priorId)
                .mapToOne(ProjectEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Checks whether there is a folder with SyncStatus = PENDING
     *
     * @return an observable to check if we have folders to sync
     */
    public Observable<Boolean> hasPendingFolders() {
        return RxJavaInterop.toV1Observable(database.createQuery("folder",
                "SELECT * FROM folder WHERE extra_sync_status = ?  LIMIT 1 ",
                SyncStatus.PENDING.getValue())
                .map(query -> {
                    // The cursor is closed after each run, and LIMIT 1 stops the scan at the first
                    // pending folder. The query runs again whenever the folder table changes.
                    try (Cursor cursor = query.run()) {
                        return (cursor != null) && cursor.moveToFirst();
                    }
                }), BackpressureStrategy.LATEST);
    }

    @NonNull
    public Observable<NoteWidgetEntity> updateNote(@NonNull String containerId,
                                                   @NonNull String dailyLogId,
                                                   @NonNull String noteId,
                                                   @NonNull String note,
                                                   @NonNull SyncStatus syncStatus) {
        final ContentValues values = new ContentValues();
        values.put("content", note);
        values.put("extra_sync_status", syncStatus.getValue());

        String selection = "id = ? AND extra_container_id = ? AND extra_daily_log_id = ?";

        int count = database.update("daily_log_note",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                selection,
                noteId,
                containerId,
                dailyLogId);

        // No matching note returns an error. Otherwise the note is read back from the table so the
        // caller gets the stored row.
        if (count == 0) {
            return Observable.error(new Exception("Note not updated"));
        } else {
            return getNoteWidget(containerId, dailyLogId, noteId);
        }
    }

    @NonNull
    public Observable<List<IssueComment>> markSynced(@NonNull List<IssueComment> comments,
                                                     @NonNull String containerId,
                                                     @NonNull IssueType issueType) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withContainerId(containerId);
        extras.withIssueTypeValue(issueType.getValue());
        // Stores the comments again with the SYNCED status, together with the container and the
        // issue kind.
        extras.withSyncStatus(SyncStatus.SYNCED);
        LocalEntityWriter.insertAllInTransactionWithValues(
                database,
                comments,
                extras.build()
        );
        return Observable.just(comments);
    }

    public int saveRobotSetup(String from_pt,
                              String source_pt,
                              double instrument_height,
                              double target_height,
                              String surveyed_point1,
                              String surveyed_point2,
                              double grid_radio,
                              double local_northing,
                              double local_easting,
                              double local_elevation,
                              double surveyed_grid_northing,
                              double surveyed_grid_easting,
                              boolean calc_source_elevation) {

        final ContentValues values = new ContentValues();
        values.put("from_pt", from_pt);
        values.put("ref_pt", source_pt);
        values.put("hi", instrument_height);
        values.put("ht", target_height);
        values.put("gps_pt", surveyed_point1);
        values.put("gps_pt2", surveyed_point2);
        values.put("gps_grid", grid_radio);
        values.put("gps_n", local_northing);
        values.put("gps_e", local_easting);
        values.put("gps_h", local_elevation);
        values.put("gps_rotation", surveyed_grid_northing);
        values.put("gps_transh", surveyed_grid_easting);
        // The flag is stored as 1 or 0.
        if (calc_source_elevation)
            values.put("gps_ground", 1);
        else
            values.put("gps_ground", 0);

        // This only updates the existing setup row of the current grouping, so if no row exists
        // nothing is written and 0 is returned. The return value is the number of rows changed.
        return database.update("robot_setup", SQLiteDatabase.CONFLICT_REPLACE, values, "target_urn = ?", targetUrn);
    }

    public void deleteFolderToSync(FolderEntity folderToSync) {
        database.delete("folder_to_sync",
                "project_id = ? AND urn = ? ",
                folderToSync.getProjectId(),
                folderToSync.getUrn());
    }

    @NonNull
    public Observable<List<ChecklistTemplateSectionEntity>> getTemplateSections(@NonNull String extraContainer,
                                                                                @NonNull String templateId,
                                                                                @NonNull String versionId) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_template_section",
                "SELECT * FROM checklist_template_section WHERE extra_container_id = ? AND extra_template_id = ? AND extra_template_version_id = ?",
                extraContainer,
                templateId,
                versionId)
                .mapToList(ChecklistTemplateSectionEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Retrieve all issue attachments.
     *
     * @return observable with all issue attachments.
     */
    public Observable<List<IssueAttachment>> getAllIssueAttachments() {
        final String selectQuery = "SELECT * FROM issue_attachment";
        return RxJavaInterop.toV1Observable(database.createQuery("issue_attachment",
                selectQuery)
                .mapToList(IssueAttachment::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<ProjectEntity> getProjectsByIssueContainer(@NonNull String issueContainerId) {
        return RxJavaInterop.toV1Observable(database.createQuery("project",
                "SELECT * FROM project WHERE issue_container_id = ?",
                issueContainerId)
                .mapToOne(ProjectEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Creates a query, see {@link BriteDatabase#createQuery(String, String, Object...)}
     *
     * @param table the table to set as a dependency
     * @param query SQL query
     * @return a new query observable
     */
    public QueryObservable createQuery(@NonNull String table, @NonNull String query) {
        return database.createQuery(table, query);
    }

    public Observable<List<IssueSubTypeEntity>> insertIssueSubTypes(List<IssueSubTypeEntity> items) {
        LocalEntityWriter.insertItemsInTransaction(database, items, null);
        return Observable.just(items);
    }

    /**
     * Creates a query with the provided arguments, see {@link BriteDatabase#createQuery(String, String, Object...)}
     *
     * @param table the table to set as a dependency
     * @param query SQL query
     * @param args Arguments
     * @return a new query observable
     */
    public QueryObservable createQueryWithArgs(@NonNull String table, @NonNull String query, @NonNull Object... args) {
        return database.createQuery(table, query, args);
    }

    public Observable<List<IssueTypeEntity>> insertIssueTypes(List<IssueTypeEntity> items, String containerId) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withIssueType(containerId);
        LocalEntityWriter.insertItemsInTransaction(database, items, extras.build());
        return Observable.just(items);
    }

    @NonNull
    public Observable<Boolean> updateEntitySyncStatusAsync(SyncableEntity dbData, SyncStatus syncStatus) {
        // The update runs on subscription, not when this method is called.
        return Observable.fromCallable(() -> updateEntitySyncStatus(syncStatus, dbData));
    }

    @NonNull
    public Observable<Boolean> updateTreeSyncCounter(ChecklistEntity checklist, String initialContainerId, int increment) {
        return updateTreeSyncCounterAsync(checklist, initialContainerId, increment, false);
    }

    @NonNull
    public Observable<Boolean> deleteIssueCommentAsync(IssueComment commentEntry) {
        // The delete runs on subscription, not when this method is called.
        return Observable.fromCallable(() -> deleteIssueComment(commentEntry));
    }

    public <T extends BaseIssueEntity> Observable<Boolean> deleteEntity(T entity) {
        // true only when exactly one row with this id was deleted.
        int rows = database.delete(entity.tableName(), "id = ?", entity.getId());
        return Observable.just(rows == 1);
    }

    // Used by local cascade delete
    @NonNull
    public Observable<List<IssueAttachment>> getAttachmentsForIssue(BaseIssueEntity entity) {
        return getIssueAttachments(entity, entity.getContainerId());
    }

    public Observable<ProjectExtraDataEntity> getProjectExtraData(@NonNull String projectId) {
        // A missing row becomes the default entity and then null, which is detected by an empty
        // project id.
        return RxJavaInterop.toV1Observable(database.createQuery("project_extra_data",
                "SELECT * FROM project_extra_data WHERE project_id = ?",
                projectId)
                .mapToOneOrDefault(ProjectExtraDataEntity::fromCursor, ColumnMapper.defaultProject),
                BackpressureStrategy.LATEST)
                .map(it -> (AppUtils.isNullOrEmpty(it.getProjectId())) ? null : it);
    }

    public Observable<List<IssueAttachment>> getIssueAttachments(@NonNull BaseIssueEntity baseIssueEntity,
                                                                 @NonNull String containerId) {
        return RxJavaInterop.toV1Observable(database.createQuery("issue_attachment",
                "SELECT * FROM issue_attachment WHERE extra_container_id = ? AND (issue_id = ? OR issue_id = ?)",
                containerId,
                baseIssueEntity.getId(), (null == baseIssueEntity.getTmpLocalId() ?
                        "dummy_id" : baseIssueEntity.getTmpLocalId()))
                .mapToList(IssueAttachment::fromCursor)
                .map(IssueAttachment::isNotDeleted), BackpressureStrategy.LATEST);
    }

    public Observable<List<FieldIssueEntity>> getFieldIssues(@NonNull String containerId) {
        return RxJavaInterop.toV1Observable(database.createQuery("field_issue",
                "SELECT * FROM field_issue WHERE extra_container_id = ? ", containerId)
                .mapToList(FieldIssueEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @NonNull
    public QueryObservable createSelectAll(String tableName) {
        // The table name is placed into the SQL as given and also serves as the table this query
        // listens to.
        return createQuery(tableName, "SELECT * FROM " + tableName);
    }

    @NonNull
    public Observable<Map<String, List<IssueChangeSet>>> saveChangeSetMap(@NonNull Map<String, List<IssueChangeSet>> changeSets,
                                                                          @NonNull String containerId,
                                                                          @NonNull IssueType issueType) {
        // Each issue's change sets are written in a separate call, so a failure partway leaves the
        // earlier issues' change sets in place.
        for (Map.Entry<String, List<IssueChangeSet>> entry : changeSets.entrySet()) {
            LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
            extras.withContainerId(containerId);
            extras.withIssueId(entry.getKey());
            extras.withIssueTypeValue(issueType.getValue());
            LocalEntityWriter.insertAllInTransactionWithValues(
                    database,
                    entry.getValue(),
                    extras.build()
            );
        }
        return Observable.just(changeSets);
    }

    public Observable<Boolean> deleteMarkup(String id) {
        // true only when exactly one markup with this id was deleted.
        return Observable.just(database.delete("markup", "id = ?", id) == 1);
    }

    @NonNull
    public Observable<List<CompanyEntity>> getCompaniesForProject(@NonNull String projectId) {
        return RxJavaInterop.toV1Observable(database.createQuery("company",
                "SELECT * FROM company WHERE project_id = ? ", projectId)
                .mapToList(CompanyEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @NonNull
    public Observable<List<IssueChangeSet>> getIssueChangeSets(@NonNull BaseIssueEntity entity) {
        // Only the server id is matched here, unlike the single issue lookup, which also accepts
        // the temporary local id.
        return RxJavaInterop.toV1Observable(database.createQuery("issue_changeset",
                "SELECT * FROM issue_changeset WHERE extra_issue_id = ?  AND extra_container_id = ? ",
                entity.getId(),
                entity.getContainerId())
                .mapToList(IssueChangeSet::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<List<FolderEntity>> getRootFolders(@NonNull String projectId) {
        // is_root is compared against the text "1", not an integer.
        return RxJavaInterop.toV1Observable(database.createQuery("folder",
                "SELECT * FROM folder WHERE project_id = ?  AND is_root = ? ", projectId, "1")
                .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @NonNull
    public QueryObservable queryByColumn(String table, @NonNull String columnName, @NonNull String columnValue) {
        // Only the value is bound. The table and column names go into the SQL text exactly as
        // given.
        final String selectQuery = "SELECT * FROM " + table + " WHERE " + columnName + " = ? ";
        return createQueryWithArgs(table, selectQuery, columnValue);
    }

    @NonNull
    public Observable<List<MarkupEntity>> insertMarkups(@NonNull List<MarkupEntity> items) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        // Markups are stamped with an insertion time and stored as already synced.
        extras.withInsertionTime();
        extras.withSyncStatus(SyncStatus.SYNCED);
        LocalEntityWriter.insertAllInTransactionWithValues(database, items, extras.build());
        return Observable.just(items);
    }

    @NonNull
    public Observable<Boolean> updateTreeSyncCounterFlag(ChecklistEntity entity, String initialContainerId, boolean increase) {
        // true maps to +1 and false to -1.
        return updateTreeSyncCounter(entity, initialContainerId, increase ? 1 : -1);
    }

    public <T extends BaseIssueEntity> Observable<Boolean> deletePoint(T entity) {
        return Observable.just((database.delete("point", "id = ?", entity.getId()) == 1));
    }

    @NonNull
    public Observable<CompanyEntity> getCompanyByName(@NonNull String projectId, @NonNull String companyName) {
        return RxJavaInterop.toV1Observable(database.createQuery(
                "company",
                "SELECT * FROM company WHERE project_id = ?  AND name = ? ",
                projectId,
                companyName
        )
                .mapToOneOrDefault(CompanyEntity::fromCursor, ColumnMapper.defaultCompany), BackpressureStrategy.LATEST)
                .map(it -> AppUtils.isNullOrEmpty(it.getId())
                        ? null
                        : it);
    }

    public Observable<List<IssueComment>> getIssueComments(@NonNull BaseIssueEntity entity) {
        return RxJavaInterop.toV1Observable(database.createQuery("issue_comment",
                "SELECT * FROM issue_comment WHERE issue_id = ?  AND extra_container_id = ? ",
                entity.getId(),
                entity.getContainerId())
                .mapToList(IssueComment::fromCursor), BackpressureStrategy.LATEST);
    }

    @NonNull
    public Observable<String> getProjectIdByContainer(@NonNull String containerId) {
        return getProjectByAnyContainer(containerId).map(ProjectEntity::getId);
    }

    public boolean updateOfflineFileStatusIfIncomplete(String fileUrn, SyncStatus status) {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        // Only a file still marked SYNC_IN_PROGRESS, with at least one of its four progress
        // counters null or zero, gets the new status. This returns true only if exactly one row
        // changed.
        return database.update("offline_files_record", SQLiteDatabase.CONFLICT_REPLACE, values,
                "file_urn = ? AND extra_sync_status = ?  AND  (extra_sync_progress_rfis IS NULL OR extra_sync_progress_rfis = 0 OR extra_sync_progress_markups IS NULL OR extra_sync_progress_markups = 0 OR extra_sync_progress_callouts IS NULL OR extra_sync_progress_callouts = 0 OR extra_sync_progress_field_issues IS NULL OR extra_sync_progress_field_issues = 0 )",
                fileUrn, SyncStatus.SYNC_IN_PROGRESS.getValue()) == 1;
    }

    public Observable<Boolean> updateTreeSyncErrorCounter(ChecklistEntity entity, String initialContainerId, int increase) {
        return updateTreeSyncCounterAsync(entity, initialContainerId, increase, true);
    }
}
