/*
 * Marker type that the generated component is cast to during fragment injection.
 */
package com.raltevo.android.vhbuildertools.allreviews;

public interface ComponentHolder {}
