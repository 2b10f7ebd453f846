/*
 * Compose body that, unless Compose can skip it, hands BottomSheetHost.setContent a composable
 * lambda. That lambda wraps RecommendationsContent with the same product details, fragment and
 * query.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.raltevo.android.vhbuildertools.product.ProductDetails;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.sheet.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecommendationsWrapper implements Function2 {
    public final ProductDetails section;
    public final ProductDetailsFragment screen;
    /**
     * Passed through to RecommendationsContent, where it feeds both tracking index computations.
     */
    public final String query;

    public RecommendationsWrapper(ProductDetails productDetails, ProductDetailsFragment productDetailsFragment, String query) {
        this.section = productDetails;
        this.screen = productDetailsFragment;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Nothing to recompose: skip the group
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        // composableLambdaInstance is called on every run of this body, so a fresh
        // RecommendationsContent always captures the current product, fragment and query. The key
        // -1114681711 identifies the lambda to the composer.
        BottomSheetHost.setContent(ComposableLambdaKt.composableLambdaInstance(-1114681711, new RecommendationsContent(this.section, this.screen, this.query), composer), composer, 6);
        return Unit.INSTANCE;
    }
}
