/*
 * Emits one selectable entry per element of items. An entry is marked selected only when its
 * position equals the value returned by e() on currentIndexState. For each position a
 * CallbackLambda is cached from that position and the shared state object. The callback and a
 * NamedItemTextLambda content lambda are then passed to cc.a.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.scaffold.cc;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.r1.r3;
import com.raltevo.android.vhbuildertools.r1.w1;
import com.raltevo.android.vhbuildertools.reviews2.CallbackLambda;
import com.raltevo.android.vhbuildertools.sizeguide7.ItemModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrentIndexLambda implements Function2 {
    public final List items;
    public final w1 currentIndexState;

    public CurrentIndexLambda(List<? extends ItemModel> list, w1 indexState) {
        this.items = list;
        this.currentIndexState = indexState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl impl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal localValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            List list;
            List currentItems = list = this.items;
            // Size is read once before the loop; an empty list emits no entries.
            int size = ((Collection) list).size();
            for (int i = 0; i < size; i++) {
                w1 state;
                final w1 indexState = state = this.currentIndexState;
                boolean selected;
                // With three items and e() returning 1, only position 1 gets selected true. A
                // value outside 0 to size-1 leaves every entry unselected.
                if (i == ((r3) state).e()) {
                    selected = true;
                } else {
                    selected = false;
                }
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceGroup(-71848983);
                // The cache key is only the position i; the state object is not part of it.
                boolean changed = composerImpl.changed(i);
                Object remembered = composerImpl.rememberedValue();
                block: {
                    if (!changed) {
                        androidx.compose.runtime.Composer.Companion.getClass();
                        if (remembered != androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            break block;
                        }
                    }
                    remembered = new CallbackLambda(i, indexState);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 function = (Function0) remembered;
                composerImpl.endReplaceGroup();
                // The content lambda gets the list, the position and the same selected value
                // computed above, so its text follows the same selection test as the entry.
                cc.a(selected, function, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1283178757, true, new NamedItemTextLambda(currentItems, i, selected), composerImpl, 0), null, null, 0L, 0L, composerImpl, 24576, 492);
            }
            ProvidableCompositionLocal localValue2 = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        }
        return Unit.INSTANCE;
    }
}
