/*
 * Has no members; implementing it only marks a type.
 */
package com.raltevo.android.vhbuildertools.checkout;

public interface OrderConfirmationEntryPoint {
}
