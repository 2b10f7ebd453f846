/*
 * Shared base for persistent vector lists that builds iteration, membership and bulk add on the
 * methods subclasses supply. iterator and listIterator both start listIterator(0), and contains
 * relies on indexOf. addAll_2 fills a builder from j0() and returns whatever build() produces.
 */
package com.raltevo.android.vhbuildertools.persistentvector;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.AbstractList;

public abstract class PersistentVectorList extends AbstractList implements com.raltevo.android.vhbuildertools.u1.c {
    @Override
    public com.raltevo.android.vhbuildertools.u1.c addAll_2(Collection elements) {
        PersistentVectorBuilder builder = j0();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final boolean contains(Object element) {
        // contains costs whatever indexOf costs; an indexOf result of -1 means the element is
        // absent.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable iterable = (Iterable) elements;
        // An empty collection returns true without iterating, so containsAll([]) is true even on
        // an empty list. Otherwise the first element not found returns false at once.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Passes this list and both bounds to u1.a as given, with no range check here.
        return new com.raltevo.android.vhbuildertools.u1.a(this, fromIndex, toIndex);
    }
}
