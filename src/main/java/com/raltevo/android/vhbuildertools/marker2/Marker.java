/*
 * Empty marker interface with no members; types opt in only by implementing it.
 */
package com.raltevo.android.vhbuildertools.marker2;

public interface Marker {
}
