/*
 * Read-only view of a contiguous range of another ListSource that holds no elements of its own.
 * Reads shift the index by the window's offset into the source. Sub-windows are built on the
 * original source with combined offsets, so nesting never chains one window on another.
 */
package com.raltevo.android.vhbuildertools.window;

import com.raltevo.android.vhbuildertools.listutil.ListChecks;

import java.util.List;

import kotlin.collections.AbstractList;

import org.jetbrains.annotations.NotNull;

public final class ListWindow extends AbstractList implements ListSource {
    @NotNull
    public final ListSource source;
    public final int offset;
    public final int size;

    public ListWindow(@NotNull ListSource source, int fromIndex, int toIndex) {
        super();
        this.source = source;
        this.offset = fromIndex;
        // Bounds are checked against the source's size at creation only. A later change in the
        // source's size is not checked again.
        ListChecks.checkRangeIndexes(fromIndex, toIndex, source.size());
        // Example: fromIndex 2 and toIndex 5 give size 3, and get(0) reads source index 2.
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the window's size, not the source's, so reads cannot reach
        // source elements outside the window.
        ListChecks.checkElementIndex(index, this.size);
        return this.source.get(index + this.offset);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
        // Example: a window over source 2 to 5, asked for subList(1, 3), becomes a new window over
        // source 3 to 5.
        return new ListWindow(this.source, this.offset + fromIndex, this.offset + toIndex);
    }
}
