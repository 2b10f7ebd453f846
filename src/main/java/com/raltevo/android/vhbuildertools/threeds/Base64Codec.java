/*
 * Converts between bytes and Base64 text without padding. encodeBase64 groups input into 3-byte
 * blocks and maps each 6-bit value through encodeSextet, which emits the URL-safe alphabet ('-'
 * for 62, '_' for 63). decodeBase64 accepts both that alphabet and the standard one ('+' and '/').
 * Character classes are chosen with sign-bit arithmetic instead of branches or lookup tables.
 * Bytes and text go through TextCharsets.CHARSET in both directions.
 */
package com.raltevo.android.vhbuildertools.threeds;

import java.util.Arrays;

public final class Base64Codec {

    public static byte[] decodeBase64(String encoded) {
        if (encoded != null && !encoded.isEmpty()) {
            byte[] input = encoded.getBytes(TextCharsets.CHARSET);
            int inputLen = input.length;
            // Upper bound on output size: every 4 characters carry 3 bytes, so inputLen*6/8 is
            // enough. The array is trimmed at the end, because skipped characters make the real
            // count smaller.
            long result_tmp = inputLen * 6L >> 3;
            int result = (int) result_tmp;
            if (result != result_tmp) {
                throw new IllegalArgumentException(new StringBuilder().append(result_tmp)
                        .append(" cannot be cast to int without changing its value.").toString());
            }
            byte[] output = new byte[result];
            int inp = 0;
            int outp = 0;
            // Each pass of the outer loop collects up to four valid sextets into one 24-bit group.
            // Only the final group can be short, because the inner loop stops early only when the
            // input runs out.
            while (inp < input.length) {
                int chunk = 0;
                int bits = 0;
                int nextInp;
                // Characters that map to no value, such as '=', whitespace or line breaks, are
                // skipped without counting toward the group. Padding and wrapped text therefore
                // decode without any special case.
                for (; chunk < 4 && inp < inputLen; inp = nextInp) {
                    nextInp = inp + 1;
                    byte ch = input[inp];
                    long value = ch;
                    // Branch-free range checks: each flag is 1 when the character falls in that class.
                    int upper = (int) (value - 91L >>> 63) & (int) (64L - value >>> 63);
                    int lower = (int) (value - 123L >>> 63) & (int) (96L - value >>> 63);
                    int digit = (int) (47L - value >>> 63) & (int) (value - 58L >>> 63);
                    // A diff is zero only on an exact match, and (~d & d - 1) is negative only
                    // when d is 0. The sign bit therefore flags '-' or '+' (value 62) in seph and
                    // '_' or '/' (value 63) in sepl.
                    int minusDiff = ch ^ 0x2d;
                    int plusDiff = ch ^ 0x2b;
                    int seph = (~minusDiff & minusDiff - 1 | ~plusDiff & plusDiff - 1) >>> 63;
                    int underscoreDiff = ch ^ 0x5f;
                    int slashDiff = ch ^ 0x2f;
                    int sepl = (~underscoreDiff & underscoreDiff - 1 | ~slashDiff & slashDiff - 1) >>> 63;
                    // Offsets that turn a character into its value for each class: 'A'..'Z' become
                    // 0..25, 'a'..'z' become 26..51 (97-71), and '0'..'9' become 52..61 (48+4).
                    int upperValue = ch - 65;
                    int lowerValue = ch - 71;
                    int digitValue = ch + 4;
                    // Each term is its class value when that flag is 1 and 0 otherwise, so the OR
                    // selects the matching value. The last term adds -1 when no flag is set, which
                    // forces v to -1.
                    int v = upper - 1 & upperValue ^ upperValue | lowerValue ^ lower - 1 & lowerValue
                            | digit - 1 & digitValue ^ digitValue | seph - 1 & 0x3e ^ 0x3e
                            | sepl - 1 & 0x3f ^ 0x3f | (upper | lower | digit | seph | sepl) - 1;
                    if (v >= 0) {
                        // Sextets are packed from the top of a 24-bit word: the first at bit 18,
                        // then 12, 6 and 0.
                        bits |= v << 18 - chunk * 6;
                        chunk++;
                    }
                }
                int outWrites = outp;
                // Two sextets yield one byte, three yield two and four yield three. A lone final
                // sextet holds fewer than 8 bits and is dropped. Example "TWE": T=19, W=22, E=4
                // give the bytes 77 ('M') and 97 ('a').
                if (chunk >= 2) {
                    outp = outWrites + 1;
                    output[outWrites] = (byte) (bits >> 16);
                    if (chunk >= 3) {
                        int third = outWrites + 2;
                        output[outp] = (byte) (bits >> 8);
                        if (chunk >= 4) {
                            outp = outWrites + 3;
                            output[third] = (byte) bits;
                        } else {
                            outp = third;
                        }
                    }
                } else {
                    outp = outWrites;
                }
            }
            // Trims the buffer to the bytes actually written. Null or empty input returns an empty
            // array.
            return Arrays.copyOf(output, outp);
        }
        return new byte[0];
    }

    /**
     * Maps 0..25 to 'A'+v, 26..51 to v+71, 52..61 to v-4, 62 to '-' and 63 to '_'. Each range test
     * is a sign bit, and a false test masks its term to zero. Callers must pass 0..63.
     */
    public static byte encodeSextet(int sixbit) {
        long value = sixbit;
        int diff62 = sixbit ^ 0x3e;
        int diff63 = sixbit ^ 0x3f;
        int upper = sixbit + 65;
        int lower = sixbit + 71;
        int digit = sixbit - 4;
        return (byte) (digit ^ ((int) (value - 62L >>> 63) & (int) (51L - value >>> 63)) - 1 & digit | ((int) (value - 26L >>> 63) - 1
                & upper ^ upper | ((int) (25L - value >>> 63) & (int) (value - 52L >>> 63)) - 1 & lower ^ lower)
                | ((~diff62 & diff62 - 1) >>> 63) - 1 & 0x2d ^ 0x2d | ((~diff63 & diff63 - 1) >>> 63) - 1 & 0x5f ^ 0x5f);
    }

    /**
     * Null and empty input both give "". The output length is 4 per full triple, plus rest+1
     * characters for a trailing 1 or 2 bytes, with no '=' padding. For example, 5 bytes give 4+3=7
     * characters.
     */
    public static String encodeBase64(byte[] input) {
        int tail = 0;
        int size;
        if (input != null) {
            size = input.length;
        } else {
            size = 0;
        }
        if (size == 0) {
            return "";
        }

        int big = size / 3;
        int full = big * 3;
        int trip;
        if (size == 0) {
            trip = 0;
        } else {
            trip = big << 2;
            int rest = size % 3;
            if (rest != 0) {
                trip = trip + rest + 1;
            }
        }

        byte[] output = new byte[trip];

        int inPos = 0;
        int outPos = 0;
        // Builds a 24-bit word from each full triple and emits four sextets, most significant
        // first.
        while (inPos < full) {
            int high = (input[inPos] & 0xFF) << 16;
            int lastIn = inPos + 2;
            int pair = (input[inPos + 1] & 0xFF) << 8 | high;
            inPos += 3;
            int chunk = pair | input[lastIn] & 0xFF;
            output[outPos] = encodeSextet(chunk >>> 18 & 0x3f);
            output[outPos + 1] = encodeSextet(chunk >>> 12 & 0x3f);
            int lastOut = outPos + 3;
            output[outPos + 2] = encodeSextet(chunk >>> 6 & 0x3f);
            outPos += 4;
            output[lastOut] = encodeSextet(chunk & 0x3f);
        }

        int mod = size - full;
        if (mod > 0) {
            // Left-aligns the leftover bytes so that the top sextet is chunk>>12. One byte gives 2
            // characters and two bytes give 3. Example "Ma": 77<<10 | 97<<2 yields 19, 22 and 4,
            // which is "TWE".
            int first = (input[full] & 0xFF) << 10;
            if (mod == 2) {
                size--;
                // size was full+2, so after the decrement this reads the second leftover byte.
                tail = (input[size] & 0xFF) << 2;
            }
            int chunk = first | tail;
            if (mod == 2) {
                output[trip - 3] = encodeSextet(chunk >> 12);
                output[trip - 2] = encodeSextet(chunk >>> 6 & 0x3f);
                trip--;
                output[trip] = encodeSextet(chunk & 0x3f);
            } else {
                output[trip - 2] = encodeSextet(chunk >> 12);
                trip--;
                output[trip] = encodeSextet(chunk >>> 6 & 0x3f);
            }
        }
        return new String(output, TextCharsets.CHARSET);
    }
}
