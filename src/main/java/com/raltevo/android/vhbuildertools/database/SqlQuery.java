/*
 * Pairs SQL text with a step that binds its arguments into a SqlProgram.
 */
package com.raltevo.android.vhbuildertools.database;

public interface SqlQuery {
    void bindTo(SqlProgram program);

    String getSql();
}
