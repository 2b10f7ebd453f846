package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadPdfContent implements Function2 {
    public static final DownloadPdfContent instance = new DownloadPdfContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) obj;
        Number number = (Number) obj2;
        // The same skip rule as ReadMoreContent: the body runs only when something changed or the
        // composer can't skip.
        if ((number.intValue() & 3) != 2 || !((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            com.raltevo.android.vhbuildertools.r1.c2 compositionLocal = com.raltevo.android.vhbuildertools.r1.t.a;
            // Identical to the read-more call except for the string resource; keep the two in step
            // when the styling changes.
            com.raltevo.android.vhbuildertools.f1.le.b(com.raltevo.android.vhbuildertools.h3.d.Q(composer, Strings.download_pdf), null, ColorPalette.textColor, ThemeColors.textSize, null, com.raltevo.android.vhbuildertools.q3.o0.X, null, 0L, null, null, com.raltevo.android.vhbuildertools.wh.c.H(24), 0, false, 0, 0, null, null, composer, 196608, 6, 130002);
        } else {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        }
        return Unit.INSTANCE;
    }
}
