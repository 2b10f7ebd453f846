/*
 * Compose body that renders BagItems.BagItemsContent for the product details screen. Unless
 * Compose can skip it, it collects the view model's recommendations as State and remembers six
 * callbacks built from the fragment. It then passes them, together with the count as text and the
 * recommendation list, to BagItemsContent. Each callback is cached in its own replaceable group
 * and is rebuilt only when the fragment instance changes, so recompositions reuse the same
 * callback objects.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import com.raltevo.android.vhbuildertools.bag.BagItems;
import com.raltevo.android.vhbuildertools.common.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterPanelContent implements Function2 {
    public final ProductDetailsFragment screen;
    /**
     * Shown as its decimal text; for example, 3 becomes "3".
     */
    public final int count;

    public FilterPanelContent(ProductDetailsFragment productDetailsFragment, int count) {
        this.screen = productDetailsFragment;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Nothing to recompose: skip the group
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            int flag = ProductDetailsFragment.DEFAULT_FLAG;
            ProductDetailsFragment productDetailsFragment = this.screen;
            // Wraps the view model's recommendations as State. Its value is read only at the final
            // call, where null becomes an empty list.
            State recommendationsState = ComposeUtils.collectAsState(productDetailsFragment.getViewModel().recommendations, composer);
            String countText = String.valueOf(this.count);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each start/end pair with a fixed key caches one callback in the slot table. The
            // callback is rebuilt when changed() reports a different fragment, or on first
            // composition when the slot holds the empty marker. The six groups must keep their
            // order and pairing, or cached values would be read from the wrong slots.
            composerImpl.startReplaceableGroup(-1129896005);
            boolean changed = composerImpl.changed(productDetailsFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PdpFunction0(productDetailsFragment, 8);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-1129893568);
            boolean changed2 = composerImpl.changed(productDetailsFragment);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new PdpFunction0(productDetailsFragment, 9);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-1129884864);
            boolean changed3 = composerImpl.changed(productDetailsFragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new PdpFunction2(productDetailsFragment, 5);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function2 function2 = (Function2) rememberedValue3;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-1129875341);
            boolean changed4 = composerImpl.changed(productDetailsFragment);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new ProductDetailLambda(productDetailsFragment, 13);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function1 function1 = (Function1) rememberedValue4;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-1129871914);
            boolean changed5 = composerImpl.changed(productDetailsFragment);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new ProductDetailLambda(productDetailsFragment, 14);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            Function1 function12 = (Function1) rememberedValue5;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-1129865782);
            boolean changed6 = composerImpl.changed(productDetailsFragment);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new ProductDetailLambda(productDetailsFragment, 15);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            Function1 function13 = (Function1) rememberedValue6;
            composerImpl.endReplaceableGroup();
            List list = (List) recommendationsState.getValue();
            // Passes 0 as the changed mask and never a null list, so BagItemsContent receives a
            // list even when the State holds null.
            BagItems.BagItemsContent(countText, function0, function02, function2, function1, function12, function13, list == null ? CollectionsKt.emptyList() : list, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
