/*
 * Turns a ShopCategory callback plus one fixed category into a no-argument Function0, so a caller
 * can trigger selection without knowing which category it holds.
 */
package com.raltevo.android.vhbuildertools.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig;

public final class ShopCategorySelect implements Function0 {
    public final Function1 onSelect;
    public final ActCategoriesConfig.ShopCategory category;

    public ShopCategorySelect(Function1<? super ActCategoriesConfig.ShopCategory, Unit> function1,
            ActCategoriesConfig.ShopCategory shopCategory) {
        this.onSelect = function1;
        this.category = shopCategory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result of onSelect is dropped, and Unit is returned to match the Object return type
        // of Function0.
        this.onSelect.invoke(this.category);
        return Unit.INSTANCE;
    }
}
