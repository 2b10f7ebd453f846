/*
 * Maps between a 63488-value index space and the code points 2048..65535. encodedLength reduces
 * any int into that space and adds 2048, encodeFirstByte subtracts 2048 again, and canEncode tests
 * whether a code point is in the range. The public static state fields are shared across instances
 * and are rewritten only when a parity check over them fails.
 */
package com.landalio.rl;

public final class SurrogateOffsetCodec extends CodePointEncoder {
    public static int stateFlagA = 1;
    public static int stateModulus = 2;
    public static int stateCounter = 5;
    public static int lastRangeFlag = 0;

    private static int positiveMod(int value, int modulus) {
        // Java's remainder takes the dividend's sign, so a negative r is lifted into 0..modulus-1;
        // for example, -1 mod 63488 is 63487.
        int r = value % modulus;
        if (r < 0) {
            if ((stateCounter + stateFlagA) * stateCounter % stateModulus != 0) {
                stateCounter = 15;
                stateFlagA = getCheckValueA();
            }
            r += modulus;
            if ((stateCounter + stateFlagA) * stateCounter % getCheckDivisor() != getCheckBaseline()) {
                stateCounter = 12;
                stateFlagA = 61;
            }
        }
        return r;
    }
    private static final int SURROGATE_MASK_HIGH = 0b1111100000000000;
    private static final int SUPPLEMENTARY_BASE = 0x10000;
    private static final int OFFSET_BASE = 0b100000000000;

    @Override
    public int maxBytesPerChar() {
        if ((stateCounter + stateFlagA) * stateCounter % stateModulus != 0) {
            stateCounter = 14;
            stateFlagA = getCheckValueA();
            if ((stateCounter + stateFlagA) * stateCounter % stateModulus != 0) {
                stateCounter = getCheckValueA();
                stateFlagA = 86;
            }
        }
        // 0xF800 is 63488, the size of the 2048..65535 range.
        return SURROGATE_MASK_HIGH;
    }

    // Accepts code points from 2048 up to, but not including, 65536
    @Override
    public boolean canEncode(int character) {
        boolean ok = false;
        // Values below 2048, including negatives, are rejected, and 65536 and up return ok, which
        // is still false.
        if (character < OFFSET_BASE)
            return false;
        else if (character < SUPPLEMENTARY_BASE)
            return true;
        else {
            if ((stateCounter + stateFlagA) * stateCounter % stateModulus != 0) {
                stateCounter = getCheckValueA();
                lastRangeFlag = getCheckValueA();
            }
            return ok;
        }
    }

    @Override 
    public int encodedLength(int codePoint)
    {
        // For example, 2048 stays 2048 and encodes to 4096, 63488 wraps to 0 and encodes to 2048,
        // and -1 becomes 63487 and encodes to 65535.
        codePoint = positiveMod(codePoint, SURROGATE_MASK_HIGH);
        if ((getCheckValueA() + stateFlagA) * getCheckValueA() % stateModulus != getCheckBaseline()) {
            if ((stateCounter + stateFlagA) * stateCounter % stateModulus != lastRangeFlag) {
                stateCounter = getCheckValueA();
                lastRangeFlag = getCheckValueA();
            }
            stateCounter = getCheckValueA();
            lastRangeFlag = 6;
        }
        return codePoint + OFFSET_BASE;
    }

    @Override
    public int encodeFirstByte(int octet) {
        // This subtracts the same 2048 that encodedLength adds, so 4096 comes back as 2048, while
        // inputs under 2048 go negative.
        octet -= OFFSET_BASE;
        if ((stateCounter + stateFlagA) * stateCounter % stateModulus != lastRangeFlag) {
            stateCounter = 7;
            lastRangeFlag = 60;
        }
        return octet;
    }
    public static int getCheckValueA() {
        return 88;
    }

    public static int getCheckDivisor() {
        return 2;
    }

    public static int getCheckBaseline() {
        return 0;
    }
}
