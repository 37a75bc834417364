/*
 * Static helpers that write DbEntity and ModelEntity rows through a BriteDatabase. Every entity
 * insert or update goes through prepareValues. It takes the entity's ContentValues, rewrites
 * layout-point issues into point-table columns, and then lays caller-supplied extras on top.
 * insertItem then chooses the target table and writes with conflict replace. For a ModelEntity, an
 * upsert first looks up an existing row by its label column and code, and updates only the
 * non-null columns when one is found. Bulk methods that open a transaction commit all their items
 * together. ExtrasBuilder assembles the extra_* override values these methods accept.
 */
package com.evrinex.bim.docs.data.local.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.ModelEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.core.sync.ActionFactory;
import com.evrinex.bim.docs.sync.IssueSyncManager;

import java.util.List;

import com.squareup.sqlbrite3.BriteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Has no fields; every method is static and acts only on the BriteDatabase passed in.
 */
public class LocalEntityWriter {

  /**
   * Bulk work with the writer
   */
  public static void insertAll(@NonNull BriteDatabase db, List<? extends DbEntity> items) {
    // Null extras mean each row holds only the entity's own prepared values.
    insertAllInTransaction(db, items, null);
  }

  public static void insertAllInTransaction(@NonNull BriteDatabase db,
                                            @Nullable List<? extends DbEntity> items,
                                            @Nullable final ContentValues overrideValues) {
    // If any insert throws, markSuccessful is skipped and end() in the finally block rolls the
    // whole list back, so either all rows commit or none.
    final BriteDatabase.Transaction transaction = db.newTransaction();
    try {
      insertEntitiesWithValues(db, items, overrideValues);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  public static void insertEntities(@NonNull BriteDatabase db, @Nullable List<? extends DbEntity> items) {
    insertEntitiesWithValues(db, items, null);
  }

  /**
   * A null or empty list writes nothing. Each element goes through insertItem, a plain
   * conflict-replace insert with no existence check, so an existing row with the same key is
   * replaced as a whole, not merged.
   */
  public static void insertEntitiesWithValues(@NonNull BriteDatabase db,
                                              @Nullable List<? extends DbEntity> items,
                                              @Nullable final ContentValues overrideValues) {
    if (items != null) {
      for (final DbEntity item : items) {
        insertItem(db, item, overrideValues);
      }
    }
  }

  /**
   * Same all-or-nothing transaction pattern as insertAllInTransaction, but each item goes through
   * upsertItem, so existing rows keep the columns whose new value is null.
   */
  public static void insertItemsInTransaction(@NonNull BriteDatabase db, @Nullable List<? extends ModelEntity> items,
                                              @Nullable final ContentValues overrideValues) {
    final BriteDatabase.Transaction transaction = db.newTransaction();
    try {
      insertItems(db, items, overrideValues);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  public static void insertItems(@NonNull BriteDatabase db, @Nullable List<? extends ModelEntity> items,
                                 @Nullable final ContentValues overrideValues) {
    if (items != null) {
      for (final ModelEntity item : items) {
        upsertItem(db, item, overrideValues);
      }
    }
  }

  /**
   * The delete and the inserts share one transaction, so a failure in either step keeps the old
   * rows. A null selection deletes every row of the table. Inserted items are still routed by
   * insertItem, so some may land in the point table instead of the table that was cleared.
   */
  public static void deleteAndInsert(@NonNull BriteDatabase db, @NonNull String table,
                                     @Nullable String selection,
                                     @Nullable String[] selectionArgs,
                                     @Nullable List<? extends DbEntity> items,
                                     @Nullable final ContentValues overrideValues) {
    final BriteDatabase.Transaction transaction = db.newTransaction();
    try {
      db.delete(table, selection, selectionArgs);
      insertEntitiesWithValues(db, items, overrideValues);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }


  /**
   * Rewrites, in place, the values of a layout-point issue into point-table column names. When
   * IssueSyncManager.layoutAttributeTitles is empty, it only logs and returns, so the issue
   * columns and custom_attributes stay in the values.
   */
  private static void mapPointAttributes(ContentValues values) {
    if (IssueSyncManager.layoutAttributeTitles.size() == 0) {
      Timber.e("cannot convert layout point, mTitles.size = 0");
      return;
    }
    // Remove the issue columns
    values.remove("issue_type_id");
    // Removing issue_type_id has a downstream effect: for a field_issue entity, its absence makes
    // insertItem and updateItem write to the point table.
    values.remove("ng_issue_type_id");
    values.remove("issue_sub_type_id");
    values.remove("owner");
    values.remove("root_cause_id");
    values.remove("start_date");
    values.remove("custom_field2");
    values.put("permitted_attributes", "title");
    // Map layout attributes to local table fields
    final String customAttributes = values.getAsString("custom_attributes");
    values.remove("custom_attributes");
    try {
      // Each element must be an object with an id and a string value. A missing key or wrong type
      // throws JSONException, which stops the loop at that element; columns already mapped stay
      // set.
      final JSONArray attributesArray = new JSONArray(customAttributes);
      for (int i = 0; i < attributesArray.length(); i++) {
        final JSONObject attr = attributesArray.getJSONObject(i);
        final String value = attr.getString("value");
        // The id is converted with toString before comparison, so numeric and string ids in the
        // JSON are compared the same way.
        final String attrId = attr.get("id").toString();
        // Each id is compared with the title id of a fixed attribute label. The first matching
        // label picks the column, ids that match no label are dropped, and a later element with
        // the same id overwrites an earlier one.
        if (attrId.equals(ActionFactory.getTitleId("Point type"))) {
          values.put("point_type", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Point role"))) {
          values.put("point_role", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Point prefix"))) {
          values.put("Prefix", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Numeric point"))) {
          // Setting point here is what makes insertItem store the row in the point table.
          values.put("point", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Robot setup point"))) {
          values.put("from_pt", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Backsight setup point"))) {
          values.put("ref_pt", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Height of instrument"))) {
          values.put("hi", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Height of target"))) {
          values.put("ht", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Horizontal angle"))) {
          values.put("horiz", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Zenith angle"))) {
          values.put("zenith", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Slope distance"))) {
          values.put("slope", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Capture method"))) {
          values.put("capture_method", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Instrument"))) {
          values.put("instrument", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Device ID"))) {
          values.put("device_id", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Staked from point number"))) {
          values.put("original_id", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Notes"))) {
          values.put("Note", value);
        } else if (attrId.equals(ActionFactory.getTitleId("X"))) {
          values.put("East", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Y"))) {
          values.put("North", value);
        } else if (attrId.equals(ActionFactory.getTitleId("Z"))) {
          values.put("Z1", value);
        }
      }
    } catch (JSONException ex) {
      // Parse errors are only logged; prepareValues still returns the partly mapped values, and
      // the caller writes them.
      Timber.e(ex);
    }
  }

  /**
   * Checks if the item exists in the database, based on its key column.
   *
   * @param db   Database instance
   * @param item Entity to search for.
   * @return {@code true} if the item is found, {@code false} otherwise.
   */
  public static boolean exists(@NonNull final BriteDatabase db, @NonNull final ModelEntity item) {
    // Any failure, such as a missing table or column, is logged and reported as not found, which
    // makes upsertItem fall through to an insert.
    try {
      // The table and key column names are concatenated into the SQL, while the key value from
      // getCode is bound as an argument.
      final String query = "SELECT * FROM " + item.tableName() + " WHERE " + item.getLabel() + " =  ? ";
      try (final Cursor cursor = db.query(query, item.getCode())) {
        // True when at least one row matches; try-with-resources closes the cursor before the
        // value is returned.
        return cursor != null && cursor.moveToFirst();
      }
    } catch (final Exception e) {
      Timber.e(e, "Failed to look up the item, returning exists = false");
    }

    return false;
  }

  /**
   * Returns the default values for the entity, overwritten by any values supplied
   *
   * @param item           The {@link DbEntity} to compile values for
   * @param overrideValues The values to overwrite
   * @return a {@link ContentValues} instance
   */
  @NonNull
  private static ContentValues prepareValues(@NonNull final DbEntity item,
                                             @Nullable final ContentValues overrideValues) {
    // Layout-point mapping runs before the overrides are applied, so it never strips
    // caller-supplied extras, and an override wins over a mapped column of the same name.
    final ContentValues entityValues = item.toContentValues();
    // Only entities that carry this column are checked; a null value is not a layout point.
    if (entityValues.containsKey("ng_issue_type_id")) {
      String issueTypeId = entityValues.getAsString("ng_issue_type_id");
      // Example: ng_issue_type_id equal to IssueSyncManager.layoutPointTypeId triggers the point
      // mapping; any other value, or null, leaves the values as the entity produced them.
      if (issueTypeId != null && issueTypeId.equals(IssueSyncManager.layoutPointTypeId)) {
        // layout point
        mapPointAttributes(entityValues);
      }
    }
    if (overrideValues != null) {
      // putAll replaces keys that are already present, so an override for an entity column takes
      // its place.
      entityValues.putAll(overrideValues);
    }
    return entityValues;
  }


  /**
   * Returns a new ContentValues without the null-valued keys; the input is not changed.
   */
  @NonNull
  public static ContentValues withoutNullValues(@NonNull final ContentValues values) {
    final ContentValues result = new ContentValues();
    result.putAll(values);
    // Looping over the input's keys while removing from the copy keeps the set being iterated
    // unmodified.
    for (String key : values.keySet()) {
      if (values.get(key) == null) {
        result.remove(key);
      }
    }
    return result;
  }

  /**
   * Shared functionality for inserting an entity.
   *
   * @param db             Database instance
   * @param item           Item to save
   * @param overrideValues Values to insert that will override the original data
   */
  public static void insertItem(@NonNull final BriteDatabase db, @NonNull final DbEntity item,
                                @Nullable final ContentValues overrideValues) {
    // Routing example: a layout point whose attributes included Numeric point carries a point key,
    // so it goes to the point table. A field_issue entity with no issue_type_id key also goes
    // there. Everything else goes to its own table. containsKey is true even for a null value, so
    // a field issue with issue_type_id present but null stays in field_issue.
    final ContentValues entityValues = prepareValues(item, overrideValues);
    if (entityValues.containsKey("point")) {
      // point objects are mapped to [point] table regardless of the root type
      db.insert("point", SQLiteDatabase.CONFLICT_REPLACE, entityValues);
    } else if (item.tableName().equals("field_issue") && !entityValues.containsKey("issue_type_id")) {
      // field issues without an issue type are stored as points
      db.insert("point", SQLiteDatabase.CONFLICT_REPLACE, entityValues);
    } else {
      // table of other entity objects
      db.insert(item.tableName(), SQLiteDatabase.CONFLICT_REPLACE, entityValues);
    }
  }

  /**
   * Updates the item's row with the values that are not {@code null}.
   *
   * @param db             Database instance
   * @param item           Item to save into the local DB
   * @param overrideValues Values to inject into the item
   */
  public static void updateItem(@NonNull final BriteDatabase db, @NonNull final ModelEntity item,
                                @Nullable final ContentValues overrideValues) {
    // The table check below uses the values before nulls are stripped, so a present but null
    // issue_type_id keeps the row in field_issue. Routing here looks only at the table name and
    // issue_type_id.
    final ContentValues values = prepareValues(item, overrideValues);
    // Dropping nulls stops columns the entity left unset from being overwritten with NULL; a
    // column cannot be cleared through this method.
    final ContentValues nonNullValues = withoutNullValues(values);
    if (item.tableName().equals("field_issue") && !values.containsKey("issue_type_id")) {
      // field issues without an issue type are stored as points
      db.update("point", SQLiteDatabase.CONFLICT_REPLACE, nonNullValues,
        item.getLabel() + " = ? ", item.getCode());
    } else {
      // Matches the row whose label column equals the entity's code. If no row matches, nothing is
      // written, so upsertItem is the entry point when the row may be missing.
      db.update(item.tableName(), SQLiteDatabase.CONFLICT_REPLACE, nonNullValues,
        item.getLabel() + " = ? ", item.getCode());
    }
  }

  /**
   * Checks whether an entity exists in the local DB; insert or update as needed.
   *
   * @param db             Database instance
   * @param item           Item to save
   * @param overrideValues Values to insert that will override the original data
   */
  public static void upsertItem(@NonNull final BriteDatabase db, @NonNull final ModelEntity item,
                                @Nullable final ContentValues overrideValues) {
    // The lookup and the write are separate statements; they form one unit only when the caller
    // wraps them in a transaction, as insertItemsInTransaction does.
    if (exists(db, item)) {
      updateItem(db, item, overrideValues);
    } else {
      insertItem(db, item, overrideValues);
    }
  }

  // The names that the other parts of DatabaseHelper use for the writers above.
  public static void save(BriteDatabase db, DbEntity item, ContentValues values) { saveEntity(db, item, values); }
  public static void saveEntity(BriteDatabase db, DbEntity item, ContentValues values) {
    // A ModelEntity has a key for the existence check and is upserted; any other DbEntity gets a
    // plain conflict-replace insert.
    if (item instanceof ModelEntity) upsertItem(db, (ModelEntity) item, values); else insertItem(db, item, values);
  }
  public static void saveEntities(BriteDatabase db, List<? extends DbEntity> items, ContentValues values) {
    // All items share one transaction, so a failure on any item rolls back the whole list.
    final BriteDatabase.Transaction transaction = db.newTransaction();
    try {
      for (DbEntity item : items) saveEntity(db, item, values);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }
  public static void saveAll(BriteDatabase db, List<? extends DbEntity> items) { saveEntities(db, items, null); }
  public static void insertAll(BriteDatabase db, List<? extends DbEntity> items, ContentValues values) { insertAllInTransaction(db, items, values); }
  public static void replaceAll(BriteDatabase db, String table, String selection, String[] args,
                                List<? extends DbEntity> items, ContentValues values) {
    deleteAndInsert(db, table, selection, args, items, values);
  }
  public static void write(BriteDatabase db, DbEntity item, ContentValues values) { insertItem(db, item, values); }
  public static void writeAll(BriteDatabase db, List<? extends DbEntity> items, ContentValues values) { insertAllInTransaction(db, items, values); }
  public static void bulkSaveEntities(BriteDatabase db, List<? extends DbEntity> items, ContentValues values) { insertAllInTransaction(db, items, values); }
  public static void insertAllInTransactionWithValues(BriteDatabase db, List<? extends DbEntity> items, ContentValues values) { insertAllInTransaction(db, items, values); }
  /**
   * This overload deletes nothing. It only inserts with conflict replace inside one transaction;
   * the overload that takes a table and selection clears rows first.
   */
  public static void replaceAll(BriteDatabase db, List<? extends DbEntity> items, ContentValues values) { insertAllInTransaction(db, items, values); }
  public static void replaceTableContent(BriteDatabase db, String table, String selection, String[] args,
                                         List<? extends DbEntity> items, ContentValues values) {
    deleteAndInsert(db, table, selection, args, items, values);
  }
  /** Saves a page of folders: the folders new to the database are inserted, the others updated. */
  public static void updateFolders(BriteDatabase db, List<? extends ModelEntity> items, ContentValues values) {
    // Each folder is upserted on its own with no enclosing transaction, so a failure partway
    // leaves the earlier folders written.
    for (ModelEntity item : items) upsertItem(db, item, values);
  }
  public static void applyExtras(BriteDatabase db, List<? extends DbEntity> items, ContentValues values) {
    for (DbEntity item : items) {
      // Same per-item choice as saveEntity, also with no transaction around the loop.
      if (item instanceof ModelEntity) upsertItem(db, (ModelEntity) item, values); else insertItem(db, item, values);
    }
  }
  public static void deleteEntities(BriteDatabase db, List<? extends ModelEntity> items, String selection) {
    // Deletes each item's row by label and code. A non-null selection is appended with AND and can
    // hold no placeholders, since only the code is bound.
    for (ModelEntity item : items) db.delete(item.tableName(), item.getLabel() + " = ?" + (selection == null ? "" : " AND " + selection), item.getCode());
  }
  /** Updates the rows that match the selection, or inserts the values when none does. */
  public static void upsert(BriteDatabase db, String table, String selection, String[] args,
                            ContentValues values, ContentValues extras) {
    // Copying the values keeps the extras from changing the caller's object.
    ContentValues all = new ContentValues(values);
    if (extras != null) all.putAll(extras);
    // update returns the number of rows changed. Zero means nothing matched, so the values are
    // inserted; if two rows match, both are updated and nothing is inserted.
    if (db.update(table, SQLiteDatabase.CONFLICT_REPLACE, all, selection, args) == 0) {
      db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, all);
    }
  }

  /**
   * Builder that holds all the extra fields
   */
  public static class ExtrasBuilder {

    /**
     * Accumulates the extra_* columns; each setter overwrites any earlier value stored under the
     * same key.
     */
    private ContentValues values;

    public ExtrasBuilder() {
      values = new ContentValues();
    }

    // The names that the other parts of DatabaseHelper use. The folder and file page saves pass
    // (page number, page size, parent permission type, parent folder type, project id, view option).
    public ExtrasBuilder containerId(String value) { return withContainerId(value); }
    public ExtrasBuilder setContainerId(String value) { return withContainerId(value); }
    public ExtrasBuilder syncStatus(SyncStatus value) { return withSyncStatus(value); }
    public ExtrasBuilder setSyncStatus(SyncStatus value) { return withSyncStatus(value); }
    public ExtrasBuilder syncCounter(Integer value) { return withSyncCounter(value); }
    /**
     * containerType, withIssueType and withIssueTypeValue all write extra_issue_type, so the last
     * of them called wins.
     */
    public ExtrasBuilder containerType(String value) { return withIssueTypeValue(value); }
    /**
     * refreshedNow, useDefaults and applyDefaults only stamp the insertion time.
     */
    public ExtrasBuilder refreshedNow() { return withInsertionTime(); }
    public ExtrasBuilder useDefaults() { return withInsertionTime(); }
    public ExtrasBuilder applyDefaults() { return withInsertionTime(); }
    public ExtrasBuilder parentId(String value) { values.put("extra_parent_id", value); return this; }
    public ExtrasBuilder fileCount(int value) { return withPageNumber(value); }
    public ExtrasBuilder searchableCount(int value) { return withPageSize(value); }
    public ExtrasBuilder filterHash(String value) { return withParentPermissionType(value); }
    public ExtrasBuilder searchHash(String value) { return withParentFolderType(value); }
    public ExtrasBuilder targetUrn(String value) { return withProjectId(value); }
    public ExtrasBuilder downloadVersion(String value) { return withParentFolderViewOption(value); }

    public ExtrasBuilder withContainerId(final String value) {
      values.put("extra_container_id", value);

      return this;
    }

    /**
     * Returns the builder's own ContentValues, not a copy, so later builder calls also change
     * values already handed out.
     */
    public ContentValues build() {
      return values;
    }

    public ExtrasBuilder withDeletionStatus(final String value) {
      values.put("extra_deletion_status", value);

      return this;
    }

    /**
     * Stores the current wall-clock time in milliseconds since the epoch.
     */
    public ExtrasBuilder withInsertionTime() {
      values.put("extra_insertion_time", System.currentTimeMillis());

      return this;
    }

    public ExtrasBuilder withIssueType(final String value) {
      values.put("extra_issue_type", value);

      return this;
    }

    public ExtrasBuilder withIssueId(String value) {
      values.put("extra_issue_id", value);

      return this;
    }

    public ExtrasBuilder withIssueTypeValue(final String value) {
      values.put("extra_issue_type", value);

      return this;
    }

    public ExtrasBuilder withPageNumber(final int value) {
      values.put("extra_page_number", value);

      return this;
    }

    public ExtrasBuilder withPageSize(final int value) {
      values.put("extra_page_size", value);

      return this;
    }

    public ExtrasBuilder withParentFolderType(final String value) {
      values.put("extra_parent_folder_type", value);

      return this;
    }

    public ExtrasBuilder withParentFolderViewOption(final String value) {
      values.put("extra_parent_folder_view_option", value);

      return this;
    }

    public ExtrasBuilder withParentPermissionType(final String value) {
      values.put("extra_parent_permission_type", value);

      return this;
    }

    public ExtrasBuilder withProjectId(final String value) {
      values.put("extra_project_id", value);

      return this;
    }

    /**
     * A null counter is stored as a null value, which updateItem drops and insertItem writes as
     * NULL.
     */
    public ExtrasBuilder withSyncCounter(final Integer value) {
      values.put("extra_sync_counter", value);

      return this;
    }

    public ExtrasBuilder withSyncStatus(final SyncStatus value) {
      // Stores the status's getValue() form; a null status throws NullPointerException here.
      values.put("extra_sync_status", value.getValue());

      return this;
    }
  }
}
