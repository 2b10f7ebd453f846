/*
 * Flag whose raw values convert to Double: Doubles pass through, Floats are widened, numeric
 * strings are parsed, and anything else is logged under the PhenotypeFlag tag and yields null.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import android.util.Log;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

public final class DoubleFlag extends BaseFlag {
    /**
     * The boolean argument is ignored; the base constructor always receives true and null.
     */
    public DoubleFlag(FlagFactory factory, String str, Double d, boolean ignored) {
        super(factory, str, d, true, null);
    }

    @Override
    public final Object convert(Object obj) {
        Double result = null;
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return Double.valueOf(((Float) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
            }
        }
        String prefix = this.factory.prefix;
        String flagName = this.name;
        StringBuilder sb = new StringBuilder("Invalid double value for ");
        // A null or non-empty prefix is joined to the flag name for the log message; an empty
        // prefix leaves the bare name.
        if (prefix == null || !prefix.isEmpty()) {
            flagName = ExpressionHelpers.concat(prefix, flagName);
        }
        sb.append(flagName);
        sb.append(": ");
        sb.append(obj);
        Log.e("PhenotypeFlag", sb.toString());
        // For example an Integer 5 matches no branch, so it is logged and null is returned.
        return result;
    }
}
