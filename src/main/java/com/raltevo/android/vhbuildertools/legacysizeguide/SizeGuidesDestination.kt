/*
 * Defines a route to the size guide summary, carrying a sku, an array of sizes and a
 * zaldenexEnabled flag as three required path segments. invoke serializes them into a Direction,
 * and the argsFrom overloads restore them as SkuSizeInfo, throwing on any missing value. Content
 * calls sizeGuideSummary with the destination navigator and null, without reading the arguments
 * itself. The arguments and route shape mirror LegacyLoadingDestination under a different base
 * route.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.skuNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.array.stringArrayNavType
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.sizeguide5.sizeGuideSummary
import com.ramcosta.composedestinations.scope.DestinationScope
import com.raltevo.android.vhbuildertools.sizeguide5.SkuSizeInfo
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

object SizeGuidesDestination : BaseRoute(), TypedDestinationSpec<SkuSizeInfo> {
    override val baseRoute: String
        get() = BASE_ROUTE

    override val route: String
        get() = ROUTE

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * No argument declares a default, so a route lacking any of the three makes argsFrom throw.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sku") { type = skuNavType },
            navArgument("sizes") { type = stringArrayNavType },
            navArgument("zaldenexEnabled") { type = booleanNavType }
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    @Composable
    override fun DestinationScope<SkuSizeInfo>.Content() {
        sizeGuideSummary(destinationsNavigator, null)
    }

    /**
     * Reads the three values through safeGet on a Bundle that may be null; the SavedStateHandle
     * overload below does the same lookups, and the order of the two overloads has no effect.
     */
    override fun argsFrom(bundle: Bundle?): SkuSizeInfo {
        val sku = skuNavType.safeGet(bundle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = stringArrayNavType.safeGet(bundle, "sizes")
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = booleanNavType.safeGet(bundle, "zaldenexEnabled")
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SkuSizeInfo(sku, sizes, zaldenexEnabled)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): SkuSizeInfo {
        val sku = skuNavType.get(savedStateHandle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = stringArrayNavType.get(savedStateHandle, "sizes")
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = booleanNavType.get(savedStateHandle, "zaldenexEnabled")
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SkuSizeInfo(sku, sizes, zaldenexEnabled)
    }

    // Builds the route with each argument serialized by its navigation type.
    operator fun invoke(sku: Sku, sizes: Array<String>, zaldenexEnabled: Boolean): Direction {
        val skuValue = skuNavType.serializeValue(sku)
        val sizesValue = stringArrayNavType.serializeValue(sizes)
        val zaldenexValue = booleanNavType.serializeValue(zaldenexEnabled)
        // The segment order must follow ROUTE: sku, then sizes, then zaldenexEnabled.
        return Direction("$BASE_ROUTE/$skuValue/$sizesValue/$zaldenexValue")
    }

    /**
     * SkuSizeInfo's showBack field fills the zaldenexEnabled segment, matching argsFrom, which
     * passes zaldenexEnabled as the third constructor argument.
     */
    override fun invoke(navArgs: SkuSizeInfo): Direction {
        return invoke(navArgs.sku, navArgs.sizes, navArgs.showBack)
    }

    override fun toString(): String = "SizeGuidesDestination"

    /**
     * With sku X, sizes [S, M] and true, invoke gives pdp/size_guides followed by the serialized
     * sku, sizes and flag as three slash-separated segments.
     */
    const val BASE_ROUTE = "pdp/size_guides"
    const val ROUTE = "pdp/size_guides/{sku}/{sizes}/{zaldenexEnabled}"
}
