/*
 * An empty interface: it adds a type but no methods or constants.
 */
package com.raltevo.android.vhbuildertools.checkout;

public interface CheckoutEntryPoint {
}
