/*
 * Composable lambda that wraps its content in two provided composition local values and hands
 * both, together with a ContentWrapper around the content, to m.f. The first value is built from
 * color01, the font family read from AppTypography.defaultLocal, and an f made from f.a.d. The
 * second is the value read from q2.a, or null on older SDKs.
 */
package com.raltevo.android.vhbuildertools.snackbar;

import android.os.Build;

import com.raltevo.android.vhbuildertools.scaffold.le;
import com.raltevo.android.vhbuildertools.l0.o2;
import com.raltevo.android.vhbuildertools.l0.q2;
import com.raltevo.android.vhbuildertools.text.j2;
import com.raltevo.android.vhbuildertools.coroutines.util.m;
import com.raltevo.android.vhbuildertools.q3.x;
import com.raltevo.android.vhbuildertools.r1.l2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.graphics.f;
import com.raltevo.android.vhbuildertools.z1.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {
    public final Function2 content;

    public ThemedContent(Function2<? super Composer, ? super Integer, Unit> function2) {
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        // Low bits equal to 2 with a skipping composer skip the whole group, so no locals are read
        // or provided.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer2).startReplaceGroup(745238800);
        // q2.a is read only on SDK 34 and above; on SDK 33 and below windowInfo stays null, and
        // that null is what the second entry provides.
        o2 windowInfo = Build.VERSION.SDK_INT < 34 ? null : (o2) ((ComposerImpl) composer2).consume(q2.a);
        ((ComposerImpl) composer2).endReplaceGroup();
        ProvidableCompositionLocal textStyleLocal = le.a;
        l2[] providedValueArr = new l2[2];
        long color = ColorPalette.color01;
        x fontFamily = (x) ((ComposerImpl) composer2).consume(AppTypography.defaultLocal);
        float firstLine = f.a.d;
        f indent = new f(firstLine, 0, null);
        providedValueArr[0] = textStyleLocal.c(new j2(color, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0,
                0, 0L, null, null, indent, 0, 0, null, 15728606, null));
        providedValueArr[1] = q2.a.c(windowInfo);
        Function2 function2 = this.content;
        m.f(providedValueArr, t.c(-1182205428, new ContentWrapper(function2), (ComposerImpl) composer2), (ComposerImpl) composer2, 56);
        return Unit.INSTANCE;
    }
}
