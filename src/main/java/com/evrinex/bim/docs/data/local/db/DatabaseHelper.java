/*
 * Wraps the Room database's open helper in a SQLBrite BriteDatabase, so local tables can be read
 * as self-refreshing queries and written with plain SQL; some tables are served by Room DAOs
 * instead. Most readers register createQuery on the tables they read, map rows to entities and
 * convert the stream to RxJava 1 with LATEST backpressure, so a write made through this wrapper to
 * those tables makes them emit again. Writers either run at call time and return Observable.just,
 * or defer to subscription with Observable.fromCallable. Many multi-step writes share one
 * transaction. Point methods share targetUrn, which getPointsOrdered sets.
 */
package com.evrinex.bim.docs.data.local.db;

import static android.database.sqlite.SQLiteDatabase.CONFLICT_NONE;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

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
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.google.common.collect.ImmutableSet;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;
import com.squareup.sqlbrite3.QueryObservable;
import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.Observable;
import timber.log.Timber;
import java.util.Locale;
import com.evrinex.bim.docs.sync.ProjectSyncManager;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSync;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import io.reactivex.Maybe;
import io.reactivex.Single;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.storage.FolderToSyncEntity;
import com.evrinex.bim.docs.data.model.user.EntitlementServiceEntity;
import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.evrinex.bim.docs.data.model.user.RoleEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import androidx.annotation.CheckResult;
import com.evrinex.bim.docs.data.model.appversion.AppVersion;
import com.evrinex.bim.docs.data.model.auth.UserProfile;
import com.evrinex.bim.docs.data.model.synctimestamp.SyncTimeRecord;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.callout.CalloutEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntityInsertionOnlyV2;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import java.util.Collection;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateTypeRaw;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateAttributes;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;
import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.storage.CurrentVersion;

/**
 * A wrapper of {@link BriteDatabase} that provides simple interfaces for common query and insert operations.
 */
@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {
    /**
     * Tables that getMarkupsWithCreator registers its query on, so a write to either the markup or
     * the user table through this wrapper makes the markup list, with its creator names, be read
     * again.
     */
    private static final List<String> SYNC_ITEM_TYPES = Arrays.asList(
            "markup",
            "user"
    );
    /**
     * SQLBrite wrapper around the connection Room opens. Every raw SQL read, write and reactive
     * query in this class goes through it, and only writes made through it notify the queries
     * created on it.
     */
    private final BriteDatabase database;
    /**
     * Room database, used both to build the wrapper and to reach the DAO-backed data: root causes,
     * custom attributes, project syncs, sync timestamps, BIM sets, checklist issue metadata, app
     * version and validation tokens.
     */
    private final Bim360RoomDb roomDb;

    /**
     * Target file that the point and robot setup methods work on. It stays null until
     * getPointsOrdered stores one. While it is null, hasPointWithTitle returns false,
     * getRobotSetup returns null, and getMaxPoint and getPointCount return 0.0, so
     * getPointsOrdered has to run before them.
     */
    @Nullable
    private String targetUrn;

    /**
     * Builds the wrapper from Room's open helper with a default SqlBrite instance. Query
     * observables run their SQL on the RxJava 2 io scheduler, so the cursor work of createQuery is
     * moved off the subscribing thread.
     */
    public DatabaseHelper(final Bim360RoomDb roomDb) {
        this.database = new SqlBrite.Builder().build().wrapDatabaseHelper(roomDb.getOpenHelper(), io.reactivex.schedulers.Schedulers.io());
        this.roomDb = roomDb;
    }

    /**
     * Writes the container id and, when status is not null, the sync status onto the entity's row.
     * The sync counter stays as stored because the count passed on is null.
     */
    private void applyStatusToItem(@NonNull final DbEntity entity,
                                   final String containerId,
                                   @Nullable SyncStatus status) {
        applyStatusAndCountToItem(entity, containerId, status, null);
    }

    /**
     * Moves the tree sync counter, or the tree sync error counter when hasErrored, by delta on
     * every row of the checklist's tree. SchemaHelper.buildEntityQuery gives a query that lists
     * (table, id) pairs. Each pair's row in the container is updated, then clamped so it does not
     * stay below 0. Example: counter 1 with delta -2 gives -1, which the second statement sets to
     * 0. A blank query writes nothing and still returns TRUE.
     */
    private Boolean updateTreeSyncCounter(ChecklistEntity checklist,
                                          boolean hasErrored,
                                          int delta,
                                          String containerId) throws Exception {
        final BriteDatabase.Transaction transaction = database.newTransaction();
        Cursor cursor = null;
        try {
            // The query lists the tables and ids of the checklist and the entities under it; the
            // loop below touches only those rows.
            final String query = SchemaHelper.buildEntityQuery(checklist);
            if (!AppUtils.isBlank(query)) {
                cursor = database.query(query);
                final List<Pair<String, String>> tableIds = SchemaHelper.readColumnPairs(cursor);
                // Closed as soon as the pairs are read, before the updates run. The finally block
                // closes it again for the path where reading throws.
                cursor.close();
                // Column chosen once for all pairs. It is concatenated into the SQL, and only
                // these two fixed names can reach it.
                final String COUNTER = hasErrored ? "extra_tree_sync_error_counter" :
                        "extra_tree_sync_counter";
                for (Pair<String, String> pair : tableIds) {
                    String table = pair.first;
                    String uuid = pair.second;
                    // Plain execute sends no table notification, so observers are told once, by
                    // the clamping statement below, after the counter has its final value. delta
                    // is concatenated as a number; a negative delta gives "counter + -1".
                    database.execute("UPDATE " + table + " SET "
                                    + COUNTER + " = " + COUNTER + " + " + delta + " WHERE id = ? AND " +
                                    "extra_container_id" + " = ?",
                            uuid, containerId);
                    // Resets a counter that fell below 0 to 0 and triggers the table's queries.
                    // The id and container id limit it to the row just changed.
                    database.executeAndTrigger(table, "UPDATE " + table + " SET "
                            + COUNTER + " = 0 WHERE id = ? AND " +
                            "extra_container_id" + " = ? AND " +
                            COUNTER + " < 0", uuid, containerId);
                }
                // Reached only when the query was not blank. With a blank query the transaction
                // ends without this call and commits nothing, which matches the fact that nothing
                // was written.
                transaction.markSuccessful();
            }
            return Boolean.TRUE;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            transaction.end();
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
     * Shared by every status writer above. The container id is always written; status and count
     * are written only when given, so a null keeps the stored value. LocalEntityWriter.applyExtras
     * puts the resulting values onto each entity's row.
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
     * Builds one "template_type_id = ?" per ChecklistTemplateType2 value, joined by OR; with three
     * enum values it gives three OR-ed conditions. Its placeholders line up with the type ids that
     * buildTemplateTypeArgs appends in the same enum order.
     */
    private String buildTemplateTypeWhereClause() {
        final List<String> params = new ArrayList<>();
        for (int i = 0; i < ChecklistTemplateType2.values().length; i++) {
            params.add("template_type_id = ? ");
        }
        return TextUtils.join(" OR ", params);
    }

    /**
     * Puts the caller's leading arguments first and then every template type id in enum order,
     * matching SQL in which the container placeholder comes before the OR-ed type placeholders.
     * Example: ("c1") with types of ids 1 and 2 gives ["c1", "1", "2"].
     */
    private String[] buildTemplateTypeArgs(final String... args) {
        final List<String> params = new ArrayList<>();
        for (final String arg : args) {
            params.add(arg);
        }
        for (final ChecklistTemplateType2 type : ChecklistTemplateType2.values()) {
            params.add(String.valueOf(type.getId()));
        }
        return params.toArray(new String[]{});
    }

    /**
     * Saves the attachment with no extra columns and returns the same instance.
     */
    private ChecklistItemAttachmentEntity saveChecklist(ChecklistItemAttachmentEntity entity)
            throws Exception {
        LocalEntityWriter.save(database, entity, null);
        return entity;
    }

    /**
     * Defers the counter update until subscription. The public arguments are reordered here into
     * hasErrored, then delta, for the synchronous method.
     */
    private Observable<Boolean> updateTreeSyncCounterAsync(final ChecklistEntity checklistEntity, final String containerId, final int delta, final boolean hasErrored) {
        return Observable.fromCallable(() -> updateTreeSyncCounter(checklistEntity, hasErrored, delta, containerId));
    }

    /**
     * Lowers the model's extra_sync_counter by 1 on the row whose label column equals its code,
     * then notifies that table's queries. Example: a counter of 2 becomes 1. TRUE is returned once
     * the statement has run, whether or not a row matched.
     */
    private Boolean decrementSyncCounter(final ModelEntity model) throws Exception {
        database.executeAndTrigger(model.tableName(), "UPDATE " + model.tableName() +
                " SET " + "extra_sync_counter" + " = " +
                "extra_sync_counter" + " - 1 WHERE " +
                model.getLabel() + " = ?", model.getCode());
        return Boolean.TRUE;
    }

    /**
     * Returns "(col >= 100 OR col = -2)" for the column name it receives, such as
     * extra_sync_progress_rfis. getCompletedOfflineFilesRecord uses it for each sub-progress
     * column: a value of 100, 150 or -2 passes, while 99 or -1 does not.
     */
    @NonNull
    private String buildSyncReadyCondition(String tableName) {
        return "(" + tableName + " >= 100 OR " +
                tableName + " = -2) ";
    }

    /**
     * Raises the model's extra_sync_counter by 1 on the row whose label column equals its code,
     * and notifies the table's queries. TRUE is returned once the statement has run.
     */
    private Boolean incrementSyncCounter(ModelEntity model) throws Exception {
        database.executeAndTrigger(model.tableName(), "UPDATE " + model.tableName() +
                " SET " + "extra_sync_counter" + " = " +
                "extra_sync_counter" + " + 1 WHERE " +
                model.getLabel() + " = ?", model.getCode());
        return Boolean.TRUE;
    }

    /**
     * Runs inside saveFolders's transaction. Only old folders marked deleted are handled: when
     * they have subfolders their child folders and files are removed first, then their own row.
     * Folders not marked deleted are left for replaceAll to overwrite.
     */
    private void clearFolderSyncFlags(final List<FolderEntity> folders) {
        for (FolderEntity folder : folders) {
            if (folder.isDeleted()) {
                // deleteFolderContents removes child folders of the same project and every file
                // whose parent is this urn.
                if (folder.hasSubfolders()) {
                    deleteFolderContents(folder.getProjectId(), folder.getUrn());
                }
                database.delete("folder",
                        "project_id = ? AND urn = ? ",
                        folder.getProjectId(), folder.getUrn());
            }
        }
    }

    /**
     * Removes template sections and section items whose template id is not in ids, both in one
     * transaction. The work happens when this method is called, not on subscription; the returned
     * Observable only carries TRUE.
     */
    private Observable deleteTemplateSectionsNotIn(final List ids) {
        // An empty list returns before any SQL, so nothing is deleted when no template ids are
        // known.
        if (AppUtils.isEmpty(ids)) {
            return Observable.just(Boolean.TRUE);
        }

        // The raw list holds template id strings. toArray with a String array yields a String[]
        // that binds one placeholder per id.
        final String[] idsParams = (String[]) ids.toArray(new String[]{});
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {

            // Template sections.
            String columnSectionTemplateId = "extra_template_id";
            database.delete("checklist_template_section",
                    columnSectionTemplateId + " NOT IN " + "(" + SchemaHelper.buildPlaceholders(idsParams.length) + " )",
                    idsParams
            );

            // Template section items.
            String columnTemplateId = "extra_template_id";
            database.delete("checklist_template_section_item",
                    columnTemplateId + " NOT IN " + "(" + SchemaHelper.buildPlaceholders(idsParams.length) + " )",
                    idsParams
            );

            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * True only when exactly one comment row had this id; zero or several deleted rows give false.
     */
    private Boolean deleteIssueComment(final IssueComment issueComment) throws Exception {
        return database.delete("issue_comment", "id = ?", issueComment.id()) == 1;
    }

    /**
     * Replaces a locally created checklist attachment with its server version. The server entity
     * is saved with SYNCED status and the parent id, then the row under the temporary id is
     * deleted. Both steps share a transaction, so a failure in either rolls back both, and
     * observers are notified once when it ends.
     */
    private ChecklistItemAttachmentEntity markChecklistAttachmentSynced(
            final ChecklistItemAttachmentEntity updatedEntity,
            final String parentId,
            final String tempId) throws Exception {
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.syncStatus(SyncStatus.SYNCED);
            builder.parentId(parentId);

            final ContentValues values = builder.build();
            LocalEntityWriter.save(database, updatedEntity, values);
            // The delete comes after the save, so the attachment is never missing from the table
            // between the two steps.
            database.delete("checklist_item_attachment",
                    "id = ?", tempId);

            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return updatedEntity;
    }

    /**
     * Same exchange as markChecklistAttachmentSynced, for issue attachments. The server attachment
     * is saved with container id, container type, SYNCED status and the issue id as parent, then
     * the temporary row in that container is deleted, all in one transaction.
     */
    private IssueAttachment markIssueAttachmentSynced(
            final IssueAttachment updatedEntity,
            final String containerId,
            final IssueType containerType,
            final String issueId,
            final String tempId) throws Exception {
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.containerId(containerId);
            builder.containerType(containerType.getValue());
            builder.syncStatus(SyncStatus.SYNCED);
            builder.parentId(issueId);

            final ContentValues values = builder.build();
            LocalEntityWriter.save(database, updatedEntity, values);
            database.delete("issue_attachment",
                    "id = ? AND extra_container_id = ?",
                    tempId, containerId);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return updatedEntity;
    }

    /**
     * Reads updated_at from a single-row result. A missing column (index -1) or a NULL gives an
     * empty string, which is also the default getLatestPointUpdatedAt emits when no row exists.
     */
    private static String getUpdatedAt(final Cursor cursor) {
        final int updatedAt = cursor.getColumnIndex("updated_at");
        return (updatedAt == -1 || cursor.isNull(updatedAt)) ? "" : cursor.getString(updatedAt);
    }

    /**
     * Stores the server version of a comment with container id, container type and SYNCED status,
     * then removes the comment row under the temporary id in the same container. The transaction
     * keeps the two steps together.
     */
    private BaseIssueComment markIssueCommentSynced(
            final BaseIssueComment updatedEntity,
            final String containerId,
            final IssueType containerType,
            final String tempId) throws Exception {
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.containerId(containerId);
            builder.containerType(containerType.getValue());
            builder.syncStatus(SyncStatus.SYNCED);

            final ContentValues values = builder.build();
            LocalEntityWriter.save(database, updatedEntity, values);
            database.delete("issue_comment",
                    "id = ? AND extra_container_id = ?",
                    tempId, containerId);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return updatedEntity;
    }

    /**
     * Zeroes extra_sync_counter on every checklist row. Plain execute sends no notification, so
     * open checklist queries keep their current result until something else triggers the table.
     */
    private Boolean resetChecklistSyncCounters() throws Exception {
        database.execute("UPDATE checklist SET extra_sync_counter = 0");
        return Boolean.TRUE;
    }

    /**
     * CONFLICT_REPLACE deletes a row that clashes with the new one on a unique key and inserts the
     * new one, so saving an existing checklist entity overwrites it.
     */
    private Boolean insertChecklist(ChecklistEntity entity) throws Exception {
        database.insert(entity.tableName(), SQLiteDatabase.CONFLICT_REPLACE, entity.toContentValues());
        return Boolean.TRUE;
    }

    /**
     * Emits the container's signatures for one checklist, ordered by id, and emits again after
     * each write to checklist_signature made through this wrapper.
     */
    public Observable<List<ChecklistSignatureEntity>> getChecklistSignatures(
            final String containerId, final String checklistId) {
        final ObservableSource<List<ChecklistSignatureEntity>> query = database.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ?  ORDER BY id",
                containerId, checklistId
        ).mapToList(ChecklistSignatureEntity::fromCursor);
        return RxJavaInterop.toV1Observable(query, BackpressureStrategy.LATEST);
    }

    /**
     * Builds a condition on an actions table: ids of actions that id_to_failed_actions_map links
     * to any of count item ids of the given type. Only the item ids are placeholders; itemType
     * comes from FailureType and is concatenated as a quoted literal, so the caller binds exactly
     * count arguments.
     */
    private String buildFailedActionsByItemsQuery(final int count, final String itemType) {
        return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_id in ("
                + SchemaHelper.buildPlaceholders(count) + ") AND item_type='" + itemType + "')";
    }

    /**
     * Collects the set ids of every file's current version, keeping duplicates, and loads the
     * matching BimSets from Room. blockingGet holds the calling thread for each DAO call. An empty
     * file list returns an empty list without a query.
     */
    private List<BimSet> getBimSetsForFiles(List<FileEntity> files) {
        if (AppUtils.isEmpty(files)) {
            return Collections.emptyList();
        }

        List<String> optionIds = new ArrayList<>();
        for (FileEntity file : files) {
            optionIds.addAll(file.getCurrentVersion().getSetNames());
        }

        // More than 250 ids are fetched in slices of at most 250, so each IN list stays short.
        // Example: 600 ids give slices 0-249, 250-499 and 500-599, three DAO calls whose results
        // are concatenated.
        if (optionIds.size() > 250) {
            List<BimSet> budgetFromWatersGroup = new ArrayList<>();
            for (int index = 0; index < optionIds.size(); index += 250) {
                List<String> subSet = optionIds.subList(index, Math.min(optionIds.size(), index + 250));
                budgetFromWatersGroup.addAll(roomDb.getBimSetDao().getByIds(subSet).blockingGet());
            }
            return budgetFromWatersGroup;
        } else {
            return roomDb.getBimSetDao().getByIds(optionIds).blockingGet();
        }
    }

    /**
     * Emits folders that hold at least one file whose offline record is PENDING. The inner joins
     * give one row per such file, so a folder with two pending files appears twice. The query
     * listens on folder, file and offline_files_record, so a write to any of them re-runs it.
     */
    public Observable<List<FolderEntity>> getPendingOfflineFolders() {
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
        final ObservableSource<List<FolderEntity>> query =
                database.createQuery(Arrays.asList(tables),
                        articlesInnerJoinGalleries,
                        SyncStatus.PENDING.getValue()).mapToList(FolderEntity::fromCursor);

        return RxJavaInterop.toV1Observable(query, BackpressureStrategy.LATEST);
    }

    /**
     * Emits the distinct point types of all non-void points, across every target, minus blanks and
     * the types RobotPointController already lists. Each emission runs the query anew and closes
     * its cursor in the finally block.
     */
    public Observable<List<String>> getPointTypes() {
        String sql = "SELECT DISTINCT point_type FROM point WHERE status != ?";
        return RxJavaInterop.toV1Observable(database.createQuery("role", sql, PointStatus.VOID.getValue()), BackpressureStrategy.LATEST)
                .map(query -> {
                    Cursor cursor = query.run();
                    List<String> pointTypes = new ArrayList<String>();
                    try {
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String pointType = cursor.getString(0);
                                // Skips SQL NULL, the empty string and the literal text "null".
                                if (pointType == null || pointType.length() == 0 || pointType.equals("null")) {
                                    continue;
                                }
                                // Types already in RobotPointController.pointTypes are left out,
                                // so the result holds only types missing from that list.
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
     * Swaps the document filters of one list type, filter type and urn. The old filters are
     * deleted, then the new ones inserted, inside one transaction, so a failure during the insert
     * leaves the old filters in place.
     */
    private List replaceDocumentFilters(
            @NonNull final String filterListTypeId,
            @NonNull final String filterTypeId,
            @Nullable final String oldUrn,
            @NonNull final List filters) throws Exception {
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            deleteDocumentFilters(filterListTypeId, filterTypeId, oldUrn);
            LocalEntityWriter.insertAll(database, filters);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return filters;
    }

    private void saveChecklistTemplateItem(final ChecklistSectionItem item,
                                           final ContentValues values) {
        LocalEntityWriter.save(database, item, values);
    }

    /**
     * Condition matching actions that id_to_failed_actions_map links to any item of this type. The
     * type is concatenated as a quoted literal, so statements using it take no bind arguments.
     */
    private String buildFailedActionsByType(final String type) {
        return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_type ='" + type + "')";
    }

    /**
     * Condition matching the actions linked to one item of one type. Both values are placed in
     * single quotes inside the SQL, so statements built with it pass no bind arguments.
     */
    private String buildFailedActionsByItem(final String itemId, final String itemType) {
        return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_id = '" + itemId
                + "' AND item_type='" + itemType + "')";
    }

    /**
     * Defers saving the attachment with its container id and container type until subscription,
     * then emits the same attachment.
     */
    public Observable<IssueAttachment> saveIssueAttachmentAsync(final IssueAttachment entity,
                                                           final String containerId,
                                                           final IssueType containerType) {
        return Observable.fromCallable(() -> saveIssueAttachment(entity, containerId, containerType));
    }

    private IssueAttachment saveIssueAttachment(final IssueAttachment entity,
                                                final String containerId,
                                                final IssueType containerType) throws Exception {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.containerId(containerId);
        builder.containerType(containerType.getValue());
        LocalEntityWriter.save(database, entity, builder.build());
        return entity;
    }

    /**
     * Returns new file entities whose current version lists BimSet names instead of set ids. Ids
     * without a matching BimSet are dropped and order is kept. Example: ids [a, b], with only a
     * stored as "L1", give ["L1"]. Files with no set ids are added unchanged.
     */
    private List<FileEntity> attachBimSets(List<FileEntity> entities) {
        List<BimSet> budgetFromContracts = getBimSetsForFiles(entities);

        Map<String, String> map = new HashMap<>();
        for (BimSet budgetFromContract : budgetFromContracts) {
            map.put(budgetFromContract.getId(), budgetFromContract.getName());
        }

        List<FileEntity> newEntities = new ArrayList<>(entities.size());
        for (FileEntity entity : entities) {
            List<String> optionIds = entity.getCurrentVersion().getSetNames();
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
                newEntities.add(entity.toBuilder().setCurrentVersion(
                        entity.getCurrentVersion().toBuilder().setSetsList(fromWatersGroup).build()).build());
            }
        }
        return newEntities;
    }

    /**
     * Deletes every sheet row of the file, matched on file_urn.
     */
    public void deleteSheetsForFile(final FileEntity fileEntity) {
        final String sheetDbTable = "sheet";
        final String fileColumn = "file_urn";
        final String whereClause = fileColumn + " = ? ";
        database.delete(sheetDbTable, whereClause, fileEntity.getUrn());
    }

    /**
     * Returns the comparison for a nullable value. null gives " IS NULL " and adds no argument,
     * because "= NULL" matches no row in SQL. Otherwise it returns " = ? " and appends the value
     * to selectionArgs, so callers must add the arguments of earlier placeholders before calling
     * it.
     */
    private String buildEqualityClause(final String testValue, final List<String> selectionArgs) {
        if (testValue == null) {
            return " IS NULL ";
        }
        selectionArgs.add(testValue);
        return " = ? ";
    }

    /**
     * Deletes each stale root cause by id and container id through the raw wrapper, one statement
     * per root cause. TRUE is returned even for an empty list.
     */
    private Boolean deleteStaleRootCauses(final List<RootCause> staleRootCauses) throws Exception {
        // Deletes the root causes that the server no longer lists.
        for (RootCause rootCause : staleRootCauses) {
            database.delete(RootCause.TABLE_NAME, "id = ? AND containerId = ?",
                    rootCause.getId(), rootCause.getContainerId());
        }
        return Boolean.TRUE;
    }

    /**
     * Builds the extras shared by several sync writes: container id, the current refresh time, the
     * sync status and the sync counter. updateSyncStatus, saveFieldIssues and
     * saveEntityWithSyncStatus use it.
     */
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

    /**
     * Emits the folder itself and, when it has subfolders, merges in each non-deleted child folder
     * from the first result of getChildFolders. Only one level of children is added, and first()
     * lets the stream complete instead of following later table changes.
     */
    private Observable loadFolderWithParent(final FolderEntity folderEntity) {
        final Observable<FolderEntity> folder = Observable.just(folderEntity);
        if (!folderEntity.hasSubfolders()) {
            return folder;
        }
        return folder.mergeWith(
                getChildFolders(folderEntity.getUrn())
                        .first().switchMap(Observable::from));
    }

    /**
     * Files whose current version has blank sets skip the BimSet lookup and come back unchanged;
     * otherwise the single-file list goes through attachBimSets.
     */
    private FileEntity attachBimSet(FileEntity entity) throws Exception {
        if (AppUtils.isBlank(entity.getCurrentVersion().getSets())) {
            return entity;
        }
        return attachBimSets(Collections.singletonList(entity)).get(0);
    }

    /**
     * Stores folders and keeps the sync status of stored ones. When oldFolders is given, each
     * incoming folder with an old folder of the same urn takes over that folder's raw sync status,
     * and old folders marked deleted are purged. All folders are then written with a fresh refresh
     * time and file and searchable counts of 0, in one transaction. The input list is returned,
     * not the rebuilt one.
     */
    private List saveFolders(final List<FolderEntity> folders, final List<FolderEntity> oldFolders) {
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            final List<FolderEntity> foldersToSave;
            // Example: old folder u1 had a pending status and the server list holds u1 again, so
            // the new u1 is saved with the old status; a new u2 keeps whatever status it came
            // with.
            if (oldFolders != null) {
                foldersToSave = new ArrayList<>(folders.size());
                Map<String, FolderEntity> oldFoldersMap = DocUtils.mapFoldersByUrn(oldFolders);
                for (FolderEntity folder : folders) {
                    if (oldFoldersMap.containsKey(folder.getUrn())) {
                        FolderEntity oldFolder = oldFoldersMap.get(folder.getUrn());
                        foldersToSave.add(
                                folder.toBuilder().setSyncStatusRaw(oldFolder.getSyncStatusRaw()).build());
                    } else {
                        foldersToSave.add(folder);
                    }
                }
                // Deleted old folders are purged before replaceAll, within the same transaction.
                clearFolderSyncFlags(oldFolders);
            } else {
                foldersToSave = folders;
            }

            final LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.refreshedNow();
            builder.fileCount(0);
            builder.searchableCount(0);
            LocalEntityWriter.replaceAll(database, foldersToSave, builder.build());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return folders;
    }

    /**
     * Updates the given folder rows with the current refresh time, file count, searchable count
     * and filter hash through LocalEntityWriter.updateFolders.
     */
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
     * Deletes the filters of one list type and filter type that have the given urn; a null urn
     * deletes rows whose urn is NULL. Arguments are collected in placeholder order, and the number
     * of deleted rows is returned.
     */
    private int deleteDocumentFilters(@NonNull final String filterListTypeId, @NonNull final String filterTypeId,
                                      @Nullable final String urn) {
        final List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(filterListTypeId);
        selectionArgs.add(filterTypeId);
        return database.delete("document_filters",
                "filter_list_type_id = ? AND filter_type_id = ? AND urn" +
                        buildEqualityClause(urn, selectionArgs),
                selectionArgs.toArray(new String[selectionArgs.size()]));
    }

    /**
     * The error flag is handed to updateSyncCounter as its increment flag: true adds 1 to the
     * entity's extra_sync_counter, while false subtracts 1 only while the counter is above 0.
     */
    private Boolean updateChecklistSyncStatus(ChecklistEntity checklistEntity, String containerId,
                                              boolean error) throws Exception {
        return updateSyncCounter(checklistEntity, containerId, error);
    }

    /**
     * Reads the checklist entity's row again through observeChecklistItem; fromDb is not read.
     */
    private Observable loadChecklist(final ChecklistEntity checklistEntity, final Boolean fromDb) {
        return observeChecklistItem(checklistEntity);
    }

    /**
     * Sets progress and status on the folder with this urn. True only when exactly one row
     * changed.
     */
    private Boolean updateFolderSyncProgress(int progress, SyncStatus status, FolderEntity folder) throws
            Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_file_sync_progress", progress);
        values.put("extra_sync_status", status.getValue());
        int updated = database.update("folder", SQLiteDatabase.CONFLICT_NONE, values,
                "urn = ?",
                folder.getUrn());
        return updated == 1;
    }

    /**
     * Chooses where the sub type comes from. A fallbackDefault with a blank id means the looked-up
     * sub type was missing. The query then picks the active sub type with the lowest order_index
     * of the active issue type with the lowest order_index in the container. Otherwise the found
     * sub type is emitted as is.
     */
    private ObservableSource<IssueSubTypeEntity> queryIssueSubTypes(final String containerId, IssueSubTypeEntity fallbackDefault) throws Exception {
        ObservableSource<IssueSubTypeEntity> v;
        if (AppUtils.isBlank(fallbackDefault.getId())) {
            v = database.createQuery(
                    "issue_sub_type",
                    "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE is_active = 1 AND container_id = ? ORDER BY order_index ASC LIMIT 1) ORDER BY order_index ASC LIMIT 1",
                    containerId)
                    .mapToOneOrDefault(IssueSubTypeEntity::fromCursor, ColumnMapper.defaultIssueSubType);
        } else {
            // Wraps the found sub type in an RxJava 2 Observable, so both branches have the type
            // that switchMap expects.
            v = io.reactivex.Observable.just(fallbackDefault);
        }
        return v;
    }

    /**
     * Sets the sync status of the issue attachment with this id. True only when exactly one row
     * was updated.
     */
    private Boolean updateIssueAttachmentStatus(SyncStatus status, String id) throws Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        return database.update(
                "issue_attachment",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                "id = ?",
                id) == 1;
    }

    /**
     * Reads every row into a FileEntity and skips rows whose mapping throws IllegalStateException.
     * For a skipped row it logs the row index, the cursor's row and column counts, and column 0.
     * The cursor is closed before returning.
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
                    Timber.e(e, "failed reading line %d, in cursor with %d lines and %d columns", i, cursor.getCount(), cursor.getColumnCount());
                    try {
                        Timber.w("col 0 is %s", cursor.getString(0));
                    } catch (Exception e2) {
                        Timber.w(e2, "failed to read col 0");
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
        return database.update(
                "issue_comment",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                "id = ?",
                commentId) == 1;
    }

    /**
     * Replaces the file rows with the page's sync state. Refresh time, file and searchable counts,
     * search and filter hashes, target urn and download version all go into the extras written on
     * each file.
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
     * SYNC_ERROR also writes SyncStateCode.SYNC_ERROR.getValue() into the counter; other statuses
     * leave the counter unchanged.
     */
    private Boolean updatePointSyncStatus(SyncStatus syncStatus, SyncableEntity entity) throws Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", syncStatus.getValue());
        if (syncStatus == SyncStatus.SYNC_ERROR) {
            values.put("extra_sync_counter", SyncStateCode.SYNC_ERROR.getValue());
        }
        int updated = database.update(
                "point",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                entity.getLabel() + " = ?",
                entity.getCode());
        // True only when exactly one point row matched the entity's label column and code.
        return updated == 1;
    }

    /**
     * Stores only the container id on the entity's row; status and counter stay as stored.
     */
    private void applyStatus(final DbEntity entity, final String containerId) {
        applyStatusToItem(entity, containerId, null);
    }

    /**
     * Same write as updatePointSyncStatus, but on the entity's own table: status always, and the
     * counter set to the SYNC_ERROR state code only on SYNC_ERROR. True when exactly one row
     * matched label and code.
     */
    private Boolean updateEntitySyncStatus(SyncStatus syncStatus, SyncableEntity entity) throws Exception {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", syncStatus.getValue());
        if (syncStatus == SyncStatus.SYNC_ERROR) {
            values.put("extra_sync_counter", SyncStateCode.SYNC_ERROR.getValue());
        }
        int updated = database.update(
                entity.tableName(),
                SQLiteDatabase.CONFLICT_NONE,
                values,
                entity.getLabel() + " = ?",
                entity.getCode());
        return updated == 1;
    }

    private void applyStatusToItemsNoCount(final List<? extends DbEntity> entities,
                                           final String containerId) {
        applyStatusToItems(entities, containerId, null);
    }

    /**
     * Removes the file row with this urn. Offline records and sheets of the file are not touched
     * here.
     */
    public void deleteFileByUrn(final String urn) {
        database.delete("file", "urn = ? ", urn);
    }

    /** Deletes the file rows with these urns. */
    public void deleteFilesByUrns(final List<String> urns) {
        // An empty list returns before any SQL, so no statement with an empty IN list is built.
        if (AppUtils.isEmptyCollection(urns)) return;
        database.delete("file", "urn IN (" + SchemaHelper.buildPlaceholders(urns.size()) + ")",
                urns.toArray(new String[0]));
    }

    /**
     * Stores the markups sync progress of the file's offline record at call time. The Observable
     * only carries whether exactly one record changed.
     */
    public Observable<Boolean> updateMarkupsSyncProgress(final String fileUrn, final Integer progress) {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_progress_markups", progress);
        return Observable.just(database.update("offline_files_record", SQLiteDatabase.CONFLICT_NONE, values,
                "file_urn = ?", fileUrn) == 1);
    }

    /**
     * Returns the signed signatures of a checklist.
     * @param containerId The container id of the checklist
     * @param checklistId The id of the checklist
     * @return list of {@link ChecklistSignatureEntity} objects
     */
    @NonNull
    public Observable<List<ChecklistSignatureEntity>> getSignedSignatures(String containerId, @NonNull String checklistId) {
        // Only signatures with is_signed = 1 are emitted, in no particular order.
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? AND is_signed = 1",
                containerId,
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
        // Looks the sub type up by id among active ones. If it is missing, the ColumnMapper
        // default with its empty id makes queryIssueSubTypes run its fallback query, with
        // initialIssueTypeId passed as that method's container id. If the fallback also finds
        // nothing, its default has an empty id too, and null is emitted.
        return RxJavaInterop.toV1Observable(database.createQuery("issue_sub_type",
                "SELECT * FROM issue_sub_type WHERE is_active = 1 AND id = ?",
                subTypeId)
                .mapToOneOrDefault(IssueSubTypeEntity::fromCursor, ColumnMapper.defaultIssueSubType)
                .switchMap(it -> queryIssueSubTypes(initialIssueTypeId, it)), BackpressureStrategy.LATEST)
                .map(it -> (AppUtils.isNullOrEmpty(it.getId())) ? null : it);
    }

    /**
     * Returns the points of the given target, ordered by the sort mode of {@link RobotPointController}.
     */
    public Observable<List<PointEntity>> getPointsOrdered(String targetUrn) {
        // Stores the target for every later point and robot setup call, even if the returned query
        // is never subscribed.
        this.targetUrn = targetUrn;

        String orderBy;
        // sortMode picks the ORDER BY expression. Example: sortMode 3 orders by description. A
        // value outside 0 to 5 reaches default, which has no break and falls into case 1, so rows
        // are ordered by insertion time.
        switch (RobotPointController.sortMode) {
            // When the position is known, rows are ordered by a sum of squared differences between
            // the North and East columns and the current coordinates held by RobotPointController.
            // When the position is unknown, the case has no break and falls through default into
            // case 1, so rows are ordered by insertion time.
            case 0: // Distance from current position
                // -99999.0 marks an unknown position
                if (RobotPointController.currentEasting != -99999.0) {
                    // Locale.US keeps a decimal point in the formatted numbers, which are rounded
                    // to two decimals; a locale with a decimal comma would put commas into the SQL
                    // expression.
                    orderBy = String.format(Locale.US, "(North-(%.2f))*(North-(%.2f))+(East-(%.2f))*(East-(%.2f))",
                            RobotPointController.currentEasting,
                            RobotPointController.currentEasting,
                            RobotPointController.currentNorthing,
                            RobotPointController.currentNorthing);
                    break;
                }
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

        // sortDescending appends DESC; otherwise SQLite's default ascending order applies.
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
        // Refreshes the synced attachments of the issues from the server list in one transaction.
        // Rows whose deletion status is EXISTS_LOCALLY or DELETED_LOCALLY survive, so those local
        // states are kept. Every other attachment of each issue is deleted, and the new list is
        // inserted with the container id and the first issue's kind.
        BriteDatabase.Transaction entries = database.newTransaction();
        try {
            for (BaseIssueEntity issueEntity : issueEntities) {
                database.delete("issue_attachment",
                        "issue_id = ? AND extra_deletion_status <> ? AND extra_deletion_status <> ? ",
                        issueEntity.getId(),
                        SyncStatus2.EXISTS_LOCALLY.getValue(),
                        SyncStatus2.DELETED_LOCALLY.getValue());
            }

            LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
            extras.withContainerId(containerId);
            // issueEntities must not be empty: get(0) throws for an empty list, and the
            // transaction then ends without committing. All attachments take the kind of the first
            // issue.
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

    /**
     * Writes the download progress of the file's offline record. True when exactly one record
     * changed.
     */
    public boolean updateSyncProgress(String fileUrn, Integer progress) {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_progress", progress);
        return database.update("offline_files_record", SQLiteDatabase.CONFLICT_NONE, values, "file_urn = ?", fileUrn) == 1;
    }

    /**
     * Deletes the filters of one list type for the urn at call time; a null urn matches NULL rows.
     * The Observable carries true only if exactly one row was deleted, so deleting two filters
     * gives false.
     */
    @NonNull
    public Observable<Boolean> deleteFilteredDocuments(String iDs, String uRNs) {
        ArrayList<String> args = new ArrayList<>();
        args.add(iDs);
        String where = "filter_list_type_id = ? AND urn" + buildEqualityClause(uRNs, args);
        final int rows = database.delete("document_filters", where, args.toArray(new String [0]));
        return Observable.just(rows == 1);
    }

    /**
     * The ColumnMapper default has an empty id, so a missing template is emitted as null instead
     * of being skipped.
     */
    public Observable<ChecklistTemplateEntity> getChecklistTemplateById(String containerId, String templateId) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_template",
                "SELECT * FROM checklist_template WHERE extra_container_id = ?  AND id = ? ",
                containerId,
                templateId)
                .mapToOneOrDefault(ChecklistTemplateEntity::fromCursor, ColumnMapper.defaultChecklistTemplate),
                BackpressureStrategy.LATEST)
                .map(it -> (AppUtils.isNullOrEmpty(it.getId())) ? null : it);
    }

    /**
     * Finds the issue by server id or by its temporary local id. LIMIT 1 keeps one row when both
     * match different rows, as mapToOneOrDefault accepts at most one row. A missing issue is
     * emitted as null.
     */
    @NonNull
    public Observable<IssueEntity> getIssueById(@NonNull String id) {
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
        // Matches titles containing label anywhere, within the current target and excluding void
        // points. LIKE treats % and _ in label as wildcards, and SQLite compares ASCII letters
        // case-insensitively here.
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
        // Counts non-void points of the current target with exactly this title. With no target
        // set, it returns false without querying.
        boolean retVal = false;

        if (targetUrn != null) {
            String query = "SELECT count(*) FROM point WHERE target_urn = ? AND title = ? AND status != ?";
            Cursor cursor = database.query(query, targetUrn, title, PointStatus.VOID.getValue());
            int total = 0;

            // count(*) always yields one row, so the guard mostly protects the moveToFirst read.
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

    /**
     * Inserts the change sets, tagged with container, issue id and issue type, in one transaction
     * at call time, then emits the same list.
     */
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

    /**
     * Deferred: the point's sync status is written only on subscription, and the emitted value
     * tells whether exactly one row changed.
     */
    @NonNull
    public Observable<Boolean> updatePointSyncStatusAsync(SyncableEntity dbData, SyncStatus syncStatus) {
        return Observable.fromCallable(() -> updatePointSyncStatus(syncStatus, dbData));
    }

    /**
     * Deletes filters for list type, filter type and urn at call time. Emits true only when
     * exactly one row was removed.
     */
    @NonNull
    public Observable<Boolean> removeDocumentFilters(String listId, String poDUrn, String sheetUrn) {
        final int rows = deleteDocumentFilters(listId, poDUrn, sheetUrn);
        return Observable.just(rows == 1);
    }

    // Returns the templates whose type is one of the supported template types
    @NonNull
    public Observable<List<ChecklistTemplateEntity>> getChecklistTemplatesByTypes(@NonNull String containerId) {
        // The container id and the enum's type ids are bound in the order buildTemplateTypeArgs
        // builds them. The (Object[]) cast passes the array as the varargs themselves instead of
        // as a single argument.
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_template",
                "SELECT * FROM checklist_template WHERE extra_container_id = ?  AND (" + buildTemplateTypeWhereClause() + " ) ",
                (Object[]) buildTemplateTypeArgs(containerId))
                .mapToList(ChecklistTemplateEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Dispatches to the lookup for the kind. For a kind not listed in the switch, the method
     * returns null rather than an Observable, so callers must check for it. The raw Observable is
     * returned unchecked as Observable<T>.
     */
    @NonNull
    public <T extends BaseIssueEntity> Observable<T> getIssueByType(String id, @NonNull IssueType issueType) {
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

    /**
     * mapToOne emits nothing while the project row is missing and emits once the row appears; it
     * does not emit null.
     */
    public Observable<ProjectEntity> getProjectById(@NonNull String projectId) {
        return RxJavaInterop.toV1Observable(database.createQuery("project",
                "SELECT * FROM project WHERE id = ?",
                projectId)
                .mapToOne(ProjectEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Marks the row DELETED_LOCALLY instead of deleting it. replaceIssueAttachments keeps
     * attachment rows in this state, and getNotDeletedAttachments leaves them out. True only when
     * exactly one row matched label and code.
     */
    public boolean markDeletedLocally(ModelEntity item) {
        final ContentValues values = new ContentValues();
        values.put("extra_deletion_status", SyncStatus2.DELETED_LOCALLY.getValue());
        int updatedRows = database.update(item.tableName(),
                SQLiteDatabase.CONFLICT_NONE,
                values,
                item.getLabel() + " = ?",
                item.getCode());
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
        // The comment is written at call time with container id, issue type and the given sync
        // status; the Observable only re-emits the input.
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
        // Inserts or updates the project's extra data row through LocalEntityWriter, with no extra
        // columns.
        LocalEntityWriter.upsertItem(database, projectExtraData, null);
    }

    /**
     * Delete the folder contents matching the given project and the parent.
     *
     * @param projectId The id of the project that the folder belongs to.
     * @param parentUrn The urn for the parent folder.
     */
    public void deleteFolderContents(String projectId, String parentUrn) {
        // Folders are matched on project and parent urn.
        database.delete("folder",
                "project_id = ? AND parent_urn = ? ",
                projectId,
                parentUrn);
        // Files are matched on parent urn only, so every file under this parent urn is removed,
        // whatever its project.
        database.delete("file",
                "parent_folder_urn = ? ",
                parentUrn);
    }

    public Observable<List<ChecklistTemplateSectionItemEntity>> getChecklistSectionItems(@NonNull String extraContainer,
                                                                                         @NonNull String extraTemplate,
                                                                                         @NonNull String extraVersion) {
        // Section items whose response_type_id exceeds
        // SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID are left out; the limit is
        // bound as a string.
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_template_section_item",
                "SELECT * FROM checklist_template_section_item WHERE extra_container_id = ? AND extra_template_id = ? AND extra_template_version_id = ? AND response_type_id <= ?",
                extraContainer,
                extraTemplate,
                extraVersion,
                String.valueOf(SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID))
                .mapToList(ChecklistTemplateSectionItemEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<IssueAttachment> getIssueAttachmentById(@NonNull String id) {
        // Matches the server id or the temporary local id. mapToOne emits nothing while no row
        // matches.
        return RxJavaInterop.toV1Observable(database.createQuery("issue_attachment",
                "SELECT * FROM issue_attachment WHERE id = ?  OR extra_tmp_local_id = ?",
                id,
                id)
                .mapToOne(IssueAttachment::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Accepts any of the project's ids: its own id, or its issue, checklist or lbs container id.
     * The same value is bound four times.
     */
    public Observable<ProjectEntity> getProjectByAnyContainer(@NonNull String priorId) {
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
        // Emits true when at least one folder is PENDING. LIMIT 1 stops after the first match, and
        // try-with-resources closes the cursor on each run.
        return RxJavaInterop.toV1Observable(database.createQuery("folder",
                "SELECT * FROM folder WHERE extra_sync_status = ?  LIMIT 1 ",
                SyncStatus.PENDING.getValue())
                .map(query -> {
                    try (Cursor cursor = query.run()) {
                        return (cursor != null) && cursor.moveToFirst();
                    }
                }), BackpressureStrategy.LATEST);
    }

    /**
     * Edits one note of a daily log. Content and sync status are written at call time, matched on
     * note, container and daily log ids.
     */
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

        // No matching note yields an error Observable instead of a value.
        if (count == 0) {
            return Observable.error(new Exception("Note not updated"));
        } else {
            // getNoteWidget emits the note only if it is the first note row of the daily log;
            // otherwise it emits null.
            return getNoteWidget(containerId, dailyLogId, noteId);
        }
    }

    /**
     * Inserts the comments as SYNCED for the container and issue type in one transaction at call
     * time, then emits them.
     */
    @NonNull
    public Observable<List<IssueComment>> markSynced(@NonNull List<IssueComment> comments,
                                                     @NonNull String containerId,
                                                     @NonNull IssueType issueType) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withContainerId(containerId);
        extras.withIssueTypeValue(issueType.getValue());
        extras.withSyncStatus(SyncStatus.SYNCED);
        LocalEntityWriter.insertAllInTransactionWithValues(
                database,
                comments,
                extras.build()
        );
        return Observable.just(comments);
    }

    /**
     * Writes the robot setup of the current target. update changes only an existing row, so the
     * row has to be created first, for example by insertRobotSetup. Returns the number of rows
     * changed.
     */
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
        // The boolean is stored as 1 or 0 in gps_ground.
        if (calc_source_elevation)
            values.put("gps_ground", 1);
        else
            values.put("gps_ground", 0);

        // CONFLICT_REPLACE applies when the updated row clashes with another on a unique key; the
        // clashing row is replaced.
        return database.update("robot_setup", SQLiteDatabase.CONFLICT_REPLACE, values, "target_urn = ?", targetUrn);
    }

    public void deleteFolderToSync(FolderEntity folderToSync) {
        database.delete("folder_to_sync",
                "project_id = ? AND urn = ? ",
                folderToSync.getProjectId(),
                folderToSync.getUrn());
    }

    /**
     * Emits the sections of one template version in one container, in no particular order.
     */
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

    public Observable<ProjectEntity> getProjectByIssueContainer(@NonNull String issueContainerId) {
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
        // Exposes a query on the wrapped database with no bind arguments; it re-runs on writes to
        // table made through this wrapper.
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
        // Same as createQuery, with bind arguments passed straight to BriteDatabase.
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
        return Observable.fromCallable(() -> updateEntitySyncStatus(syncStatus, dbData));
    }

    /**
     * Public form of the non-error tree counter update. The update runs only on subscription.
     */
    @NonNull
    public Observable<Boolean> updateTreeSyncCounter(ChecklistEntity checklist, String initialContainerId, int increment) {
        return updateTreeSyncCounterAsync(checklist, initialContainerId, increment, false);
    }

    @NonNull
    public Observable<Boolean> deleteIssueCommentAsync(IssueComment commentEntry) {
        return Observable.fromCallable(() -> deleteIssueComment(commentEntry));
    }

    /**
     * Deletes the issue row by id in the entity's table at call time. Emits true only for exactly
     * one deleted row.
     */
    public <T extends BaseIssueEntity> Observable<Boolean> deleteEntity(T entity) {
        int rows = database.delete(entity.tableName(), "id = ?", entity.getId());
        return Observable.just(rows == 1);
    }

    // Used by local cascade delete
    @NonNull
    public Observable<List<IssueAttachment>> getAttachmentsForIssue(BaseIssueEntity entity) {
        return getIssueAttachments(entity, entity.getContainerId());
    }

    /**
     * A project with no extra data row gets the default with an empty project id, which is then
     * emitted as null.
     */
    public Observable<ProjectExtraDataEntity> getProjectExtraData(@NonNull String projectId) {
        return RxJavaInterop.toV1Observable(database.createQuery("project_extra_data",
                "SELECT * FROM project_extra_data WHERE project_id = ?",
                projectId)
                .mapToOneOrDefault(ProjectExtraDataEntity::fromCursor, ColumnMapper.defaultProject),
                BackpressureStrategy.LATEST)
                .map(it -> (AppUtils.isNullOrEmpty(it.getProjectId())) ? null : it);
    }

    /**
     * Emits the container's attachments filed under the issue's id or under its temporary local
     * id, leaving out deleted ones through IssueAttachment.isNotDeleted.
     */
    public Observable<List<IssueAttachment>> getIssueAttachments(@NonNull BaseIssueEntity baseIssueEntity,
                                                                 @NonNull String containerId) {
        // When there is no temporary id, "dummy_id" is bound so the second comparison gets a
        // non-null value.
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

    /**
     * Unfiltered query of a table; it re-runs on each write to that table through this wrapper.
     */
    @NonNull
    public QueryObservable createSelectAll(String tableName) {
        return createQuery(tableName, "SELECT * FROM " + tableName);
    }

    /**
     * Each issue's change sets get their own extras and their own transaction, so a failure on one
     * entry leaves earlier entries written.
     */
    @NonNull
    public Observable<Map<String, List<IssueChangeSet>>> saveChangeSetMap(@NonNull Map<String, List<IssueChangeSet>> changeSets,
                                                                          @NonNull String containerId,
                                                                          @NonNull IssueType issueType) {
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
        return RxJavaInterop.toV1Observable(database.createQuery("issue_changeset",
                "SELECT * FROM issue_changeset WHERE extra_issue_id = ?  AND extra_container_id = ? ",
                entity.getId(),
                entity.getContainerId())
                .mapToList(IssueChangeSet::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * is_root is compared against the string "1".
     */
    public Observable<List<FolderEntity>> getRootFolders(@NonNull String projectId) {
        return RxJavaInterop.toV1Observable(database.createQuery("folder",
                "SELECT * FROM folder WHERE project_id = ?  AND is_root = ? ", projectId, "1")
                .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Table and column are concatenated into the SQL; only the value is bound.
     */
    @NonNull
    public QueryObservable queryByColumn(String table, @NonNull String columnName, @NonNull String columnValue) {
        final String selectQuery = "SELECT * FROM " + table + " WHERE " + columnName + " = ? ";
        return createQueryWithArgs(table, selectQuery, columnValue);
    }

    /**
     * Inserts markups with the current insertion time and SYNCED status in one transaction, then
     * emits the list.
     */
    @NonNull
    public Observable<List<MarkupEntity>> insertMarkups(@NonNull List<MarkupEntity> items) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withInsertionTime();
        extras.withSyncStatus(SyncStatus.SYNCED);
        LocalEntityWriter.insertAllInTransactionWithValues(database, items, extras.build());
        return Observable.just(items);
    }

    /**
     * Maps the flag to a delta of +1 or -1 on the plain tree sync counter.
     */
    @NonNull
    public Observable<Boolean> updateTreeSyncCounterFlag(ChecklistEntity entity, String initialContainerId, boolean increase) {
        return updateTreeSyncCounter(entity, initialContainerId, increase ? 1 : -1);
    }

    public <T extends BaseIssueEntity> Observable<Boolean> deletePoint(T entity) {
        return Observable.just((database.delete("point", "id = ?", entity.getId()) == 1));
    }

    /**
     * A company name not found in the project comes back as null, through the default's empty id.
     */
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

    /**
     * Resolves any container id through getProjectByAnyContainer and emits only the project id;
     * nothing is emitted while no project matches.
     */
    @NonNull
    public Observable<String> getProjectIdByContainer(@NonNull String containerId) {
        return getProjectByAnyContainer(containerId).map(ProjectEntity::getId);
    }

    /**
     * Sets the status of a record that is SYNC_IN_PROGRESS and whose RFI, markup, callout or field
     * issue progress is still NULL or 0. Example: markups at 0 and the other three at 100
     * qualifies; all four at 100 does not, and false is returned. True only when exactly one
     * record changed.
     */
    public boolean updateOfflineFileStatusIfIncomplete(String fileUrn, SyncStatus status) {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        return database.update("offline_files_record", SQLiteDatabase.CONFLICT_REPLACE, values,
                "file_urn = ? AND extra_sync_status = ?  AND  (extra_sync_progress_rfis IS NULL OR extra_sync_progress_rfis = 0 OR extra_sync_progress_markups IS NULL OR extra_sync_progress_markups = 0 OR extra_sync_progress_callouts IS NULL OR extra_sync_progress_callouts = 0 OR extra_sync_progress_field_issues IS NULL OR extra_sync_progress_field_issues = 0 )",
                fileUrn, SyncStatus.SYNC_IN_PROGRESS.getValue()) == 1;
    }

    /**
     * Moves the tree sync error counter by increase, on subscription.
     */
    public Observable<Boolean> updateTreeSyncErrorCounter(ChecklistEntity entity, String initialContainerId, int increase) {
        return updateTreeSyncCounterAsync(entity, initialContainerId, increase, true);
    }

    public Observable<List<ActionEntity>> getActionsByPriority(String actionPriority) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("action",
                           "SELECT * FROM action WHERE priority = ?",
                           actionPriority)
                        .mapToList(ActionEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }


    public void saveUser(UserEntity user) {
        LocalEntityWriter.upsertItem(database, user, null);
    }

    /**
     * LIMIT 1 keeps the single-row mapping valid if the id occurs in more than one row.
     * getUserInProject narrows the lookup by extra_project_id.
     */
    public Observable<UserEntity> getUserById(@NonNull String userId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("user",
                           "SELECT * FROM user WHERE id = ? LIMIT 1",
                           userId)
                        .mapToOne(UserEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    /** Get single user in a project */
    public Observable<UserEntity> getUserInProject(@NonNull String userId,
                                              @NonNull String projectId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("user",
                           "SELECT * FROM user WHERE id = ? AND extra_project_id = ?",
                           userId,
                           projectId)
                        .mapToOne(UserEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    /** Get all active users of a project */
    public Observable<List<UserEntity>> getActiveUsers(String projectId) {
        // Only users whose status in the project equals UserEntity.Status.ACTIVE are emitted.
        return RxJavaInterop.toV1Observable(
                database.createQuery("user",
                           "SELECT * FROM user WHERE extra_project_id = ? AND status_in_project" +
                           " = ?",
                           projectId,
                           UserEntity.Status.ACTIVE.getValue())
                        .mapToList(UserEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public void saveFile(FileAdditionalInfoEntity file) {
        // Upsert the item
        LocalEntityWriter.upsertItem(database, file, null);
    }

    /**
     * Points the pending download with this system download id at a new urn. True only if exactly
     * one row changed.
     */
    public boolean updatePendingDownloadUrn(long id, String newUrn) {

        ContentValues values = new ContentValues();
        values.put("extra_downloadable_urn", newUrn);

        int updated = database.update("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_REPLACE,
                                      values,
                                      "extra_download_id = ?",
                                      String.valueOf(id));

        return updated == 1;
    }

    /**
     * Moves a pending download from STARTING to SYNC_IN_PROGRESS and records the system download
     * id. The status condition makes this a compare-and-set: if another caller has already moved
     * the row, no row matches and false is returned.
     */
    public boolean markDownloadStarted(OfflineFileEntity file, long downloadId) {
        ContentValues values = new ContentValues();
        values.put("extra_status", SyncStatus.SYNC_IN_PROGRESS.getValue());
        values.put("extra_download_id", downloadId);

        int updated = database.update("pending_downloads_table",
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
    public <T extends ModelEntity> Observable<Boolean> saveSyncedEntity(T entity) {
        return saveEntity(entity, null);
    }

    /**
     * Puts entity to database.
     *
     * @param entity      the entity were going to insert
     * @param extraValues Extra values that are not present in the entity, eg. `sync_status`
     */
    public <T extends ModelEntity> Observable<Boolean> saveEntity(T entity,
                                                             ContentValues extraValues) {
        // Upsert the entity into database
        LocalEntityWriter.upsertItem(database, entity, extraValues);
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Upserts the entity at call time, with its sync status and counter as extra columns.
     */
    public <T extends ModelEntity> Observable<Boolean> saveEntityWithSyncStatus(T entity,
                                                                           SyncStatus syncStatus,
                                                                           int syncCounter) {

        ContentValues extraValues = new ContentValues();
        extraValues.put("extra_sync_status", syncStatus.getValue());
        extraValues.put("extra_sync_counter", syncCounter);

        return saveEntity(entity, extraValues);
    }

    /**
     * Sets every folder whose path matches the LIKE pattern built from folderPath to PENDING. The
     * offline records of its files go to PENDING too, but only when they are CANCELED, SYNC_ERROR
     * or NOT_SYNCED; records in other statuses keep theirs. Both updates share a transaction.
     */
    public void cancelFolderSync(String folderPath) {

        String pathPredicate = DocUtils.toPathLikePattern(folderPath);

        BriteDatabase.Transaction transaction = database.newTransaction();

        try {
            // Mark the folder and its unfinished offline files as pending again
            SyncStatus status = SyncStatus.PENDING;
            // Plain execute does not notify. The second statement triggers both
            // offline_files_record and folder, so folder observers learn of the change after the
            // file records have changed as well.
            database.execute(
                    "UPDATE folder" +
                    " SET extra_sync_status = '" + status.getValue() + "'" +
                    " WHERE folder.path LIKE ? ",
                    pathPredicate);

            // Correlated subquery: true when the record's file lies in a folder matching the path
            // and the record's status is one of the three bound statuses.
            String nestedSelect = "(SELECT * FROM file,folder " +
                                  "WHERE (file.urn = offline_files_record.file_urn)" +
                                  " AND (file.parent_folder_urn = folder.urn)" +
                                  " AND (offline_files_record.extra_sync_status" +
                                  " IN (" + SchemaHelper.buildPlaceholders(3) + "))" +
                                  " AND folder.path LIKE ? )";


            database.executeAndTrigger(ImmutableSet.copyOf(new String[]{"offline_files_record", "folder"}),
                    "UPDATE offline_files_record" +
                    " SET extra_sync_status = '" + status.getValue() + "'" +
                    " WHERE EXISTS " + nestedSelect,
                    SyncStatus.CANCELED.getValue(),
                    SyncStatus.SYNC_ERROR.getValue(),
                    SyncStatus.NOT_SYNCED.getValue(),
                    pathPredicate);

            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    public void deletePendingDownload(String fileUrn) {
        database.delete("pending_downloads_table",
                        "extra_file_urn = ?",
                        fileUrn);
    }

    /**
     * Zero urns return at once, one urn goes through the single-row delete, and more urns use one
     * IN statement with a placeholder each.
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
        database.delete("pending_downloads_table",
                                     "extra_file_urn IN " + "(" + SchemaHelper.buildPlaceholders(fileUrns.size()) + ") ",
                                     args);
    }

    /**
     * Sets the status of the pending download with this system download id, whatever its current
     * status. True when exactly one row changed.
     */
    public boolean updatePendingDownloadStatus(long id, @NonNull SyncStatus status) {

        ContentValues values = new ContentValues();
        values.put("extra_status", status.getValue());

        int updated = database.update("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_REPLACE,
                                      values,
                                      "extra_download_id = ?",
                                      String.valueOf(id));

        return updated == 1;
    }

    /**
     * Moves a download to FINALIZING only while it is still SYNC_IN_PROGRESS, so a row already in
     * another status is left as is, and false is returned.
     */
    public boolean markDownloadFinalizing(long id) {

        ContentValues values = new ContentValues();
        values.put("extra_status", SyncStatus.FINALIZING.getValue());

        int updated = database.update("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_REPLACE,
                                      values,
                                      "extra_download_id = ? " +
                                      "AND extra_status = ? ",
                                      String.valueOf(id),
                                      SyncStatus.SYNC_IN_PROGRESS.getValue());
        return updated == 1;
    }

    /**
     * Puts a failed download back to PENDING with a new download id and one retry fewer. Matching
     * on the current retries left makes this a compare-and-set. Example: with 3 retries left, the
     * row must still hold 3 and is set to 2; a second caller using the same stale entity matches
     * nothing.
     */
    public boolean markDownloadRetry(OfflineFileEntity file, long downloadId) {
        ContentValues values = new ContentValues();
        values.put("extra_status", SyncStatus.PENDING.getValue());
        values.put("extra_download_id", downloadId);
        values.put("extra_retries_left", file.getRetriesLeft() - 1); // Decrement retries

        int updated = database.update("pending_downloads_table",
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
     * Marks the record failed with sync progress -1, but only from the status the record had when
     * it was read. A null record, or one already SYNC_ERROR, is logged and false is returned
     * without a write.
     */
    public boolean markOfflineFileRecordFailed(String urn, OfflineFilesRecordEntity record) {
        if (record == null) {
            Timber.e(
                    "Failed to fail offline file record for file: %s",
                    urn);
            return false;
        }

        SyncStatus status = record.getSyncStatus();
        if (status == SyncStatus.SYNC_ERROR) {
            Timber.e(
                    "Failed to fail offline file record for file: %s",
                    urn);
            return false;
        }

        ContentValues failExtras = new ContentValues();
        failExtras.put("extra_sync_progress", -1);
        return updateOfflineSyncStatus(urn, record.getSyncStatus(), SyncStatus.SYNC_ERROR, failExtras);
    }

    /**
     * This method inserts or updates offline file record.
     *
     * @param record OfflineFilesRecordEntity object
     * @return Observable of OfflineFilesRecordEntity object
     */
    public Observable<OfflineFilesRecordEntity> insertOfflineFileRecord(OfflineFilesRecordEntity record) {
        // Create extras builder
        List<OfflineFilesRecordEntity> insertList = Collections.singletonList(record);
        // The single record goes through the list writer with the current insertion time, and the
        // input record is emitted.
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.withInsertionTime();

        // Perform insertion
        LocalEntityWriter.insertAllInTransaction(database, insertList, builder.build());

        return Observable.just(record);
    }

    public void insertOfflineFileRecords(List<OfflineFilesRecordEntity> offlineFilesRecordEntity) {
        // Create extras builder
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.withInsertionTime();

        // Perform insertion
        LocalEntityWriter.insertAllInTransaction(database, offlineFilesRecordEntity, builder.build());
    }

    /**
     * Zeroes the sync progress only of a CANCELED record. Any other status leaves the record as it
     * is and returns false.
     */
    public boolean resetFileSyncProgress(String fileUrn) {
        ContentValues values = new ContentValues();
        values.put("extra_sync_progress", 0);

        int updated = database.update("offline_files_record",
                                      SQLiteDatabase.CONFLICT_NONE,
                                      values,
                                      "file_urn" +
                                      " = ? " +
                                      " AND extra_sync_status = ? ",
                                      fileUrn,
                                      SyncStatus.CANCELED.getValue());
        return updated == 1;
    }

    public Observable<List<IssueEntity>> getIssuesByContainer(String containerId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue",
                        "SELECT * FROM issue WHERE extra_container_id = ? ",
                        containerId)
                        .mapToList(IssueEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public Observable<List<IssueEntity>> getIssuesByTargetUrn(String targetUrn) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue",
                        "SELECT * FROM issue WHERE target_urn = ? ",
                        targetUrn)
                        .mapToList(IssueEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    /**
     * Same as updateTreeSyncCounterFlag: +1 or -1 on the plain tree sync counter, run on
     * subscription.
     */
    public Observable<Boolean> setChecklistSyncFlag(ChecklistEntity checklist, String containerId, boolean increment) {
        return updateTreeSyncCounter(checklist, containerId, increment ? 1 : -1);
    }

    /**
     * Deferred reset of every checklist's sync counter; no query is notified.
     */
    public Observable<Boolean> resetChecklistSyncCountersAsync() {
        return Observable.fromCallable(this::resetChecklistSyncCounters);
    }

    /**
     * Sets a new status on the pending download of this file and download uri, only while it is
     * STARTING. The status argument is the target value, not the expected one.
     */
    public boolean updateDownloadStatus(String downloadUri, String fileUrn, SyncStatus status) {
        ContentValues values = new ContentValues();
        values.put("extra_status", status.getValue());

        int updated = database.update("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_FAIL,
                                      values,
                                      "extra_file_urn = ? AND extra_download_uri = ? AND extra_status = ? ",
                                      fileUrn,
                                      downloadUri,
                                      SyncStatus.STARTING.getValue());

        return updated == 1;
    }

    public Maybe<List<CustomAttribute>> getCustomAttributeDefinitions(String type, String projectId, String inputType) {
        return roomDb.getCustomAttributeDao().getDefinitions(type, projectId, inputType);
    }

    public Maybe<CustomAttributeDefinitionEntity> getCustomAttributeDefinition(String customAttributeId) {
        return roomDb.getCustomAttributeDao().getDefinition(customAttributeId);
    }

    public void insertRootCauseCategories(List<Category> categories) {
        roomDb.getRootCauseDao().insertCategories(categories);
    }

    public void insertRootCauseCategoryMappings(List<CategoryMapping> mappings) {
        roomDb.getRootCauseDao().insertCategoryMappings(mappings);
    }

    /**
     * Active sub types of one issue type, restricted to issue types that belong to the container.
     */
    public Observable<List<IssueSubTypeEntity>> getActiveIssueSubTypes(String issueTypeId, String containerId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue_sub_type",
                        "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE container_id = ? AND id = ?)",
                        containerId,
                        issueTypeId)
                        .mapToList(IssueSubTypeEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public Observable<IssueSubTypeEntity> getIssueSubType(String issueSubTypeId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue_type",
                        "SELECT * FROM issue_sub_type WHERE id = ?",
                        issueSubTypeId)
                        .mapToOneOrDefault(IssueSubTypeEntity::fromCursor, ColumnMapper.defaultIssueSubType),
                BackpressureStrategy.LATEST)
                // The default entity has no id; emit null for it
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }

    public Observable<List<RfiEntity>> getRfisByContainer(String containerId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("rfi",
                        "SELECT * FROM rfi WHERE extra_container_id = ? ",
                        containerId)
                        .mapToList(RfiEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public Observable<IssueTypeEntity> getIssueType(String issueTypeId, String containerId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue_type",
                        "SELECT * FROM issue_type WHERE container_id = ? AND id = ?",
                        containerId,
                        issueTypeId)
                        .mapToOneOrDefault(IssueTypeEntity::fromCursor, ColumnMapper.defaultIssueType),
                BackpressureStrategy.LATEST)
                // The default entity has no id; emit null for it
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }

    /**
     * When nothing is stored, a ProjectSync of the step with last sync time 0
     * is used.
     */
    public Single<ProjectSync> getProjectSync(String projectId, ProjectSyncManager.SyncStep syncItem) {
        return roomDb.getProjectSyncDao().getSync(projectId, syncItem.getKey())
                .toSingle(new ProjectSync(syncItem.getKey(), projectId, 0L, syncItem.getKey()));
    }

    /**
     * Deferred: nothing is written until subscription, and the emitted value is the attachment
     * passed in.
     */
    public Observable<ChecklistItemAttachmentEntity> saveChecklistItemAttachment(ChecklistItemAttachmentEntity attachment,
                                                                             String containerId,
                                                                             String checklistId) {
        return Observable.fromCallable(() -> updateChecklistItemAttachmentAndReturn(attachment, checklistId, containerId));
    }

    public Observable<DailyLogEntity> getDailyLogByDate(String containerId, String date) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("daily_log",
                        "SELECT * FROM daily_log WHERE extra_container_id = ? AND date = ? LIMIT 1",
                        containerId,
                        date)
                        .mapToOneOrDefault(DailyLogEntity::fromCursor, ColumnMapper.defaultDailyLog),
                BackpressureStrategy.LATEST)
                // The default entity has no id; emit null for it
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }

    public Observable<List<IssueSubTypeEntity>> getAllIssueSubTypes() {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue_sub_type",
                        "SELECT * FROM issue_sub_type")
                        .mapToList(IssueSubTypeEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public io.reactivex.Observable<List<ProjectSync>> getProjectSyncs(String projectId) {
        return roomDb.getProjectSyncDao().findAllByProjectId(projectId).toObservable();
    }

    /**
     * IssueAttachmentSaveTask runs on subscription with this helper and the given values, and its
     * result is emitted.
     */
    public Observable<IssueAttachment> saveIssueAttachment(IssueAttachment attachment,
                                                      String containerId,
                                                      String issueId,
                                                      IssueType issueType,
                                                      String localPath) {
        return Observable.fromCallable(new IssueAttachmentSaveTask(this, attachment, issueId, issueType, localPath, containerId));
    }

    /**
     * Makes the offline records of these files download again: status PENDING, progress 0, and the
     * downloaded view option cleared to NULL. The number of updated rows is logged.
     */
    public void downloadOutdatedViewOptionFiles(List<String> fileUrns) {
        Timber.d("downloadOutdatedViewOptionFiles: ");
        ContentValues values = new ContentValues();
        values.put("extra_sync_status", SyncStatus.PENDING.getValue());
        // The (Short) cast picks the ContentValues overload and stores a NULL.
        values.put("extra_view_option_downloaded", (Short) null);
        values.put("extra_sync_progress", 0);
        String[] args = fileUrns.toArray(new String[0]);
        Timber.d("Updated %s files with view options that changed, re-downloading them",
                database.update("offline_files_record",
                        SQLiteDatabase.CONFLICT_NONE,
                        values,
                        "file_urn IN (" + SchemaHelper.buildPlaceholders(fileUrns.size()) + ")",
                        args));
    }

    public Observable<DailyLogEntity> getDailyLog(String containerId, String dailyLogId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("daily_log",
                        "SELECT * FROM daily_log WHERE extra_container_id = ? AND id = ? LIMIT 1",
                        containerId,
                        dailyLogId)
                        .mapToOneOrDefault(DailyLogEntity::fromCursor, ColumnMapper.defaultDailyLog),
                BackpressureStrategy.LATEST)
                // The default entity has no id; emit null for it
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }

    public Observable<List<IssueSubTypeEntity>> getActiveIssueSubTypesForType(String containerId, String issueType) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue_sub_type",
                        "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE container_id = ? AND extra_issue_type = ?)",
                        containerId,
                        issueType)
                        .mapToList(IssueSubTypeEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    /**
     * With no stored row, the default carries this project and sync type with last sync time 0, so
     * subscribers get an entity even before the first sync.
     */
    public Observable<ProjectSyncStatusEntity> getProjectSyncStatus(String projectId, ProjectSyncType syncType) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("project_sync_status",
                        "SELECT * FROM project_sync_status WHERE project_id = ?  AND sync_type = ?",
                        projectId,
                        syncType.getValue())
                        .mapToOneOrDefault(ProjectSyncStatusEntity::fromCursor,
                                ProjectSyncStatusEntity.builder()
                                        .setProjectId(projectId)
                                        .setSyncType(syncType.getValue())
                                        .setLastSyncTime(0L)
                                        .build()),
                BackpressureStrategy.LATEST);
    }

    public Observable<BaseIssueComment> saveIssueComment(BaseIssueComment comment,
                                                    String containerId,
                                                    String issueId,
                                                    IssueType issueType) {
        return Observable.fromCallable(new IssueCommentSaveTask(this, comment, issueId, issueType, containerId));
    }

    /**
     * Records which project the pending download belongs to. True when exactly one row changed.
     */
    public boolean updatePendingDownloadProject(long id, String projectId) {
        ContentValues values = new ContentValues(1);
        values.put("extra_project_id", projectId);

        int updated = database.update("pending_downloads_table",
                                      SQLiteDatabase.CONFLICT_REPLACE,
                                      values,
                                      "extra_download_id = ?",
                                      String.valueOf(id));

        return updated == 1;
    }

    /**
     * Clears every table listed in DatabaseSchema.tableNames, one statement per table.
     */
    public void clearAllTables() {
        // clearTable uses plain execute, so queries built on these tables are not notified of the
        // wipe.
        String[] tables = DatabaseSchema.tableNames;
        for (String table : tables) {
            clearTable(table);
        }
    }

    /**
     * Only the first labor widget row of the daily log is compared. If widgetId belongs to a later
     * row, or the list is empty, null is emitted.
     */
    public Observable<LaborWidgetEntity> getLaborWidget(String containerId, String dailyLogId, String widgetId) {
        return getLaborWidgets(containerId, dailyLogId)
                .map(widgets -> !widgets.isEmpty() && widgets.get(0).getId().equals(widgetId)
                        ? (LaborWidgetEntity) widgets.get(0)
                        : null);
    }

    /**
     * All types of the container and issue category, inactive ones too, ordered by order_index.
     */
    public Observable<List<IssueTypeEntity>> observeIssueTypes(String containerId, String issueType) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue_type",
                        "SELECT * FROM issue_type WHERE container_id = ? AND extra_issue_type = ? ORDER BY order_index",
                        containerId,
                        issueType)
                        .mapToList(IssueTypeEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public Observable<List<IssueTypeEntity>> getActiveIssueTypes(String containerId, String issueType) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("issue_type",
                        "SELECT * FROM issue_type WHERE container_id = ? AND extra_issue_type = ? AND is_active = 1 ORDER BY order_index",
                        containerId,
                        issueType)
                        .mapToList(IssueTypeEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    /**
     * With replaceExisting, every markup of the target is deleted before the new ones are inserted
     * with the current insertion time. The transaction makes the swap all or nothing.
     */
    public Observable<List<MarkupEntity>> saveMarkups(List<MarkupEntity> markups, String targetUrn, boolean replaceExisting) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            if (replaceExisting) {
                database.delete("markup", "target_urn = ? ", targetUrn);
            }
            LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.withInsertionTime();
            ContentValues values = builder.build();
            LocalEntityWriter.insertAll(database, markups, values);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return Observable.just(markups);
    }

    /**
     * Deletes all locations of the container, then inserts the new list, in one transaction, so a
     * failure keeps the old locations.
     */
    public Observable<List<LbsEntity>> replaceLbs(List<LbsEntity> lbsList, String containerId) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            database.delete("lbs", "extra_container_id = ?", containerId);
            LocalEntityWriter.insertEntities(database, lbsList);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return Observable.just(lbsList);
    }

    /**
     * Deletes every row of the named table. The name is concatenated, and no notification is sent.
     */
    public void clearTable(String table) {
        database.execute("DELETE FROM " + table);
    }

    public Observable<List<LaborWidgetItemEntity>> getLaborWidgetItems(String containerId, String dailyLogId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("daily_log_labor_item",
                        "SELECT * FROM daily_log_labor_item WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                        containerId,
                        dailyLogId)
                        .mapToList(LaborWidgetItemEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public Observable<List<ProjectEntity>> getAllProjects() {
        return RxJavaInterop.toV1Observable(
                database.createQuery("project",
                        "SELECT * FROM project")
                        .mapToList(ProjectEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public Observable<List<BaseDailyLogWidgetEntity>> getLaborWidgets(String containerId, String dailyLogId) {
        return RxJavaInterop.toV1Observable(
                database.createQuery("daily_log_labor",
                        "SELECT * FROM daily_log_labor WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                        containerId,
                        dailyLogId)
                        .mapToList(LaborWidgetEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    /** Returns the most recent update time of the points and field issues on a target, or an empty string */
    public String getLatestPointUpdatedAt(String targetUrn) {
        // Blocks the calling thread until the query's first result: the largest updated_at among
        // the target's points and field issues, or an empty string when neither table has a row
        // for it.
        List<String> tables = new ArrayList<>();
        tables.add("point");
        tables.add("field_issue");
        return database.createQuery(tables,
                "SELECT updated_at FROM ( SELECT updated_at FROM point WHERE target_urn = ? UNION ALL SELECT updated_at FROM field_issue WHERE target_urn = ? ) ORDER BY updated_at DESC LIMIT 1",
                targetUrn,
                targetUrn)
                .mapToOneOrDefault(cursor -> getUpdatedAt(cursor), "")
                .blockingFirst();
    }

    /**
     * Joins recent visits to projects, newest last_visited first; limit is concatenated into the
     * SQL.
     */
    public Observable<List<ProjectEntity>> getRecentProjects(int limit) {
        return RxJavaInterop.toV1Observable(
                database.createQuery(Arrays.asList(new String[]{"recent_project", "project"}),
                        "SELECT project.* FROM project INNER JOIN recent_project ON recent_project.id = project.id ORDER BY last_visited DESC  LIMIT "
                        + limit)
                        .mapToList(ProjectEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    public Observable<NoteWidgetEntity> getNoteWidget(String containerId, String dailyLogId, String widgetId) {
        return getNoteWidgets(containerId, dailyLogId)
                .map(widgets -> !widgets.isEmpty() && widgets.get(0).getId().equals(widgetId)
                        ? (NoteWidgetEntity) widgets.get(0)
                        : null);
    }

    /**
     * Files of the project that were viewed (extra_view_time not 0), most recently viewed first,
     * up to limit, with set ids turned into BimSet names.
     */
    public Observable<List<FileEntity>> getRecentFiles(String projectId, int limit) {
        return RxJavaInterop.toV1Observable(
                database.createQuery(Arrays.asList(new String[]{"file", "file_additional_info_table"}),
                        "SELECT file.* FROM file INNER JOIN file_additional_info_table ON file.urn = file_additional_info_table.file_urn WHERE file_additional_info_table.project_id = ? AND file_additional_info_table.extra_view_time != 0 ORDER BY file_additional_info_table.extra_view_time DESC LIMIT "
                        + limit,
                        projectId)
                        .mapToList(FileEntity::fromCursor)
                        .map(files -> attachBimSets(files)),
                BackpressureStrategy.LATEST);
    }

    /**
     * The templates get the container id as an extra column and replace the table's content
     * through replaceTableContent, which is given no where clause.
     */
    public Observable<List<ChecklistTemplateEntity>> saveChecklistTemplates(List<ChecklistTemplateEntity> templates,
                                                                       String containerId) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.withContainerId(containerId);
        ContentValues values = builder.build();
        LocalEntityWriter.replaceTableContent(database, "checklist_template", null, null, templates, values);
        // The saved templates are returned once deleteSectionsOfRemovedTemplates emits; its own result is
        // dropped.
        return deleteSectionsOfRemovedTemplates().map(result -> templates);
    }

    /**
     * 根据containerId和日志ID获取本地保存的笔记部件，
     * 并且将其映射成NoteWidgetEntity列表返回
     */
    public Observable<List<BaseDailyLogWidgetEntity>> getNoteWidgets(String containerId, String dailyLogId) {
        return RxJavaInterop.toV1Observable(database.createQuery("daily_log_note",
                "SELECT * FROM daily_log_note WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                containerId, dailyLogId)
                .mapToList(NoteWidgetEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 根据containerId和lbs的ID获取数据库内值
     */
    public Observable<LbsEntity> getLbs(String containerId, String id) {
        return RxJavaInterop.toV1Observable(database.createQuery("lbs", "SELECT * FROM lbs WHERE extra_container_id = ? AND id = ?",
                containerId, id)
                .mapToOneOrDefault(LbsEntity::fromCursor, ColumnMapper.defaultLbs), BackpressureStrategy.LATEST)
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }
    /**
     * 根据id，在数据库中获取单个rfi对象
     */
    public Observable<RfiEntity> getRfi(String id) {
        return RxJavaInterop.toV1Observable(database.createQuery("rfi", "SELECT * FROM rfi WHERE id = ? ", id)
                .mapToOneOrDefault(RfiEntity::fromCursor, ColumnMapper.defaultRfi), BackpressureStrategy.LATEST)
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }

    /**
     * Sets the record back to PENDING with progress 0 and removes the file's pending download
     * rows, in one transaction.
     */
    public void requeueFileDownload(String fileUrn) {
        BriteDatabase.Transaction tx = database.newTransaction();
        try {
            ContentValues vals = new ContentValues();
            vals.put("extra_sync_status", SyncStatus.PENDING.getValue());
            vals.put("extra_sync_progress", 0);
            database.update("offline_files_record", 0, vals, "file_urn = ? ", fileUrn);
            database.delete("pending_downloads_table", "extra_file_urn = ? ", fileUrn);
            tx.markSuccessful();
        } finally {
            tx.end();
        }
    }

    public void saveProject(ProjectSync project) {
        roomDb.getProjectSyncDao().insert(project);
    }

    public Observable<List<EntitlementServiceEntity>> getProjectEntitlements() {
        return RxJavaInterop.toV1Observable(database.createQuery("projects_entitlements", "SELECT * FROM projects_entitlements")
                .mapToList(EntitlementServiceEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * 根据containerId和日志ID获取本地保存的天气部件，只在第一个部件的ID与widgetId相同时返回它
     */
    public Observable<WeatherWidgetEntity> getWeatherWidget(String containerId, String dailyLogId,
                                                       String widgetId) {
        return getWeatherWidgets(containerId, dailyLogId)
                .map(widgets -> {
                    if (!widgets.isEmpty() && widgets.get(0).getId().equals(widgetId)) {
                        return (WeatherWidgetEntity) widgets.get(0);
                    }
                    return null;
                });
    }

    public Observable<List<LbsEntity>> getLbsChildren(String containerId, String parentId) {
        return RxJavaInterop.toV1Observable(database.createQuery("lbs", "SELECT * FROM lbs WHERE extra_container_id = ? AND parent_id = ?",
                containerId, parentId)
                .mapToList(LbsEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 根据URN地址在数据库中查询RFI
     */
    public Observable<List<RfiEntity>> getRfisByTarget(String targetUrn) {
        return RxJavaInterop.toV1Observable(database.createQuery("rfi", "SELECT * FROM rfi WHERE target_urn = ? ", targetUrn)
                .mapToList(RfiEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Writes every item with modelId as container id, a fresh refresh time, the given status and
     * the SYNCED state code as counter, then emits the list.
     */
    public <T extends BaseIssueEntity> Observable<List<T>> updateSyncStatus(List<T> items,
                                                                       String modelId,
                                                                       SyncStatus status) {
        LocalEntityWriter.writeAll(database, items,
                createFolderSyncBuilder(modelId, status, SyncStateCode.SYNCED.getValue()).build());
        return Observable.just(items);
    }

    public void saveProjectSyncStatus(ProjectSyncStatusEntity status) {
        LocalEntityWriter.write(database, status, null);
    }
    /**
     * 根据过滤列表类型ID和urn查询文档过滤器
     */
    public Observable<List<FilterDataEntity>> getDocumentFilters(String filterId, String keys) {
        // Filters of one list type for the urn; a null keys matches rows with a NULL urn and adds
        // no argument.
        List<String> equalityClauseArgs = new ArrayList<>();
        equalityClauseArgs.add(filterId);

        String sql = "SELECT * FROM document_filters WHERE filter_list_type_id = ? AND urn"
                + buildEqualityClause(keys, equalityClauseArgs);

        return RxJavaInterop.toV1Observable(database.createQuery("document_filters", sql,
                equalityClauseArgs.toArray(new String[equalityClauseArgs.size()]))
                .mapToList(FilterDataEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 根据containerId和日志ID获取本地保存的天气部件
     */
    public Observable<List<BaseDailyLogWidgetEntity>> getWeatherWidgets(String containerId, String dailyLogId) {
        return RxJavaInterop.toV1Observable(database.createQuery("daily_log_weather",
                "SELECT * FROM daily_log_weather WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                containerId, dailyLogId)
                .mapToList(WeatherWidgetEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<List<LbsEntity>> getLbsRootChildren(String containerId) {
        // The inner query finds the container's root nodes (NULL parent). The join returns the
        // rows whose parent is such a root, so the roots themselves are not included.
        String innerQuery = "SELECT id, parent_id FROM lbs WHERE parent_id IS NULL AND extra_container_id = ?";
        String sql = "SELECT b.* FROM (" + innerQuery + ") AS a JOIN lbs AS b ON a.id = b.parent_id";
        return RxJavaInterop.toV1Observable(database.createQuery("lbs", sql, containerId)
                .mapToList(LbsEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Returns an open cursor, which the caller must close, or null when no target is set.
     */
    public Cursor getRobotSetup() {
        if (targetUrn == null) {
            return null;
        }

        String sql = "SELECT * FROM robot_setup WHERE target_urn = ? ";
        return database.query(sql, targetUrn);
    }

    public void insertEntity(ChecklistEntity2 item) {
        database.insert(item.tableName(), SQLiteDatabase.CONFLICT_REPLACE, item.toContentValues());
    }

    /**
     * Writes the projects with the builder's defaults at call time.
     */
    public Observable<List<ProjectEntity>> saveProjects(List<ProjectEntity> projects) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.useDefaults();
        LocalEntityWriter.writeAll(database, projects, extras.build());
        return Observable.just(projects);
    }
    /**
     * 这个方法是根据特定urn地址查找之前已经存在的所有过滤器，返回结果是FilterDataEntity对象组成的列表
     */
    public Observable<List<FilterDataEntity>> getDocumentFiltersByUrn(String keys) {
        List<String> equalityClauseArgs = new ArrayList<>();

        String sql = "SELECT * FROM document_filters WHERE urn" + buildEqualityClause(keys, equalityClauseArgs);

        return RxJavaInterop.toV1Observable(database.createQuery("document_filters", sql,
                equalityClauseArgs.toArray(new String[equalityClauseArgs.size()]))
                .mapToList(FilterDataEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 返回所有的widget组成的列表，其中有三类widget，天气，labor，还有笔记
     */
    public Observable<List<BaseDailyLogWidgetEntity>> getDailyLogWidgets(String containerId,
                                                                    String dailyLogId) {
        // combineLatest emits only after all three widget queries have emitted once, then on every
        // change, listing weather, then labor, then note widgets.
        Observable<List<BaseDailyLogWidgetEntity>> weatherWidgets = getWeatherWidgets(containerId, dailyLogId);
        Observable<List<BaseDailyLogWidgetEntity>> dailyLogLabors = getLaborWidgets(containerId, dailyLogId);
        Observable<List<BaseDailyLogWidgetEntity>> noteWidgets = getNoteWidgets(containerId, dailyLogId);
        return Observable.combineLatest(weatherWidgets, dailyLogLabors, noteWidgets, (w, l, n) -> {
            List<BaseDailyLogWidgetEntity> result = new ArrayList<>();
            result.addAll(w);
            result.addAll(l);
            result.addAll(n);
            return result;
        });
    }

    public Observable<List<LbsEntity>> getLbsByContainer(String containerId) {
        return RxJavaInterop.toV1Observable(database.createQuery("lbs", "SELECT * FROM lbs WHERE extra_container_id = ? ", containerId)
                .mapToList(LbsEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<List<RoleEntity>> getRoles(String projectId) {
        return RxJavaInterop.toV1Observable(database.createQuery("role", "SELECT * FROM role WHERE project_id = ?", projectId)
                .mapToList(RoleEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 以SYNCED同步计数更新item的同步状态，返回Observable
     */
    public Observable<ChecklistEntity2> updateChecklist(ChecklistEntity2 item, String targetUrn,
                                                   SyncStatus status) {
        return saveSyncStatus(item, targetUrn, status, SyncStateCode.SYNCED.getValue());
    }

    /**
     * Stores one row per project and service in projects_entitlements, and the project's scopes in
     * project_extra_data, all inside one transaction.
     */
    public Observable<List<ProjectEntitlementEntity>> saveProjectEntitlements(List<ProjectEntitlementEntity> entitlements) {
        Timber.d("Got %d project entitlements", entitlements.size());
        // 每个项目的权限单独保存为一行
        BriteDatabase.Transaction tx = database.newTransaction();
        try {
            // A single one-element array is reused; each upsert is keyed on the current
            // entitlement's project id.
            // One row per project and service type, the table's key.
            for (ProjectEntitlementEntity entitlement : entitlements) {
                for (EntitlementServiceEntity service : entitlement.getServices()) {
                    // The service row takes the project id of its entitlement and is upserted on
                    // project id and service type.
                    EntitlementServiceEntity row = service.toBuilder().setProjectId(entitlement.getProjectId()).build();
                    LocalEntityWriter.upsert(database, "projects_entitlements", "project_id = ? AND service_type = ?",
                            new String[]{row.getProjectId(), row.getServiceType()}, row.toContentValues(), null);
                }
                // Scopes are joined with commas, so ["a", "b"] becomes "a,b"; an empty list stores
                // an empty string.
                upsertProjectExtraData(ProjectExtraDataEntity.builder().setProjectId(entitlement.getProjectId())
                        .setProjectScopes(AppUtils.isEmptyCollection(entitlement.getProjectScope()) ? "" : TextUtils.join(",",
                                entitlement.getProjectScope()))
                        .build());
            }
            tx.markSuccessful();
        } finally {
            tx.end();
        }

        return Observable.just(entitlements);
    }

    /**
     * Users who created markups on the file, one row per oxygen_id, sorted by name. The query
     * listens on both markup and user.
     */
    public Observable<List<UserEntity>> getMarkupUsers(String fileUrn) {
        List<String> tablesToListenOn = Arrays.asList(new String[]{"markup", "user"});
        String sql = "SELECT user.* " +
                " FROM user INNER JOIN markup ON markup.created_by = user.oxygen_id" +
                " WHERE target_urn = ? " +
                " GROUP BY oxygen_id ORDER BY name";
        return RxJavaInterop.toV1Observable(database.createQuery(tablesToListenOn, sql, fileUrn)
                .mapToList(UserEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 根据父文件夹urn查询已离线（未取消、未处于NOT_SYNCED）的文件
     */
    public Observable<List<FileEntity>> getOfflineFilesInFolder(String folderPath) {
        String sql = "SELECT file.* FROM file JOIN offline_files_record " +
                "ON offline_files_record.file_urn = file.urn " +
                "WHERE file.parent_folder_urn = ? " +
                " AND offline_files_record.extra_sync_status <> '" +
                SyncStatus.CANCELED.getValue() + "' " +
                " AND offline_files_record.extra_sync_status <> '" +
                SyncStatus.NOT_SYNCED.getValue() + "' ";
        return RxJavaInterop.toV1Observable(database.createQuery("file", sql, folderPath)
                .mapToList(FileEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 递归查询从指定lbs一直到根的路径
     */
    public Observable<List<LbsEntity>> getLbsPath(String containerId, String id) {
        // Recursive query: it starts at the node in the container and keeps adding the row whose
        // id is the current parent_id, stopping at a row with no parent. Example: C under B under
        // A gives C, B and A. Only the starting row is checked against the container, and the
        // result has no ORDER BY.
        String sql = "WITH " +
                "RECURSIVE path(id, parent_id) AS (" +
                "SELECT id, parent_id FROM lbs WHERE id = ? AND extra_container_id = ? " +
                "UNION ALL " +
                "SELECT c.id, c.parent_id FROM lbs as c JOIN path on c.id = path.parent_id) " +
                "SELECT * FROM lbs JOIN path using(id)";
        return RxJavaInterop.toV1Observable(database.createQuery("lbs", sql, id, containerId)
                .mapToList(LbsEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 根据containerId和projectId查询分类及其根本原因
     */
    public Observable<List<CategoryWithRootCauses>> getRootCauses(String containerId, String projectId) {
        return RxJavaInterop.toV1Observable(roomDb.getRootCauseDao().getCategoriesWithRootCauses(containerId, projectId).toObservable(),
                BackpressureStrategy.LATEST);
    }

    /**
     * Writes container id, status and counter onto the checklist row at call time, then emits the
     * item.
     */
    public Observable<ChecklistEntity2> saveSyncStatus(ChecklistEntity2 item, String modelId, SyncStatus status,
                                                  int syncCounter) {
        applyStatusAndCountToItem(item, modelId, status, syncCounter);
        return Observable.just(item);
    }

    /**
     * Records a visit; CONFLICT_REPLACE replaces a row that clashes on a key with the new
     * timestamp.
     */
    public void saveRecentProject(String projectId, long lastVisitedTimestamp) {
        ContentValues vals = new ContentValues(2);
        vals.put("id", projectId);
        vals.put("last_visited", lastVisitedTimestamp);
        database.insert("recent_project", SQLiteDatabase.CONFLICT_REPLACE, vals);
    }

    public Observable<List<ChecklistItemAttachmentEntity>> getChecklistSubItems() {
        // A row counts as unsynced while its counter is not 0 or its status is anything other than
        // SYNCED.
        String sql = "SELECT * FROM checklist_item_attachment WHERE extra_sync_counter <> 0 OR extra_sync_status <> '"
                + SyncStatus.SYNCED.getValue() + "'";
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_item_attachment", sql)
                .mapToList(ChecklistItemAttachmentEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 查询项目内单独离线的文件：离线记录的同步状态不是CANCELED或NOT_SYNCED，
     * 且其父文件夹本身没有被离线同步
     */
    public Observable<List<FileEntity>> getOfflineFilesInProject(String projectId) {
        String sql = "SELECT file.* FROM file JOIN offline_files_record " +
                "ON offline_files_record.file_urn = file.urn " +
                "WHERE file.extra_project_id = ? " +
                " AND offline_files_record.extra_sync_status <> '" +
                SyncStatus.CANCELED.getValue() + "' " +
                " AND offline_files_record.extra_sync_status <> '" +
                SyncStatus.NOT_SYNCED.getValue() + "' " +
                " AND file.parent_folder_urn NOT IN (SELECT urn FROM folder" +
                " WHERE project_id = ? " +
                " AND extra_sync_status <> '" +
                SyncStatus.CANCELED.getValue() + "' " +
                " AND extra_sync_status <> '" +
                SyncStatus.NOT_SYNCED.getValue() + "')";
        return RxJavaInterop.toV1Observable(database.createQuery("file", sql, projectId, projectId)
                .mapToList(FileEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 在数据库中根据containerId获取根lbs
     */
    public Observable<LbsEntity> getRootLbs(String containerId) {
        return RxJavaInterop.toV1Observable(database.createQuery("lbs", "SELECT * FROM lbs WHERE extra_container_id = ? AND parent_id IS NULL",
                containerId)
                .mapToOneOrDefault(LbsEntity::fromCursor, ColumnMapper.defaultLbs), BackpressureStrategy.LATEST)
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }
    /**
     * 在数据库中根据containerId获取分类及其根本原因
     */
    public Observable<List<CategoryWithRootCauses>> getCategoryRootCauses(String containerId) {
        return RxJavaInterop.toV1Observable(roomDb.getRootCauseDao().getCategoriesWithRootCausesByContainer(containerId).toObservable(),
                BackpressureStrategy.LATEST);
    }

    /**
     * Deferred insert-or-replace of the checklist entity; emits TRUE.
     */
    public Observable<Boolean> saveChecklistItem(ChecklistEntity item) {
        return Observable.fromCallable(() -> insertChecklist(item));
    }

    public Observable<List<RoleEntity>> saveRoles(List<RoleEntity> roles) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.useDefaults();
        LocalEntityWriter.writeAll(database, roles, extras.build());
        return Observable.just(roles);
    }

    /**
     * 查询未同步的ChecklistSectionItem，并带上对应的auto_generate值
     */
    public Observable<List<ChecklistSectionItem>> getChecklistSectionItems() {
        // ifnull turns a missing metadata row into auto_generate 0, because the LEFT JOIN gives
        // NULL columns for items without metadata.
        String sql = "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate FROM checklist_section_item AS items "
                + "LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id "
                + "AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id "
                + "WHERE items.extra_sync_counter <> 0 OR items.extra_sync_status <> '"
                + SyncStatus.SYNCED.getValue() + "'";
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_section_item", sql)
                .mapToList(ChecklistSectionItem::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 查询已下载的视图选项与文件所在父文件夹的视图选项不一致的离线记录（最多20条）
     */
    public Observable<List<OfflineFilesRecordEntity>> getOfflineFilesRecords() {
        // Records whose downloaded view option differs from the one their file's parent folder now
        // has, at most 20. A NULL on either side makes <> yield NULL, so such records are not
        // returned.
        String sql = "SELECT offline_files_record.* FROM offline_files_record" +
                " INNER JOIN file ON file.urn = offline_files_record.file_urn" +
                " WHERE offline_files_record.extra_view_option_downloaded <> file.extra_parent_folder_view_option LIMIT 20";
        return RxJavaInterop.toV1Observable(database.createQuery(Arrays.asList(new String[]{"offline_files_record", "file"}), sql)
                .mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<List<LbsEntity>> getLbsSiblings(String containerId, String id) {
        String innerQuery = "SELECT id, parent_id FROM lbs WHERE id = ? AND extra_container_id = ?";
        // Returns every lbs row whose parent_id equals the given
        // node's parent_id, so the node and its siblings, itself included. A root node has a NULL
        // parent_id, and NULL never equals NULL in a join, so a root yields an empty list.
        String sql = "SELECT b.* FROM (" + innerQuery + ") AS a JOIN lbs AS b ON a.parent_id = b.parent_id";
        return RxJavaInterop.toV1Observable(database.createQuery("lbs", sql, id, containerId)
                .mapToList(LbsEntity::fromCursor), BackpressureStrategy.LATEST);
    }
    /**
     * 利用ID参数在数据库中找相应的rootcause
     */
    public Observable<List<RootCause>> getRootCausesByIds(List<String> ids) {
        return RxJavaInterop.toV1Observable(roomDb.getRootCauseDao().getRootCausesByIds(ids).toObservable(), BackpressureStrategy.LATEST);
    }

    public List<Long> insertChecklistItems(List<ChecklistItemAttachmentAttributes> attributes) {
        // One row per attribute set in checklist_item_attachment; the new row ids are returned.
        List<Long> rowIds = new ArrayList<>(attributes.size());
        for (ChecklistItemAttachmentAttributes attribute : attributes) {
            // insert returns -1 for a row it could not write, so the list can hold -1 entries.
            rowIds.add(database.insert("checklist_item_attachment", CONFLICT_REPLACE, attribute.toContentValues()));
        }
        return rowIds;
    }
    /**
     * 保存分类和根本原因，并处理这些分类下已不在新列表中的旧根本原因，返回类型是Observable
     */
    public Observable<Boolean> saveRootCauses(List<Category> categories, List<RootCause> rootCauses) {
        // Categories and root causes are inserted through Room at call time; the search for stale
        // root causes and their deletion run only on subscription.
        roomDb.getRootCauseDao().insertCategories(categories);
        roomDb.getRootCauseDao().insertRootCauses(rootCauses);
        List<String> categoryIds = new ArrayList<>(categories.size());
        for (Category category : categories) {
            categoryIds.add(category.id());
        }

        // Reads the stored root causes of these categories, keeps those not equal to any new one,
        // and deletes them through the raw wrapper. Example: stored r1, r2 and r3 with new r1 and
        // r3 leaves r2 to delete.
        return RxJavaInterop.toV1Observable(roomDb.getRootCauseDao().getRootCausesByCategoryIds(categoryIds)
                .toObservable()
                .flatMapIterable(ListSaveMapper.INSTANCE)
                // 只留下已不在新列表中的旧根本原因
                .filter(rootCause -> !rootCauses.contains(rootCause))
                .toList()
                .map(list -> deleteStaleRootCauses((List) list))
                .toObservable(), BackpressureStrategy.LATEST);
    }

    public void saveFoldersToSync(List<FolderToSyncEntity> folders) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.useDefaults();
        LocalEntityWriter.writeAll(database, folders, extras.build());
    }

    public Observable<List<ChecklistSectionEntity>> getChecklistSections() {
        String sql = "SELECT * FROM checklist_section WHERE extra_sync_counter <> 0 OR extra_sync_status <> '"
                + SyncStatus.SYNCED.getValue() + "'";
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_section", sql)
                .mapToList(ChecklistSectionEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<MarkupEntity> getMarkup(String markupId) {
        String sql = "SELECT * FROM markup WHERE id = ? " +
                " OR extra_tmp_local_id = ? LIMIT 1";
        return RxJavaInterop.toV1Observable(database.createQuery("markup", sql,
                markupId, markupId)
                .mapToOneOrDefault(MarkupEntity::fromCursor, ColumnMapper.defaultMarkup), BackpressureStrategy.LATEST)
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }

    public void saveCategoryMappings(List<CategoryMapping> categoryMappings) {
        roomDb.getRootCauseDao().insertCategoryMappings(categoryMappings);
    }
    /**
     * 插入单条待下载记录
     */
    public boolean insertPendingDownload(OfflineFileEntity pendingDownload) {
        // CONFLICT_IGNORE makes insert return -1 instead of failing when the row clashes with an
        // existing one, so a download that is already queued reports false.
        long rowId = database.insert("pending_downloads_table", SQLiteDatabase.CONFLICT_IGNORE,
                pendingDownload.toContentValues());
        // Success is reported unless the insert returned -1.
        return rowId != -1L;
    }

    public Observable<List<FolderEntity>> getFolders(String projectId) {
        return RxJavaInterop.toV1Observable(database.createQuery("folder", "SELECT * FROM folder WHERE project_id = ?", projectId)
                .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * 查询目标文件上的标注，并带上创建者的名字
     */
    public Observable<List<MarkupEntity>> getMarkupsWithCreator(String targetUrn) {
        // The file urn is bound twice: once to join the file for its project id, once to select
        // the markups. The LEFT JOIN keeps markups whose creator is not a user of that project,
        // with created_by_name NULL. Deleted markups are then filtered out.
        String sql = "SELECT t_markup.*, t_user_c.name AS created_by_name " +
                "FROM markup t_markup " +
                "JOIN file t_files ON t_files.urn = ?" +
                "LEFT JOIN user t_user_c ON t_markup.created_by = t_user_c.oxygen_id AND t_user_c.extra_project_id = " +
                "  t_files.extra_project_id " +
                "WHERE t_markup.target_urn = ?";
        return RxJavaInterop.toV1Observable(database.createQuery(SYNC_ITEM_TYPES, sql, targetUrn, targetUrn)
                .mapToList(MarkupEntity::fromCursor)
                .map(MarkupEntity::filterOutDeleted), BackpressureStrategy.LATEST);
    }

    public Observable<List<SheetEntity>> getSheetsForFile(FileEntity file) {
        return getSheets(file.getUrn());
    }

    public void saveChecklistSectionItem(ChecklistSectionItem item, String containerId) {
        ContentValues vals = new ContentValues();
        vals.put("extra_container_id", containerId);
        saveChecklistTemplateItem(item, vals);
    }
    /**
     * 通过父文件夹的urn取得所有子文件夹，逐个加载后重新整合成列表
     */
    public Observable<List<FolderEntity>> getSyncedFolders(
            List<FolderEntity> pathFolders,
            String parentUrn) {
        // Takes the first result for the children, expands each child with its own children
        // through loadFolderWithParent, collects everything into one list and passes it with
        // pathFolders to ListUpdateFunction. first() makes the stream complete after one list.
        return getChildFolders(parentUrn)
                .first()
                .switchMap(Observable::from)
                .flatMap(sf -> {
                    return loadFolderWithParent(sf);
                })
                .toList()
                .first()
                .map(new ListUpdateFunction(this, pathFolders));
    }
    /**
     * 在一个事务中批量插入待下载记录到pending_downloads_table这张表里
     */
    public void insertPendingDownloads(List<OfflineFileEntity> files) {
        // Inserts all downloads in one transaction; CONFLICT_IGNORE skips rows that clash with
        // queued ones instead of aborting the batch.
        BriteDatabase.Transaction tx = database.newTransaction();
        try {
            for (OfflineFileEntity file : files) {
                database.insert("pending_downloads_table", SQLiteDatabase.CONFLICT_IGNORE, file.toContentValues());
            }
            tx.markSuccessful();
        } finally {
            tx.end();
        }
    }
    /**
     * 用父文件夹urn转换成的LIKE条件，从file这张表里寻找匹配的文件
     */
    public Observable<List<FileEntity>> getFilesInFolderPath(String filePath) {
        String path = DocUtils.toLikePattern(filePath);
        return RxJavaInterop.toV1Observable(database.createQuery("file", "SELECT * FROM file WHERE parent_folder_urn LIKE ? ", path)
                .mapToList(FileEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Highest point number among the non-void points of the current target; 0.0 when no target is
     * set.
     */
    public double getMaxPoint() {
        double maxPoint = 0.0;
        if (targetUrn != null) {
            Cursor cursor = database.query("SELECT max(point) FROM point WHERE target_urn = ? AND status != ?",
                    targetUrn, PointStatus.VOID.getValue());
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                maxPoint = cursor.getDouble(0);
            } else {
                Timber.e("couldn't get the max point from DB");
            }
            cursor.close();
        }
        return maxPoint;
    }

    public Observable<List<SheetEntity>> getSheets(String modelUrn) {
        String sql = "SELECT * FROM sheet WHERE file_urn = ? " +
                " ORDER BY extra_row_order";
        return RxJavaInterop.toV1Observable(database.createQuery("sheet", sql, modelUrn)
                .mapToList(SheetEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Gives callers a transaction on the wrapped database. They must call end on it, after
     * markSuccessful if the work is to be committed.
     */
    @NonNull
    public BriteDatabase.Transaction newTransaction() {
        return this.database.newTransaction();
    }

    @CheckResult
    @NonNull
    public Observable<List<FolderEntity>> getFoldersByPath(@NonNull String searchQuery){
        searchQuery = DocUtils.extractFileExtensionPattern(searchQuery);
        String sql = "SELECT folder.* FROM folder WHERE folder.path LIKE ? ";
        return RxJavaInterop.toV1Observable(database.createQuery("folder", sql, searchQuery)
                .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @CheckResult
    @NonNull
    public Observable<List<FolderEntity>> getChildFolders(String parentUrn) {
        // Only non-deleted children are returned; deleted is compared against the string "0".
        String sql = "SELECT * FROM folder WHERE deleted = ? AND parent_urn = ? ";
        return RxJavaInterop.toV1Observable(database.createQuery("folder", sql, "0", parentUrn)
                .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Inserts the signatures with oAuthId written as their container id, the given status and the
     * SYNCED state code as counter, inside this transaction, then emits the input list.
     */
    @NonNull
    public Observable<List<ChecklistSignatureEntity>> saveSignaturesWithStatus(List<ChecklistSignatureEntity> input, @NonNull String oAuthId, SyncStatus syncStatus) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
            extras.withContainerId(oAuthId);
            extras.withSyncStatus(syncStatus);
            extras.withSyncCounter(SyncStateCode.SYNCED.getValue());
            LocalEntityWriter.insertAllInTransaction(database, input, extras.build());
            transaction.markSuccessful();
        }
        finally {
            transaction.end();
        }
        return Observable.just(input);
    }

    public void insertEntity(ChecklistSignatureEntity entity) {
        database.insert(entity.tableName(), SQLiteDatabase.CONFLICT_REPLACE, entity.toContentValues());
    }

    @SuppressWarnings("Duplicates")
    public Observable<Manifest> saveSheetSet(Manifest manifest) {
        List<SheetEntity> sheets = manifest.sheets;
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withInsertionTime();
        LocalEntityWriter.insertAllInTransaction(database, sheets, extras.build());
        return Observable.just(manifest);
    }

    public Observable<List<SheetEntity>> saveSheets(List<SheetEntity> sheets) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withInsertionTime();
        LocalEntityWriter.insertAllInTransaction(database, sheets, extras.build());
        return Observable.just(sheets);
    }

    public Observable<List<CompanyEntity>> saveCompanies(List<CompanyEntity> companies) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withInsertionTime();
        LocalEntityWriter.insertAllInTransaction(database, companies, extras.build());
        return Observable.just(companies);
    }

    /**
     * Replaces all users stored for the project and emits the stored users of that project.
     */
    public Observable<List<UserEntity>> saveProjectUsers(List<UserEntity> users, String projectId) {
        // The project's user rows are replaced by the new users, which carry the project id and
        // insertion time.
        String[] whereArgs = {projectId};
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.withProjectId(projectId);
        extras.withInsertionTime();
        LocalEntityWriter.replaceAll(database, "user", "extra_project_id = ?", whereArgs, users, extras.build());
        // Emits the first result of the project's active users and completes. Inactive users are
        // stored but not included.
        return getActiveUsers(projectId).first();
    }

    // region Files

    /**
     * Cancels the downloads of the folder's files; returns the canceled file URNs and their pending download ids.
     */
    @Nullable
    public Pair<List<String>, List<Long>> cancelDownloadsInFolder(@NonNull String path) {
        // Cancels a folder tree's downloads in one transaction and returns which system downloads
        // to stop. It first collects the urns of matching records in SYNC_IN_PROGRESS or STARTING,
        // then their pending download ids, and then runs the status updates.
        String folderPath = DocUtils.extractFileExtensionPattern(path);
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // Canceling all Offline Files Records that are in the pending status in the folder
            String offlineFilesQuery = "SELECT offline_files_record.file_urn FROM offline_files_record INNER JOIN folder ON file.parent_folder_urn = folder.urn INNER JOIN file ON file.urn = offline_files_record.file_urn WHERE (offline_files_record.extra_sync_status = ?  OR offline_files_record.extra_sync_status = ? ) AND folder.path LIKE ? ";
            List<String> urn = new ArrayList<>();
            try (Cursor cursor = database.query(
                    offlineFilesQuery,
                    SyncStatus.SYNC_IN_PROGRESS.getValue(), SyncStatus.STARTING.getValue(), folderPath)) {
                if (cursor != null && cursor.moveToFirst()) {
                    Timber.d("Canceling %s downloads in progress", cursor.getCount());
                    final int columnIndex = cursor.getColumnIndex("file_urn");
                    do {
                        urn.add(cursor.getString(columnIndex));
                    } while (cursor.moveToNext());
                }
            }
            Timber.d("Canceling downloads in progress for URNs: %s", Arrays.deepToString(urn.toArray()));
            // Download ids are looked up only when some urn was found; otherwise the list stays
            // empty.
            List<Long> downloadIds = new ArrayList<>();
            // Getting all the download IDs that correspond to the URNs we need to cancel
            if (urn.size() > 0) {
                String[] urnArray = urn.toArray(new String[0]);
                String pendingDownloadsQuery =
                        "SELECT extra_download_id FROM pending_downloads_table WHERE extra_file_urn IN ("
                                + SchemaHelper.buildPlaceholders(urn.size()) + ") ";
                try (Cursor cursor = database.query(pendingDownloadsQuery, (Object[]) urnArray)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        Timber.d("Canceling %s pending downloads", cursor.getCount());
                        final int columnIndex = cursor.getColumnIndex("extra_download_id");
                        do {
                            downloadIds.add(cursor.getLong(columnIndex));
                        } while (cursor.moveToNext());
                    }
                }
            }
            // Every folder matching the path becomes CANCELED, and so does every offline record of
            // files in those folders, whatever its status. Only the second statement notifies, and
            // it covers both tables.
            String query;
            query = "UPDATE folder SET extra_sync_status = '" + SyncStatus.CANCELED.getValue()
                    + "' WHERE folder.path LIKE ? ";
            database.execute(query, folderPath);
            query = "UPDATE offline_files_record SET extra_sync_status = '" + SyncStatus.CANCELED.getValue()
                    + "' WHERE EXISTS (SELECT * FROM file,folder WHERE (file.urn = offline_files_record.file_urn) AND (file.parent_folder_urn = folder.urn) AND folder.path LIKE ? )";
            database.executeAndTrigger(ImmutableSet.copyOf(new String[]{"offline_files_record", "folder"}), query, folderPath);
            transaction.markSuccessful();
            // Returned inside try, so the finally block still ends the transaction after
            // markSuccessful.
            return new Pair<>(urn, downloadIds);
        }
        finally {
            transaction.end();
        }
    }

    @CheckResult
    @NonNull
    public Observable<List<OfflineFilesRecordEntity>> getOfflineRecordsByFolderPath(@NonNull String query) {
        query = DocUtils.extractFileExtensionPattern(query);

        String sqlQuery = "SELECT offline_files_record.* FROM offline_files_record INNER JOIN folder ON file.parent_folder_urn = folder.urn INNER JOIN file ON file.urn = offline_files_record.file_urn WHERE folder.path LIKE ? ";
        return RxJavaInterop.toV1Observable(database.createQuery(Arrays.asList("offline_files_record", "file", "folder"),
                sqlQuery, query)
                .mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @CheckResult
    @NonNull
    public Observable<List<OfflineFilesRecordEntity>> getOfflineRecordsByFolder(@NonNull String folderUrn) {
        String query = "SELECT offline_files_record.* FROM offline_files_record INNER JOIN file ON offline_files_record.file_urn = file.urn WHERE file.parent_folder_urn = ? ";
        return RxJavaInterop.toV1Observable(database.createQuery(Arrays.asList("offline_files_record", "file"), query, folderUrn)
                .mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * The offline records of the folder's files, emitted again as they change (the documents
     * page joins them with its rows).
     */
    @CheckResult
    @NonNull
    public Observable<List<OfflineFilesRecordEntity>> queryRecordMap(@NonNull String folderUrn) {
        return getOfflineRecordsByFolder(folderUrn);
    }

    @CheckResult
    @NonNull
    public Observable<List<OfflineFilesRecordEntity>> getOfflineRecordsByUrns(List<String> urns) {
        // One placeholder per urn, bound from the array below.
        String query = "SELECT * FROM offline_files_record WHERE file_urn IN ("
                + SchemaHelper.buildPlaceholders(urns.size()) + ") ";
        String[] args = urns.toArray(new String[0]);
        return RxJavaInterop.toV1Observable(database.createQuery("offline_files_record", query, args)
                .mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * limit is concatenated; the inner join keeps only records whose file row exists.
     */
    @CheckResult
    @NonNull
    public Observable<List<OfflineFilesRecordEntity>> getOfflineRecordsByStatus(SyncStatus status, int limit) {
        String query = "SELECT offline_files_record.* FROM offline_files_record INNER JOIN file ON offline_files_record.file_urn = file.urn WHERE extra_sync_status = ?  LIMIT "
                + limit;
        return RxJavaInterop.toV1Observable(database.createQuery(Arrays.asList("offline_files_record", "file"), query,
                status.getValue())
                .mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }


    @CheckResult
    @NonNull
    public Observable<OfflineFilesRecordEntity> getOfflineRecordByUrn(final String urn) {
        String query = "SELECT * FROM offline_files_record WHERE file_urn = ? ";
        // The default record has no view urn, so a missing record is emitted as null.
        return RxJavaInterop.toV1Observable(this.database.createQuery("offline_files_record", query, urn)
                .mapToOneOrDefault(OfflineFilesRecordEntity::fromCursor, ColumnMapper.defaultOfflineFilesRecord), BackpressureStrategy.LATEST)
                .map(entity -> AppUtils.isNullOrEmpty(entity.getViewUrn()) ? null : entity);
    }

    public boolean updateOfflineSyncStatus(@NonNull String recordUrn,
                                           @NonNull SyncStatus expectedStatus,
                                           @NonNull SyncStatus newStatus,
                                           @Nullable ContentValues extras) {
        // Compare-and-set on status: the update applies only while the record still has
        // expectedStatus.
        String where = "file_urn = ? AND extra_sync_status = ? ";

        // copy all extra params
        ContentValues values = new ContentValues();
        if (extras != null) {
            values.putAll(extras);
        }

        // also manually insert the new status
        values.put("extra_sync_status", newStatus.getValue());

        // Extras are copied first and the new status written after them, so an extra_sync_status
        // inside extras is overridden. Example: expected SYNC_IN_PROGRESS, new SYNC_ERROR, extras
        // with progress -1: a record that is already CANCELED stays unchanged, and false is
        // returned.
        int res = database.update("offline_files_record", SQLiteDatabase.CONFLICT_REPLACE, values, where,
                recordUrn, expectedStatus.getValue());
        return (res == 1);
    }

    // endregion

    @NonNull
    public Observable<List<IssueEntity>> getSyncedIssuesForTarget(@NonNull String fileUrn){
        // Synced issues of the file: the server view without local edits still pending.
        String query = "SELECT * FROM issue WHERE target_urn = ? AND extra_sync_status = ?";

        return RxJavaInterop.toV1Observable(database.createQuery("issue", query, fileUrn, SyncStatus.SYNCED.getValue())
                .mapToList(IssueEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @NonNull
    public Observable<List<PointEntity>> getSyncedPointsForTarget(@NonNull String fileUrn){
        String query = "SELECT * FROM point WHERE target_urn = ? AND extra_sync_status = ?";

        return RxJavaInterop.toV1Observable(database.createQuery("point", query, fileUrn, SyncStatus.SYNCED.getValue())
                .mapToList(PointEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @NonNull
    public Observable<List<FieldIssueEntity>> getSyncedFieldIssuesForTarget(@NonNull String fileUrn){
        String query = "SELECT * FROM field_issue WHERE target_urn = ? AND extra_sync_status = ?";

        return RxJavaInterop.toV1Observable(database.createQuery("field_issue", query, fileUrn, SyncStatus.SYNCED.getValue())
                .mapToList(FieldIssueEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Matches by server id or temporary local id; LIMIT 1 keeps a single row, and a missing issue
     * is emitted as null.
     */
    @NonNull
    public Observable<FieldIssueEntity> getFieldIssueById(String id) {
        String query = "SELECT * FROM field_issue WHERE id = ? OR extra_tmp_local_id = ? LIMIT 1";

        return RxJavaInterop.toV1Observable(database.createQuery("field_issue", query, id, id)
                .mapToOneOrDefault(FieldIssueEntity::fromCursor, ColumnMapper.defaultFieldIssue), BackpressureStrategy.LATEST)
                .map(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }

    @NonNull
    public Observable<List<ChecklistItemAttachmentEntity>> getErrorChecklistAttachments(@NonNull String checklistId){
        String query = "SELECT * FROM checklist_item_attachment WHERE extra_sync_status = ? AND extra_checklist_id = ?";

        return RxJavaInterop.toV1Observable(database.createQuery("checklist_item_attachment", query,
                SyncStatus.SYNC_ERROR.getValue(), checklistId)
                .mapToList(ChecklistItemAttachmentEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Emits the entity of the given kind as a BaseIssueEntity; map(entity -> entity) only widens
     * the element type.
     */
    @NonNull
    public Observable<BaseIssueEntity> getBaseIssue(IssueType issueType, String id) {
        switch (issueType) {
            case RFI:
                return getRfi(id).map(entity -> entity);
            case FieldIssue:
                return getFieldIssueById(id).map(entity -> entity);
            case Issue:
                return getIssueById(id).map(entity -> entity);
            case Point:
                return getPointById(id).map(entity -> entity);
            default:
                Timber.e("getBaseIssue not implemented for type %s", issueType.name());
                // Any other kind emits a single null after logging.
                return Observable.just(null);
        }
    }

    // region BaseIssueEntity

    @NonNull
    public Observable<BaseIssueEntity> decrementSyncCounter(BaseIssueEntity item){
        // execute sends no notification; the re-read through getBaseIssue returns the row with its
        // new counter.
        String query = "UPDATE " + item.tableName() + " SET extra_sync_counter = extra_sync_counter - 1 WHERE "
                + item.getLabel() + " = ?";
        database.execute(query, item.getCode());
        return getBaseIssue(item.getKind(), item.getId());
    }

    // endregion

    @Nullable
    public List<Long> cancelPendingDownloads(@NonNull String urn) {
        // Collects the pending download ids for the URN, marks its offline record CANCELED whatever
        // its current status and removes its pending downloads, so that a new download of the file
        // queues its own. Returns an empty list when no downloads are pending.
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            List<Long> downloadIds = new ArrayList<>();
            String query;
            query = "SELECT extra_download_id FROM pending_downloads_table WHERE extra_file_urn = ? ";
            try (Cursor cursor = database.query(query, urn)) {
                if (cursor != null && cursor.moveToFirst()) {
                    Timber.d("Canceling %s pending downloads", cursor.getCount());
                    final int columnIndex = cursor.getColumnIndex("extra_download_id");
                    do {
                        downloadIds.add(cursor.getLong(columnIndex));
                    } while (cursor.moveToNext());
                }
            }
            query = "UPDATE offline_files_record SET extra_sync_status = '" + SyncStatus.CANCELED.getValue()
                    + "' WHERE file_urn = ? ";
            // executeAndTrigger notifies queries on offline records; the delete below notifies
            // queries on pending downloads.
            database.executeAndTrigger("offline_files_record", query, urn);
            database.delete("pending_downloads_table", "extra_file_urn = ? ", urn);
            transaction.markSuccessful();
            return downloadIds;
        }
        finally {
            transaction.end();
        }
    }

    @CheckResult
    @NonNull
    public Observable<AppVersion> getAppVersion() {
        return RxJavaInterop.toV1Observable(roomDb.getAppVersionDao().findAppVersion().toObservable(), BackpressureStrategy.LATEST);
    }

    @NonNull
    public Observable<List<IssueAttachment>> getNotDeletedAttachments(){
        String query = "SELECT * FROM issue_attachment WHERE extra_deletion_status <> ?";
        return RxJavaInterop.toV1Observable(database.createQuery("issue_attachment", query, SyncStatus2.DELETED_LOCALLY.getValue())
                .mapToList(IssueAttachment::fromCursor), BackpressureStrategy.LATEST);
    }

    // region Actions

    @NonNull
    public Observable<List<ActionEntity>> getActionsForIssueType(@NonNull String itemId, @NonNull IssueType issueType){
       // Only Issue and FieldIssue map to a FailureType. Other kinds give null, which
       // getActionsByFilter answers with a null list.
       return getActionsByFilter(itemId, FailureType.fromType(issueType));
    }

    @Nullable
    public Observable<List<ActionEntity>> getActionsByFilter(@NonNull String itemId, FailureType type){
        if(type == null){
            return Observable.just(null);
        }

        String actionsTable = type.getFailedActionKey();
        // The actions table comes from the failure type's action key. The condition selects the
        // actions linked to this item in id_to_failed_actions_map, and the query listens only on
        // the actions table, not on the map.
        String query = "SELECT * FROM " + actionsTable + " WHERE " +
                buildFailedActionsByItem(itemId, type.getTableName());

        return RxJavaInterop.toV1Observable(this.database.createQuery(actionsTable, query)
                .mapToList(ActionEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @NonNull
    public Observable<List<ActionEntity>> getActionsOfType(FailureType type){
        // All failed actions linked to any item of this type, taken from the type's actions table.
        String actionsTable = type.getFailedActionKey();
        String query = "SELECT * FROM " + actionsTable + " WHERE " +
                buildFailedActionsByType(type.getTableName());

        return RxJavaInterop.toV1Observable(this.database.createQuery(actionsTable, query)
                .mapToList(ActionEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    // endregion

    @NonNull
    public Observable<ChecklistTemplateEntity> saveChecklistTemplate(ChecklistTemplateEntity entity, String containerId) {
        // Stores only the container id on the template row, at call time.
        applyStatus(entity, containerId);
        return Observable.just(entity);
    }

    @NonNull
    public Observable<List<ChecklistTemplateEntity>> upsertChecklistTemplates(List<ChecklistTemplateEntity> entities, @NonNull String containerId) {
        applyStatusToItemsNoCount(entities, containerId);
        return Observable.just(entities);
    }

    /**
     * Replaces the sections and items of one template version in one transaction. Both tables are
     * cleared for template, version and container. Then each section is inserted with template and
     * version ids, followed by its items tagged with the section's id and position.
     */
    @NonNull
    public Observable<Boolean> saveTemplateSections(@NonNull String containerId, @NonNull String templateId,
                                               @NonNull String versionId, @NonNull List<ChecklistTemplateSectionEntity> entities)
    {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // remove all stored entries
            database.delete("checklist_template_section",
                    "extra_template_id = ? AND extra_template_version_id = ? AND extra_container_id = ?",
                    templateId, versionId, containerId);

            // Items are cleared by the same three ids, so items of sections that no longer exist
            // go too.
            database.delete("checklist_template_section_item",
                    "extra_template_id = ? AND extra_template_version_id = ? AND extra_container_id = ?",
                    templateId, versionId, containerId);

            LocalEntityWriter.ExtrasBuilder extrasBuilder = new LocalEntityWriter.ExtrasBuilder();
            extrasBuilder.withContainerId(containerId);
            ContentValues extras = extrasBuilder.build();
            // Template and version ids are added to the container extras so that the deletes above
            // find these rows on the next save.
            extras.put("extra_template_id", templateId);
            extras.put("extra_template_version_id", versionId);

            for (ChecklistTemplateSectionEntity sE : entities) {
                LocalEntityWriter.insertItem(database, sE, extras);

                List<ChecklistTemplateSectionItemEntity> sI = sE.getItems();
                if (sI != null) {
                    // A fresh extras set is built per section because the section id and index
                    // differ; all items of that section share it.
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

            transaction.markSuccessful();
        }
        finally {
            transaction.end();
        }

        return Observable.just(true);
    }

    public void saveSyncTimestamp(SyncTimeRecord record) {
        roomDb.getSyncTimestampDao().insertSyncTimestamp(record);
    }

    @NonNull
    public Observable<ChecklistItemAttachmentEntity> saveChecklistItemAttachmentAsync(final ChecklistItemAttachmentEntity item){
        return Observable.fromCallable(new ChecklistSaveTask(this, item));
    }

    // region Auth

    public void saveAuthCredentials(@NonNull final UserProfile cr){
        roomDb.getValidationTokenDao().insert(cr);
    }

    // endregion

    @CheckResult
    @NonNull
    public Observable<String> getUpdatedAtTime(String table, String containerId){
        // An error from the DAO is replaced by "0" instead of ending the stream with an error.
        return RxJavaInterop.toV1Observable(roomDb.getSyncTimestampDao().getUpdatedAtTime(table, containerId)
                .onErrorReturnItem("0")  // default value
                .toObservable(), BackpressureStrategy.LATEST);
    }

    @CheckResult
    @NonNull
    public Observable<List<FieldIssueEntity>> getFieldIssuesByQualityUrn(String urn) {
        // Field issues whose quality_urns text contains the urn and whose status is SYNC_ERROR.
        String query = "SELECT * FROM field_issue WHERE quality_urns LIKE ? AND extra_sync_status = ?";

        return RxJavaInterop.toV1Observable(database.createQuery("field_issue", query, "%" + urn + "%", SyncStatus.SYNC_ERROR.getValue())
                .mapToList(FieldIssueEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    @CheckResult
    @NonNull
    public Observable<FileEntity> getFileByBubbleUrn(String urn, String viewableGuid) {
        // Matches a file by its bubble urn and viewable guid, or by its version urn when it has no
        // viewable guid.
        String query = "SELECT * FROM file WHERE (current_version_bubble_urn = ? AND current_version_bubble_viewable_guid = ? ) OR ( current_version_urn = ? AND current_version_bubble_viewable_guid IS NULL )";

        return RxJavaInterop.toV1Observable(database.createQuery("file", query, urn, viewableGuid, urn)
                .mapToList(FileEntity::fromCursor)
                .map(this::attachBimSets)
                .map(files -> {
                    Timber.d("callout matched %d files", files.size());
                    // The first match is used. With no match, the default file's empty urn makes
                    // the final map emit null.
                    return files.size() > 0 ? files.get(0) : ColumnMapper.defaultFile;
                }), BackpressureStrategy.LATEST)
                .map(file -> AppUtils.isNullOrEmpty(file.getUrn()) ? null : file);
    }

    /**
     * Runs the sync counter decrement of the given entity lazily.
     *
     * @param model the entity that should have the counter decremented
     * @return an observable with the result of the operation
     */
    public <T extends ModelEntity> Observable<Boolean> decrementSyncCounterAsync(T model) {
        // Deferred decrement; emits TRUE after the statement has run.
        return Observable.fromCallable(() -> decrementSyncCounter(model));
    }

    /**
     * Observe folders of a project whose parent folder is not itself a synced folder
     * of the same project.
     *
     * @param projectId the project to be queried.
     */
    public Observable<List<FolderEntity>> observeUnsyncedProjectFolders(String projectId) {
        BriteDatabase database = this.database;
        SyncStatus notSynced = SyncStatus.NOT_SYNCED;
        String value = notSynced.getValue();
        SyncStatus canceled = SyncStatus.CANCELED;
        // NOT IN excludes folders whose parent is a synced folder of the project. A folder with a
        // NULL parent_urn makes NOT IN yield NULL, so it is left out as well.
        return RxJavaInterop.toV1Observable(database.createQuery("folder",
                "SELECT * FROM folder WHERE project_id = ? AND extra_sync_status <> ? AND extra_sync_status <> ?"
                + " AND parent_urn NOT IN (SELECT urn FROM folder WHERE project_id = ?"
                + " AND extra_sync_status <> ? AND extra_sync_status <> ?)",
                projectId, value, canceled.getValue(), projectId, notSynced.getValue(), canceled.getValue())
                .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Runs the sync counter increment of the given entity lazily.
     *
     * @param model the entity that should have the counter incremented
     * @return an observable with the result of the operation
     */
    public <T extends ModelEntity> Observable<Boolean> incrementSyncCounterAsync(T model) {
        // Deferred increment; emits TRUE after the statement has run.
        return Observable.fromCallable(() -> incrementSyncCounter(model));
    }

    /**
     * This method gets the system count of points for the current targetUrn.
     *
     * @return current system point count.
     */
    public double getPointCount() {
        String targetUrn = this.targetUrn;
        double pointCount = 0.0;
        if (targetUrn != null) {
            // Counts non-void points of the target whose from_pt is
            // RobotPointController.FROM_POINT; 0.0 when no target is set.
            Cursor cursor = database.query("SELECT count(*) FROM point WHERE target_urn = ? AND from_pt = ? AND status != ?",
                    targetUrn, RobotPointController.FROM_POINT, PointStatus.VOID.getValue());
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                pointCount = cursor.getDouble(0);
            } else {
                Timber.e("couldn't get the count from DB");
            }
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
    public Observable<BaseIssueEntity> decrementPointSyncCounter(BaseIssueEntity baseIssueEntity) {
        // Plain execute sends no notification; the point is read back with its new counter.
        database.execute("UPDATE point SET extra_sync_counter = extra_sync_counter - 1 WHERE " + baseIssueEntity.getLabel() + " = ?",
                baseIssueEntity.getCode());
        return getBaseIssue(IssueType.Point, baseIssueEntity.getId());
    }

    // #### ISSUES ATTRIBUTES ####

    /**
     * Inserts the list of [CustomAttributeDefinitionEntity].
     */
    public List<Long> insertAttributeDefinitions(List<CustomAttributeDefinitionEntity> entities) {
        return roomDb.getCustomAttributeDao().insertDefinitions(entities);
    }

    /**
     * Inserts the list of [CustomAttributeMappingEntity].
     */
    public List<Long> insertAttributeMappings(List<CustomAttributeMappingEntity> entities) {
        return roomDb.getCustomAttributeDao().insertMappings(entities);
    }

    /**
     * Marks the first pending download as starting.
     *
     * @return the claimed download, or null if none could be claimed.
     */
    public OfflineFileEntity claimPendingDownload() {
        // Claims one PENDING download by moving it to STARTING inside a transaction. The result is
        // set only when exactly one row changed.
        BriteDatabase.Transaction transaction = database.newTransaction();
        OfflineFileEntity result = null;
        Cursor cursor = null;

        try {
            // LIMIT 1 takes a single row, with no ordering, so which pending download is claimed
            // is up to SQLite.
            cursor = database.query("SELECT * FROM pending_downloads_table WHERE extra_status = ?  LIMIT 1 ",
                    SyncStatus.PENDING.getValue());

            if (cursor != null && cursor.moveToFirst()) {
                OfflineFileEntity pending = OfflineFileEntity.fromCursor(cursor);
                ContentValues updateValues = new ContentValues();
                updateValues.put("extra_status", SyncStatus.STARTING.getValue());
                // The update matches file urn and download uri of the row that was read, not its
                // status.
                int affectedRows = database.update("pending_downloads_table", 3, updateValues,
                        "extra_file_urn = ?  AND extra_download_uri = ? ",
                        pending.getFileUrn(), pending.getDownloadUri());

                if (1 == affectedRows) {
                    result = pending;
                }
            }
            // Committed whether or not a row was claimed.
            transaction.markSuccessful();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            transaction.end();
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
     * @return Observable<T>
     */
    public <T extends BaseIssueEntity> Observable<T> saveEntityWithSyncStatus(T dbEntity, String containerId,
                                                                         SyncStatus status, Integer counter) {
        // Writes the entity with container id, refresh time, status and counter at call time.
        ContentValues cv = new ContentValues();
        cv.putAll(createFolderSyncBuilder(containerId, status, counter).build());
        LocalEntityWriter.write(database, dbEntity, cv);
        return Observable.just(dbEntity);
    }

    /**
     * Returns observable of checklist item selected according checklist entity type.
     *
     * @param    entity    - parent type of checklist item.
     * @return   observable of the item read by the entity type, or null if none found.
     */
    public Observable<ChecklistEntity> observeChecklistItem(ChecklistEntity entity) {

        // The item table is joined with its issue metadata, other tables are read directly.
        String query = entity.getEntityType() != ChecklistEntity.ChecklistEntityType.ITEM
                ? "SELECT * FROM " + entity.tableName() + " WHERE id = ? AND extra_container_id = ?"
                : "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate FROM checklist_section_item AS items LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id WHERE items.id = ? AND items.extra_container_id = ?";

        // Each emission runs the query once. A missing row closes the cursor and emits null.
        return RxJavaInterop.toV1Observable(database.createQuery(entity.tableName(), query, entity.getId(), entity.getContainerId())
                .map(SqlBrite.Query::run), BackpressureStrategy.LATEST).map(cursor -> {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            ChecklistEntity result = null;
            // An entity type not listed in the switch emits null after the cursor is closed.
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
    public Observable<ChecklistEntity2> observeChecklist(String containerId, String checklistId) {
        // A missing checklist gives the default with an empty id and is emitted as null.
        return RxJavaInterop.toV1Observable(database.createQuery("checklist", "SELECT * FROM checklist WHERE extra_container_id = ? AND id = ?",
                containerId, checklistId)
                .mapToOneOrDefault(ChecklistEntity2::fromCursor, ColumnMapper.defaultChecklist), BackpressureStrategy.LATEST)
                .map(checklist -> AppUtils.isNullOrEmpty(checklist.getId()) ? null : checklist);
    }

    /**
     * Observe field issue types of the container.
     *
     * @param containerId - selected project id.
     */
    public Observable<List<FieldIssueTypeEntity>> observeFieldIssueTypes(String containerId) {
        return RxJavaInterop.toV1Observable(database.createQuery("field_issue_type", "SELECT * FROM field_issue_type WHERE extra_container_id = ? ",
                containerId).mapToList(FieldIssueTypeEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Observe field issue root causes of the container.
     *
     * @param containerId - selected project id.
     */
    public Observable<List<FieldIssueRootCauseEntity>> observeFieldIssueRootCauses(String containerId) {
        return RxJavaInterop.toV1Observable(database.createQuery("field_issue_root_cause",
                "SELECT * FROM field_issue_root_cause WHERE extra_container_id = ? ", containerId)
                .mapToList(FieldIssueRootCauseEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Observe a root cause category with its root causes.
     *
     * @param containerId   - selected project id.
     * @param rootCauseUrn  - root cause urn.
     */
    public Observable<CategoryWithRootCauses> observeRootCause(String containerId, String rootCauseUrn) {
        return RxJavaInterop.toV1Observable(roomDb.getRootCauseDao().getCategoryWithRootCauses(containerId, rootCauseUrn).toObservable(),
                BackpressureStrategy.LATEST);
    }

    /**
     * Observe checklist signatures that failed to sync.
     *
     * @param containerId - current project id.
     * @param checklistId - checklist id
     * @return observable with the signatures.
     */
    public Observable<List<ChecklistSignatureEntity>> observeChecklistSignatures(
            String containerId, String checklistId) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND extra_sync_status = ? AND checklist_id = ?  ORDER BY id",
                containerId, SyncStatus.SYNC_ERROR.getValue(), checklistId).mapToList(ChecklistSignatureEntity::fromCursor),
                BackpressureStrategy.LATEST);
    }

    /**
     * Method returns all field issues for given target urn.
     * @param targetUrn : urn of the target.
     */
    public Observable<List<FieldIssueEntity>> observeFieldIssues(String targetUrn) {
        return RxJavaInterop.toV1Observable(database.createQuery("field_issue", "SELECT * FROM field_issue WHERE target_urn = ? ", targetUrn)
                .mapToList(FieldIssueEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<List<FieldIssueEntity>> observeFieldIssuesByQuality(String containerId, String qualityItemUrn) {
        return RxJavaInterop.toV1Observable(database.createQuery("field_issue",
                "SELECT * FROM field_issue WHERE extra_container_id = ? AND quality_urns LIKE ? ", containerId,
                "%" + qualityItemUrn + "%").mapToList(FieldIssueEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Observe offline file records that are starting or in progress.
     *
     * @param limit - maximum number of records.
     */
    public Observable<List<OfflineFilesRecordEntity>> observeOfflineFilesLimited(int limit) {
        // Records still starting or downloading, at most limit; limit is concatenated.
        return RxJavaInterop.toV1Observable(database.createQuery("offline_files_record",
                "SELECT * FROM offline_files_record WHERE extra_sync_status = ?  OR extra_sync_status = ?  LIMIT " + limit,
                SyncStatus.STARTING.getValue(), SyncStatus.SYNC_IN_PROGRESS.getValue())
                .mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Observe offline file records that are synced, in progress or finalizing.
     */
    public Observable<List<OfflineFilesRecordEntity>> observeOfflineFilesToSync() {
        // Records that are SYNCED, SYNC_IN_PROGRESS or FINALIZING.
        return RxJavaInterop.toV1Observable(database.createQuery("offline_files_record",
                "SELECT * FROM offline_files_record WHERE extra_sync_status = ?  OR extra_sync_status = ?  OR extra_sync_status = ? ",
                SyncStatus.SYNCED.getValue(), SyncStatus.SYNC_IN_PROGRESS.getValue(),
                SyncStatus.FINALIZING.getValue()).mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Saves a synced daily log.
     */
    public Observable<DailyLogEntity> saveDailyLog(String containerId, @NonNull DailyLogEntity model) {
        // Saves with SYNCED status and, through saveDailyLogWithStatus, the SYNCED state code as
        // counter.
        return saveDailyLogWithStatus(containerId, model, SyncStatus.SYNCED);
    }

    /**
     * Keeps the given status but resets the counter to the SYNCED state code.
     */
    public Observable<DailyLogEntity> saveDailyLogWithStatus(
            String containerId, @NonNull DailyLogEntity model, SyncStatus status) {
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
    public Observable<DailyLogEntity> saveDailyLogWithCounter(String containerId,
            @NonNull DailyLogEntity model, SyncStatus status, int counter) {
        // Writes container id, status and counter onto the daily log row at call time, then emits
        // the model.
        applyStatusAndCountToItem(model, containerId, status, counter);
        return Observable.just(model);
    }

    /**
     * Saves a daily log with its sync counter raised by one.
     */
    public Observable<DailyLogEntity> saveDailyLogWithNextCounter(@NonNull DailyLogEntity model, SyncStatus status) {
        // The counter is the stored one plus one, so 4 becomes 5; the container id comes from the
        // model itself.
        return saveDailyLogWithCounter(model.getExtraContainerId(), model, status,
                model.getSyncCounter().intValue() + 1);
    }

    /**
     * Builds "UPDATE t SET extra_sync_counter = extra_sync_counter + 1 WHERE id = ? AND
     * extra_container_id = ?". For a decrement it adds "AND extra_sync_counter > 0", so a counter
     * of 0 stays 0. The id argument is bound as the container id, and true is returned whether or
     * not a row matched.
     */
    public boolean updateSyncCounter(ChecklistEntity entity, String id, boolean increment) {
        database.executeAndTrigger(entity.tableName(),
                new StringBuilder().append("UPDATE ").append(entity.tableName()).append(" SET ")
                .append("extra_sync_counter").append(" = ").append("extra_sync_counter").append(" ")
                .append(increment ? "+" : "-").append(" 1 WHERE ").append("id").append(" = ? AND ")
                .append("extra_container_id").append(" = ?")
                .append(increment ? "" : " AND extra_sync_counter > 0").toString(), entity.getId(), id);
        return true;
    }

    /**
     * Update sections for checklist where assignee_is_inherited = true
     *
     * @param checklistId          - checklist id
     * @param values               - record to update data
     */
    public void updateInheritedAssignees(String checklistId, ContentValues values) {
        // Writes values onto every section of the checklist whose assignee_is_inherited is "1".
        database.update("checklist_section", 0, values, "extra_checklist_id = ? AND assignee_is_inherited = ? ",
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
    public Observable<Boolean> updateChecklistSection(ContentValues contentValues,
            String containerId, String sectionId) {
        // An empty ContentValues returns TRUE before the update, since SQLiteDatabase rejects an
        // update with no values.
        if (contentValues.size() == 0) {
            return Observable.just(Boolean.TRUE);
        }
        return Observable.just(database.update("checklist_section", 0, contentValues, "id = ? AND extra_container_id = ?",
                sectionId, containerId) > 0);
    }

    /**
     * Update checklist item response by id.
     *
     * @param containerId id of current container
     * @param itemId id of current checklist item
     * @return true if successful or false otherwise.
     */
    public Observable<Boolean> updateChecklistItemResponse(String responseTypeId, String containerId, String itemId,
            String createdIssueIds) {
        ContentValues cv = new ContentValues();
        cv.put("response_type_value", responseTypeId);

        // Issue ids are written only when non-empty; otherwise the stored ids are kept.
        if (!AppUtils.isNullOrEmpty(createdIssueIds)) {
            cv.put("extra_auto_created_issues_ids", createdIssueIds);
        }

        return Observable.just(database.update("checklist_section_item", 0, cv, "id = ? AND extra_container_id = ?",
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
    public Observable<Boolean> updateChecklistStatus(ChecklistStatus status, String containerId,
            String checklistId) {
        ContentValues cv = new ContentValues();
        // The status value is stored as an Integer.
        cv.put("status_id", Integer.valueOf(status.getValue()));
        return Observable.just(database.update("checklist", 0, cv, "id = ? AND extra_container_id = ?",
                checklistId, containerId) > 0);
    }

    /**
     * Delete checklist item attachment by id.
     *
     * @param itemId id of current item
     * @return true if successful or false otherwise.
     */
    public boolean deleteChecklistItemAttachment(String itemId) {
        // True only when exactly one attachment row was deleted.
        return database.delete("checklist_item_attachment", "id = ?", itemId) == 1;
    }

    public Observable<Boolean> deleteAction(String actionId) {
        return Observable.just(database.delete("action", "id = ?", actionId) == 1);
    }

    /**
     * Delete issue attachment by id.
     *
     * @param itemId id of current item
     * @return true if successful or false otherwise.
     */
    public boolean deleteIssueAttachment(String itemId) {
        return database.delete("issue_attachment", "id = ?", itemId) == 1;
    }

    /**
     * Inserts or replaces the given action.
     */
    public Observable<ActionEntity> saveAction(ActionEntity entity) {
        ContentValues values = entity.toContentValues();
        database.insert(entity.tableName(), 5, values);
        return Observable.just(entity);
    }

    /**
     * Inserts or replaces the given daily log widget.
     */
    public Observable<BaseDailyLogWidgetEntity> saveDailyLogWidget(BaseDailyLogWidgetEntity entity) {
        ContentValues values = entity.toContentValues();
        database.insert(entity.tableName(), 5, values);
        return Observable.just(entity);
    }

    /**
     * Deletes the checklists together with their sections and section items.
     *
     * @param containerId  - container of the checklists.
     * @param checklistIds - ids of the checklists to delete.
     * @return observable emitting true.
     */
    public Observable<Boolean> deleteChecklistTree(String containerId, List<String> checklistIds) {
        Boolean result = Boolean.TRUE;
        // An empty list has nothing to delete; TRUE is still emitted.
        if (AppUtils.isEmptyCollection(checklistIds)) {
            return Observable.just(result);
        }
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            List<String> args = new ArrayList<>(checklistIds);
            // The container id goes first so it binds to extra_container_id = ?, followed by the
            // checklist ids.
            args.add(0, containerId);
            String[] argsArray = args.toArray(new String[0]);
            String inClause = " IN ( " + SchemaHelper.buildPlaceholders(args.size()) + " ) ";

            // Sections and items are deleted before the checklist rows, all in one transaction.
            database.delete("checklist_section", "extra_container_id = ? AND extra_checklist_id" + inClause, argsArray);
            database.delete("checklist_section_item", "extra_container_id = ? AND extra_checklist_id" + inClause, argsArray);
            database.delete("checklist", "extra_container_id = ? AND id" + inClause, argsArray);

            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return Observable.just(result);
    }

    /**
     * Observe the issue metadata of a checklist item.
     *
     * @param containerId current container id
     */
    public Observable<ChecklistIssueMetadata> observeChecklistEntry(String containerId, String checklistId,
                                                               String checklistItemId) {
        // A missing metadata row gives ChecklistIssueMetadata.Companion.empty() instead of ending
        // without a value.
        return RxJavaInterop.toV1Observable(roomDb.getChecklistIssueMetadataDao().getMetadata(containerId, checklistId, checklistItemId)
                .map(ChecklistSaveMapper.INSTANCE).toSingle(ChecklistIssueMetadata.Companion.empty())
                .toObservable(), BackpressureStrategy.LATEST);
    }

    /**
     * Observe folders by parent urn.
     *
     * @param parentUrn parent folder urn.
     */
    public Observable<List<FolderEntity>> observeFoldersByParent(String parentUrn) {
        // Children of the parent whose sync status is neither NOT_SYNCED nor CANCELED.
        return RxJavaInterop.toV1Observable(database.createQuery("folder",
                "SELECT * FROM folder WHERE parent_urn = ?  AND extra_sync_status <> ? AND extra_sync_status <> ?",
                parentUrn, SyncStatus.NOT_SYNCED.getValue(), SyncStatus.CANCELED.getValue())
                .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Method observes synced Rfis for current target urn
     * @return Observable<List<RfiEntity>> list of entities.
     */
    public Observable<List<RfiEntity>> observeSyncedRfis(String targetUrn) {
        return RxJavaInterop.toV1Observable(database.createQuery("rfi", "SELECT * FROM rfi WHERE target_urn = ? AND extra_sync_status = ?",
                targetUrn, SyncStatus.SYNCED.getValue()).mapToList(RfiEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<List<OfflineFilesRecordEntity>> observeOfflineFilesInFolder(String folderUrn) {
        return RxJavaInterop.toV1Observable(database.createQuery("offline_files_record",
                "SELECT offline_files_record.* FROM file JOIN offline_files_record ON offline_files_record.file_urn = file.urn WHERE file.parent_folder_urn = ?"
                + "  AND offline_files_record.extra_sync_status <> ?"
                + "  AND offline_files_record.extra_sync_status <> ? ",
                folderUrn, SyncStatus.CANCELED.getValue(), SyncStatus.NOT_SYNCED.getValue())
                .mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Observes offline files in the [projectId]. The top parent folder should not be CANCELED
     * or NOT SYNCED.
     */
    public Observable<List<OfflineFilesRecordEntity>> observeOfflineFilesForProject(String projectId) {
        BriteDatabase database = this.database;
        SyncStatus canceled = SyncStatus.CANCELED;
        String value = canceled.getValue();
        SyncStatus notSynced = SyncStatus.NOT_SYNCED;
        // Offline records of files in the project that are neither CANCELED nor NOT_SYNCED and
        // whose parent folder is not itself synced. A NULL parent_folder_urn makes NOT IN yield
        // NULL, which leaves the file out.
        return RxJavaInterop.toV1Observable(database.createQuery("offline_files_record",
                "SELECT offline_files_record.* FROM file JOIN offline_files_record ON offline_files_record.file_urn = file.urn WHERE file.extra_project_id = ?"
                + "  AND offline_files_record.extra_sync_status <> ?"
                + "  AND offline_files_record.extra_sync_status <> ?"
                + "  AND file.parent_folder_urn NOT IN (SELECT urn FROM folder WHERE project_id = ?"
                + "  AND extra_sync_status <> ?  AND extra_sync_status <> ?)",
                projectId, value, notSynced.getValue(), projectId, canceled.getValue(), notSynced.getValue())
                .mapToList(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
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
        // null becomes "IS NULL" with no argument, because "= NULL" never matches.
        if (valueString == null) {
            database.update(table, 0, keyValueMapping, keyString + " IS NULL ");
        } else {
            database.update(table, 0, keyValueMapping, keyString + " = ? ", valueString);
        }
    }

    /**
     * Observe list of urns with pending download status.
     */
    public Observable<List<String>> observePendingDownloadUrns() {
        // Urns of queued downloads that have no offline record, or whose record is not STARTING,
        // SYNC_IN_PROGRESS or FINALIZING. GROUP BY gives each urn once, and the query listens only
        // on pending_downloads_table.
        return RxJavaInterop.toV1Observable(database.createQuery("pending_downloads_table",
                "SELECT pending_downloads_table.extra_file_urn FROM pending_downloads_table WHERE ((NOT EXISTS (SELECT * FROM offline_files_record WHERE offline_files_record.file_urn = pending_downloads_table.extra_file_urn)) OR (EXISTS (SELECT * FROM offline_files_record WHERE offline_files_record.file_urn = pending_downloads_table.extra_file_urn AND offline_files_record.extra_sync_status <> '"
                + SyncStatus.STARTING.getValue() + "' AND offline_files_record.extra_sync_status <> '"
                + SyncStatus.SYNC_IN_PROGRESS.getValue() + "' AND offline_files_record.extra_sync_status <> '"
                + SyncStatus.FINALIZING.getValue() + "'))) GROUP BY extra_file_urn"), BackpressureStrategy.LATEST).map(query -> {
            // Each emission runs the query and closes its cursor in finally.
            Cursor cursor = query.run();
            List<String> result;
            try {
                result = new ArrayList<>();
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
    public Observable<UserProfile> observeAuthUser(String accountName, String accountId, String server) {
        return RxJavaInterop.toV1Observable(roomDb.getValidationTokenDao().getUserProfile(accountName, accountId, server)
                .toSingle(ColumnMapper.defaultUser).toObservable(), BackpressureStrategy.LATEST);
    }

    /**
     * Returns the {@link SheetEntity} of the given file and sheet, or null if none found.
     */
    public Observable<SheetEntity> observeSheet(String fileUrn, String sheetId) {
        // The default sheet's empty urn turns a missing sheet into null.
        return RxJavaInterop.toV1Observable(database.createQuery("sheet", "SELECT * FROM sheet WHERE file_urn = ? AND sheet_urn = ?", fileUrn, sheetId)
                .mapToOneOrDefault(SheetEntity::fromCursor, ColumnMapper.defaultSheet), BackpressureStrategy.LATEST)
                .map(sheet -> AppUtils.isNullOrEmpty(sheet.getUrn()) ? null : sheet);
    }

    /**
     * Returns Observable<FileEntity> based on urn
     */
    public Observable<FileEntity> observeFile(String fileUrn) {
        // The file's set ids are turned into BimSet names, and a missing file is emitted as null.
        return RxJavaInterop.toV1Observable(database.createQuery("file", "SELECT * FROM file WHERE urn = ? ", fileUrn)
                .mapToOneOrDefault(FileEntity::fromCursor, ColumnMapper.defaultFile)
                .map(fileEntity -> attachBimSet(fileEntity)), BackpressureStrategy.LATEST)
                .map(fileEntity -> AppUtils.isNullOrEmpty(fileEntity.getId()) ? null : fileEntity);
    }

    /**
     * Returns file callouts from db.
     */
    public Observable<CalloutEntity> observeFileCallouts(String fileUrn) {
        return RxJavaInterop.toV1Observable(database.createQuery("file_callouts", "SELECT * FROM file_callouts WHERE file_urn = ? ", fileUrn)
                .mapToOneOrDefault(CalloutEntity::fromCursor, ColumnMapper.defaultCallout), BackpressureStrategy.LATEST)
                .map(calloutEntity -> AppUtils.isNullOrEmpty(calloutEntity.getFileUrn()) ? null : calloutEntity);
    }

    /**
     * @param attachmentId id of the checklist item attachment
     * @return checklist item attachment entity
     */
    public Observable<ChecklistItemAttachmentEntity> getChecklistItemAttachment(String attachmentId) {
        return RxJavaInterop.toV1Observable(database
                .createQuery("checklist_item_attachment",
                        "SELECT * FROM checklist_item_attachment WHERE id = ?",
                        attachmentId)
                .mapToOneOrDefault(ChecklistItemAttachmentEntity::fromCursor, ColumnMapper.defaultChecklistItem), BackpressureStrategy.LATEST)
                .map(checklistItemAttachmentEntity -> AppUtils.isNullOrEmpty(checklistItemAttachmentEntity.getId()) ?
                        null : checklistItemAttachmentEntity);
    }

    /**
     * @param lineageUrn unique id of lineage
     * @return list of FileVersionEntity
     */
    public Observable<List<FileVersionEntity>> getFileVersions(String lineageUrn) {
        return RxJavaInterop.toV1Observable(database.createQuery("file_versions",
                "SELECT * FROM file_versions WHERE lineage_urn = ? ",
                lineageUrn)
                .mapToList(FileVersionEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * @return first incomplete record or null
     */
    public Observable<OfflineFilesRecordEntity> getIncompleteOfflineFilesRecord() {
        // First record with any progress at -1 that is not SYNC_ERROR, CANCELED or PENDING.
        // markOfflineFileRecordFailed writes -1 together with SYNC_ERROR, and this query excludes
        // those records.
        return RxJavaInterop.toV1Observable(database.createQuery("offline_files_record",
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
                .mapToOne(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Stores a checklist with its sections, items and attachments in one transaction. updateById
     * clears that checklist's rows in the four tables first; otherwise deleteChecklistTree removes
     * checklistIds inside a transaction nested in this one. The new rows are then saved with the
     * container id, and the checklist is returned.
     */
    public ChecklistEntity2 saveChecklist(
            ChecklistEntity2 checklist,
            List<ChecklistSectionEntity> sections,
            List<ChecklistSectionItem> sectionItems,
            List<ChecklistItemAttachmentEntity> sectionItemAttachments,
            List<String> checklistIds,
            boolean updateById,
            String containerId) {

        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // Attachments are cleared by checklist id only, without the container.
            if (updateById) {
                database.delete("checklist", "id = ? AND extra_container_id = ?",
                        checklist.getId(), containerId);
                database.delete("checklist_section", "extra_checklist_id = ? AND extra_container_id = ?",
                        checklist.getId(), containerId);
                database.delete("checklist_section_item", "extra_checklist_id = ? AND extra_container_id = ?",
                        checklist.getId(), containerId);
                database.delete("checklist_item_attachment", "extra_checklist_id = ?",
                        checklist.getId());
            } else {
                deleteChecklistTree(containerId, checklistIds);
            }

            LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
            builder.setContainerId(containerId);
            ContentValues parentIdValue = builder.build();

            // A null checklist is not saved, while its sections, items and attachments still are.
            if (checklist != null) {
                LocalEntityWriter.saveEntity(database, checklist, parentIdValue);
            }
            LocalEntityWriter.saveEntities(database, sections, parentIdValue);
            LocalEntityWriter.saveEntities(database, sectionItems, parentIdValue);
            LocalEntityWriter.saveAll(database, sectionItemAttachments);

            transaction.markSuccessful();
        } finally {
            transaction.end();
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
    public Observable<List<FieldIssueRootCauseEntity>> saveFieldIssueRootCauses(
            List<FieldIssueRootCauseEntity> rootCauses, String containerId
    ) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.setContainerId(containerId);
        LocalEntityWriter.bulkSaveEntities(database, rootCauses, builder.build());
        return Observable.just(rootCauses);
    }

    /**
     * Updates the counter on subscription, then emits the first result of the entity's row as read
     * back, and completes.
     */
    public Observable<ChecklistEntity> saveChecklistData(
            ChecklistEntity entity, String containerId, boolean updateIssueOututs
    ) {
        return Observable
                .fromCallable(() -> updateChecklistSyncStatus(entity, containerId, updateIssueOututs))
                .switchMap(below -> loadChecklist(entity, below))
                .first();
    }

    public void saveCustomAttributeDefinitions(List<CustomAttributeDefinitionEntity> customAttributeDefinitionEntities) {
        roomDb.getCustomAttributeDao().insertDefinitions(customAttributeDefinitionEntities);
    }

    public Observable<List<ChecklistItemAttachmentEntity>> getChecklistItemAttachmentsByChecklist(String checklistId) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_checklist_id = ?",
                checklistId
        ).mapToList(ChecklistItemAttachmentEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Rows that fail to map are skipped instead of ending the stream with an error.
     * try-with-resources closes the cursor, which readFileEntities also closes.
     */
    public Observable<List<FileEntity>> getAllFiles() {
        return RxJavaInterop.toV1Observable(database.createQuery("file", "SELECT * FROM file"), BackpressureStrategy.LATEST)
                .map(query -> {
                    try (Cursor cursor = query.run()) {
                        return readFileEntities(cursor);
                    }
                })
                .map(this::attachBimSets);
    }

    /**
     * First record that is ready to be marked synced: main progress at least 100, each of the four
     * sub-progress values at least 100 or equal to -2, and status not SYNCED, PENDING or CANCELED.
     * Example: SYNC_IN_PROGRESS, progress 100, RFIs -2 and the rest 100 qualifies; markups at 99
     * do not. mapToOne emits nothing while no record qualifies.
     */
    public Observable<OfflineFilesRecordEntity> getCompletedOfflineFilesRecord() {
        return RxJavaInterop.toV1Observable(database.createQuery("offline_files_record",
                "SELECT * FROM offline_files_record WHERE "
                        + "extra_sync_progress >= 100"
                        + " AND " + buildSyncReadyCondition("extra_sync_progress_rfis")
                        + " AND " + buildSyncReadyCondition("extra_sync_progress_markups")
                        + " AND " + buildSyncReadyCondition("extra_sync_progress_field_issues")
                        + " AND " + buildSyncReadyCondition("extra_sync_progress_callouts")
                        + " AND extra_sync_status NOT IN (" + SchemaHelper.buildPlaceholders(3)
                        + ") LIMIT 1 ",
                SyncStatus.SYNCED.getValue(),
                SyncStatus.PENDING.getValue(),
                SyncStatus.CANCELED.getValue())
                .mapToOne(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<LaborWidgetItemEntity> saveLaborWidgetItem(LaborWidgetItemEntity widgetItem) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.setContainerId(widgetItem.getExtraContainerId());
        LocalEntityWriter.saveEntity(
                database,
                widgetItem,
                builder.build()
        );
        return Observable.just(widgetItem);
    }

    public Observable<List<FieldIssueEntity>> saveFieldIssues(List<FieldIssueEntity> issues, String containerId, String folderId, SyncStatus syncStatus) {
        LocalEntityWriter.ExtrasBuilder extrasBuilder = createFolderSyncBuilder(containerId, syncStatus, SyncStateCode.SYNCED.getValue());
        LocalEntityWriter.bulkSaveEntities(database, issues, extrasBuilder.build());
        return Observable.just(issues);
    }

    /**
     * Updates the status of given log.
     *
     * @param projectId  The unique identifier of the project.
     * @param logId      The unique identifier of the log.
     * @param dailyLogStatus     The status that should be set.
     * @return Observable which emits whether any row was updated.
     */
    public Observable<Boolean> updateDailyLogStatus(String projectId, String logId, DailyLogStatus dailyLogStatus) {
        // The status is stored as its toString text.
        final ContentValues values = new ContentValues();
        values.put("status", dailyLogStatus.toString());
        int rowsAffected = database
                .update("daily_log",
                        CONFLICT_NONE,
                        values,
                        "id = ? AND extra_container_id = ?",
                        logId,
                        projectId);

        // True when any row in the container changed.
        return Observable.just(rowsAffected > 0);
    }

    public void saveCustomAttributeMappings(List<CustomAttributeMappingEntity> attributeMappingEntities) {
        roomDb.getCustomAttributeDao().insertMappings(attributeMappingEntities);
    }

    public Observable<List<ChecklistItemAttachmentEntity>> getChecklistItemAttachmentsByItem(String itemId) {
        return RxJavaInterop.toV1Observable(database.createQuery("checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE item_id = ?",
                itemId
        ).mapToList(ChecklistItemAttachmentEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<List<FileEntity>> getFilesInFolder(String folderUrn) {
        return RxJavaInterop.toV1Observable(database.createQuery("file",
                "SELECT * FROM file WHERE parent_folder_urn = ? ", folderUrn)
                .mapToList(FileEntity::fromCursor)
                .map(this::attachBimSets), BackpressureStrategy.LATEST);
    }

    /**
     * The download id is bound as a string. A missing row's default has an empty file urn and is
     * emitted as null.
     */
    public Observable<OfflineFileEntity> getPendingDownloadByDownloadId(long downloadId) {
        return RxJavaInterop.toV1Observable(database
                .createQuery("pending_downloads_table",
                        "SELECT * FROM pending_downloads_table WHERE extra_download_id = ?",
                        String.valueOf(downloadId))
                .mapToOneOrDefault(OfflineFileEntity::fromCursor, ColumnMapper.defaultStorageRecord), BackpressureStrategy.LATEST)
                .map(offlineFileEntity -> AppUtils.isNullOrEmpty(offlineFileEntity.getFileUrn()) ?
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
    public <T extends DbEntity> Observable<List<T>> saveAndReturnEntities(List<T> entity, String containerId) {
        applyStatusToItemsNoCount(entity, containerId);
        return Observable.just(entity);
    }

    public Observable<CalloutEntity> saveCallout(CalloutEntity calloutEntity) {
        LocalEntityWriter.ExtrasBuilder builder = new LocalEntityWriter.ExtrasBuilder();
        builder.applyDefaults();
        LocalEntityWriter.saveEntity(
                database,
                calloutEntity,
                builder.build()
        );
        return Observable.just(calloutEntity);
    }

    /**
     * Sets the folder syncStatus.
     *
     * @param folderUrns folder unique ids
     * @param syncStatus the new sync syncStatus.
     * @return true if exactly one folder row was updated, otherwise false.
     */
    public Boolean updateFolderSyncStatus(List<String> folderUrns, SyncStatus syncStatus) {
        // Sets the status of every folder in the list.
        ContentValues contentValues = new ContentValues();
        contentValues.put("extra_sync_status", syncStatus.getValue());
        String[] args = folderUrns.toArray(new String[0]);
        // Returns true only when exactly one row changed, so updating two folders gives false.
        return database.update("folder", CONFLICT_NONE,
                contentValues,
                "urn in ( " + SchemaHelper.buildPlaceholders(folderUrns.size()) + " ) ",
                args)
                == 1;
    }

    /**
     * @param widgetItem deletes the given widget item
     * @return true if exactly one row was deleted
     */
    public Observable<Boolean> deleteLaborWidgetItem(LaborWidgetItemEntity widgetItem) {
        // The item's parent id is bound to extra_daily_log_id and its labor id to extra_parent_id.
        int rowsAffected = database.delete(
                "daily_log_labor_item",
                "extra_container_id = ?"
                        + " AND extra_daily_log_id = ?"
                        + " AND extra_parent_id = ?"
                        + " AND id = ?",
                widgetItem.getExtraContainerId(), widgetItem.getParentId(),
                widgetItem.getLaborId(),
                widgetItem.getId()
        );
        return Observable.just(rowsAffected == 1);
    }

    /**
     * Checklists of the container, ordered by id descending.
     */
    public Observable<List<ChecklistEntity2>> getChecklistsByContainer(String containerId) {
        return RxJavaInterop.toV1Observable(database
                .createQuery("checklist", "SELECT * FROM checklist WHERE extra_container_id = ? ORDER BY id DESC ", containerId)
                .mapToList(ChecklistEntity2::fromCursor
                ), BackpressureStrategy.LATEST);
    }

    /**
     * One placeholder per urn; set ids are not converted into names here.
     */
    public Observable<List<FileEntity>> getFilesByUrns(Collection<String> urnCollection) {
        String[] urns = urnCollection.toArray(new String[0]);
        return RxJavaInterop.toV1Observable(database.createQuery("file",
                "SELECT * FROM file WHERE urn IN ( "
                        + SchemaHelper.buildPlaceholders(urns.length) + " )", urns)
                .mapToList(FileEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Returns the pending downloads for the given file urn.
     *
     * @param fileUrn unique id of file.
     * @return an Observable that emits a list of pending downloads for the given fileUrn.
     */
    public Observable<List<OfflineFileEntity>> getPendingDownloadsByFileUrn(String fileUrn) {
        return RxJavaInterop.toV1Observable(database
                .createQuery("pending_downloads_table", "SELECT * FROM pending_downloads_table WHERE extra_file_urn = ?",
                        fileUrn
                ).mapToList(OfflineFileEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Updates given entity by provided DB values. (<b>NOT asynchronous</b>)
     *
     * @param entity the entity to update.
     * @param values the db keys-values to update the entity by.
     * @param <T>    Should extend {@code DbEntity}.
     * @return Observable which emits {@code true}.
     */
    public <T extends DbEntity> Observable<Boolean> updateEntity(T entity, ContentValues values) {
        LocalEntityWriter.saveEntity(
                database,
                entity,
                values);
        return Observable.just(Boolean.TRUE);
    }

    public Observable<List<FileVersionEntity>> saveFileVersions(List<FileVersionEntity> versions) {
        LocalEntityWriter.ExtrasBuilder extrasBuilder = new LocalEntityWriter.ExtrasBuilder();
        extrasBuilder.applyDefaults();
        LocalEntityWriter.bulkSaveEntities(database, versions, extrasBuilder.build());
        return Observable.just(versions);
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
        // Sets progress and status on every listed folder. As in updateFolderSyncStatus, true only
        // when exactly one row changed.
        return database.update("folder", CONFLICT_NONE,
                contentValues,
                "urn in ( " + SchemaHelper.buildPlaceholders(folderUrns.size()) + " ) ",
                args)
                == 1;
    }

    public Observable<Boolean> deleteLaborWidgetItems(
            String projectId,
            String dailyLogId,
            String parentId,
            List<String> ids
    ) {
        // Each id is bound to its own placeholder. The result is true
        // only when exactly one row was deleted.
        final List<String> args = new ArrayList<>();
        // Argument order matches the placeholders: project, daily log, parent, then each id.
        // Example: ids [a, b] give five arguments for "IN (?, ?)".
        args.add(projectId);
        args.add(dailyLogId);
        args.add(parentId);
        args.addAll(ids);
        int rowsAffected = database.delete(
                "daily_log_labor_item",
                "extra_container_id = ?"
                        + " AND extra_daily_log_id = ?"
                        + " AND extra_parent_id = ?"
                        + " AND id IN (" + SchemaHelper.buildPlaceholders(ids.size()) + ")",
                args.toArray(new String[0])
        );
        return Observable.just(rowsAffected == 1);
    }

    public Observable<ChecklistSectionEntity> getChecklistSection(String containerId, String checklistId, String id) {
        return RxJavaInterop.toV1Observable(database
                .createQuery("checklist_section", "SELECT * FROM checklist_section WHERE "
                        + "extra_container_id = ? AND "
                        + "extra_checklist_id = ? AND "
                        + "id = ?", containerId, checklistId, id
                ).mapToOne(
                        ChecklistSectionEntity::fromCursor
                ), BackpressureStrategy.LATEST);
    }

    /**
     * @return pending downloads that are already in progress (at most {@code limit})
     */
    public Observable<List<OfflineFileEntity>> getPendingDownloadsInProgress(int limit) {
        // Downloads in STARTING or SYNC_IN_PROGRESS, at most limit; limit is concatenated.
        String statusStarting = SyncStatus.STARTING.getValue();
        String statusStarted = SyncStatus.SYNC_IN_PROGRESS.getValue();
        String[] args = {statusStarting, statusStarted};
        return RxJavaInterop.toV1Observable(database
                .createQuery("pending_downloads_table", "SELECT * FROM pending_downloads_table"
                                + " WHERE extra_status"
                                + " IN (" + SchemaHelper.buildPlaceholders(2) + ") "
                                + " LIMIT " + limit
                        , args
                ).mapToList(OfflineFileEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Updates sync status for given entity.
     *
     * @param entity the entity to be updated.
     * @param status sync status to set.
     * @param <T>    DbEntity object.
     * @return Observable which emits {@code true} after the update operation.
     */
    public <T extends DbEntity> Observable<Boolean> updateEntitySyncStatus(T entity, SyncStatus status) {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        return updateEntity(entity, values);
    }

    public void deleteFiles(List<FileEntity> files) {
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
    public Observable<Boolean> updateFolderSyncState(FolderEntity folder, SyncStatus syncStatus, int progress) {
        return Observable.fromCallable(() -> updateFolderSyncProgress(progress, syncStatus, folder));
    }

    public void deleteChecklistTemplates(List<String> templates) {
        if (AppUtils.isEmptyCollection(templates)) return;

        String[] templateArgs = templates.toArray(new String[0]);
        database.delete(
                "checklist_template",
                "id IN (" + SchemaHelper.buildPlaceholders(templateArgs.length) + " )",
                templateArgs);
    }

    public Observable<ChecklistSectionItem> getChecklistSectionItem(String containerId, String checklistId, String id) {
        return RxJavaInterop.toV1Observable(database
                .createQuery(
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
                        containerId,
                        checklistId,
                        id,
                        String.valueOf(SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID)
                )
                .mapToOne(ChecklistSectionItem::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * First CANCELED record whose progress is not 0. resetFileSyncProgress sets such progress back
     * to 0.
     */
    public Observable<OfflineFilesRecordEntity> getCanceledOfflineFilesRecord() {
        return RxJavaInterop.toV1Observable(database.createQuery("offline_files_record",
                "SELECT * FROM offline_files_record"
                        + " WHERE extra_sync_progress != 0"
                        + " AND extra_sync_status = ?"
                        + " LIMIT 1",
                SyncStatus.CANCELED.getValue())
                .mapToOne(OfflineFilesRecordEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * @return Observable that emits the list of folders with pending sync status.
     */
    public Observable<List<FolderEntity>> getPendingFolders() {
        return RxJavaInterop.toV1Observable(database
                .createQuery("folder", "SELECT * FROM folder WHERE extra_sync_status = ? ",
                        SyncStatus.PENDING.getValue())
                .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Links the item to the action in id_to_failed_actions_map, then stores the action in its
     * table, both in one transaction.
     */
    public Observable<ActionEntity> saveFailedAction(String itemId, ActionEntity actionEntity, FailureType type) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            final ContentValues values = new ContentValues(3);
            values.put("item_type", type.getTableName());
            values.put("action_id", actionEntity.getId());
            values.put("item_id", itemId);
            database.insert("id_to_failed_actions_map", CONFLICT_NONE, values);
            ContentValues actionValues = actionEntity.toContentValues();
            // CONFLICT_REPLACE overwrites an action that clashes with this one on a key.
            database.insert(actionEntity.tableName(), CONFLICT_REPLACE, actionValues);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return Observable.just(actionEntity);
    }

    /**
     * Updates the sync status of the given file asynchronously.
     *
     * @param fileUrn    unique id of file
     * @param syncStatus the new syncStatus.
     * @return Observable which emits the result of the update.
     */
    public Observable<Boolean> updateFileSyncStatusAsync(String fileUrn, SyncStatus syncStatus) {
        return Observable.fromCallable(() -> updateIssueAttachmentStatus(syncStatus, fileUrn));
    }

    public Observable<Boolean> deleteSectionsOfRemovedTemplates() {
        // Reads the first result of all templates, turns it into a list of ids and removes the
        // sections of other templates. An empty template table gives an empty list, which
        // deleteTemplateSectionsNotIn answers with TRUE and no delete.
        return RxJavaInterop.toV1Observable(createSelectAll("checklist_template")
                .mapToList(ChecklistTemplateEntity::fromCursor), BackpressureStrategy.LATEST)
                .first()
                .switchMap(templates ->
                        Observable.from(templates)
                                .map(ChecklistTemplateEntity::getId)
                                .toList())
                .switchMap(templateIds -> deleteTemplateSectionsNotIn(templateIds));
    }

    public Observable<ChecklistSectionItem> getChecklistSectionItemsByIssue(FieldIssueEntity fieldIssue) {
        // One placeholder per quality urn. auto_generate is fixed at 0 since no metadata is
        // joined, and a missing item is emitted as null.
        String[] urns = fieldIssue.getAttributes().getQualityUrns().toArray(new String[0]);
        return RxJavaInterop.toV1Observable(database
                .createQuery("checklist_section_item", "SELECT *, 0 AS auto_generate FROM checklist_section_item WHERE "
                        + "urn IN (" + SchemaHelper.buildPlaceholders(urns.length) + ")", urns)
                .mapToOneOrDefault(ChecklistSectionItem::fromCursor,
                        ColumnMapper.defaultChecklistSectionItem), BackpressureStrategy.LATEST)
                .map(sectionItem -> AppUtils.isNullOrEmpty(sectionItem.getId()) ? null : sectionItem);
    }

    /**
     * Filters of one list type and filter type; a null urn matches NULL rows and adds no argument.
     */
    public Observable<List<FilterDataEntity>> getDocumentFilters(String filterListType, String type, String urn) {
        final ArrayList<String> args = new ArrayList<>();
        args.add(filterListType);
        args.add(type);
        return RxJavaInterop.toV1Observable(database
                .createQuery(
                        "document_filters",
                        "SELECT * FROM document_filters"
                                + " WHERE filter_list_type_id = ? "
                                + "AND filter_type_id = ? "
                                + "AND urn"
                                + buildEqualityClause(urn, args),
                        args.toArray(new String[0])
                ).mapToList(FilterDataEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<PointEntity> getPointById(String id) {
        return RxJavaInterop.toV1Observable(database
                .createQuery(
                        "point",
                        "SELECT * FROM point"
                                + " WHERE id = ? OR "
                                + "extra_tmp_local_id = ? LIMIT 1",
                        id,
                        id
                )
                .mapToOneOrDefault(PointEntity::fromCursor, ColumnMapper.defaultPoint), BackpressureStrategy.LATEST)
                .map(pointDbEntity -> AppUtils.isNullOrEmpty(pointDbEntity.getId()) ? null : pointDbEntity);
    }

    /**
     * Deletes the container's locations and saves the new ones in one transaction.
     */
    public Observable<List<LbsEntityInsertionOnlyV2>> saveLbsItems(List<LbsEntityInsertionOnlyV2> lsbItems, String containerId) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {

            database.delete("lbs", "extra_container_id = ?", containerId);

            LocalEntityWriter.saveAll(database, lsbItems);

            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return Observable.just(lsbItems);
    }

    /**
     * Replaces the filters of list type, type and urn with this one filter, in one transaction.
     */
    public Observable<FilterDataEntity> saveDocumentFilter(String filterListType, String type, String urn, FilterDataEntity filterData) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            deleteDocumentFilters(filterListType, type, urn);
            database.insert("document_filters", CONFLICT_REPLACE, filterData.toContentValues());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return Observable.just(filterData);
    }

    /**
     * Updates the sync status of the entities belonging to the given parent asynchronously.
     *
     * @param parentUrn  unique id of parent issue
     * @param syncStatus new syncStatus of nested entities
     * @return Observable for async update with final value of update as boolean
     */
    public Observable<Boolean> updateSyncStatusAsync(final String parentUrn, final SyncStatus syncStatus) {
        return Observable.fromCallable(() -> updateIssueCommentStatus(syncStatus, parentUrn));
    }

    /**
     * Removes an item's failed actions and its map rows. Order matters: the action delete finds
     * ids through the map, so deleting the map rows first would leave the actions behind. A null
     * type returns TRUE without SQL.
     */
    public Observable<Boolean> deleteFailedAction(String itemId, FailureType type) {
        if (type != null) {
            BriteDatabase.Transaction transaction = database.newTransaction();
            try {
                String failedActionTableName = type.getFailedActionKey();
                database.delete(failedActionTableName, buildFailedActionsByItem(itemId, type.getTableName()));
                database.delete("id_to_failed_actions_map", "item_id = ? AND item_type = ?",
                        itemId, type.getTableName());
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        }
        return Observable.just(Boolean.TRUE);
    }

    public Observable<List<ChecklistSectionItem>> getChecklistSectionItemsByContainer(String containerId, String checklistId) {
        return RxJavaInterop.toV1Observable(database
                .createQuery(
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
                .mapToList(ChecklistSectionItem::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<FolderEntity> getFolderByUrn(String folderUrn) {
        return RxJavaInterop.toV1Observable(database
                .createQuery("folder", "SELECT * FROM folder WHERE urn = ? ", folderUrn)
                .mapToOneOrDefault(FolderEntity::fromCursor, ColumnMapper.defaultFolder), BackpressureStrategy.LATEST)
                .map(folderDbEntity -> AppUtils.isNullOrEmpty(folderDbEntity.getUrn()) ? null : folderDbEntity);
    }

    /**
     * Collects the distinct values of one point column for the current target, excluding void
     * points.
     */
    public ArrayList<String> getDistinctPointColumn(String column, String defaultValue) {
        // column is formatted into the SQL and not bound.
        String sql = String.format(
                Locale.US,
                "SELECT DISTINCT %s FROM %s WHERE %s = ? AND %s != ?",
                column, "point", "target_urn", "status");
        Cursor cursor = database.query(sql, targetUrn, PointStatus.VOID.getValue());
        ArrayList<String> arrayList = new ArrayList<>();

        // A non-empty defaultValue comes first, and null or empty values are skipped. Example:
        // default "All" with stored "A", NULL and "B" gives ["All", "A", "B"].
        if (defaultValue.length() > 0) {
            arrayList.add(defaultValue);
        }

        while (cursor.moveToNext()) {
            String s = cursor.getString(0);
            if (s != null && s.length() > 0) {
                arrayList.add(s);
            }
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Extras from applyDefaults and the status are merged over the entity's values, so on a shared
     * key the extras win. The insert replaces a row that clashes on a key.
     */
    public Observable<MarkupEntity> saveMarkup(MarkupEntity entity, SyncStatus syncStatus) {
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
        return Observable.just(entity);
    }

    /**
     * ListSaveTask runs on subscription with these values.
     */
    public Observable<List<FilterDataEntity>> saveFilterData(final String projectId, final String containerIdbyTargetId,
                                                        final String path,
                                                        final List<FilterDataEntity> filterDataList) {
        return (Observable) Observable.fromCallable(new ListSaveTask(this, projectId, containerIdbyTargetId, path, filterDataList));
    }


    public Observable<Boolean> setMarkupSyncStatus(String id, SyncStatus status) {
        ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        return Observable.just(database.update("markup",
                                  CONFLICT_NONE,
                                  values,
                                  "id = ?",
                                  id) == 1);
    }

    /**
     * Clears the item's failed actions for the issue kind. Kinds other than Issue and FieldIssue
     * give a null type, so nothing is deleted.
     */
    public Observable<Boolean> markItemFailedByType(String itemId,
                                               IssueType issueType) {
        return deleteFailedAction(itemId, FailureType.fromType(issueType));
    }

    public Observable<List<ChecklistSectionEntity>> getChecklistSections(String projectId, String checklistId) {
        return RxJavaInterop
                .toV1Observable(database.createQuery("checklist_section",
                              "SELECT * FROM checklist_section WHERE extra_container_id = ? AND extra_checklist_id = ? ORDER BY id DESC ",
                              projectId, checklistId)
                           .mapToList(ChecklistSectionEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    public Observable<List<FolderEntity>> getFoldersByUrns(List<String> urnList) {
        String[] rootUrnArgs = urnList.toArray(new String[0]);
        String query = "SELECT * FROM folder WHERE urn IN ( " +
                       SchemaHelper.buildPlaceholders(rootUrnArgs.length) + " )";
        return RxJavaInterop
                       .toV1Observable(database.createQuery("folder", query, (Object[]) rootUrnArgs)
                                  .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Newest (highest id) non-void point of the target with exactly this title, or null.
     */
    public Observable<PointEntity> findActivePointByTitle(String title) {
        final String findActivePointByTitle
                = "SELECT * FROM point WHERE title = ? AND target_urn = ? AND status != ? ORDER BY id DESC LIMIT 1";
        return RxJavaInterop
                       .toV1Observable(database.createQuery("point",
                                     findActivePointByTitle, title, targetUrn, PointStatus.VOID.getValue()
                                    )
                                  .mapToOneOrDefault(PointEntity::fromCursor, DatabaseHelper.ColumnMapper.defaultPoint),
                          BackpressureStrategy.LATEST).map(point -> {
                    if (AppUtils.isNullOrEmpty(point.getId())) {
                        return null;
                    }
                    return point;
                });
    }

    /**
     * Inserts a default setup row for the current target.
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
        // A clashing row is replaced; the row id is returned, or -1 on failure.
        return database.insert("robot_setup", CONFLICT_REPLACE, values);
    }

    public Observable<List<FilterDataEntity>> insertFilterData(final List<FilterDataEntity> filterDataEntity) {
        LocalEntityWriter.insertAll(database, filterDataEntity);
        return Observable.just(filterDataEntity);
    }

    /**
     * Stores the flag as 1 or 0. True when exactly one record changed.
     */
    public boolean setAecModelDataMissing(final String urn, final boolean value) {
        final ContentValues values = new ContentValues();
        values.put("extra_aec_model_data_missing", value ? 1 : 0);
        final int rows =
                database.update("offline_files_record",
                           CONFLICT_REPLACE,
                           values,
                           "file_urn = ?",
                           urn);

        return rows == 1;
    }

    /**
     * Deletes the failed actions of several items and their map rows in one transaction. Actions
     * go first because their delete finds ids through the map.
     */
    public Observable<Boolean> removeFailedItems(List<String> ids,
                                            final DatabaseHelper.FailureType failedType) {
        // A null type or an empty list returns true at once.
        if (failedType == null) {
            return Observable.just(true);
        }
        if (ids.size() == 0) {
            return Observable.just(true);
        }
        final String[] idArray = ids.toArray(new String[0]);
        // The map delete binds the item ids and then the type name, matching "item_id in (...) AND
        // item_type = ?".
        final List<String> args = new ArrayList<>(ids);
        args.add(failedType.getTableName());
        final String[] argsArray = args.toArray(new String[0]);
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            String failedTypeKey = failedType.getFailedActionKey();

            String deleteFailedActions = buildFailedActionsByItemsQuery(ids.size(), failedType.getTableName());
            database.delete(failedTypeKey,
                       deleteFailedActions,
                       idArray);
            database.delete("id_to_failed_actions_map",
                       "item_id in ( "
                       + SchemaHelper.buildPlaceholders(ids.size())
                       + " )  AND item_type = ? ",
                       argsArray);

            transaction.markSuccessful();
        } finally {
            transaction.end();
        }

        return Observable.just(true);
    }

    /**
     * When no signature matches, the default signature is emitted as is; it is not mapped to null.
     */
    public Observable<ChecklistSignatureEntity> getChecklistSignature(String projectId,
                                                                 final String checklistId,
                                                                 final String signatureId) {
        return RxJavaInterop
                       .toV1Observable(database.createQuery("checklist_signature",
                                     "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? AND id = ? ORDER BY id DESC ",
                                     projectId, checklistId, signatureId)
                                  .mapToOneOrDefault(ChecklistSignatureEntity::fromCursor,
                                     DatabaseHelper.ColumnMapper.defaultChecklistSignature), BackpressureStrategy.LATEST);
    }

    public Observable<List<FileEntity>> getFilesByFolderUrns(final List<String> urnList) {
        final String[] rootUrnArgs = urnList.toArray(new String[0]);
        final String query = "SELECT * FROM file WHERE parent_folder_urn IN ( " +
                       SchemaHelper.buildPlaceholders(rootUrnArgs.length) + " )";
        return RxJavaInterop
                       .toV1Observable(database.createQuery("file", query, (Object[]) rootUrnArgs)
                                  .mapToList(FileEntity::fromCursor)
                                  .map(this::attachBimSets), BackpressureStrategy.LATEST);
    }


    /**
     * Newest non-void point of the target that has this title and a different id; null when no
     * other point uses the title.
     */
    public Observable<PointEntity> findDuplicatePointByTitle(String title,
                                                        String id) {
        final String findDuplicatePointByTitle
                = "SELECT * FROM point WHERE title = ? AND id != ? AND target_urn = ? AND status != ? ORDER BY id DESC LIMIT 1";
        return RxJavaInterop
                       .toV1Observable(database.createQuery("point",
                                     findDuplicatePointByTitle, title, id, targetUrn,
                                     PointStatus.VOID.getValue()
                                    )
                                  .mapToOneOrDefault(PointEntity::fromCursor, DatabaseHelper.ColumnMapper.defaultPoint),
                          BackpressureStrategy.LATEST).map(point -> {
                    if (AppUtils.isNullOrEmpty(point.getId())) {
                        return null;
                    }
                    return point;
                });
    }

    /**
     * Stores a page of folders and files in one transaction. isFresh first clears the folders and
     * files under modelSetId in the project.
     */
    public void updateFoldersAndFiles(final String projectId,
                                      final String modelSetId,
                                      final String path,
                                      final String folderUrn,
                                      final String viewOption,
                                      final List<FolderEntity> foldersData,
                                      final List<FileEntity> filesData,
                                      final int pageNumber, int limit, boolean isFresh) {
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            if (isFresh) {
                deleteFolderContents(projectId, modelSetId);
            }
            saveFoldersSyncState(foldersData, pageNumber, limit, folderUrn);
            saveFilesSyncState(filesData, path, folderUrn, pageNumber, limit, projectId, viewOption);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    public Observable<OfflineFilesRecordEntity> saveOfflineFilesRecord(OfflineFilesRecordEntity entity) {
        LocalEntityWriter.updateItem(database, entity, null);
        return Observable.just(entity);
    }

    /**
     * Deletes the pagination action by id, then its map rows of the pagination type, in one
     * transaction.
     */
    public Observable<Boolean> clearPaginationFailure(@NonNull final String paginationId) {
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            database.delete("failed_pagination_actions",
                       "id = ?",
                       paginationId
                      );
            database.delete("id_to_failed_actions_map",
                       "item_type = ? "
                       + " AND action_id = ?",
                       FailureType.PAGINATION_FAILURE.getTableName(), paginationId
                      );

            transaction.markSuccessful();
        } finally {
            transaction.end();
        }

        return Observable.just(true);
    }

    public Observable<List<ChecklistSignatureEntity>> getChecklistSignaturesByIdDescending(String projectId,
                                                                         final String checklistId) {
        return RxJavaInterop
                       .toV1Observable(database.createQuery("checklist_signature",
                                     "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? ORDER BY id DESC ",
                                     projectId, checklistId)
                                  .mapToList(ChecklistSignatureEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Folders listed in folder_to_sync for the project, joined on project and urn.
     */
    public Observable<List<FolderEntity>> getFoldersToSync(final String modelSetId) {
        return RxJavaInterop.toV1Observable(
                           database.createQuery("folder",
                                      "SELECT * FROM folder INNER JOIN folder_to_sync ON (folder.project_id = folder_to_sync.project_id AND folder.urn = folder_to_sync.urn)  WHERE folder_to_sync.project_id = ?",
                                      modelSetId)
                                   .mapToList(FolderEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Distinct roles of all non-void points, leaving out blanks, the text "null" and the roles
     * RobotPointController.pointRoles already lists. The cursor closes after each run.
     */
    public Observable<List<String>> getPointRoles() {
        final String query = "SELECT DISTINCT point_role FROM point WHERE status != ?";
        return RxJavaInterop.toV1Observable(database.createQuery("role", query,
                                      PointStatus.VOID.getValue()), BackpressureStrategy.LATEST
                          ).map(query1 -> {
                    try (Cursor cursor = query1.run()) {
                        final List<String> roles = new ArrayList<>();
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                final String role = cursor.getString(0);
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

    /**
     * Writes the callouts progress at call time. True when exactly one record changed.
     */
    public Observable<Boolean> setSyncProgressCallouts(final String fileUrn,
                                                  final Integer syncProgressCallouts) {
        final ContentValues values = new ContentValues();
        values.put("extra_sync_progress_callouts", syncProgressCallouts);
        final int rows =
                database.update("offline_files_record",
                           CONFLICT_NONE,
                           values,
                           "file_urn = ?",
                           fileUrn);

        return Observable.just(rows == 1);
    }

    /** Upserts the file rows in one transaction; the folder's other files stay. */
    public void saveFiles(List<FileEntity> files) {
        LocalEntityWriter.insertItemsInTransaction(database, files, null);
    }

    /**
     * While the system download manager waits to retry, the record stays in progress (so it is not
     * enqueued again) and only its shown progress goes back to 0.
     */
    public boolean markDownloadPaused(String fileUrn) {
        ContentValues values = new ContentValues();
        values.put("extra_sync_progress", 0);
        return database.update("offline_files_record", CONFLICT_REPLACE, values,
                "file_urn = ? AND extra_sync_status = ? ", fileUrn, SyncStatus.SYNC_IN_PROGRESS.getValue()) == 1;
    }

    /** Saves the project's root folders, keeping the sync state of the stored ones. */
    public Observable<List<FolderEntity>> saveFolders(List<FolderEntity> folders, String projectId) {
        // Takes the first root folder list as the old folders, then runs the private saveFolders.
        return getRootFolders(projectId).first().map(old -> (List<FolderEntity>) saveFolders(folders, old));
    }

    public void deleteCustomAttributeDefinitions(List<CustomAttributeDefinitionEntity> deleted) {
        roomDb.getCustomAttributeDao().deleteDefinitions(deleted);
    }

    public void deleteCustomAttributeMappings(List<CustomAttributeMappingEntity> deleted) {
        roomDb.getCustomAttributeDao().deleteMappings(deleted);
    }

    public void deleteRootCauseTypeMappings(List<CategoryMapping> deleted) {
        roomDb.getRootCauseDao().deleteCategoryMappings(deleted);
    }

    /** The container's locations whose name contains the text. */
    public Observable<List<LbsEntity>> searchLbsByName(String containerId, String text) {
        return RxJavaInterop.toV1Observable(database.createQuery("lbs",
                "SELECT * FROM lbs WHERE extra_container_id = ? AND name LIKE ?",
                containerId, "%" + text + "%")
                .mapToList(LbsEntity::fromCursor), BackpressureStrategy.LATEST);
    }

    /**
     * Writes values over the row whose id or extra_tmp_local_id is localId (nulls keep the stored
     * value), or inserts them when no such row exists.
     */
    private void replaceLocalRow(String table, ContentValues values, @Nullable String localId, boolean hasTmpLocalId) {
        // Nulls are removed for the update so stored values stay, but the insert below uses the
        // full values.
        final ContentValues nonNull = LocalEntityWriter.withoutNullValues(values);
        int rows = 0;
        // With a temporary local id column, the row is found by id or by extra_tmp_local_id. A
        // null localId skips the update and goes straight to the insert.
        if (localId != null) {
            rows = hasTmpLocalId
                    ? database.update(table, CONFLICT_REPLACE, nonNull, "id = ? OR extra_tmp_local_id = ?", localId, localId)
                    : database.update(table, CONFLICT_REPLACE, nonNull, "id = ?", localId);
        }
        // No updated row means nothing was stored under localId, so the values are inserted.
        if (rows == 0) {
            database.insert(table, CONFLICT_REPLACE, values);
        }
    }

    /**
     * Insert-or-replace of the attachment's own values, without sync columns.
     */
    void saveChecklistItemAttachment(ChecklistItemAttachmentEntity entity) {
        database.insert(entity.tableName(), CONFLICT_REPLACE, entity.toContentValues());
    }

    /** Stores the attachment with its sync status over the local row it replaces. */
    void updateChecklistItemAttachment(ChecklistItemAttachmentEntity entity, String syncStatus, String localId) {
        ContentValues values = entity.toContentValues();
        values.put("extra_sync_status", syncStatus);
        // localId is kept in extra_tmp_local_id, so the row can still be found by the old local id
        // after its id changes.
        values.put("extra_tmp_local_id", localId);
        replaceLocalRow(entity.tableName(), values, localId, true);
    }

    /** Stores the attachment of the issue with its sync status over the local row it replaces. */
    void saveIssueAttachment(IssueAttachment attachment, String issueId, IssueType issueType,
                             String syncStatus, String localId) {
        // Issue id, issue kind, sync status and local id are added to the attachment's values
        // before the row is replaced.
        ContentValues values = attachment.toContentValues();
        values.put("issue_id", issueId);
        values.put("extra_issue_type", issueType.getValue());
        values.put("extra_sync_status", syncStatus);
        values.put("extra_tmp_local_id", localId);
        replaceLocalRow(IssueAttachment.TABLE_NAME, values, localId, true);
    }

    void saveAttachment(IssueAttachment attachment, String issueId, IssueType issueType) {
        updateIssueAttachment(attachment, issueId, issueType);
    }

    void updateIssueAttachment(IssueAttachment attachment, String issueId, IssueType issueType) {
        ContentValues values = attachment.toContentValues();
        values.put("issue_id", issueId);
        values.put("extra_issue_type", issueType.getValue());
        // The attachment's own id serves as the id to match, so an existing row is updated and a
        // new one is inserted.
        replaceLocalRow(IssueAttachment.TABLE_NAME, values, attachment.getId(), true);
    }

    /** Stores the synced comment in the container over the local comment it replaces. */
    void saveIssueComment(BaseIssueComment comment, String containerId, IssueType issueType, String localId) {
        // The comment is stored as SYNCED in the container, with its issue type.
        ContentValues values = comment.toContentValues();
        values.put("extra_container_id", containerId);
        values.put("extra_issue_type", issueType.getValue());
        values.put("extra_sync_status", SyncStatus.SYNCED.getValue());
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // When localId differs from the comment id, the local row is deleted before the
            // insert, in the same transaction.
            if (localId != null && !localId.equals(comment.getId())) {
                database.delete(comment.tableName(), "id = ?", localId);
            }
            database.insert(comment.tableName(), CONFLICT_REPLACE, values);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /** Replaces the document filters of the list type, filter type and urn by the given ones. */
    void saveListItems(String filterListType, String filterType, String urn, List items) {
        // Deletes the old filters and inserts each item into the filters table in one transaction;
        // the items must be DbEntity instances.
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            deleteDocumentFilters(filterListType, filterType, urn);
            for (Object item : items) {
                database.insert(FilterDataEntity.MAIN_TABLE_NAME, CONFLICT_REPLACE, ((DbEntity) item).toContentValues());
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /** Appends the items to the existing list, in place. */
    void mergeLists(List existing, List items) {
        // existing is changed in place and must support addAll.
        existing.addAll(items);
    }

    // The wrappers below return their argument and rethrow checked exceptions unchecked.
    public ChecklistItemAttachmentEntity saveChecklistItemAttachmentAndReturn(ChecklistItemAttachmentEntity entity) {
        // The wrapped call declares no checked exception; the catch rethrows anything unchanged.
        try {
            saveChecklistItemAttachment(entity);
            return entity;
        } catch (Throwable thrown) {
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

    public List saveListItemsAndReturn(String filterListType, String filterType, String urn, List list) {
        try {
            saveListItems(filterListType, filterType, urn, list);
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

    public List combineListsAndReturn(List list, List other) {
        mergeLists(list, other);
        return list;
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is erased, so a checked exception
     * passes through unwrapped. Callers write "throw sneakyThrow(e)" only to satisfy the compiler,
     * because the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sets the tree sync counters of every checklist table back to 0 (data migration of the
     * checklist tree sync counters).
     */
    public Observable<Boolean> resetChecklistTreeSyncCounters() {
        // Zeroes both tree counters in five checklist tables on subscription, notifying each
        // table's queries.
        return Observable.fromCallable(() -> {
            for (String table : new String[]{"checklist", "checklist_section", "checklist_section_item",
                    "checklist_signature", "checklist_item_attachment"}) {
                database.executeAndTrigger(table, "UPDATE " + table
                        + " SET extra_tree_sync_counter = 0, extra_tree_sync_error_counter = 0");
            }
            return Boolean.TRUE;
        });
    }

    // region sync1: writes of the action replay (ActionRepository, issue and markup sync)

    /** Stores the issue templates of checklist items (one row per container, checklist and item). */
    public void saveIssueMetadata(List<ChecklistIssueMetadata> metadata) {
        // Converts the metadata into Room rows keyed by container, checklist and item.
        List<com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity> rows = new ArrayList<>();
        for (ChecklistIssueMetadata item : metadata) {
            // Rows missing the container, checklist or item id are skipped.
            if (item.getContainerId() == null || item.getChecklistId() == null || item.getItemId() == null) {
                continue;
            }
            rows.add(new com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity(
                    item.getContainerId(), item.getChecklistId(), item.getItemId(), item.getTitle(),
                    item.getDescription(), item.getAssigneeId(), item.getOwnerId(), item.getRootCauseId(),
                    item.getSubTypeId(), item.getTypeId(), item.getAutoGenerate()));
        }
        // The DAO is called only when at least one row is left.
        if (!rows.isEmpty()) {
            roomDb.getChecklistIssueMetadataDao().insertAll(rows);
        }
    }

    /**
     * Replaces the row stored under oldId (the local id, or a row that keeps it as its temporary
     * local id) with the issue as the server returned it, with the given sync status and counter.
     */
    public Observable<Boolean> updateIssue(BaseIssueEntity issue, String oldId, SyncStatus status, int counter) {
        // Swaps the row stored under oldId for the server version. Status, counter and oldId as
        // temporary local id are added, then the row matched by id or temporary id is overwritten,
        // or inserted when none matches. Example: local "tmp-1" is updated to server id "42" with
        // extra_tmp_local_id "tmp-1".
        ContentValues values = issue.toContentValues();
        values.put("extra_sync_status", status.getValue());
        values.put("extra_sync_counter", counter);
        values.put("extra_tmp_local_id", oldId);
        replaceLocalRow(issue.tableName(), values, oldId, true);
        return Observable.just(Boolean.TRUE);
    }

    /** Sets the sync status of a checklist item attachment. */
    public Observable<Boolean> setAttachmentSyncStatus(String attachmentId, SyncStatus status) {
        ContentValues values = new ContentValues();
        values.put("extra_sync_status", status.getValue());
        // True when exactly one attachment changed.
        return Observable.just(database.update("checklist_item_attachment", CONFLICT_NONE, values,
                "id = ?", attachmentId) == 1);
    }

    /** Sets the sync status of an issue attachment. */
    public Observable<Boolean> updateAttachmentSyncStatus(String attachmentId, SyncStatus status) {
        return Observable.fromCallable(() -> updateIssueAttachmentStatus(status, attachmentId));
    }

    /** Sets the sync status of an issue comment. */
    public Observable<Boolean> updateCommentSyncStatus(String commentId, SyncStatus status) {
        return Observable.fromCallable(() -> updateIssueCommentStatus(status, commentId));
    }

    /** Deletes the markups stored for a file. */
    public Observable<Boolean> deleteByFile(String fileUrn) {
        // True when at least one markup was deleted.
        return Observable.just(database.delete("markup", "target_urn = ?", fileUrn) > 0);
    }

    // endregion

    public enum FailureType {
        /**
         * Each failure type pairs the item_type stored in id_to_failed_actions_map with the action
         * type whose key names the table that holds its actions.
         */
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

        /**
         * Only Issue and FieldIssue map to a type; other kinds fall out of the switch and get
         * null.
         */
        @Nullable
        public static FailureType fromType(IssueType type) {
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

        /**
         * Name of the table that holds this type's actions, taken from the action type's key.
         */
        String getFailedActionKey() {
            return failedAction.getKey();
        }

        /**
         * Value stored in id_to_failed_actions_map.item_type for this failure type.
         */
        String getTableName() {
            return tableName;
        }
    }

    /**
     * Default entities with empty required fields, used as fallback values by single-row queries.
     */
    private static class ColumnMapper {
        /**
         * Shared fallback instances for mapToOneOrDefault and toSingle. Most callers check the key
         * that the default leaves empty and emit null for it, while getChecklistSignature and
         * observeAuthUser emit the default itself.
         */
        static ProjectExtraDataEntity defaultProject = ProjectExtraDataEntity.builder().setProjectId("").build();
        static DailyLogEntity defaultDailyLog =
                DailyLogEntity.builder()
                          .setId("")
                          .setAttributes(DailyLogAttributes.builder().setTitle("").build())
                          .build();

        static FolderEntity defaultFolder
                = FolderEntity.builder().setUrn("").setViewOption("").setDocType("")
                          .setHasSubfolders(false)
                          .setFolderType("").setLastModifiedTimestamp(0L).setRoot(false)
                          .setDeleted(false).build();

        /**
         * getFileByBubbleUrn recognises a missing file by this empty urn, and observeFile by its
         * id.
         */
        static FileEntity defaultFile =
                FileEntity.builder()
                          .setUrn("")
                          .setLocalVersion(0)
                          .setCurrentVersion(CurrentVersion.builder().setName("").build())
                          .build();

        static IssueEntity defaultIssue
                = IssueEntity.builder().setAttributes(IssueAttributes.newBuilder().setStatus("").setTitle("").setCreatedAt("")
                                                  .setTargetUrn("").build()).build();

        static RfiEntity defaultRfi
                = RfiEntity.builder().setAttributes(RfiAttributes.builder().setStatus("").setTitle("").setCreatedAt("")
                                                .setTargetUrn("").build()).build();

        static PointEntity defaultPoint
                = PointEntity.builder().setAttributes(PointAttributes.builder().setStatus("").setTitle("").setTargetUrn("").setCreatedAt("")
                                                  .setPoint(0.).setNorth(0.)
                                                  .setEast(0.).setZ1(0.)
                                                  .setHi(0.).setHt(0.)
                                                  .setHoriz(0.).setZenith(0.)
                                                  .setSlope(0.).build()).build();

        static FieldIssueEntity defaultFieldIssue = FieldIssueEntity.builder().setAttributes(FieldIssueAttributes.newBuilder().setStatus("").setTitle("").setTargetUrn("").setCreatedAt("").build()).build();
        static MarkupEntity defaultMarkup
                = MarkupEntity.builder().setId("").setAttributes(
                MarkupAttributes.builder().setResourceUrns(ResourceUrns.builder().setUrn("").setScreenCapture("").build()).build()).build();
        /**
         * getPendingDownloadByDownloadId recognises this default by its empty file urn.
         */
        static OfflineFileEntity defaultStorageRecord =
                OfflineFileEntity
                        .create("", "", "",
                                "",
                                true, ""
                               );

        /**
         * Has no view urn, which is how getOfflineRecordByUrn recognises a missing record.
         */
        static OfflineFilesRecordEntity defaultOfflineFilesRecord =
                OfflineFilesRecordEntity.builder().setProjectId("").setDownloadProgress(0).build();
        static CompanyEntity defaultCompany =
                CompanyEntity.newBuilder().setId("").setName("")
                                                                   .build();
        static CalloutEntity defaultCallout =
                CalloutEntity.builder().setFileUrn("").setCalloutsData("").build();
        static ChecklistTemplateEntity defaultChecklistTemplate =
                ChecklistTemplateEntity.create("", ChecklistTemplateAttributes
                                                           .create("", "",
                                                                   ChecklistTemplateTypeRaw
                                                                           .create(0, ""), "",
                                                                   new ArrayList<>(),
                                                                   JsonElementStringWrapper.of(""), false), null);
        static ChecklistEntity2 defaultChecklist =
                ChecklistEntity2.builder().setId("")
                        .setAttributes(ChecklistAttributes.builder()
                                   .setTitle("")
                                   .setUrn("")
                                   .setCreatedAt("")
                                   .setCreatedBy("")
                                   .setAssignees(new ArrayList<>())
                                   .setAllowSectionAssignee(false)
                                   .setTemplateVersionId("")
                                   .setStatus(ChecklistAttributesStatus.of(0))
                                   .setCompletedItemsCount(0)
                                   .setProgress(0).build()
                          ).build();

        static ChecklistItemAttachmentEntity defaultChecklistItem = ChecklistItemAttachmentEntity.create(
                "", "",
                ChecklistItemAttachmentAttributes.builder()
                           .setName("")
                           .setUrns(ChecklistItemAttachmentUrl.of(""))
                           .setCreatedAt("")
                           .setCreatedBy("")
                           .setUpdatedAt("").build(),
                "", "");

        static ChecklistSignatureEntity defaultChecklistSignature = ChecklistSignatureEntity.create("", "",
                ChecklistSignatureAttributes.builder()
                           .setFormalSignature(ChecklistFormalSignatureAttributes.builder()
                                      .setSignedName("")
                                      .setSignedCompany("")
                                      .setSignedAt("")
                                      .setSignatureGraphic(SignatureGraphic.of("", ""))
                                      .build())
                           .build(), "");

        static SheetEntity defaultSheet = SheetEntity.builder()
                                                  .setFileUrn("")
                                                  .setUrn("")
                                                  .setGuid("").setRole("")
                                                  .setType("").setMime("")
                                                  .setTranslationStatus("").setFileLatestVersion(0)
                                                  .setOrder(0)
                                                  .build();

        static LbsEntity defaultLbs = LbsEntity.builder()
                                               .setEntityId("")
                                               .setExtraContainerId("")
                                               .setAttributes(LbsAttributes.builder().build())
                                               .build();
        /**
         * Returned as is by observeAuthUser when no profile is stored.
         */
        static UserProfile defaultUser = new UserProfile("", "", "", "");
        static IssueTypeEntity defaultIssueType = IssueTypeEntity.create("", "", true, 0, "", "");
        /**
         * The empty id lets queryIssueSubTypes detect a missing sub type and run its fallback
         * query.
         */
        static IssueSubTypeEntity defaultIssueSubType = IssueSubTypeEntity.create("", "", true, 0, "");
        static ChecklistSectionItem defaultChecklistSectionItem = ChecklistSectionItem.newBuilder()
                .setId("")
                .setAttributes(ChecklistItemAttributes.builder()
                           .setUrn("")
                           .setTitle("")
                           .setIndex(0)
                           .setIsRequired(false)
                           .setResponseType(SectionItemResponseType.of(0, "", null)).build()).build();
    }
}
