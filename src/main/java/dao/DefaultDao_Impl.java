/*
 * Runs the DefaultDao writes against the RoomDatabase through two adapters and a shared statement,
 * all built once in the constructor. insert and delete bind an object's backgroundPath and run
 * inside a transaction. deleteAll acquires one prepared statement before each call and releases it
 * after. Every method blocks the calling thread.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gitlab.dorrario.objects.DefaultObject;

import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the shape Room's compiler gives, for the queries declared in DefaultDao.
 */
public final class DefaultDao_Impl implements DefaultDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DefaultObject> __insertionAdapterOfDefaultObject;

    private final EntityDeletionOrUpdateAdapter<DefaultObject> __deletionAdapterOfDefaultObject;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DefaultDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDefaultObject = new EntityInsertionAdapter<DefaultObject>(__db) {
            @Override
            protected String createQuery() {
                // Only backgroundPath is written, so it makes up the whole row.
                return "INSERT OR REPLACE INTO `default_table` (`backgroundPath`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DefaultObject entity) {
                statement.bindString(1, entity.getBackgroundPath());
            }
        };
        this.__deletionAdapterOfDefaultObject = new EntityDeletionOrUpdateAdapter<DefaultObject>(__db) {
            @Override
            protected String createQuery() {
                // Rows match by backgroundPath alone; a path with no row deletes nothing and
                // raises no error.
                return "DELETE FROM `default_table` WHERE `backgroundPath` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DefaultObject entity) {
                statement.bindString(1, entity.getBackgroundPath());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM default_table";
            }
        };
    }

    @Override
    public void insert(DefaultObject defaultObject) {
        // Fails fast when this blocking call is made from inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDefaultObject.insert(defaultObject);
            // If the adapter throws, this line is never reached, and endTransaction rolls the
            // write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(DefaultObject defaultObject) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns how many rows were removed; the count is discarded here.
            __deletionAdapterOfDefaultObject.handle(defaultObject);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is compiled once and handed out here. Releasing it in the outer
        // finally returns it even when the update or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * No type converters are needed for these columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
