/*
 * Supplies a new Object array with one slot per flow held. Only the flows' count is read, so zero
 * flows gives an empty array.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

public final class ArrayAllocator implements Function0 {
    public final Flow[] flows;

    public ArrayAllocator(Flow[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        return new Object[flows.length];
    }
}
