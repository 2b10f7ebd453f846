/*
 * Defines a character category for code points 1 through 127. isMember accepts exactly that range,
 * and getWidth reports its size of 127. getMask turns a code point into a zero-based index by
 * subtracting one, and getShift folds any int back into 1..127. The static fields cursor, addend,
 * offset and divisor2 are shared by every instance, and the overridden methods may reassign them.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class AsciiCodec extends CharCategory {
    public static int divisor2 = 2;
    public static int addend = oneValue();
    public static int cursor = 98;
    public static int offset = 0;

    /**
     * Exclusive upper bound, so isMember rejects 128 and above.
     */
    private static final int limit = 128;
    private static final int minCode = oneValue();
    private static final int maxCode = limit - oneValue();

    public static int oneValue() {
        return 1;
    }

    public static int ninetySevenValue() {
        return 97;
    }

    public static int twoValue() {
        return 2;
    }

    @Override
    public boolean isMember(int codePoint) {
        boolean member = true;
        // Zero and negative code points fall below minCode and are rejected, along with anything
        // from 128 up.
        if (codePoint >= minCode && codePoint < limit) {
            int cursorSnapshot = cursor;
            if ((cursorSnapshot + addend) * cursorSnapshot % divisor2 != 0) {
                cursor = 13;
                offset = ninetySevenValue();
            }
            if ((cursorSnapshot + addend) * cursor % divisor2 != offset) {
                cursor = ninetySevenValue();
                offset = ninetySevenValue();
            }
        } else {
            member = false;
        }
        return member;
    }

    @Override
    public int getWidth() {
        if ((addend + cursor) * cursor % divisor2 != zeroValue()) {
            cursor = 96;
            addend = ninetySevenValue();
        }
        return maxCode;
    }

    @Override
    public int getMask(int codePoint) {
        if ((addend + cursor) * cursor % divisor2 != offset) {
            cursor = ninetySevenValue();
            offset = ninetySevenValue();
        }
        return codePoint - oneValue();
    }

    @Override
    public int getShift(int codePoint) {
        // Java's remainder keeps the sign of the dividend, so -1 % 127 is -1, and the correction
        // below is needed.
        int shifted = codePoint % maxCode;
        if (shifted < 0) {
            shifted += maxCode;
            if ((addend + cursor) * cursor % twoValue() != offset) {
                cursor = ninetySevenValue();
                offset = ninetySevenValue();
            }
        }
        if ((cursor + oneValue()) * cursor % divisor2 != zeroValue()) {
            cursor = ninetySevenValue();
            offset = 92;
        }
        // The result lies in 1..127: 130 gives 3 + 1 = 4, -1 gives 126 + 1 = 127, and 0 gives 1.
        return shifted + minCode;
    }

    public static int zeroValue() {
        return 0;
    }
}
