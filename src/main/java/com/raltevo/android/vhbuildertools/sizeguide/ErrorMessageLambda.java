/*
 * Composable body that shows the there_is_problem string resource as a single Text, with every
 * other Text parameter left at its default. SizeGuidePreviewComposables wraps the shared INSTANCE
 * as errorMessageContent.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageLambda implements Function2 {
    public static final ErrorMessageLambda INSTANCE = new ErrorMessageLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the changed argument equal 2 and the composer reports it may
        // skip, the previous output is kept by jumping to the group end instead of resolving the
        // string and emitting Text again.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            TextKt.Text(StringResources_androidKt.stringResource(SizeGuideStrings.there_is_problem, composer, 0), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
