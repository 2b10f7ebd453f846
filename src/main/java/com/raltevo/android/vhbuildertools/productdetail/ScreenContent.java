/*
 * Outermost Compose body in this chain. It provides the fragment's analytics service and the app
 * font family as composition locals, then composes RecommendationsWrapper. The wrapper in turn
 * shows RecommendationsContent, and the product details, fragment and query are passed down
 * unchanged.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsKeys;
import androidx.compose.runtime.CompositionLocalKt;
import com.raltevo.android.vhbuildertools.resources3.AppFonts;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.raltevo.android.vhbuildertools.product.ProductDetails;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import com.raltevo.android.vhbuildertools.snackbar.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final ProductDetailsFragment screen;
    public final ProductDetails section;
    public final String query;

    public ScreenContent(ProductDetailsFragment productDetailsFragment, ProductDetails productDetails, String query) {
        this.screen = productDetailsFragment;
        this.section = productDetails;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Nothing to recompose: skip the group
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Holds two entries, one per provided value; both must be filled before
            // CompositionLocalProvider reads the array.
            ProvidedValue[] providedValues = new ProvidedValue[2];
            ProvidableCompositionLocal analyticsLocal = AnalyticsKeys.ANALYTICS_SERVICE;
            ProductDetailsFragment productDetailsFragment = this.screen;
            providedValues[0] = analyticsLocal.provides(productDetailsFragment.getAnalyticsService());
            // Binds AppFonts.fontFamily through AppTypography so content composed below reads that
            // font family.
            providedValues[1] = AppTypography.Companion.provides(AppFonts.fontFamily);
            // Values provided here are visible only to content composed inside this lambda.
            // RecommendationsContent and anything it draws therefore see the analytics service and
            // the fonts. The wrapper lambda is recreated on every run of this body.
            CompositionLocalKt.CompositionLocalProvider(providedValues, ComposableLambdaKt.composableLambdaInstance(1310334011, new RecommendationsWrapper(this.section, productDetailsFragment, this.query), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
