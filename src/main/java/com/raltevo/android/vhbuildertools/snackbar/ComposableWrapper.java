/*
 * Re-invokes one of three composables with the stored content lambda and the composer passed as
 * the first argument, ignoring the second argument. The saved flags are rewritten before each
 * call, and Unit is always returned.
 */
package com.raltevo.android.vhbuildertools.snackbar;

import com.raltevo.android.vhbuildertools.common.BottomSheetHost;
import com.raltevo.android.vhbuildertools.messages.ItemContent;
import com.raltevo.android.vhbuildertools.coroutines.util.m;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one of several content composables; {@code kind} selects which one is re-invoked.
 */
public final class ComposableWrapper implements Function2 {
    public final Function2 content;
    public final int flags;
    /**
     * 0 selects BottomSheetHost.ThemedContent, 1 selects ItemContent.Caption, and any other value,
     * including negatives, falls through to ItemContent.Heading.
     */
    public final int kind;

    public ComposableWrapper(Function2 function2, int flags, int kind) {
        this.kind = kind;
        this.content = function2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        switch (this.kind) {
            case 0: {
                Function2 function2 = this.content;
                // Bit 0 is set in the saved flags and the result is passed through
                // updateChangedFlags to form the changed mask for this call; with flags 4, the
                // input becomes 5.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BottomSheetHost.ThemedContent(function2, composer2, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 function2 = this.content;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ItemContent.Caption(function2, composer2, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function2 function2 = this.content;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ItemContent.Heading(function2, composer2, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
