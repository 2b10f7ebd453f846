/*
 * Callback implementation that only stores the ProductListFragment passed to its constructor and
 * adds no behaviour of its own.
 */
package com.raltevo.android.vhbuildertools.inspiration;

import com.raltevo.android.vhbuildertools.productlist.ProductListCallback;

public final class ProductListPresenter implements ProductListCallback {
    public final ProductListFragment component;

    public ProductListPresenter(ProductListFragment productListFragment) {
        this.component = productListFragment;
    }
}
