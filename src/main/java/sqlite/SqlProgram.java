/*
 * Binds values to numbered parameters of a compiled SQL program that must be closed after use.
 */
package sqlite;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindNull(int i);

    void bindLong(int i, long j);

    void bindDouble(int i, double d);

    void bindString(int i, String str);

    void bindBlob(int i, byte[] bArr);
}
