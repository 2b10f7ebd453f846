/*
 * Defines a route to a size guide loading screen whose arguments are a sku, an array of sizes and
 * a zaldenexEnabled flag, all required and all carried as path segments. invoke serializes them
 * into a Direction, and the argsFrom overloads read them back into SkuSizeData, throwing when any
 * is missing. Content shows SizeGuideLoadingScreen with the destination navigator and does not
 * read the arguments itself.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.skuNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.array.stringArrayNavType
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.raltevo.android.vhbuildertools.loading.SizeGuideLoadingScreen
import androidx.navigation.navArgument
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.raltevo.android.vhbuildertools.sizeguide5.SkuSizeData
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

object LegacyLoadingDestination : BaseRoute(), TypedDestinationSpec<SkuSizeData> {
    override val baseRoute: String
        get() = BASE_ROUTE

    override val route: String
        get() = ROUTE

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * None of these declares a default, so each must appear in the route; sku uses the shared
     * skuNavType, and the other two come from the library's primitive types.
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
    override fun DestinationScope<SkuSizeData>.Content() {
        // The second argument is passed as null, and the navigation arguments are not read here.
        SizeGuideLoadingScreen(destinationsNavigator, null)
    }

    /**
     * Throws RuntimeException if any of sku, sizes or zaldenexEnabled is missing from the saved
     * state.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SkuSizeData {
        val sku = skuNavType.get(savedStateHandle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = stringArrayNavType.get(savedStateHandle, "sizes")
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = booleanNavType.get(savedStateHandle, "zaldenexEnabled")
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SkuSizeData(sku, sizes, zaldenexEnabled)
    }

    /**
     * Applies the same three required lookups as the SavedStateHandle overload, but through
     * safeGet on a Bundle that may be null.
     */
    override fun argsFrom(bundle: Bundle?): SkuSizeData {
        val sku = skuNavType.safeGet(bundle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = stringArrayNavType.safeGet(bundle, "sizes")
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = booleanNavType.safeGet(bundle, "zaldenexEnabled")
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SkuSizeData(sku, sizes, zaldenexEnabled)
    }

    // Builds the route with each argument serialized by its navigation type.
    operator fun invoke(sku: Sku, sizes: Array<String>, zaldenexEnabled: Boolean): Direction {
        val skuValue = skuNavType.serializeValue(sku)
        val sizesValue = stringArrayNavType.serializeValue(sizes)
        val zaldenexValue = booleanNavType.serializeValue(zaldenexEnabled)
        // Segment order must follow ROUTE: sku, then sizes, then zaldenexEnabled.
        return Direction("$BASE_ROUTE/$skuValue/$sizesValue/$zaldenexValue")
    }

    /**
     * The showBack field of SkuSizeData fills the zaldenexEnabled segment, mirroring argsFrom,
     * which passes zaldenexEnabled as the third constructor argument.
     */
    override fun invoke(navArgs: SkuSizeData): Direction {
        return invoke(navArgs.sku, navArgs.sizes, navArgs.showBack)
    }

    override fun toString(): String = "LegacyLoadingDestination"

    /**
     * ROUTE has three path placeholders and no query part, so sku X, sizes [S, M] and false give
     * pdp/legacy_loading followed by the serialized sku, sizes and flag as three slash-separated
     * segments.
     */
    const val BASE_ROUTE = "pdp/legacy_loading"
    const val ROUTE = "pdp/legacy_loading/{sku}/{sizes}/{zaldenexEnabled}"
}
