/*
 * Draws a clickable control as a composable lambda. invoke reads shape, border and color values
 * from the composer and builds a colors object from them. It then passes these, with the stored
 * onClick and ComposableSingletons2.outlinedButtonContentLambda, to f1.x.c.
 */
package com.raltevo.android.vhbuildertools.debug;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableButton implements Function2 {
    /**
     * Callback supplied by the creator; it is handed on unchanged as the first argument of f1.x.c.
     */
    public final Function0 onClick;

    public ClickableButton(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Drawing is skipped only when the low two bits of changedFlags equal 2 and the composer
        // is skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 0 or 1 always
        // draw.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ProvidableCompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d.d(androidx.compose.ui.Modifier.Companion, 1.0f);
            ComposableSingletons2.INSTANCE.getClass();
            androidx.compose.runtime.internal.ComposableLambda content = ComposableSingletons2.outlinedButtonContentLambda;
            com.raltevo.android.vhbuildertools.f1.o6.a.getClass();
            com.raltevo.android.vhbuildertools.x0.a shape = com.raltevo.android.vhbuildertools.f1.o6.b(composer).a;

            com.raltevo.android.vhbuildertools.f1.m1.a.getClass();
            com.raltevo.android.vhbuildertools.l0.a0 border = com.raltevo.android.vhbuildertools.f1.m1.c(composer);
            // The h, f and e values all come from o6.a(composer), which is read once for each of
            // them.
            long containerColor = com.raltevo.android.vhbuildertools.f1.o6.a(composer).h();
            long contentColor = com.raltevo.android.vhbuildertools.f1.o6.a(composer).f();
            long disabledBase = com.raltevo.android.vhbuildertools.f1.o6.a(composer).e();
            com.raltevo.android.vhbuildertools.f1.j2.a.getClass();
            // The disabled content color is k2.e0.c applied to j2.b(composer) and the e() value.
            long disabledContentColor = com.raltevo.android.vhbuildertools.k2.e0.c(com.raltevo.android.vhbuildertools.f1.j2.b(composer), disabledBase);
            // containerColor fills both the first and the third slot.
            com.raltevo.android.vhbuildertools.f1.o2 colors = new com.raltevo.android.vhbuildertools.f1.o2(containerColor, contentColor, containerColor, disabledContentColor, null);
            com.raltevo.android.vhbuildertools.q0.m2 contentPadding = com.raltevo.android.vhbuildertools.f1.m1.b_5;
            com.raltevo.android.vhbuildertools.f1.x.c(this.onClick, modifier, true, null, null, shape, border, colors, contentPadding, content, composer, 805306416, 0);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
