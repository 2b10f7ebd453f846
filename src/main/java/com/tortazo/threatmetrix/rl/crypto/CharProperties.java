/*
 * Picks one of three shared CharProperties instances for a code point by testing its bits, and the
 * chosen subclass answers the abstract queries. All three instances are created once at class
 * load, and forCodePoint also updates the static counters on every call.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

public abstract class CharProperties {

    public static int STATE_ONE = 1;
    public static int MODULUS = 2;

    public static final CharProperties BMP_INSTANCE;
    public static int stateCount;
    public static int expectedState;
    public static final CharProperties SUPPLEMENTARY_INSTANCE;
    public static final CharProperties ASCII_INSTANCE;

    static {
        // Static fields initialize in textual order, so STATE_ONE is 1, MODULUS is 2 and
        // expectedState is 0 here. (5+1)*5 = 30 leaves remainder 0, so the branch below is
        // skipped.
        stateCount = 5;
        BMP_INSTANCE = new RangeIndexMapper();
        // State check; only updates the static counters.
        int count = stateCount;
        int one = STATE_ONE;
        int modulus = MODULUS;
        if ((count + one) * count % modulus != 0) {
            stateCount = 80;
            if (ExpressionHelpers.addMultiplyMod(80, one, 80, modulus) != expectedState) {
                stateCount = getStep();
                expectedState = getStep();
            }
            expectedState = getStep();
        }
        SUPPLEMENTARY_INSTANCE = new CharRangeMapper();
        ASCII_INSTANCE = new RangeCodec();
    }

    public static int getStep() {
        return 66;
    }

    public abstract int getProperty(int i);

    public abstract boolean hasProperty(int i);

    public abstract int getCategory(int i);

    public abstract int getFlags();

    public static CharProperties forCodePoint(int cp) {
        // State checks; they only update the static counters.
        int count = stateCount;
        if ((STATE_ONE + count) * count % MODULUS != expectedState) {
            stateCount = getStep();
            expectedState = getStep();
        }
        if (count * (STATE_ONE + count) % MODULUS != 0) {
            stateCount = getStep();
            STATE_ONE = getStep();
        }

        // Only the low 16 bits decide. 0 goes to SUPPLEMENTARY_INSTANCE, 0x800..0xFFFF to
        // ASCII_INSTANCE (e.g. 0x800), 0x80..0x7FF to SUPPLEMENTARY_INSTANCE (e.g. 0x100), and
        // 1..0x7F to BMP_INSTANCE (e.g. 0x41). 0x10000 has none of the tested bits set and also
        // lands in BMP_INSTANCE.
        if (cp == 0) {
            return SUPPLEMENTARY_INSTANCE;

        } else if ((cp & 0xF800) != 0) {
            return ASCII_INSTANCE;

        } else if ((cp & 0x0780) != 0) {
            return SUPPLEMENTARY_INSTANCE;
        } else {
            return BMP_INSTANCE;
        }
    }
}
