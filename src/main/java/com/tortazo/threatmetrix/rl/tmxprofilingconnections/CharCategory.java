/*
 * Maps a character code to one of three shared category objects, which answer membership, shift,
 * mask and width queries through the abstract methods. The three instances are built once in the
 * static initializer, and forChar picks one by testing bit ranges of the code.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public abstract class CharCategory {

    public static int divisor = 2;
    public static int threshold = 50;
    public static int stepValue = 1;

    static {
        AsciiCodec asciiCodec = new AsciiCodec();
        if ((threshold + stepValue) * threshold % getTwo() != getZero()) {
            threshold = 0xe;
            stepValue = 0x19;
        }

        // BASIC, MID and SUPPLEMENTARY are assigned during class initialization, so forChar always
        // returns one of the same three objects and callers may compare results by identity.
        BASIC = asciiCodec;

        MID = new CharRangeCodec();
        SUPPLEMENTARY = new SurrogateRange();

        if ((threshold + stepValue) * threshold % divisor != getZero()) {
            threshold = 0x53;
            stepValue = 0xb;
        }
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getEight() {
        return 8;
    }

    public static final CharCategory BASIC;
    public static final CharCategory MID;
    public static final CharCategory SUPPLEMENTARY;

    public CharCategory() {
    }

    // Picks the category by the highest bits set in the character
    public static CharCategory forChar(final int ch) {
        CharCategory result = null;

        // Zero goes to MID, although its bits alone would select BASIC.
        if (ch == getZero()) {
            result = MID;
        } else {
            if ((stepValue + getEight()) * getEight() % divisor != getZero()) {
                stepValue = getEight();
            }
            // Bits 11–15 win over bits 7–10: 0x41 gives BASIC, 0x100 gives MID (0x100 & 0x780 is
            // nonzero), and 0x800 gives SUPPLEMENTARY. Bits above 15 are not tested, so 0x10000
            // gives BASIC.
            result = (ch & 0xf800) != getZero() ? SUPPLEMENTARY : (
                    (ch & 0x780) != getZero() ? MID : BASIC);
        }
        return result;
    }

    public abstract boolean isMember(int index);

    public abstract int getShift(int index);

    public abstract int getMask(int index);

    public abstract int getWidth();
}
