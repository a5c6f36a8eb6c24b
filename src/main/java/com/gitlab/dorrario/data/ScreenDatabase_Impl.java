/*
 * Room database for two tables: screen_table, the background chosen per phone number, and
 * default_table, saved background paths. createOpenHelper wraps a version-1 RoomOpenHelper
 * delegate that creates, drops, checks and opens both tables, and hands it to the configured
 * helper factory. onOpen stores the connection and starts the invalidation tracker over both
 * tables. clearAllTables empties them together, and screenDao and defaultDao each build their
 * implementation once, on first use.
 */
package com.gitlab.dorrario.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.DefaultDao;
import dao.DefaultDao_Impl;
import dao.ScreenDao;
import dao.ScreenDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape Room's compiler gives (no annotation processor in this build), for
 * the two entities of ScreenDatabase.
 */
public final class ScreenDatabase_Impl extends ScreenDatabase {
    private volatile ScreenDao _screenDao;

    private volatile DefaultDao _defaultDao;

    /**
     * Builds the open helper for the configured file; the identity and legacy hashes passed to it
     * are the same string here, so only that one stored hash is accepted on open.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The identity hash written in createAllTables must equal the one handed to the helper.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // On a fresh file: creates both entity tables, then the master table, and records the
            // identity hash there.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // type is INTEGER because RoomObject's Boolean is stored as 0 or 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `screen_table` (`telNo` TEXT NOT NULL, `background` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`telNo`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `default_table` (`backgroundPath` TEXT NOT NULL, PRIMARY KEY(`backgroundPath`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34a4ded6c98132d6ba348b6bb79da971')");
            }

            // Drops both tables and only then tells each registered callback about the destructive
            // migration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `screen_table`");
                db.execSQL("DROP TABLE IF EXISTS `default_table`");
                // The callback list is read once into a local; it is null when none was
                // registered.
                List<? extends RoomDatabase.Callback> callbacks = ScreenDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = ScreenDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is recorded before the tracker is initialised and before the
                // onOpen callbacks run.
                ScreenDatabase_Impl.this.mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = ScreenDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears any full-text-search sync triggers before migrating; neither table here
                // is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each expected column carries its name, type, NOT NULL and primary-key position;
                // telNo and backgroundPath hold position 1 as the sole key of their tables.
                HashMap<String, TableInfo.Column> screenColumns = new HashMap<>(3);
                screenColumns.put("telNo", new TableInfo.Column("telNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                screenColumns.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                screenColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo screen = new TableInfo("screen_table", screenColumns, new HashSet<>(0), new HashSet<>(0));
                TableInfo screenFound = TableInfo.read(db, "screen_table");
                // Checks stop at the first table that differs, so when both are wrong only
                // screen_table is reported.
                if (!screen.equals(screenFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "screen_table(com.gitlab.dorrario.objects.RoomObject).\n Expected:\n" + screen + "\n Found:\n" + screenFound);
                }
                HashMap<String, TableInfo.Column> defaultColumns = new HashMap<>(1);
                defaultColumns.put("backgroundPath", new TableInfo.Column("backgroundPath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo defaults = new TableInfo("default_table", defaultColumns, new HashSet<>(0), new HashSet<>(0));
                TableInfo defaultsFound = TableInfo.read(db, "default_table");
                if (!defaults.equals(defaultsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "default_table(com.gitlab.dorrario.objects.DefaultObject).\n Expected:\n" + defaults + "\n Found:\n" + defaultsFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "34a4ded6c98132d6ba348b6bb79da971", "34a4ded6c98132d6ba348b6bb79da971");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; the tracker follows both tables, so observers of either are
        // told of writes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "screen_table", "default_table");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            beginTransaction();
            db.execSQL("DELETE FROM `screen_table`");
            db.execSQL("DELETE FROM `default_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // In finally, so the write-ahead log is checkpointed even after a failed delete.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it is skipped when this ran within a
            // caller's transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // One entry per DAO, naming the converters each implementation needs, for Room to match
        // against those registered.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(ScreenDao.class, ScreenDao_Impl.getRequiredConverters());
        converters.put(DefaultDao.class, DefaultDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public ScreenDao screenDao() {
        // Double-checked locking on the volatile field: one ScreenDao_Impl per database, built on
        // the first call.
        if (_screenDao != null) {
            return _screenDao;
        }
        synchronized (this) {
            if (_screenDao == null) {
                _screenDao = new ScreenDao_Impl(this);
            }
            return _screenDao;
        }
    }

    @Override
    public DefaultDao defaultDao() {
        // Same pattern as screenDao but with its own field, so the two DAOs are built
        // independently.
        if (_defaultDao != null) {
            return _defaultDao;
        }
        synchronized (this) {
            if (_defaultDao == null) {
                _defaultDao = new DefaultDao_Impl(this);
            }
            return _defaultDao;
        }
    }
}
