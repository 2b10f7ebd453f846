/*
 * Interface with no members, so it only marks the types that implement it.
 */
package com.raltevo.android.vhbuildertools.defaults4;

public interface CheckoutRepository {
}
