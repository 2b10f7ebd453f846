/*
 * Outermost lambda for the promo banner content. It provides AppFonts.fontFamily through
 * AppTypography.LocalFontFamily and composes a remembered ContentWrapperLambda inside that scope.
 * ContentWrapperLambda wraps PlpContentLambda in BottomSheetHost.Container, and PlpContentLambda
 * draws the PromoBanner, so all eight captured values pass unchanged down three levels. A value
 * added here reaches the banner only if it is also threaded through both inner constructors.
 */
package com.raltevo.android.vhbuildertools.productlist;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.resources3.AppFonts;
import com.raltevo.android.vhbuildertools.snackbar.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TopLevelContentLambda implements Function2 {
    public final ProductItem state;
    public final String productId;
    public final String categoryId;
    public final String brand;
    public final String title;
    public final String imageUrl;
    public final int count;
    public final Function4 onItemAction;

    public TopLevelContentLambda(ProductItem productItem, String str, String str2, String str3, String str4, String str5, int i,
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
        // When the change bits report no change and the composer is skipping, neither the provider
        // nor its children are recomposed.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        // Everything composed inside the provider, including the banner two levels down, sees
        // AppFonts.fontFamily as the LocalFontFamily value.
        ProvidedValue providedValue = AppTypography.LocalFontFamily.provides(AppFonts.fontFamily);
        CompositionLocalKt.CompositionLocalProvider(providedValue, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(899935713, true, new ContentWrapperLambda(this.state, this.productId, this.categoryId, this.brand, this.title, this.imageUrl, this.count, this.onItemAction), composer, 0), composer, 56);
        return Unit.INSTANCE;
    }
}
