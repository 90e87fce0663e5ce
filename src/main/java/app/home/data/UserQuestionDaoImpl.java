/*
 * Saves a list of UserQuestions rows in one Room transaction. The adapter binds id, a nullable
 * question, checked and index to an INSERT OR REPLACE statement for each element, and a failure on
 * any element leaves the whole batch uncommitted.
 */
package app.home.data;

import androidx.room.RoomDatabase;

import java.util.List;

public final class UserQuestionDaoImpl implements UserQuestionsSaver {
  public final RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter insertionAdapter;

  public UserQuestionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public final void bind(androidx.sqlite.db.SupportSQLiteStatement bindStmt, Object entity) {
        final UserQuestions object = (UserQuestions) entity;
        // Positions 1 to 4 must follow the column list in createQuery(), so reordering one side
        // alone mismatches columns.
        bindStmt.bindLong(1, object.getId());
        if (object.getQuestion() == null) {
          bindStmt.bindNull(2);
        } else {
          bindStmt.bindString(2, object.getQuestion());
        }
        // checked and index are bound as plain numbers with bindLong, and they have no null
        // branch.
        bindStmt.bindLong(3, object.getChecked());
        bindStmt.bindLong(4, object.getIndex());
      }

      @Override
      public final String createQuery() {
        // index is an SQLite keyword, hence the backticks around it.
        return "INSERT OR REPLACE INTO `UserQuestions` (`id`,`question`,`checked`,`index`) VALUES (?,?,?,?)";
      }
    };
  }

  @Override
  public void saveUserQuestions(final List<UserQuestions> questions) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element is bound and executed in turn on the adapter's statement, and a row with an
      // existing id is replaced.
      insertionAdapter.insert(questions);
      database.setTransactionSuccessful();
    } finally {
      // This runs on every path, while setTransactionSuccessful() is skipped if saving any question throws.
      database.endTransaction();
    }
  }
}
