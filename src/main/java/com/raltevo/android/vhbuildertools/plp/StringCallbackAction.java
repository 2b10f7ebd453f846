/*
 * Zero-argument callback that passes one value from a promo banner to onResult: kind 0 passes the
 * promo terms, and any other kind passes the promo code.
 */
package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.promo.PromoBannerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final PromoBannerData item;

    public StringCallbackAction(Function1 onResult, PromoBannerData item, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A null item is not rejected at construction; it fails here with
                // NullPointerException only when invoked.
                onResult.invoke(item.getPromoTerms());
                return Unit.INSTANCE;
            default:
                onResult.invoke(item.getPromoCode());
                return Unit.INSTANCE;
        }
    }
}
