/*
 * Maps between a 1921-value index space and the code points 0 and 128..2047. encodedLength rotates
 * an index into that block, encodeFirstByte subtracts the offset back out, and canEncode tests
 * whether a code point is in the block. The public static state fields are shared by every
 * instance and are rewritten only when a parity check over them fails.
 */
package com.landalio.rl;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

// Maps code point 0 and code points 128..2047 onto values shifted down by 127.
public final class AsciiOffsetCodec extends CodePointEncoder{
    public static int stateA = 1;
    public static int stateB = 0;
    public static int stateC = 89;
    public static int modulus = 2;
    private static final int OFFSET_START = 2048;
    private static final int RANGE_SIZE = 1921;
    private static final int ASCII_OFFSET = 127;

    public static int getStateCode() {
        return 92;
    }

    @Override
    public int maxBytesPerChar() {
        // 1921 is the count of accepted code points: zero plus the 1920 values from 128 to 2047.
        return RANGE_SIZE;
    }

    // Accepts 0 and code points from 128 up to, but not including, 2048
    @Override
    public boolean canEncode(int character) {
        boolean ok = false;
        // The middle test rejects 1..127, so only 0 and 128..2047 pass.
        if (0 <= character &&
                (character <= 0 || character >= 0b10000000) &&
                character < OFFSET_START) {
            int check = (stateC + stateA) * stateC % modulus;
            int previousB = stateB;
            if (ExpressionHelpers.multiplyAddMod(stateC, stateA, stateC, modulus) != previousB) {
                stateC = getStateCode();
                stateB = getStateCode();
            }
            if (check != previousB) {
                stateC = 89;
                stateB = 13;
            }
            ok = true;
        }
        return ok;
    }

    @Override 
    public int encodedLength(int codePoint) {
        // The index is reduced modulo 1921 first, and because Java's remainder keeps the sign,
        // negatives are shifted up below. For example, 1 gives 128, 1920 gives 2047, 1921 wraps to
        // 0 and returns 0, and -1 becomes 1920 and gives 2047.
        codePoint %= RANGE_SIZE;
        if (codePoint == 0) {
            if ((getStateCode() + stateA) * getStateCode() % modulus != getZeroBase()) {
                stateC = 28;
                stateB = 9;
                if ((stateC + stateA) * stateC % modulus != stateB) {
                    stateC = 44;
                    stateB = 42;
                }
            }
            return codePoint;
        }
        if (codePoint < 0) {
            codePoint += RANGE_SIZE;
        }
        codePoint += ASCII_OFFSET;
        return codePoint;
    }

    @Override
    public int encodeFirstByte(int octet) {
        if (octet == 0) {
            if ((stateC + stateA) * stateC % modulus != stateB) {
                stateC = 71;
                stateB = getStateCode();
            }
            return octet;
        }
        if ((stateC + stateA) * stateC % modulus != stateB) {
            stateC = 62;
            stateB = getStateCode();
        }
        // This undoes encodedLength for nonzero results, so 255 comes back as 128, while 0 is
        // passed through unchanged.
        return octet - ASCII_OFFSET;
    }

    public static int getZeroBase() {
        return 0;
    }
}
