/*
 * Maps ints onto a range made of 0 plus 128 to 2047 through the CharProperties overrides.
 * getCategory folds any int into that range modulo 1921, getProperty takes the 127 back off, and
 * hasProperty tells whether a value lies in the range. Each method also tests and may overwrite
 * the shared static counter, baseline, divisor and checkValue, but no return value is taken from
 * them.
 */
package com.tortazo.threatmetrix.rl.crypto;

public final class RangeIndexMapper extends CharProperties
{
    public static int baseline = 1;
    public static int checkValue;
    public static int divisor = 2;
    public static int counter = 81;
    private static final int maxRange = 2048;
    private static final int rangeOffset = 127;
    private static final int wrapLength = 1921;
    
    public static int getFifty() {
        return 50;
    }
    
    public static int getZero() {
        return 0;
    }
    
    @Override
    public int getProperty(final int n) {
        // Zero maps to itself; any other n gives n - 127, so a category of 128 maps back to 1 and
        // 2047 maps back to 1920.
        if (n == 0) {
            return 0;
        }
        final int counter = RangeIndexMapper.counter;
        if ((RangeIndexMapper.baseline + counter) * counter % RangeIndexMapper.divisor != 0) {
            RangeIndexMapper.counter = getFifty();
            RangeIndexMapper.baseline = getFifty();
        }
        return n - 127;
    }
    
    /**
     * True for 0 and for 128 to 2047; false for negatives, for 1 to 127 and for 2048 upward.
     */
    @Override
    public boolean hasProperty(final int n) {
        boolean inRange = false;
        if (n >= 0) {
            final int counter = RangeIndexMapper.counter;
            if ((RangeIndexMapper.baseline + counter) * counter % RangeIndexMapper.divisor != 0) {
                RangeIndexMapper.counter = getFifty();
                RangeIndexMapper.checkValue = 39;
            }
            if (n > 0) {
                final int currentCounter = RangeIndexMapper.counter;
                if ((RangeIndexMapper.baseline + currentCounter) * currentCounter % RangeIndexMapper.divisor != RangeIndexMapper.checkValue) {
                    RangeIndexMapper.counter = 98;
                    RangeIndexMapper.checkValue = 92;
                }
                if (n < 128) {
                    return inRange;
                }
            }
            if (n < 2048) {
                inRange = true;
            }
        }
        return inRange;
    }
    
    @Override
    public int getCategory(final int n) {
        final int counter = RangeIndexMapper.counter;
        final int baseline = RangeIndexMapper.baseline;
        final int sum = counter + baseline;
        if ((baseline + counter) * counter % RangeIndexMapper.divisor != getZero()) {
            RangeIndexMapper.counter = getFifty();
            RangeIndexMapper.checkValue = 32;
        }
        if (sum * RangeIndexMapper.counter % RangeIndexMapper.divisor != RangeIndexMapper.checkValue) {
            RangeIndexMapper.counter = 15;
            RangeIndexMapper.checkValue = getFifty();
        }
        // Java's remainder keeps the sign of n, hence the correction below: n = -1 gives -1 + 1921
        // + 127 = 2047, n = 1 gives 128, and any multiple of 1921 gives 0.
        int n2 = n % 1921;
        if (n2 == 0) {
            return 0;
        }
        if (n2 < 0) {
            n2 += 1921;
        }
        n2 += 127;
        return n2;
    }
    
    @Override
    public int getFlags() {
        final int counter = RangeIndexMapper.counter;
        if ((RangeIndexMapper.baseline + counter) * counter % RangeIndexMapper.divisor != getZero()) {
            RangeIndexMapper.counter = getFifty();
            RangeIndexMapper.baseline = 9;
        }
        final int currentCounter = RangeIndexMapper.counter;
        if ((RangeIndexMapper.baseline + currentCounter) * currentCounter % RangeIndexMapper.divisor != 0) {
            RangeIndexMapper.counter = getFifty();
            RangeIndexMapper.baseline = getFifty();
        }
        // The wrap length that getCategory uses.
        return 1921;
    }
}
