/*
 * Singleton with a private constructor, so INSTANCE is its only instance, and it holds no state.
 */
package com.raltevo.android.vhbuildertools.sizeguide6;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();

    private SharedHolder() {
    }
}
