/*
 * Holds one byte string in syncFlushBytes, decoded from hex a single time when the class is
 * initialised.
 */
package com.raltevo.android.vhbuildertools.x00;

import com.raltevo.android.vhbuildertools.z00.DataUrl;

public abstract class FlushBytes {
    public static final DataUrl syncFlushBytes;

    static {
        DataUrl.Companion.getClass();
        syncFlushBytes = DataUrl.Companion.decodeHex("000000ffff");
    }
}
