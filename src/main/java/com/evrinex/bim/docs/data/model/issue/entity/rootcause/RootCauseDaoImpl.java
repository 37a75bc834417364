/*
 * Reads and writes issue root-cause data in Room: categories, the root causes filed under them,
 * and mappings that link a category to another item. Each of the four write methods wraps one
 * adapter call in a transaction of its own. The three category reads share
 * queryCategoriesWithRootCauses, which runs a category query and then one IN query for the root
 * causes of the categories found, both inside one transaction, and joins the two results in
 * memory. The two plain root-cause reads use the same IN helper on its own. Reads are wrapped with
 * fromCallable, so they run on whichever scheduler subscribes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of {@link RootCauseDao}. Each write runs in its own transaction; each read
 * runs its query when subscribed.
 */
public final class RootCauseDaoImpl extends RootCauseDao {

    /**
     * Every adapter below is bound to this database, and every transaction begun here belongs to
     * it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;
    private final EntityInsertionAdapter<RootCause> __insertionAdapterOfRootCause;
    private final EntityInsertionAdapter<CategoryMapping> __insertionAdapterOfCategoryMapping;
    private final EntityDeletionOrUpdateAdapter<CategoryMapping> __deletionAdapterOfCategoryMapping;

    public RootCauseDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a row that conflicts with an existing key is replaced wholesale
        // rather than merged, so every column is taken from the incoming object.
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `issue_custom_root_cause_category` (`id`,`title`,`isActive`,`deletedAt`,`containerId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // Placeholder positions follow the column list in createQuery: id 1, title 2,
                // isActive 3, deletedAt 4, containerId 5. bindString rejects null, so id, title
                // and containerId must be non-null, and only deletedAt goes through bindNullable.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getTitle());
                // Stored as 1 or 0. The read path turns any non-zero value back into true.
                stmt.bindLong(3, value.isActive() ? 1 : 0);
                bindNullable(stmt, 4, value.getDeletedAt());
                stmt.bindString(5, value.getContainerId());
            }
        };
        this.__insertionAdapterOfRootCause = new EntityInsertionAdapter<RootCause>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `issue_custom_root_cause` (`id`,`title`,`isActive`,`deletedAt`,`categoryId`,`containerId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RootCause value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getTitle());
                stmt.bindLong(3, value.isActive() ? 1 : 0);
                bindNullable(stmt, 4, value.getDeletedAt());
                // categoryId sits at position 5, between deletedAt and containerId, matching the
                // column list. Like title and containerId, it must be non-null for bindString.
                stmt.bindString(5, value.getCategoryId());
                stmt.bindString(6, value.getContainerId());
            }
        };
        // Mappings have no isActive flag. A mapping is removed either by the hard delete below or
        // by a non-null deletedAt, which the typed category query filters out.
        this.__insertionAdapterOfCategoryMapping = new EntityInsertionAdapter<CategoryMapping>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `custom_root_cause_category_type_mapping` (`id`,`mappedItemId`,`mappedItemType`,`rootCauseCategoryId`,`deletedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryMapping value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getMappedItemId());
                stmt.bindString(3, value.getMappedItemType());
                stmt.bindString(4, value.getRootCauseCategoryId());
                bindNullable(stmt, 5, value.getDeletedAt());
            }
        };
        // Deletes by id alone and ignores the other fields of the passed mapping. An id with no
        // row deletes nothing and raises no error.
        this.__deletionAdapterOfCategoryMapping = new EntityDeletionOrUpdateAdapter<CategoryMapping>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `custom_root_cause_category_type_mapping` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryMapping value) {
                stmt.bindString(1, value.getId());
            }
        };
    }

    /**
     * Null-aware binder for the nullable deletedAt columns: a value is bound as text, a null as
     * SQL NULL.
     */
    private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * The whole list goes into one transaction, so if any bind or insert throws, endTransaction
     * runs without a success mark and rolls every row back. Returns one row id per element, in
     * list order. An empty list commits an empty transaction and returns an empty list.
     */
    @Override
    public List<Long> insertCategories(List<Category> categories) {
        // Room's guard that throws when this blocking call runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfCategory.insertAndReturnIdsList(categories);
            // Must follow the insert, so that an exception skips it and the finally block rolls
            // back instead of committing.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same all-or-nothing transaction pattern as insertCategories, applied to root cause rows.
     */
    @Override
    public List<Long> insertRootCauses(List<RootCause> rootCauses) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfRootCause.insertAndReturnIdsList(rootCauses);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same all-or-nothing transaction pattern, applied to category mapping rows.
     */
    @Override
    public List<Long> insertCategoryMappings(List<CategoryMapping> mappings) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfCategoryMapping.insertAndReturnIdsList(mappings);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCategoryMappings(List<CategoryMapping> mappings) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs one DELETE per element inside the surrounding transaction, so a
            // failure part-way undoes the earlier deletes.
            __deletionAdapterOfCategoryMapping.handleMultiple(mappings);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Lists every category of the container whatever its isActive or deletedAt, each with all of
     * its root causes, which are not filtered either.
     */
    @Override
    public Single<List<CategoryWithRootCauses>> getCategoriesWithRootCausesByContainer(String containerId) {
        // An empty result arrives as an empty list, never as an error.
        return Single.fromCallable(() -> queryCategoriesWithRootCauses(
                "SELECT * FROM issue_custom_root_cause_category WHERE containerId = ?", containerId));
    }

    /**
     * Only categories linked to typeId through a mapping whose deletedAt is NULL. Because of the
     * inner join, a category with two live mappings to the same typeId appears twice in the list.
     */
    @Override
    public Single<List<CategoryWithRootCauses>> getCategoriesWithRootCauses(String containerId, String typeId) {
        return Single.fromCallable(() -> queryCategoriesWithRootCauses(
                "SELECT c.* FROM issue_custom_root_cause_category AS c INNER JOIN custom_root_cause_category_type_mapping AS m ON m.rootCauseCategoryId = c.id WHERE c.containerId = ? AND m.mappedItemId = ? AND m.deletedAt IS NULL",
                containerId, typeId));
    }

    @Override
    public Maybe<CategoryWithRootCauses> getCategoryWithRootCauses(String containerId, String rootCauseId) {
        // Finds the category that owns rootCauseId. The join requires the root cause and the
        // category to share the same containerId.
        return Maybe.fromCallable(() -> {
            List<CategoryWithRootCauses> _list = queryCategoriesWithRootCauses(
                    "SELECT c.* FROM issue_custom_root_cause_category AS c INNER JOIN issue_custom_root_cause AS r ON r.categoryId = c.id AND r.containerId = c.containerId WHERE c.containerId = ? AND r.id = ? LIMIT 1",
                    containerId, rootCauseId);
            // A null returned from Maybe.fromCallable completes the Maybe without a value, so an
            // unknown rootCauseId yields an empty Maybe rather than an error.
            return _list.isEmpty() ? null : _list.get(0);
        });
    }

    @Override
    public Single<List<RootCause>> getRootCausesByIds(List<String> ids) {
        // Ids not present in the table are skipped, so the list can be shorter than ids. Its order
        // follows SQLite, not the argument list.
        return Single.fromCallable(() -> queryRootCausesIn("id", ids));
    }

    @Override
    public Single<List<RootCause>> getRootCausesByCategoryIds(List<String> categoryIds) {
        // Returns root causes from any container whose categoryId is in the list. Nothing here
        // filters on containerId.
        return Single.fromCallable(() -> queryRootCausesIn("categoryId", categoryIds));
    }

    /**
     * Same null handling as bindNullable, but for the RoomSQLiteQuery arguments of the read
     * queries.
     */
    private static void bindArg(RoomSQLiteQuery statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Runs a category query, then reads the root causes of the categories found and joins them,
     * the same way Room fills an {@code @Relation}.
     */
    private List<CategoryWithRootCauses> queryCategoriesWithRootCauses(String sql, String... args) {
        // args.length fixes the number of bind slots, so sql must contain exactly that many ?
        // placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            bindArg(statement, i + 1, args[i]);
        }
        // One transaction spans both queries, so the categories and the root causes read after
        // them come from the same database state.
        __db.beginTransaction();
        try {
            final List<Category> _categories = new ArrayList<>();
            final Cursor _cursor = DBUtil.query(__db, statement, false, null);
            try {
                // Columns are looked up by name, so any category query passed in must return
                // columns named id, title, isActive, deletedAt and containerId.
                // getColumnIndexOrThrow throws if one is absent.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
                while (_cursor.moveToNext()) {
                    // The Category constructor takes id, title, active flag, deletedAt and
                    // containerId, the same order as the insert column list.
                    _categories.add(new Category(_cursor.getString(_cursorIndexOfId),
                            _cursor.getString(_cursorIndexOfTitle),
                            _cursor.getInt(_cursorIndexOfIsActive) != 0,
                            _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                            _cursor.getString(_cursorIndexOfContainerId)));
                }
            } finally {
                _cursor.close();
                // The statement goes back to Room's pool here, before the IN query acquires its
                // own.
                statement.release();
            }
            final List<String> _categoryIds = new ArrayList<>(_categories.size());
            for (Category _category : _categories) {
                _categoryIds.add(_category.getId());
            }
            final Map<String, List<RootCause>> _byCategory = new HashMap<>();
            // A single IN query fetches root causes for all categories found. With no categories
            // the IN list is empty and no rows match.
            for (RootCause _rootCause : queryRootCausesIn("categoryId", _categoryIds)) {
                // The key joins category id and container id with a newline: category c1 in
                // container p1 gives "c1" + newline + "p1". A root cause with categoryId c1 in
                // container p2 is fetched by the IN query but attached to no category from p1.
                String _key = _rootCause.getCategoryId() + '\n' + _rootCause.getContainerId();
                List<RootCause> _causes = _byCategory.get(_key);
                if (_causes == null) {
                    _causes = new ArrayList<>();
                    _byCategory.put(_key, _causes);
                }
                _causes.add(_rootCause);
            }
            // The output keeps the row order of the category query. A category with no matching
            // root causes gets a fresh empty list, never null.
            final List<CategoryWithRootCauses> _result = new ArrayList<>(_categories.size());
            for (Category _category : _categories) {
                List<RootCause> _causes = _byCategory.get(_category.getId() + '\n' + _category.getContainerId());
                _result.add(new CategoryWithRootCauses(_category,
                        _causes != null ? _causes : new ArrayList<RootCause>()));
            }
            // Nothing is written, but marking success lets the transaction end normally. An
            // exception in either query skips this line.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Builds SELECT ... WHERE column IN (...) with one placeholder per value. column is inserted
     * as raw text, and the callers here pass only "id" or "categoryId".
     */
    private List<RootCause> queryRootCausesIn(String column, List<String> values) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM issue_custom_root_cause WHERE ").append(column).append(" IN (");
        // Three values give ?,?,? and zero values give nothing, leaving IN () with no
        // placeholders.
        StringUtil.appendPlaceholders(_stringBuilder, values.size());
        _stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), values.size());
        int _argIndex = 1;
        for (String _item : values) {
            bindArg(_statement, _argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
            final List<RootCause> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The RootCause constructor takes categoryId before deletedAt, the reverse of
                // their column order. Swapping the two would still compile, since both are
                // strings, but each value would land in the other's field.
                _result.add(new RootCause(_cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfTitle),
                        _cursor.getInt(_cursorIndexOfIsActive) != 0,
                        _cursor.getString(_cursorIndexOfCategoryId),
                        _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                        _cursor.getString(_cursorIndexOfContainerId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
