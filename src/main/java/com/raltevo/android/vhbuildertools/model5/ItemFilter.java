/*
 * Predicate interface whose matches method tests a single Item and returns a boolean.
 */
package com.raltevo.android.vhbuildertools.model5;

public interface ItemFilter {
    boolean matches(Item item);
}
