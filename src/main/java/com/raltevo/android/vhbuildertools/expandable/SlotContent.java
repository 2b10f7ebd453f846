/*
 * Binds an index and a Slot2 instance to a four-argument content lambda so Compose can call it as
 * a two-argument composable taking a composer and change flags.
 */
package com.raltevo.android.vhbuildertools.expandable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SlotContent implements Function2 {
    public final Function4 $content;
    public final int $index;
    public final Slot2 $instance;

    public SlotContent(Function4<? super Integer, Slot2, ? super Composer, ? super Integer, Unit> content, int index, Slot2 instance) {
        this.$content = content;
        this.$index = index;
        this.$instance = instance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no inputs changed; e.g. flags 6 give 6 & 3 = 2, so a
        // skipping composer jumps past the group instead of recomposing, while flags 1 or 0 always
        // call the content.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            this.$content.invoke(Integer.valueOf(this.$index), this.$instance, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
