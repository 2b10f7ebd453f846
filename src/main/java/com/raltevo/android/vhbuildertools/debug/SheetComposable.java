/*
 * Builds the debug bottom sheet. It creates a state from g8.Hidden, remembers an l1.b that wraps
 * it, and gets a b0 controller from uz.d.C for that l1.b. It then passes the l1.b, a shape built
 * from 16 and a content lambda to h3.d.k. The content lambda is a DebugUtilsScreenContent that
 * holds the controller, so the debug navigation graph is drawn with that controller inside this
 * call.
 */
package com.raltevo.android.vhbuildertools.debug;

import androidx.compose.foundation.layout.FillElement;

import com.raltevo.android.vhbuildertools.scaffold.g8;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.v7.b0;
import com.raltevo.android.vhbuildertools.v7.k0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetComposable implements Function2 {
    public static final SheetComposable INSTANCE = new SheetComposable();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ProvidableCompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The state starts from g8.Hidden, with true as the fourth argument.
            androidx.compose.material.h transitionState = androidx.compose.material.g.c(g8.Hidden, null, null, true, composer, 3078, 6);
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;

            // Remember one sheet navigator for this sheet state
            composerImpl.startReplaceGroup(-206063772);
            Object holder = composerImpl.rememberedValue();
            androidx.compose.runtime.Composer.Companion.getClass();
            // The l1.b is created only while the slot is empty, so it keeps the transitionState of
            // the first composition. Later compositions reuse it without checking transitionState.
            if (holder == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                holder = new com.raltevo.android.vhbuildertools.l1.b(transitionState);
                composerImpl.updateRememberedValue(holder);
            }
            com.raltevo.android.vhbuildertools.l1.b sheetState = (com.raltevo.android.vhbuildertools.l1.b) holder;
            composerImpl.endReplaceGroup();
            // The array holds only the remembered l1.b.
            b0 controller = com.raltevo.android.vhbuildertools.uz.d.C(new k0[]{sheetState}, composerImpl);
            float dp = 16;
            com.raltevo.android.vhbuildertools.e4.e.a dpCompanion = com.raltevo.android.vhbuildertools.e4.e.J;
            // The same 16 fills the first two arguments and 0 the third, with 12 as the last.
            com.raltevo.android.vhbuildertools.x0.g sheetShape = com.raltevo.android.vhbuildertools.x0.h.d(dp, dp, 0.0f, 12);
            com.raltevo.android.vhbuildertools.d2.m modifierCompanion = androidx.compose.ui.Modifier.Companion;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            modifierCompanion.o(fillMaxSize);

            // rememberComposableLambda keeps the DebugUtilsScreenContent lambda across
            // compositions. The flags combine l1.b.f with 12582960 by bitwise OR.
            com.raltevo.android.vhbuildertools.h3.d.k(sheetState, fillMaxSize, sheetShape, 0.0f, 0L, 0L, 0L, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-371791395, true, new DebugUtilsScreenContent(controller), composerImpl, 0), composerImpl, com.raltevo.android.vhbuildertools.l1.b.f | 12582960, 120);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
