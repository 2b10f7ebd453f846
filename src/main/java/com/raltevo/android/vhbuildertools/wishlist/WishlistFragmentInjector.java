package com.raltevo.android.vhbuildertools.wishlist;

/**
 * Marker the fragment component implements so the WishlistFragment can be injected from it.
 */
public interface WishlistFragmentInjector {
}
