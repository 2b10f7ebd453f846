/*
 * Composable body that renders CategoriesContent in the RefreshShopState with the example logo and
 * three click handlers. Each handler is created once and then reused from the composer's
 * remembered slots. The item handler is a ShopCategoryClickIgnored, and the icon and logo handlers
 * are LambdaSupplier instances. All three are looked up inside one replaceable group, so their
 * slot positions stay the same between passes.
 */
package com.raltevo.android.vhbuildertools.categories;

import com.raltevo.android.vhbuildertools.callbacks.ShopCategoryClickIgnored;
import com.raltevo.android.vhbuildertools.datefield.DrawableResources;
import com.raltevo.android.vhbuildertools.headerutils.LambdaSupplier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.compose2.RefreshShopState;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExampleLogoAltContent implements Function2 {
    public static final ExampleLogoAltContent INSTANCE = new ExampleLogoAltContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            RefreshShopState refreshShopState = RefreshShopState.INSTANCE;
            int logo = DrawableResources.ic_example_logo;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-503043861);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // rememberedValue returns the Composer empty sentinel only before anything has been
            // stored. The handler is therefore built and saved on the first composition, and every
            // later pass reuses the same object, so CategoriesContent sees a stable callback.
            if (remembered == empty) {
                remembered = new ShopCategoryClickIgnored();
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onItemClick = (Function1) remembered;
            // The value from ExpressionHelpers.encodeAndFinish is checked against the same empty
            // sentinel. When it matches, LambdaSupplier(21) is stored as the icon handler.
            Object rememberedIconClick = ExpressionHelpers.encodeAndFinish(-503042357, composerImpl, false);
            if (rememberedIconClick == empty) {
                rememberedIconClick = new LambdaSupplier(21);
                composerImpl.updateRememberedValue(rememberedIconClick);
            }
            Function0 onIconClick = (Function0) rememberedIconClick;
            Object rememberedLogoClick = ExpressionHelpers.encodeAndFinish(-503040661, composerImpl, false);
            if (rememberedLogoClick == empty) {
                rememberedLogoClick = new LambdaSupplier(22);
                composerImpl.updateRememberedValue(rememberedLogoClick);
            }
            Function0 onLogoClick = (Function0) rememberedLogoClick;
            // Closes the group opened by startReplaceGroup. The start and end calls must pair
            // within this pass, or the composer's group structure no longer lines up.
            composerImpl.endReplaceGroup();
            // The refresh state is a shared singleton, so only the remembered handlers need slot
            // storage.
            CategoriesScreens.CategoriesContent(refreshShopState, logo, onItemClick, onIconClick, onLogoClick, composerImpl, 28038);
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
