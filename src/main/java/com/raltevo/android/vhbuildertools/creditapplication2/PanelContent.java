/*
 * Composable body that shows the shared modal sheet lambda inside BottomSheetHost, and skips when
 * Compose reports nothing changed. Its single instance is itself wrapped by
 * ComposableSingletons.panelLambda.
 */
package com.raltevo.android.vhbuildertools.creditapplication2;

import com.raltevo.android.vhbuildertools.host.BottomSheetHost;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public static final PanelContent INSTANCE = new PanelContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerImpl composerImpl;
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Touching ComposableSingletons runs its static initializer first, so sheetLambda is
            // already built when it is read below.
            ComposableSingletons.INSTANCE.getClass();
            BottomSheetHost.show(ComposableSingletons.sheetLambda, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
