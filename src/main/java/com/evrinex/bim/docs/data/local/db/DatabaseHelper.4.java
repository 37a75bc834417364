package com.evrinex.bim.docs.data.local.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSync;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderToSyncEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.user.EntitlementServiceEntity;
import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.evrinex.bim.docs.data.model.user.RoleEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;

import e.h.a.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provides useful abstraction methods for remote -> local database persistence management.
 * 提供有用的抽象方法，用于远程 -> 本地数据库持久性管理。
 */
@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {

    // Tables observed by the markup-with-creator query.
    private static final List<String> SYNC_ITEM_TYPES = Arrays.asList(new String[]{"markup", "user"});
    private final a database;
    private final Bim360RoomDb roomDb;
    private String targetUrn;

    /**
     * 根据containerId和日志ID获取本地保存的笔记部件，
     * 并且将其映射成NoteWidgetEntity列表返回
     */
    public n.e_2<List<BaseDailyLogWidgetEntity>> getNoteWidgets(String containerId, String dailyLogId) {
        return h.a.a.a.b.a(database.l("daily_log_note",
                "SELECT * FROM daily_log_note WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                containerId, dailyLogId)
                .J(NoteWidgetEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 根据containerId和lbs的ID获取数据库内值
     */
    public n.e_2<LbsEntity> getLbs(String containerId, String id) {
        return h.a.a.a.b.a(database.l("lbs", "SELECT * FROM lbs WHERE extra_container_id = ? AND id = ?",
                containerId, id)
                .L(LbsEntity::fromCursor, ColumnMapper.EMPTY_LBS), i.b.a.LATEST)
                .P(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }
    /**
     * 根据id，在数据库中获取单个rfi对象
     */
    public n.e_2<RfiEntity> getRfi(String id) {
        return h.a.a.a.b.a(database.l("rfi", "SELECT * FROM rfi WHERE id = ? ", id)
                .L(RfiEntity::fromCursor, ColumnMapper.EMPTY_RFI), i.b.a.LATEST)
                .P(entity -> AppUtils.isNullOrEmpty(entity.id()) ? null : entity);
    }

    public void requeueFileDownload(String fileUrn) {
        // Resetting the record to PENDING with progress 0 and removing its queued download happen
        // in one transaction, so the two tables never disagree about this file.
        a.e_2 tx = database.D();
        try {
            ContentValues vals = new ContentValues();
            vals.put("extra_sync_status", SyncStatus.PENDING.getValue());
            vals.put("extra_sync_progress", 0);
            database.O("offline_files_record", 0, vals, "file_urn = ? ", fileUrn);
            database.m("pending_downloads_table", "extra_file_urn = ? ", fileUrn);
            tx.P();
        } finally {
            tx.Y();
        }
    }

    public void saveProject(ProjectSync project) {
        roomDb.projectSyncDao().insert(project);
    }

    public n.e_2<List<EntitlementServiceEntity>> getProjectEntitlements() {
        return h.a.a.a.b.a(database.l("projects_entitlements", "SELECT * FROM projects_entitlements")
                .J(EntitlementServiceEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * 根据containerId和日志ID获取本地保存的天气部件，只在第一个部件的ID与widgetId相同时返回它
     */
    public n.e_2<WeatherWidgetEntity> getWeatherWidget(String containerId, String dailyLogId,
                                                       String widgetId) {
        return getWeatherWidgets(containerId, dailyLogId)
                .P(widgets -> {
                    // Only the first weather widget is compared. An empty list, or a different
                    // first id, yields null.
                    if (!widgets.isEmpty() && widgets.get(0).id().equals(widgetId)) {
                        return (WeatherWidgetEntity) widgets.get(0);
                    }
                    return null;
                });
    }

    public n.e_2<List<LbsEntity>> getLbsChildren(String containerId, String parentId) {
        return h.a.a.a.b.a(database.l("lbs", "SELECT * FROM lbs WHERE extra_container_id = ? AND parent_id = ?",
                containerId, parentId)
                .J(LbsEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 根据URN地址在数据库中查询RFI
     */
    public n.e_2<List<RfiEntity>> getRfisByTarget(String targetUrn) {
        return h.a.a.a.b.a(database.l("rfi", "SELECT * FROM rfi WHERE target_urn = ? ", targetUrn)
                .J(RfiEntity::fromCursor), i.b.a.LATEST);
    }

    public <T extends BaseIssueEntity> n.e_2<List<T>> updateSyncStatus(List<T> items,
                                                                       String modelId,
                                                                       SyncStatus status) {
        LocalEntityWriter.writeAll(database, items,
                createFolderSyncBuilder(modelId, status, SyncStateCode.SYNCED.getValue()).build());
        return n.e_2.K(items);
    }

    public void saveProjectSyncStatus(ProjectSyncStatusEntity status) {
        LocalEntityWriter.write(database, status, null);
    }
    /**
     * 根据过滤列表类型ID和urn查询文档过滤器
     */
    public n.e_2<List<FilterDataEntity>> getDocumentFilters(String filterId, String keys) {
        List<String> equalityClauseArgs = new ArrayList<>();
        equalityClauseArgs.add(filterId);

        // The argument list must start with filterId so it binds the first placeholder.
        // buildEqualityClause receives the list after that, so whatever it appends binds the urn
        // part in order.
        String sql = "SELECT * FROM document_filters WHERE filter_list_type_id = ? AND urn"
                + buildEqualityClause(keys, equalityClauseArgs);

        return h.a.a.a.b.a(database.l("document_filters", sql,
                equalityClauseArgs.toArray(new String[equalityClauseArgs.size()]))
                .J(FilterDataEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 根据containerId和日志ID获取本地保存的天气部件
     */
    public n.e_2<List<BaseDailyLogWidgetEntity>> getWeatherWidgets(String containerId, String dailyLogId) {
        return h.a.a.a.b.a(database.l("daily_log_weather",
                "SELECT * FROM daily_log_weather WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                containerId, dailyLogId)
                .J(WeatherWidgetEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<LbsEntity>> getLbsRootChildren(String containerId) {
        String innerQuery = "SELECT id, parent_id FROM lbs WHERE parent_id IS NULL AND extra_container_id = ?";
        // Returns the children of the container's root rows (parent_id IS NULL), not the roots
        // themselves. The outer join does not filter by container; only the inner query does.
        String sql = "SELECT b.* FROM (" + innerQuery + ") AS a JOIN lbs AS b ON a.id = b.parent_id";
        return h.a.a.a.b.a(database.l("lbs", sql, containerId)
                .J(LbsEntity::fromCursor), i.b.a.LATEST);
    }

    public Cursor getRobotSetup() {
        // With no targetUrn set, this returns null instead of a cursor, so callers must check for
        // it. Any cursor returned must be closed by the caller.
        if (targetUrn == null) {
            return null;
        }

        String sql = "SELECT * FROM robot_setup WHERE target_urn = ? ";
        return database.query(sql, targetUrn);
    }

    public void insertEntity(ChecklistEntity2 item) {
        // CONFLICT_REPLACE overwrites any row in the item's table that has the same key.
        database.insert(item.tableName(), SQLiteDatabase.CONFLICT_REPLACE, item.toContentValues());
    }

    public n.e_2<List<ProjectEntity>> saveProjects(List<ProjectEntity> projects) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.useDefaults();
        LocalEntityWriter.writeAll(database, projects, extras.build());
        return n.e_2.K(projects);
    }
    /**
     * 这个方法是根据特定urn地址查找之前已经存在的所有过滤器，返回结果是FilterDataEntity对象组成的列表
     */
    public n.e_2<List<FilterDataEntity>> getDocumentFiltersByUrn(String keys) {
        List<String> equalityClauseArgs = new ArrayList<>();

        // The argument list starts empty here, because the only placeholders come from the clause
        // built for urn.
        String sql = "SELECT * FROM document_filters WHERE urn" + buildEqualityClause(keys, equalityClauseArgs);

        return h.a.a.a.b.a(database.l("document_filters", sql,
                equalityClauseArgs.toArray(new String[equalityClauseArgs.size()]))
                .J(FilterDataEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 返回所有的widget组成的列表，其中有三类widget，天气，labor，还有笔记
     */
    public n.e_2<List<BaseDailyLogWidgetEntity>> getDailyLogWidgets(String containerId,
                                                                    String dailyLogId) {
        n.e_2<List<BaseDailyLogWidgetEntity>> weatherWidgets = getWeatherWidgets(containerId, dailyLogId);
        n.e_2<List<BaseDailyLogWidgetEntity>> dailyLogLabors = getDailyLogLabor(containerId, dailyLogId);
        n.e_2<List<BaseDailyLogWidgetEntity>> noteWidgets = getNoteWidgets(containerId, dailyLogId);
        // The merged list keeps a fixed order: weather widgets first, then labor, then notes.
        return n.e_2.i(weatherWidgets, dailyLogLabors, noteWidgets, (w, l, n) -> {
            List<BaseDailyLogWidgetEntity> result = new ArrayList<>();
            result.addAll(w);
            result.addAll(l);
            result.addAll(n);
            return result;
        });
    }

    public n.e_2<List<LbsEntity>> getLbsByContainer(String containerId) {
        return h.a.a.a.b.a(database.l("lbs", "SELECT * FROM lbs WHERE extra_container_id = ? ", containerId)
                .J(LbsEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<RoleEntity>> getRoles(String projectId) {
        return h.a.a.a.b.a(database.l("role", "SELECT * FROM role WHERE project_id = ?", projectId)
                .J(RoleEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 以SYNCED同步计数更新item的同步状态，返回Observable
     */
    public n.e_2<ChecklistEntity2> updateChecklist(ChecklistEntity2 item, String targetUrn,
                                                   SyncStatus status) {
        return saveSyncStatus(item, targetUrn, status, SyncStateCode.SYNCED.getValue());
    }

    public n.e_2<List<ProjectEntitlementEntity>> saveProjectEntitlements(List<ProjectEntitlementEntity> entitlements) {
        o.a.a.a("Got %d project entitlements", entitlements.size());
        // 每个项目的权限单独保存为一行
        a.e_2 tx = database.D();
        // All upserts and extra-data writes share one transaction. An exception skips the success
        // step, and the finally block still closes the transaction.
        try {
            // A single one-element array is reused; each upsert is keyed on the current
            // entitlement's project id.
            String[] whereArgs = new String[1];
            for (ProjectEntitlementEntity entitlement : entitlements) {
                whereArgs[0] = entitlement.projectId();
                LocalEntityWriter.upsert(database, "projects_entitlements",
                        "project_id = ?", whereArgs, entitlement.toContentValues(), null);
                saveProjectExtraData(ProjectExtraDataEntity.builder().projectId(entitlement.projectId())
                        .entitlements(AppUtils.isEmptyCollection(entitlement.entitlements()) ? "" : TextUtils.join(",",
                                entitlement.entitlements()))
                        .build());
            }
            tx.P();
        } finally {
            tx.Y();
        }

        return n.e_2.K(entitlements);
    }

    public n.e_2<List<UserEntity>> getMarkupUsers(String fileUrn) {
        List<String> tablesToListenOn = Arrays.asList(new String[]{"markup", "user"});
        // GROUP BY oxygen_id lists each creator once, however many markups they made on the file.
        // Rows are sorted by name.
        String sql = "SELECT user.* " +
                " FROM user INNER JOIN markup ON markup.created_by = user.oxygen_id" +
                " WHERE target_urn = ? " +
                " GROUP BY oxygen_id ORDER BY name";
        return h.a.a.a.b.a(database.h(tablesToListenOn, sql, fileUrn)
                .J(UserEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 根据父文件夹urn查询已离线（未取消、未处于NOT_SYNCED）的文件
     */
    public n.e_2<List<FileEntity>> getOfflineFilesInFolder(String folderPath) {
        // The excluded statuses are concatenated into the SQL from the enum values; only the
        // folder urn is a bound argument. Files with no offline_files_record row are dropped by
        // the inner join.
        String sql = "SELECT file.* FROM file JOIN offline_files_record " +
                "ON offline_files_record.file_urn = file.urn " +
                "WHERE file.parent_folder_urn = ? " +
                " AND offline_files_record.extra_sync_status <> '" +
                SyncStatus.CANCELED.getValue() + "' " +
                " AND offline_files_record.extra_sync_status <> '" +
                SyncStatus.NOT_SYNCED.getValue() + "' ";
        return h.a.a.a.b.a(database.l("file", sql, folderPath)
                .J(FileEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 递归查询从指定lbs一直到根的路径
     */
    public n.e_2<List<LbsEntity>> getLbsPath(String containerId, String id) {
        // Walks upward: it starts at the given node, then keeps joining each row's parent_id to an
        // id until a row's parent_id is NULL. The result includes the start node, and it has no
        // ORDER BY, so callers must not rely on root-to-leaf order. Only the start row is filtered
        // by container.
        String sql = "WITH " +
                "RECURSIVE path(id, parent_id) AS (" +
                "SELECT id, parent_id FROM lbs WHERE id = ? AND extra_container_id = ? " +
                "UNION ALL " +
                "SELECT c.id, c.parent_id FROM lbs as c JOIN path on c.id = path.parent_id) " +
                "SELECT * FROM lbs JOIN path using(id)";
        // The id comes before containerId because the first placeholder in the recursive seed is
        // id.
        return h.a.a.a.b.a(database.l("lbs", sql, id, containerId)
                .J(LbsEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 根据containerId和projectId查询分类及其根本原因
     */
    public n.e_2<List<CategoryWithRootCauses>> getRootCauses(String containerId, String projectId) {
        return h.a.a.a.b.a(roomDb.categoryRootCausesJoinDao().getCategoriesWithRootCauses(containerId, projectId).m(),
                i.b.a.LATEST);
    }

    public n.e_2<ChecklistEntity2> saveSyncStatus(ChecklistEntity2 item, String modelId, SyncStatus status,
                                                  int syncCounter) {
        applyStatusAndCountToItem(item, modelId, status, syncCounter);
        return n.e_2.K(item);
    }

    public void saveRecentProject(String projectId, long lastVisitedTimestamp) {
        ContentValues vals = new ContentValues(2);
        vals.put("id", projectId);
        vals.put("last_visited", lastVisitedTimestamp);
        // Replacing on conflict keeps one row per project, holding the latest visit time.
        database.insert("recent_project", SQLiteDatabase.CONFLICT_REPLACE, vals);
    }

    public n.e_2<List<ChecklistItemAttachmentEntity>> getChecklistItemAttachments() {
        // Selects attachments still waiting to sync: a nonzero counter or a status other than
        // SYNCED.
        String sql = "SELECT * FROM checklist_item_attachment WHERE extra_sync_counter <> 0 OR extra_sync_status <> '"
                + SyncStatus.SYNCED.getValue() + "'";
        return h.a.a.a.b.a(database.l("checklist_item_attachment", sql)
                .J(ChecklistItemAttachmentEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 查询项目内单独离线的文件：离线记录的同步状态不是CANCELED或NOT_SYNCED，
     * 且其父文件夹本身没有被离线同步
     */
    public n.e_2<List<FileEntity>> getOfflineFilesInProject(String projectId) {
        // Lists files taken offline on their own. A file whose parent folder is itself offline,
        // meaning its status is neither CANCELED nor NOT_SYNCED, is left out. The inner join also
        // drops files with no offline record.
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
        // projectId is bound twice, for the file filter and for the folder subquery.
        return h.a.a.a.b.a(database.l("file", sql, projectId, projectId)
                .J(FileEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 在数据库中根据containerId获取根lbs
     */
    public n.e_2<LbsEntity> getRootLbs(String containerId) {
        return h.a.a.a.b.a(database.l("lbs", "SELECT * FROM lbs WHERE extra_container_id = ? AND parent_id IS NULL",
                containerId)
                .L(LbsEntity::fromCursor, ColumnMapper.EMPTY_LBS), i.b.a.LATEST)
                .P(entity -> AppUtils.isNullOrEmpty(entity.getId()) ? null : entity);
    }
    /**
     * 在数据库中根据containerId获取分类及其根本原因
     */
    public n.e_2<List<CategoryWithRootCauses>> getCategoryRootCauses(String containerId) {
        return h.a.a.a.b.a(roomDb.categoryRootCausesJoinDao().getCategoriesWithRootCausesByContainer(containerId).m(),
                i.b.a.LATEST);
    }

    public n.e_2<Boolean> saveChecklistItem(ChecklistEntity item) {
        return n.e_2.G(() -> insertChecklist(item));
    }

    public n.e_2<List<RoleEntity>> saveRoles(List<RoleEntity> roles) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.useDefaults();
        LocalEntityWriter.writeAll(database, roles, extras.build());
        return n.e_2.K(roles);
    }

    /**
     * 查询未同步的ChecklistSectionItem，并带上对应的auto_generate值
     */
    public n.e_2<List<ChecklistSectionItem>> getChecklistSectionItems() {
        // The LEFT JOIN keeps items with no metadata row, and ifnull turns their auto_generate
        // into 0. A metadata row matches only when item, container and checklist ids all agree.
        String sql = "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate FROM checklist_section_item AS items "
                + "LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id "
                + "AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id "
                + "WHERE items.extra_sync_counter <> 0 OR items.extra_sync_status <> '"
                + SyncStatus.SYNCED.getValue() + "'";
        return h.a.a.a.b.a(database.l("checklist_section_item", sql)
                .J(ChecklistSectionItem::fromCursor), i.b.a.LATEST);
    }
    /**
     * 查询已下载的视图选项与文件所在父文件夹的视图选项不一致的离线记录（最多20条）
     */
    public n.e_2<List<OfflineFilesRecordEntity>> getOfflineFilesRecords() {
        // Picks records whose downloaded view option no longer matches the folder's current one.
        // LIMIT 20 caps each result, so larger backlogs arrive in batches of at most 20.
        String sql = "SELECT offline_files_record.* FROM offline_files_record" +
                " INNER JOIN file ON file.urn = offline_files_record.file_urn" +
                " WHERE offline_files_record.extra_view_option_downloaded <> file.extra_parent_folder_view_option LIMIT 20";
        return h.a.a.a.b.a(database.h(Arrays.asList(new String[]{"offline_files_record", "file"}), sql)
                .J(OfflineFilesRecordEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<List<LbsEntity>> getLbsParents(String containerId, String id) {
        String innerQuery = "SELECT id, parent_id FROM lbs WHERE id = ? AND extra_container_id = ?";
        // Despite the method name, this returns every lbs row whose parent_id equals the given
        // node's parent_id, so the node and its siblings, itself included. A root node has a NULL
        // parent_id, and NULL never equals NULL in a join, so a root yields an empty list.
        String sql = "SELECT b.* FROM (" + innerQuery + ") AS a JOIN lbs AS b ON a.parent_id = b.parent_id";
        return h.a.a.a.b.a(database.l("lbs", sql, id, containerId)
                .J(LbsEntity::fromCursor), i.b.a.LATEST);
    }
    /**
     * 利用ID参数在数据库中找相应的rootcause
     */
    public n.e_2<List<RootCause>> getRootCausesByIds(List<String> ids) {
        return h.a.a.a.b.a(roomDb.categoryRootCausesJoinDao().getRootCausesByIds(ids).m(), i.b.a.LATEST);
    }

    public List<Long> insertChecklistItems(List<ChecklistItemAttachmentAttributes> attributes) {
        return roomDb.checklistAttachmentAttributesDao().insertAll(attributes);
    }
    /**
     * 保存分类和根本原因，并处理这些分类下已不在新列表中的旧根本原因，返回类型是Observable
     */
    public n.e_2<Boolean> saveRootCauses(List<Category> categories, List<RootCause> rootCauses) {
        // Categories and root causes are inserted before the stale lookup, so the lookup sees the
        // new rows.
        roomDb.categoryRootCausesJoinDao().insertCategories(categories);
        roomDb.categoryRootCausesJoinDao().insertRootCauses(rootCauses);
        List<String> categoryIds = new ArrayList<>(categories.size());
        for (Category category : categories) {
            categoryIds.add(category.id());
        }

        return h.a.a.a.b.a(roomDb.categoryRootCausesJoinDao().getRootCausesByCategoryIds(categoryIds)
                .m()
                .n(ListSaveMapper.INSTANCE)
                // 只留下已不在新列表中的旧根本原因
                .l(rootCause -> !rootCauses.contains(rootCause))
                .F()
                .i(this::saveChecklists)
                .r(), i.b.a.LATEST);
    }

    public void saveFoldersToSync(List<FolderToSyncEntity> folders) {
        LocalEntityWriter.ExtrasBuilder extras = new LocalEntityWriter.ExtrasBuilder();
        extras.useDefaults();
        LocalEntityWriter.writeAll(database, folders, extras.build());
    }

    public n.e_2<List<ChecklistSectionEntity>> getChecklistSections() {
        // Sections use the same pending rule as items and attachments.
        String sql = "SELECT * FROM checklist_section WHERE extra_sync_counter <> 0 OR extra_sync_status <> '"
                + SyncStatus.SYNCED.getValue() + "'";
        return h.a.a.a.b.a(database.l("checklist_section", sql)
                .J(ChecklistSectionEntity::fromCursor), i.b.a.LATEST);
    }

    public n.e_2<MarkupEntity> getMarkup(String markupId) {
        // Matches either the server id or the temporary local id, so a markup can still be found
        // by the local id it had before upload. LIMIT 1 keeps one row if both match.
        String sql = "SELECT * FROM markup WHERE id = ? " +
                " OR extra_tmp_local_id = ? LIMIT 1";
        return h.a.a.a.b.a(database.l("markup", sql,
                markupId, markupId)
                .L(MarkupEntity::fromCursor, ColumnMapper.EMPTY_MARKUP), i.b.a.LATEST)
                .P(entity -> AppUtils.isNullOrEmpty(entity.id()) ? null : entity);
    }

    public void saveCategoryMappings(List<CategoryMapping> categoryMappings) {
        roomDb.categoryRootCausesJoinDao().insertCategoryMappings(categoryMappings);
    }
    /**
     * 插入单条待下载记录
     */
    public boolean insertPendingDownload(OfflineFileEntity pendingDownload) {
        // With CONFLICT_IGNORE, a duplicate pending download is skipped and the existing row is
        // kept.
        long rowId = database.insert("pending_downloads_table", SQLiteDatabase.CONFLICT_IGNORE,
                pendingDownload.toContentValues());
        // Success is reported only when the returned row id is exactly 1.
        return rowId == 1L;
    }

    public n.e_2<List<FolderEntity>> getFolders(String projectId) {
        return h.a.a.a.b.a(database.l("folder", "SELECT * FROM folder WHERE project_id = ?", projectId)
                .J(FolderEntity::fromCursor), i.b.a.LATEST);
    }

    /**
     * 查询目标文件上的标注，并带上创建者的名字
     */
    public n.e_2<List<MarkupEntity>> getMarkupsWithCreator(String targetUrn) {
        // The file join has no link to markup, so it only acts as a gate: if no file row has this
        // urn, no markups come back at all. Its project id limits creator lookup to users of that
        // project. The LEFT JOIN keeps markups whose creator is unknown, with created_by_name
        // NULL.
        String sql = "SELECT t_markup.*, t_user_c.name AS created_by_name " +
                "FROM markup t_markup " +
                "JOIN file t_files ON t_files.urn = ?" +
                "LEFT JOIN user t_user_c ON t_markup.created_by = t_user_c.oxygen_id AND t_user_c.extra_project_id = " +
                "  t_files.extra_project_id " +
                "WHERE t_markup.target_urn = ?";
        // targetUrn is passed twice, once for the file placeholder and once for the WHERE.
        return h.a.a.a.b.a(database.h(SYNC_ITEM_TYPES, sql, targetUrn, targetUrn)
                .J(MarkupEntity::fromCursor)
                .t(MarkupEntity::processMarkups), i.b.a.LATEST);
    }

    public n.e_2<List<SheetEntity>> getSheetsForFile(FileEntity file) {
        return getSheets(file.modelUrn());
    }

    public void saveChecklistSectionItem(ChecklistSectionItem item, String containerId) {
        ContentValues vals = new ContentValues();
        vals.put("extra_container_id", containerId);
        saveChecklistTemplateItem(item, vals);
    }
    /**
     * 通过父文件夹的urn取得所有子文件夹，逐个加载后重新整合成列表
     */
    public n.e_2<List<FolderEntity>> getSyncedFolders(
            List<FolderEntity> pathFolders,
            String parentUrn) {
        return getChildFolders(parentUrn)
                .A()
                .v0(n.e_2::D)
                .C(sf -> {
                    return loadFolderWithParent(sf);
                })
                .J0()
                .A()
                .P(new ListUpdateFunction(this, pathFolders));
    }
    /**
     * 在一个事务中批量插入待下载记录到pending_downloads_table这张表里
     */
    public void insertPendingDownloads(List<OfflineFileEntity> files) {
        a.e_2 tx = database.D();
        try {
            for (OfflineFileEntity file : files) {
                // Duplicates are skipped rather than replaced, so an already queued file keeps its
                // existing row.
                database.insert("pending_downloads_table", SQLiteDatabase.CONFLICT_IGNORE, file.toContentValues());
            }
            tx.P();
        } finally {
            tx.Y();
        }
    }
    /**
     * 用父文件夹urn转换成的LIKE条件，从file这张表里寻找匹配的文件
     */
    public n.e_2<List<FileEntity>> getFilesInFolderPath(String filePath) {
        // The folder urn is turned into a LIKE pattern, so one call can match several parent
        // folders.
        String path = DocUtils.toLikePattern(filePath);
        return h.a.a.a.b.a(database.l("file", "SELECT * FROM file WHERE parent_folder_urn LIKE ? ", path)
                .J(FileEntity::fromCursor), i.b.a.LATEST);
    }

    public double getMaxPoint() {
        double maxPoint = 0.0;
        // With no targetUrn set, the result is 0.0 and no query runs. Points with VOID status are
        // ignored.
        if (targetUrn != null) {
            Cursor cursor = database.query("SELECT max(point) FROM point WHERE target_urn = ? AND status != ?",
                    targetUrn, PointStatus.VOID.getValue());
            // If the cursor has no row, the value stays 0.0 and the failure is only logged.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                maxPoint = cursor.getDouble(0);
            } else {
                o.a.a.c("couldn't get the max point from DB");
            }
            cursor.close();
        }
        return maxPoint;
    }

    public n.e_2<List<SheetEntity>> getSheets(String modelUrn) {
        String sql = "SELECT * FROM sheet WHERE file_urn = ? " +
                " ORDER BY extra_row_order";
        return h.a.a.a.b.a(database.l("sheet", sql, modelUrn)
                .J(SheetEntity::fromCursor), i.b.a.LATEST);
    }
}
