/*
 * Iterates a vector held as a trie of 32-wide leaves plus a tail array. Positions the trie
 * iterator still covers are served by TrieLeafIterator, and later positions come from tail at
 * index minus the trie's offset. next drains the trie before touching tail, and previous walks
 * tail back down to offset before handing over to the trie.
 */
package com.raltevo.android.vhbuildertools.persistentvector;

import java.util.NoSuchElementException;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class TrieVectorIterator extends PersistentVectorIterator {

    public final TrieLeafIterator trie;

    public final Object[] tail;

    public TrieVectorIterator(@NotNull Object[] root, @NotNull Object[] tail, int i, int i2, int i3) {
        super(i, i2);
        this.tail = tail;
        // (i2 - 1) & -32 rounds down to a multiple of 32, giving how many leading elements the
        // trie covers. With i2 = 70 that is 64, so positions 64 to 69 live in tail, and a start of
        // i = 66 is clamped to 64 for the trie. With i2 = 64 it is 32, so tail holds 32 elements
        // and is never empty.
        int iRootSize = i2 - 1;
        int iCoerceAtMost = RangesKt.coerceAtMost(i, iRootSize & (-32));
        this.trie = new TrieLeafIterator(root, iCoerceAtMost, iRootSize & (-32), i3);
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TrieLeafIterator trieLeafIterator = this.trie;
        if (trieLeafIterator.hasNext()) {
            this.index++;
            return trieLeafIterator.next();
        }
        Object[] objArr = this.tail;
        int i = this.index;
        this.index = i + 1;
        return objArr[i - trieLeafIterator.offset];
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        TrieLeafIterator trieLeafIterator = this.trie;
        int offset = trieLeafIterator.offset;
        // Above offset the previous element is still in tail. At index == offset the step back
        // crosses into the trie and returns its last element.
        if (i > offset) {
            int i2 = i - 1;
            this.index = i2;
            return this.tail[i2 - offset];
        }
        this.index = i - 1;
        return trieLeafIterator.previous();
    }
}
