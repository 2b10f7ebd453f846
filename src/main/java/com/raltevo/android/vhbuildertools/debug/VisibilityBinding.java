/*
 * Passes the current value of a shared MutableState to f1.x4.a.a on each composition that is not
 * skipped.
 */
package com.raltevo.android.vhbuildertools.debug;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityBinding implements Function2 {
    /**
     * Owned by the caller; this class only reads it.
     */
    public final MutableState state;

    public VisibilityBinding(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ProvidableCompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Reading getValue during composition subscribes this scope, so a later write to the
            // state recomposes it.
            Object value = this.state.getValue();
            // The value is cast to Boolean: null passes the cast, and any other type throws
            // ClassCastException.
            com.raltevo.android.vhbuildertools.f1.x4.a.a((Boolean) value, null, composer, 0, 2);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
