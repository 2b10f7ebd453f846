/*
 * Declares the bottom sheet destination that shows one product review in full, with the whole
 * review object serialized into a single route segment. invoke and buildRoute turn a review into a
 * Direction, and argsFrom restores it from a SavedStateHandle or a Bundle. Content passes the
 * review to the sheet along with the destinations navigator. Unlike the colour and size guide
 * sheets, no result back navigator is created here.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.ProductReviewHolder
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.raltevo.android.vhbuildertools.reviewsort.FullSingleReviewBottomSheet
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

object FullSingleReviewBottomSheetDestination : BaseRoute(), TypedDestinationSpec<FullSingleReviewBottomSheetDestinationNavArgs> {

    override val baseRoute: String = "pdp/full_single_review_bottom_sheet"
    /**
     * The placeholder name must match the "productReview" key used in arguments and in both
     * argsFrom overloads.
     */
    override val route: String = "pdp/full_single_review_bottom_sheet/{productReview}"

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("productReview") { type = ProductReviewHolder.productReviewType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<FullSingleReviewBottomSheetDestinationNavArgs>.Content() {
        val productReview = navArgs.productReview
        FullSingleReviewBottomSheet(navigator = destinationsNavigator, productReview = productReview)
    }

    override fun invoke(navArgs: FullSingleReviewBottomSheetDestinationNavArgs): Direction {
        return buildRoute(navArgs.productReview)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): FullSingleReviewBottomSheetDestinationNavArgs {
        // The saved-state path reads the value straight from the handle under the "productReview"
        // key, while the bundle path below goes through the holder's nav type. Both paths throw
        // when the value is absent.
        val rawProductReview = savedStateHandle.get<ProductReview?>("productReview")
            ?: throw RuntimeException("'productReview' argument is mandatory, but was not present!")
        return FullSingleReviewBottomSheetDestinationNavArgs(rawProductReview)
    }

    override fun argsFrom(bundle: Bundle?): FullSingleReviewBottomSheetDestinationNavArgs {
        val rawProductReview = ProductReviewHolder.productReviewType.safeGet(bundle, "productReview") as ProductReview?
            ?: throw RuntimeException("'productReview' argument is mandatory, but was not present!")
        return FullSingleReviewBottomSheetDestinationNavArgs(rawProductReview)
    }

    fun buildRoute(
        productReview: ProductReview
    ): Direction {
        // "%02null%03" stands for a null argument value in the route
        val encodedProductReview = if (productReview==null) "%02null%03"
        else encodeForRoute(
            ProductReviewHolder.productReviewType.stringSerializer.toRouteString(productReview)
        )
        return Direction(buildString {
            append(baseRoute)
            append('/')
            append(encodedProductReview)
        })
    }

    override fun toString(): String = "FullSingleReviewBottomSheetDestination"
}
