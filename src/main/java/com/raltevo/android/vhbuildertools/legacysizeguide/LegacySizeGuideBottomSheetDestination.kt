/*
 * Registers a bottom-sheet navigation destination whose route carries a SKU, a string array of
 * sizes and a boolean, and shows the shared size guide sheet from them. invoke encodes a
 * LegacySizeGuideBottomSheetDestinationNavArgs into a concrete path that follows the route
 * template. The two argsFrom overloads decode the same three keys back from a SavedStateHandle or
 * a Bundle. The keys in route, arguments, argsFrom and invoke must stay identical and in the same
 * order, because the path is matched segment by segment. The sheet's result goes back to the
 * caller as a boolean.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navargs.primitives.array.stringArrayNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import androidx.navigation.navArgument
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.raltevo.android.vhbuildertools.savedstate.SkuHolder
import com.raltevo.android.vhbuildertools.savedstate.getSkuFromHandle
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Navigation destination for the legacy size guide bottom sheet, taking a SKU, a list of sizes and
 * a zaldenex flag as required path arguments.
 */
object LegacySizeGuideBottomSheetDestination :
    BaseRoute(),
    TypedDestinationSpec<LegacySizeGuideBottomSheetDestinationNavArgs> {

    /**
     * Reads each key with the same nav type declared in arguments. Each of the three reads throws
     * when its value is missing, so an args object is only built with all values present.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): LegacySizeGuideBottomSheetDestinationNavArgs {
        val sku = savedStateHandle.getSkuFromHandle("sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = stringArrayNavType.get(savedStateHandle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = booleanNavType.get(savedStateHandle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return LegacySizeGuideBottomSheetDestinationNavArgs(
            sku = sku,
            sizes = sizes,
            zaldenexEnabled = zaldenexEnabled
        )
    }

    /**
     * Mirrors the SavedStateHandle overload key for key and type, reading through safeGet.
     * Changing one overload without the other would make the two decoding paths disagree.
     */
    override fun argsFrom(bundle: Bundle?): LegacySizeGuideBottomSheetDestinationNavArgs {
        val sku = SkuHolder.skuType.safeGet(bundle, "sku") as Sku?
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = stringArrayNavType.safeGet(bundle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = booleanNavType.safeGet(bundle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return LegacySizeGuideBottomSheetDestinationNavArgs(
            sku = sku,
            sizes = sizes,
            zaldenexEnabled = zaldenexEnabled
        )
    }

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override val baseRoute: String = "pdp/legacy_size_guide_bottom_sheet"

    /**
     * Each placeholder is its own path segment, and invoke appends the encoded values in exactly
     * this order, so a reorder here must be mirrored there.
     */
    override val route: String = baseRoute +
        "/{sku}" +
        "/{sizes}" +
        "/{zaldenexEnabled}"

    /**
     * A getter, so a new list of argument definitions is built on each read. The nav types here
     * must match those used for reading in argsFrom and for encoding in invoke.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sku") { type = SkuHolder.skuType },
            navArgument("sizes") { type = stringArrayNavType },
            navArgument("zaldenexEnabled") { type = booleanNavType },
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<LegacySizeGuideBottomSheetDestinationNavArgs>.Content() {
        // The cast narrows the scope's navArgs to this destination's args type before its fields
        // are read.
        val data = navArgs as LegacySizeGuideBottomSheetDestinationNavArgs
        // Shows the same size guide sheet as SizeGuideBottomSheetDestination.
        sizeGuideSheet(
            sku = data.sku,
            sizes = data.sizes,
            zaldenexEnabled = data.zaldenexEnabled,
            actionHandler = resultBackNavigator(booleanNavType)
        )
    }

    /**
     * Builds the path in the same segment order as route. The SKU goes through the SkuHolder
     * encoder, while the sizes and the flag use their nav types' serializeValue.
     */
    override fun invoke(navArgs: LegacySizeGuideBottomSheetDestinationNavArgs): Direction {
        val sku = navArgs.sku
        val sizes = navArgs.sizes
        return Direction(buildString {
            val encodedSku: String = SkuHolder.skuType.encodeSku(sku)
            val encodedSizes: String? = stringArrayNavType.serializeValue(sizes)
            val encodedZaldenexEnabled: String? =
                booleanNavType.serializeValue(navArgs.zaldenexEnabled)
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
