/*
 * Holds a private copy of the given bytes, so later changes to the caller's array do not reach
 * data. Null input leaves data null.
 */
package com.raltevo.android.vhbuildertools.threeds;

public final class DerOctetString extends KeyParameter {
    public final byte[] data;

    public DerOctetString(byte[] bytes) {
        super(false);
        byte[] copy;
        if (bytes == null) {
            copy = null;
        } else {
            copy = new byte[bytes.length];
            System.arraycopy(bytes, 0, copy, 0, bytes.length);
        }
        this.data = copy;
    }

}
