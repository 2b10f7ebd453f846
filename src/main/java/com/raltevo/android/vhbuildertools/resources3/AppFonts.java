package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.font.Font;
import com.raltevo.android.vhbuildertools.font.FontFamilyList;
import com.raltevo.android.vhbuildertools.font.FontWeight;
import com.raltevo.android.vhbuildertools.font.Fonts;
import kotlin.collections.ArraysKt;

/**
 * Builds the single font family the app uses from the four galanogrotesque weights.
 */
public abstract class AppFonts {
    public static final FontFamilyList fontFamily;

    static {
        // Each font file is paired with its weight here. A wrong pairing makes text at that weight
        // render with the wrong file, and the code gives no error.
        Font[] fonts = {
                Fonts.font(FontIds.galanogrotesque_regular, FontWeight.NORMAL),
                Fonts.font(FontIds.galanogrotesque_medium, FontWeight.MEDIUM),
                Fonts.font(FontIds.galanogrotesque_semibold, FontWeight.SEMI_BOLD),
                Fonts.font(FontIds.galanogrotesque_bold, FontWeight.BOLD)
        };
        // The family is set once while the class is being loaded, and the field is final, so it
        // cannot be replaced later.
        fontFamily = new FontFamilyList(ArraysKt.asList(fonts));
    }
}
