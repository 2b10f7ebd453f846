/*
 * Composable body that renders CategoriesContent in the EmptyShopState with the example logo. Its
 * three handlers are stored once in the composer and reused afterward: a ShopCategoryClickIgnored
 * for item clicks, LambdaSupplier(19) for the icon and LambdaSupplier(20) for the logo. The slot
 * reads sit inside one replaceable group keyed by a fixed integer.
 */
package com.raltevo.android.vhbuildertools.categories;

import com.raltevo.android.vhbuildertools.callbacks.ShopCategoryClickIgnored;
import com.raltevo.android.vhbuildertools.datefield.DrawableResources;
import com.raltevo.android.vhbuildertools.headerutils.LambdaSupplier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.compose2.EmptyShopState;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExampleLogoContent implements Function2 {
    public static final ExampleLogoContent INSTANCE = new ExampleLogoContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips its work only when the low two bits of the changed flags are 2 and the composer
        // allows skipping. Otherwise it recomposes in full.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            EmptyShopState emptyShopState = EmptyShopState.INSTANCE;
            int logo = DrawableResources.ic_example_logo;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-2010607350);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A slot still holding the empty sentinel means this is the first composition, so the
            // handler is created and stored with updateRememberedValue.
            if (remembered == empty) {
                remembered = new ShopCategoryClickIgnored();
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onItemClick = (Function1) remembered;
            Object rememberedIconClick = ExpressionHelpers.encodeAndFinish(-2010605846, composerImpl, false);
            if (rememberedIconClick == empty) {
                rememberedIconClick = new LambdaSupplier(19);
                composerImpl.updateRememberedValue(rememberedIconClick);
            }
            Function0 onIconClick = (Function0) rememberedIconClick;
            // Same pattern as the icon handler: the slot value is checked against the empty
            // sentinel, and LambdaSupplier(20) is stored only on first use.
            Object rememberedLogoClick = ExpressionHelpers.encodeAndFinish(-2010604150, composerImpl, false);
            if (rememberedLogoClick == empty) {
                rememberedLogoClick = new LambdaSupplier(20);
                composerImpl.updateRememberedValue(rememberedLogoClick);
            }
            Function0 onLogoClick = (Function0) rememberedLogoClick;
            // Must follow all slot reads so the group spans exactly these three remembered values.
            composerImpl.endReplaceGroup();
            CategoriesScreens.CategoriesContent(emptyShopState, logo, onItemClick, onIconClick, onLogoClick, composerImpl, 28038);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
