package com.raltevo.android.vhbuildertools.productui2;

import com.raltevo.android.vhbuildertools.r1.c2;
import com.raltevo.android.vhbuildertools.r1.n;
import com.raltevo.android.vhbuildertools.r1.p;
import com.raltevo.android.vhbuildertools.r1.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.core.compat.Product;

public final class ProductTileContentBlock implements Function2 {
    public final Product product;

    public ProductTileContentBlock(Product product) {
        this.product = product;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        n composer = (n) composerArg;
        // Content is drawn unless the low two bits of changed equal 2 and G() returns true; then
        // U() runs instead. For example, changed 6 gives 6 & 3 = 2.
        if ((((Number) changed).intValue() & 3) != 2 || !((p) composer).G()) {
            c2 local = t.a;
            Product product = this.product;
            Float averageRating = product.averageRating;
            // A null averageRating becomes 0.0f, so a missing rating never throws here.
            ProductTileComponents.ColourAvailability(averageRating != null ? averageRating.floatValue() : 0.0f, product.hasMultipleColours, composer, 0);
        } else {
            ((p) composer).U();
        }
        return Unit.INSTANCE;
    }
}
