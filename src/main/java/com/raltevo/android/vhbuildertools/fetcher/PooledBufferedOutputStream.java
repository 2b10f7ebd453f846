/*
 * Buffers writes in a byte array borrowed from an ArrayPool and passes them to the wrapped stream
 * in chunks the size of that array, which is 65536 bytes unless another size is given. A full
 * buffer is written out as soon as it fills, flush empties a partial one, and close flushes,
 * closes the wrapped stream and returns the array to the pool.
 */
package com.raltevo.android.vhbuildertools.fetcher;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.pool.ArrayPool;
import com.raltevo.android.vhbuildertools.pool3.PoolKey;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    /**
     * Bytes 0 to bufferPosition - 1 of buffer are pending, and bufferPosition goes back to 0
     * whenever they are written out.
     */
    public int bufferPosition;
    public byte[] buffer;
    public final PoolKey pool;
    public final OutputStream output;

    public PooledBufferedOutputStream(@NonNull OutputStream outputStream, @NonNull PoolKey poolKey) {
        this(outputStream, poolKey, 65536);
    }

    @Override // java.io.OutputStream
    public final void write(int b) throws IOException {
        byte[] bArr = this.buffer;
        int i = this.bufferPosition;
        this.bufferPosition = i + 1;
        bArr[i] = (byte) b;
        if (i + 1 == bArr.length && i + 1 > 0) {
            this.output.write(bArr, 0, i + 1);
            this.bufferPosition = 0;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        do {
            int i4 = i2 - i3;
            int i5 = i + i3;
            int i6 = this.bufferPosition;
            // With an empty buffer, a remainder at least as long as the buffer goes straight to
            // the wrapped stream in one call, skipping the copy.
            if (i6 == 0 && i4 >= this.buffer.length) {
                this.output.write(bArr, i5, i4);
                return;
            }
            // Otherwise it copies what fits. With a 65536-byte buffer at position 65000, writing
            // 1000 bytes copies 536, writes out the full buffer, then copies the last 464 on the
            // next pass.
            int iMin = Math.min(i4, this.buffer.length - i6);
            System.arraycopy(bArr, i5, this.buffer, this.bufferPosition, iMin);
            int i7 = this.bufferPosition + iMin;
            this.bufferPosition = i7;
            i3 += iMin;
            byte[] bArr2 = this.buffer;
            if (i7 == bArr2.length && i7 > 0) {
                this.output.write(bArr2, 0, i7);
                this.bufferPosition = 0;
            }
        } while (i3 < i2);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        OutputStream outputStream = this.output;
        try {
            flush();
        } finally {
            outputStream.close();
        }
        byte[] bArr = this.buffer;
        if (bArr != null) {
            ((ArrayPool) this.pool).put(bArr);
            // Clearing the reference keeps a second close from putting the same array into the
            // pool twice.
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        int i = this.bufferPosition;
        OutputStream outputStream = this.output;
        if (i > 0) {
            outputStream.write(this.buffer, 0, i);
            this.bufferPosition = 0;
        }
        outputStream.flush();
    }

    public PooledBufferedOutputStream(@NonNull OutputStream outputStream, PoolKey poolKey, int i) {
        this.output = outputStream;
        this.pool = poolKey;
        // The pool key must be an ArrayPool, or the cast throws ClassCastException.
        this.buffer = (byte[]) ((ArrayPool) poolKey).get(i, byte[].class);
    }
}
