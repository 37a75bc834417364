package com.evrinex.bim.docs.data.local.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import timber.log.Timber;

/**
 * This class provides static methods to handle app database schema
 */
public class SchemaHelper {

  /**
   * Class describes the column types that can be used when executing the {@link #addColumn(SupportSQLiteDatabase,
   * String, String, ColumnType)} method.
   * <p>
   * NOTE: this does not describe any potential constraints or relationships described in the schema
   */
  public enum ColumnType {
    /**
     * Enum names double as SQL type names through toString, which addColumn concatenates into
     * ALTER TABLE.
     */
    TEXT("TEXT"),
    INTEGER("INTEGER"),
    NUMBER("NUMBER");

    private final String dbName;

    private ColumnType(final String dbName) {
      this.dbName = dbName;
    }

    @Override
    public String toString() {
      return dbName;
    }
  }

  // a static map to configure the direct parent for each checklists entity type, and how to join that parent object to
  // eventually reach the [checklist] table.
  private static Map<String, EntityJoinLink> links = new HashMap<>();

  static {
    // Checklist has no entry, so it ends every chain; adding one that cycles back would make
    // buildEntityQuery loop forever.
    links.put(ChecklistSectionEntity.class.getName(),
      EntityJoinLink.create("extra_checklist_id", "checklist", ChecklistEntity2.class.getName()));
    links.put(ChecklistSectionItem.class.getName(),
      EntityJoinLink.create("extra_section_id", "checklist_section", ChecklistSectionEntity.class.getName()));
    links.put(ChecklistItemAttachmentEntity.class.getName(),
      EntityJoinLink.create("item_id", "checklist_section_item", ChecklistSectionItem.class.getName()));
    links.put(ChecklistSignatureEntity.class.getName(),
      EntityJoinLink.create("checklist_id", "checklist", ChecklistEntity2.class.getName()));
  }


  /**
   * Adds a text column to the given table.
   * <p>
   * NOTE: this will not handle nullable or default values. Those must be handled independently. Refer to {@link
   * #addColumnWithIntegerValue(SupportSQLiteDatabase, String, String, ColumnType, int)}
   *
   * @param db        Database to interact with
   * @param tableName Name of the table to add the column to
   * @param colName   Name of the column to add
   */
  public static void addTextColumn(@NonNull final SupportSQLiteDatabase db, @NonNull final String tableName,
                                   @NonNull final String colName) {
    addColumn(db, tableName, colName, SchemaHelper.ColumnType.TEXT);
  }

  /**
   * Adds a column to the given table.
   * <p>
   * NOTE: this will not handle nullable or default values. Those must be handled independently.
   *
   * @param db        Database to interact with
   * @param tableName Name of the table to add the column to
   * @param colName   Name of the column to add
   * @param dataType  Data type of the column to add
   */
  public static void addColumn(@NonNull final SupportSQLiteDatabase db, @NonNull final String tableName,
                               @NonNull final String colName,
                               final SchemaHelper.ColumnType dataType) {
    // Makes migrations rerunnable: an existing column is logged and left alone instead of failing
    // ALTER TABLE.
    if (!SchemaHelper.columnExists(db, tableName, colName)) {
      // Names are concatenated unescaped, so table and column names must be code constants.
      db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + colName + " " + dataType + " ");
      Timber.d("Added column %s of type %s to table %s", colName, dataType, tableName);
    } else {
      Timber.d("Column %s already exists in table %s", colName, tableName);
    }
  }

  /**
   * Adds a column and assigns a value to every row.
   *
   * @param db        Database to interact with
   * @param tableName Name of the table to add the column to
   * @param colName   Name of the column to add
   * @param dataType  Data type of the column to add
   * @param value     Value to set when adding the column
   */
  public static void addColumnWithIntegerValue(@NonNull final SupportSQLiteDatabase db,
                                               @NonNull final String tableName,
                                               @NonNull final String colName,
                                               @NonNull final ColumnType dataType,
                                               final int value) {
    addColumn(db, tableName, colName, dataType);

    // Runs even when the column already existed, overwriting every row's value.
    setIntegerColumn(db, tableName, colName, value);
  }

  public static void setIntegerColumn(@NonNull final SupportSQLiteDatabase db, @NonNull final String tableName,
                               @NonNull final String colName,
                               final int value) {
    // Updates every row; the int is concatenated directly since it cannot carry quotes.
    db.execSQL("UPDATE " + tableName + " SET " + colName + " = " + value);
  }

  public static void setTextColumn(@NonNull final SupportSQLiteDatabase db, @NonNull final String tableName,
                               @NonNull final String colName,
                              @NonNull final String value) {
    // quotes are doubled so the value stays a single SQL literal
    db.execSQL("UPDATE " + tableName + " SET " + colName + " = '" + String.valueOf(value).replace("'", "''") + "'");
  }

  /**
   * Adds and sets a text column.
   *
   * @param db        Database to interact with
   * @param tableName Name of the table to add the column to
   * @param colName   Name of the column to add
   * @param dataType  Data type of the column to add
   * @param value     Value to set when adding the column
   */
  public static void addColumnWithTextValue(@NonNull final SupportSQLiteDatabase db, @NonNull final String tableName,
                                            @NonNull final String colName,
                                            @NonNull final ColumnType dataType,
                                            @NonNull final String value) {
    addColumn(db, tableName, colName, dataType);
    // Like the integer variant, this overwrites all rows even if the column was already present.
    setTextColumn(db, tableName, colName, value);
  }

  /**
   * Adds a text column and sets a value on every row.
   *
   * @param db           Database to interact with
   * @param tableName    Name of the table to add the column to
   * @param colName      Name of the column to add
   * @param defaultValue Value to set when adding the column
   */
  public static void addTextColumnWithDefault(@NonNull final SupportSQLiteDatabase db, @NonNull final String tableName,
                                   @NonNull final String colName,
                                   @NonNull final String defaultValue) {
    addColumnWithTextValue(db, tableName, colName, ColumnType.TEXT, defaultValue);
  }

  /**
   * Adds a boolean column (ints 0 or 1) and assigns a value to every row.
   *
   * @param db        Database to interact with
   * @param tableName Name of the table to add the column to
   * @param colName   Name of the column to add
   * @param value     Value to set when adding the column
   */
  public static void addBooleanColumn(@NonNull final SupportSQLiteDatabase db, @NonNull final String tableName,
                                         @NonNull final String colName,
                                         final boolean value) {
    addColumnWithIntegerValue(db, tableName, colName, ColumnType.INTEGER, value ? 1 : 0);
  }

  /**
   * Base function to navigate from an item to the item's top-level parent - the root [checklist] object
   *
   * @param item the {@link ChecklistEntity} to start from
   * @return the String query to execute
   */
  public static String buildEntityQuery(final ChecklistEntity item) {
    final List<EntityJoinLink> joinLinks = new ArrayList<>();

    // walk up to the top-most parent
    String lookupKey = resolveEntityKey(item);
    EntityJoinLink nextLink;
    while ((nextLink = links.get(lookupKey)) != null) {
      joinLinks.add(nextLink);
      lookupKey = nextLink.getParentType();
    }

    if (joinLinks.isEmpty()) {
      // Entities with no link (a Checklist or an unknown type) get an empty query, which callers
      // must not execute.
      return "";
    }

    String query = String.format("SELECT %s ", buildSelectColumns(joinLinks));
    // For a ChecklistSectionItem this yields "SELECT table1.id AS checklist_section, table2.id AS
    // checklist FROM <item table> table0 JOIN checklist_section table1 ON table0.extra_section_id
    // = table1.id JOIN checklist table2 ON table1.extra_checklist_id = table2.id WHERE table0.id =
    // '<id>'".
    query += String.format("FROM %s %s ", item.tableName(), "table0");
    query += buildJoinClause(joinLinks);
    // Quotes are doubled so the id stays one SQL literal; a null id becomes the text 'null'.
    query += "WHERE table0.id = '" + String.valueOf(item.getId()).replace("'", "''") + "'";
    return query;
  }

  /**
   * Checks whether the given column exists in the given table.
   *
   * @param db        Database to interact with
   * @param tableName Name of the table to check for the column
   * @param colName   Name of the column to search for
   * @return true if the column exists, false otherwise.
   */
  public static boolean columnExists(@NonNull final SupportSQLiteDatabase db, @NonNull final String tableName,
                                     @NonNull final String colName) {
    Cursor cursor = null;
    try {
      // LIMIT 0 returns no rows but still exposes the column names, which is all getColumnIndex
      // needs.
      cursor = db.query("SELECT * FROM " + tableName + " LIMIT 0", null);

      // get the column index given the column name
      return cursor.getColumnIndex(colName) != -1;
    } catch (final Exception e) {
      Timber.e(e, "When checking whether a column exists in the table, an error occurred");
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    // there was an error fetching the column, so assume it does not exist.
    return false;
  }

  /**
   * Generates a new unique ID.
   *
   * @return a new UUID string
   */
  public static String generateUuid() {
    return UUID.randomUUID().toString();
  }

  /**
   * Builds the JOIN clause that links each level of the tree to its parent table.
   *
   * @param entityTreeNodes a list of {@link EntityJoinLink} models
   * @return a single String of all JOIN statements
   */
  private static String buildJoinClause(final List<EntityJoinLink> entityTreeNodes) {
    String joinClause = "";
    for (int i = 0; i < entityTreeNodes.size(); i++) {
      final EntityJoinLink from = entityTreeNodes.get(i);

      final String fromTable = from.getParentTable();
      // Link i joins from alias table i to a new alias table i+1, using the child's parent id
      // column against the parent's id.
      String toTable = "table" + (i + 1);

      joinClause += String.format("JOIN %s %s ON %s.%s = %s.%s ", fromTable, toTable,
        "table" + i, from.getParentIdColumn(), toTable, "id");
    }
    return joinClause;
  }

  /**
   * uses instanceof to determine the key of the entity's model type in {@link #links}
   *
   * @param entity the entity to resolve
   * @return the String identity for an entity model type
   */
  private static String resolveEntityKey(final ChecklistEntity entity) {
    // Order matters only if types overlap; an unmatched entity yields "", which has no link and so
    // gives an empty query.
    String result = "";
    if (entity instanceof ChecklistEntity2) {
      result = ChecklistEntity2.class.getName();
    } else if (entity instanceof ChecklistSectionEntity) {
      result = ChecklistSectionEntity.class.getName();
    } else if ((entity instanceof ChecklistSectionItem)) {
      result = ChecklistSectionItem.class.getName();
    } else if ((entity instanceof ChecklistItemAttachmentEntity)) {
      result = ChecklistItemAttachmentEntity.class.getName();
    } else if ((entity instanceof ChecklistSignatureEntity)) {
      result = ChecklistSignatureEntity.class.getName();
    }
    return result;
  }

  /**
   * reads the first row of an executed query and loops all the columns.
   *
   * @param cursor the return value of a query
   * @return a list of column name keys and the item value - could contain empty/blank value.
   */
  @NonNull
  public static List<Pair<String, String>> readColumnPairs(@NonNull final Cursor cursor) {
    final List<Pair<String, String>> columnPairs = new ArrayList<>();
    // An empty result returns an empty list; values come from getString, so SQL NULL appears as a
    // null second element.
    if (!cursor.moveToFirst()) {
      return columnPairs;
    }

    for (int i = 0; i < cursor.getColumnCount(); i++) {
      final String columnName = cursor.getColumnName(i);
      final String rawValue = cursor.getString(i);
      columnPairs.add(new Pair<>(columnName, rawValue));
    }

    return columnPairs;
  }

  /**
   * Descend the tree and generate a list of unique identities at each level. This is needed to differentiate values in
   * the select query.
   *
   * @param entityTreeNodes a list of {@link EntityJoinLink} models
   * @return a single String of all column identities to select when building the query
   */
  private static String buildSelectColumns(final List<EntityJoinLink> entityTreeNodes) {
    String selectStatement = "";
    for (int i = 1; i <= entityTreeNodes.size(); i++) {
      // Aliases start at table1 because table0 is the starting row, whose own id is already known;
      // parent table names label the result columns.
      selectStatement += "table" + i + ".id AS " + entityTreeNodes.get(i - 1).getParentTable();
      if (i != entityTreeNodes.size()) {
        selectStatement += ", ";
      }
    }
    return selectStatement;
  }

  /**
   * Build a set of values to insert into an SQL statement. Useful when trying to populate an {@code IN (?) } clause
   * with {@linkplain SupportSQLiteDatabase#query(String, Object[])} data.
   *
   * @param size The size of the {@code IN} clause
   * @return a comma-separated string of values to go inside an {@code IN} clause
   */
  public static String buildPlaceholders(final int size) {
    if (size <= 0) {
      return "";
    }
    // Exact capacity: size 3 gives "?,?,?", 5 characters, which is 3 * 2 - 1.
    final StringBuilder query = new StringBuilder(size * 2 - 1);
    query.append('?');
    for (int i = 1; i < size; i++) {
      query.append(",?");
    }
    return query.toString();
  }

  /**
   * Builds a comma-separated list of quoted values to go inside an {@code IN (...)} clause.
   *
   * @param list The values of the {@code IN} clause
   * @return a comma-separated string of values to go inside an {@code IN} clause
   */
  public static String toSqlInList(final List<String> list) {
    // Empty or null input returns "", so "IN ()" would result; callers must handle the empty case.
    if (AppUtils.isEmptyCollection(list)) {
      return "";
    }
    final StringBuilder query = new StringBuilder();
    query.append('\'');
    // Each value is quoted with inner quotes doubled, e.g. [a, o'b] becomes 'a','o''b'.
    query.append(String.valueOf(list.get(0)).replace("'", "''"));
    query.append('\'');
    for (int i = 1; i < list.size(); i++) {
      query.append(",'");
      query.append(String.valueOf(list.get(i)).replace("'", "''"));
      query.append('\'');
    }
    return query.toString();
  }
}
