/*
 * Describes a subcategory level: its items, its heading and a breadcrumb trail whose names prefix
 * click labels.
 */
package com.raltevo.android.vhbuildertools.compose2

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig.ShopCategory

data class ShopSubcategoriesUiState(
    val categories: List<ShopCategory>,
    val title: String,
    val breadCrumbs: List<Pair<String, List<ShopCategory>>>,
) : ShopUiState()
