/*
 * Draws a one-card list explaining a credit account, unless Compose signals that it may skip. It
 * builds a SearchResultCard with a fixed title and two strings taken from sequences, and remembers
 * a card callback and three list callbacks across keyed replace groups. It then hands the list and
 * callbacks to CreditScreens2.itemList.
 */
package com.raltevo.android.vhbuildertools.credit;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class CreditAccountExplanationContent implements Function2 {
    /**
     * A single stateless instance, which CreditComposables wraps.
     */
    public static final CreditAccountExplanationContent instance = new CreditAccountExplanationContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) obj2;
        // Low two bits equal to 2 while the composer is skipping mean the previous output can
        // stand. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 0 give 0 and always
        // draw.
        if ((number.intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // SequencesKt.first throws NoSuchElementException on an empty sequence, so both
            // sequences must yield at least one element.
            String str = (String) SequencesKt.first(new com.raltevo.android.vhbuildertools.d4.b(64).a());
            String str2 = (String) SequencesKt.first(new com.raltevo.android.vhbuildertools.d4.b(500).a());
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // The card callback gets its own keyed group, and its slot is matched by position
            // inside it. Adding or reordering remember calls here changes which stored object each
            // call reads back.
            composerImpl.startReplaceGroup(-964248800);
            Object objQ = composerImpl.rememberedValue();
            androidx.compose.runtime.Composer.Companion.getClass();
            androidx.compose.runtime.Composer.Companion$a emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Remembered values are created once and stored in the composition
            if (objQ == emptyValue) {
                objQ = new EmptyInputSource(null);
                composerImpl.updateRememberedValue(objQ);
            }
            Function1 function1 = (Function1) objQ;
            composerImpl.endReplaceGroup();
            // The card list is rebuilt on each pass; only the callbacks are kept, so the same
            // instances reach itemList every time after the first pass.
            List listListOf = CollectionsKt.listOf(new SearchResultCard("An Explanation of a Credit Account", str, str2, function1));
            composerImpl.startReplaceGroup(-964245705);
            Object objQ2 = composerImpl.rememberedValue();
            if (objQ2 == emptyValue) {
                objQ2 = new MapStyleFunction(0);
                composerImpl.updateRememberedValue(objQ2);
            }
            Function2 function2 = (Function2) objQ2;
            // Each further slot follows the same pattern: the value returned by e is compared with
            // the empty marker and replaced only on the first pass.
            Object objRemembered = com.raltevo.android.vhbuildertools.c8.a.e(-964243913, composerImpl, false);
            if (objRemembered == emptyValue) {
                objRemembered = new MapStyleFunction(1);
                composerImpl.updateRememberedValue(objRemembered);
            }
            Function2 function22 = (Function2) objRemembered;
            Object objRemembered2 = com.raltevo.android.vhbuildertools.c8.a.e(-964242033, composerImpl, false);
            if (objRemembered2 == emptyValue) {
                objRemembered2 = new ItemCallback(29);
                composerImpl.updateRememberedValue(objRemembered2);
            }
            Function1 function12 = (Function1) objRemembered2;
            // Closes the last open replace group before itemList runs, so itemList's own groups
            // sit outside it.
            composerImpl.endReplaceGroup();
            CreditScreens2.itemList(listListOf, function2, function22, function12, composerImpl, 3504);
        }
        return Unit.INSTANCE;
    }
}
