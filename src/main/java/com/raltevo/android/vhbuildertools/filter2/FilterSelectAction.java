/*
 * Zero-argument callback that binds one filter to a selection handler. Invoking it passes the
 * stored filter to onSelect and returns Unit.
 */
package com.raltevo.android.vhbuildertools.filter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse;

public final class FilterSelectAction implements Function0 {
    public final Function1 onSelect;
    public final SearchProductsResponse.Filter filter;

    public FilterSelectAction(Function1<? super SearchProductsResponse.Filter, Unit> onSelect, SearchProductsResponse.Filter filter) {
        this.onSelect = onSelect;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        // The same filter instance is passed on every call, so repeated clicks select the same
        // filter again.
        this.onSelect.invoke(this.filter);
        return Unit.INSTANCE;
    }
}
