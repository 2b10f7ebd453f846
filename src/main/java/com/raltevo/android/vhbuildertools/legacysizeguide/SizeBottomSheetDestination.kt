/*
 * Defines a bottom-sheet navigation destination for size selection, whose route carries a Sku5, an
 * array of sizes and a zaldenexEnabled flag. createRoute serializes the three values in a fixed
 * order into path segments. Both argsFrom overloads decode them by the same names into
 * SizeBottomSheetDestinationNavArgs. Content passes the decoded fields to ZaldeNexSection together
 * with a result navigator, so the sheet can return a result encoded with sizeSheetResultNavType to
 * the screen that opened it.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.sku5NavType
import com.raltevo.android.vhbuildertools.savedstate.sizeArrayNavType
import com.raltevo.android.vhbuildertools.savedstate.sizeSheetResultNavType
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
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.raltevo.android.vhbuildertools.sizeselection.ZaldeNexSection
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5

object SizeBottomSheetDestination : BaseRoute(), TypedDestinationSpec<SizeBottomSheetDestinationNavArgs> {

    override val style: DestinationStyle = DestinationStyleBottomSheet
    override val baseRoute = "pdp/size_bottom_sheet"
    /**
     * Segment order is sku5, then sizes, then zaldenexEnabled; createRoute must build the segments
     * in this same order.
     */
    override val route = "$baseRoute/{sku5}/{sizes}/{zaldenexEnabled}"

    /**
     * The flag uses the library's booleanNavType, while sku5 and sizes use nav types from the
     * savedstate package.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sku5") { type = sku5NavType },
            navArgument("sizes") { type = sizeArrayNavType },
            navArgument("zaldenexEnabled") { type = booleanNavType }
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * All three values are mandatory, and a null from any nav type throws a RuntimeException
     * naming the missing key, so the Boolean is never null in the result.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SizeBottomSheetDestinationNavArgs {
        return SizeBottomSheetDestinationNavArgs(
            sku5NavType.get(savedStateHandle, "sku5")
                ?: throw RuntimeException("'sku5' argument is mandatory, but was not present!"),
            sizeArrayNavType.get(savedStateHandle, "sizes")
                ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
            booleanNavType.get(savedStateHandle, "zaldenexEnabled")
                ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        )
    }

    /**
     * This is the Bundle counterpart, which reads through safeGet from a Bundle that may be null
     * and applies the same per-key checks.
     */
    override fun argsFrom(bundle: Bundle?): SizeBottomSheetDestinationNavArgs {
        return SizeBottomSheetDestinationNavArgs(
            sku5NavType.safeGet(bundle, "sku5")
                ?: throw RuntimeException("'sku5' argument is mandatory, but was not present!"),
            sizeArrayNavType.safeGet(bundle, "sizes")
                ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
            booleanNavType.safeGet(bundle, "zaldenexEnabled")
                ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        )
    }

    fun createRoute(
        sku5: Sku5,
        sizes: Array<ProductDetails.Size>,
        zaldenexEnabled: Boolean
    ): Direction {

        // Each value is turned into its string segment by its own nav type before the segments are
        // concatenated.
        val serializeableSku = sku5NavType.serializeValue(sku5)
        val serializeableSizes = sizeArrayNavType.serializeValue(sizes)
        val enabled = booleanNavType.serializeValue(zaldenexEnabled)

        // For example, with zaldenexEnabled set to false the last segment is the BooleanNavType
        // form of false, placed after the sku and sizes segments.
        return Direction("$baseRoute/$serializeableSku/$serializeableSizes/$enabled")
    }

    @Composable
    override fun DestinationScope<SizeBottomSheetDestinationNavArgs>.Content() {
        // navArgs is read once into a local, and its three fields are passed through unchanged.
        val args = navArgs
        ZaldeNexSection(
            sku5 = args.sku5,
            sizes = args.sizes,
            zaldeNexEnabled = args.zaldenexEnabled,
            resultBackNavigator = resultBackNavigator(sizeSheetResultNavType)
        )
    }

    /**
     * This delegates to createRoute with the fields in route order, so invoke and argsFrom form a
     * round trip.
     */
    override fun invoke(navArgs: SizeBottomSheetDestinationNavArgs): Direction =
        createRoute(navArgs.sku5, navArgs.sizes, navArgs.zaldenexEnabled)

    override fun toString(): String = "SizeBottomSheetDestination"
}
