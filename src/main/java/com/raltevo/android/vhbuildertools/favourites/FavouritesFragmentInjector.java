package com.raltevo.android.vhbuildertools.favourites;

/**
 * Marker the fragment component implements so the FavouritesFragment can be injected from it.
 */
public interface FavouritesFragmentInjector {
}
