/*
 * Maps integers onto the range 1 to 127: it tests membership, gives a zero-based offset, reports
 * the range size 127 and wraps any int into the range.
 */
package com.tortazo.threatmetrix.rl.crypto;

public final class RangeCodec extends CharProperties {
    private static final int MIN_VALUE = 1;
    private static final int UPPER_BOUND = 128;
    private static final int RANGE_SIZE = UPPER_BOUND - MIN_VALUE;

    @Override
    public boolean hasProperty(int i) {
        return i >= 1 && i < 128;
    }

    @Override
    public int getProperty(int i) {
        return i - 1;
    }

    @Override
    public int getFlags() {
        return RANGE_SIZE;
    }

    @Override
    public int getCategory(int i) {
        int i2 = i % RANGE_SIZE;
        // Java's remainder keeps the sign, so -1 gives -1, then 126, then 127; 127 wraps to 1.
        if (i2 < 0) {
            i2 += RANGE_SIZE;
        }
        return i2 + 1;
    }
}
