/*
 * Implements ScreenDao over screen_table with one insertion adapter and two shared statements, all
 * built in the constructor. The writes block the caller, and each runs inside a transaction.
 * getRoomObjects instead returns LiveData from the invalidation tracker; its query runs while the
 * LiveData is observed and again after any change to screen_table. The boolean type column is
 * stored as 1 or 0 and read back as nonzero.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gitlab.dorrario.objects.RoomObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written by hand in the shape Room's compiler gives, for the queries declared in ScreenDao.
 */
public final class ScreenDao_Impl implements ScreenDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RoomObject> __insertionAdapterOfRoomObject;

    private final SharedSQLiteStatement __preparedStmtOfUpdateBackground;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ScreenDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoomObject = new EntityInsertionAdapter<RoomObject>(__db) {
            @Override
            protected String createQuery() {
                // A key conflict replaces the existing row instead of failing.
                return "INSERT OR REPLACE INTO `screen_table` (`telNo`,`background`,`type`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RoomObject entity) {
                statement.bindString(1, entity.getTelNo());
                statement.bindString(2, entity.getBackground());
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(3, entity.getType() ? 1 : 0);
            }
        };
        this.__preparedStmtOfUpdateBackground = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE screen_table SET background = ?, type = ? WHERE telNo = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM screen_table";
            }
        };
    }

    @Override
    public void addRoomObject(RoomObject roomObject) {
        // Fails fast when called from inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRoomObject.insert(roomObject);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateBackground(String background, String telNo, boolean type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackground.acquire();
        // Placeholders are bound in SQL order, not parameter order: background to 1, type to 2 and
        // telNo to 3. So updateBackground("bg.png", "100", true) binds "bg.png", 1, "100".
        _stmt.bindString(1, background);
        _stmt.bindLong(2, type ? 1 : 0);
        _stmt.bindString(3, telNo);
        try {
            __db.beginTransaction();
            try {
                // Returns the number of changed rows, which is discarded here; zero rows is not an
                // error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the shared statement even when the update
            // throws.
            __preparedStmtOfUpdateBackground.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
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

    @Override
    public LiveData<List<RoomObject>> getRoomObjects() {
        // This statement serves every run of the query and is released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM screen_table", 0);
        // false queries outside a transaction, and the LiveData stays idle until it is observed.
        return __db.getInvalidationTracker().createLiveData(new String[] {"screen_table"}, false, new Callable<List<RoomObject>>() {
            @Override
            public List<RoomObject> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Looked up by name, so the table's column order does not matter; a missing
                    // column throws.
                    final int _telNo = CursorUtil.getColumnIndexOrThrow(_cursor, "telNo");
                    final int _background = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                    final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<RoomObject> _result = new ArrayList<RoomObject>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new RoomObject(_cursor.getString(_telNo), _cursor.getString(_background),
                                _cursor.getInt(_type) != 0));
                    }
                    // An empty table yields an empty list, never null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
