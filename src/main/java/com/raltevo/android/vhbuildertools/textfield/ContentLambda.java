package com.raltevo.android.vhbuildertools.textfield;

import com.raltevo.android.vhbuildertools.r1.c2;
import com.raltevo.android.vhbuildertools.r1.n;
import com.raltevo.android.vhbuildertools.r1.p;
import com.raltevo.android.vhbuildertools.r1.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps content and runs it with its own changed value rather than the caller's.
 */
public final class ContentLambda implements Function2 {
    public final Function2 content;

    public ContentLambda(Function2<? super n, ? super Integer, Unit> function2) {
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        n composer = (n) obj;
        p composerImpl;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (p) composer).G()) {
            composerImpl.U();
        } else {
            c2 local = t.a;
            // Passes 0 as the changed flags, so content never sees the caller's bits.
            this.content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
