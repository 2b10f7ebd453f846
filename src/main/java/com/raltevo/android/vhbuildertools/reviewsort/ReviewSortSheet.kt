package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.credit.LambdaDispatcher
import com.raltevo.android.vhbuildertools.navigator.ScreenNavigator

internal class ReviewSortSheet(
    private val sortState: ReviewWithSort,
    private val sortHandler: ScreenNavigator,
    private val viewModel: ReviewsViewModel,
) {
    @Composable
    fun com.raltevo.android.vhbuildertools.q0.c0.Content() {
        // The option shown comes from sortState, while selection is handled through the dispatcher
        // holding the navigator and view model.
        SortOptions(
            sortOptionState = sortState.sortOption,
            onSelect = LambdaDispatcher(21, sortHandler, viewModel),
        )
    }
}
