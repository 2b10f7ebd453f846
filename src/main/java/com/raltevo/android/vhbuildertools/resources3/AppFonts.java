/*
 * Builds one Compose FontFamily when the class is initialized, from four galanogrotesque fonts,
 * pairing each FontIds entry with a weight from normal through bold, and exposes it as a static
 * field.
 */
package com.raltevo.android.vhbuildertools.resources3;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import com.raltevo.android.vhbuildertools.font.Fonts;
import kotlin.collections.ArraysKt;

public abstract class AppFonts {
    public static final FontFamily fontFamily;

    static {
        Font[] fonts = {
                Fonts.font(FontIds.galanogrotesque_regular, FontWeight.Companion.getNormal()),
                Fonts.font(FontIds.galanogrotesque_medium, FontWeight.Companion.getMedium()),
                Fonts.font(FontIds.galanogrotesque_semibold, FontWeight.Companion.getSemiBold()),
                Fonts.font(FontIds.galanogrotesque_bold, FontWeight.Companion.getBold())
        };
        // The ids are read once, at class initialization, so reassigning the non-final FontIds
        // fields later leaves fontFamily unchanged.
        fontFamily = FontFamilyKt.FontFamily(ArraysKt.asList(fonts));
    }
}
