/*
 * Defines a string-valued flag: parseValue passes any String through and turns every other object,
 * null included, into null.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class StringValueFlag extends Flag {
    public StringValueFlag(FlagFactory factory, String name, String defaultValue, boolean flag) {
        super(factory, name, defaultValue, true, null);
    }

    @Override
    public final Object parseValue(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }
}
