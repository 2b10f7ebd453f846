/*
 * Draws an error state for shop data: the missing-data message in the theme error color, a spacer,
 * and then a styled try-again text whose modifier carries onRetry. It is a Function2 that takes a
 * Composer and changed flags, and it skips its body when the composer allows it.
 */
package com.raltevo.android.vhbuildertools.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.compose2.ResourceIds;
import com.raltevo.android.vhbuildertools.scaffold.le;
import com.raltevo.android.vhbuildertools.text.j2;
import com.raltevo.android.vhbuildertools.layout.ComposeUtils;
import com.raltevo.android.vhbuildertools.q3.o0;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;

public final class ShopErrorContent implements Function2 {
    /**
     * Supplied at construction; it reaches the UI only through the modifier call on the retry
     * text.
     */
    public final Function0 onRetry;

    public ShopErrorContent(Function0<Unit> function0) {
        this.onRetry = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The same skip rule as the other composables here: low two bits equal to 2 together with
        // a skipping composer leave the previous output in place.
        if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            ProvidableCompositionLocal staticProvidableCompositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            String errorText = androidx.compose.ui.res.StringResources_androidKt.stringResource(ResourceIds.error_shop_data_missing, composer, 0);
            // Read once and passed in the same color slot in both text calls below.
            long errorColor = ThemeColors.errorColor;
            le.b(errorText, null, 0L, errorColor, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131062);
            com.raltevo.android.vhbuildertools.d2.m modifier = androidx.compose.ui.Modifier.Companion;
            com.raltevo.android.vhbuildertools.e4.e.a dpCompanion = com.raltevo.android.vhbuildertools.e4.e.J;
            // The spacer between the two texts, built from the bare Modifier companion and the
            // value 8.
            ComposeUtils.spacer(androidx.compose.foundation.layout.d.e(modifier, 8), composer);
            String retryText = androidx.compose.ui.res.StringResources_androidKt.stringResource(ResourceIds.try_again, composer, 0);
            long retryColor = ColorPalette.tryAgainTextColor;
            o0 fontWeight = o0.X;
            Object textStyleDefault = j2.d_3;
            com.raltevo.android.vhbuildertools.w3.i decoration = com.raltevo.android.vhbuildertools.w3.i.d;
            // Every argument is zero or null except decoration, so this object differs from the
            // zero/null values only in that one field.
            j2 retryStyle = new j2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
            // Unlike the first text call, this one gets a modifier carrying onRetry, the
            // tryAgainTextColor, fontWeight and retryStyle; errorColor is still passed in the same
            // slot as before.
            le.b(retryText, androidx.compose.foundation.c.c(modifier, false, null, this.onRetry, 7), retryColor, errorColor, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, retryStyle, composer, 196608, 1572864, 65488);
        }
        return Unit.INSTANCE;
    }
}
