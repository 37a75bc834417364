/*
 * Runs the app version query against the RoomDatabase given at construction: each subscription to
 * the returned Maybe runs the SQL, maps the first row, if any, into an AppVersion and closes the
 * cursor. The constructor also prepares an insertion adapter that writes id and version into the
 * same table.
 */
package com.evrinex.bim.docs.data.model.appversion;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class AppVersionDaoImpl extends AppVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppVersion> __insertionAdapterOfMigrationAppVersion;

  public AppVersionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMigrationAppVersion = new EntityInsertionAdapter<AppVersion>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR FAIL makes a row whose id already exists abort with a constraint error instead
        // of replacing the stored version.
        return "INSERT OR FAIL INTO `one_time_use_app_version` (`id`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppVersion value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVersion());
      }
    };
  }

  @Override
  public Maybe<AppVersion> findAppVersion() {
    final String _sql = "SELECT * FROM one_time_use_app_version WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<AppVersion>() {
      @Override
      public AppVersion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up before moving to a row, so a missing id or version column
          // throws even when the table is empty.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final AppVersion _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            _result = new AppVersion(_tmpId, _tmpVersion);
          } else {
            // A null result makes Maybe.fromCallable complete without a value, so an absent row
            // reaches subscribers as an empty Maybe rather than an error.
            _result = null;
          }
          return _result;
        } finally {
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
