/*
 * Declares the Room schema by hand: the open helper creates or drops the two tables, the
 * invalidation tracker watches both, and clearAllTables empties them. The static instance is
 * filled during class initialisation through instanceLazy, whose lambda asks
 * ServiceFactory.database to create the database. Each DAO is built on first request and then
 * reused for this database object.
 */
package com.velvonor.cleaner.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.packages.ServiceFactory;
import app.storage.dao.CleanerDaoImpl;
import app.storage.dao.NotificationHistoryDao;

import core.AppManagerTag;

import ed.e_2;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * The app's Room database, file "cleaner_database": table app_info (installed apps with their
 * residue size) and notification_history (the notifications the hider took away). Built once,
 * on first use, by ServiceFactory.database.
 */
public abstract class CleanerDataBase extends r1.c0_2 {
    /**
     * Passed to the RoomOpenHelper delegate; Room compares it with the version stored in the
     * database file when it opens the file.
     */
    public static final int VERSION = 4;

    /**
     * Static fields initialise in textual order, so instanceLazy must stay above companion and
     * instance. Otherwise the method reference and the b() call below would see null and throw.
     */
    public static final e_2 instanceLazy = new e_2((Function0) () -> ServiceFactory.database.create());
    public static final AppManagerTag companion = new AppManagerTag((Function0) instanceLazy::b);
    /**
     * Reading instance triggers class initialisation, which creates the database through the
     * lambda above.
     */
    public static final CleanerDataBase instance = (CleanerDataBase) instanceLazy.b();

    /**
     * The getters below synchronise on the database, so each DAO is constructed at most once per
     * database object.
     */
    private volatile CleanerDaoImpl appInfoDao;
    private volatile NotificationHistoryDao notificationHistoryDao;

    /**
     * Concurrent first calls serialise on this lock, so only one CleanerDaoImpl is created and
     * every caller receives that same object.
     */
    public final synchronized CleanerDaoImpl appInfoDao() {
        if (appInfoDao == null) {
            appInfoDao = new CleanerDaoImpl(this);
        }
        return appInfoDao;
    }

    /** The same DAO as appInfoDao(). */
    public final CleanerDaoImpl getCleanerDao() {
        return appInfoDao();
    }

    public final synchronized NotificationHistoryDao notificationHistoryDao() {
        if (notificationHistoryDao == null) {
            notificationHistoryDao = new NotificationHistoryDao(this);
        }
        return notificationHistoryDao;
    }

    /** The same DAO as notificationHistoryDao(). */
    public final NotificationHistoryDao notificationDao() {
        return notificationHistoryDao();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string after the delegate is the identity hash that RoomOpenHelper records in
        // the file and checks on later opens.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // packageName is the primary key, so each app has at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_info` (`packageName` TEXT NOT NULL, `appLabel` TEXT NOT NULL, `residueSize` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                // key is the primary key, and appName is the only nullable column in this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_history` (`key` TEXT NOT NULL, `packageName` TEXT NOT NULL, `notificationTitle` TEXT NOT NULL, `notificationContent` TEXT NOT NULL, `notificationTime` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `notificationTimeStr` TEXT NOT NULL, `systemApp` INTEGER NOT NULL, `appName` TEXT, PRIMARY KEY(`key`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this on a destructive migration, and both tables are then rebuilt by
                // createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `app_info`");
                db.execSQL("DROP TABLE IF EXISTS `notification_history`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Sets up the invalidation tracker's bookkeeping on the opened database so that
                // later writes to the two tables notify observers.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so a file whose tables differ from the ones
                // above still opens without error.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7c1f0e5a2b9d4c3e8f6a1b2c3d4e5f60", "");
        // The factory from the configuration opens the file named config.name, and the callback
        // above handles create, upgrade and open.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the tables named here can be observed, so a new table must be added both here and
        // in createAllTables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "app_info", "notification_history");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and the VACUUM below do disk
        // work.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `app_info`");
            db.execSQL("DELETE FROM `notification_history`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs after the transaction ends, whether or not it succeeded. The checkpoint
            // writes the write-ahead log back into the main file, then VACUUM shrinks the file;
            // SQLite rejects VACUUM inside a transaction, hence the check.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
