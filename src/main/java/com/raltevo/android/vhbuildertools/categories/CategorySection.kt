/*
 * Holds a category array, a title and a relative view-all URL together.
 */
package com.raltevo.android.vhbuildertools.categories

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

class CategorySection(val categories: Array<ActCategoriesConfig.ShopCategory>, val title: String, val viewAllRelativeUrl: String) {
}
