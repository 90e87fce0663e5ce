package app.home.data;

import androidx.room.RoomDatabase;

import java.util.List;

public final class UserQuestionDaoImpl implements UserQuestionsSaver {
  public final RoomDatabase database;

  public final d5.h_2 insertionAdapter;

  public UserQuestionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new d5.h_2(database) {
      @Override
      public final void e(h5.e_2 bindStmt, Object entity) {
        final UserQuestion object = (UserQuestion) entity;
        // Positions 1 to 4 follow the column list, and index is an SQL keyword so it stays
        // backquoted.
        bindStmt.d0(1, object.id);
        if (object.question == null) {
          bindStmt.D0(2);
        } else {
          bindStmt.E(2, object.question);
        }
        bindStmt.d0(3, object.checked);
        bindStmt.d0(4, object.index);
      }

      @Override
      public final String c() {
        // A row that conflicts on a unique key is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `UserQuestions` (`id`,`question`,`checked`,`index`) VALUES (?,?,?,?)";
      }
    };
  }

  @Override
  public void saveUserQuestions(final List<UserQuestion> questions) {
    database.b();
    database.c();
    try {
      insertionAdapter.f(questions);
      database.o();
    } finally {
      // This runs on every path, while o() is skipped if saving any question throws.
      database.l();
    }
  }
}
