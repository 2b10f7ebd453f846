/*
 * Extends the bindable program with insert execution (long result) and update/delete execution
 * (int result).
 */
package com.raltevo.android.vhbuildertools.database;

public interface SqlStatement extends SqlProgram {
    long executeInsert();

    int executeUpdateDelete();
}
