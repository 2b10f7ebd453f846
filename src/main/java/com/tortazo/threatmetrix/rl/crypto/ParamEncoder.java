/*
 * Turns string maps into URL-encoded query strings, optionally gzip-compressed, and turns text
 * into a hex string after a key-masked XOR. encodeParams drives the main path: buildQuery encodes
 * each entry through urlEncode, gzip compresses the joined text, and a flag decides whether a
 * missing compressed result falls back to the raw UTF-8 query bytes. xorEncryptHex puts a length
 * marker before the text, masks every byte with the cycled key and renders the result through
 * toHex. Encoding failures are logged through LogUtil.Log2 and returned as null.
 */
package com.tortazo.threatmetrix.rl.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class ParamEncoder {
    private static final String logTag = LogUtil.logTag(ParamEncoder.class);
    /**
     * A lookup table indexed by a nibble value from 0 to 15, so it must hold at least 16
     * characters.
     */
    private static final char[] HEX_DIGITS = StringDecoder.decodeInterned("", (char) (SlotRingSource.nextSlot() ^ 0x3451d286), (char) (SlotRingSource.nextSlot() ^ 0x3451d2bf)).toCharArray();

    public static String urlEncode(String str) {
        // Null and empty inputs both map to null, which buildQuery treats as a reason to drop the
        // entry.
        if (isNullOrEmpty(str)) {
            return null;
        }
        try {
            return URLEncoder.encode(str, StringDecoder.decodeInterned("", (char) (XorShiftLongSource.nextValue() ^ 0x7a881212), (char) (XorShiftLongSource.nextValue() ^ 0x7a88121c)));
        } catch (UnsupportedEncodingException e) {
            // The exception fills the message's single placeholder; format throws if the message
            // does not hold exactly one.
            LogUtil.Log2.error(logTag, StringDecoder.decodeInterned("", (char) (XorShiftLongSource.nextValue() ^ 0x7a8812b2), (char) (LongStateMixer.mix() ^ 0x669780d8)), e);
            return null;
        }
    }

    public static String buildQuery(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String urlEncode = urlEncode(entry.getValue());
            String urlEncode2 = urlEncode(entry.getKey());
            // An entry whose key or value is null or empty is skipped, so a map of only such
            // entries yields an empty string.
            if (isNotEmpty(urlEncode2) && isNotEmpty(urlEncode)) {
                // The separator goes only between kept entries, never before the first; the order
                // follows the map's iteration order.
                if (sb.length() > 0) {
                    sb.append(StringDecoder.decodeTripleInterned("", (char) (SplitMixIntSource.nextInt() ^ 0xc97d80a0), (char) (SlotRingSource.nextSlot() ^ 0x3451d25a), (char) (SlotRingSource.nextSlot() ^ 0x3451d2bc)));
                }
                sb.append(urlEncode2);
                sb.append(StringDecoder.decodeInterned("", (char) (SplitMixIntSource.nextInt() ^ 0xc97d80a9), (char) (0x3451d2bc ^ SlotRingSource.nextSlot())));
                sb.append(urlEncode);
            }
        }
        return sb.toString();
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    private static String toHex(byte[] bArr) {
        char[] cArr = new char[(bArr.length * 2)];
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 turns the signed byte into 0 to 255; without it a byte of -1 would
            // shift to an index far past the table. For example, 0xFF gives 255, with high nibble
            // 15 and low nibble 15.
            int i2 = bArr[i] & 255;
            int i3 = i * 2;
            cArr[i3] = HEX_DIGITS[i2 >>> 4];
            cArr[i3 + 1] = HEX_DIGITS[i2 & 15];
        }
        return new String(cArr);
    }

    public static byte[] encodeParams(Map<String, String> map, boolean z) {
        byte[] bArr = null;
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The map is non-empty here, so buildQuery returns a string, though it may be empty.
        String buildQuery = buildQuery(map);
        try {
            bArr = gzip(buildQuery);
        } catch (IOException e) {
            LogUtil.Log2.error(logTag, StringDecoder.decodeInterned("", (char) (SlotRingSource.nextSlot() ^ 0x3451d27e), (char) (XorShiftLongSource.nextValue() ^ 0x7a88121c)), e);
        }
        // With the flag set, a null result (from an IOException, or from an empty query that gzip
        // returns as null) is replaced by the uncompressed query's UTF-8 bytes; without the flag,
        // null is returned.
        return (bArr != null || !z) ? bArr : buildQuery.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] gzip(String str) throws IOException {
        if (isNullOrEmpty(str)) {
            return null;
        }
        // The input length is only the starting capacity; the buffer grows as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
        // Closing the gzip stream in try-with-resources writes its trailer, so toByteArray runs
        // only after the stream is finished.
        try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
            gZIPOutputStream.write(str.getBytes());
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    // XORs a length prefix followed by the input with the low bits of the cycled key, then hex-encodes it.
    public static String xorEncryptHex(String str, String str2) {
        if (str == null || str2 == null) {
            return null;
        }
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        byte[] bytes2 = str2.getBytes(StandardCharsets.UTF_8);
        // The prefix is the input's UTF-8 byte count as decimal text plus a fixed decoded suffix,
        // so "abc" starts with "3".
        byte[] bytes3 = (bytes.length + StringDecoder.decodeInterned("", (char) (LongStateMixer.mix() ^ 0x66978096), (char) (LongStateMixer.mix() ^ 0x669780dc))).getBytes(StandardCharsets.UTF_8);
        byte[] bArr = new byte[(bytes.length + bytes3.length)];
        // The key must be non-empty: the prefix always has at least one byte, so a zero-length key
        // makes the first bytes2[0] read fail.
        int length = bytes2.length;
        int i = 0;
        int i2 = 0;
        for (byte keyByte : bytes3) {
            // Masking with 10 keeps only bits 1 and 3 of the key byte, so each output byte differs
            // from its input in at most those two bits; 'a' (97) masks to 0 and 'b' (98) masks to
            // 2.
            bArr[i2] = (byte) (keyByte ^ (bytes2[i] & 10));
            i2++;
            i++;
            if (i >= length) {
                i = 0;
            }
        }
        // The key index i is not reset here, so the input continues the key cycle where the prefix
        // left off.
        for (byte keyByte2 : bytes) {
            bArr[i2] = (byte) ((bytes2[i] & 10) ^ keyByte2);
            i++;
            i2++;
            if (i >= length) {
                i = 0;
            }
        }
        return toHex(bArr);
    }

    private ParamEncoder() {
    }
}
