/*
 * Persists and queries HomeMenu rows through Room. saveHomeMenus writes a list with INSERT OR
 * REPLACE in one transaction, and clearHomeMenus empties the table with a shared DELETE statement.
 * observeHomeMenus and fetchHomeMenus build an IN query with one placeholder per list element,
 * bind the elements once, and return Flows sorted by `order` that rerun whenever HomeMenu changes.
 * The two readers differ only in the column they filter, displayType or `key`, and map rows to
 * HomeMenu the same way.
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

public final class HomeMenuDaoImpl implements HomeMenuRepository {
  public final RoomDatabase database;

  /**
   * Binds all seven HomeMenu columns in the order named in its INSERT text.
   */
  public final androidx.room.EntityInsertionAdapter homeMenuInsertionAdapter;

  /**
   * Shared DELETE statement that clearHomeMenus acquires and releases on each call.
   */
  public final SharedSQLiteStatement clearHomeMenuStatement;

  public HomeMenuDaoImpl(RoomDatabase database) {
    this.database = database;
    this.homeMenuInsertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public final void bind(androidx.sqlite.db.SupportSQLiteStatement bindStmt, Object entity) {
        final HomeMenu object = (HomeMenu) entity;
        // Positions 1 to 7 follow the column list in createQuery(), so changing one side alone mismatches
        // columns.
        if (object.getKey() == null) {
          bindStmt.bindNull(1);
        } else {
          bindStmt.bindString(1, object.getKey());
        }
        if (object.getName() == null) {
          bindStmt.bindNull(2);
        } else {
          bindStmt.bindString(2, object.getName());
        }
        if (object.getIcon() == null) {
          bindStmt.bindNull(3);
        } else {
          bindStmt.bindString(3, object.getIcon());
        }
        // status is stored as 1 for true and 0 for false, and the readers treat any non-zero value
        // as true.
        final int _tmp = object.getStatus() ? 1 : 0;
        bindStmt.bindLong(4, _tmp);
        if (object.getGroup() == null) {
          bindStmt.bindNull(5);
        } else {
          bindStmt.bindString(5, object.getGroup());
        }
        // order is bound as a long, and the readers read it back as an int.
        bindStmt.bindLong(6, object.getOrder());
        if (object.getDisplayType() == null) {
          bindStmt.bindNull(7);
        } else {
          bindStmt.bindString(7, object.getDisplayType());
        }
      }

      @Override
      public final String createQuery() {
        // key, group and order are SQLite keywords, so the backticks are needed for them to parse
        // as column names.
        return "INSERT OR REPLACE INTO `HomeMenu` (`key`,`name`,`icon`,`status`,`group`,`order`,`displayType`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    new AtomicBoolean(false);
    this.clearHomeMenuStatement = new SharedSQLiteStatement(database) {
      @Override
      public final String createQuery() {
        final String _query = "delete from HomeMenu";
        return _query;
      }
    };
  }

  @Override
  public void saveHomeMenus(final List<HomeMenu> homeMenuEntities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter runs the same INSERT OR REPLACE once per element, in list order, inside the
      // transaction opened above.
      homeMenuInsertionAdapter.insert(homeMenuEntities);
      database.setTransactionSuccessful();
    } finally {
      // This runs on every path, while setTransactionSuccessful() is skipped if saving any menu throws.
      database.endTransaction();
    }
  }

  @Override
  public void clearHomeMenus() {
    database.assertNotSuspendingTransaction();
    // The statement is obtained before beginTransaction() and handed back in finally after endTransaction(), so it is returned
    // even when executeUpdateDelete() throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearHomeMenuStatement.acquire();
    database.beginTransaction();
    try {
      // The delete has no WHERE clause, so every HomeMenu row goes.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearHomeMenuStatement.release(_stmt);
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<HomeMenu>> observeHomeMenus(List<String> displayType) {
    // The SQL is built once per call, so the number of placeholders is fixed by the list's size at
    // this moment.
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("select * from HomeMenu where displayType in (");
    final int _inputSize = displayType.size();
    // Placeholders are comma-separated question marks. For displayType ["a","b"] the text becomes
    // "select * from HomeMenu where displayType in (?,?) order by `order` " with _argCount 2. An
    // empty list gives "in ()", which SQLite accepts and which matches no row.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by `order` ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument indexes start at 1, so the first list element goes to ?1.
    int _argIndex = 1;
    for (String _item : displayType) {
      // A null element is bound as NULL, and since IN never matches NULL, that element selects no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The values were bound above, once. Every rerun triggered by a HomeMenu change repeats the
    // same filter even if the caller later changes its list.
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[] {"HomeMenu"}, new Callable<List<HomeMenu>>() {
      @Override
      public List<HomeMenu> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          // Columns are found by name once per run, and getColumnIndexOrThrow fails if any is
          // missing from the result.
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfDisplayType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          // No matches give an empty list rather than null. The row count only sizes the list.
          final List<HomeMenu> _result = new ArrayList<HomeMenu>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeMenu _item_1;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
            _tmpStatus = _tmp != 0;
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpDisplayType;
            if (_cursor.isNull(_cursorIndexOfDisplayType)) {
              _tmpDisplayType = null;
            } else {
              _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
            }
            // Rows arrive already sorted by `order`, ascending by SQL default, and are added in
            // that order.
            _item_1 = new HomeMenu(_tmpKey,_tmpName,_tmpIcon,_tmpStatus,_tmpGroup,_tmpOrder,_tmpDisplayType);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Returns the query to Room's pool when the Callable is garbage collected, not after each
        // emission.
        _statement.release();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<HomeMenu>> fetchHomeMenus(List<String> homeMenuKeys) {
    // Same shape as observeHomeMenus but filters on `key`. For keys ["a","b"] the SQL reads
    // "select * from HomeMenu where `key` in (?,?) order by `order` ", and an empty list matches
    // nothing.
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("select * from HomeMenu where `key` in (");
    final int _inputSize = homeMenuKeys.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by `order` ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound to ?1, ?2 and so on in list order, with null bound as NULL, which never
    // matches.
    for (String _item : homeMenuKeys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Flow reruns this bound query whenever HomeMenu is written, for example after
    // saveHomeMenus or clearHomeMenus.
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[] {"HomeMenu"}, new Callable<List<HomeMenu>>() {
      @Override
      public List<HomeMenu> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfDisplayType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          final List<HomeMenu> _result = new ArrayList<HomeMenu>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeMenu _item_1;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpDisplayType;
            if (_cursor.isNull(_cursorIndexOfDisplayType)) {
              _tmpDisplayType = null;
            } else {
              _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
            }
            // Row mapping is identical to observeHomeMenus, with the constructor taking fields in
            // the table's column order.
            _item_1 = new HomeMenu(_tmpKey,_tmpName,_tmpIcon,_tmpStatus,_tmpGroup,_tmpOrder,_tmpDisplayType);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Releases the query only once the Callable is garbage collected.
        _statement.release();
      }
    });
  }
}
