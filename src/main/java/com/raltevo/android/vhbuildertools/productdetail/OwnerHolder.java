/*
 * Implements SkuAction and only stores the product details fragment given to its constructor; it
 * declares no methods.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import com.raltevo.android.vhbuildertools.sku2.SkuAction;

public final class OwnerHolder implements SkuAction {
    public final ProductDetailsFragment screen;

    public OwnerHolder(ProductDetailsFragment productDetailsFragment) {
        this.screen = productDetailsFragment;
    }
}
