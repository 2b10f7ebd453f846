/*
 * Walks a flat array as a list iterator, keeping the cursor in the inherited index. next reads
 * array[index] and then advances, while previous steps back and then reads, so next followed by
 * previous returns the same element. Both throw NoSuchElementException when hasNext or hasPrevious
 * is false, instead of indexing past the array.
 */
package com.raltevo.android.vhbuildertools.persistentvector;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class ArrayVectorIterator extends PersistentVectorIterator {

    public final Object[] array;

    public ArrayVectorIterator(@NotNull Object[] array, int i, int i2) {
        super(i, i2);
        this.array = array;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object[] objArr = this.array;
        int i = this.index;
        this.index = i + 1;
        return objArr[i];
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        Object[] objArr = this.array;
        int i = this.index - 1;
        this.index = i;
        return objArr[i];
    }
}
