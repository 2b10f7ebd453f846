/*
 * Declares an empty interface with no methods or constants.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

public interface PushComponent {
}
