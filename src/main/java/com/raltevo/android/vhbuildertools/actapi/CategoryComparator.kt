package com.raltevo.android.vhbuildertools.actapi

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

/**
 * Orders the Act shop categories by priority, lowest first.
 */
class CategoryComparator : Comparator<ActCategoriesConfig.ShopCategory> {
    override fun compare(o1: ActCategoriesConfig.ShopCategory, o2: ActCategoriesConfig.ShopCategory): Int =
        o1.priority.compareTo(o2.priority)
}
