/*
 * Carries the successfully loaded categories for the shop screen to render.
 */
package com.raltevo.android.vhbuildertools.compose2

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

data class LoadedShopUiState(
    val categories: List<ActCategoriesConfig.ShopCategory>,
) : ShopUiState()
