/*
 * Decodes zigzag-encoded 32-bit and 64-bit values back to signed integers.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public abstract class ZigZag {
    public ZigZag(AbstractHolder abstractHolder) {
        this();
    }

    private ZigZag() {
    }

    public static int decodeZigZag32(int encoded) {
        // The low bit gives the sign mask: 3 decodes to -1 ^ 1 = -2, and 4 decodes to 0 ^ 2 = 2.
        return (-(encoded & 1)) ^ (encoded >>> 1);
    }

    public static long decodeZigZag64(long encoded) {
        return (-(encoded & 1)) ^ (encoded >>> 1);
    }
}
