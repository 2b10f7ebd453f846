/*
 * Composable content for a product tile that draws the ColourAvailability row from the captured
 * product. It renders unless Compose reports unchanged input while skipping, in which case it
 * jumps to the end of its group.
 */
package com.raltevo.android.vhbuildertools.productui2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.core.compat.Product;

public final class ProductTileContentBlock implements Function2 {
    public final Product product;

    public ProductTileContentBlock(Product product) {
        this.product = product;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the low two bits equal 2 and the composer is skipping. For
        // example, changed = 6 gives 6 & 3 = 2, so with skipping on the call is bypassed; changed
        // = 1 gives 1, so it renders.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ProvidableCompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            Product product = this.product;
            Float averageRating = product.averageRating;
            // A null averageRating becomes 0.0f and is passed as the size argument;
            // hasMultipleColours is passed as the enabled argument.
            ProductTileComponents.ColourAvailability(averageRating != null ? averageRating.floatValue() : 0.0f, product.hasMultipleColours, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
