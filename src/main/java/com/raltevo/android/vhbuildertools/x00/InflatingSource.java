/*
 * Handles input the way the compressing side handles output. An Inflater with nowrap set expects
 * raw DEFLATE data without a zlib header or checksum, and an InflaterSource reads that data from
 * the in-memory Buffer2 held in buffer.
 */
package com.raltevo.android.vhbuildertools.x00;

import com.raltevo.android.vhbuildertools.z00.Buffer2;
import com.raltevo.android.vhbuildertools.z00.InflaterSource;
import com.raltevo.android.vhbuildertools.z00.Source;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

public final class InflatingSource implements Closeable {

    public final boolean flag;
    public final Buffer2 buffer;
    public final Inflater inflater;
    public final InflaterSource inflaterSource;

    public InflatingSource(boolean flag) {
        this.flag = flag;
        Buffer2 buffer2 = new Buffer2();
        this.buffer = buffer2;
        Inflater inflater = new Inflater(true);
        this.inflater = inflater;
        this.inflaterSource = new InflaterSource((Source) buffer2, inflater);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Closing the InflaterSource may throw IOException, which close passes on to its caller.
        this.inflaterSource.close();
    }
}
