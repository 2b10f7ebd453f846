package com.raltevo.android.vhbuildertools.gallery;

/**
 * Marker the fragment component implements so the GalleryFragment can be injected from it.
 */
public interface GalleryFragmentInjector {
}
