/*
 * Composable body that draws the localized new-address string as one text line, with no palette
 * colour or size given. The address screen wraps it as a shared lambda.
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

public final class NewAddressLabel implements Function2 {
    public static final NewAddressLabel instance = new NewAddressLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags are 2 and the composer is skipping, the text is not
        // redrawn; any other flags, such as 0, redraw it.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            TextKt.Text(StringResources_androidKt.stringResource(Strings.new_address, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
