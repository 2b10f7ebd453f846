package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.raltevo.android.vhbuildertools.arraynavtypes.SizesType
import com.raltevo.android.vhbuildertools.destinations.ArgsDestination
import com.raltevo.android.vhbuildertools.destinations.BaseDestination
import com.raltevo.android.vhbuildertools.destinations.DestinationId
import com.raltevo.android.vhbuildertools.destinations.DestinationRoute
import com.raltevo.android.vhbuildertools.destinationscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.loading.SizeGuideLoadingScreen
import com.raltevo.android.vhbuildertools.navtypes.BooleanNavType
import com.raltevo.android.vhbuildertools.savedstate.SkuHolder
import com.raltevo.android.vhbuildertools.sizeguide5.SkuSizeData
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Destination for the loading screen of a SKU with its sizes.
 */
object LoadingDestination : BaseDestination(), ArgsDestination<SkuSizeData> {
    /**
     * Shared prefix of the route pattern and of the concrete routes built by invoke.
     */
    override val baseRoute = "pdp/loading"

    /**
     * Path segment order here must match the order in which invoke appends the encoded values.
     */
    override val route: String = "$baseRoute/{sku}/{sizes}/{zaldenexEnabled}"

    override val type = DestinationId.SheetKindDefault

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
        // The screen gets the result listener as its navigation callback.
        val cartApiListener = returnResult()
        SizeGuideLoadingScreen(
            navigation = cartApiListener,
            null
        )
    }

    /**
     * Builds the concrete route, such as baseRoute/<encoded sku>/<serialized sizes>/<serialized
     * flag>, using the same encoders the nav types decode with.
     */
    operator fun invoke(sku: Sku, sizes: Array<String>, zaldenexEnabled: Boolean): DestinationRoute =
        DestinationRoute(
            buildString {
                append(baseRoute)
                append("/")
                append(SkuHolder.encodeSku(sku))
                append("/")
                append(SizesType.serialize(sizes))
                append("/")
                append(BooleanNavType.serialize(zaldenexEnabled))
            }
        )

    /**
     * Every argument is mandatory; a missing key throws RuntimeException naming that key. The
     * zaldenexEnabled value is stored in showBack.
     */
    override fun argsFrom(bundle: Bundle): SkuSizeData = SkuSizeData(
        sku = SkuHolder.getFromBundle(bundle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!"),
        sizes = SizesType.getFromBundle(bundle, "sizes")
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
        showBack = BooleanNavType.getFromBundle(bundle, "zaldenexEnabled")
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!"),
    )

    /**
     * Same rules as the Bundle overload, read from saved state instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SkuSizeData = SkuSizeData(
        sku = SkuHolder.parseValue(savedStateHandle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!"),
        sizes = SizesType.parseValue(savedStateHandle, "sizes")
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
        showBack = BooleanNavType.parseValue(savedStateHandle, "zaldenexEnabled")
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!"),
    )

    /**
     * showBack is written back into the zaldenexEnabled segment, matching how argsFrom reads it.
     */
    override fun invoke(navArgs: SkuSizeData): DestinationRoute =
        invoke(navArgs.sku, navArgs.sizes, navArgs.showBack)

    override fun toString(): String = "LoadingDestination"
}
