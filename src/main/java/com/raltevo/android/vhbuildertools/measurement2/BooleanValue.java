/*
 * Wraps one boolean as an expression Value. It reads as number 1.0 or 0.0, as the string true or
 * false, and as a Boolean, and its only callable method is toString.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements Value {
    public final boolean value;

    @Override // com.raltevo.android.vhbuildertools.measurement2.Value
    public final Iterator getIterator() {
        // A boolean has nothing to iterate, so no iterator is returned.
        return null;
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.Value
    public final Double getNumber() {
        return Double.valueOf(this.value ? 1.0d : 0.0d);
    }

    public BooleanValue(Boolean bool) {
        // A null Boolean is stored as false.
        this.value = bool == null ? false : bool.booleanValue();
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.Value
    public final Value callMethod(String str, EvalContext evalContext, ArrayList arrayList) {
        if ("toString".equals(str)) {
            return new StringValue(Boolean.toString(this.value));
        }
        // Any other method name fails. For example, calling foo on a true value throws with the
        // message true.foo is not a function.
        throw new IllegalArgumentException(CommonUtils.concat(Boolean.toString(this.value), ".", str, " is not a function."));
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.Value
    public final Boolean getBoolean() {
        return Boolean.valueOf(this.value);
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.Value
    public final String getString() {
        return Boolean.toString(this.value);
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.Value
    public final Value copy() {
        // The copy holds the same flag, so it is equal to this value and has the same hash.
        return new BooleanValue(Boolean.valueOf(this.value));
    }

    public final String toString() {
        return String.valueOf(this.value);
    }

    public final int hashCode() {
        // Hashes like the boxed Boolean, so two values that equals matches by flag always share a
        // hash code.
        return Boolean.valueOf(this.value).hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) obj).value;
    }
}
