/*
 * Resolves a shared TagContext once at class load under the FunctionUtils class monitor,
 * installing a new one in FunctionUtils.tagContext if none exists, then exposing it as instance.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public abstract class ProtoSingletonHolder {
    public static final TagContext instance;

    static {
        Class<FunctionUtils> lock = FunctionUtils.class;
        TagContext context;
        synchronized (lock) {
            if (FunctionUtils.tagContext == null) {
                TagContext created = new TagContext();
                // Re-entering the same monitor never blocks; the re-check throws
                // IllegalStateException if a context is already set.
                synchronized (lock) {
                    if (FunctionUtils.tagContext != null) {
                        throw new IllegalStateException("init() already called");
                    }
                    FunctionUtils.tagContext = created;
                }
            }
            context = FunctionUtils.tagContext;
        }
        instance = context;
    }
}
