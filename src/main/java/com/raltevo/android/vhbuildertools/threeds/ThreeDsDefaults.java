/*
 * Sets the schema version to 1 and creates one shared DefaultHelper when the class first loads,
 * then runs a parity check on that version.
 */
package com.raltevo.android.vhbuildertools.threeds;

public final class ThreeDsDefaults {
    public static final int schemaVersion;
    public static final DefaultHelper defaultHelper;

    static {
        schemaVersion = 1;
        defaultHelper = new DefaultHelper();
        int version = schemaVersion;
        int masked = version & 0x4f;
        // The left side reduces to version + 0x4f, because masked - ~x - 1 equals masked + x and
        // (version ^ 0x4f | masked) equals version | 0x4f; with version 1 that is 80, which is
        // even.
        if ((masked - ~(version ^ 0x4f | masked) - 1) % 2 != 0) {
            throw null;
        }
    }
}
