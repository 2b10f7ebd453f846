/*
 * No-argument action that holds one filter and a selection callback. Invoking it passes that
 * filter to the callback and returns Unit, so a view can run the selection later without
 * arguments.
 */
package com.raltevo.android.vhbuildertools.filter;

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
        onSelect.invoke(filter);
        return Unit.INSTANCE;
    }
}
