/*
 * Defines a bottom-sheet navigation destination that opens the review sort sheet, carrying a
 * review response and the currently selected sort option. createRoute turns both values into path
 * segments using their nav types. Both argsFrom overloads read them back by the same names into a
 * ReviewWithSort. invoke rebuilds a Direction from a ReviewWithSort, and Content passes the
 * decoded args and the navigator to showSortSheet.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.sortOptionNavType
import com.raltevo.android.vhbuildertools.savedstate.displayReviewResponseNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.raltevo.android.vhbuildertools.reviewsort.ReviewWithSort
import com.raltevo.android.vhbuildertools.reviewsort.SortOption
import com.raltevo.android.vhbuildertools.reviewsort.showSortSheet
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

object ReviewSortBottomSheetDestination : BaseRoute(), TypedDestinationSpec<ReviewWithSort> {

    override val style: DestinationStyle = DestinationStyleBottomSheet
    override val baseRoute: String = "pdp/review_sort_bottom_sheet"
    /**
     * The placeholder names here must match those given to navArgument and read in argsFrom, and
     * their order must match the segment order that createRoute builds.
     */
    override val route: String = "$baseRoute/{displayReviewResponse}/{selectedSortOption}"

    /**
     * This is a getter, so a new list is built on each read; each entry ties one placeholder to
     * the NavType that decodes its segment.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("displayReviewResponse") { type = displayReviewResponseNavType },
            navArgument("selectedSortOption") { type = sortOptionNavType }
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * Both arguments are mandatory: if either nav type returns null, a RuntimeException is thrown
     * instead of returning partial args.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ReviewWithSort {
        return ReviewWithSort(
            displayReviewResponseNavType.get(savedStateHandle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!"),
            sortOptionNavType.get(savedStateHandle, "selectedSortOption")
                ?: throw RuntimeException("'selectedSortOption' argument is mandatory, but was not present!"),
        )
    }

    /**
     * This decodes the same way as the SavedStateHandle overload but reads from a possibly null
     * Bundle through safeGet, and it throws on a missing key.
     */
    override fun argsFrom(bundle: Bundle?): ReviewWithSort {
        return ReviewWithSort(
            displayReviewResponseNavType.safeGet(bundle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!"),
            sortOptionNavType.safeGet(bundle, "selectedSortOption")
                ?: throw RuntimeException("'selectedSortOption' argument is mandatory, but was not present!"),
        )
    }

    fun createRoute(
        displayReviewResponse: DisplayReviewResponse,
        selectedSortOption: SortOption,
    ): Direction {

        val reviewResponse =
            displayReviewResponseNavType.serializeValue(displayReviewResponse)

        // Segments are joined as baseRoute/response/sortOption, which mirrors the placeholder
        // order in route.
        return Direction("$baseRoute/$reviewResponse/${sortOptionNavType.serializeValue(selectedSortOption)}")
    }

    @Composable
    override fun DestinationScope<ReviewWithSort>.Content() {
        showSortSheet(
            navigator = destinationsNavigator,
            args = navArgs,
        )
    }

    /**
     * Navigating with an existing ReviewWithSort goes through createRoute, so invoke and argsFrom
     * together form a round trip through the route string.
     */
    override fun invoke(navArgs: ReviewWithSort): Direction =
        createRoute(navArgs.displayReviewResponse, navArgs.selectedSortOption)

    override fun toString(): String = "ReviewSortBottomSheetDestination"
}
