/*
 * A no-argument callback that pops a breadcrumb: on invoke it reads the current UI state from the
 * MutableState and passes it, with the navigator and the view model, to popBreadcrumb.
 */
package com.raltevo.android.vhbuildertools.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesUiState;
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

public final class ShopStateAction implements Function0 {
    /**
     * Selects the switch branch in invoke; every value, 0 or any other, leads to the same
     * popBreadcrumb call.
     */
    public final int variant;
    public final DestinationsNavigator navigator;
    public final ShopSubcategoriesViewModel viewModel;
    public final androidx.compose.runtime.MutableState uiState;

    public ShopStateAction(DestinationsNavigator navigator, ShopSubcategoriesViewModel shopSubcategoriesViewModel, androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.viewModel = shopSubcategoriesViewModel;
        this.uiState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is read at invoke time, not at construction, so the latest value is
                // used; a value that is not a ShopSubcategoriesUiState makes the cast throw
                // ClassCastException.
                CategoriesScreenKt.popBreadcrumb(this.navigator, (ShopSubcategoriesUiState) this.uiState.getValue(), this.viewModel);
                break;
            default:
                CategoriesScreenKt.popBreadcrumb(this.navigator, (ShopSubcategoriesUiState) this.uiState.getValue(), this.viewModel);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
