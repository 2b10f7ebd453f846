/*
 * Renders the debug navigation graph. SheetComposable wraps an instance that holds its b0
 * controller, and each composition that is not skipped passes DebugNavGraphs.debugGraph and that
 * controller to sk.q.f.
 */
package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.navigation.DebugNavGraphs;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.v7.b0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugUtilsScreenContent implements Function2 {
    /**
     * Holds the b0 passed in as navController; it becomes the sixth argument to sk.q.f.
     */
    public final b0 content;

    public DebugUtilsScreenContent(b0 navController) {
        this.content = navController;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ProvidableCompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            DebugNavGraphs.INSTANCE.getClass();
            // The other object arguments are null, and the trailing 0 and 222 are passed as given.
            com.raltevo.android.vhbuildertools.sk.q.f(DebugNavGraphs.debugGraph, null, null, null, null, this.content, null, null, composer, 0, 222);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
