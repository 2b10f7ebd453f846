/*
 * Single-method source of a configuration value, returned as an Object that callers cast.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public interface ConfigValueSupplier {
    Object get();
}
