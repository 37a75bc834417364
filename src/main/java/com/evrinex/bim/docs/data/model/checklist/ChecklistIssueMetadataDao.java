/*
 * Stores and reads per-item issue metadata rows in the checklist_issue_metadata table through
 * Room. The constructor builds one insertion adapter bound to the database. insertAll runs that
 * adapter over a list inside a single transaction. getByIds runs a three-key select lazily, when
 * the returned Single is subscribed. Both paths map the same eleven columns, keeping auto_generate
 * as an integer 1, 0 or SQL NULL for a Boolean true, false or null, and a lookup that finds no row
 * fails the Single instead of emitting null.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistIssueMetadataDao extends ChecklistIssueMetadataAccess {
  // Database every query and transaction here runs against, set once in the constructor.
  private final RoomDatabase __db;

  // Built once and reused by each insertAll call; it supplies the insert SQL and binds one
  // entity's fields to its placeholders.
  private final EntityInsertionAdapter<ChecklistIssueMetadataEntity> __insertionAdapterOfChecklistIssueMetadataEntity;

  public ChecklistIssueMetadataDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistIssueMetadataEntity = new EntityInsertionAdapter<ChecklistIssueMetadataEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts with an existing one on a key or unique
        // constraint replaces that row instead of aborting the insert, so writing the same
        // metadata again updates it.
        return "INSERT OR REPLACE INTO `checklist_issue_metadata` (`container_id`,`checklist_id`,`item_id`,`title`,`description`,`assignee_id`,`owner_id`,`rootCause_id`,`subType_id`,`type_id`,`auto_generate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistIssueMetadataEntity value) {
        // Placeholders are 1-based and follow the column order of the insert text; each null
        // getter value is bound as SQL NULL explicitly rather than passed to bindString.
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerId());
        }
        if (value.getChecklistId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChecklistId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getAssigneeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssigneeId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerId());
        }
        if (value.getRootCauseId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRootCauseId());
        }
        if (value.getSubTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubTypeId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeId());
        }
        final Integer _tmp;
        // Boolean to integer: true becomes 1 and false 0, while null stays null so the column
        // keeps unset apart from false.
        _tmp = value.getAutoGenerate() == null ? null : (value.getAutoGenerate() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
  }

  @Override
  public List<Long> insertAll(List<ChecklistIssueMetadataEntity> items) {
    // Fails fast if this blocking call is made inside a suspending transaction, where it cannot
    // run.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction, so if any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list.
    __db.beginTransaction();
    try {
      // Yields one row id per entity, in list order; an empty list writes nothing and returns an
      // empty list.
      List<Long> _result = __insertionAdapterOfChecklistIssueMetadataEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike; the writes are kept only if setTransactionSuccessful
      // was reached first.
      __db.endTransaction();
    }
  }

  @Override
  public Single<ChecklistIssueMetadataEntity> getByIds(String containerId, String checklistId,
      String itemId) {
    final String _sql = "Select * From checklist_issue_metadata where container_id = ? AND checklist_id = ? AND item_id = ?";
    // Statement taken from a pool with room for three arguments; it stays bound for as long as the
    // Callable that reads it is alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key binds SQL NULL, and container_id = NULL is never true in SQL, so any null
    // argument ends in the empty-result error below.
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (checklistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checklistId);
    }
    _argIndex = 3;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // Nothing touches the database until subscription, and each subscription runs the query again
    // with the same bound statement.
    return RxRoom.createSingle(new Callable<ChecklistIssueMetadataEntity>() {
      @Override
      public ChecklistIssueMetadataEntity call() throws Exception {
        // The cursor opened here is closed in the finally below, whether the mapping succeeds or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the mapping does not depend on the table's
          // column order; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfRootCauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCause_id");
          final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subType_id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfAutoGenerate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_generate");
          final ChecklistIssueMetadataEntity _result;
          // Only the first row is read; if several rows match the three keys, the rest are
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpContainerId;
            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            final String _tmpChecklistId;
            _tmpChecklistId = _cursor.getString(_cursorIndexOfChecklistId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAssigneeId;
            _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
            final String _tmpOwnerId;
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            final String _tmpRootCauseId;
            _tmpRootCauseId = _cursor.getString(_cursorIndexOfRootCauseId);
            final String _tmpSubTypeId;
            _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
            final String _tmpTypeId;
            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            final Boolean _tmpAutoGenerate;
            final Integer _tmp;
            // SQL NULL is checked first because getInt would return 0 for it and lose the
            // difference between false and unset.
            if (_cursor.isNull(_cursorIndexOfAutoGenerate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAutoGenerate);
            }
            // Any non-zero integer reads as true: 1 gives true, 0 gives false and NULL gives null.
            _tmpAutoGenerate = _tmp == null ? null : _tmp != 0;
            _result = new ChecklistIssueMetadataEntity(_tmpContainerId,_tmpChecklistId,_tmpItemId,_tmpTitle,_tmpDescription,_tmpAssigneeId,_tmpOwnerId,_tmpRootCauseId,_tmpSubTypeId,_tmpTypeId,_tmpAutoGenerate);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an error whose message carries
          // the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to its pool once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
