/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by invoking the function and unboxing
 * its result; classId is stored alongside it.
 */
package com.raltevo.android.vhbuildertools.productlist2;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final int classId;
    public final Function1 function;

    public PredicateAdapter(Function1 function, int classId) {
        this.classId = classId;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Every classId value, including values above 2, runs the same call. The function must
        // return a non-null Boolean, otherwise unboxing throws NullPointerException or the cast
        // throws ClassCastException.
        switch (this.classId) {
            case 0:
                return ((Boolean) this.function.invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) this.function.invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) this.function.invoke(obj)).booleanValue();
            default:
                return ((Boolean) this.function.invoke(obj)).booleanValue();
        }
    }
}
