package com.raltevo.android.vhbuildertools.measurement2;

public abstract class ZigZag {
    public ZigZag(AbstractHolder abstractHolder) {
        this();
    }

    private ZigZag() {
    }

    public static int decodeZigZag32(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }

    public static long decodeZigZag64(long j) {
        return (-(j & 1)) ^ (j >>> 1);
    }
}
