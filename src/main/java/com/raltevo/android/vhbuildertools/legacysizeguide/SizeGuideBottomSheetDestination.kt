/*
 * Declares the size guide bottom sheet destination, whose route carries a SKU, an array of size
 * strings and a boolean flag as three path segments. buildRoute serializes each value with its own
 * nav type and joins them in the same order as the route template. The two argsFrom overloads read
 * the values back by key from a SavedStateHandle or a Bundle. Content forwards the three values to
 * the sheet, along with a result navigator typed for a Boolean.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.skuNavType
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
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.array.stringArrayNavType
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

object SizeGuideBottomSheetDestination : BaseRoute(), TypedDestinationSpec<SizeGuideBottomSheetDestinationNavArgs> {

    override val baseRoute: String = "pdp/size_guide_bottom_sheet"
    /**
     * The segment order here is fixed. buildRoute must append the serialized values in this same
     * order, sku then sizes then zaldenexEnabled, or the values are read back under the wrong
     * keys.
     */
    override val route: String = "pdp/size_guide_bottom_sheet/{sku}/{sizes}/{zaldenexEnabled}"

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sku") { type = skuNavType },
            navArgument("sizes") { type = stringArrayNavType },
            navArgument("zaldenexEnabled") { type = booleanNavType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<SizeGuideBottomSheetDestinationNavArgs>.Content() {
        val parsedArgs = navArgs
        val sku = parsedArgs.sku
        val sizes = parsedArgs.sizes
        val zaldenexEnabled = parsedArgs.zaldenexEnabled
        // Because the result back navigator is built for booleanNavType, whatever the sheet sends
        // back must be a Boolean.
        val actionHandler = resultBackNavigator(booleanNavType)
        sizeGuideSheet(sku = sku, sizes = sizes, zaldenexEnabled = zaldenexEnabled, actionHandler = actionHandler)
    }

    override fun invoke(navArgs: SizeGuideBottomSheetDestinationNavArgs): Direction {
        return buildRoute(navArgs.sku, navArgs.sizes, navArgs.zaldenexEnabled)
    }

    /**
     * Arguments are read in the order sku, sizes, zaldenexEnabled. The first one missing throws a
     * RuntimeException that names its key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SizeGuideBottomSheetDestinationNavArgs {
        val sku = skuNavType.get(savedStateHandle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = stringArrayNavType.get(savedStateHandle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = booleanNavType.get(savedStateHandle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SizeGuideBottomSheetDestinationNavArgs(sku, sizes, zaldenexEnabled)
    }

    override fun argsFrom(bundle: Bundle?): SizeGuideBottomSheetDestinationNavArgs {
        // This overload keeps the same reading order and the same failure rule as the saved-state
        // overload above: the first missing key throws a RuntimeException that names it.
        val sku = skuNavType.safeGet(bundle, "sku") as Sku?
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = stringArrayNavType.safeGet(bundle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = booleanNavType.safeGet(bundle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SizeGuideBottomSheetDestinationNavArgs(sku, sizes, zaldenexEnabled)
    }

    fun buildRoute(
        sku: Sku,
        sizes: Array<String>,
        zaldenexEnabled: Boolean
    ): Direction {
        // Unlike the colour and review routes, these values get no extra encodeForRoute pass, so
        // each value's own nav type produces its segment text. For example, sku S, sizes
        // ["8","10"] and true give "pdp/size_guide_bottom_sheet/" followed by the three serialized
        // forms, separated by slashes.
        val encodedSku = skuNavType.serializeValue(sku)
        val encodedSizes = stringArrayNavType.serializeValue(sizes)
        val encodedZaldenexEnabled = booleanNavType.serializeValue(zaldenexEnabled)
        return Direction(buildString {
            append(baseRoute)
            append('/')
            append(encodedSku)
            append('/')
            append(encodedSizes)
            append('/')
            append(encodedZaldenexEnabled)
        })
    }

    override fun toString(): String = "SizeGuideBottomSheetDestination"
}
