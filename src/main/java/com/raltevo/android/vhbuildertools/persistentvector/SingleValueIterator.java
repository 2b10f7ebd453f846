/*
 * Presents one value through the list-iterator interface; the base receives the start position and
 * 1. next and previous only move the inherited index by one and return the same stored value. They
 * throw NoSuchElementException when hasNext or hasPrevious is false.
 */
package com.raltevo.android.vhbuildertools.persistentvector;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends PersistentVectorIterator {

    public final Object value;

    public SingleValueIterator(Object value, int i) {
        super(i, 1);
        this.value = value;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.index++;
        return this.value;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.index--;
        return this.value;
    }
}
