/*
 * Declares an empty interface; implementing it adds only the type.
 */
package com.raltevo.android.vhbuildertools.debug;

public interface DebugComponentHolder {
}
