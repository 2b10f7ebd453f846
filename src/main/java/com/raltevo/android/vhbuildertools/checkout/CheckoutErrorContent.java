/*
 * Composable body that renders the checkout error description. It formats the checkout_error_des
 * string with the fragment's postcode label and draws it in ERROR_COLOR with the STRONG text
 * style. The Compose runtime calls it with a Composer and an integer of changed flags.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.resources.StringResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.text.TextStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutErrorContent implements Function2 {

    public final CheckoutDeliveryFragment viewModel;

    public CheckoutErrorContent(CheckoutDeliveryFragment checkoutDeliveryFragment) {
        this.viewModel = checkoutDeliveryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no input changed; if the composer is also skipping, the
        // text is not emitted again and the group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        int stableFlags = CheckoutDeliveryFragment.stableFlags;
        TextStyle2.Companion.getClass();
        // The postcode label from getPostcodeLabel(true) is the only format argument, and the
        // string is resolved against the current composer.
        TextKt.Text(StringResources.formattedStringResource(com.raltevo.android.vhbuildertools.resources3.StringResources.checkout_error_des, new Object[]{this.viewModel.getPostcodeLabel(true)}, composer), null, ColorPalette.ERROR_COLOR, 0L, null, TextStyle2.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
        return Unit.INSTANCE;
    }
}
