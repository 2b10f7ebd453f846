/*
 * Declares a single no-argument configure operation for implementers.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

public interface PushSetup {
    void configure();
}
