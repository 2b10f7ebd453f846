/*
 * Interface with no members; implementing it adds no methods.
 */
package com.raltevo.android.vhbuildertools.cg;

public interface i {
}
