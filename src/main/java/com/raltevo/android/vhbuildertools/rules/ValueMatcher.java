/*
 * Comparison contract for two objects, a value against a JSONArray, or two numbers.
 */
package com.raltevo.android.vhbuildertools.rules;

import org.json.JSONArray;

public interface ValueMatcher {
    boolean matches(Object left, Object right);

    boolean matchesAny(Object value, JSONArray array);

    boolean matchesNumber(Number left, Number right);
}
