/*
 * Declares no members; it serves only as a type to reference.
 */
package com.raltevo.android.vhbuildertools.checkout;

public interface CheckoutDeliveryEntryPoint {
}
