/*
 * Composable body that renders CategoriesContent in a loaded state built from the default shop
 * categories, with the example logo. A ShopCategoryClickIgnored item handler and two
 * LambdaSupplier handlers (17 and 18) are kept in remembered slots inside one replaceable group.
 * The slot pattern matches its sibling contents, and only the state object and the supplier
 * numbers differ.
 */
package com.raltevo.android.vhbuildertools.categories;

import com.raltevo.android.vhbuildertools.callbacks.ShopCategoryClickIgnored;
import com.raltevo.android.vhbuildertools.datefield.DrawableResources;
import com.raltevo.android.vhbuildertools.headerutils.LambdaSupplier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.compose2.LoadedShopUiState;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig;

public final class ExampleLogoCategoryContent implements Function2 {
    public static final ExampleLogoCategoryContent INSTANCE = new ExampleLogoCategoryContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The loaded state is not remembered. Each pass that runs the body builds a new
            // LoadedShopUiState from defaultCategories, unlike the handlers below.
            LoadedShopUiState loaded = new LoadedShopUiState(ActCategoriesConfig.ShopCategory.Companion.defaultCategories());
            int logo = DrawableResources.ic_example_logo;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(776796585);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // First composition only: the empty sentinel means no handler is stored yet, so a new
            // ShopCategoryClickIgnored is saved for later passes.
            if (remembered == empty) {
                remembered = new ShopCategoryClickIgnored();
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onItemClick = (Function1) remembered;
            // When the slot value from ExpressionHelpers.encodeAndFinish equals the empty
            // sentinel, LambdaSupplier(17) is created and stored. Later passes return the stored
            // instance.
            Object rememberedIconClick = ExpressionHelpers.encodeAndFinish(776798089, composerImpl, false);
            if (rememberedIconClick == empty) {
                rememberedIconClick = new LambdaSupplier(17);
                composerImpl.updateRememberedValue(rememberedIconClick);
            }
            Function0 onIconClick = (Function0) rememberedIconClick;
            Object rememberedLogoClick = ExpressionHelpers.encodeAndFinish(776799785, composerImpl, false);
            if (rememberedLogoClick == empty) {
                rememberedLogoClick = new LambdaSupplier(18);
                composerImpl.updateRememberedValue(rememberedLogoClick);
            }
            Function0 onLogoClick = (Function0) rememberedLogoClick;
            // Ends the replaceable group after all three slot reads. Moving a slot read outside
            // the group shifts the slots the composer expects.
            composerImpl.endReplaceGroup();
            // The flag value passed here differs from its sibling contents' value of 28038.
            CategoriesScreens.CategoriesContent(loaded, logo, onItemClick, onIconClick, onLogoClick, composerImpl, 28032);
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
