package com.raltevo.android.vhbuildertools.dialog;

import com.raltevo.android.vhbuildertools.credit.CallbackRunner;
import com.raltevo.android.vhbuildertools.scaffold.x;
import com.raltevo.android.vhbuildertools.r1.m;
import com.raltevo.android.vhbuildertools.r1.n;
import com.raltevo.android.vhbuildertools.r1.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content for a text button that shows label and runs onClick.
 */
public final class ActionContent implements Function2 {
    public final String label;
    public final Function0<Unit> onClick;

    public ActionContent(Function0<Unit> function0, String str) {
        this.onClick = function0;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((n) obj, ((Number) obj2).intValue());
    }

    public final Unit invoke(n composer, int i) {
        // Only the low two bits of i take part in choosing the branch.
        if ((i & 3) != 2 || !((p) composer).G()) {
            p composerImpl = (p) composer;
            Function0<Unit> function0 = this.onClick;
            composerImpl.b0(1357295406);
            boolean changed = composerImpl.g(function0);
            Object remembered = composerImpl.Q();
            // Reuse the remembered click handler unless onClick changed.
            if (changed || remembered == m.b) {
                remembered = new CallbackRunner(6, function0);
                composerImpl.l0(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            composerImpl.t(false);
            // clickHandler, the remembered instance, is passed on rather than onClick. The button
            // content is TextButtonContent over label.
            x.k(clickHandler, null, null, null, com.raltevo.android.vhbuildertools.z1.t.c(616054133, new TextButtonContent(this.label), composerImpl), composerImpl, 805306368, 510);
        } else {
            ((p) composer).U();
        }
        return Unit.INSTANCE;
    }
}
