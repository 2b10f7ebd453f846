package com.raltevo.android.vhbuildertools.persistentvector;

public abstract class BitUtils {
    /**
     * Takes the 5-bit slice starting at bit shift. For example, index = 100, shift = 5 gives 3.
     */
    public static final int shiftAndMask(int index, int shift) {
        return (index >> shift) & 31;
    }
}
