/*
 * Stores custom attribute definitions and their mappings in two SQLite tables through Room, and
 * reads them back. Writes go through four adapters built once in the constructor: two INSERT OR
 * REPLACE adapters that bind every column of an entity, and two DELETE adapters that bind only the
 * id. Each public write method wraps its whole batch in one transaction. Reads bind their
 * arguments when the method is called, but the query itself runs later, inside an RxJava Maybe,
 * and turns cursor columns back into objects. Enum, metadata and string-list values are stored as
 * text through one shared converter instance, so each to-string conversion used on write must stay
 * paired with its from-string counterpart used on read.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrinex.bim.docs.data.local.db.DbTypeConverters;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract CustomAttributeDao operations. It keeps no mutable state: the database
 * handle, the converter and the four adapters are all fixed at construction, so a single instance
 * can serve every call.
 */
public final class CustomAttributeDao2 extends CustomAttributeDao {

    /**
     * One converter instance is shared by every adapter bind and every cursor read. Changing how a
     * value is written here changes what the read paths must parse back.
     */
    private final DbTypeConverters customTypeConverters = new DbTypeConverters();
    private final RoomDatabase db;
    /**
     * Each adapter builds its statement from its createQuery text and binds one entity per
     * execution through its bind method.
     */
    private final EntityInsertionAdapter<CustomAttributeDefinitionEntity> insertionAdapterOfCustomAttributeDefinitionEntity;
    private final EntityInsertionAdapter<CustomAttributeMappingEntity> insertionAdapterOfCustomAttributeMappingEntity;
    private final EntityDeletionOrUpdateAdapter<CustomAttributeDefinitionEntity> deletionAdapterOfCustomAttributeDefinitionEntity;
    private final EntityDeletionOrUpdateAdapter<CustomAttributeMappingEntity> deletionAdapterOfCustomAttributeMappingEntity;

    /**
     * Only builds the adapters; no SQL is prepared or run until one of the public methods is
     * called.
     */
    public CustomAttributeDao2(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfCustomAttributeDefinitionEntity = new EntityInsertionAdapter<CustomAttributeDefinitionEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts with a key or unique constraint is
                // replaced instead of failing the insert. The placeholder positions 1 to 16 follow
                // this column list, so bind must use the same order.
                return "INSERT OR REPLACE INTO `issue_custom_attr_definition` (`id`,`container_id`,`title`,`description`,`data_type`,`metadata`,`default_value`,`is_required_default`,`permitted_actions`,`permitted_attributes`,`created_at`,`deleted_at`,`updated_at`,`created_by`,`deleted_by`,`updated_by`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomAttributeDefinitionEntity value) {
                // Each nullable string binds SQL NULL rather than passing null to bindString. The
                // same pattern repeats for every optional text column below.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // The project id is written to the container_id column; findDefinitionById reads
                // container_id back into the same constructor slot.
                if (value.getProjectId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProjectId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                // The data type is stored as its enum name. Reads must use the matching
                // stringToCustomAttributeType.
                final String _tmp = customTypeConverters.customAttributeTypeToString(value.getDataType());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // Metadata is serialised into a single text column and is parsed back with
                // stringToMetadata on read.
                final String _tmp_1 = customTypeConverters.metadataToString(value.getMetadata());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                if (value.getDefaultValue() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDefaultValue());
                }
                // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1
                // and false becomes 0. Reads treat any non-zero value as true.
                final int _tmp1 = value.isRequiredDefault() ? 1 : 0;
                stmt.bindLong(8, _tmp1);
                // Each permitted list is flattened into one string column and is restored on read
                // with stringToStringList.
                final String _tmp_2 = customTypeConverters.stringListToString(value.getPermittedActions());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                final String _tmp_3 = customTypeConverters.stringListToString(value.getPermittedAttributes());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                // Timestamps are stored exactly as the strings the entity holds; no date parsing
                // or formatting happens here.
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCreatedAt());
                }
                if (value.getDeletedAt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDeletedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUpdatedAt());
                }
                if (value.getCreatedById() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCreatedById());
                }
                if (value.getDeletedById() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDeletedById());
                }
                if (value.getUpdatedById() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUpdatedById());
                }
            }
        };
        this.insertionAdapterOfCustomAttributeMappingEntity = new EntityInsertionAdapter<CustomAttributeMappingEntity>(__db) {
            @Override
            public String createQuery() {
                // Same replace-on-conflict rule as for definitions, with 14 placeholders whose
                // positions must match bind below.
                return "INSERT OR REPLACE INTO `issue_custom_attr_mapping` (`id`,`attribute_definition_id`,`mapped_item_type`,`mapped_item_id`,`order`,`is_required`,`permitted_actions`,`permitted_attributes`,`created_at`,`deleted_at`,`updated_at`,`created_by`,`deleted_by`,`updated_by`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomAttributeMappingEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAttributeDefinitionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAttributeDefinitionId());
                }
                // The text stored here is what findMappingsWithDefinitions compares against the
                // literals CONTAINER, TYPE and SUBTYPE. A mapping whose converted type text
                // matches none of them is never returned by that query.
                final String _tmp = customTypeConverters.mappedItemTypeToString(value.getMappedItemType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getMappedItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMappedItemId());
                }
                // order is a primitive int, so it is always bound and has no null case.
                stmt.bindLong(5, value.getOrder());
                // Stored as 1 or 0, as with the definition's required flag.
                final int _tmp_1 = value.isRequired() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                final String _tmp_2 = customTypeConverters.stringListToString(value.getPermittedActions());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                final String _tmp_3 = customTypeConverters.stringListToString(value.getPermittedAttributes());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_3);
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreatedAt());
                }
                if (value.getDeletedAt() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeletedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUpdatedAt());
                }
                if (value.getCreatedById() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreatedById());
                }
                if (value.getDeletedById() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDeletedById());
                }
                if (value.getUpdatedById() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUpdatedById());
                }
            }
        };
        this.deletionAdapterOfCustomAttributeDefinitionEntity = new EntityDeletionOrUpdateAdapter<CustomAttributeDefinitionEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id identifies the row, so every other field of the passed entity is
                // ignored when deleting.
                return "DELETE FROM `issue_custom_attr_definition` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomAttributeDefinitionEntity value) {
                // A null id binds NULL, and id = NULL is never true in SQL, so such an entity
                // deletes nothing and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.deletionAdapterOfCustomAttributeMappingEntity = new EntityDeletionOrUpdateAdapter<CustomAttributeMappingEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `issue_custom_attr_mapping` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomAttributeMappingEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
    }

    /**
     * Inserts or replaces every definition in one transaction and returns the row ids in the
     * collection's iteration order. An empty collection gives an empty list. If any row fails, the
     * whole batch rolls back.
     */
    @Override
    public List<Long> insertDefinitions(
            final Collection<CustomAttributeDefinitionEntity> definitionEntityList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> _result =
                    insertionAdapterOfCustomAttributeDefinitionEntity
                            .insertAndReturnIdsList(definitionEntityList);
            // Only reached when every insert succeeded. Without this call, endTransaction in the
            // finally block rolls back instead of committing.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same single-transaction, all-or-nothing batch insert as insertDefinitions, applied to
     * mapping rows.
     */
    @Override
    public List<Long> insertMappings(final Collection<CustomAttributeMappingEntity> mappingList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> _result = insertionAdapterOfCustomAttributeMappingEntity.insertAndReturnIdsList(mappingList);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes each definition by id inside one transaction. Ids that match no row are simply
     * skipped, and an exception undoes all deletions in the batch.
     */
    @Override
    public void deleteDefinitions(final Collection<CustomAttributeDefinitionEntity> definitionEntityList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the delete statement once for each entity in the collection.
            deletionAdapterOfCustomAttributeDefinitionEntity.handleMultiple(definitionEntityList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same single-transaction, id-based batch delete as deleteDefinitions, applied to mapping
     * rows.
     */
    @Override
    public void deleteMappings(final Collection<CustomAttributeMappingEntity> mappingList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfCustomAttributeMappingEntity.handleMultiple(mappingList);
            // Commits only after every delete ran; otherwise the finally block rolls the batch
            // back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns one CustomAttribute per mapping row that is attached to the given container, type or
     * subtype, joined with its definition. The inner join drops any mapping whose
     * attribute_definition_id has no matching definition row.
     */
    @Override
    public Maybe<List<CustomAttribute>> findMappingsWithDefinitions(String itemParent, String itemType,
                                                                  String itemSubType) {
        // AND binds tighter than OR, so the WHERE clause is three alternative pairs. For example,
        // with arguments p1, t1 and s1, a row matches if its type is CONTAINER and its id is p1,
        // or TYPE and t1, or SUBTYPE and s1. There is no ORDER BY, so the row order is whatever
        // SQLite yields.
        final String _sql = "Select * From issue_custom_attr_mapping INNER JOIN issue_custom_attr_definition On issue_custom_attr_mapping.attribute_definition_id = issue_custom_attr_definition.id Where issue_custom_attr_mapping.mapped_item_type = 'CONTAINER' and issue_custom_attr_mapping.mapped_item_id = ? or issue_custom_attr_mapping.mapped_item_type = 'TYPE'  and issue_custom_attr_mapping.mapped_item_id = ? or issue_custom_attr_mapping.mapped_item_type = 'SUBTYPE' and issue_custom_attr_mapping.mapped_item_id = ? ";
        final int _argCount = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are bound now, when the method is called, not when the Maybe is subscribed. A
        // null argument binds NULL, so its pair in the WHERE clause can match nothing.
        if (itemParent == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemParent);
        }
        _argIndex = 2;
        if (itemType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemType);
        }
        _argIndex = 3;
        if (itemSubType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemSubType);
        }
        // The query runs on each subscription, on the subscribing thread, and reuses the bindings
        // made above. Because call always returns a list, which may be empty, this Maybe emits a
        // value and never completes empty.
        return Maybe.fromCallable(new Callable<List<CustomAttribute>>() {
            @Override
            public List<CustomAttribute> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are resolved once, before the loop. getColumnIndexOrThrow
                    // throws if a name is missing from the result, instead of silently reading the
                    // wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMappedItemType = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "mapped_item_type");
                    final int _cursorIndexOfMappedItemId = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "mapped_item_id");
                    final int _cursorIndexOfOrder = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfRequired = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "is_required");
                    final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
                    final int _cursorIndexOfTitle = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDataType = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "data_type");
                    final int _cursorIndexOfMetadata = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "metadata");
                    final int _cursorIndexOfDefaultValue = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "default_value");
                    final int _cursorIndexOfRequired1 = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "is_required_default");
                    // The cursor's row count sizes the list up front.
                    final List<CustomAttribute> _result = new ArrayList<CustomAttribute>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CustomAttribute _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final MappedItemType _tmpMappedItemType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMappedItemType);
                        // Column text is converted back to the enum with the converter paired with
                        // mappedItemTypeToString.
                        _tmpMappedItemType = customTypeConverters.stringToMappedItemType(_tmp);
                        final String _tmpMappedItemId;
                        _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final boolean _tmpRequired;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRequired);
                        // Any non-zero integer reads as true, matching the 1 and 0 written by the
                        // mapping adapter.
                        _tmpRequired = _tmp_1 != 0;
                        final String _tmpId1;
                        _tmpId1 = _cursor.getString(_cursorIndexOfId1);
                        final String _tmpContainerId;
                        _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final CustomAttributeType _tmpDataType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfDataType);
                        // Data type text goes back to the enum through the converter that writes
                        // it in the definition adapter.
                        _tmpDataType = customTypeConverters.stringToCustomAttributeType(_tmp_2);
                        final Metadata _tmpMetadata;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
                        _tmpMetadata = customTypeConverters.stringToMetadata(_tmp_3);
                        final String _tmpDefaultValue;
                        _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
                        final boolean _tmpRequiredDefault;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfRequired1);
                        _tmpRequiredDefault = _tmp_4 != 0;
                        // The constructor's argument order differs from the column order, mixing
                        // definition fields first and mapping fields after them. The final
                        // argument is always null on this path.
                        _item =
                                new CustomAttribute(_tmpId, _tmpContainerId, _tmpTitle, _tmpDescription, _tmpDataType, _tmpDefaultValue, _tmpRequiredDefault, _tmpMetadata, _tmpMappedItemType, _tmpMappedItemId, _tmpOrder, _tmpRequired, null);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a conversion or lookup throws, and the
                    // exception still propagates to the subscriber.
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up a single definition by id, with all of its columns, and emits it. If no row has
     * that id, the Maybe completes without emitting a value.
     */
    @Override
    public Maybe<CustomAttributeDefinitionEntity> findDefinitionById(String definitionId) {
        final String _sql = "Select * From issue_custom_attr_definition Where id = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (definitionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, definitionId);
        }
        return Maybe.fromCallable(new Callable<CustomAttributeDefinitionEntity>() {
            @Override
            public CustomAttributeDefinitionEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProjectId = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "container_id");
                    final int _cursorIndexOfTitle = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDataType = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "data_type");
                    final int _cursorIndexOfMetadata = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "metadata");
                    final int _cursorIndexOfDefaultValue = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "default_value");
                    final int _cursorIndexOfIsRequiredDefault = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "is_required_default");
                    final int _cursorIndexOfPermittedActions = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "permitted_actions");
                    final int _cursorIndexOfPermittedAttributes = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "permitted_attributes");
                    final int _cursorIndexOfCreatedAt = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfDeletedAt = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "deleted_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfCreatedById = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "created_by");
                    final int _cursorIndexOfDeletedById = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "deleted_by");
                    final int _cursorIndexOfUpdatedById = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "updated_by");
                    final CustomAttributeDefinitionEntity _result;
                    // Only the first row is read; any further rows with the same id would be
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpProjectId;
                        // container_id is read into the project id slot, matching the column the
                        // insert adapter writes getProjectId to.
                        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final CustomAttributeType _tmpDataType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDataType);
                        _tmpDataType = customTypeConverters.stringToCustomAttributeType(_tmp);
                        final Metadata _tmpMetadata;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
                        _tmpMetadata = customTypeConverters.stringToMetadata(_tmp_1);
                        final String _tmpDefaultValue;
                        _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
                        final boolean _tmpIsRequiredDefault;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequiredDefault);
                        _tmpIsRequiredDefault = _tmp_2 != 0;
                        final List<String> _tmpPermittedActions;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPermittedActions);
                        // Both permitted lists are rebuilt from their single-string form with the
                        // converter paired with stringListToString.
                        _tmpPermittedActions = customTypeConverters.stringToStringList(_tmp_3);
                        final List<String> _tmpPermittedAttributes;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfPermittedAttributes);
                        _tmpPermittedAttributes = customTypeConverters.stringToStringList(_tmp_4);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        final String _tmpCreatedById;
                        _tmpCreatedById = _cursor.getString(_cursorIndexOfCreatedById);
                        final String _tmpDeletedById;
                        _tmpDeletedById = _cursor.getString(_cursorIndexOfDeletedById);
                        final String _tmpUpdatedById;
                        _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
                        // Arguments follow the same order as the insert adapter's column list,
                        // from id through updated_by.
                        _result =
                                new CustomAttributeDefinitionEntity(_tmpId, _tmpProjectId, _tmpTitle,
                                        _tmpDescription, _tmpDataType, _tmpMetadata, _tmpDefaultValue,
                                        _tmpIsRequiredDefault, _tmpPermittedActions,
                                        _tmpPermittedAttributes, _tmpCreatedAt, _tmpDeletedAt,
                                        _tmpUpdatedAt, _tmpCreatedById, _tmpDeletedById, _tmpUpdatedById);
                    } else {
                        // Returning null from the callable makes the RxJava 2 Maybe complete
                        // empty, which is how a missing id reaches the caller.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
