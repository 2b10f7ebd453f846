/*
 * Marker interface with no methods, implemented by EmptySubtitle and TaggedSubtitle.
 */
package com.raltevo.android.vhbuildertools.text4;

public interface Subtitle {
}
