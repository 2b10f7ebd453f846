package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadMoreContent implements Function2 {
    public static final ReadMoreContent instance = new ReadMoreContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) obj;
        Number number = (Number) obj2;
        // Skip when nothing changed and the composer allows skipping
        if ((number.intValue() & 3) != 2 || !((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            com.raltevo.android.vhbuildertools.r1.c2 compositionLocal = com.raltevo.android.vhbuildertools.r1.t.a;
            // Draws the localised "read more" text in the shared text colour and size. The 24
            // passed to H is a line height. The trailing ints are flags for which arguments were
            // given explicitly.
            com.raltevo.android.vhbuildertools.f1.le.b(com.raltevo.android.vhbuildertools.h3.d.Q(composer, Strings.read_more), null, ColorPalette.textColor, ThemeColors.textSize, null, com.raltevo.android.vhbuildertools.q3.o0.X, null, 0L, null, null, com.raltevo.android.vhbuildertools.wh.c.H(24), 0, false, 0, 0, null, null, composer, 196608, 6, 130002);
        } else {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        }
        return Unit.INSTANCE;
    }
}
