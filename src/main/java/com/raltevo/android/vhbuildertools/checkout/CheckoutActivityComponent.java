package com.raltevo.android.vhbuildertools.checkout;

/**
 * Marker the activity component implements so CheckoutActivity can be injected from it.
 */
public interface CheckoutActivityComponent {
}
