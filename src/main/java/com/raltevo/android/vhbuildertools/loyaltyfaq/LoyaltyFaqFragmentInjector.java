package com.raltevo.android.vhbuildertools.loyaltyfaq;

/**
 * Marker the fragment component implements so the LoyaltyFaqFragment can be injected from it.
 */
public interface LoyaltyFaqFragmentInjector {
}
