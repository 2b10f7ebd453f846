/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.raltevo.android.vhbuildertools.address6;

public interface AddressRouter {
}
