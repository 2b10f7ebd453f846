/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.raltevo.android.vhbuildertools.startup;

public interface StartupMarker {
}
