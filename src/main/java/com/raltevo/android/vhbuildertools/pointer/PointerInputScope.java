/*
 * Declares an interface with no members, so implementations gain no methods from it.
 */
package com.raltevo.android.vhbuildertools.pointer;

public interface PointerInputScope {
}
