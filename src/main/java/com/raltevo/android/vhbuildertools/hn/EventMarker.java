/*
 * Empty interface that declares no methods or constants.
 */
package com.raltevo.android.vhbuildertools.hn;

public interface EventMarker {
}
