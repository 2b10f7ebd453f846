package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.raltevo.android.vhbuildertools.bottomsheet.FullSingleReviewBottomSheet
import com.raltevo.android.vhbuildertools.savedstate.ProductReviewSaver
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * Destination that shows one review in full. The whole review object is serialized into the route
 * path.
 */
object FullSingleReviewBottomSheetDestination : com.raltevo.android.vhbuildertools.ps.a(), com.raltevo.android.vhbuildertools.ps.l {

    override val baseRoute: String = "pdp/full_single_review_bottom_sheet"
    /**
     * The "{productReview}" placeholder must match the navArgument name and the argsFrom keys, or
     * reading the args throws.
     */
    override val route: String = "pdp/full_single_review_bottom_sheet/{productReview}"

    override fun b(): com.raltevo.android.vhbuildertools.ps.c = com.raltevo.android.vhbuildertools.lr.b

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("productReview") { type = ProductReviewSaver.navType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun com.raltevo.android.vhbuildertools.os.b.a() {
        val parsedArgs = a.value as FullSingleReviewBottomSheetDestinationNavArgs
        val productReview = parsedArgs.productReview
        // Unlike the other sheets, this content receives the navigator from h() rather than an
        // action handler.
        FullSingleReviewBottomSheet(navigator = h(), productReview = productReview)
    }

    override fun invoke(args: Any): com.raltevo.android.vhbuildertools.ps.e {
        val parsedArgs = args as FullSingleReviewBottomSheetDestinationNavArgs
        return buildRoute(parsedArgs.productReview)
    }

    /**
     * Throws when no review is stored under "productReview". There is no fallback value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val rawProductReview = savedStateHandle.get<ProductReview?>("productReview")
            ?: throw RuntimeException("'productReview' argument is mandatory, but was not present!")
        val productReview = rawProductReview
        return FullSingleReviewBottomSheetDestinationNavArgs(productReview)
    }

    override fun argsFrom(bundle: Bundle?): Any {
        val rawProductReview = ProductReviewSaver.navType.j(bundle, "productReview") as ProductReview?
            ?: throw RuntimeException("'productReview' argument is mandatory, but was not present!")
        val productReview = rawProductReview
        return FullSingleReviewBottomSheetDestinationNavArgs(productReview)
    }

    /**
     * Produces "pdp/full_single_review_bottom_sheet/" plus the review serialized by
     * ProductReviewSaver's string serializer. That text then goes through the same encoding call
     * the colour route uses.
     */
    fun buildRoute(
        productReview: ProductReview
    ): com.raltevo.android.vhbuildertools.ps.f {
        // "%02null%03" stands for a null argument value in the route
        val productReviewstr = if (productReview==null) "%02null%03"
        else com.raltevo.android.vhbuildertools.h2.q.n(
            (ProductReviewSaver.navType.stringSerializer as com.raltevo.android.vhbuildertools.hs.a).c(productReview)
        )
        return com.raltevo.android.vhbuildertools.ps.f(buildString {
            append(baseRoute)
            append('/')
            append(productReviewstr)
        })
    }

    override fun toString(): String = "FullSingleReviewBottomSheetDestination"
}
