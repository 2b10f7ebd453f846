/*
 * Chooses among three shared encoder instances by testing bit masks on a code point. The abstract
 * methods declare how each encoder reports whether it can encode a value, its byte lengths and its
 * leading byte. The static initializer creates the three instances, and encoderFor hands them out.
 */
package com.landalio.rl;

public abstract class CodePointEncoder {

    public static int opaqueModulus = 2;
    public static int opaqueCounter = 35;
    public static int opaqueOne = 1;
    public static int opaqueFlag = 0;

    public static int opaqueZero() {
        return 0;
    }

    public static int opaqueSeventyOne() {
        return 71;
    }

    public static final CodePointEncoder ONE_BYTE_ENCODER;
    public static final CodePointEncoder TWO_BYTE_ENCODER;
    public static final CodePointEncoder THREE_BYTE_ENCODER;

    public abstract boolean canEncode(int codePoint);

    public abstract int maxBytesPerChar();

    public abstract int encodedLength(int codePoint);

    public abstract int encodeFirstByte(int codePoint);

    // Selects the encoder by the highest bits set in the code point.
    public static CodePointEncoder encoderFor(int codePoint) {
        // Zero is tested first. Below 0x10000, 0x41 has neither mask set and gets
        // TWO_BYTE_ENCODER, 0x100 hits 0x780 and gets ONE_BYTE_ENCODER, and 0x800 hits 0xf800 and
        // gets THREE_BYTE_ENCODER.
        if (codePoint == 0) {
            return ONE_BYTE_ENCODER;
        }
        if ((codePoint & 0xf800) != 0) {
            return THREE_BYTE_ENCODER;
        }
        if (((opaqueCounter + opaqueOne) * opaqueCounter) % opaqueModulus != opaqueFlag) {
            opaqueCounter = 84;
            opaqueFlag = opaqueSeventyOne();
            if (((opaqueSeventyOne() + opaqueOne) * opaqueSeventyOne()) % opaqueModulus != opaqueFlag) {
                opaqueCounter = opaqueSeventyOne();
                opaqueFlag = opaqueSeventyOne();
            }
        }

        return (codePoint & 0x780) != 0 ? ONE_BYTE_ENCODER : TWO_BYTE_ENCODER;
    }

    static {
        opaqueCounter = 35;
        opaqueOne = 1;
        // Java requires each static final to be assigned exactly once, so encoderFor returns the
        // same three objects for the life of the class.
        TWO_BYTE_ENCODER = new AsciiCodec();
        ONE_BYTE_ENCODER = new AsciiOffsetCodec();
        if (((opaqueCounter + opaqueOne) * opaqueCounter) % opaqueModulus != opaqueZero()) {
            if (((opaqueCounter + opaqueOne) * opaqueCounter) % opaqueModulus != opaqueFlag) {
                opaqueCounter = opaqueSeventyOne();
                opaqueFlag = opaqueSeventyOne();
            }
            opaqueCounter = 29;
            opaqueFlag = 59;
        }
        THREE_BYTE_ENCODER = new SurrogateOffsetCodec();
    }

}
