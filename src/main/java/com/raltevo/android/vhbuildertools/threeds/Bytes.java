/*
 * Static helpers that read and write a 32-bit int as four bytes at an offset, in little-endian or
 * big-endian order. The caller must provide at least four bytes from index.
 */
package com.raltevo.android.vhbuildertools.threeds;

public abstract class Bytes {

    public static int readIntLE(int index, byte[] source) {
        int n = (source[index] & 0xFF) | (source[index + 1] & 0xFF) << 8 | (source[index + 2] & 0xFF) << 16;
        // The top byte is not masked, because shifting it left by 24 pushes its sign extension out
        // of the int.
        return source[index + 3] << 24 | n;
    }

    public static int readIntBE(int index, byte[] source) {
        int n = source[index] << 24 | (source[index + 1] & 0xFF) << 16 | (source[index + 2] & 0xFF) << 8;
        return (source[index + 3] & 0xFF) | n;
    }

    public static void writeIntLE(int value, int index, byte[] destination) {
        // Low byte first, so 0x01020304 is stored as 04 03 02 01. writeIntBE stores the same value
        // as 01 02 03 04.
        destination[index] = (byte) value;
        destination[index + 1] = (byte) (value >>> 8);
        destination[index + 2] = (byte) (value >>> 16);
        destination[index + 3] = (byte) (value >>> 24);
    }

    public static void writeIntBE(int value, int index, byte[] destination) {
        destination[index] = (byte) (value >>> 24);
        destination[index + 1] = (byte) (value >>> 16);
        destination[index + 2] = (byte) (value >>> 8);
        destination[index + 3] = (byte) value;
    }
}
