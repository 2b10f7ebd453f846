/*
 * Exposes the shared Defaults singleton as an interface constant, so implementers and callers all
 * reach the same object.
 */
package com.raltevo.android.vhbuildertools.defaults;

public interface DefaultsProvider {

    public static final Defaults defaults = Defaults.INSTANCE;
}
