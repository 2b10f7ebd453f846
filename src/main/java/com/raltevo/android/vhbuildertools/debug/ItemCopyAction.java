package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.credit.ActionLambda;
import com.raltevo.android.vhbuildertools.r1.c2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable icon button that, when pressed, passes the stored label to the selection callback.
 */
public final class ItemCopyAction implements Function2 {
    public final String label;
    public final Function1 onSelect;

    public ItemCopyAction(Function1<? super com.raltevo.android.vhbuildertools.l3.d, Unit> onSelect, String str) {
        this.onSelect = onSelect;
        this.label = str;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) composerObject;
        // Skips only when no parameter changed and the composer can skip.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            c2 marker = com.raltevo.android.vhbuildertools.r1.t.a;
            com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
            composerImpl.b0(1190099915);
            // Bitwise OR makes both change checks run; a short-circuit OR would skip the second
            // slot comparison and shift the slot table.
            boolean changed = composerImpl.g(this.onSelect) | composerImpl.g(this.label);
            Object obj3 = composerImpl.Q();
            com.raltevo.android.vhbuildertools.r1.n.a.getClass();
            // Recreate the click action when the callback or label changes
            if (changed || obj3 == com.raltevo.android.vhbuildertools.r1.m.b) {
                // Action id 23 selects the branch that passes the label to the callback.
                obj3 = new ActionLambda(23, this.onSelect, this.label);
                composerImpl.l0(obj3);
            }
            // Closes the remembered group; it must stay paired with the open call above.
            composerImpl.t(false);
            ComposableSingletons2.INSTANCE.getClass();
            com.raltevo.android.vhbuildertools.f1.e6.a((Function0) obj3, null, false, null, ComposableSingletons2.copyIconContentLambda, composerImpl, 24576, 14);
        } else {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        }
        return Unit.INSTANCE;
    }
}
