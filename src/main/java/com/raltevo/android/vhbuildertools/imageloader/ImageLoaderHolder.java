/*
 * Static holder for one shared BrandNameTextState that any caller can set, plus one instance.
 */
package com.raltevo.android.vhbuildertools.imageloader;

public final class ImageLoaderHolder {

    public static BrandNameTextState sharedConfig;

    public static final ImageLoaderHolder instance = new ImageLoaderHolder();

    private ImageLoaderHolder() {}
    
}
