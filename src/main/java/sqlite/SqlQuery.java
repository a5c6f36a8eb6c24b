/*
 * Supplies SQL text and binds its arguments onto a given SqlProgram.
 */
package sqlite;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
