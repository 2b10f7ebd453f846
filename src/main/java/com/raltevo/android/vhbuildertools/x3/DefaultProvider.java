/*
 * Stateless singleton whose private constructor leaves INSTANCE as its one instance.
 */
package com.raltevo.android.vhbuildertools.x3;

public final class DefaultProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    private DefaultProvider() {
    }
}
