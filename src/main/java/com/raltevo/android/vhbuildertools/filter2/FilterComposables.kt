/*
 * Holds composable lambdas for filter UI. One draws a "See all" label followed by a right arrow.
 * Three private ones build a FilterGroup from 1, 8 or 20 sample filters, with an empty category.
 * Each of these hands the group to renderFilterGroup together with no-op collapse and filter-click
 * callbacks.
 */
package com.raltevo.android.vhbuildertools.filter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.icons.R
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

internal object FilterComposables {

    /**
     * The row's start padding of 8dp is wider than the 2dp on its other sides, and its children
     * sit 2dp apart, centred vertically.
     */
    val seeAllLink: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 2.dp, bottom = 2.dp)
        ) {
            Text(
                text = "See all",
                fontSize = ThemeColors.fontSize12
            )
            // With a null contentDescription, accessibility services treat the arrow as
            // decorative, so only the text label is announced.
            Icon(
                modifier = Modifier
                    .size(16.dp),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }

    /**
     * A group holding a single item is the smallest case the renderer is given here.
     */
    private val singleItemFilterGroup: @Composable () -> Unit = {
        val filters = mutableListOf<SearchProductsResponse.Filter>().apply {
            add(SearchProductsResponse.Filter.sample())
        }
        val group = SearchProductsResponse.FilterGroup(
            name = "Group With One Item",
            category = "",
            filters = filters
        )

        val onCollapseClick: () -> Unit = remember { {} }
        val onFilterClick: (SearchProductsResponse.Filter) -> Unit = remember { {} }

        renderFilterGroup(group, onCollapseClick, onFilterClick)
    }

    private val severalItemsFilterGroup: @Composable () -> Unit = {
        val filters = mutableListOf<SearchProductsResponse.Filter>().apply {
            // Eight calls to sample() fill the list, so the group holds eight filters.
            repeat(8) {
                add(SearchProductsResponse.Filter.sample())
            }
        }
        val group = SearchProductsResponse.FilterGroup(
            name = "Group With Several Items",
            category = "",
            filters = filters
        )

        val onCollapseClick: () -> Unit = remember { {} }

        val onFilterClick: (SearchProductsResponse.Filter) -> Unit = remember { {} }

        renderFilterGroup(group, onCollapseClick, onFilterClick)
    }

    private val manyItemsFilterGroup: @Composable () -> Unit = {
        val filters = mutableListOf<SearchProductsResponse.Filter>().apply {
            // Twenty sample filters give the renderer a long list.
            repeat(20) {
                add(SearchProductsResponse.Filter.sample())
            }
        }
        val group = SearchProductsResponse.FilterGroup(
            name = "Group With Many Items",
            category = "",
            filters = filters
        )

        val onCollapseClick: () -> Unit = remember { {} }
        val onFilterClick: (SearchProductsResponse.Filter) -> Unit = remember { {} }

        renderFilterGroup(group, onCollapseClick, onFilterClick)
    }
}
