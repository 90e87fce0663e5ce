/*
 * Writes a single Balance row into a Room database. The nested adapter binds the id and two
 * nullable strings into an INSERT OR REPLACE statement, and insert() runs acquire, bind, execute
 * and release inside one transaction. A row whose id already exists is replaced rather than
 * rejected.
 */
package app.home.data;

import androidx.room.RoomDatabase;

public final class BalanceDaoImpl implements BalanceDao {
  public final RoomDatabase database;

  public final BalanceInsertionAdapter insertionAdapter;

  public BalanceDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new BalanceInsertionAdapter(database);
  }

  public static final class BalanceInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public BalanceInsertionAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement bindStmt, Object entity) {
      final Balance object = (Balance) entity;
      // Positions 1 to 3 follow the column order in the INSERT text in createQuery(), so reorder both
      // together.
      bindStmt.bindLong(1, object.getId());
      if (object.getBalanceAmount() == null) {
        // Null strings are written through bindNull so the column stores SQL NULL, and non-null
        // values go through bindString.
        bindStmt.bindNull(2);
      } else {
        bindStmt.bindString(2, object.getBalanceAmount());
      }
      if (object.getTodayBalance() == null) {
        bindStmt.bindNull(3);
      } else {
        bindStmt.bindString(3, object.getTodayBalance());
      }
    }

    @Override
    public final String createQuery() {
      return "INSERT OR REPLACE INTO `Balance` (`id`,`balanceAmount`,`todayBalance`) VALUES (?,?,?)";
    }
  }

  @Override
  public void insert(final Balance balance) {
    // Room throws here if the calling thread is already inside a suspending transaction, where
    // this blocking write must not run.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final androidx.sqlite.db.SupportSQLiteStatement _stmt = insertionAdapter.acquire();
      try {
        insertionAdapter.bind(_stmt, balance);
        _stmt.executeInsert();
      } finally {
        // Releasing in this inner finally returns the adapter's shared statement even when
        // executeInsert() throws, so the next insert can reuse it.
        insertionAdapter.release(_stmt);
      }
      database.setTransactionSuccessful();
    } finally {
      // This runs on every path, while setTransactionSuccessful() is reached only if binding and execution returned
      // without throwing.
      database.endTransaction();
    }
  }
}
