/*
 * Implements the Room database over four tables (HomeMenu, Balance, Banner and UserQuestions) at
 * schema version 1. createOpenHelper wires in a delegate that creates, validates and drops those
 * tables, and onOpen hands the open database to the invalidation tracker. Four accessor methods
 * each build one DAO on first use and cache it in a volatile field, so later callers share that
 * instance. clearAllTables empties all four tables in one transaction, then checkpoints and
 * compacts the file.
 */
package com.renreren.shared.data.db;

import android.content.Context;

import app.home.data.BalanceDao;
import app.home.data.BalanceDaoImpl;
import app.home.data.BannerDaoImpl;
import app.home.data.BannerRepository;
import app.home.data.HomeMenuDaoImpl;
import app.home.data.HomeMenuRepository;
import app.home.data.UserQuestionDaoImpl;
import app.home.data.UserQuestionsSaver;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is set once by its accessor while holding the lock on this.
     * volatile lets the unlocked first read see a fully built object.
     */
    public volatile BalanceDaoImpl balanceDao;
    public volatile BannerDaoImpl bannerDao;
    public volatile HomeMenuDaoImpl homeMenuDao;
    public volatile UserQuestionDaoImpl userQuestionsDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The array names the tables whose
        // changes the tracker reports, so a new table must be listed here for the tracker to watch
        // it.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"HomeMenu", "Balance", "Banner", "UserQuestions"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version Room compares with the version stored in the file. The hash
        // passed after the delegate must match the one written by createAllTables, because Room
        // checks it against room_master_table on open.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase bd) {
                // Backticks quote every column name, because key, group, order and index are SQL
                // keywords and would not parse bare.
                bd.execSQL("CREATE TABLE IF NOT EXISTS `HomeMenu` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `status` INTEGER NOT NULL, `group` TEXT NOT NULL, `order` INTEGER NOT NULL, `displayType` TEXT NOT NULL, PRIMARY KEY(`key`))");
                bd.execSQL("CREATE TABLE IF NOT EXISTS `Balance` (`id` INTEGER NOT NULL, `balanceAmount` TEXT NOT NULL, `todayBalance` TEXT NOT NULL, PRIMARY KEY(`id`))");
                bd.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `addedOn` TEXT NOT NULL, `clickable` INTEGER NOT NULL, `text` TEXT NOT NULL, `url` TEXT, PRIMARY KEY(`id`))");
                bd.execSQL("CREATE TABLE IF NOT EXISTS `UserQuestions` (`id` INTEGER NOT NULL, `question` TEXT NOT NULL, `checked` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps a single row, id 42, that holds the identity hash.
                // INSERT OR REPLACE overwrites that row rather than adding a second one.
                bd.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                bd.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '063871587ec3dd258d289f11c27cdc94')");
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase bd) {
                HashMap<String, TableInfo.Column> homeMenuColumns = new HashMap<>(7);
                // The Column arguments are, in order: name, SQL type, not-null flag, position in
                // the primary key (1 for the key column, 0 otherwise), default value, and where
                // the column was defined. Each map must match its CREATE statement column for
                // column, or validation fails.
                homeMenuColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                homeMenuColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // icon is the only nullable HomeMenu column, matching its lack of NOT NULL in
                // createAllTables.
                homeMenuColumns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                homeMenuColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                homeMenuColumns.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, 1));
                homeMenuColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                homeMenuColumns.put("displayType", new TableInfo.Column("displayType", "TEXT", true, 0, null, 1));
                TableInfo homeMenuExpected = new TableInfo("HomeMenu", homeMenuColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // TableInfo.read reads the table's live schema from the file. equals compares
                // columns, foreign keys and indices, so a changed type or an extra index makes the
                // check fail.
                TableInfo homeMenuFound = TableInfo.read(bd, "HomeMenu");
                if(!homeMenuExpected.equals(homeMenuFound)) {
                    // Validation stops at the first mismatched table. The message prints both the
                    // expected and the found definitions so the differing column can be spotted.
                    return new RoomOpenHelper.ValidationResult(false, "HomeMenu(com.renreren.shared.data.db.HomeMenu).\n Expected:\n" + homeMenuExpected + "\n Found:\n" + homeMenuFound);
                }
                HashMap<String, TableInfo.Column> balanceColumns = new HashMap<>(3);
                balanceColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                balanceColumns.put("balanceAmount", new TableInfo.Column("balanceAmount", "TEXT", true, 0, null, 1));
                balanceColumns.put("todayBalance", new TableInfo.Column("todayBalance", "TEXT", true, 0, null, 1));
                TableInfo balanceExpected = new TableInfo("Balance", balanceColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo balanceFound = TableInfo.read(bd, "Balance");
                if(!balanceExpected.equals(balanceFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Balance(com.renreren.shared.data.db.Balance).\n Expected:\n" + balanceExpected + "\n Found:\n" + balanceFound);
                }
                HashMap<String, TableInfo.Column> bannerColumns = new HashMap<>(5);
                bannerColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                bannerColumns.put("addedOn", new TableInfo.Column("addedOn", "TEXT", true, 0, null, 1));
                bannerColumns.put("clickable", new TableInfo.Column("clickable", "INTEGER", true, 0, null, 1));
                bannerColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                // url is the only nullable Banner column, as in the CREATE statement.
                bannerColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                TableInfo bannerExpected = new TableInfo("Banner", bannerColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo bannerFound = TableInfo.read(bd, "Banner");
                if(!bannerExpected.equals(bannerFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Banner(com.renreren.shared.data.db.Banner).\n Expected:\n" + bannerExpected + "\n Found:\n" + bannerFound);
                }
                HashMap<String, TableInfo.Column> questionColumns = new HashMap<>(4);
                questionColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                questionColumns.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                questionColumns.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                questionColumns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                TableInfo questionsExpected = new TableInfo("UserQuestions", questionColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo questionsFound = TableInfo.read(bd, "UserQuestions");
                if(!questionsExpected.equals(questionsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserQuestions(com.renreren.shared.data.db.UserQuestions).\n Expected:\n" + questionsExpected + "\n Found:\n" + questionsFound);
                }
                // This line is reached only when all four tables match; the null means there is no
                // message to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase bd) {
                // Only the four entity tables are dropped, and room_master_table stays. Every
                // table created in createAllTables needs a matching drop here, or a schema rebuild
                // would leave it behind.
                bd.execSQL("DROP TABLE IF EXISTS `HomeMenu`");
                bd.execSQL("DROP TABLE IF EXISTS `Balance`");
                bd.execSQL("DROP TABLE IF EXISTS `Banner`");
                bd.execSQL("DROP TABLE IF EXISTS `UserQuestions`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase bd) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase bd) {
                // The invalidation tracker needs the open database before DAO flows can observe
                // their tables.
                mDatabase = bd;
                internalInitInvalidationTracker(bd);
            }
        }, "063871587ec3dd258d289f11c27cdc94");
        // The context is checked before the platform helper configuration is built, because that
        // builder needs it. The name comes straight from the configuration, and a null name gives
        // an in-memory database.
        Context context = configuration.context;
        String name = configuration.name;
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory builds the real SQLite helper, with the RoomOpenHelper as its
        // callback, so creation, opening and validation all pass through the delegate above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(helper).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto migrations at version 1, so the spec map is ignored and an empty list
        // is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO type maps to an empty list, which tells Room that none of them needs a type
        // converter.
        HashMap map = new HashMap<>();
        map.put(HomeMenuRepository.class, Collections.emptyList());
        map.put(BalanceDao.class, Collections.emptyList());
        map.put(BannerRepository.class, Collections.emptyList());
        map.put(UserQuestionsSaver.class, Collections.emptyList());
        return map;
    }

    @Override
    public final BalanceDao bankDao() {
        // This is double-checked lazy creation. The unlocked read returns an already built DAO
        // without locking. The second null check inside the lock stops two threads that both saw
        // null from each building their own instance.
        if(this.balanceDao != null) {
            return this.balanceDao;
        }
        synchronized(this) {
            if(this.balanceDao == null) {
                this.balanceDao = new BalanceDaoImpl(this);
            }
        }
        return this.balanceDao;
    }

    @Override
    public final BannerRepository beneficiaryDao() {
        // This follows the same locked lazy creation as bankDao, caching a BannerDaoImpl in
        // bannerDao.
        if(this.bannerDao != null) {
            return this.bannerDao;
        }
        synchronized(this) {
            if(this.bannerDao == null) {
                this.bannerDao = new BannerDaoImpl(this);
            }
        }
        return this.bannerDao;
    }

    // Empties every table, then checkpoints the WAL and vacuums when no transaction is open.
    @Override
    public final void clearAllTables() {
        // This throws when called on the main thread (unless main-thread queries were allowed),
        // because the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase bd = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so either every table is emptied or, if an
            // exception is thrown, none is.
            super.beginTransaction();
            bd.execSQL("DELETE FROM `HomeMenu`");
            bd.execSQL("DELETE FROM `Balance`");
            bd.execSQL("DELETE FROM `Banner`");
            bd.execSQL("DELETE FROM `UserQuestions`");
            super.setTransactionSuccessful();
        }
        finally {
            // endTransaction runs even after a failure. The checkpoint and VACUUM that follow run
            // whether or not the deletes committed.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages back into the main file. The cursor is
            // closed at once because only the side effect is wanted.
            bd.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while one is still
            // open, as when this call is nested in an outer transaction.
            if(!bd.inTransaction()) {
                bd.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final HomeMenuRepository remitterDao() {
        // This uses the same locked lazy creation as bankDao, caching a HomeMenuDaoImpl in
        // homeMenuDao.
        if(this.homeMenuDao != null) {
            return this.homeMenuDao;
        }
        synchronized(this) {
            if(this.homeMenuDao == null) {
                this.homeMenuDao = new HomeMenuDaoImpl(this);
            }
        }
        return this.homeMenuDao;
    }

    @Override
    public final UserQuestionsSaver transactionDao() {
        // This uses the same locked lazy creation as bankDao, caching a UserQuestionDaoImpl in
        // userQuestionsDao.
        if(this.userQuestionsDao != null) {
            return this.userQuestionsDao;
        }
        synchronized(this) {
            if(this.userQuestionsDao == null) {
                this.userQuestionsDao = new UserQuestionDaoImpl(this);
            }
        }
        return this.userQuestionsDao;
    }
}
