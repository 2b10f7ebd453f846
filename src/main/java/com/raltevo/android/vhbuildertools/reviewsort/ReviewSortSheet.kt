/*
 * Fills a column-scoped sheet with the sort options. It marks the sort state's selected option and
 * hands each selection to a ReviewSortSelection built from the navigator and the view model.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.credit.ReviewSortSelection
import androidx.compose.foundation.layout.ColumnScope
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class ReviewSortSheet(
    private val sortState: ReviewWithSort,
    private val sortHandler: DestinationsNavigator,
    private val viewModel: ReviewsViewModel,
) {
    @Composable
    fun ColumnScope.Content() {
        SortOptions(
            sortOptionState = sortState.selectedSortOption,
            onSelect = ReviewSortSelection(sortHandler, viewModel),
        )
    }
}
