/*
 * Composable body that passes text to le.b with ColorPalette colour 050, theme font size 16 and a
 * packed size from intToPackedSize(24). It skips the group instead when the changed flags and
 * composer allow. The Object invoke unboxes the composer and int flags for the typed invoke.
 */
package com.raltevo.android.vhbuildertools.dialog;

import com.raltevo.android.vhbuildertools.common.BottomSheetHost;
import com.raltevo.android.vhbuildertools.scaffold.le;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodyContent implements Function2 {
    public final String text;

    public BodyContent(String str) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // Skips to the group end only when the low two flag bits equal 2 and the composer is
        // skipping; otherwise le.b runs.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            le.b(this.text, null, ColorPalette.INSTANCE.getColor050(), ThemeColors.INSTANCE.getFontSize16(), null, null, null, 0L, null, null, BottomSheetHost.intToPackedSize(24), 0, false, 0, 0, null, null, composer, 0, 6, 130034);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
