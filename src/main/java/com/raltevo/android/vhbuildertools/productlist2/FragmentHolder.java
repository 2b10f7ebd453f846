/*
 * Holder that only carries a ProductListFragment reference, set once in the constructor.
 */
package com.raltevo.android.vhbuildertools.productlist2;

import com.raltevo.android.vhbuildertools.holders.Holder;

public final class FragmentHolder implements Holder {

    public final ProductListFragment fragment;

    public FragmentHolder(ProductListFragment fragment) {
        this.fragment = fragment;
    }
}
