package com.raltevo.android.vhbuildertools.snackbar;

import com.raltevo.android.vhbuildertools.scaffold.sa;
import com.raltevo.android.vhbuildertools.scaffold.x;
import com.raltevo.android.vhbuildertools.r1.n;
import com.raltevo.android.vhbuildertools.r1.p;
import com.raltevo.android.vhbuildertools.z1.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final sa $state;

    public ScaffoldContent(sa snackbarHostState) {
        this.$state = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n composer2 = (n) obj;
        // Only the low two bits count. Flags 6 give 2 and take this branch when G() is true; flags
        // 7 give 3 and always reach x.h.
        if ((((Number) obj2).intValue() & 3) == 2 && ((p) composer2).G()) {
            ((p) composer2).U();
            return Unit.INSTANCE;
        }
        s content = ComposableSingletons.content;
        // The same $state is passed on every invocation.
        x.h(this.$state, null, content, composer2, 384, 2);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
