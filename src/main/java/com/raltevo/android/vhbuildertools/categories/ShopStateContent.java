/*
 * Chooses the shop screen body from a ShopUiState. A refresh state shows the built-in category
 * list, a loaded state shows the loaded categories with the caller's selection callback, and any
 * other state shows an error banner with the retry callback. The class is a Function2 over a
 * Composer and changed flags, and it skips its body when nothing changed. Each branch sits in its
 * own replace group, so switching states replaces the previous branch's slots.
 */
package com.raltevo.android.vhbuildertools.categories;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.compose2.LoadedShopUiState;
import com.raltevo.android.vhbuildertools.compose2.RefreshShopState;
import com.raltevo.android.vhbuildertools.compose2.ShopUiState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig;

public final class ShopStateContent implements Function2 {
    /**
     * Captured at construction, so showing a different state needs a new instance.
     */
    public final ShopUiState state;
    public final Function1 onCategorySelected;
    public final Function0 onRetry;

    public ShopStateContent(ShopUiState shopUiState,
            Function1<? super ActCategoriesConfig.ShopCategory, Unit> function1, Function0<Unit> function0) {
        this.state = shopUiState;
        this.onCategorySelected = function1;
        this.onRetry = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            ProvidableCompositionLocal staticProvidableCompositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ShopUiState shopUiState = this.state;
            // A null state fails every instanceof test and so falls through to the error banner.
            if (shopUiState instanceof RefreshShopState) {
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // Each branch uses its own group key, so a change of state type discards the old
                // branch's remembered values instead of reusing them.
                composerImpl.startReplaceGroup(840263728);
                List categories = ActCategoriesConfig.ShopCategory.Companion.getCategories();
                // A nested group around the remember; it must close before CategoryList is
                // emitted, and the outer group closes after it.
                composerImpl.startReplaceGroup(840267208);
                Object remembered = composerImpl.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // During refresh the list gets a remembered CategorySelectedCallback(0) rather
                    // than onCategorySelected.
                    remembered = new CategorySelectedCallback(0);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                composerImpl.endReplaceGroup();
                CategoriesScreens.CategoryList(categories, function1, composerImpl, 48);
                composerImpl.endReplaceGroup();
            } else if (shopUiState instanceof LoadedShopUiState) {
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceGroup(840270016);
                // Only this branch uses onCategorySelected, together with the categories held by
                // the loaded state.
                CategoriesScreens.CategoryList(((LoadedShopUiState) shopUiState).categories, this.onCategorySelected, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceGroup(840275262);
                // Every state that is neither refresh nor loaded, including any other ShopUiState
                // subtype, ends up here with onRetry.
                CategoriesScreens.ErrorBanner(this.onRetry, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
