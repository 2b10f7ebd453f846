/*
 * Allocates a byte array of the requested size and wraps it in a zzjc.a output covering offset 0
 * up to that size; the tag argument is ignored.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.google.android.gms.internal.measurement.zzjc;

import java.util.logging.Logger;

public final class CodedBufferWriter {
    public final zzjc.a output;
    public final byte[] buffer;

    public CodedBufferWriter(int size, AccessTag tag) {
        this(size);
    }

    private CodedBufferWriter(int size) {
        this.buffer = new byte[size];
        Logger logger = zzjc.b;
        output = new zzjc.a(this.buffer, 0, size);
    }
}
