/*
 * Interface with one method, apply, mapping an Object to an Object.
 */
package com.raltevo.android.vhbuildertools.cg;

public interface h {

    Object apply(Object value);
}
