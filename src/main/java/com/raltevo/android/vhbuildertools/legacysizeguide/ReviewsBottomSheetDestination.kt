/*
 * Defines a bottom-sheet navigation destination for the reviews list, whose route carries one
 * serialized review response. createRoute encodes the response with displayReviewResponseNavType
 * into the single path segment. Both argsFrom overloads decode it from a SavedStateHandle or a
 * Bundle into a ReviewResponseHolder. invoke maps a holder back to a Direction, and Content shows
 * ReviewsScreen with the navigator.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.displayReviewResponseNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.reviewsort.ReviewResponseHolder
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreen
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

object ReviewsBottomSheetDestination : BaseRoute(), TypedDestinationSpec<ReviewResponseHolder> {

    override val style: DestinationStyle = DestinationStyleBottomSheet
    override val baseRoute: String = "pdp/reviews_bottom_sheet"
    /**
     * There is only one placeholder, so createRoute appends exactly one segment after baseRoute.
     */
    override val route: String = "$baseRoute/{displayReviewResponse}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("displayReviewResponse") { type = displayReviewResponseNavType },
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * The response is mandatory, and a null from the nav type throws a RuntimeException instead of
     * building a holder.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ReviewResponseHolder {
        return ReviewResponseHolder(
            displayReviewResponseNavType.get(savedStateHandle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        )
    }

    /**
     * This is the Bundle counterpart, which uses safeGet on a Bundle that may be null, with the
     * same mandatory check.
     */
    override fun argsFrom(bundle: Bundle?): ReviewResponseHolder {
        return ReviewResponseHolder(
            displayReviewResponseNavType.safeGet(bundle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        )
    }

    fun createRoute(
        displayReviewResponse: DisplayReviewResponse,
    ): Direction {

        val reviewResponse = displayReviewResponseNavType.serializeValue(
            displayReviewResponse
        )

        return Direction("$baseRoute/$reviewResponse")
    }

    /**
     * ReviewsScreen receives only the navigator, and navArgs is not read in this Content.
     */
    @Composable
    override fun DestinationScope<ReviewResponseHolder>.Content() {
        ReviewsScreen(
            navigator = destinationsNavigator
        )
    }

    /**
     * This reads the holder's response field, so navigating with a holder yields the same route as
     * calling createRoute directly.
     */
    override fun invoke(navArgs: ReviewResponseHolder): Direction =
        createRoute(navArgs.response)

    override fun toString(): String = "ReviewsBottomSheetDestination"
}
