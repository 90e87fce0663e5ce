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

import f5.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one lazily built DAO per table and the schema check for the four tables HomeMenu, Balance,
 * Banner and UserQuestions.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are volatile so that a DAO published inside the synchronized blocks below is
     * seen fully built by threads taking the unlocked fast path.
     */
    public volatile BalanceDaoImpl balanceDao;
    public volatile BannerDaoImpl bannerDao;
    public volatile HomeMenuDaoImpl homeMenuDao;
    public volatile UserQuestionDaoImpl userQuestionsDao;

    @Override
    public final d5.k_2 e() {
        // These names are the full set of tables. A new table must be added here as well as in the
        // create and check steps below.
        return new d5.k_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"HomeMenu", "Balance", "Banner", "UserQuestions"});
    }

    @Override
    public final h5.b_2 f(androidx.room.a_2 configuration) {
        androidx.room.c_2 helper = new androidx.room.c_2(configuration, new androidx.room.c_2.a_2() {
            @Override
            public final void a(h5.a_2 bd) {
                // Every table statement uses IF NOT EXISTS, so running this step against a file
                // that already has the tables leaves them unchanged.
                credit.D("CREATE TABLE IF NOT EXISTS `HomeMenu` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `status` INTEGER NOT NULL, `group` TEXT NOT NULL, `order` INTEGER NOT NULL, `displayType` TEXT NOT NULL, PRIMARY KEY(`key`))");
                credit.D("CREATE TABLE IF NOT EXISTS `Balance` (`id` INTEGER NOT NULL, `balanceAmount` TEXT NOT NULL, `todayBalance` TEXT NOT NULL, PRIMARY KEY(`id`))");
                credit.D("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `addedOn` TEXT NOT NULL, `clickable` INTEGER NOT NULL, `text` TEXT NOT NULL, `url` TEXT, PRIMARY KEY(`id`))");
                credit.D("CREATE TABLE IF NOT EXISTS `UserQuestions` (`id` INTEGER NOT NULL, `question` TEXT NOT NULL, `checked` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                credit.D("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, so repeating the create
                // step overwrites that row rather than adding another.
                credit.D("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '063871587ec3dd258d289f11c27cdc94')");
            }

            @Override
            public final androidx.room.c_2.b_2 b(h5.a_2 bd) {
                // Each column spec must match the CREATE TABLE text above. The boolean is true
                // exactly for the NOT NULL columns, and the following 1 marks the primary key.
                // Changing only one side makes this check fail.
                HashMap<String, d_2.a_2> homeMenuColumns = new HashMap<>(7);
                homeMenuColumns.put("key", new d_2.a_2("key", "TEXT", true, 1, null, 1));
                homeMenuColumns.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
                homeMenuColumns.put("icon", new d_2.a_2("icon", "TEXT", false, 0, null, 1));
                homeMenuColumns.put("status", new d_2.a_2("status", "INTEGER", true, 0, null, 1));
                homeMenuColumns.put("group", new d_2.a_2("group", "TEXT", true, 0, null, 1));
                homeMenuColumns.put("order", new d_2.a_2("order", "INTEGER", true, 0, null, 1));
                homeMenuColumns.put("displayType", new d_2.a_2("displayType", "TEXT", true, 0, null, 1));
                d_2 homeMenuExpected = new d_2("HomeMenu", homeMenuColumns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
                d_2 homeMenuFound = d_2.a(bd, "HomeMenu");
                // Tables are checked in a fixed order. The first mismatch is returned with both
                // the expected and the found layout, and the later tables are not checked.
                if(!homeMenuExpected.equals(homeMenuFound)) {
                    return new androidx.room.c_2.b_2(false, "HomeMenu(com.renreren.shared.data.db.HomeMenu).\n Expected:\n" + homeMenuExpected + "\n Found:\n" + homeMenuFound);
                }
                HashMap<String, d_2.a_2> balanceColumns = new HashMap<>(3);
                balanceColumns.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                balanceColumns.put("balanceAmount", new d_2.a_2("balanceAmount", "TEXT", true, 0, null, 1));
                balanceColumns.put("todayBalance", new d_2.a_2("todayBalance", "TEXT", true, 0, null, 1));
                d_2 balanceExpected = new d_2("Balance", balanceColumns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
                d_2 balanceFound = d_2.a(bd, "Balance");
                if(!balanceExpected.equals(balanceFound)) {
                    return new androidx.room.c_2.b_2(false, "Balance(com.renreren.shared.data.db.Balance).\n Expected:\n" + balanceExpected + "\n Found:\n" + balanceFound);
                }
                HashMap<String, d_2.a_2> bannerColumns = new HashMap<>(5);
                bannerColumns.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                bannerColumns.put("addedOn", new d_2.a_2("addedOn", "TEXT", true, 0, null, 1));
                bannerColumns.put("clickable", new d_2.a_2("clickable", "INTEGER", true, 0, null, 1));
                bannerColumns.put("text", new d_2.a_2("text", "TEXT", true, 0, null, 1));
                bannerColumns.put("url", new d_2.a_2("url", "TEXT", false, 0, null, 1));
                d_2 bannerExpected = new d_2("Banner", bannerColumns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
                d_2 bannerFound = d_2.a(bd, "Banner");
                if(!bannerExpected.equals(bannerFound)) {
                    return new androidx.room.c_2.b_2(false, "Banner(com.renreren.shared.data.db.Banner).\n Expected:\n" + bannerExpected + "\n Found:\n" + bannerFound);
                }
                HashMap<String, d_2.a_2> questionColumns = new HashMap<>(4);
                questionColumns.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                questionColumns.put("question", new d_2.a_2("question", "TEXT", true, 0, null, 1));
                questionColumns.put("checked", new d_2.a_2("checked", "INTEGER", true, 0, null, 1));
                questionColumns.put("index", new d_2.a_2("index", "INTEGER", true, 0, null, 1));
                d_2 questionsExpected = new d_2("UserQuestions", questionColumns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
                d_2 questionsFound = d_2.a(bd, "UserQuestions");
                if(!questionsExpected.equals(questionsFound)) {
                    return new androidx.room.c_2.b_2(false, "UserQuestions(com.renreren.shared.data.db.UserQuestions).\n Expected:\n" + questionsExpected + "\n Found:\n" + questionsFound);
                }
                // This is reached only when all four tables match.
                return new androidx.room.c_2.b_2(true, null);
            }
        });
        Context context = configuration.b;
        String name = configuration.c;
        // A null context fails here with an explicit message before the open helper is created.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new i5.b_2(context, name, helper, false);
    }

    @Override
    public final List g() {
        return Arrays.asList(new e5.b_2[0]);
    }

    @Override
    public final Set<Class<? extends e5.a_2>> h() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Each DAO type maps to an empty list. The four keys correspond to the four DAO accessors
        // below.
        HashMap map = new HashMap<>();
        map.put(HomeMenuRepository.class, Collections.emptyList());
        map.put(BalanceDao.class, Collections.emptyList());
        map.put(BannerRepository.class, Collections.emptyList());
        map.put(UserQuestionsSaver.class, Collections.emptyList());
        return map;
    }

    @Override
    public final BalanceDao bankDao() {
        // This is the unlocked fast path. The field is checked again under the lock, so two racing
        // callers still end up sharing one instance.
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
        // This uses the same double-checked pattern as bankDao, for the banner DAO.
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
    public final void d() {
        super.a();
        h5.a_2 bd = d.k0();
        // The deletes run inside try so that the finally steps run even when a DELETE throws.
        try {
            super.c();
            // Rows are removed but the tables are kept, so the schema check still passes
            // afterwards.
            credit.D("DELETE FROM `HomeMenu`");
            credit.D("DELETE FROM `Balance`");
            credit.D("DELETE FROM `Banner`");
            credit.D("DELETE FROM `UserQuestions`");
            super.o();
        }
        finally {
            super.l();
            // The statement result is closed at once because only the checkpoint's effect is
            // wanted.
            bd.n0("PRAGMA wal_checkpoint(FULL)").close();
            if(!credit.J0()) {
                credit.D("VACUUM");
            }
        }
    }

    @Override
    public final HomeMenuRepository remitterDao() {
        // This uses the same double-checked pattern, for the home menu DAO.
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
        // This uses the same double-checked pattern, for the user questions DAO.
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
