/*
 * Declares a second empty interface, usable only as a type marker.
 */
package com.raltevo.android.vhbuildertools.debug;

public interface DebugFeature {
}
