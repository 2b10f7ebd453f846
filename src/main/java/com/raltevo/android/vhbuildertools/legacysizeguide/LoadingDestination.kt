/*
 * Defines the destination for the size guide loading screen, whose route carries three path
 * arguments: a SKU, an array of size strings and a Boolean. The invoke overloads turn typed values
 * into a Direction string, and the argsFrom overloads rebuild a SkuSizeData from a Bundle or a
 * SavedStateHandle. The two sides must keep the same argument names and the same order as route,
 * because each serialized segment is matched against one placeholder. The zaldenexEnabled argument
 * maps to SkuSizeData.showBack in both directions.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.skuNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.array.stringArrayNavType
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.raltevo.android.vhbuildertools.loading.SizeGuideLoadingScreen
import com.raltevo.android.vhbuildertools.sizeguide5.SkuSizeData
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Destination for the loading screen of a SKU with its sizes.
 */
object LoadingDestination : BaseRoute(), TypedDestinationSpec<SkuSizeData> {
    override val baseRoute = "pdp/loading"

    /**
     * Each placeholder takes one path segment, in the same order that invoke appends the
     * serialized values.
     */
    override val route: String = "$baseRoute/{sku}/{sizes}/{zaldenexEnabled}"

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Because this is a getter, a new list is built on every read. Each nav type here must match
     * the one invoke uses to serialize that argument and argsFrom uses to read it back.
     */
    override val arguments
        get() = listOf(
            navArgument("sku") { type = skuNavType },
            navArgument("sizes") { type = stringArrayNavType },
            navArgument("zaldenexEnabled") { type = booleanNavType },
        )

    override val deepLinks
        get() = emptyList<NavDeepLink>()

    /**
     * Content does not read the destination's args and passes null as the screen's second
     * argument.
     */
    @Composable
    override fun DestinationScope<SkuSizeData>.Content() {
        // The screen gets this destination's navigator as its navigation callback.
        SizeGuideLoadingScreen(
            navigation = destinationsNavigator,
            null
        )
    }

    /**
     * Each value is serialized by the nav type declared for it in arguments and placed after
     * baseRoute, separated by "/", so argsFrom can parse each segment back.
     */
    operator fun invoke(sku: Sku, sizes: Array<String>, zaldenexEnabled: Boolean): Direction =
        Direction(
            buildString {
                append(baseRoute)
                append("/")
                append(skuNavType.serializeValue(sku))
                append("/")
                append(stringArrayNavType.serializeValue(sizes))
                append("/")
                append(booleanNavType.serializeValue(zaldenexEnabled))
            }
        )

    /**
     * Every argument is mandatory; a missing key throws RuntimeException naming that key. The
     * zaldenexEnabled value is stored in showBack.
     */
    override fun argsFrom(bundle: Bundle?): SkuSizeData = SkuSizeData(
        sku = skuNavType.safeGet(bundle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!"),
        sizes = stringArrayNavType.safeGet(bundle, "sizes")
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
        showBack = booleanNavType.safeGet(bundle, "zaldenexEnabled")
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!"),
    )

    /**
     * This works like the Bundle overload but reads through get on the SavedStateHandle; a missing
     * key throws a RuntimeException naming that key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SkuSizeData = SkuSizeData(
        sku = skuNavType.get(savedStateHandle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!"),
        sizes = stringArrayNavType.get(savedStateHandle, "sizes")
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
        showBack = booleanNavType.get(savedStateHandle, "zaldenexEnabled")
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!"),
    )

    /**
     * showBack is written back into the zaldenexEnabled segment, matching how argsFrom reads it.
     */
    override fun invoke(navArgs: SkuSizeData): Direction =
        invoke(navArgs.sku, navArgs.sizes, navArgs.showBack)

    override fun toString(): String = "LoadingDestination"
}
