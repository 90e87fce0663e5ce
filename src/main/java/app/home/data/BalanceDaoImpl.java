package app.home.data;

import androidx.room.RoomDatabase;

public final class BalanceDaoImpl implements BalanceDao {
  public final RoomDatabase database;

  public final BalanceInsertionAdapter insertionAdapter;

  public BalanceDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new BalanceInsertionAdapter(database);
  }

  public static final class BalanceInsertionAdapter extends d5.h_2 {
    public BalanceInsertionAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public final void e(h5.e_2 bindStmt, Object entity) {
      final Balance object = (Balance) entity;
      // Positions 1 to 3 follow the column order in the INSERT text in c(), so reorder both
      // together.
      bindStmt.d0(1, object.id);
      if (object.balanceAmount == null) {
        bindStmt.D0(2);
      } else {
        bindStmt.E(2, object.balanceAmount);
      }
      if (object.todayBalance == null) {
        bindStmt.D0(3);
      } else {
        bindStmt.E(3, object.todayBalance);
      }
    }

    @Override
    public final String c() {
      // A row that conflicts on a unique key is replaced instead of failing the insert.
      return "INSERT OR REPLACE INTO `Balance` (`id`,`balanceAmount`,`todayBalance`) VALUES (?,?,?)";
    }
  }

  @Override
  public void insert(final Balance balance) {
    database.b();
    database.c();
    try {
      final h5.e_2 _stmt = insertionAdapter.a();
      try {
        insertionAdapter.e(_stmt, balance);
        _stmt.b1();
      } finally {
        insertionAdapter.d(_stmt);
      }
      database.o();
    } finally {
      // This runs on every path, while o() is reached only if binding and execution returned
      // without throwing.
      database.l();
    }
  }
}
