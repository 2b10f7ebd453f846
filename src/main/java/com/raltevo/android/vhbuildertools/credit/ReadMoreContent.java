/*
 * Draws a read-more label with the same shape as the download-PDF content but the read_more
 * string. It looks the text up through the composer and hands it to le.b with the palette text
 * colour, the theme text size, o0.X and a 24 sp value.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadMoreContent implements Function2 {
    /**
     * A single shared instance, wrapped once by CreditComposables into readMoreContent.
     */
    public static final ReadMoreContent instance = new ReadMoreContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) obj2;
        // Skip when nothing changed and the composer allows skipping
        if ((number.intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Reached, for example, with flags 0, or with flags 2 when the composer is not
            // skipping. The string lookup is composable, so it has to run inside this pass.
            com.raltevo.android.vhbuildertools.f1.le.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.read_more, composer, 0), null, ColorPalette.textColor, ThemeColors.textSize, null, com.raltevo.android.vhbuildertools.q3.o0.X, null, 0L, null, null, androidx.compose.ui.unit.TextUnitKt.getSp(24), 0, false, 0, 0, null, null, composer, 196608, 6, 130002);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
