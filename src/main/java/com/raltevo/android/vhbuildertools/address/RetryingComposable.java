/*
 * Holds the arguments of one composable call so the call can run again later. The kind picks the
 * target, payload and flag are its arguments, and changed is the original flags word. Each invoke
 * ignores the incoming flags and instead passes the stored flags, with bit 0 set, through the
 * runtime's flag update.
 */
package com.raltevo.android.vhbuildertools.address;

import com.raltevo.android.vhbuildertools.components.ConditionalContent;
import androidx.compose.runtime.internal.ComposableLambda;
import com.raltevo.android.vhbuildertools.creditapplication.CreditDocumentsScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.layouts.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.sizeselection.SizeItems;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;

// Re-invokes one of several composables with updated changed flags; kind selects which.
public final class RetryingComposable implements Function2 {
    public final int kind;
    /**
     * The payload type must match the kind: a Function0 for 0, a ColumnScopeInstance for 1, an
     * OutOfStockSize for 2 and a ComposableLambda for any other kind; a mismatch fails with
     * ClassCastException on invoke.
     */
    public final Object payload;
    public final boolean flag;
    public final int changed;

    public RetryingComposable(Object payload, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * This sets the same fields as the other constructor; only the order of flag and payload
     * differs, and payload is typed as a Function.
     */
    public RetryingComposable(boolean flag, Function payload, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: a stored changed of 6 becomes 7 before updateChangedFlags, while a
                // stored 7 stays 7 because bit 0 is already set.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AddressComposablesKt.AddressErrorCard(flag, (Function0) payload, composer, updatedFlags);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CreditDocumentsScreen.LoadingContent((ColumnScopeInstance) payload, flag, composer, updatedFlags);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SizeItems.showOutOfStockSize((ProductDetails.OutOfStockSize) payload, flag, composer, updatedFlags);
                yield Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so the payload must then be a
            // ComposableLambda.
            default -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ConditionalContent.Render(flag, (ComposableLambda) payload, composer, updatedFlags);
                yield Unit.INSTANCE;
            }
        };
    }
}
