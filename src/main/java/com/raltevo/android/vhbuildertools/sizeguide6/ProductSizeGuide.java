/*
 * Extends SentinelHolder and exposes the SharedHolder singleton through a constant named
 * Companion.
 */
package com.raltevo.android.vhbuildertools.sizeguide6;

import com.raltevo.android.vhbuildertools.sizeguide7.SentinelHolder;

public interface ProductSizeGuide extends SentinelHolder {
    public static final SharedHolder Companion = SharedHolder.INSTANCE;
}
