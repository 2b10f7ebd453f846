/*
 * Composable body that draws the localized enter-full-name string as one text line in the
 * palette's text colour, with every other text option at its default. AddressScreenComposables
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

public final class EnterFullNameLabel implements Function2 {
    public static final EnterFullNameLabel instance = new EnterFullNameLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing happens unless the low two flag bits equal 2 while the composer is skipping; in
        // that case the pass jumps straight to the group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            TextKt.Text(StringResources_androidKt.stringResource(Strings.enter_full_name, composer, 0), null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
