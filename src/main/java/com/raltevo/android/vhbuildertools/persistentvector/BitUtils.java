package com.raltevo.android.vhbuildertools.persistentvector;

public abstract class BitUtils {
    /**
     * Takes the 5-bit slice starting at bit i2. For example, i = 100, i2 = 5 gives 3.
     */
    public static final int shiftAndMask(int i, int i2) {
        return (i >> i2) & 31;
    }
}
