/*
 * Stateless singleton; the private constructor leaves INSTANCE as its only instance.
 */
package com.raltevo.android.vhbuildertools.navigation4;

public final class DefaultCallbacks {

    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();

    private DefaultCallbacks() {
    }
}
