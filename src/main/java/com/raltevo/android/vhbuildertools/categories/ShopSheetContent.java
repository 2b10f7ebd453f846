package com.raltevo.android.vhbuildertools.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.r1.c2;
import com.raltevo.android.vhbuildertools.scaffold.FlowChunks;

/**
 * Content that calls FlowChunks.show with a title resource id and a top-bar action slot. The slot
 * runs onClose.
 */
public final class ShopSheetContent implements Function2 {
    public final int resId;
    public final Function0 onClose;

    public ShopSheetContent(int i, Function0<Unit> function0) {
        this.resId = i;
        this.onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        } else {
            c2 staticProvidableCompositionLocal = com.raltevo.android.vhbuildertools.r1.t.a;
            // The slot lambda is keyed by 1337248351. Creating it through z1.t.c with the composer
            // lets it be reused across recompositions instead of rebuilt each time.
            FlowChunks.show(null, this.resId, null, com.raltevo.android.vhbuildertools.z1.t.c(1337248351, new TopBarActionSlot(this.onClose), composer), composer, 3072, 5);
        }
        return Unit.INSTANCE;
    }
}
