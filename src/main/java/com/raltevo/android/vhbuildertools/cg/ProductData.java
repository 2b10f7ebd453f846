/*
 * Abstract type whose single accessor returns an Integer product id.
 */
package com.raltevo.android.vhbuildertools.cg;

public abstract class ProductData {

    public abstract Integer getProductId();

}
