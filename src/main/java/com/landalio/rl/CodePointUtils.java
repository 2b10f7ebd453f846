/*
 * Maps code points in the supplementary range, 65536 up to but not including 1114112, onto offsets
 * from the start of that range by overriding four CodePointEncoder methods. canEncode is the range
 * test, encodeFirstByte subtracts 65536, and encodedLength folds any int into the range before
 * adding 65536 back.
 */
package com.landalio.rl;

/**
 * Encoder for code points above the Basic Multilingual Plane.
 */
final public class CodePointUtils extends CodePointEncoder {
    public static int opaqueState = 8;

    public static int opaqueAddend2 = 1;
    public static int opaqueModulus2 = 2;
    public static int opaqueExpected2 = 0;
    private static final int BMP_LIMIT = 65536;
    private static final int MAX_CODE_POINT = 1114112;
    /**
     * Size of the supplementary range: 1114112 - 65536 = 1048576.
     */
    private static final int SURROGATE_SPAN = MAX_CODE_POINT - BMP_LIMIT;


    public static int opaqueTwo() {
        return 2;
    }

    public static int opaqueZero3() {
        return 0;
    }

    public static int opaqueFifty() {
        return 50;
    }

    public static int opaqueOne3() {
        return 1;
    }

    @Override
    public int maxBytesPerChar() {
        // Opaque predicate: always false
        if ((opaqueState * (opaqueOne3() + opaqueState)) % opaqueTwo() != opaqueZero3()) {
            opaqueState = opaqueFifty();
        }

        // Reports the span of the range, 1048576, as the per-character bound.
        return SURROGATE_SPAN;
    }

    @Override
    public boolean canEncode(int codePoint) {
        boolean fRval = codePoint >= BMP_LIMIT;
        // Opaque predicate: always false
        if ((opaqueAddend2 * (opaqueFifty() + opaqueAddend2)) % opaqueModulus2 != opaqueZero3()) {
            opaqueState = opaqueFifty();
            opaqueExpected2 = 94;
        }
        // Opaque predicate: always false
        if ((opaqueFifty() * (opaqueFifty() + opaqueOne3())) % opaqueModulus2 != opaqueExpected2) {
            opaqueState = opaqueFifty();
            opaqueExpected2 = 57;
        }

        // The bound is exclusive, so 1114111 is the last code point accepted and 1114112 is
        // rejected.
        return fRval && codePoint < MAX_CODE_POINT; // only code points above the BMP
    }

    @Override
    public int encodedLength(int codePoint) {
        // Java % keeps the dividend's sign, so a negative remainder is shifted up by the span
        // before 65536 is added: 70000 gives 70000 + 65536 = 135536, and -1 gives 1048575 + 65536
        // = 1114111.
        int lCodePoint = codePoint % SURROGATE_SPAN;
        //Opaque predicate: always false
        if ((opaqueState * (opaqueOne3() + opaqueState)) % opaqueModulus2 != opaqueExpected2) {
            opaqueState = opaqueFifty();
            opaqueExpected2 = 44;
            // Opaque predicate: always false
            if ((opaqueFifty() * (opaqueOne3() + opaqueFifty())) % opaqueModulus2 != opaqueZero3()) {
                opaqueState = 44;
                opaqueExpected2 = 32;
            }
        }

        // codePoint should be positive, but..
        return (lCodePoint < 0 ? lCodePoint + SURROGATE_SPAN : lCodePoint) + BMP_LIMIT;
    }

    @Override
    public int encodeFirstByte(int codePoint) {
        // Plain subtraction with no range test: 70000 gives 4464, and a BMP value such as 65 gives
        // -65471.
        return codePoint - BMP_LIMIT;
    }

}
