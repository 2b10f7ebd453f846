/*
 * Empty marker interface: it adds a type but declares no methods.
 */
package com.raltevo.android.vhbuildertools.productdetail;

public interface ProductMarker {
}
