/*
 * Marker interface that declares no methods, implemented by DefaultAppCheck.
 */
package com.raltevo.android.vhbuildertools.hm;

public interface AppCheck {
}
