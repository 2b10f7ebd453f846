/*
 * Composable body that passes text to le.b with the theme's font size 20, skipping the group when
 * the changed flags and composer allow. It matches BodyContent except that the colour and packed
 * size arguments stay at 0L.
 */
package com.raltevo.android.vhbuildertools.dialog;

import com.raltevo.android.vhbuildertools.scaffold.le;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String text;

    public TitleContent(String str) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // As in BodyContent, a low-two-bit flag value of 2 with a skipping composer means skip.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            le.b(this.text, null, 0L, ThemeColors.INSTANCE.getFontSize20(), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131062);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
