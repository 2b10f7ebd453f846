/*
 * An event carrying a possibly null Integer count, a from-wishlist flag and a product name; equals
 * is not overridden, so two instances are equal only when identical.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class ProductAddEvent extends PdpEvent {
    public final Integer count;
    public final boolean fromWishlist;
    public final String productName;

    public ProductAddEvent(Integer count, boolean fromWishlist, String productName) {
        super();
        this.count = count;
        this.fromWishlist = fromWishlist;
        this.productName = productName;
    }
}
