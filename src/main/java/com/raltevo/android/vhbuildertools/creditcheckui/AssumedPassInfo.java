/*
 * Composable body that shows the assumed-pass information message as a single Text, with the
 * message resolved from string resources through the current composer.
 */
package com.raltevo.android.vhbuildertools.creditcheckui;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssumedPassInfo implements Function2 {
    public static final AssumedPassInfo Instance = new AssumedPassInfo();
    public AssumedPassInfo() {
    }

    @Override
    public final Object invoke(Object composerInstance, Object changed) {
        Composer composer = (Composer) composerInstance;
        // Same skip rule as the other bodies: mask bits equal to 2 plus a skipping composer means
        // the previous output is kept unchanged.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        // Only the resolved message is supplied; the remaining null and zero arguments are Text's
        // optional styling parameters, which the trailing bit mask marks as defaulted.
        TextKt.Text(StringResources_androidKt.stringResource(Strings.credit_application_credit_assumed_pass_info_message, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
