package com.tortazo.threatmetrix.rl.tmxprofiling;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

/**
 * Maps any int into 2048..65535 for encode, and decode subtracts 2048. isSupplementary is true
 * only for 2048..65535, and getSize reports 63488. The public static counters are shared by every
 * instance and are rewritten by the guard checks in each method. The returned values never depend
 * on them.
 */
public final class BmpMapper extends CodePointMapper {
    private static final int BMP_OFFSET = 65536;
    private static final int HIGH_MASK = 63488;
    private static final int LOW_LIMIT = 2048;
    public static int factorOne = 1;
    public static int factor = 64;
    public static int checkState;
    public static int divisor = 2;

    public static int getOne() {
        return 1;
    }

    public static int getCheckValue() {
        return 54;
    }

    public static int getTwo() {
        return 2;
    }

    /**
     * Returns a non-negative remainder, e.g. floorMod(-1, 63488) is 63487 and floorMod(63490,
     * 63488) is 2. With a positive modulus the result stays in 0..modulus-1.
     */
    private static int floorMod(int value, int modulus) {
        int result = value % modulus;
        if (result < 0) {
            result += modulus;
        } else {
            if ((factorOne + factor) * factor % divisor != checkState) {
                factor = getCheckValue();
                checkState = 33;
            }
        }
        return result;
    }

    @Override
    public int encode(int input) {
        final int base = floorMod(input, HIGH_MASK);
        final int current = factor;
        final int sum = factorOne + current;
        if ((getOne() + current) * current % divisor != 0) {
            factor = getCheckValue();
            checkState = 93;
        }
        if (current * sum % divisor != 0) {
            factor = getCheckValue();
            checkState = 62;
        }
        final int offset = base;
        // Worked examples: encode(63490) = 2 + 2048 = 2050, and encode(-1) = 63487 + 2048 = 65535.
        return offset + LOW_LIMIT;
    }

    @Override
    public int decode(int mappedVal) {
        if ((factorOne + factor) * factor % getTwo() != checkState) {
            factor = 66;
            checkState = getCheckValue();
        }
        // There is no range check, so decode(2050) = 2 but decode(100) is negative. decode undoes
        // encode only for inputs already in 0..63487.
        final int offset = mappedVal - LOW_LIMIT;
        if ((factorOne + factor) * factor % divisor != checkState) {
            factor = 78;
            checkState = 22;
        }
        return offset;
    }

    @Override
    public boolean isSupplementary(int cp) {
        boolean result = false;
        if (cp < LOW_LIMIT) {
            return false;
        }
        final int current = factor;
        final int one = factorOne;
        final int mod = divisor;
        if ((current + one) * current % mod != checkState) {
            factor = 83;
            checkState = 72;
            if (ExpressionHelpers.multiplyAddMod(83, one, 83, mod) != 0) {
                factor = getCheckValue();
                checkState = getCheckValue();
            }
        }
        // Values from 2048 up to 65535 give true. Anything at or above 65536 falls back to result,
        // which is false.
        return cp < BMP_OFFSET ? true : result;
    }

    @Override
    public int getSize() {
        return HIGH_MASK;
    }
}
