/*
 * Restart lambda that reruns SizeGuideLayout when kind is 0 and SizeGuideTabs for any other kind.
 * Both receive the same captured items, sku, values, flag and onSelect, in the same order.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import uk.co.ralvavio.nbrownapp.utils.Sku5;

// Re-invokes the size guide layout or tabs with their captured arguments.
public final class SizeGuideContentWrapper implements Function2 {
    public final int kind;
    public final List items;
    public final Sku5 sku;
    public final String[] values;
    public final boolean flag;
    /**
     * onSelect is handed on as it is; the wrapper itself never calls it.
     */
    public final Function1 onSelect;
    public final int changed;

    public SizeGuideContentWrapper(List items, Sku5 sku, String[] values, boolean flag, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.sku = sku;
        this.values = values;
        this.flag = flag;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Before each rerun the lowest bit is ORed into the captured changed mask and
                // normalised by updateChangedFlags; for example, a captured mask of 0 is passed as
                // updateChangedFlags(1).
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SizeGuideComposables2.SizeGuideLayout(this.items, this.sku, this.values, this.flag, this.onSelect, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Any kind value other than 0 lands here, not only 1.
                SizeGuideComposables2.SizeGuideTabs(this.items, this.sku, this.values, this.flag, this.onSelect, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
