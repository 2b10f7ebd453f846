/*
 * Innermost lambda of the chain built by TopLevelContentLambda and ContentWrapperLambda; it turns
 * the captured product values into one PromoBanner call. Each render derives two values: the SKU
 * from the ProductItem, and a tracking id. The tracking id is resolved from productId, the PLP
 * wishlist source and tracking parameters parsed from categoryId. The other captured values go to
 * the banner as they are.
 */
package com.raltevo.android.vhbuildertools.productlist;

import com.raltevo.android.vhbuildertools.common.CoroutineBuilders;
import com.raltevo.android.vhbuildertools.promobanner.PromoBannerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.tracking.TrackingParamsFactory;
import com.raltevo.android.vhbuildertools.tracking.WishlistSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PlpContentLambda implements Function2 {
    public final ProductItem state;
    public final String productId;
    public final String categoryId;
    public final String brand;
    public final String title;
    public final String imageUrl;
    public final int count;
    public final Function4 onItemAction;

    public PlpContentLambda(ProductItem productItem, String str, String str2, String str3, String str4, String str5, int i,
            Function4<? super String, ? super String, ? super String, ? super Integer, Unit> function4) {
        this.state = productItem;
        this.productId = str;
        this.categoryId = str2;
        this.brand = str3;
        this.title = str4;
        this.imageUrl = str5;
        this.count = i;
        this.onItemAction = function4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This is the same skip check as the outer lambdas. Unchanged change bits plus a skipping
        // composer keep the earlier banner without parsing or resolving again.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        String sku = this.state.getSku();
        WishlistSource wishlistSource = WishlistSource.PLP;
        TrackingParamsFactory.Companion.getClass();
        // categoryId is parsed again on every non-skipped render, and the result is used only to
        // resolve the tracking id below.
        TrackingParamsFactory trackingParams = TrackingParamsFactory.Parser.parse(this.categoryId);
        int trackingId = CoroutineBuilders.resolveTrackingId(this.productId, wishlistSource, trackingParams);
        // onItemAction takes three strings and an Integer and is passed to the banner without
        // wrapping.
        PromoBannerKt.PromoBanner(this.brand, this.title, this.imageUrl, sku, trackingId, null, 0L, this.count, this.onItemAction, composer, 0, 96);
        return Unit.INSTANCE;
    }
}
