/*
 * Declares no members; DrawScopeWrapper casts its target to a concrete drawing context before use.
 */
package com.raltevo.android.vhbuildertools.draw;

public interface DrawTarget {
}
