/*
 * Marker interface for image loading that declares no methods.
 */
package com.raltevo.android.vhbuildertools.imageloader;

public interface ImageLoader {

}
