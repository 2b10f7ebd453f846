/*
 * Declares a closeable program whose positional parameters are bound by type. bindDouble takes the
 * value before the index, unlike the other binders.
 */
package com.raltevo.android.vhbuildertools.database;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
