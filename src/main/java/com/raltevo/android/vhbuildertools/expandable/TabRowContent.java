/*
 * Composes a vertical run of expandable items from a list of title and content pairs, with a
 * divider between neighbors. Each item receives the same expand callback, and only the first can
 * start expanded, when expandFirst is set. An empty list emits nothing.
 */
package com.raltevo.android.vhbuildertools.expandable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class TabRowContent implements Function2 {
    public final List $tabs;
    public final boolean $expandFirst;
    public final Function2 $onExpand;

    public TabRowContent(List<? extends Pair<String, ? extends Function2<? super Composer, ? super Integer, Unit>>> list, boolean z, Function2<? super String, ? super Boolean, Unit> function2) {
        this.$tabs = list;
        this.$expandFirst = z;
        this.$onExpand = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            List list = this.$tabs;
            boolean z = this.$expandFirst;
            Function2 function2 = this.$onExpand;
            int size = ((Collection) list).size();
            for (int i = 0; i < size; i++) {
                Pair pair = (Pair) list.get(i);
                // With three tabs and expandFirst true, index 0 is passed true and indices 1 and 2
                // are passed false.
                ExpandableContentKt.ExpandableItem((String) pair.component1(), z && i == 0, function2, (Function2) pair.component2(), composer, 0);
                ((ComposerImpl) composer).startReplaceGroup(1426238242);
                // The replace group gives the optional divider its own slot so its presence can
                // change between compositions; with three tabs, dividers follow indices 0 and 1
                // but not the last.
                if (i < CollectionsKt.getLastIndex(list)) {
                    ExpandableContentKt.ExpandableDivider(composer, 0);
                }
                ((ComposerImpl) composer).endReplaceGroup(false);
            }
        }
        return Unit.INSTANCE;
    }
}
