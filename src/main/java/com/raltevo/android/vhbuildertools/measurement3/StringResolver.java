/*
 * Single-method interface that maps a key and a value to a resulting String.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public interface StringResolver {
    String resolve(String key, String value);
}
