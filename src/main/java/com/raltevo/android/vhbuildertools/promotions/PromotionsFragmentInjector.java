package com.raltevo.android.vhbuildertools.promotions;

/**
 * Marker the fragment component implements so the PromotionsFragment can be injected from it.
 */
public interface PromotionsFragmentInjector {
}
