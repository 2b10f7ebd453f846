/*
 * Shared INSTANCE behind ManualAddressFields.problemWithAddressField: invoke takes a Composer and
 * change flags, then either skips the group or passes le.b the String that d.Q returns for
 * Strings.problem_with_address_message.
 */
package com.raltevo.android.vhbuildertools.manualaddress;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import com.raltevo.android.vhbuildertools.scaffold.le;
import com.raltevo.android.vhbuildertools.h3.d;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProblemWithAddressLabel implements Function2 {
    public static final ProblemWithAddressLabel INSTANCE = new ProblemWithAddressLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Assigned only inside the condition: && short-circuits, so the ComposerImpl cast runs
        // only when the low two flag bits equal 2.
        ComposerImpl composerImpl;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // This branch runs for flag values 0, 1 and 3, and also for 2 when getSkipping() is
            // false; 6 & 3 is 2, so 6 may skip while 7 never does.
            ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            le.b(d.Q(composer, Strings.problem_with_address_message), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
