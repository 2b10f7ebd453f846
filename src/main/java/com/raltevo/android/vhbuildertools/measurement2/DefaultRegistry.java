/*
 * Keeps one ProtoRegistry, created at class load and shared by every caller.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public abstract class DefaultRegistry {
    public static final ProtoRegistry registry = new ProtoRegistry();
}
