package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.arraynavtype.StringArrayNavType
import com.raltevo.android.vhbuildertools.destination.ArgsDestination
import com.raltevo.android.vhbuildertools.destination.BaseDestination
import com.raltevo.android.vhbuildertools.destination.DestinationId
import com.raltevo.android.vhbuildertools.destination.DestinationRoute
import com.raltevo.android.vhbuildertools.destination.DestinationRouteImpl
import com.raltevo.android.vhbuildertools.destinationscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.destinationstyle.BottomSheetStyle
import com.raltevo.android.vhbuildertools.navargs.navArgument
import com.raltevo.android.vhbuildertools.navigation.NamedNavArgument
import com.raltevo.android.vhbuildertools.navtype.BooleanNavType
import com.raltevo.android.vhbuildertools.sku2.SkuAction
import com.raltevo.android.vhbuildertools.savedstate.SkuHolder
import com.raltevo.android.vhbuildertools.savedstate.getSkuFromHandle
import com.raltevo.android.vhbuildertools.sizeguidesheet.AlertDialog
import androidx.lifecycle.ViewModelStoreOwner
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Navigation destination for the legacy size guide bottom sheet, taking a SKU, a list of sizes and
 * a zaldenex flag as required path arguments.
 */
object LegacySizeGuideBottomSheetDestination :
    BaseDestination(),
    ArgsDestination<LegacySizeGuideBottomSheetDestinationNavArgs> {

    /**
     * Rebuilds the arguments from a SavedStateHandle; all three are mandatory, so any missing one
     * throws instead of falling back to a default.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): LegacySizeGuideBottomSheetDestinationNavArgs {
        val sku = savedStateHandle.getSkuFromHandle("sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = StringArrayNavType.parseValue(savedStateHandle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = BooleanNavType.parseValue(savedStateHandle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return LegacySizeGuideBottomSheetDestinationNavArgs(
            sku = sku,
            sizes = sizes,
            zaldenexEnabled = zaldenexEnabled
        )
    }

    /**
     * Same contract as the SavedStateHandle overload but reads from a Bundle, which may be null; a
     * null bundle yields null values and so throws.
     */
    override fun argsFrom(bundle: Bundle?): LegacySizeGuideBottomSheetDestinationNavArgs {
        val sku = SkuHolder.skuType.getFromBundle(bundle, "sku") as Sku?
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = StringArrayNavType.getFromBundle(bundle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = BooleanNavType.getFromBundle(bundle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return LegacySizeGuideBottomSheetDestinationNavArgs(
            sku = sku,
            sizes = sizes,
            zaldenexEnabled = zaldenexEnabled
        )
    }

    override val type: DestinationId = BottomSheetStyle

    override val baseRoute: String = "pdp/legacy_size_guide_bottom_sheet"

    /**
     * Segment order here must match the append order in invoke, or the built routes will not
     * resolve against this pattern.
     */
    override val route: String = baseRoute +
        "/{sku}" +
        "/{sizes}" +
        "/{zaldenexEnabled}"

    /**
     * Keys and nav types must match the placeholders in route and the types used to encode in
     * invoke, so values parse back as they were written.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sku") { type = SkuHolder.skuType },
            navArgument("sizes") { type = StringArrayNavType },
            navArgument("zaldenexEnabled") { type = BooleanNavType },
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun AppComponentProvider.Content() {
        val scope = navScope()
        // The cast assumes the args resolved for this destination are always of this type.
        val data = navArgs as LegacySizeGuideBottomSheetDestinationNavArgs
        AlertDialog.Content(
            viewModelStoreOwner = scope.get(ViewModelStoreOwner::class) as ViewModelStoreOwner,
            sku = data.sku,
            sizes = data.sizes,
            zaldenexEnabled = data.zaldenexEnabled,
            onSkuAction = scope.get(SkuAction::class) as SkuAction
        )
    }

    /**
     * Builds a concrete route by encoding each argument with the same type declared in arguments,
     * in the same order as route.
     */
    override fun invoke(navArgs: LegacySizeGuideBottomSheetDestinationNavArgs): DestinationRoute {
        val sku = navArgs.sku
        val sizes = navArgs.sizes
        return DestinationRouteImpl(buildString {
            val encodedSku: String = SkuHolder.skuType.encodeSku(sku)
            val encodedSizes: String = StringArrayNavType.serializeValue(sizes)
            // serializeValue turns the Boolean into its text form for the last path segment.
            val encodedZaldenexEnabled: String =
                BooleanNavType.serializeValue(navArgs.zaldenexEnabled)
            append(baseRoute)
            append("/")
            append(encodedSku)
            append("/")
            append(encodedSizes)
            append("/")
            append(encodedZaldenexEnabled)
        })
    }

    override fun toString(): String {
        return "LegacySizeGuideBottomSheetDestination"
    }
}
