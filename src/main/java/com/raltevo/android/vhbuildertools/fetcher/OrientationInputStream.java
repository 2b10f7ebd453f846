/*
 * Wraps an input stream and inserts a fixed 29-byte table plus one orientation byte after the
 * wrapped stream's first two bytes, so readers see 30 extra bytes at positions 2 to 31. position
 * counts the bytes handed out and decides, on each read, whether bytes come from the wrapped
 * stream, the table or the orientation field. mark and reset throw because that count cannot be
 * restored.
 */
package com.raltevo.android.vhbuildertools.fetcher;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class OrientationInputStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER;
    public static final int ORIENTATION_INDEX;
    public final byte orientation;
    /**
     * With the 29-byte table, ORIENTATION_INDEX is 31, so positions 0, 1 and 32 onward read from
     * the wrapped stream.
     */
    public int position;

    static {
        byte[] bArr = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
        EXIF_HEADER = bArr;
        // The first two bytes come from the wrapped stream, then the header, then the orientation byte.
        ORIENTATION_INDEX = bArr.length + 2;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int i = this.position;
        // The & 255 turns the signed table byte into the range 0 to 255, as InputStream requires,
        // so a table entry of -1 comes out as 255 and not as end of stream.
        int iRead = (i < 2 || i > ORIENTATION_INDEX) ? super.read() : i == ORIENTATION_INDEX ? this.orientation : EXIF_HEADER[i - 2] & 255;
        if (iRead != -1) {
            this.position++;
        }
        return iRead;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long n) throws IOException {
        long jSkip = super.skip(n);
        if (jSkip > 0) {
            this.position = (int) (this.position + jSkip);
        }
        return jSkip;
    }

    public OrientationInputStream(InputStream in, int i) {
        super(in);
        if (i < -1 || i > 8) {
            throw new IllegalArgumentException(ExpressionHelpers.appendInt(i, "Cannot add invalid orientation: "));
        }
        this.orientation = (byte) i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] b, int i, int i2) throws IOException {
        int i3;
        int i4 = this.position;
        int i5 = ORIENTATION_INDEX;
        if (i4 > i5) {
            i3 = super.read(b, i, i2);
        } else if (i4 == i5) {
            b[i] = this.orientation;
            i3 = 1;
        } else if (i4 < 2) {
            // Before the table, only 2 - position bytes are requested, so a bulk read ends exactly
            // where the inserted bytes start.
            i3 = super.read(b, i, 2 - i4);
        } else {
            // At position 2 with a length of 100, min(29, 100) copies all 29 table bytes and
            // leaves position at 31, ready for the orientation byte.
            i3 = Math.min(i5 - i4, i2);
            System.arraycopy(EXIF_HEADER, this.position - 2, b, i, i3);
        }
        if (i3 > 0) {
            this.position += i3;
        }
        return i3;
    }
}
