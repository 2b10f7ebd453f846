/*
 * Holds composable lambdas that render the search filter screen and its parts with fixed sample
 * data and no-op callbacks. The values share no state and can be used in any order.
 */
package com.raltevo.android.vhbuildertools.filter

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.os.a
import com.raltevo.android.vhbuildertools.os.b
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

internal object SearchFilterPreviews {

    /**
     * The receiver must actually be a b, or the cast throws ClassCastException; its h() result
     * becomes the second argument, with null as the first.
     */
    val scaffoldContent: @Composable a.() -> Unit = {
        SearchFilterScreen(null, (this as b).h())
    }

    val emptyContent: @Composable () -> Unit = {
        filterEmpty()
    }

    /**
     * Three calls to the same sample() show how the list lays out several groups.
     */
    val filterListContent: @Composable () -> Unit = {
        filterList(
            groups = listOf(
                SearchProductsResponse.FilterGroup.sample(),
                SearchProductsResponse.FilterGroup.sample(),
                SearchProductsResponse.FilterGroup.sample()
            ),
            onSelectionChanged = {},
            onFilterItemSelected = {},
        )
    }

    /**
     * Differs from filterGroupMultipleSelectContent only in name and id.
     */
    val filterGroupSingleSelectContent: @Composable () -> Unit = {
        filterGroupLayout(
            filterGroup = SearchProductsResponse.FilterGroup(
                name = "Single Select",
                id = "category",
                filters = List(5) {
                    // List(5) calls sample() once for each index from 0 to 4, giving five filters.
                    SearchProductsResponse.Filter.sample()
                }
            ),
            onFilterItemSelected = {},
        )
    }

    val filterGroupMultipleSelectContent: @Composable () -> Unit = {
        filterGroupLayout(
            filterGroup = SearchProductsResponse.FilterGroup(
                name = "Multi Select",
                id = "list",
                filters = List(5) {
                    SearchProductsResponse.Filter.sample()
                }
            ),
            onFilterItemSelected = {},
        )
    }
}
