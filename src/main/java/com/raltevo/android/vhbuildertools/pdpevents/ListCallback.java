/*
 * A no-argument click handler that wraps the stored title and the variant's analytics items in a
 * new ProductListItem, passes it to the callback and returns Unit.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListCallback implements Function0 {
    /**
     * The 0 branch and every other value make the same call, so mode does not change the result.
     */
    public final int mode;
    public final Function1 callback;
    public final String title;
    public final ProductState variant;

    public ListCallback(Function1 callback, String title, ProductState variant, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.title = title;
        // variant.analytics is read only when invoke runs, so a null variant or analytics fails at
        // click time rather than at construction.
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(new ProductListItem(this.title, this.variant.analytics.items));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new ProductListItem(this.title, this.variant.analytics.items));
                return Unit.INSTANCE;
        }
    }
}
