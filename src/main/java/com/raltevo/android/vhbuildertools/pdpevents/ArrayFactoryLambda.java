/*
 * Each call returns a new Object array whose length is the number of flows given at construction,
 * so three flows give three null slots and no flows give an empty array.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

public final class ArrayFactoryLambda implements Function0 {
    public final Flow[] arrays;

    public ArrayFactoryLambda(Flow[] flows) {
        this.arrays = flows;
    }

    @Override
    public final Object invoke() {
        // One result slot per flow
        return new Object[this.arrays.length];
    }
}
