package com.raltevo.android.vhbuildertools.checkout;

/**
 * Marker the fragment component implements so the CheckoutFragment can be injected from it.
 */
public interface CheckoutFragmentInjector {
}
