/*
 * Mutable one-field box; callers read and replace value directly.
 */
package com.raltevo.android.vhbuildertools.persistentvector;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
