package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.scaffold.cc;
import com.raltevo.android.vhbuildertools.r1.c2;
import com.raltevo.android.vhbuildertools.r1.r3;
import com.raltevo.android.vhbuildertools.r1.w1;
import com.raltevo.android.vhbuildertools.reviews2.CallbackLambda;
import com.raltevo.android.vhbuildertools.sizeguide7.ItemModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws one selectable entry per item, marking the entry whose position equals the current index
 * state.
 */
public final class CurrentIndexLambda implements Function2 {
    public final List items;
    public final w1 currentIndexState;

    public CurrentIndexLambda(List<? extends ItemModel> list, w1 indexState) {
        this.items = list;
        this.currentIndexState = indexState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) composerArg;
        com.raltevo.android.vhbuildertools.r1.p impl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            impl.U();
        } else {
            c2 localValue = com.raltevo.android.vhbuildertools.r1.t.a;
            List list;
            List currentItems = list = this.items;
            // The size is read once before the loop, so items added during this pass are not drawn
            // until the next one.
            int size = ((Collection) list).size();
            for (int i = 0; i < size; i++) {
                w1 state;
                final w1 indexState = state = this.currentIndexState;
                boolean selected;
                // The state is read on every iteration. With an empty list it is never read at
                // all.
                if (i == ((r3) state).e()) {
                    selected = true;
                } else {
                    selected = false;
                }
                com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
                // Each per-item remember call is wrapped in its own group, so the cached callbacks
                // line up by position across recompositions.
                composerImpl.b0(-71848983);
                boolean changed = composerImpl.e(i);
                Object remembered = composerImpl.Q();
                block: {
                    // The callback is rebuilt when the index changes or nothing is cached yet.
                    // Otherwise the stored instance is reused, so the entry keeps the same
                    // callback object.
                    if (!changed) {
                        com.raltevo.android.vhbuildertools.r1.n.a.getClass();
                        if (remembered != com.raltevo.android.vhbuildertools.r1.m.b) {
                            break block;
                        }
                    }
                    remembered = new CallbackLambda(i, indexState);
                    composerImpl.l0(remembered);
                }
                Function0 function = (Function0) remembered;
                composerImpl.t(false);
                // The label lambda captures the current selection, so changing the index rebuilds
                // the labels.
                cc.a(selected, function, null, false, com.raltevo.android.vhbuildertools.z1.t.c(-1283178757, new NamedItemTextLambda(currentItems, i, selected), composerImpl), null, null, 0L, 0L, composerImpl, 24576, 492);
            }
            c2 localValue2 = com.raltevo.android.vhbuildertools.r1.t.a;
        }
        return Unit.INSTANCE;
    }
}
