/*
 * A restart lambda that re-invokes one of two composables with captured arguments when Compose
 * recomposes its scope. Mode 0 calls PdpScreen with store, key, value, block, onClick and tag in
 * that order. Other modes call ItemContent.LabeledItem with an AlertType, a Modifier, an Integer,
 * a Function0 and two Function2 values. Casts, not field names, decide each slot's role.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.raltevo.android.vhbuildertools.messages.AlertType;
import com.raltevo.android.vhbuildertools.messages.ItemContent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.flow.Flow2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductActionLambda implements Function2 {
    public final int mode;
    public final Object store;
    /**
     * key, value, block, onClick and tag are untyped slots whose role depends on mode; onClick and
     * tag are cast to String in mode 0 and to Function2 otherwise.
     */
    public final Object key;
    public final Object value;
    public final Function block;
    public final Object onClick;
    public final Object tag;
    public final int flags;
    /**
     * index is forwarded unchanged as the last int argument of either composable, after the
     * updated flags.
     */
    public final int index;

    public ProductActionLambda(Object store, Object key, Object value, Function block, Object onClick, Object tag, int flags, int index, int mode) {
        this.mode = mode;
        this.store = store;
        this.key = key;
        this.value = value;
        this.block = block;
        this.onClick = onClick;
        this.tag = tag;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (this.mode) {
            case 0:
                Composer currentComposer = (Composer) composer;
                ((Integer) intValue).intValue();
                // Setting bit 0 of the stored flags forces the restarted PdpScreen to recompose;
                // the incoming changed value is unboxed and ignored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PdpComposablesKt.PdpScreen((ConstructorLockedBaseB) this.store, (Flow2) this.key, (Function1) this.value, (Function1) this.block, (String) this.onClick, (String) this.tag, currentComposer, changedFlags, this.index);
                return Unit.INSTANCE;
            default:
                Composer current = (Composer) composer;
                ((Integer) intValue).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // In this mode tag supplies LabeledItem's sixth argument and store its first, so
                // constructor order differs from call order.
                Function2 function = (Function2) this.tag;
                AlertType alertType = (AlertType) this.store;
                ItemContent.LabeledItem(alertType, (Modifier) this.key, (Integer) this.value, (Function0) this.block, (Function2) this.onClick, function, current, updatedFlags, this.index);
                return Unit.INSTANCE;
        }
    }
}
