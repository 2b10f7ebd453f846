/*
 * Holds one Config fixed at construction, while the nested Builder exposes a mutable config field
 * that starts as null. FLAGS is a blank final that is set to 0 when the class initializes.
 */
package com.raltevo.android.vhbuildertools.ho;

public final class Wrapper {
    public static final int FLAGS;
    public final com.raltevo.android.vhbuildertools.ho.Config config;

    public Wrapper(Config config) {
        this.config = config;
    }

    static {
        FLAGS = 0;
        // Builds a default instance; the result is not kept.
        Builder builder = new Builder();
        new Wrapper(builder.config);
    }

    public static final class Builder {
        public Config config = null;
    }
}
