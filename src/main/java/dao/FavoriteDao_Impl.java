/*
 * Implements FavoriteDao over the fav table. The suspend writes pass a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread in a transaction and resumes the
 * Continuation with Unit. getAll hands a query Callable to CoroutinesRoom.createFlow, which runs
 * it again whenever "fav" is written. All statements are built once in the constructor.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.wallpaper.data.local.EFavorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class FavoriteDao_Impl implements FavoriteDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<EFavorite> __insertionAdapterOfEFavorite;
    public final EntityDeletionOrUpdateAdapter<EFavorite> __deletionAdapterOfEFavorite;

    public FavoriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Inserting a favourite that is already there replaces its row.
        this.__insertionAdapterOfEFavorite = new EntityInsertionAdapter<EFavorite>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `fav` (`id`,`imageUrl`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EFavorite entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getImageUrl());
            }
        };
        this.__deletionAdapterOfEFavorite = new EntityDeletionOrUpdateAdapter<EFavorite>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches by id only, so the imageUrl of the favourite passed in plays no
                // part.
                return "DELETE FROM `fav` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EFavorite entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    @Override
    public Object insert(final EFavorite favorite, final Continuation<? super Unit> continuation) {
        // true runs the Callable on Room's transaction executor rather than its query executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The write commits only if insert returns. A throw leaves
                // setTransactionSuccessful unreached, and endTransaction rolls back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEFavorite.insert(favorite);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final EFavorite favorite, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // An id with no row deletes nothing and throws nothing.
                    __deletionAdapterOfEFavorite.handle(favorite);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<EFavorite>> getAll() {
        // One statement serves every emission of the flow; it is released only when the Callable
        // is finalized.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `fav`", 0);
        // Emits the rows again after every change to "fav".
        return CoroutinesRoom.createFlow(__db, false, new String[] {"fav"}, new Callable<List<EFavorite>>() {
            @Override
            public List<EFavorite> call() {
                // No cancellation signal is passed, so a running read cannot be cut short.
                final Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // Looking columns up by name means their order in the query does not matter; a
                    // missing column throws.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    // Sized from the row count; an empty table gives an empty list.
                    final List<EFavorite> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new EFavorite(cursor.getLong(idIndex), cursor.getString(imageUrlIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
