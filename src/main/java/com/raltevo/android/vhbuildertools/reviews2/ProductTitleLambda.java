/*
 * Draws a listing's image so that it fills its bounds, with the listing description as the image
 * text. invoke first inspects the change flags. When their low two bits equal 2 and the composer
 * reports it is skipping, it skips to the group end and draws nothing. Otherwise it reads imageUrl
 * and description from the captured ListingState and calls NetworkImage.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.image.NetworkImageKt;
import com.raltevo.android.vhbuildertools.listing.ListingState;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.ui.UiModifierCompanion;

public final class ProductTitleLambda implements Function2 {
    public final ListingState listingState;

    public ProductTitleLambda(ListingState listingState) {
        this.listingState = listingState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ComposerImpl composerImpl;
        // Example: flags 2 with a skipping composer cause a skip, while flags 3 or 0 always draw.
        // The cast to ComposerImpl happens only after the low-bit test passes.
        if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal localKey = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ListingState state = this.listingState;
            String imageUrl = state.imageUrl;
            String description = state.description;
            // A null description becomes an empty string, so NetworkImage always receives non-null
            // text.
            String text = description == null ? "" : description;
            UiModifierCompanion companion = UiModifier.COMPANION;
            FillElement fillElement = androidx.compose.foundation.layout.d.c;
            companion.then(fillElement);
            NetworkImageKt.NetworkImage(imageUrl, text, fillElement, null, null, 0L, null, composer, 384, 120);
        }
        return Unit.INSTANCE;
    }
}
