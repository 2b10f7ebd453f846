/*
 * Draws a download-PDF label. It resolves the download_pdf string through the composer and passes
 * it to le.b with the palette text colour, the theme text size, o0.X and a 24 sp value. It runs
 * unless both the flags and the composer permit skipping.
 */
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) obj2;
        // Inverted form of the skip test: drawing happens when the low two bits differ from 2 or
        // the composer is not skipping. For example, flags 2 while skipping jump to the group end,
        // while flags 3 draw.
        if ((number.intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // stringResource is itself composable, so it needs the composer passed in here and
            // must run during composition.
            com.raltevo.android.vhbuildertools.f1.le.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.download_pdf, composer, 0), null, ColorPalette.textColor, ThemeColors.textSize, null, com.raltevo.android.vhbuildertools.q3.o0.X, null, 0L, null, null, androidx.compose.ui.unit.TextUnitKt.getSp(24), 0, false, 0, 0, null, null, composer, 196608, 6, 130002);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
