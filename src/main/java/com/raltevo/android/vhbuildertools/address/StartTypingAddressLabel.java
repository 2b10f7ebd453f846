/*
 * Composable body that draws the localized start-typing-your-address prompt as one text line in
 * the palette's text colour, with all other text options at their defaults. The address screen
 * wraps it as a shared lambda.
 */
package com.raltevo.android.vhbuildertools.address;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartTypingAddressLabel implements Function2 {
    public static final StartTypingAddressLabel instance = new StartTypingAddressLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The prompt is redrawn unless the low two flag bits equal 2 and the composer is skipping;
        // for example, flags 2 while skipping jump to the group end, while flags 1 always redraw.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            TextKt.Text(StringResources_androidKt.stringResource(Strings.start_typing_your_address, composer, 0), null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
