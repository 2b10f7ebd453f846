/*
 * Captures the arguments of one MaskedPanel.show call so that the call can be replayed later as a
 * function of a Composer and an Integer. invoke ignores the Integer it receives and instead passes
 * the changed and default flags stored at construction, so every replay uses the same modifier,
 * content, text, enabled state and shape.
 */
package com.raltevo.android.vhbuildertools.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.ui3.p;
import com.raltevo.android.vhbuildertools.coroutines.util.m;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentInvoker implements Function2 {
    public final int $changed;
    public final int $default;
    public final Function2 content;
    public final boolean enabled;
    public final ComposableLambda shape;
    public final p state;
    public final String value;

    public ComponentInvoker(p modifier, Function2 function2, String str, boolean enabled, ComposableLambda shape, int changed, int defaults) {
        this.state = modifier;
        this.content = function2;
        this.value = str;
        this.enabled = enabled;
        this.shape = shape;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer or this cast fails; its value is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        p modifier = this.state;
        Function2 function2 = this.content;
        String str = this.value;
        // Setting the lowest bit first turns a stored 0b0110 into 0b0111 before updateChangedFlags
        // adjusts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int defaults = this.$default;
        MaskedPanel.show(modifier, function2, str, this.enabled, this.shape, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
