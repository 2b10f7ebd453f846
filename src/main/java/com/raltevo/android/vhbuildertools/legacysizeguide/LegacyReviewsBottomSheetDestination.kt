/*
 * Declares a bottom sheet destination that opens the reviews screen for one DisplayReviewResponse.
 * When invoke builds a Direction, displayReviewResponseNavType serializes the whole response into
 * a single required path segment. The argsFrom overloads decode it back into
 * LegacyReviewsBottomSheetDestinationNavArgs and throw if it is missing.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.displayReviewResponseNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument
import androidx.navigation.NamedNavArgument
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

object LegacyReviewsBottomSheetDestination : BaseRoute(), TypedDestinationSpec<LegacyReviewsBottomSheetDestinationNavArgs> {
    override val baseRoute: String
        get() = BASE_ROUTE

    override val route: String
        get() = ROUTE_PATTERN

    /**
     * Returns DESTINATION_TYPE, so this screen is shown as a bottom sheet rather than with the
     * default style the other destinations here use.
     */
    override val style: DestinationStyle
        get() = DESTINATION_TYPE

    /**
     * The argument name must match the placeholder in ROUTE_PATTERN and the key both argsFrom
     * overloads read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("displayReviewResponse") { type = displayReviewResponseNavType }
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    @Composable
    override fun DestinationScope<LegacyReviewsBottomSheetDestinationNavArgs>.Content() {
        // The reviews view model reads the response from this destination's saved state under the
        // same argument name as ReviewsBottomSheetDestination.
        ReviewsScreen(navigator = destinationsNavigator)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): LegacyReviewsBottomSheetDestinationNavArgs {
        val response = displayReviewResponseNavType.get(savedStateHandle, "displayReviewResponse")
            ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        return LegacyReviewsBottomSheetDestinationNavArgs(response)
    }

    /**
     * Does the same lookup as the SavedStateHandle overload, through safeGet on a Bundle that may
     * be null.
     */
    override fun argsFrom(bundle: Bundle?): LegacyReviewsBottomSheetDestinationNavArgs {
        val response = displayReviewResponseNavType.safeGet(bundle, "displayReviewResponse")
            ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        return LegacyReviewsBottomSheetDestinationNavArgs(response)
    }

    operator fun invoke(displayReviewResponse: DisplayReviewResponse): Direction {
        // The serialized response becomes one path segment, so the route grows with the size of
        // the response.
        val responseValue = displayReviewResponseNavType.serializeValue(displayReviewResponse)
        return Direction("$BASE_ROUTE/$responseValue")
    }

    override fun invoke(navArgs: LegacyReviewsBottomSheetDestinationNavArgs): Direction {
        return invoke(navArgs.displayReviewResponse)
    }

    override fun toString(): String = "LegacyReviewsBottomSheetDestination"

    const val BASE_ROUTE = "pdp/legacy_reviews_bottom_sheet"
    const val ROUTE_PATTERN = "pdp/legacy_reviews_bottom_sheet/{displayReviewResponse}"
    /**
     * Kept as a val rather than a const because a DestinationStyle object is not a compile-time
     * constant.
     */
    val DESTINATION_TYPE: DestinationStyle = DestinationStyleBottomSheet
}
