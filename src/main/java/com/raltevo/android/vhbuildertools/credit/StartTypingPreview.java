/*
 * Unless the composer lets it skip, this composable body calls le.b. It passes a value from d.Q
 * for Strings.start_typing_your_address and the color ColorPalette.placeholderText.
 * AddressPreviews.startTypingLambda wraps INSTANCE.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import com.raltevo.android.vhbuildertools.scaffold.le;
import com.raltevo.android.vhbuildertools.h3.d;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartTypingPreview implements Function2 {

    public static final StartTypingPreview INSTANCE = new StartTypingPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Only the first argument and the color are set. The other arguments are nulls, zeros
            // and false, then the composer and the ints 0, 0 and 131066, all passed unchanged.
            le.b(d.Q(composer, Strings.start_typing_your_address), null, ColorPalette.placeholderText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
