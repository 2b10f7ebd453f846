package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.arraytypes.intArrayNavType
import com.raltevo.android.vhbuildertools.navdsl.navArgumentOf
import com.raltevo.android.vhbuildertools.navtypes.displayReviewResponseNavType
import com.raltevo.android.vhbuildertools.navtypes.sortOptionNavType
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreenArgs
import com.raltevo.android.vhbuildertools.reviewsort.SortOption
import com.raltevo.android.vhbuildertools.reviewsheet.ReviewScreen
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider
import com.raltevo.android.vhbuildertools.spec.ArgsDestination
import com.raltevo.android.vhbuildertools.spec.BaseDestination
import com.raltevo.android.vhbuildertools.spec.DestinationRoute
import com.raltevo.android.vhbuildertools.spec.DestinationStyle
import com.raltevo.android.vhbuildertools.spec.SimpleDestinationRoute
import com.raltevo.android.vhbuildertools.style.BottomSheetStyle
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * Read all reviews bottom sheet destination.
 */
object ReadAllReviewsBottomSheetDestination : BaseDestination(), ArgsDestination<ReviewsScreenArgs> {

    override val baseRoute: String = "pdp/read_all_reviews_bottom_sheet"

    /**
     * Three placeholders in a fixed order; buildRoute must write the serialized values in this
     * same order, and each name must match its entry in arguments and the keys in argsFrom.
     */
    override val route: String =
        "pdp/read_all_reviews_bottom_sheet/{displayReviewResponse}/{selectedRatings}/{selectedSortOption}"

    override val type: DestinationStyle = BottomSheetStyle

    override val arguments
        get() = listOf(
            navArgumentOf("displayReviewResponse") { type = displayReviewResponseNavType },
            navArgumentOf("selectedRatings") { type = intArrayNavType },
            navArgumentOf("selectedSortOption") { type = sortOptionNavType },
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * All three arguments are required; the first missing one throws, so a partly filled state
     * never yields args.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ReviewsScreenArgs {
        val displayReviewResponse =
            displayReviewResponseNavType.getFromSavedState(savedStateHandle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        val selectedRatings = intArrayNavType.getFromSavedState(savedStateHandle, "selectedRatings")
            ?: throw RuntimeException("'selectedRatings' argument is mandatory, but was not present!")
        val selectedSortOption = sortOptionNavType.getFromSavedState(savedStateHandle, "selectedSortOption")
            ?: throw RuntimeException("'selectedSortOption' argument is mandatory, but was not present!")
        return ReviewsScreenArgs(displayReviewResponse, selectedRatings, selectedSortOption)
    }

    /**
     * Mirrors the saved state variant; a null bundle makes every lookup fail, so the first
     * required argument throws.
     */
    override fun argsFrom(bundle: Bundle?): ReviewsScreenArgs {
        val displayReviewResponse = displayReviewResponseNavType.getFromBundle(bundle, "displayReviewResponse")
            ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        val selectedRatings = intArrayNavType.getFromBundle(bundle, "selectedRatings")
            ?: throw RuntimeException("'selectedRatings' argument is mandatory, but was not present!")
        val selectedSortOption = sortOptionNavType.getFromBundle(bundle, "selectedSortOption")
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
    ): SimpleDestinationRoute = SimpleDestinationRoute(
        "$baseRoute/${displayReviewResponseNavType.put(displayReviewResponse)}" +
            "/${intArrayNavType.put(selectedRatings)}/${sortOptionNavType.put(selectedSortOption)}",
    )

    @Composable
    override fun AppComponentProvider<ReviewsScreenArgs>.Content() {
        // The second argument is passed as null here; navArgs carries the review response,
        // selected ratings and sort option.
        ReviewScreen(
            navigator(),
            null,
            navArgs,
        )
    }

    /**
     * Splits the args back into the three route parts so the route reflects the same state
     * argsFrom would rebuild.
     */
    override fun invoke(navArgs: ReviewsScreenArgs): DestinationRoute =
        buildRoute(navArgs.displayReviewResponse, navArgs.selectedRatings, navArgs.selectedSortOption)

    override fun toString(): String = "ReadAllReviewsBottomSheetDestination"
}
