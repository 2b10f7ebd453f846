/*
 * Orders expression Values with Undefined values last. Other pairs are compared by string form, or
 * by the number a comparison function returns when one is given.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ValueComparator implements Comparator {
    public final EvalContext context;
    public final Function7 function;

    public ValueComparator(Function7 function, EvalContext evalContext) {
        this.function = function;
        this.context = evalContext;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Value holder = (Value) obj;
        Value holder2 = (Value) obj2;
        // Undefined values sort after everything else
        if (holder instanceof Undefined) {
            // Two Undefined values compare equal, so their relative order is left to the sort.
            return holder2 instanceof Undefined ? 0 : 1;
        }
        if (holder2 instanceof Undefined) {
            return -1;
        }
        Function7 function = this.function;
        if (function == null) {
            // Without a function, values compare lexicographically by string form, so 10 sorts
            // before 9.
            return holder.getString().compareTo(holder2.getString());
        }
        EvalContext evalContext = this.context;
        List list = Arrays.asList(new Value[]{holder, holder2});
        // The int cast truncates toward zero. For example, 0.7 becomes 0, making the pair equal,
        // and -1.5 becomes -1.
        return (int) FunctionUtils.asDouble(function.apply(evalContext, list).getNumber());
    }
}
