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
import com.raltevo.android.vhbuildertools.navtypes.BooleanNavType
import com.raltevo.android.vhbuildertools.navutil.resultActionHandler
import com.raltevo.android.vhbuildertools.navutil.toNavigateRoute
import com.raltevo.android.vhbuildertools.savedstate.sizeArrayNavType
import com.raltevo.android.vhbuildertools.savedstate.sizeSheetResultNavType
import com.raltevo.android.vhbuildertools.savedstate.sku5NavType
import com.raltevo.android.vhbuildertools.sizeselection.SizeSection
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Bottom-sheet destination for size selection; its outcome goes back to the caller as a result
 * typed by sizeSheetResultNavType.
 */
object SizeBottomSheetDestination : BaseDestination(), ArgsDestination<SizeBottomSheetDestinationNavArgs> {

    override val sheetStyle: DestinationStyle = BottomSheetStyle
    override val baseRoute = "pdp/size_bottom_sheet"
    /**
     * Three ordered path segments; createRoute must emit them in this same order and argsFrom must
     * use these names as keys.
     */
    override val route = "$baseRoute/{sku5}/{sizes}/{zaldenexEnabled}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sku5") { type = sku5NavType },
            navArgument("sizes") { type = sizeArrayNavType },
            navArgument("zaldenexEnabled") { type = BooleanNavType }
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * All three arguments are mandatory, including the boolean, so a missing flag throws rather
     * than defaulting to false.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SizeBottomSheetDestinationNavArgs {
        return SizeBottomSheetDestinationNavArgs(
            sku5NavType.get(savedStateHandle, "sku5")
                ?: throw RuntimeException("'sku5' argument is mandatory, but was not present!"),
            sizeArrayNavType.get(savedStateHandle, "sizes")
                ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
            BooleanNavType.get(savedStateHandle, "zaldenexEnabled")
                ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(bundle: Bundle?): SizeBottomSheetDestinationNavArgs {
        return SizeBottomSheetDestinationNavArgs(
            sku5NavType.safeGet(bundle, "sku5")
                ?: throw RuntimeException("'sku5' argument is mandatory, but was not present!"),
            sizeArrayNavType.safeGet(bundle, "sizes")
                ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
            BooleanNavType.safeGet(bundle, "zaldenexEnabled")
                ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        )
    }

    /**
     * Each value is converted with the same nav type that parses it back, keeping the route and
     * argsFrom symmetric.
     */
    fun createRoute(
        sku5: Sku5,
        sizes: Array<ProductDetails.Size>,
        zaldenexEnabled: Boolean
    ): DestinationRoute {

        val serializeableSku = sku5NavType.serializeValue(sku5)
        // The whole size array is packed into one path segment, so its serialized form must stay
        // free of unescaped slashes.
        val serializeableSizes = sizeArrayNavType.serializeValue(sizes)
        val enabled = BooleanNavType.serializeValue(zaldenexEnabled)

        // For example, with zaldenexEnabled set to false the last segment is the BooleanNavType
        // form of false, placed after the sku and sizes segments.
        return "$baseRoute/$serializeableSku/$serializeableSizes/$enabled"
            .toNavigateRoute()
    }

    @Composable
    override fun ComposeNav<SizeBottomSheetDestinationNavArgs>.Content() {
        val args = navArgs
        SizeSection(
            productId = args.sku5,
            sizes = args.sizes,
            zaldenexEnabled = args.zaldenexEnabled,
            actionHandler = resultActionHandler(sizeSheetResultNavType)
        )
    }

    override fun invoke(navArgs: SizeBottomSheetDestinationNavArgs): NavDirection =
        createRoute(navArgs.sku5, navArgs.sizes, navArgs.zaldenexEnabled)

    override fun toString(): String = "SizeBottomSheetDestination"
}
