/*
 * Empty marker interface in the checkout package that declares no methods.
 */
package com.raltevo.android.vhbuildertools.checkout;

public interface CheckoutMarker {}
