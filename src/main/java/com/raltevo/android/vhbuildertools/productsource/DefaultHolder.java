/*
 * Stateless singleton: INSTANCE is its only object, since the constructor is private.
 */
package com.raltevo.android.vhbuildertools.productsource;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder {

    @NotNull
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
    }
}
