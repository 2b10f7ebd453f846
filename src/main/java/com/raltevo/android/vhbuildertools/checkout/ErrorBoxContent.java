/*
 * Stateless composable body shared through INSTANCE. It renders the error_box_title string
 * resource as Text with default styling. CheckoutComposables wraps this same instance in its
 * static ComposableLambda.
 */
package com.raltevo.android.vhbuildertools.checkout;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorBoxContent implements Function2 {
    public static final ErrorBoxContent INSTANCE = new ErrorBoxContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With unchanged inputs and a skipping composer, the body emits nothing and just skips to
        // the group end.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        // The body reads no fields, so its only input is the string resource resolved through the
        // composer.
        TextKt.Text(StringResources_androidKt.stringResource(com.raltevo.android.vhbuildertools.resources3.StringResources.error_box_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
