package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.raltevo.android.vhbuildertools.arraynavtypes.SizesType
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetStyle
import com.raltevo.android.vhbuildertools.destinations.ArgsDestination
import com.raltevo.android.vhbuildertools.destinations.BaseDestination
import com.raltevo.android.vhbuildertools.destinations.DestinationRoute
import com.raltevo.android.vhbuildertools.destinationscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.navtypes.BooleanNavType
import com.raltevo.android.vhbuildertools.savedstate.SkuHolder
import com.raltevo.android.vhbuildertools.sku2.SkuAction
import com.raltevo.android.vhbuildertools.sizeguideui.Show

/**
 * Bottom sheet destination that hosts the size guide through Show, using the same three route
 * arguments as LoadingDestination.
 */
object NonComposeSizeGuideBottomSheetDestination : BaseDestination(), ArgsDestination<NonComposeSizeGuideNavArgs> {

    override val baseRoute = "pdp/non_compose_size_guide_bottom_sheet"

    /**
     * The segment order must stay in step with invoke and with the argument list below.
     */
    override val route: String = "$baseRoute/{sku}/{sizes}/{zaldenexEnabled}"

    override val type = BottomSheetStyle

    override val arguments
        get() = listOf(
            navArgument("sku") { type = SkuHolder },
            navArgument("sizes") { type = SizesType },
            navArgument("zaldenexEnabled") { type = BooleanNavType },
        )

    override val deepLinks
        get() = emptyList<NavDeepLink>()

    @Composable
    override fun AppComponentProvider.Content() {
        val scope = navScope()
        // Args are read from this destination's own arguments; the SkuAction listener comes from
        // the navigation scope.
        val args: NonComposeSizeGuideNavArgs = this.args()
        Show(
            sku = args.sku,
            sizes = args.sizes,
            zaldenexEnabled = args.zaldenexEnabled,
            skuActionListener = scope[SkuAction::class],
        )
    }

    /**
     * Any missing argument throws RuntimeException instead of falling back to a default.
     */
    override fun argsFrom(bundle: Bundle): NonComposeSizeGuideNavArgs =
        NonComposeSizeGuideNavArgs(
            sku = SkuHolder.getFromBundle(bundle, "sku")
                ?: throw RuntimeException("'sku' argument is mandatory, but was not present!"),
            sizes = SizesType.getFromBundle(bundle, "sizes")
                ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
            zaldenexEnabled = BooleanNavType.getFromBundle(bundle, "zaldenexEnabled")
                ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!"),
        )

    /**
     * Mirrors the Bundle overload for restoration from SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NonComposeSizeGuideNavArgs =
        NonComposeSizeGuideNavArgs(
            sku = SkuHolder.parseValue(savedStateHandle, "sku")
                ?: throw RuntimeException("'sku' argument is mandatory, but was not present!"),
            sizes = SizesType.parseValue(savedStateHandle, "sizes")
                ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
            zaldenexEnabled = BooleanNavType.parseValue(savedStateHandle, "zaldenexEnabled")
                ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!"),
        )

    /**
     * Segments are joined in the order sku, sizes, zaldenexEnabled; changing this order breaks
     * route matching.
     */
    override fun invoke(args: NonComposeSizeGuideNavArgs): DestinationRoute = DestinationRoute(baseRoute + "/" + with(args) {
        SkuHolder.encodeSku(sku) + "/" + SizesType.serialize(sizes) + "/" +
                BooleanNavType.serialize(zaldenexEnabled)
    })

    override fun toString(): String = "NonComposeSizeGuideBottomSheetDestination"
}
