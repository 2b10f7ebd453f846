/*
 * Middle layer of a three-step composable chain: TopLevelContentLambda creates it, and it places a
 * remembered PlpContentLambda inside BottomSheetHost.Container. It keeps no state of its own and
 * forwards all eight captured values unchanged. Each non-skipped invocation builds a new inner
 * lambda from its final fields, and rememberComposableLambda lets Compose reuse the remembered
 * wrapper across recompositions.
 */
package com.raltevo.android.vhbuildertools.productlist;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.ui.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContentWrapperLambda implements Function2 {
    public final ProductItem state;
    public final String productId;
    public final String categoryId;
    public final String brand;
    public final String title;
    public final String imageUrl;
    public final int count;
    public final Function4 onItemAction;

    public ContentWrapperLambda(ProductItem productItem, String str, String str2, String str3, String str4, String str5, int i,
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
        // Compose passes change bits as the second argument, and low bits equal to 2 mean nothing
        // changed. If the composer is also skipping, the whole group is skipped and the earlier
        // output stays. Example: 6 & 3 = 2 allows the skip, while 1 & 3 = 1 always renders.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        BottomSheetHost.Container(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2047151541, true, new PlpContentLambda(this.state, this.productId, this.categoryId, this.brand, this.title, this.imageUrl, this.count, this.onItemAction), composer, 0), composer, 6);
        return Unit.INSTANCE;
    }
}
