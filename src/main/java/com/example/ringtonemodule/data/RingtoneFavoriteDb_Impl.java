/*
 * Room database for a single table, ringtone_favorites, whose rows are keyed by soundUri.
 * createOpenHelper builds a version-1 RoomOpenHelper delegate that creates, drops, checks and
 * opens that schema, and passes it to the configured SQLite helper factory. onOpen then records
 * the connection and starts the invalidation tracker, which watches the same table.
 * clearAllTables, the converter map and the lazily built FavoriteDao all work against this one
 * table.
 */
package com.example.ringtonemodule.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ringtone.data.FavoriteDao;
import app.ringtone.data.FavoriteDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RingtoneFavoriteDb_Impl extends RingtoneFavoriteDb {
    /**
     * Volatile because favoriteDao() reads it outside the lock in its first check.
     */
    private volatile FavoriteDao _favoriteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash passed below must equal the one written in createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Runs only on a fresh file: creates the favorites table, then the master table, and
            // stores the identity hash that later opens compare against.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone_favorites` (`name` TEXT NOT NULL, `category` TEXT NOT NULL, `soundUri` TEXT NOT NULL, PRIMARY KEY(`soundUri`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55c93319c21599453af2548d716a072d')");
            }

            // Drops the favorites table first and only then notifies each registered callback, so
            // a callback sees the database without it; mCallbacks is null when none was
            // registered.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ringtone_favorites`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before the tracker is set up and before any onOpen
                // callback runs, so both find this database already recorded.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers before a migration; this schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected: three TEXT NOT NULL columns, soundUri the primary key.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The 1 marks soundUri as the first and only primary-key column; 0 marks a column
                // outside the key.
                columns.put("soundUri", new TableInfo.Column("soundUri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("ringtone_favorites", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "ringtone_favorites");
                // Equality covers the whole column map with types, nullability and key positions,
                // so an extra column or a changed type fails validation and the message shows both
                // sides.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ringtone_favorites(com.example.ringtonemodule.data.Sound).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "55c93319c21599453af2548d716a072d", "eeb2c76f0392de795d5e9af704d1a03b");
        // The database name from the configuration picks the file; the helper above receives its
        // create, upgrade and open events.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the tracker watches just ringtone_favorites for
        // observed queries.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "ringtone_favorites");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `ringtone_favorites`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the write-ahead log is folded into the main file even when the
            // delete failed and was rolled back.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was made
            // within an outer transaction that is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public FavoriteDao favoriteDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // under the lock makes sure only one FavoriteDao_Impl is built for this database.
        if (_favoriteDao != null) {
            return _favoriteDao;
        }
        synchronized (this) {
            if (_favoriteDao == null) {
                _favoriteDao = new FavoriteDao_Impl(this);
            }
            return _favoriteDao;
        }
    }
}
