/*
 * Implements the favorites Room database over one table, fav, which holds a non-null integer id
 * primary key and a non-null text imageUrl. createOpenHelper gives the configured SQLite helper
 * factory a delegate that creates, drops, validates and opens that schema at version 1. The
 * invalidation tracker watches only fav, clearAllTables empties it in a transaction, and
 * favoriteDao lazily builds one DAO that all callers share.
 */
package com.library.wallpaper.data;

import dao.FavoriteDao;
import dao.FavoriteDao_Impl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

public final class FavoritesDataBase_Impl extends FavoritesDataBase {
    /**
     * Volatile so the unlocked first check in favoriteDao sees a DAO fully built by another
     * thread.
     */
    public volatile FavoriteDao _favoriteDao;

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Only fav is tracked, so observers are notified only when that table changes.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), "fav");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the schema version. The first hash passed after the delegate must equal the
        // identity hash that createAllTables writes into room_master_table, or Room treats the
        // stored schema as different.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `fav` (`id` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The master table keeps the identity hash that is compared on later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6eaad017496739139ab00c0e0afefa4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `fav`");
                // Callbacks hear of the destructive migration only after fav is gone. mCallbacks
                // is null when none were registered, hence the check.
                if (FavoritesDataBase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : FavoritesDataBase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (FavoritesDataBase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : FavoritesDataBase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the tracker is set up before the callbacks run, so
                // code in a callback works against an open, tracked database.
                FavoritesDataBase_Impl.this.mDatabase = db;
                FavoritesDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (FavoritesDataBase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : FavoritesDataBase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(2);
                // Arguments: name, type, notNull true, primary key position 1 (imageUrl uses 0 as
                // a non-key column), no default value, and 1 for created from the entity.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected.
                TableInfo expected = new TableInfo("fav", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "fav");
                // Any difference in a column's type, nullability or key position fails validation,
                // and the message then prints both the expected and the found table.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "fav(com.library.wallpaper.data.local.EFavorite).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "b6eaad017496739139ab00c0e0afefa4", "a4867158defa5a35905763671d90817f");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build());
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the configuration allows queries there.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the delete back instead of committing part of it.
            super.beginTransaction();
            db.execSQL("DELETE FROM `fav`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List getAutoMigrations(Map map) {
        // There are no auto-migrations, so the map argument is ignored.
        return new ArrayList();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO class to the type converters it needs.
        hashMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public FavoriteDao favoriteDao() {
        FavoriteDao favoriteDao;
        // Fast path without the lock once the DAO exists. The re-check inside the lock means two
        // threads racing on the first call still create only one DAO_Impl.
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        synchronized (this) {
            if (this._favoriteDao == null) {
                this._favoriteDao = new FavoriteDao_Impl(this);
            }
            favoriteDao = this._favoriteDao;
        }
        return favoriteDao;
    }
}
