/*
 * Empty interface with no methods, used only as a type tag.
 */
package com.raltevo.android.vhbuildertools.main;

public interface ActivityMarker {
}
