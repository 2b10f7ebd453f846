/*
 * Shows a single credit-checks document section, built from a string resource id, the text of
 * d4.b(50).toString() and the first element of a sequence, unless Compose allows skipping.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class CreditChecksPreviewContent implements Function2 {
    public static final CreditChecksPreviewContent instance = new CreditChecksPreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Nothing is remembered, so the DocumentItem is rebuilt on each pass. Passing 0 as
            // flags gives documentSection no knowledge about its argument, leaving it to compare
            // the argument itself.
            CreditScreens2.documentSection(new CreditApplicationStepOneUiState.DocumentItem(Strings.credit_checks_and_your_information, new com.raltevo.android.vhbuildertools.d4.b(50).toString(), (String) SequencesKt.first(new com.raltevo.android.vhbuildertools.d4.b(500).a()), null), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
