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
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) == 2 && ((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        } else {
            com.raltevo.android.vhbuildertools.r1.c2 compositionLocal = com.raltevo.android.vhbuildertools.r1.t.a;
            // The card gets a null click callback, unlike the account explanation card, so tapping
            // it does nothing here.
            List listListOf = CollectionsKt.listOf(new SearchResultCard("Credit Checks & Your Information", (String) SequencesKt.first(new com.raltevo.android.vhbuildertools.d4.b(64).a()), (String) SequencesKt.first(new com.raltevo.android.vhbuildertools.d4.b(500).a()), (Function1) null));
            com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
            // The keys differ from those in CreditAccountExplanationContent; each lambda keeps its
            // own remembered group.
            composerImpl.b0(543326008);
            Object objQ = composerImpl.Q();
            com.raltevo.android.vhbuildertools.r1.n.a.getClass();
            com.raltevo.android.vhbuildertools.r1.m$a emptyValue = com.raltevo.android.vhbuildertools.r1.m.b;
            if (objQ == emptyValue) {
                objQ = new MapStyleFunction(2);
                composerImpl.l0(objQ);
            }
            Function2 function2 = (Function2) objQ;
            Object objRemembered = com.raltevo.android.vhbuildertools.c8.a.e(543327800, composerImpl, false);
            if (objRemembered == emptyValue) {
                objRemembered = new MapStyleFunction(3);
                composerImpl.l0(objRemembered);
            }
            Function2 function22 = (Function2) objRemembered;
            // The last remembered callback is an IndexedCallback rather than an ItemCallback; only
            // the class changes, not how it is remembered.
            Object objRemembered2 = com.raltevo.android.vhbuildertools.c8.a.e(543329680, composerImpl, false);
            if (objRemembered2 == emptyValue) {
                objRemembered2 = new IndexedCallback(0);
                composerImpl.l0(objRemembered2);
            }
            Function1 function1 = (Function1) objRemembered2;
            composerImpl.t(false);
            // The same flags as the explanation list, so the callbacks must stay remembered for
            // those flags to hold.
            CreditScreens2.itemList(listListOf, function2, function22, function1, composerImpl, 3504);
        }
        return Unit.INSTANCE;
    }
}
