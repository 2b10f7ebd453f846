/*
 * Composable body that draws one vector icon, taken from VectorIcons.get(), through
 * Icon.vectorIcon with two null arguments. It is a Kotlin Function2 over a Composer and an int of
 * change flags, and it returns Unit.
 */
package com.raltevo.android.vhbuildertools.screens;

import com.raltevo.android.vhbuildertools.icons.VectorIcons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventLogContent implements Function2 {
    public static final EventLogContent instance = new EventLogContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // When the low two bits of the change flags equal 2 and the composer reports that it may
        // skip, nothing is emitted and the group is skipped to its end.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            Icon.vectorIcon(VectorIcons.get(), null, null, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
