package com.raltevo.android.vhbuildertools.navigation4;

import kotlin.jvm.internal.Reflection;

public final class Registry {

    public static final Registry INSTANCE = new Registry();

    /**
     * Set once in the static block after INSTANCE, and points to DefaultLogger.INSTANCE from then
     * on.
     */
    public static final DefaultLogger defaultSink;

    static {
        // The provider's simple name is resolved but not kept.
        Reflection.getOrCreateKotlinClass(RegistryProvider.class).getSimpleName();
        defaultSink = DefaultLogger.INSTANCE;
    }

    private Registry() {
    }
}
