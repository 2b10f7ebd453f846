package com.raltevo.android.vhbuildertools.flatbuffers;

import java.nio.ByteBuffer;

/**
 * Base table view over a ByteBuffer. Field reads are taken relative to position and bounded by
 * length.
 */
public class Table {
    public int vtableOffset;
    public ByteBuffer buffer;
    public int position;
    public int length;

    public Table() {
        // Installs the shared instance the first time any table is created.
        if (SharedHolder.instance == null) {
            SharedHolder.instance = new SharedInstance();
        }
    }

    /**
     * Reads a short at byte offset index from position. Any index at or past length yields 0
     * instead of touching the buffer.
     */
    public final int getShortField(int index) {
        int start = this.position;
        // Negative index values are not range checked here.
        return index < this.length ? this.buffer.getShort(start + index) : 0;
    }
}
