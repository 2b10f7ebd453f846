/*
 * Builds the subcategory screen state once, from navigation arguments read out of the
 * SavedStateHandle, and puts a view-all entry first in the list. It also turns a tapped item into
 * a pipe-joined click label.
 */
package com.raltevo.android.vhbuildertools.compose2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.shopdestinations.ShopSubcategoryScreenDestination
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig.ShopCategory

class ShopSubcategoriesViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val crashReportingService: CrashReportingService,
) : androidx.lifecycle.ViewModel() {
    private val args =
        ShopSubcategoryScreenDestination.argsFrom(savedStateHandle)

    /**
     * Breadcrumbs start empty, so a fresh state yields labels of just the title and the item.
     * Index 0 puts the view-all entry, with priority 0, ahead of the argument categories.
     */
    val uiState = MutableStateFlow(
        ShopSubcategoriesUiState(
            categories = args.categories.toMutableList().apply {
                // Leading "view all" entry pointing at the whole category
                add(
                    0,
                    ShopCategory(
                        relativeUrl = args.viewAllRelativeUrl,
                        name = context.getString(ResourceIds.view_all),
                        priority = 0,
                        additionalCategories = null,
                    ),
                )
            },
            breadCrumbs = emptyList(),
            title = args.title,
        ),
    )

    /**
     * Joins the breadcrumb names, the title and the tapped name with "|". With no breadcrumbs,
     * title "Shoes" and tap "Boots", the result is "Shoes|Boots".
     */
    fun buildClickLabel(clickedItemName: String): String {
        val state = (uiState.value as ShopSubcategoriesUiState)
        return buildList {
            addAll(state.breadCrumbs.map { it.first })
            add(state.title)
            add(clickedItemName)
        }.joinToString("|")
    }
}
