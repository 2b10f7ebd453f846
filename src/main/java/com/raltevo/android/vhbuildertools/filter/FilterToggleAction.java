/*
 * Deferred action pairing one filter with a callback, meant for toggling. Calling invoke hands the
 * stored filter to the callback and returns Unit, with nothing else kept between calls.
 */
package com.raltevo.android.vhbuildertools.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse;

public final class FilterToggleAction implements Function0 {
    public final Function1 onSelect;
    public final SearchProductsResponse.Filter filter;

    public FilterToggleAction(Function1<? super SearchProductsResponse.Filter, Unit> onSelect, SearchProductsResponse.Filter filter) {
        this.onSelect = onSelect;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(filter);
        return Unit.INSTANCE;
    }
}
