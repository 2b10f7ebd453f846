/*
 * Composable body that draws the localized full-name string as a single text line. Unlike the
 * enter-full-name label, it passes no palette colour and no size. It is one of the label bodies
 * that the address screen wraps as a shared lambda.
 */
package com.raltevo.android.vhbuildertools.address;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullNameLabel implements Function2 {
    public static final FullNameLabel instance = new FullNameLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The pass skips to the group end only when the low two flag bits are 2 and the composer
        // is skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            TextKt.Text(StringResources_androidKt.stringResource(Strings.full_name, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
