package com.raltevo.android.vhbuildertools.checkout;

/**
 * Marker the fragment component implements so the CheckoutReviewFragment can be injected from it.
 */
public interface CheckoutReviewFragmentInjector {
}
