/*
 * Defines a bottom-sheet destination for the full reviews list that carries three arguments in the
 * route path: the review response, the selected rating filters and the chosen sort option.
 * buildRoute serializes each value with its own nav type into a separate path segment, and invoke
 * funnels ReviewsScreenArgs through it. On arrival, the argsFrom overloads decode each value by
 * key and rebuild ReviewsScreenArgs, throwing if any value is absent. Content itself passes only
 * the navigator to ReviewsScreen.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.sortOptionNavType
import com.raltevo.android.vhbuildertools.savedstate.displayReviewResponseNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.array.intArrayNavType
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreenArgs
import com.raltevo.android.vhbuildertools.reviewsort.SortOption
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreen
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * Read all reviews bottom sheet destination.
 */
object ReadAllReviewsBottomSheetDestination : BaseRoute(), TypedDestinationSpec<ReviewsScreenArgs> {

    override val baseRoute: String = "pdp/read_all_reviews_bottom_sheet"

    /**
     * The placeholder order fixes the segment order buildRoute must produce: response, then
     * ratings, then sort option. Each placeholder name must also match the keys in arguments and
     * argsFrom.
     */
    override val route: String =
        "pdp/read_all_reviews_bottom_sheet/{displayReviewResponse}/{selectedRatings}/{selectedSortOption}"

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Each key is paired with the nav type that serializes it in buildRoute and decodes it in
     * argsFrom, so changing one side alone breaks the round trip.
     */
    override val arguments
        get() = listOf(
            navArgument("displayReviewResponse") { type = displayReviewResponseNavType },
            navArgument("selectedRatings") { type = intArrayNavType },
            navArgument("selectedSortOption") { type = sortOptionNavType },
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * Arguments are checked in declaration order, so when several are missing the exception names
     * the first one, displayReviewResponse.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ReviewsScreenArgs {
        val displayReviewResponse =
            displayReviewResponseNavType.get(savedStateHandle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        val selectedRatings = intArrayNavType.get(savedStateHandle, "selectedRatings")
            ?: throw RuntimeException("'selectedRatings' argument is mandatory, but was not present!")
        val selectedSortOption = sortOptionNavType.get(savedStateHandle, "selectedSortOption")
            ?: throw RuntimeException("'selectedSortOption' argument is mandatory, but was not present!")
        return ReviewsScreenArgs(displayReviewResponse, selectedRatings, selectedSortOption)
    }

    /**
     * Mirrors the SavedStateHandle overload for a possibly null Bundle, with the same keys, order
     * and failure messages.
     */
    override fun argsFrom(bundle: Bundle?): ReviewsScreenArgs {
        val displayReviewResponse = displayReviewResponseNavType.safeGet(bundle, "displayReviewResponse")
            ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        val selectedRatings = intArrayNavType.safeGet(bundle, "selectedRatings")
            ?: throw RuntimeException("'selectedRatings' argument is mandatory, but was not present!")
        val selectedSortOption = sortOptionNavType.safeGet(bundle, "selectedSortOption")
            ?: throw RuntimeException("'selectedSortOption' argument is mandatory, but was not present!")
        return ReviewsScreenArgs(displayReviewResponse, selectedRatings, selectedSortOption)
    }

    /**
     * Builds the route with each argument serialized into its own path segment.
     */
    fun buildRoute(
        displayReviewResponse: DisplayReviewResponse,
        selectedRatings: IntArray,
        selectedSortOption: SortOption,
    ): Direction = Direction(
        "$baseRoute/${displayReviewResponseNavType.serializeValue(displayReviewResponse)}" +
            "/${intArrayNavType.serializeValue(selectedRatings)}/${sortOptionNavType.serializeValue(selectedSortOption)}",
    )

    @Composable
    override fun DestinationScope<ReviewsScreenArgs>.Content() {
        // The view model is left to its default (hiltViewModel); it reads navArgs (the review
        // response, selected ratings and sort option) from the saved state.
        ReviewsScreen(
            destinationsNavigator,
        )
    }

    /**
     * Unpacks the args in the order buildRoute expects, so the route matches the placeholder
     * layout. For example, a response R, ratings [4, 5] and sort option S yield baseRoute followed
     * by the three serialized values, each in its own path segment.
     */
    override fun invoke(navArgs: ReviewsScreenArgs): Direction =
        buildRoute(navArgs.displayReviewResponse, navArgs.selectedRatings, navArgs.selectedSortOption)

    /**
     * A fixed readable name replaces the default object string.
     */
    override fun toString(): String = "ReadAllReviewsBottomSheetDestination"
}
