/*
 * Carries out FavoriteDao with fixed SQL on the given RoomDatabase. Each write uses a reusable
 * statement adapter built once in the constructor and runs inside its own transaction, which any
 * exception rolls back. getFavorites does not build the list itself. It hands the invalidation
 * tracker a query to rerun, so the LiveData refills whenever ringtone_favorites changes while it
 * is observed. The single pooled query statement that getFavorites acquires lives as long as that
 * query callable.
 */
package app.ringtone.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.ringtonemodule.data.Sound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDao_Impl implements FavoriteDao {
    /**
     * The database that every statement runs against and whose transactions wrap each write.
     */
    private final RoomDatabase __db;

    /**
     * Binds one Sound into the INSERT OR REPLACE statement; built once and reused by every insert.
     */
    private final EntityInsertionAdapter<Sound> __insertionAdapterOfSound;

    /**
     * Deletes by the primary key soundUri only, so a renamed Sound still finds its row.
     */
    private final EntityDeletionOrUpdateAdapter<Sound> __deletionAdapterOfSound;

    public FavoriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSound = new EntityInsertionAdapter<Sound>(__db) {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indices below: name is 1, category is 2 and
                // soundUri is 3.
                return "INSERT OR REPLACE INTO `ringtone_favorites` (`name`,`category`,`soundUri`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Sound entity) {
                // Indices are 1-based and match the positions of the placeholders in the query
                // above.
                statement.bindString(1, entity.getName());
                statement.bindString(2, entity.getCategory());
                statement.bindString(3, entity.getSoundUri());
            }
        };
        this.__deletionAdapterOfSound = new EntityDeletionOrUpdateAdapter<Sound>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `ringtone_favorites` WHERE `soundUri` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Sound entity) {
                // Only soundUri is bound, so name and category play no part in which row is
                // deleted.
                statement.bindString(1, entity.getSoundUri());
            }
        };
    }

    @Override
    public void insert(Sound sound) {
        // Fails at once if this blocking method is called inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSound.insert(sound);
            // Reached only if the insert did not throw; without it, endTransaction rolls the write
            // back.
            __db.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction always ends, committing on success and rolling back
            // after an exception.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Sound sound) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns how many rows matched; zero, when the Sound is not stored, is not an error.
            __deletionAdapterOfSound.handle(sound);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The query runs on Room's query executor each time the table changes while observed.
     */
    @Override
    public LiveData<List<Sound>> getFavorites() {
        // Acquired with zero arguments and kept for the LiveData's lifetime rather than released
        // after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ringtone_favorites", 0);
        // Any change to ringtone_favorites reruns the callable; false means the query is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"ringtone_favorites"}, false, new Callable<List<Sound>>() {
            @Override
            public List<Sound> call() throws Exception {
                // Runs on each refresh, so every emission is a fresh list read from the table at
                // that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
                    // Sized to the row count, so adding the rows never grows the list.
                    final List<Sound> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor arguments follow the order name, category, soundUri.
                        _result.add(new Sound(_cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfCategory),
                                _cursor.getString(_cursorIndexOfSoundUri)));
                    }
                    return _result;
                } finally {
                    // Closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to Room's pool once the callable is garbage collected.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, since every column is a plain string.
        return Collections.emptyList();
    }
}
