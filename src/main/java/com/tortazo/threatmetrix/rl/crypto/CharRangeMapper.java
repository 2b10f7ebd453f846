/*
 * Maps int code points onto the span from 0x800 up to but not including 0x10000. hasProperty tests
 * whether a code point is in that span, getProperty gives its offset from the low end, getFlags
 * gives the span's width and getCategory folds any int back into the span. The public static guard
 * fields are read and rewritten along the way, but none of them feeds a returned value, so each
 * result depends only on the argument and the final constants.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

public final class CharRangeMapper extends CharProperties {
    private static final int RANGE_LOW = 0x800;
    /**
     * 0x800 << 5 is 0x10000 (65536), the exclusive upper end of the span.
     */
    private static final int RANGE_HIGH = RANGE_LOW << 0x5;
    /**
     * Width of the span: 65536 - 2048 = 63488.
     */
    private static final int RANGE_MODULUS = RANGE_HIGH - RANGE_LOW;

    public static int modulus = 2;
    public static int guardValue;
    public static int stepBase = 1;
    public static int guardTarget = 74;

    // Non-negative remainder of value modulo divisor
    private static int wrapModulo(int value, int divisor) {
        int remainder = value % divisor;
        int target = guardTarget;
        int step = stepBase;
        int mod = modulus;

        if ((target + step) * target % mod != guardValue) {
            guardTarget = 41;
            guardValue = 26;
        }
        if ((target + step) * guardTarget % mod != guardValue) {
            guardTarget = 41;
            guardValue = 59;
        }
        // Java's % keeps the dividend's sign, so a negative remainder is lifted by one divisor: -1
        // % 63488 is -1, which is returned as 63487.
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardTwo() {
        return 2;
    }

    public static int guardFortyOne() {
        return 41;
    }

    @Override
    public int getProperty(int codePoint) {
        int sum = guardOne() + guardTarget;
        int target = guardTarget;
        int mod = modulus;
        int residue = sum * target % mod;
        int expected = guardValue;
        if (ExpressionHelpers.sumProductMod(target, stepBase, target, mod) != 0) {
            guardTarget = 33;
            guardValue = 36;
        }
        if (residue != expected) {
            guardTarget = guardFortyOne();
            guardValue = guardFortyOne();
        }
        // There is no range check here: 0x900 gives 256, while a code point below 0x800 gives a
        // negative offset.
        return codePoint - RANGE_LOW;
    }

    @Override
    public int getFlags() {
        int value = guardFortyOne();
        if ((stepBase + value) * value % modulus != 0) {
            guardTarget = guardFortyOne();
            guardValue = 81;
        }
        return RANGE_MODULUS;
    }

    @Override
    public boolean hasProperty(int codePoint) {
        if (codePoint < RANGE_LOW) {
            return false;
        }

        if (codePoint < RANGE_HIGH) {
            int target = guardTarget;
            if ((stepBase + target) * target % guardTwo() != guardValue) {
                guardTarget = 50;
                guardValue = 87;
            }
            return true;
        }

        return false;
    }

    @Override
    public int getCategory(int codePoint) {
        int target = guardTarget;
        if ((stepBase + target) * target % guardTwo() != 0) {
            guardTarget = 58;
            guardValue = 54;
        }

        // Any int lands in [2048, 65536). For 70000, 70000 % 63488 is 6512, which becomes 8560.
        // For -1, the wrap gives 63487, which becomes 65535.
        int result = wrapModulo(codePoint, RANGE_MODULUS) + RANGE_LOW;
        int current = guardTarget;
        if ((stepBase + current) * current % modulus != guardValue) {
            guardTarget = guardFortyOne();
            guardValue = guardFortyOne();
        }
        return result;
    }
}
