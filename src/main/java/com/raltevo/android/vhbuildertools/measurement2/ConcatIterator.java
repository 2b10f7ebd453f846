/*
 * Walks integer indices and then string keys as one sequence, wrapping each element in a
 * StringValue.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(ListValue source, Iterator firstIterator, Iterator secondIterator) {
        this.first = firstIterator;
        this.second = secondIterator;
    }

    @Override
    public final boolean hasNext() {
        if (this.first.hasNext()) {
            return true;
        }
        return this.second.hasNext();
    }

    @Override
    public final Object next() {
        Iterator indices = this.first;
        // The first iterator is drained before the second is touched; its elements must be
        // Integers or the cast throws.
        if (indices.hasNext()) {
            return new StringValue(((Integer) indices.next()).toString());
        }
        Iterator keys = this.second;
        if (keys.hasNext()) {
            return new StringValue((String) keys.next());
        }
        // Both iterators are exhausted, so NoSuchElementException follows the Iterator contract.
        throw new NoSuchElementException();
    }
}
