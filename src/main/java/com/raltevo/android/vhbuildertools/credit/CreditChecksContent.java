/*
 * Draws a one-card list about credit checks and the user's information when Compose does not skip
 * it. Unlike the account-explanation content, it gives the card a null callback, so only the three
 * list callbacks are remembered before everything goes to CreditScreens2.itemList.
 */
package com.raltevo.android.vhbuildertools.credit;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class CreditChecksContent implements Function2 {
    public static final CreditChecksContent instance = new CreditChecksContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) obj2;
        // Skips only when the low two bits are 2 and the composer is skipping; any other flags,
        // for example 1, draw the card.
        if ((number.intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Built fresh on each pass; both text fields come from the first element of a
            // sequence, which throws NoSuchElementException if that sequence is empty.
            List listListOf = CollectionsKt.listOf(new SearchResultCard("Credit Checks & Your Information", (String) SequencesKt.first(new com.raltevo.android.vhbuildertools.d4.b(64).a()), (String) SequencesKt.first(new com.raltevo.android.vhbuildertools.d4.b(500).a()), (Function1) null));
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // The three callbacks are remembered in a fixed order within this group and the groups
            // reached through e. Their positions must stay the same across passes for each call to
            // read back its own instance.
            composerImpl.startReplaceGroup(543326008);
            Object objQ = composerImpl.rememberedValue();
            androidx.compose.runtime.Composer.Companion.getClass();
            androidx.compose.runtime.Composer.Companion$a emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (objQ == emptyValue) {
                objQ = new MapStyleFunction(2);
                composerImpl.updateRememberedValue(objQ);
            }
            Function2 function2 = (Function2) objQ;
            Object objRemembered = com.raltevo.android.vhbuildertools.c8.a.e(543327800, composerImpl, false);
            if (objRemembered == emptyValue) {
                objRemembered = new MapStyleFunction(3);
                composerImpl.updateRememberedValue(objRemembered);
            }
            Function2 function22 = (Function2) objRemembered;
            Object objRemembered2 = com.raltevo.android.vhbuildertools.c8.a.e(543329680, composerImpl, false);
            if (objRemembered2 == emptyValue) {
                objRemembered2 = new IndexedCallback(0);
                composerImpl.updateRememberedValue(objRemembered2);
            }
            Function1 function1 = (Function1) objRemembered2;
            composerImpl.endReplaceGroup();
            // Receives the instances stored on first composition on every later pass.
            CreditScreens2.itemList(listListOf, function2, function22, function1, composerImpl, 3504);
        }
        return Unit.INSTANCE;
    }
}
