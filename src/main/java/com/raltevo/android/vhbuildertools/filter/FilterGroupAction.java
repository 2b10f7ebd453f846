/*
 * No-argument action that ties one filter group to a selection callback. Invoking it calls the
 * callback with that group and returns Unit, so a click handler needs no access to the group.
 */
package com.raltevo.android.vhbuildertools.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse;

public final class FilterGroupAction implements Function0 {
    public final Function1 onSelect;
    public final SearchProductsResponse.FilterGroup group;

    public FilterGroupAction(Function1<? super SearchProductsResponse.FilterGroup, Unit> onSelect, SearchProductsResponse.FilterGroup group) {
        this.onSelect = onSelect;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(group);
        return Unit.INSTANCE;
    }
}
