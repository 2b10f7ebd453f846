/*
 * Exposes Sentinel.INSTANCE as a constant inherited by every implementing type.
 */
package com.raltevo.android.vhbuildertools.sizeguide7;

public interface SentinelHolder {
    public static final Sentinel sentinel = Sentinel.INSTANCE;
}
