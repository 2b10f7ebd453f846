/*
 * Composable content that shows a text button labelled with the credit brand name from the
 * step-three UI state. Its click handler is a ParamActionInvoker built from the event callback
 * with the number 26, and it is remembered so that it is recreated only when that callback
 * changes.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import com.raltevo.android.vhbuildertools.credit.ParamActionInvoker;
import com.raltevo.android.vhbuildertools.flow.FlowChunks;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetryButtonLambda implements Function2 {

    /**
     * Only creditBrandName is read from this state, as the button label.
     */
    public final CreditApplicationStepThreeUiState model;
    public final Function1 onEvent;

    public RetryButtonLambda(CreditApplicationStepThreeUiState model, Function1<? super CreditApplicationAction, Unit> onEvent) {
        this.model = model;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the change flags allow it and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        String brandName = this.model.creditBrandName;
        ComposerImpl composer3 = (ComposerImpl) composer;
        composer3.startReplaceGroup(-535235518);
        Function1 callback = this.onEvent;
        // Keying on the callback identity keeps the same click handler across recompositions, and
        // a new onEvent instance forces a new ParamActionInvoker.
        boolean changed = composer3.changed(callback);
        Object remembered = composer3.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // The 26 selects which behavior ParamActionInvoker runs, and it must match what that
            // class expects.
            remembered = new ParamActionInvoker(callback, 26);
            composer3.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer3.endReplaceGroup();
        FlowChunks.TextButton(brandName, onClick, composer3, 0, 0);
        return Unit.INSTANCE;
    }
}
