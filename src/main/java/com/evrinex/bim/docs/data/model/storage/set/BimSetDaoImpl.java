/*
 * Room implementation of the sets DAO bound to one database. insert writes the whole batch inside
 * one transaction with a prepared INSERT OR REPLACE statement, so either every row is written or
 * none. getByIds builds its IN list when called and runs the query only when the returned Single
 * is subscribed.
 */
package com.evrinex.bim.docs.data.model.storage.set;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BimSetDaoImpl implements BimSetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BimSet> __insertionAdapterOfBimSet;

  public BimSetDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter holds the statement text and binds one BimSet into it, and is reused
    // for each row of a batch.
    this.__insertionAdapterOfBimSet = new EntityInsertionAdapter<BimSet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sets` (`id`,`name`,`issuanceDate`,`extra_project_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BimSet value) {
        // Columns bind by position 1 to 4 in the order the INSERT lists them; null values bind as
        // SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIssuanceDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIssuanceDate());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectId());
        }
      }
    };
  }

  @Override
  public void insert(final Collection<BimSet> sets) {
    // Fails fast when called from inside a suspending transaction. Because of the begin,
    // mark-successful, end order, an exception from insert skips setTransactionSuccessful and the
    // transaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBimSet.insert(sets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<BimSet>> getByIds(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sets WHERE id IN (");
    // One placeholder per id, so three ids give "IN (?,?,?)" and three bound arguments; an empty
    // list appends none, and a null list fails here before any query.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite arguments are numbered from 1, so the index starts there and advances once per id,
    // null or not.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is built and bound now, but the query runs only when the Single is subscribed
    // and the callable reads the rows.
    return RxRoom.createSingle(new Callable<List<BimSet>>() {
      @Override
      public List<BimSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIssuanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issuanceDate");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_project_id");
          final List<BimSet> _result = new ArrayList<BimSet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BimSet _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIssuanceDate;
            _tmpIssuanceDate = _cursor.getString(_cursorIndexOfIssuanceDate);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            _item_1 = new BimSet(_tmpId,_tmpName,_tmpIssuanceDate,_tmpProjectId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Runs in finally so the cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
