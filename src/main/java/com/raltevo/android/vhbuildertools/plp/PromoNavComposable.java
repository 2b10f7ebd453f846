package com.raltevo.android.vhbuildertools.plp;

import com.ramcosta.composedestinations.scope.DestinationScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable body of the PLP start destination (PlpScreenDestination, registered by
 * callbacks/ActionHandler kind 3): the product list route for the search view model, whose sort
 * and filter tabs open the PLP graph's sort and filters sheets.
 */
public final class PromoNavComposable implements Function3 {
    public final SearchViewModel viewModel;

    public PromoNavComposable(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        DestinationScope destinationScope = (DestinationScope) scope;
        ProductListScreenKt.ProductListRoute(this.viewModel, new ScreenEventAction(destinationScope, 0),
                new ScreenEventAction(destinationScope, 1), (androidx.compose.runtime.Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
