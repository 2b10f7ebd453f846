/*
 * Empty interface that declares no methods.
 */
package com.raltevo.android.vhbuildertools.deeplink;

public interface Marker {
}
