/*
 * Captures one TextFieldKt.TextFieldCore call with an Integer value and an int number and replays
 * it against the Composer it is invoked with. The change callback, modifier, style, two content
 * slots, text, flags and enabled state are stored in final fields and passed on in the same order.
 * The Integer argument is read only to unbox it, and the stored changed and default flags take its
 * place.
 */
package com.raltevo.android.vhbuildertools.textfield;

import com.raltevo.android.vhbuildertools.ui3.p;
import com.raltevo.android.vhbuildertools.dimension.e;
import com.raltevo.android.vhbuildertools.coroutines.util.m;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldUpdate implements Function2 {
    public final Integer value;
    public final Function1 onValueChange;
    public final p state;
    public final e shape;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final String text;
    public final int number;
    public final int flags;
    public final boolean enabled;
    public final int $changed;
    public final int $default;

    public TextFieldUpdate(Integer num, Function1 function1, p modifier, e style, Function2 function2, Function2 function22, String str, int number, int flags, boolean enabled, int changed, int defaults) {
        this.value = num;
        this.onValueChange = function1;
        this.state = modifier;
        this.shape = style;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.text = str;
        this.number = number;
        this.flags = flags;
        this.enabled = enabled;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Integer second argument makes the cast on the next line throw; a valid one is
        // otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR with 1 sets the lowest bit, e.g. 8 becomes 9, and updateChangedFlags then adjusts the
        // result for the replayed call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        boolean enabled = this.enabled;
        int defaults = this.$default;
        TextFieldKt.TextFieldCore(this.value, this.onValueChange, this.state, this.shape, this.leadingContent, this.trailingContent, this.text, this.number, this.flags, enabled, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
