/*
 * Stores and reads Banner rows through Room. saveBanners writes a list in one transaction with
 * INSERT OR REPLACE, and clearBanners deletes every row with a reusable shared statement.
 * observeBanners returns a Flow that reruns its select whenever the Banner table changes and maps
 * each row back to a Banner. The clickable flag is stored as an integer and read back as true for
 * any non-zero value.
 */
package app.home.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.SharedSQLiteStatement;

public final class BannerDaoImpl implements BannerRepository {
  public final RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter bannerInsertionAdapter;

  public final SharedSQLiteStatement clearBannersStatement;

  public BannerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.bannerInsertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public final void bind(androidx.sqlite.db.SupportSQLiteStatement bindStmt, Object entity) {
        final Banner object = (Banner) entity;
        // Positions 1 to 5 follow the column list in createQuery(), so changing one side alone mismatches
        // columns.
        bindStmt.bindLong(1, object.getId());
        if (object.getAddedOn() == null) {
          bindStmt.bindNull(2);
        } else {
          bindStmt.bindString(2, object.getAddedOn());
        }
        // Booleans become integers: true is stored as 1 and false as 0, and the read side in
        // observeBanners turns any non-zero value back into true.
        final int _tmp = object.getClickable() ? 1 : 0;
        bindStmt.bindLong(3, _tmp);
        if (object.getText() == null) {
          bindStmt.bindNull(4);
        } else {
          bindStmt.bindString(4, object.getText());
        }
        if (object.getUrl() == null) {
          bindStmt.bindNull(5);
        } else {
          bindStmt.bindString(5, object.getUrl());
        }
      }

      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `Banner` (`id`,`addedOn`,`clickable`,`text`,`url`) VALUES (?,?,?,?,?)";
      }
    };
    new AtomicBoolean(false);
    // One DELETE statement is shared across calls and handed out by acquire() and returned by
    // release() in clearBanners.
    this.clearBannersStatement = new SharedSQLiteStatement(database) {
      @Override
      public final String createQuery() {
        final String _query = "delete from Banner";
        return _query;
      }
    };
  }

  @Override
  public void saveBanners(final List<Banner> banners) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes each banner in list order on its one statement, and an
      // existing id is replaced. An empty list writes nothing but still commits.
      bannerInsertionAdapter.insert(banners);
      database.setTransactionSuccessful();
    } finally {
      // This runs on every path, while setTransactionSuccessful() is skipped if saving any banner throws.
      database.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<Banner>> observeBanners() {
    final String _sql = "select * from Banner ";
    // The query has no placeholders, so its argument count is 0. It is kept by the Callable and
    // released only in finalize, because the Flow runs call() again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registering the Banner table makes Room rerun call() and emit a fresh list after each write
    // to that table, including saveBanners and clearBanners.
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[] {"Banner"}, new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          // Column positions are looked up by name once per run, and getColumnIndexOrThrow throws
          // if a column is absent from the result.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddedOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          final int _cursorIndexOfClickable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clickable");
          final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // An empty table yields an empty list, never null. The row count is used only as the
          // initial capacity.
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Banner _item;
            final int _tmpId;
            // The id is read back as an int although bind() writes it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAddedOn;
            if (_cursor.isNull(_cursorIndexOfAddedOn)) {
              _tmpAddedOn = null;
            } else {
              _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
            }
            final boolean _tmpClickable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClickable);
            _tmpClickable = _tmp != 0;
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item = new Banner(_tmpId,_tmpAddedOn,_tmpClickable,_tmpText,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Returns the held query to Room when the Callable is garbage collected, not when the Flow
        // completes.
        _statement.release();
      }
    });
  }

  @Override
  public void clearBanners() {
    database.assertNotSuspendingTransaction();
    // The statement is obtained before beginTransaction() and handed back in finally after endTransaction(), so it is returned
    // even when executeUpdateDelete() throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearBannersStatement.acquire();
    database.beginTransaction();
    try {
      // The delete has no WHERE clause, so it removes every banner row.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearBannersStatement.release(_stmt);
    }
  }
}
