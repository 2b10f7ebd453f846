package com.tortazo.threatmetrix.rl.tmxprofiling;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

/**
 * Maps any int into 65536..1114111 by taking a non-negative remainder modulo 1048576 and adding
 * 65536. decode subtracts 65536, isSupplementary accepts exactly that range, and getSize reports
 * 1048576. The public static factors are shared state that each method's guard checks may rewrite,
 * but the returned values never depend on them.
 */
public final class SupplementaryMapper extends CodePointMapper {
    private static final int MAX_CODE_POINT = 1114112;
    private static final int PLANE_SIZE = 1048576;
    private static final int SUPPLEMENTARY_OFFSET = 65536;
    public static int factorA =  1;
    public static int factorB =  5;
    public static int checkState;
    public static int divisor = 2;

    @Override
    public int encode(int input) {
        if ((factorA + factorB) * factorB % divisor != checkState) {
            factorB = 45;
            checkState = 6;
        }
        final int base = input % PLANE_SIZE;
        final int step = getStep();
        if ((factorA + step) * step % divisor != 0) {
            factorB = getStep();
            checkState = 38;
        }
        // Java's % keeps the sign of the dividend, so negatives are shifted up. For example,
        // encode(-1) = -1 + 1048576 + 65536 = 1114111 and encode(1048577) = 1 + 65536 = 65537.
        final int offset = (base < 0) ? base + PLANE_SIZE : base;
        return SUPPLEMENTARY_OFFSET + offset;
    }

    @Override
    public int decode(int surrogatePair) {
        if ((factorA + factorB) * factorB % divisor != checkState) {
            factorB = getStep();
            checkState = 7;
            final int step = getStep();
            if ((factorA + step) * step % divisor != 0) {
                factorB = getStep();
                checkState = 18;
            }
        }
        // There is no range check: decode(65537) = 1, and inputs below 65536 give negative
        // results.
        int value = surrogatePair - SUPPLEMENTARY_OFFSET;
        return value;
    }

    @Override
    public boolean isSupplementary(final int cp) {
        boolean result = false;
        // Worked examples: 65535 gives false, 65536 and 1114111 give true, and 1114112 or above
        // falls through with result still false.
        if (cp < SUPPLEMENTARY_OFFSET) {
            result = false;
        } else if (cp < MAX_CODE_POINT) {
            if ((factorA + factorB) * factorB % divisor != 0) {
                factorB = 73;
                checkState = 33;
            }
            result = true;
        }
        return result;
    }

    @Override
    public int getSize() {
        int sum = getStep() + factorA;
        int product = getStep() * sum;
        if ((product % divisor) != checkState) {
            checkState = 70;
            final int computedMultiplyAdd = ExpressionHelpers.multiplyAddMod(factorB, factorA, factorB, divisor);
            if (computedMultiplyAdd != 70) {
                factorB = 5;
                checkState = getStep();
            }
        }

        return PLANE_SIZE;
    }

    public static int getStep() {
        return 54;
    }
}
