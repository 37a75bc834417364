/*
 * Builds the Room-backed SQLite database behind the app's local cache of eleven tables: sets,
 * custom issue attributes and their mappings, root causes and their categories, sync timestamps,
 * validation tokens, checklist issue metadata and project sync records. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema, and hands it to the
 * factory from the Room configuration. createInvalidationTracker registers the same eleven tables
 * so observers hear about writes to them. The DAO getters each build their implementation once on
 * first use, all locking this one object, and clearAllTables empties every table in one
 * transaction. The table list is repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added or renamed in one place has to
 * change in all five.
 */
package com.evrinex.bim.docs.data.local.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evrinex.bim.docs.data.model.auth.ValidationTokenDao;
import com.evrinex.bim.docs.data.model.auth.ValidationTokenDaoImpl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataAccess;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataDao;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDao;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDao2;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCauseDao;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCauseDaoImpl;
import com.evrinex.bim.docs.data.model.appversion.AppVersionDao;
import com.evrinex.bim.docs.data.model.appversion.AppVersionDaoImpl;
import com.evrinex.bim.docs.data.model.synctimestamp.MigrationAppVersionDao;
import com.evrinex.bim.docs.data.model.synctimestamp.SyncTimestampDao_Impl;
import com.evrinex.bim.docs.data.model.project.ProjectSyncDao;
import com.evrinex.bim.docs.data.model.project.ProjectSyncDao2;
import com.evrinex.bim.docs.data.model.storage.set.BimSetDao;
import com.evrinex.bim.docs.data.model.storage.set.BimSetDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database for Bim360RoomDb: each abstract DAO getter is answered below with a lazily
 * built implementation, and the open-helper hooks define the tables those implementations query.
 */
@SuppressWarnings("unchecked")
public final class Bim360RoomDb_Impl extends Bim360RoomDb {
  /**
   * Each DAO field is volatile so that the unsynchronized null check in its getter sees a fully
   * constructed object published by another thread; a field stays null until its getter first runs
   * and then keeps that single instance for the life of this database object.
   */
  private volatile BimSetDao _bimSetDao;

  /**
   * Declared as MigrationAppVersionDao but filled by getSyncTimestampDao with a
   * SyncTimestampDao_Impl, so callers reach that object only through the MigrationAppVersionDao
   * methods.
   */
  private volatile MigrationAppVersionDao _syncTimestampDao;

  private volatile CustomAttributeDao _customAttributeDao;

  private volatile RootCauseDao _rootCauseDao;

  private volatile AppVersionDao _appVersionDao;

  private volatile ValidationTokenDao _validationTokenDao;

  private volatile ProjectSyncDao _projectSyncDao;

  /**
   * Typed as the ChecklistIssueMetadataAccess interface; getChecklistIssueMetadataDao fills it
   * with a ChecklistIssueMetadataDao.
   */
  private volatile ChecklistIssueMetadataAccess _checklistIssueMetadataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries the schema version 203210000, which RoomOpenHelper compares with the
    // version stored in the file to choose between creating, migrating or just opening; changing
    // any table below without raising this number and supplying a migration makes onValidateSchema
    // reject existing installs. The two strings passed after the delegate are the identity hash,
    // which has to equal the one createAllTables writes, and a legacy hash also accepted when the
    // stored value is checked.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(203210000) {
      // Runs only for a file with no schema yet, or right after dropAllTables during a destructive
      // migration; RoomOpenHelper calls it before the delegate's onCreate, so the tables already
      // exist when create callbacks run.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS so running it again after a destructive migration does
        // not fail on a table that survived; the types, NOT NULL flags and primary keys written in
        // these statements have to match the TableInfo entries in onValidateSchema exactly, or the
        // file is rejected on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sets` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `issuanceDate` TEXT, `extra_project_id` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `one_time_use_app_version` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only the key, container_id, title, data_type and is_required_default are required; the
        // audit columns created_at through updated_by are nullable TEXT, so their timestamps are
        // stored as strings, not numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_custom_attr_definition` (`id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `data_type` TEXT NOT NULL, `metadata` TEXT, `default_value` TEXT, `is_required_default` INTEGER NOT NULL, `permitted_actions` TEXT, `permitted_attributes` TEXT, `created_at` TEXT, `deleted_at` TEXT, `updated_at` TEXT, `created_by` TEXT, `deleted_by` TEXT, `updated_by` TEXT, PRIMARY KEY(`id`))");
        // The column name order is back-quoted because ORDER is an SQL keyword; any hand-written
        // query against this column needs the same quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_custom_attr_mapping` (`id` TEXT NOT NULL, `attribute_definition_id` TEXT NOT NULL, `mapped_item_type` TEXT NOT NULL, `mapped_item_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `permitted_actions` TEXT, `permitted_attributes` TEXT, `created_at` TEXT, `deleted_at` TEXT, `updated_at` TEXT, `created_by` TEXT, `deleted_by` TEXT, `updated_by` TEXT, PRIMARY KEY(`id`))");
        // Composite primary key on (id, containerId): one category id can appear once per
        // container, so rows ('c1','p1') and ('c1','p2') coexist while a second ('c1','p1')
        // conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_custom_root_cause_category` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `deletedAt` TEXT, `containerId` TEXT NOT NULL, PRIMARY KEY(`id`, `containerId`))");
        // The foreign key pairs (categoryId, containerId) with the category table's full composite
        // key, so a root cause can only point at a category in its own container; with enforcement
        // switched on in onOpen, deleting a category deletes every root cause that references it,
        // and inserting a root cause whose category pair does not exist fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_custom_root_cause` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `deletedAt` TEXT, `categoryId` TEXT NOT NULL, `containerId` TEXT NOT NULL, PRIMARY KEY(`id`, `containerId`), FOREIGN KEY(`categoryId`, `containerId`) REFERENCES `issue_custom_root_cause_category`(`id`, `containerId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // No foreign key here: rootCauseCategoryId is a plain required column, so mapping rows are
        // not removed by the database when their category is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_root_cause_category_type_mapping` (`id` TEXT NOT NULL, `mappedItemId` TEXT NOT NULL, `mappedItemType` TEXT NOT NULL, `rootCauseCategoryId` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))");
        // One row per (table_name, container_id) pair; updated_at_time is required TEXT, so
        // writing the same pair again has to replace or update the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_timestamps` (`table_name` TEXT NOT NULL, `container_id` TEXT NOT NULL, `updated_at_time` TEXT NOT NULL, PRIMARY KEY(`table_name`, `container_id`))");
        // Three-column key: a token is kept per id, container and table name, so the same id under
        // two table names holds two separate tokens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `validation_token` (`id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `table_name` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`, `container_id`, `table_name`))");
        // The key is (container_id, checklist_id, item_id); every other column, including the
        // INTEGER auto_generate, accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_issue_metadata` (`container_id` TEXT NOT NULL, `checklist_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `assignee_id` TEXT, `owner_id` TEXT, `rootCause_id` TEXT, `subType_id` TEXT, `type_id` TEXT, `auto_generate` INTEGER, PRIMARY KEY(`container_id`, `checklist_id`, `item_id`))");
        // last_sync_time is a required INTEGER, unlike the TEXT time in sync_timestamps; the two
        // tables share no key or constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project_sync` (`id` TEXT NOT NULL, `project_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `sync_type` TEXT NOT NULL, PRIMARY KEY(`id`, `project_id`))");
        // room_master_table is Room's own bookkeeping table; it is created here but left out of
        // dropAllTables, clearAllTables and the invalidation tracker, so it survives clears and
        // destructive migrations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a single row so that later opens can compare it with the
        // hash handed to RoomOpenHelper; INSERT OR REPLACE keeps one row even when this runs again
        // after a destructive migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c89e562d512740f9968df7583d01d8e4')");
      }

      // Used when the stored version has no migration path and destructive migration is allowed:
      // drops the eleven data tables, losing their rows, and then notifies callbacks;
      // createAllTables rebuilds the tables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sets`");
        _db.execSQL("DROP TABLE IF EXISTS `one_time_use_app_version`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_custom_attr_definition`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_custom_attr_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_custom_root_cause_category`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_custom_root_cause`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_root_cause_category_type_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_timestamps`");
        _db.execSQL("DROP TABLE IF EXISTS `validation_token`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_issue_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `project_sync`");

        // mCallbacks comes from RoomDatabase and may be null when the builder registered none,
        // hence the check; the index loop calls callbacks in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file only, so create callbacks can insert seed rows
      // into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard and registration-order loop as in dropAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished and the schema has passed
      // validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the RoomDatabase state before the tracker setup and the
        // callbacks below run against it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the InvalidationTracker made in createInvalidationTracker on this connection,
        // so later writes to the eleven listed tables notify observers.
        internalInitInvalidationTracker(_db);
        // Open callbacks run last, when foreign keys and change tracking are already active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; removes the triggers Room uses to keep full-text search
      // tables in step, so migration statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is done once migrations complete; onOpen still follows.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file; RoomOpenHelper calls this after creation or migration and treats a false
      // result as a failed schema check. Tables are checked in the order below, and the first
      // mismatch ends the check with a message naming the table, its entity class, and both the
      // expected and found shapes.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, 1-based position in the primary key
        // (0 when outside it), default value and origin; id gets position 1 because it alone forms
        // this table's key.
        final HashMap<String, TableInfo.Column> _columnsSets = new HashMap<String, TableInfo.Column>(4);
        _columnsSets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("issuanceDate", new TableInfo.Column("issuanceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("extra_project_id", new TableInfo.Column("extra_project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table is expected to have none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSets = new TableInfo("sets", _columnsSets, _foreignKeysSets, _indicesSets);
        final TableInfo _existingSets = TableInfo.read(_db, "sets");
        // Equality covers columns, foreign keys and indices, so a difference in type, nullability
        // or key position of any single column is enough to reject the file.
        if (! _infoSets.equals(_existingSets)) {
          return new RoomOpenHelper.ValidationResult(false, "sets(com.evrinex.bim.docs.data.model.storage.set.BimSet).\n"
                  + " Expected:\n" + _infoSets + "\n"
                  + " Found:\n" + _existingSets);
        }
        // Expects two required INTEGER columns, with id as the sole key.
        final HashMap<String, TableInfo.Column> _columnsOneTimeUseAppVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsOneTimeUseAppVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneTimeUseAppVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOneTimeUseAppVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOneTimeUseAppVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOneTimeUseAppVersion = new TableInfo("one_time_use_app_version", _columnsOneTimeUseAppVersion, _foreignKeysOneTimeUseAppVersion, _indicesOneTimeUseAppVersion);
        final TableInfo _existingOneTimeUseAppVersion = TableInfo.read(_db, "one_time_use_app_version");
        if (! _infoOneTimeUseAppVersion.equals(_existingOneTimeUseAppVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "one_time_use_app_version(com.evrinex.bim.docs.data.model.migration.MigrationAppVersion).\n"
                  + " Expected:\n" + _infoOneTimeUseAppVersion + "\n"
                  + " Found:\n" + _existingOneTimeUseAppVersion);
        }
        // Sixteen columns are expected, matching the CREATE statement for
        // issue_custom_attr_definition; the map is sized to that count.
        final HashMap<String, TableInfo.Column> _columnsIssueCustomAttrDefinition = new HashMap<String, TableInfo.Column>(16);
        _columnsIssueCustomAttrDefinition.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("default_value", new TableInfo.Column("default_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("is_required_default", new TableInfo.Column("is_required_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("permitted_actions", new TableInfo.Column("permitted_actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("permitted_attributes", new TableInfo.Column("permitted_attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("deleted_by", new TableInfo.Column("deleted_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCustomAttrDefinition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueCustomAttrDefinition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCustomAttrDefinition = new TableInfo("issue_custom_attr_definition", _columnsIssueCustomAttrDefinition, _foreignKeysIssueCustomAttrDefinition, _indicesIssueCustomAttrDefinition);
        final TableInfo _existingIssueCustomAttrDefinition = TableInfo.read(_db, "issue_custom_attr_definition");
        if (! _infoIssueCustomAttrDefinition.equals(_existingIssueCustomAttrDefinition)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_custom_attr_definition(com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity).\n"
                  + " Expected:\n" + _infoIssueCustomAttrDefinition + "\n"
                  + " Found:\n" + _existingIssueCustomAttrDefinition);
        }
        // Fourteen columns, the column named order included without quotes, because the map key is
        // the plain column name.
        final HashMap<String, TableInfo.Column> _columnsIssueCustomAttrMapping = new HashMap<String, TableInfo.Column>(14);
        _columnsIssueCustomAttrMapping.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("attribute_definition_id", new TableInfo.Column("attribute_definition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("mapped_item_type", new TableInfo.Column("mapped_item_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("mapped_item_id", new TableInfo.Column("mapped_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("is_required", new TableInfo.Column("is_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("permitted_actions", new TableInfo.Column("permitted_actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("permitted_attributes", new TableInfo.Column("permitted_attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("deleted_by", new TableInfo.Column("deleted_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCustomAttrMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueCustomAttrMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCustomAttrMapping = new TableInfo("issue_custom_attr_mapping", _columnsIssueCustomAttrMapping, _foreignKeysIssueCustomAttrMapping, _indicesIssueCustomAttrMapping);
        final TableInfo _existingIssueCustomAttrMapping = TableInfo.read(_db, "issue_custom_attr_mapping");
        if (! _infoIssueCustomAttrMapping.equals(_existingIssueCustomAttrMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_custom_attr_mapping(com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity).\n"
                  + " Expected:\n" + _infoIssueCustomAttrMapping + "\n"
                  + " Found:\n" + _existingIssueCustomAttrMapping);
        }
        // The two-column key here is what the foreign key of issue_custom_root_cause refers to, so
        // this check and that one move together.
        final HashMap<String, TableInfo.Column> _columnsIssueCustomRootCauseCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsIssueCustomRootCauseCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCauseCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCauseCategory.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCauseCategory.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // containerId carries key position 2 even though it is listed last, because key position
        // follows the PRIMARY KEY(`id`, `containerId`) clause, not column order.
        _columnsIssueCustomRootCauseCategory.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCustomRootCauseCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueCustomRootCauseCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCustomRootCauseCategory = new TableInfo("issue_custom_root_cause_category", _columnsIssueCustomRootCauseCategory, _foreignKeysIssueCustomRootCauseCategory, _indicesIssueCustomRootCauseCategory);
        final TableInfo _existingIssueCustomRootCauseCategory = TableInfo.read(_db, "issue_custom_root_cause_category");
        if (! _infoIssueCustomRootCauseCategory.equals(_existingIssueCustomRootCauseCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_custom_root_cause_category(com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category).\n"
                  + " Expected:\n" + _infoIssueCustomRootCauseCategory + "\n"
                  + " Found:\n" + _existingIssueCustomRootCauseCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsIssueCustomRootCause = new HashMap<String, TableInfo.Column>(6);
        _columnsIssueCustomRootCause.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same position rule: containerId is 2 while categoryId, although required, is 0 because
        // it only takes part in the foreign key.
        _columnsIssueCustomRootCause.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCustomRootCause = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns in matching order; they mirror the FOREIGN KEY clause of the CREATE
        // statement, so swapping categoryId and containerId here would reject a correct file.
        _foreignKeysIssueCustomRootCause.add(new TableInfo.ForeignKey("issue_custom_root_cause_category", "CASCADE", "NO ACTION",Arrays.asList("categoryId", "containerId"),Arrays.asList("id", "containerId")));
        final HashSet<TableInfo.Index> _indicesIssueCustomRootCause = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCustomRootCause = new TableInfo("issue_custom_root_cause", _columnsIssueCustomRootCause, _foreignKeysIssueCustomRootCause, _indicesIssueCustomRootCause);
        final TableInfo _existingIssueCustomRootCause = TableInfo.read(_db, "issue_custom_root_cause");
        if (! _infoIssueCustomRootCause.equals(_existingIssueCustomRootCause)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_custom_root_cause(com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause).\n"
                  + " Expected:\n" + _infoIssueCustomRootCause + "\n"
                  + " Found:\n" + _existingIssueCustomRootCause);
        }
        // This mapping table has no foreign keys in either its CREATE statement or this check.
        final HashMap<String, TableInfo.Column> _columnsCustomRootCauseCategoryTypeMapping = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomRootCauseCategoryTypeMapping.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomRootCauseCategoryTypeMapping.put("mappedItemId", new TableInfo.Column("mappedItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomRootCauseCategoryTypeMapping.put("mappedItemType", new TableInfo.Column("mappedItemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomRootCauseCategoryTypeMapping.put("rootCauseCategoryId", new TableInfo.Column("rootCauseCategoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomRootCauseCategoryTypeMapping.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomRootCauseCategoryTypeMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomRootCauseCategoryTypeMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomRootCauseCategoryTypeMapping = new TableInfo("custom_root_cause_category_type_mapping", _columnsCustomRootCauseCategoryTypeMapping, _foreignKeysCustomRootCauseCategoryTypeMapping, _indicesCustomRootCauseCategoryTypeMapping);
        final TableInfo _existingCustomRootCauseCategoryTypeMapping = TableInfo.read(_db, "custom_root_cause_category_type_mapping");
        if (! _infoCustomRootCauseCategoryTypeMapping.equals(_existingCustomRootCauseCategoryTypeMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_root_cause_category_type_mapping(com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping).\n"
                  + " Expected:\n" + _infoCustomRootCauseCategoryTypeMapping + "\n"
                  + " Found:\n" + _existingCustomRootCauseCategoryTypeMapping);
        }
        // Key positions 1 and 2 for table_name and container_id trace the order in PRIMARY
        // KEY(`table_name`, `container_id`).
        final HashMap<String, TableInfo.Column> _columnsSyncTimestamps = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncTimestamps.put("table_name", new TableInfo.Column("table_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTimestamps.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTimestamps.put("updated_at_time", new TableInfo.Column("updated_at_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncTimestamps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncTimestamps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncTimestamps = new TableInfo("sync_timestamps", _columnsSyncTimestamps, _foreignKeysSyncTimestamps, _indicesSyncTimestamps);
        final TableInfo _existingSyncTimestamps = TableInfo.read(_db, "sync_timestamps");
        if (! _infoSyncTimestamps.equals(_existingSyncTimestamps)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_timestamps(com.evrinex.bim.docs.data.model.sync.SyncTimestamp).\n"
                  + " Expected:\n" + _infoSyncTimestamps + "\n"
                  + " Found:\n" + _existingSyncTimestamps);
        }
        // Three-part key traced from its CREATE statement: id is 1, container_id 2 and table_name
        // 3.
        final HashMap<String, TableInfo.Column> _columnsValidationToken = new HashMap<String, TableInfo.Column>(4);
        _columnsValidationToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationToken.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationToken.put("table_name", new TableInfo.Column("table_name", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValidationToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValidationToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValidationToken = new TableInfo("validation_token", _columnsValidationToken, _foreignKeysValidationToken, _indicesValidationToken);
        final TableInfo _existingValidationToken = TableInfo.read(_db, "validation_token");
        if (! _infoValidationToken.equals(_existingValidationToken)) {
          return new RoomOpenHelper.ValidationResult(false, "validation_token(com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity).\n"
                  + " Expected:\n" + _infoValidationToken + "\n"
                  + " Found:\n" + _existingValidationToken);
        }
        // The key columns come first in this table and hold positions 1 to 3; the eight others are
        // nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsChecklistIssueMetadata = new HashMap<String, TableInfo.Column>(11);
        _columnsChecklistIssueMetadata.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("checklist_id", new TableInfo.Column("checklist_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("assignee_id", new TableInfo.Column("assignee_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("rootCause_id", new TableInfo.Column("rootCause_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("subType_id", new TableInfo.Column("subType_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("type_id", new TableInfo.Column("type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("auto_generate", new TableInfo.Column("auto_generate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistIssueMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistIssueMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistIssueMetadata = new TableInfo("checklist_issue_metadata", _columnsChecklistIssueMetadata, _foreignKeysChecklistIssueMetadata, _indicesChecklistIssueMetadata);
        final TableInfo _existingChecklistIssueMetadata = TableInfo.read(_db, "checklist_issue_metadata");
        if (! _infoChecklistIssueMetadata.equals(_existingChecklistIssueMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_issue_metadata(com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity).\n"
                  + " Expected:\n" + _infoChecklistIssueMetadata + "\n"
                  + " Found:\n" + _existingChecklistIssueMetadata);
        }
        // Last table checked; passing it means all eleven matched.
        final HashMap<String, TableInfo.Column> _columnsProjectSync = new HashMap<String, TableInfo.Column>(4);
        _columnsProjectSync.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectSync.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectSync.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectSync.put("sync_type", new TableInfo.Column("sync_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectSync = new TableInfo("project_sync", _columnsProjectSync, _foreignKeysProjectSync, _indicesProjectSync);
        final TableInfo _existingProjectSync = TableInfo.read(_db, "project_sync");
        if (! _infoProjectSync.equals(_existingProjectSync)) {
          return new RoomOpenHelper.ValidationResult(false, "project_sync(com.evrinex.bim.docs.data.model.project.ProjectSync).\n"
                  + " Expected:\n" + _infoProjectSync + "\n"
                  + " Found:\n" + _existingProjectSync);
        }
        // Every table matched, so there is no mismatch message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c89e562d512740f9968df7583d01d8e4", "c4f0b984838883bba9954653d9608b92");
    // Registers the RoomOpenHelper as the SQLite callback, so create, upgrade and open events on
    // the file named by configuration.name reach the delegate above; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory comes from the Room builder, so the concrete SQLite helper is chosen there and
    // not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * There are no full-text shadow tables and no views, so both maps stay empty; the table list
   * names every table observers can watch, and a table left out would never invalidate queries
   * that read it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sets","one_time_use_app_version","issue_custom_attr_definition","issue_custom_attr_mapping","issue_custom_root_cause_category","issue_custom_root_cause","custom_root_cause_category_type_mapping","sync_timestamps","validation_token","checklist_issue_metadata","project_sync");
  }

  /**
   * Deletes every row of the eleven tables while keeping their definitions, then checkpoints and
   * compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign keys are used from API 21 on; older devices fall back to switching
    // enforcement off for the whole clear.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so the order of the DELETE statements does not
      // matter; by commit every table is empty and no reference is left to violate. SQLite resets
      // this setting when the transaction ends.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in the same order they are created; issue_custom_root_cause_category
      // goes before issue_custom_root_cause, whose rows it also removes through the cascade.
      _db.execSQL("DELETE FROM `sets`");
      _db.execSQL("DELETE FROM `one_time_use_app_version`");
      _db.execSQL("DELETE FROM `issue_custom_attr_definition`");
      _db.execSQL("DELETE FROM `issue_custom_attr_mapping`");
      _db.execSQL("DELETE FROM `issue_custom_root_cause_category`");
      _db.execSQL("DELETE FROM `issue_custom_root_cause`");
      _db.execSQL("DELETE FROM `custom_root_cause_category_type_mapping`");
      _db.execSQL("DELETE FROM `sync_timestamps`");
      _db.execSQL("DELETE FROM `validation_token`");
      _db.execSQL("DELETE FROM `checklist_issue_metadata`");
      _db.execSQL("DELETE FROM `project_sync`");
      // Success is marked only after all eleven deletes; if any throws, endTransaction rolls
      // everything back and each table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older devices whether or not the deletes succeeded.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one; the rows are gone either way, only the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the first check avoids the lock once the DAO exists, and the second,
   * inside synchronized(this), stops two threads that both saw null from building two instances.
   * Every getter locks this same object, so first calls to different DAOs wait on each other
   * briefly.
   */
  @Override
  public BimSetDao getBimSetDao() {
    if (_bimSetDao != null) {
      return _bimSetDao;
    } else {
      synchronized(this) {
        if(_bimSetDao == null) {
          _bimSetDao = new BimSetDaoImpl(this);
        }
        return _bimSetDao;
      }
    }
  }

  /**
   * Builds a SyncTimestampDao_Impl and returns it as MigrationAppVersionDao; the same once-only
   * rule as getBimSetDao applies.
   */
  @Override
  public MigrationAppVersionDao getSyncTimestampDao() {
    if (_syncTimestampDao != null) {
      return _syncTimestampDao;
    } else {
      synchronized(this) {
        if(_syncTimestampDao == null) {
          _syncTimestampDao = new SyncTimestampDao_Impl(this);
        }
        return _syncTimestampDao;
      }
    }
  }

  /**
   * Returns a CustomAttributeDao2, built once and handed this database.
   */
  @Override
  public CustomAttributeDao getCustomAttributeDao() {
    if (_customAttributeDao != null) {
      return _customAttributeDao;
    } else {
      synchronized(this) {
        if(_customAttributeDao == null) {
          _customAttributeDao = new CustomAttributeDao2(this);
        }
        return _customAttributeDao;
      }
    }
  }

  /**
   * Returns a RootCauseDaoImpl, built once; its writes to the root cause tables rely on the
   * foreign keys switched on in onOpen.
   */
  @Override
  public RootCauseDao getRootCauseDao() {
    if (_rootCauseDao != null) {
      return _rootCauseDao;
    } else {
      synchronized(this) {
        if(_rootCauseDao == null) {
          _rootCauseDao = new RootCauseDaoImpl(this);
        }
        return _rootCauseDao;
      }
    }
  }

  /**
   * Returns an AppVersionDaoImpl, built once with this database.
   */
  @Override
  public AppVersionDao getAppVersionDao() {
    if (_appVersionDao != null) {
      return _appVersionDao;
    } else {
      synchronized(this) {
        if(_appVersionDao == null) {
          _appVersionDao = new AppVersionDaoImpl(this);
        }
        return _appVersionDao;
      }
    }
  }

  /**
   * Returns a ValidationTokenDaoImpl, built once with this database.
   */
  @Override
  public ValidationTokenDao getValidationTokenDao() {
    if (_validationTokenDao != null) {
      return _validationTokenDao;
    } else {
      synchronized(this) {
        if(_validationTokenDao == null) {
          _validationTokenDao = new ValidationTokenDaoImpl(this);
        }
        return _validationTokenDao;
      }
    }
  }

  /**
   * Returns a ProjectSyncDao2, built once with this database.
   */
  @Override
  public ProjectSyncDao getProjectSyncDao() {
    if (_projectSyncDao != null) {
      return _projectSyncDao;
    } else {
      synchronized(this) {
        if(_projectSyncDao == null) {
          _projectSyncDao = new ProjectSyncDao2(this);
        }
        return _projectSyncDao;
      }
    }
  }

  /**
   * Builds a ChecklistIssueMetadataDao and returns it as ChecklistIssueMetadataAccess; later calls
   * get the same object.
   */
  @Override
  public ChecklistIssueMetadataAccess getChecklistIssueMetadataDao() {
    if (_checklistIssueMetadataDao != null) {
      return _checklistIssueMetadataDao;
    } else {
      synchronized(this) {
        if(_checklistIssueMetadataDao == null) {
          _checklistIssueMetadataDao = new ChecklistIssueMetadataDao(this);
        }
        return _checklistIssueMetadataDao;
      }
    }
  }
}
