package app.home.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import d5.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import d5.p_2;

public final class HomeMenuDaoImpl implements HomeMenuRepository {
  public final RoomDatabase database;

  public final d5.h_2 homeMenuInsertionAdapter;

  public final p_2 clearHomeMenuStatement;

  public HomeMenuDaoImpl(RoomDatabase database) {
    this.database = database;
    this.homeMenuInsertionAdapter = new d5.h_2(database) {
      @Override
      public final void e(h5.e_2 bindStmt, Object entity) {
        final HomeMenu object = (HomeMenu) entity;
        // Positions 1 to 7 follow the column list in c(), so changing one side alone mismatches
        // columns.
        if (object.key == null) {
          bindStmt.D0(1);
        } else {
          bindStmt.E(1, object.key);
        }
        if (object.name == null) {
          bindStmt.D0(2);
        } else {
          bindStmt.E(2, object.name);
        }
        if (object.icon == null) {
          bindStmt.D0(3);
        } else {
          bindStmt.E(3, object.icon);
        }
        // Stored as 1 or 0, and the queries read any nonzero value back as true.
        final int _tmp = object.status ? 1 : 0;
        bindStmt.d0(4, _tmp);
        if (object.group == null) {
          bindStmt.D0(5);
        } else {
          bindStmt.E(5, object.group);
        }
        bindStmt.d0(6, object.order);
        if (object.displayType == null) {
          bindStmt.D0(7);
        } else {
          bindStmt.E(7, object.displayType);
        }
      }

      @Override
      public final String c() {
        // key, group and order are SQL keywords, so they must stay backquoted here and in every
        // query.
        return "INSERT OR REPLACE INTO `HomeMenu` (`key`,`name`,`icon`,`status`,`group`,`order`,`displayType`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    new AtomicBoolean(false);
    this.clearHomeMenuStatement = new p_2(database) {
      @Override
      public final String c() {
        // With no WHERE clause, every HomeMenu row is removed.
        final String _query = "delete from HomeMenu";
        return _query;
      }
    };
  }

  @Override
  public void saveHomeMenus(final List<HomeMenu> homeMenuEntities) {
    database.b();
    database.c();
    try {
      homeMenuInsertionAdapter.f(homeMenuEntities);
      database.o();
    } finally {
      // This runs on every path, while o() is skipped if saving any menu throws.
      database.l();
    }
  }

  @Override
  public void clearHomeMenus() {
    database.b();
    // The statement is obtained before c() and handed back in finally after l(), so it is returned
    // even when J() throws.
    final h5.e_2 _stmt = clearHomeMenuStatement.a();
    database.c();
    try {
      _stmt.J();
      database.o();
    } finally {
      database.l();
      clearHomeMenuStatement.d(_stmt);
    }
  }

  @Override
  public iq.f_2<List<HomeMenu>> observeHomeMenus(List<String> displayType) {
    final StringBuilder _stringBuilder = a5.c_2.f("select * from HomeMenu where displayType in (");
    // Each list element takes one placeholder, so ["a", "b"] gives an argCount of 2, with "a" at
    // position 1 and "b" at position 2.
    final int _inputSize = displayType.size();
    cn.b_2.k(_stringBuilder, _inputSize);
    // Rows sort by order ascending, and rows with equal order come back in no guaranteed sequence.
    _stringBuilder.append(") order by `order` ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final n _statement = n.d(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind in list order starting at 1, and a duplicate value only repeats a placeholder
    // without duplicating rows.
    for (String _item : displayType) {
      if (_item == null) {
        _statement.D0(_argIndex);
      } else {
        _statement.E(_argIndex, _item);
      }
      _argIndex++;
    }
    // The arguments are bound once, above, and every call() reuses them, so a different filter
    // needs a new observeHomeMenus call.
    return vi.d_2.c(database, new String[] {"HomeMenu"}, new Callable<List<HomeMenu>>() {
      @Override
      public List<HomeMenu> call() throws Exception {
        final Cursor _cursor = database.n(_statement);
        try {
          // Column indices are computed once, before the loop, and reused for every row.
          final int _cursorIndexOfKey = f5.b_2.a(_cursor, "key");
          final int _cursorIndexOfName = f5.b_2.a(_cursor, "name");
          final int _cursorIndexOfIcon = f5.b_2.a(_cursor, "icon");
          final int _cursorIndexOfStatus = f5.b_2.a(_cursor, "status");
          final int _cursorIndexOfGroup = f5.b_2.a(_cursor, "group");
          final int _cursorIndexOfOrder = f5.b_2.a(_cursor, "order");
          final int _cursorIndexOfDisplayType = f5.b_2.a(_cursor, "displayType");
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
            // Any nonzero status value becomes true, so 2 also reads as true.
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
            _item_1 = new HomeMenu(_tmpKey,_tmpName,_tmpIcon,_tmpStatus,_tmpGroup,_tmpOrder,_tmpDisplayType);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed on every path, including when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // finalize runs only when the callable is garbage-collected, at no fixed time.
        _statement.e();
      }
    });
  }

  @Override
  public iq.f_2<List<HomeMenu>> fetchHomeMenus(List<String> homeMenuKeys) {
    // This filters on key instead of displayType, and a key listed twice still yields its row only
    // once.
    final StringBuilder _stringBuilder = a5.c_2.f("select * from HomeMenu where `key` in (");
    final int _inputSize = homeMenuKeys.size();
    cn.b_2.k(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by `order` ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final n _statement = n.d(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind in list order starting at 1, and the arguments are fixed for the life of the
    // returned callable.
    for (String _item : homeMenuKeys) {
      if (_item == null) {
        _statement.D0(_argIndex);
      } else {
        _statement.E(_argIndex, _item);
      }
      _argIndex++;
    }
    return vi.d_2.c(database, new String[] {"HomeMenu"}, new Callable<List<HomeMenu>>() {
      @Override
      public List<HomeMenu> call() throws Exception {
        final Cursor _cursor = database.n(_statement);
        try {
          final int _cursorIndexOfKey = f5.b_2.a(_cursor, "key");
          final int _cursorIndexOfName = f5.b_2.a(_cursor, "name");
          final int _cursorIndexOfIcon = f5.b_2.a(_cursor, "icon");
          final int _cursorIndexOfStatus = f5.b_2.a(_cursor, "status");
          final int _cursorIndexOfGroup = f5.b_2.a(_cursor, "group");
          final int _cursorIndexOfOrder = f5.b_2.a(_cursor, "order");
          final int _cursorIndexOfDisplayType = f5.b_2.a(_cursor, "displayType");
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
            _item_1 = new HomeMenu(_tmpKey,_tmpName,_tmpIcon,_tmpStatus,_tmpGroup,_tmpOrder,_tmpDisplayType);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed on every path, including when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // finalize runs only when the callable is garbage-collected, at no fixed time.
        _statement.e();
      }
    });
  }
}
