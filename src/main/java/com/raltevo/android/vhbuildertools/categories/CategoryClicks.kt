package com.raltevo.android.vhbuildertools.categories

import android.content.Context
import android.widget.Toast
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.compose2.CategoriesViewModel
import com.raltevo.android.vhbuildertools.compose2.ResourceIds
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesUiState
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.shopdestinations.ShopSubcategoryScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

/**
 * A category tapped on the shop screen: one with subcategories opens the subcategory screen, a
 * leaf opens its product list; an empty URL is logged and a generic error toast shown.
 * (The category analytics events of the compiled app exist nowhere in this version.)
 */
fun CategoriesViewModel.onCategoryClick(
    category: ActCategoriesConfig.ShopCategory,
    analytics: AnalyticsService,
    context: Context,
    actions: ActionsCompat,
    navigator: DestinationsNavigator,
) {
    val subcategories = category.additionalCategories
    if (!subcategories.isNullOrEmpty()) {
        navigator.navigate(
            ShopSubcategoryScreenDestination(
                CategorySection(subcategories.toTypedArray(), category.name, category.relativeUrl)
            )
        )
    } else if (category.relativeUrl.isEmpty()) {
        showEmptyUrlError(context, category.name)
    } else {
        (actions as BaseActivity).searchCatalogue(category.name, category.relativeUrl)
    }
}

/**
 * A category tapped on a subcategory screen: one with subcategories replaces the list and keeps
 * the current level as a bread crumb; a leaf opens its product list, titled with the current level
 * when it is the "view all" entry.
 */
fun ShopSubcategoriesViewModel.onCategoryClick(
    category: ActCategoriesConfig.ShopCategory,
    state: ShopSubcategoriesUiState,
    viewAll: String,
    analytics: AnalyticsService,
    context: Context,
    actions: ActionsCompat,
) {
    val subcategories = category.additionalCategories
    if (!subcategories.isNullOrEmpty()) {
        val current = uiState.value
        uiState.value = current.copy(
            categories = subcategories,
            title = category.name,
            breadCrumbs = current.breadCrumbs + Pair(current.title, current.categories),
        )
    } else if (category.relativeUrl.isEmpty()) {
        showEmptyUrlError(context, category.name)
    } else {
        val pageTitle = if (category.name == viewAll) state.title else category.name
        (actions as BaseActivity).searchCatalogue(pageTitle, category.relativeUrl)
    }
}

private fun showEmptyUrlError(context: Context, name: String) {
    AppLogger.logException(Exception("Empty relativeUrl: $name"))
    Toast.makeText(context, context.getString(ResourceIds.generic_error_message), Toast.LENGTH_SHORT).show()
}
