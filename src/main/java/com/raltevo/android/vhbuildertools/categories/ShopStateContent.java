package com.raltevo.android.vhbuildertools.categories;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.compose2.LoadedShopUiState;
import com.raltevo.android.vhbuildertools.compose2.RefreshShopState;
import com.raltevo.android.vhbuildertools.compose2.ShopUiState;
import com.raltevo.android.vhbuildertools.r1.c2;

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig;

/**
 * Picks the Shop body from the UI state. Refresh shows the static categories, loaded shows the
 * loaded categories, and any other state shows an error banner.
 */
public final class ShopStateContent implements Function2 {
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
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        } else {
            c2 staticProvidableCompositionLocal = com.raltevo.android.vhbuildertools.r1.t.a;
            ShopUiState shopUiState = this.state;
            // A refresh state still shows the static categories. It uses a remembered
            // CategorySelectedCallback instead of onCategorySelected, so selection does not go to
            // the caller while refreshing.
            if (shopUiState instanceof RefreshShopState) {
                com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
                // Two groups are open here, the outer one and the remember group, so t(false) is
                // called twice. Each branch uses its own key so the composer can tell the branches
                // apart.
                composerImpl.b0(840263728);
                List categories = ActCategoriesConfig.ShopCategory.Companion.getCategories();
                composerImpl.b0(840267208);
                Object remembered = composerImpl.Q();
                if (remembered == com.raltevo.android.vhbuildertools.r1.m.b) {
                    remembered = new CategorySelectedCallback(0);
                    composerImpl.l0(remembered);
                }
                Function1 function1 = (Function1) remembered;
                composerImpl.t(false);
                CategoriesScreens.CategoryList(categories, function1, composerImpl, 48);
                composerImpl.t(false);
            } else if (shopUiState instanceof LoadedShopUiState) {
                com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
                composerImpl.b0(840270016);
                CategoriesScreens.CategoryList(((LoadedShopUiState) shopUiState).categories, this.onCategorySelected, composerImpl, 0);
                composerImpl.t(false);
            } else {
                com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
                composerImpl.b0(840275262);
                CategoriesScreens.ErrorBanner(this.onRetry, composerImpl, 0);
                composerImpl.t(false);
            }
        }
        return Unit.INSTANCE;
    }
}
