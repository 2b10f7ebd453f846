package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetStyle
import com.raltevo.android.vhbuildertools.destinations.ArgsDestination
import com.raltevo.android.vhbuildertools.destinations.BaseDestination
import com.raltevo.android.vhbuildertools.destinations.DestinationRoute
import com.raltevo.android.vhbuildertools.destinations.DestinationStyle
import com.raltevo.android.vhbuildertools.destinations.NavDirection
import com.raltevo.android.vhbuildertools.navargs.NamedNavArgument
import com.raltevo.android.vhbuildertools.navbuilder.navArgument
import com.raltevo.android.vhbuildertools.navscope.ComposeNav
import com.raltevo.android.vhbuildertools.navutil.toNavigateRoute
import com.raltevo.android.vhbuildertools.reviewsort.ReviewWithSort
import com.raltevo.android.vhbuildertools.reviewsort.SortOption
import com.raltevo.android.vhbuildertools.reviewsort.showSortSheet
import com.raltevo.android.vhbuildertools.savedstate.displayReviewResponseNavType
import com.raltevo.android.vhbuildertools.savedstate.sortOptionNavType
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * Bottom-sheet destination that carries a review response and the currently selected sort option
 * into the sort sheet.
 */
object ReviewSortBottomSheetDestination : BaseDestination(), ArgsDestination<ReviewWithSort> {

    override val sheetStyle: DestinationStyle = BottomSheetStyle
    override val baseRoute: String = "pdp/review_sort_bottom_sheet"
    /**
     * Placeholder names must match the argument names below and the keys read in argsFrom; a
     * mismatch makes every lookup return null and throw.
     */
    override val route: String = "$baseRoute/{displayReviewResponse}/{selectedSortOption}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("displayReviewResponse") { type = displayReviewResponseNavType },
            navArgument("selectedSortOption") { type = sortOptionNavType }
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * Both arguments are mandatory, so a missing key throws rather than opening the sheet with
     * defaults.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ReviewWithSort {
        return ReviewWithSort(
            displayReviewResponseNavType.get(savedStateHandle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!"),
            sortOptionNavType.get(savedStateHandle, "selectedSortOption")
                ?: throw RuntimeException("'selectedSortOption' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(bundle: Bundle?): ReviewWithSort {
        return ReviewWithSort(
            displayReviewResponseNavType.safeGet(bundle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!"),
            sortOptionNavType.safeGet(bundle, "selectedSortOption")
                ?: throw RuntimeException("'selectedSortOption' argument is mandatory, but was not present!"),
        )
    }

    /**
     * The order of segments must follow the route template: response first, then sort option.
     */
    fun createRoute(
        displayReviewResponse: DisplayReviewResponse,
        selectedSortOption: SortOption,
    ): DestinationRoute {

        // The whole response is serialized into a single path segment, so the serializer has to
        // produce text without unescaped slashes or the route will not match.
        val reviewResponse =
            displayReviewResponseNavType.serializeValue(displayReviewResponse)

        return "$baseRoute/$reviewResponse/${sortOptionNavType.serializeValue(selectedSortOption)}"
            .toNavigateRoute()
    }

    @Composable
    override fun ComposeNav<ReviewWithSort>.Content() {
        showSortSheet(
            navController = root,
            modifier = null,
            args = navArgs,
        )
    }

    /**
     * Rebuilds the route from already parsed args so the two argsFrom overloads and this method
     * round-trip.
     */
    override fun invoke(navArgs: ReviewWithSort): NavDirection =
        createRoute(navArgs.displayReviewResponse, navArgs.selectedSortOption)

    override fun toString(): String = "ReviewSortBottomSheetDestination"
}
