/*
 * Declares a closeable database handle with transaction control, SQL execution, compiled
 * statements, attached-database listing and queries returning a Cursor, one of them cancellable
 * through a CancellationSignal.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    void beginTransactionNonExclusive();

    void beginTransaction();

    boolean inTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean isOpen();

    boolean isDbLockedByCurrentThread();

    String getPath();

    void execSQL(String sql);

    void execSqlWithArgs(String sql, Object[] args);

    SqlStatement compileStatement(String sql);

    Cursor rawQuery(String sqlQuery);

    /**
     * The SqlQuery supplies its own SQL and binds its own arguments onto a SqlProgram.
     */
    Cursor query(SqlQuery query);

    Cursor queryWithSignal(SqlQuery query, CancellationSignal cancellationSignal);

    List getAttachedDbs();
}
