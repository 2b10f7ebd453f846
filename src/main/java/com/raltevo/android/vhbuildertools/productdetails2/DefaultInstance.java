/*
 * Stateless singleton; the private constructor makes instance the only object.
 */
package com.raltevo.android.vhbuildertools.productdetails2;

public final class DefaultInstance {

    public static final DefaultInstance instance = new DefaultInstance();

    private DefaultInstance() {
    }
}
