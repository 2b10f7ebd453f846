/*
 * Composable body that shows one CategoryRow for a shop category created from the string "Shop".
 * The row's click handler, LambdaSupplier(16), is stored once in the composer inside a replaceable
 * group. The category itself is rebuilt on each pass that runs.
 */
package com.raltevo.android.vhbuildertools.categories;

import com.raltevo.android.vhbuildertools.headerutils.LambdaSupplier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig;

public final class ShopCategoryContent implements Function2 {
    public static final ShopCategoryContent INSTANCE = new ShopCategoryContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The category is created fresh whenever the body is not skipped; only the click
            // handler is kept across recompositions.
            ActCategoriesConfig.ShopCategory shopCategory = ActCategoriesConfig.ShopCategory.Companion.create(ActCategoriesConfig.ShopCategory.Companion, "Shop");
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-730766040);
            Object remembered = composerImpl.rememberedValue();
            // The empty sentinel marks the first composition, when LambdaSupplier(16) is built and
            // stored; later passes reuse that instance.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new LambdaSupplier(16);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // The remembered onClick is passed alongside the category, so the row receives the
            // same callback object on every pass.
            CategoriesScreens.CategoryRow(shopCategory, onClick, composerImpl, 48);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
