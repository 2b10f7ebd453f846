/*
 * Declares a sheet destination whose path carries a SKU, a string array of sizes and a boolean,
 * decoded into SkuSizeInfo. Encoding runs through invoke and createRoute, and decoding through the
 * two argsFrom overloads. All of them use SkuHolder.skuType, StringArrayNavType and BooleanNavType
 * on the same three keys. The route has the same shape as LegacySizeGuideBottomSheetDestination's,
 * but uses a different base route and this project's own destination types. Content draws
 * StringResources with the string provider and does not read the decoded arguments.
 */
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
import com.raltevo.android.vhbuildertools.navargs.navArgument
import com.raltevo.android.vhbuildertools.navigation.NamedNavArgument
import com.raltevo.android.vhbuildertools.navtype.BooleanNavType
import com.raltevo.android.vhbuildertools.savedstate.SkuHolder
import com.raltevo.android.vhbuildertools.savedstate.getSkuFromHandle
import com.raltevo.android.vhbuildertools.sizeguide5.SkuSizeInfo
import com.raltevo.android.vhbuildertools.sizeguidesscreen.StringResources
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

object LegacySizeGuidesDestination :
    BaseDestination(),
    ArgsDestination<SkuSizeInfo> {

    /**
     * Each of the three reads throws when its key is missing, so SkuSizeInfo is only built with
     * all values present. The SKU comes through getSkuFromHandle rather than through a nav type.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SkuSizeInfo {
        val sku = savedStateHandle.getSkuFromHandle("sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = StringArrayNavType.parseValue(savedStateHandle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        // The route key is zaldenexEnabled, but the value is stored as showBack in SkuSizeInfo.
        val zaldenexEnabled = BooleanNavType.parseValue(savedStateHandle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SkuSizeInfo(
            sku = sku,
            sizes = sizes,
            showBack = zaldenexEnabled
        )
    }

    /**
     * Bundle variant: the same keys, each read through its nav type's getFromBundle and cast to
     * the nullable target type before the mandatory check.
     */
    override fun argsFrom(bundle: Bundle?): SkuSizeInfo {
        val sku = SkuHolder.skuType.getFromBundle(bundle, "sku") as Sku?
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = StringArrayNavType.getFromBundle(bundle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = BooleanNavType.getFromBundle(bundle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SkuSizeInfo(
            sku = sku,
            sizes = sizes,
            showBack = zaldenexEnabled
        )
    }

    override val type: DestinationId
        get() = DestinationId.SheetKindDefault

    override val baseRoute: String = "pdp/legacy_size_guides"

    /**
     * Three path segments in fixed order. createRoute appends the encoded values in this same
     * order, so any reorder here must be mirrored there.
     */
    override val route: String = baseRoute +
        "/{sku}" +
        "/{sizes}" +
        "/{zaldenexEnabled}"

    /**
     * A getter that builds a new list on each read. These nav types must be the ones used in
     * argsFrom and createRoute, so values decode the way they were encoded.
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
        // Passes the string provider and null; the SkuSizeInfo arguments are not used here.
        StringResources.Content(stringProvider(), null)
    }

    /**
     * Builds the route from raw values; showBack from SkuSizeInfo is written back into the
     * zaldenexEnabled segment.
     */
    fun createRoute(sku: Sku, sizes: Array<String>, zaldenexEnabled: Boolean): DestinationRoute {
        // Encodes all three values before appending anything, then joins them with slashes after
        // baseRoute. The SKU uses the SkuHolder encoder rather than a serializeValue call.
        return DestinationRouteImpl(buildString {
            val encodedSku: String = SkuHolder.skuType.encodeSku(sku)
            val encodedSizes: String = StringArrayNavType.serializeValue(sizes)
            val encodedZaldenexEnabled: String = BooleanNavType.serializeValue(zaldenexEnabled)
            append(baseRoute)
            append("/")
            append(encodedSku)
            append("/")
            append(encodedSizes)
            append("/")
            append(encodedZaldenexEnabled)
        })
    }

    /**
     * Forwards to createRoute, mapping showBack back onto the zaldenexEnabled position.
     */
    override fun invoke(navArgs: SkuSizeInfo): DestinationRoute {
        val showBack = navArgs.showBack
        return createRoute(navArgs.sku, navArgs.sizes, showBack)
    }

    override fun toString(): String {
        return "LegacySizeGuidesDestination"
    }
}
