/*
 * Converts hex strings to byte arrays and back. hexToBytes reads two characters per byte and turns
 * each one into a value through a static char-to-int method found by reflection. bytesToHex looks
 * up each nibble in HEX_DIGITS, which the static initializer fills once. Between these steps every
 * method tests the shared static fields phase, cursor, modulus and expected with a small
 * arithmetic check. When the check fails, it reloads them from no-argument static methods invoked
 * by reflection, but the converted output is never computed from these fields. Exceptions thrown
 * by reflected targets are unwrapped and passed on unchecked through sneakyThrow.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexCodec {
    /**
     * Shared check state that every method reads and may overwrite; the check is (cursor + phase)
     * * phase % modulus, compared either with expected or with zero.
     */
    public static int modulus = 2;
    public static int cursor;
    public static int phase;
    public static int expected;
    /**
     * Indexed by nibble value 0 to 15 in bytesToHex, so the decoded string must hold at least 16
     * characters.
     */
    private static final char[] HEX_DIGITS;

    static {
        // A failure anywhere here is rethrown unchecked, so loading the class fails and none of
        // its methods can be used.
        try {
            HexCodec.phase = 10;
            HexCodec.cursor = 1;
            // Computed before any counter is changed and used only to decode HEX_DIGITS at the
            // end, which runs whichever branch the check takes.
            int digitsKey = DecoderKeySource.key() ^ 0x3451d2a7;
            int phase = HexCodec.phase;
            int cursor = HexCodec.cursor;
            int modulus = HexCodec.modulus;
            // With phase 10 and cursor 1 this is 11 * 10 % 2 = 0, which equals expected's default
            // of 0, so on first load the branch is skipped and only HEX_DIGITS is set.
            int check = (phase + cursor) * phase % modulus;
            int expected = HexCodec.expected;
            if (check != expected) {
                if (ExpressionHelpers.sumProductMod(phase, cursor, phase, modulus) != expected) {
                    HexCodec.phase = 96;
                    Method method = Class.forName(StringDecoder.decodeInterned("",
                            (char) (DecoderKeySource.key() ^ 0x3451d29f),
                            (char) (LookupKeySource.key() ^ 0xc97d80e8)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (DecoderKeySource.key() ^ 0x3451d22a),
                            (char) (LookupKeySource.key() ^ 0xc97d80e4)), null);
                    Object result;
                    try {
                        result = method.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        // Unwrapping gives callers the target method's own exception rather than
                        // the reflection wrapper; the same pattern follows every reflective invoke
                        // below.
                        throw e.getCause();
                    }
                    // The invoked method takes no arguments and its result is unboxed to int, so
                    // it must be static and return int or Integer, or the cast throws.
                    HexCodec.expected = (Integer) result;
                }
                Method method = Class.forName(StringDecoder.decodeTripleInterned("",
                        (char) (LookupKeySource.key() ^ 0xc97d80c8),
                        (char) (0xc97d80e4 ^ LookupKeySource.key()), (char) (TableKeySource.key() ^ 0x7a88121c)))
                        .getMethod(StringDecoder.decodeTripleInterned("",
                        (char) (DecoderKeySource.key() ^ 0x3451d245),
                        (char) (DecoderKeySource.key() ^ 0x3451d27c),
                        (char) (LookupKeySource.key() ^ 0xc97d80ee)), null);
                Object result;
                try {
                    result = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                HexCodec.phase = (Integer) result;
                HexCodec.expected = 84;
            }
            HEX_DIGITS = StringDecoder.decodeInterned("",
                    (char) digitsKey, (char) (TableKeySource.key() ^ 0x7a88121c)).toCharArray();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable, checked or not, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Empty input gives an empty array, and null input throws from s.length(). The array is length
     * / 2 long, so with an odd-length string the last iteration reads s.charAt(length) and throws
     * StringIndexOutOfBoundsException.
     */
    public static byte[] hexToBytes(String s) throws Throwable {
        int length = s.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int phase = HexCodec.phase;
            // Checked on every pair; when it fails, phase and cursor are replaced by values from
            // two reflected methods before the digits are read.
            if ((cursor + phase) * phase % modulus != 0) {
                Method method = Class.forName(StringDecoder.decodeInterned("",
                        (char) (CipherKeySource.key() ^ 0x66978010),
                        (char) (DecoderKeySource.key() ^ 0x3451d2b8)))
                        .getMethod(StringDecoder.decodeTripleInterned("",
                        (char) (LookupKeySource.key() ^ 0xc97d804c), (char) (TableKeySource.key() ^ 0x7a8812b0),
                        (char) (TableKeySource.key() ^ 0x7a88121c)), null);
                Object result;
                try {
                    result = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                HexCodec.phase = (Integer) result;
                Method cursorMethod = Class.forName(StringDecoder.decodeTripleInterned("",
                        (char) (DecoderKeySource.key() ^ 0x3451d283),
                        (char) (DecoderKeySource.key() ^ 0x3451d23b), (char) (TableKeySource.key() ^ 0x7a88121b)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (CipherKeySource.key() ^ 0x66978037), (char) (TableKeySource.key() ^ 0x7a88121d)),
                        null);
                Object cursorResult;
                try {
                    cursorResult = cursorMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                cursor = (Integer) cursorResult;
            }
            // Each hex digit is converted through a reflectively resolved char-to-int method
            Object[] args = new Object[1];
            char high = s.charAt(i);
            Class<?> digitClass = Class.forName(StringDecoder.decodeInterned("",
                    (char) (CipherKeySource.key() ^ 0x669780e1), (char) (CipherKeySource.key() ^ 0x669780dc)));
            String digitMethodName = StringDecoder.decodeTripleInterned("",
                    (char) (CipherKeySource.key() ^ 0x66978026), (char) (LookupKeySource.key() ^ 0xc97d805a),
                    (char) (0x7a88121b ^ TableKeySource.key()));
            Class[] paramTypes = new Class[1];
            // char.class is kept in charType so the low-digit lookup below uses the same single
            // char parameter signature.
            Class charType = paramTypes[0] = char.class;
            // getDeclaredMethod finds only methods declared directly on that class, public or not,
            // and this lookup is repeated on every iteration.
            Method digitMethod = digitClass.getDeclaredMethod(digitMethodName, paramTypes);
            args[0] = high;
            Object result;
            try {
                result = digitMethod.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int highValue = (Integer) result;
            Object[] nextArgs = new Object[1];
            char low = s.charAt(i + 1);
            Method nextDigitMethod = Class.forName(StringDecoder.decodeTripleInterned("",
                    (char) (CipherKeySource.key() ^ 0x66978096), (char) (TableKeySource.key() ^ 0x7a8812f6),
                    (char) (DecoderKeySource.key() ^ 0x3451d2bd)))
                    .getDeclaredMethod(StringDecoder.decodeInterned("",
                    (char) (CipherKeySource.key() ^ 0x6697808d), (char) (LookupKeySource.key() ^ 0xc97d80e4)),
                    charType);
            nextArgs[0] = low;
            Object nextResult;
            try {
                nextResult = nextDigitMethod.invoke(null, nextArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int lowValue = (Integer) nextResult;
            int currentPhase = HexCodec.phase;
            // Unlike the first check, this one compares against expected and, on a mismatch,
            // reloads phase and expected rather than cursor.
            if ((cursor + currentPhase) * currentPhase % modulus != expected) {
                Method method = Class.forName(StringDecoder.decodeTripleInterned("",
                        (char) (DecoderKeySource.key() ^ 0x3451d2a9), (char) (TableKeySource.key() ^ 0x7a8812c1),
                        (char) (DecoderKeySource.key() ^ 0x3451d2bc)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (CipherKeySource.key() ^ 0x669780d6),
                        (char) (DecoderKeySource.key() ^ 0x3451d2be)), null);
                Object phaseResult;
                try {
                    phaseResult = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                HexCodec.phase = (Integer) phaseResult;
                Method expectedMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (TableKeySource.key() ^ 0x7a881225), (char) (LookupKeySource.key() ^ 0xc97d80eb)))
                        .getMethod(StringDecoder.decodeTripleInterned("",
                        (char) (LookupKeySource.key() ^ 0xc97d803f), (char) (TableKeySource.key() ^ 0x7a8812ac),
                        (char) (LookupKeySource.key() ^ 0xc97d80ef)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            // Combines the two digit values as high * 16 + low; for example, digits 10 and 15 give
            // 175, which the byte cast stores as -81.
            bytes[i / 2] = (byte) (highValue * 16 + lowValue);
        }
        return bytes;
    }

    /**
     * Builds two characters per byte, high nibble first, into a builder sized exactly bytes.length
     * * 2. Null input throws before anything is built, and every exception leaves unchecked
     * through sneakyThrow.
     */
    public static String bytesToHex(byte[] bytes) {
        try {
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            int phase = HexCodec.phase;
            int check = (cursor + phase) * phase;
            Method method = Class.forName(StringDecoder.decodeInterned("",
                    (char) (CipherKeySource.key() ^ 0x6697808b), (char) (CipherKeySource.key() ^ 0x669780dd)))
                    .getMethod(StringDecoder.decodeTripleInterned("",
                    (char) (DecoderKeySource.key() ^ 0x3451d20f), (char) (TableKeySource.key() ^ 0x7a881299),
                    (char) (CipherKeySource.key() ^ 0x669780da)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // The divisor comes from a reflected method; if that method returned 0, the modulo
            // would throw ArithmeticException.
            if (check % ((Integer) result).intValue() != 0) {
                HexCodec.phase = 77;
                Method expectedMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (DecoderKeySource.key() ^ 0x3451d2ca), (char) (TableKeySource.key() ^ 0x7a881219)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (LookupKeySource.key() ^ 0xc97d8010),
                        (char) (LookupKeySource.key() ^ 0xc97d80ec)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                expected = (Integer) expectedResult;
            }
            for (byte b : bytes) {
                char[] digits = HexCodec.HEX_DIGITS;
                // b >> 4 sign-extends a negative byte, so & 0xf keeps the index in 0 to 15; for
                // example, -81 (0xAF) gives indices 10 then 15.
                builder.append(digits[b >> 4 & 0xf]);
                int currentPhase = HexCodec.phase;
                // The check runs between appending the high and low characters, and a failure
                // changes only phase and expected, not the output.
                if ((cursor + currentPhase) * currentPhase % modulus != 0) {
                    HexCodec.phase = 59;
                    Method expectedMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (TableKeySource.key() ^ 0x7a8812f1),
                            (char) (DecoderKeySource.key() ^ 0x3451d2bf)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (DecoderKeySource.key() ^ 0x3451d2ff),
                            (char) (CipherKeySource.key() ^ 0x669780d8)), null);
                    Object expectedResult;
                    try {
                        expectedResult = expectedMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expected = (Integer) expectedResult;
                }
                builder.append(digits[b & 0xf]);
            }
            return builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 0 to 9 for decimal digits, 10 to 15 for A to F in either case, and -1 for any other
     * character; for example, 'C' - 55 = 12 and 'c' - 87 = 12.
     */
    private static int hexDigitValue(char c) throws Throwable {
        if ('0' <= c && c <= '9') {
            return c - 48;
        }
        // Every character from 'A' upward, lowercase included, runs the counter check here; only
        // 'A' to 'F' return inside, and the rest fall through to the lowercase test.
        if ('A' <= c) {
            int phase = HexCodec.phase;
            int check = (cursor + phase) * phase;
            Method method = Class.forName(StringDecoder.decodeInterned("",
                    (char) (CipherKeySource.key() ^ 0x66978039), (char) (LookupKeySource.key() ^ 0xc97d80ee)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (LookupKeySource.key() ^ 0xc97d8059), (char) (TableKeySource.key() ^ 0x7a881218)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (check % ((Integer) result).intValue() != 0) {
                HexCodec.phase = 52;
                Method expectedMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (DecoderKeySource.key() ^ 0x3451d299),
                        (char) (CipherKeySource.key() ^ 0x669780d3)))
                        .getMethod(StringDecoder.decodeTripleInterned("",
                        (char) (LookupKeySource.key() ^ 0xc97d8039), (char) (TableKeySource.key() ^ 0x7a881271),
                        (char) (DecoderKeySource.key() ^ 0x3451d2be)), null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            if (c <= 'F') {
                return c - 55;
            }
        }
        if ('a' <= c && c <= 'f') {
            return c - 87;
        }
        return -1;
    }

    public static int getBaseTwo() {
        return 2;
    }

    public static int getSeedValue() {
        return 72;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as is; the RuntimeException return
        // type lets callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
