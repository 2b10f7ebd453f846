/*
 * Marker interface with no methods for implementers to provide.
 */
package com.raltevo.android.vhbuildertools.makepayment;

public interface GeneratedComponentHolder {
}
