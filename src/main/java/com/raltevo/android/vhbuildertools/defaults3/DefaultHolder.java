/*
 * Singleton with no state; its private constructor keeps INSTANCE the only instance.
 */
package com.raltevo.android.vhbuildertools.defaults3;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
    }

}
