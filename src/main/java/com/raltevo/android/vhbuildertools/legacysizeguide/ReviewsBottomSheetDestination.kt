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
import com.raltevo.android.vhbuildertools.reviewsort.ReviewResponseHolder
import com.raltevo.android.vhbuildertools.reviewsort.reviewsScreen
import com.raltevo.android.vhbuildertools.savedstate.displayReviewResponseNavType
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * Bottom-sheet destination that shows the reviews screen for one review response.
 */
object ReviewsBottomSheetDestination : BaseDestination(), ArgsDestination<ReviewResponseHolder> {

    override val sheetStyle: DestinationStyle = BottomSheetStyle
    override val baseRoute: String = "pdp/reviews_bottom_sheet"
    /**
     * The single placeholder must keep the same name as the argument and the key used in argsFrom.
     */
    override val route: String = "$baseRoute/{displayReviewResponse}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("displayReviewResponse") { type = displayReviewResponseNavType },
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun argsFrom(savedStateHandle: SavedStateHandle): ReviewResponseHolder {
        return ReviewResponseHolder(
            displayReviewResponseNavType.get(savedStateHandle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        )
    }

    /**
     * The bundle may be null; safeGet then yields null and the mandatory-argument exception is
     * thrown.
     */
    override fun argsFrom(bundle: Bundle?): ReviewResponseHolder {
        return ReviewResponseHolder(
            displayReviewResponseNavType.safeGet(bundle, "displayReviewResponse")
                ?: throw RuntimeException("'displayReviewResponse' argument is mandatory, but was not present!")
        )
    }

    fun createRoute(
        displayReviewResponse: DisplayReviewResponse,
    ): DestinationRoute {

        // The serialized response becomes one path segment, so it must not introduce extra
        // slashes.
        val reviewResponse = displayReviewResponseNavType.serializeValue(
            displayReviewResponse
        )

        return "$baseRoute/$reviewResponse".toNavigateRoute()
    }

    @Composable
    override fun ComposeNav<ReviewResponseHolder>.Content() {
        // The holder args are not passed here; the reviews screen works only from the root nav
        // controller.
        reviewsScreen(
            navController = root, modifier = null
        )
    }

    override fun invoke(navArgs: ReviewResponseHolder): NavDirection =
        createRoute(navArgs.displayReviewResponse)

    override fun toString(): String = "ReviewsBottomSheetDestination"
}
