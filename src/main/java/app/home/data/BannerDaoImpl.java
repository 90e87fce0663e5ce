package app.home.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import d5.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import d5.p_2;

public final class BannerDaoImpl implements BannerRepository {
  public final RoomDatabase database;

  public final d5.h_2 bannerInsertionAdapter;

  public final p_2 clearBannersStatement;

  public BannerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.bannerInsertionAdapter = new d5.h_2(database) {
      @Override
      public final void e(h5.e_2 bindStmt, Object entity) {
        final Banner object = (Banner) entity;
        // Positions 1 to 5 follow the column list in c(), so changing one side alone mismatches
        // columns.
        bindStmt.d0(1, object.id);
        if (object.addedOn == null) {
          bindStmt.D0(2);
        } else {
          bindStmt.E(2, object.addedOn);
        }
        // Stored as 1 or 0, and observeBanners reads any nonzero value back as true, so clickable
        // true is stored as 1.
        final int _tmp = object.clickable ? 1 : 0;
        bindStmt.d0(3, _tmp);
        if (object.text == null) {
          bindStmt.D0(4);
        } else {
          bindStmt.E(4, object.text);
        }
        if (object.url == null) {
          bindStmt.D0(5);
        } else {
          bindStmt.E(5, object.url);
        }
      }

      @Override
      public final String c() {
        // A row that conflicts on a unique key is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `Banner` (`id`,`addedOn`,`clickable`,`text`,`url`) VALUES (?,?,?,?,?)";
      }
    };
    new AtomicBoolean(false);
    this.clearBannersStatement = new p_2(database) {
      @Override
      public final String c() {
        // With no WHERE clause, every Banner row is removed.
        final String _query = "delete from Banner";
        return _query;
      }
    };
  }

  @Override
  public void saveBanners(final List<Banner> banners) {
    database.b();
    database.c();
    try {
      bannerInsertionAdapter.f(banners);
      database.o();
    } finally {
      // This runs on every path, while o() is skipped if saving any banner throws.
      database.l();
    }
  }

  @Override
  public iq.f_2<List<Banner>> observeBanners() {
    final String _sql = "select * from Banner ";
    final n _statement = n.d(_sql, 0);
    // The statement is built once per observeBanners call and reused by every later call() of this
    // callable.
    return vi.d_2.c(database, new String[] {"Banner"}, new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = database.n(_statement);
        try {
          final int _cursorIndexOfId = f5.b_2.a(_cursor, "id");
          final int _cursorIndexOfAddedOn = f5.b_2.a(_cursor, "addedOn");
          final int _cursorIndexOfClickable = f5.b_2.a(_cursor, "clickable");
          final int _cursorIndexOfText = f5.b_2.a(_cursor, "text");
          final int _cursorIndexOfUrl = f5.b_2.a(_cursor, "url");
          // Column indices are computed once, before the loop, and reused for every row.
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Banner _item;
            final int _tmpId;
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
  public void clearBanners() {
    database.b();
    // The statement is obtained before c() and handed back in finally after l(), so it is returned
    // even when J() throws.
    final h5.e_2 _stmt = clearBannersStatement.a();
    database.c();
    try {
      _stmt.J();
      database.o();
    } finally {
      database.l();
      clearBannersStatement.d(_stmt);
    }
  }
}
