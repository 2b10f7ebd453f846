package com.raltevo.android.vhbuildertools.basket;

/**
 * Marker the fragment component implements so the BasketFragment can be injected from it.
 */
public interface BasketFragmentInjector {
}
