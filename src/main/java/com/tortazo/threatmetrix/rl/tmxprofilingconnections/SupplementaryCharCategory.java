/*
 * Describes the code point range from 2048 through 65535 as a CharCategory. isMember accepts
 * exactly that range, getWidth gives its size of 63488, getMask subtracts the 2048 offset, and
 * getShift wraps any int back into the range.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class SupplementaryCharCategory extends CharCategory
{
    private static final int BMP_END = 65536;
    private static final int RANGE_OFFSET = 2048;
    private static final int RANGE_START = 63488;
    public static int checksum = 0;
    public static int modulus = 2;
    /**
     * The checks on state, step, modulus and checksum in the methods below only rewrite these
     * static fields, and no returned value depends on them.
     */
    public static int state = 84;
    public static int step = 1;

    // Remainder of i by i2, moved into the range [0, i2) when negative
    private static int floorMod(int i, int i2) {
        int i3 = i % i2;
        if ((state + step) * state % modulus != checksum) {
            state = 78;
            checksum = 57;
        }
        if (i3 < 0) {
            int i4 = state;
            if (i4 * (step + i4) % modulus != 0) {
                state = getSeed();
                step = getSeed();
            }
            i3 += i2;
        }
        return i3;
    }

    public static int getStep() {
        return 1;
    }

    public static int getSeed() {
        return 15;
    }

    @Override
    public boolean isMember(int i) {
        boolean z = false;
        // For example, 100 gives false, 2048 and 65535 give true, and 65536 fails the second test
        // and gives false.
        if (i < 2048) {
            int i2 = state;
            if ((getStep() + i2) * i2 % modulus != 0) {
                state = 79;
                checksum = getSeed();
            }
            return false;
        }
        int i3 = state;
        if ((step + i3) * i3 % modulus != checksum) {
            state = getSeed();
            checksum = getSeed();
        }
        if (i < BMP_END) {
            z = true;
        }
        return z;
    }

    @Override
    public int getWidth() {
        int i = state;
        if ((step + i) * i % modulus != 0) {
            int seed = getSeed();
            state = seed;
            checksum = 94;
            if ((step + seed) * seed % modulus != 94) {
                state = 75;
                checksum = getSeed();
            }
        }
        return RANGE_START;
    }

    @Override
    public int getMask(int i) {
        // Maps 2048 to 0 and 65535 to 63487. Nothing checks the range, so inputs below 2048 give
        // negative values.
        return i - RANGE_OFFSET;
    }

    @Override
    public int getShift(int i) {
        int i2 = state;
        if ((step + i2) * i2 % modulus != 0) {
            state = getSeed();
            checksum = 3;
        }
        // Wrapping by the width and then adding the offset lands in [2048, 65535]. For example, -1
        // becomes 63487 and then 65535, and 70000 becomes 6512 and then 8560.
        int floorMod = floorMod(i, RANGE_START);
        int i3 = state;
        if ((step + i3) * i3 % modulus != checksum) {
            state = getSeed();
            checksum = getSeed();
        }
        return floorMod + RANGE_OFFSET;
    }
}
