/*
 * Describes code points in the supplementary range 0x10000 to 0x10FFFF as a `CharProperties`.
 * `hasProperty` accepts exactly that range, and `getProperty` gives the offset from 0x10000.
 * `getCategory` maps any int into the range, and `getFlags` reports the range size. Guard checks
 * only rewrite static fields.
 */
package com.tortazo.threatmetrix.rl.crypto;

public final class SupplementaryCodePoints extends CharProperties {
    private static final int minSupplementary = 0x10000;
    private static final int maxCodePoint     = 0x110000;
    /**
     * 0x110000 - 0x10000 = 0x100000 (1,048,576) code points.
     */
    private static final int supplementaryPlaneSize = maxCodePoint - minSupplementary;
    public static int guardSeed = 30;
    public static int guardOffset = 1;
    public static int guardModulus = 2;
    public static int guardSpare;

    public static int getGuardOneValue() {
        return 1;
    }

    public static int getGuardTwoValue() {
        return 2;
    }

    public static int getGuardZeroValue() {
        return 0;
    }

    public static int getGuardNinetyEight() {
        return 98;
    }

    @Override
    public int getProperty(int code) {
        // There is no range check, so 0x1F600 gives 0xF600 and anything below 0x10000 gives a
        // negative offset.
        return code - minSupplementary;
    }

    @Override
    public boolean hasProperty(int code) {
        boolean result = false;
        if (code < minSupplementary) {
            return false;
        }
        if (code < maxCodePoint) {
            int seed = guardSeed;
            // integrity guard, does not affect the result
            if ((getGuardOneValue() + seed) * seed % guardModulus != 0) {
                guardSeed = 89;
                int value = guardSpare = getGuardNinetyEight();
                int nextSeed = guardSeed;
                if ((guardOffset + nextSeed) * nextSeed % guardModulus != value) {
                    guardSeed = 54;
                    guardSpare = 76;
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public int getCategory(int code) {
        // Java's `%` keeps the sign of the dividend. For example, -1 stays -1, becomes 0xFFFFF
        // after the correction, and returns 0x10FFFF; 0x100000 wraps to 0 and returns 0x10000.
        code %= supplementaryPlaneSize;
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardModulus != getGuardZeroValue()) {
            guardSeed = 73;
            guardSpare = 41;
        }
        if (code < 0) {
            code += supplementaryPlaneSize;
            int nextSeed = guardSeed;
            if ((guardOffset + nextSeed) * nextSeed % guardModulus != guardSpare) {
                guardSeed = getGuardNinetyEight();
                guardSpare = 65;
            }
        }
        return code + minSupplementary;
    }

    @Override
    public int getFlags() {
        // (1+98)*98 = 9702 is even, so `guardOffset` normally stays 1; the returned size is fixed.
        int ninetyEight = getGuardNinetyEight();
        if ((guardOffset + ninetyEight) * ninetyEight % guardModulus != 0) {
            guardOffset = 44;
        }
        return supplementaryPlaneSize;
    }
}
