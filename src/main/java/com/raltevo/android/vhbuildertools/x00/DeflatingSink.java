/*
 * Sets up raw DEFLATE compression into an in-memory Buffer2. A Deflater at the default level (-1)
 * with nowrap set writes no zlib header or checksum, and a DeflaterSink wraps it so compressed
 * output lands in the buffer.
 */
package com.raltevo.android.vhbuildertools.x00;

import com.raltevo.android.vhbuildertools.z00.Buffer2;
import com.raltevo.android.vhbuildertools.z00.DeflaterSink;
import com.raltevo.android.vhbuildertools.z00.Sink;

import java.io.Closeable;
import java.util.zip.Deflater;

public final class DeflatingSink implements Closeable {

    public final boolean flag;
    public final Buffer2 buffer;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;

    public DeflatingSink(boolean flag) {
        this.flag = flag;
        Buffer2 buffer2 = new Buffer2();
        this.buffer = buffer2;
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        this.deflaterSink = new DeflaterSink((Sink) buffer2, deflater);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.deflaterSink.close();
    }
}
