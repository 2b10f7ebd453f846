/*
 * Process-wide holder for one mutable static loader reference; only the class itself can construct
 * an instance.
 */
package com.raltevo.android.vhbuildertools.imageutil;

public final class ImageLoaderHolder {
    public static com.raltevo.android.vhbuildertools.aa.h loader;
    public static final ImageLoaderHolder instance = new ImageLoaderHolder();

    private ImageLoaderHolder() {}
}
