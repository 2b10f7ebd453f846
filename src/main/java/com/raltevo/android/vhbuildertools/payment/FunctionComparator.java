/*
 * Adapts a two-argument function into a Comparator, with kind choosing how the function is cast. A
 * kind of 0 treats it as a MapStyleFunction, and any other kind as a SortFunction. The Number it
 * returns becomes the comparison result.
 */
package com.raltevo.android.vhbuildertools.payment;

import com.raltevo.android.vhbuildertools.compose.SortFunction;
import com.raltevo.android.vhbuildertools.credit.MapStyleFunction;
import com.raltevo.android.vhbuildertools.platform.PlatformValue;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final int kind;
    public final Function2 function;

    /**
     * kind is fixed here, so every compare call on this instance takes the same branch; for
     * example kind 1 always uses SortFunction.
     */
    public FunctionComparator(Function2 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Function2 function2 = this.function;
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the function is not a MapStyleFunction or its
                // result is not a Number.
                return ((Number) ((MapStyleFunction) function2).invoke(obj, obj2)).intValue();
            default:
                PlatformValue platformValue = androidx.compose.ui.platform.h.N;
                return ((Number) ((SortFunction) function2).invoke(obj, obj2)).intValue();
        }
    }
}
