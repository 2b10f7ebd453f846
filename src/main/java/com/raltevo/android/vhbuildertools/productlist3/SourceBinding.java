/*
 * Pairs a CallbackViewHolder with a LookProductItem as a BindableSource. It only stores the two
 * references, which are fixed at construction.
 */
package com.raltevo.android.vhbuildertools.productlist3;

import com.raltevo.android.vhbuildertools.beinspired2.BindableSource;
import com.raltevo.android.vhbuildertools.looks.LookProductItem;

public final class SourceBinding implements BindableSource {
    public final LookProductItem loader;
    public final CallbackViewHolder source;

    public SourceBinding(CallbackViewHolder callbackViewHolder, LookProductItem lookProductItem) {
        this.source = callbackViewHolder;
        this.loader = lookProductItem;
    }
}
