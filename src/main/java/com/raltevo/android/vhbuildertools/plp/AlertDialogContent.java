/*
 * Compose function object that draws an alert dialog with a title and a confirm callback. The
 * content callback is wrapped in a composable body built by AlertDialogBody. Compose calls invoke
 * with a composer and a change mask, and invoke returns Unit either way.
 */
package com.raltevo.android.vhbuildertools.plp;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.uikit.FlowChunks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final Function0 content;
    public final Function0 onConfirm;
    public final String title;

    /**
     * The second argument is the confirm callback and the third is the content callback; swapping
     * them at a call site compiles but changes what the dialog does.
     */
    public AlertDialogContent(String str, Function0<Unit> function0, Function0<Unit> function02) {
        this.title = str;
        this.onConfirm = function0;
        this.content = function02;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        // A value of 2 in the low two bits of the mask means no inputs changed. The body is
        // skipped only then, and only if the composer also allows skipping: mask 2 while skipping
        // jumps to the group end, and mask 0 recomposes.
        if ((((Number) obj).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
            CompositionLocal localContext = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            final Function0 function0 = this.content;
            ComposableLambda body = ComposableLambdaKt.composableLambda(-1274514262, new AlertDialogBody(function0), composer2);
            FlowChunks.alertDialog(this.title, null, this.onConfirm, body, composer2, 3072, 2);
        } else {
            ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
