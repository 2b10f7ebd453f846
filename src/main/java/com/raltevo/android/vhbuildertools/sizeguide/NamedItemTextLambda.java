/*
 * Draws the name of one item from a list in one of two text styles, chosen by the selected flag.
 * CurrentIndexLambda builds one per entry using the same selection test it applies to the entry
 * itself.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.scaffold.le;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.sizeguide7.ItemModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NamedItemTextLambda implements Function2 {
    public final List items;
    public final int index;
    public final boolean selected;

    public NamedItemTextLambda(List<? extends ItemModel> list, int itemIndex, boolean isSelected) {
        this.items = list;
        this.index = itemIndex;
        this.selected = isSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl impl;
        // Skips when the low two bits of the changed value are 2 and the composer is skipping,
        // keeping the previously drawn text.
        if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal localValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // index must lie within items, or List.get throws IndexOutOfBoundsException during
            // composition.
            String name = ((ItemModel) this.items.get(this.index)).getName();
            com.raltevo.android.vhbuildertools.q3.o0 style;
            // Selected gives o0.X and unselected gives o0.U; only this style argument differs
            // between the two cases.
            if (this.selected) {
                com.raltevo.android.vhbuildertools.q3.o0.J.getClass();
                style = com.raltevo.android.vhbuildertools.q3.o0.X;
            } else {
                com.raltevo.android.vhbuildertools.q3.o0.J.getClass();
                style = com.raltevo.android.vhbuildertools.q3.o0.U;
            }
            le.b(name, null, 0L, 0L, null, style, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131038);
        }
        return Unit.INSTANCE;
    }
}
