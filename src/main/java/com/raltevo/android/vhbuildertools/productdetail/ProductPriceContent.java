/*
 * Compose body that renders product details through the ProductDetailsSheet held by the fragment.
 * Unless Compose can skip it, it reads the view model's selected variant and remembers one
 * callback built from the fragment. It then calls ProductDetailsContent with the stored context,
 * the product details, that variant and the callback.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import android.content.Context;

import com.raltevo.android.vhbuildertools.bagoptions.ProductDetailsSheet;
import com.raltevo.android.vhbuildertools.product.ProductDetails;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductPriceContent implements Function2 {
    public final ProductDetailsFragment screen;
    public final Context context;
    public final ProductDetails section;

    public ProductPriceContent(ProductDetailsFragment productDetailsFragment, Context context, ProductDetails productDetails) {
        this.screen = productDetailsFragment;
        this.context = context;
        this.section = productDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Nothing to recompose: skip the group
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ProductDetailsSheet productDetailsSheet = this.screen.moreReviewsHelper;
            // Read through d() each time the body runs and cast to ProductVariant. A null passes
            // through, while any other type throws ClassCastException.
            ProductDetails.ProductVariant productVariant = (ProductDetails.ProductVariant) this.screen.getViewModel().selectedVariant.d();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Caches the callback under this group key and rebuilds it only when changed() sees a
            // different fragment or the slot is still empty, so recompositions reuse one instance.
            composerImpl.startReplaceableGroup(354210736);
            boolean changed = composerImpl.changed(this.screen);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                ProductDetailsFragment productDetailsFragment = this.screen;
                rememberedValue = new ProductDetailLambda(productDetailsFragment, 12);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composerImpl.endReplaceableGroup();
            ProductDetails productDetails = this.section;
            // The trailing 0 is the changed mask, which leaves the callee to compare its inputs
            // itself.
            productDetailsSheet.ProductDetailsContent(this.context, productDetails, productVariant, function1, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
