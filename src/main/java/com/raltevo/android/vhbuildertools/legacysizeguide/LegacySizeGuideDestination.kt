/*
 * Declares a sheet destination for a single size guide, identified by an id and a name in the path
 * plus a brand in the query string, and renders an action button row. invoke turns a
 * SizeGuideParams into a route through createRoute. The argsFrom overloads rebuild SizeGuideParams
 * from a SavedStateHandle or a Bundle. The brand travels under the key sizeGuideBrand but is held
 * in SizeGuideParams.sizeGuideDescription in both directions. The route template, the argument
 * list and createRoute must use the same keys so the values can be matched and filled.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.destination.ArgsDestination
import com.raltevo.android.vhbuildertools.destination.BaseDestination
import com.raltevo.android.vhbuildertools.destination.DestinationId
import com.raltevo.android.vhbuildertools.destination.DestinationRoute
import com.raltevo.android.vhbuildertools.destination.DestinationRouteImpl
import com.raltevo.android.vhbuildertools.destinationscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.navargs.navArgument
import com.raltevo.android.vhbuildertools.navigation.NamedNavArgument
import com.raltevo.android.vhbuildertools.navtype.objectNavType
import com.raltevo.android.vhbuildertools.navtype.stringFromHandle
import com.raltevo.android.vhbuildertools.navtype.toRouteArg
import com.raltevo.android.vhbuildertools.sku2.SkuAction
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideParams
import com.raltevo.android.vhbuildertools.sizeguidescreen.ActionButtonRow

object LegacySizeGuideDestination : BaseDestination(), ArgsDestination<SizeGuideParams> {

    /**
     * Id and name are mandatory and throw when absent. The brand is read as nullable and passed on
     * without a check, in line with its place in the query part.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SizeGuideParams {
        val sizeGuideId = savedStateHandle.stringFromHandle("sizeGuideId")
            ?: throw RuntimeException("'sizeGuideId' argument is mandatory, but was not present!")
        val sizeGuideName = savedStateHandle.stringFromHandle("sizeGuideName")
            ?: throw RuntimeException("'sizeGuideName' argument is mandatory, but was not present!")
        val sizeGuideBrand = savedStateHandle.stringFromHandle("sizeGuideBrand")
        return SizeGuideParams(
            sizeGuideId = sizeGuideId,
            sizeGuideName = sizeGuideName,
            sizeGuideDescription = sizeGuideBrand
        )
    }

    /**
     * All three values are read through objectNavType and cast to String. Only the brand is
     * allowed to stay null.
     */
    override fun argsFrom(bundle: Bundle?): SizeGuideParams {
        val sizeGuideId = objectNavType
            .getFromBundle(bundle, "sizeGuideId") as String?
            ?: throw RuntimeException("'sizeGuideId' argument is mandatory, but was not present!")
        val sizeGuideName = objectNavType
            .getFromBundle(bundle, "sizeGuideName") as String?
            ?: throw RuntimeException("'sizeGuideName' argument is mandatory, but was not present!")
        val sizeGuideBrand = objectNavType
            .getFromBundle(bundle, "sizeGuideBrand") as String?
        return SizeGuideParams(
            sizeGuideId = sizeGuideId,
            sizeGuideName = sizeGuideName,
            sizeGuideDescription = sizeGuideBrand
        )
    }

    override val type: DestinationId
        get() = DestinationId.SheetKindDefault

    override val baseRoute: String = "pdp/legacy_size_guide"

    /**
     * Id and name are path segments, while the brand sits in the query part after the question
     * mark.
     */
    override val route: String = baseRoute +
        "/{sizeGuideId}" +
        "/{sizeGuideName}" +
        "?sizeGuideBrand={sizeGuideBrand}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sizeGuideId") { type = objectNavType },
            navArgument("sizeGuideName") { type = objectNavType },
            navArgument("sizeGuideBrand") { type = objectNavType },
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun AppComponentProvider.Content() {
        // Draws ActionButtonRow with null as the first parameter and the SkuAction taken from the
        // navigation scope. The scope must hold a SkuAction under that class key for the cast to
        // succeed.
        ActionButtonRow.Content(
            null,
            navScope().get(SkuAction::class) as SkuAction
        )
    }

    /**
     * Each value goes through toRouteArg under its own key and the results are joined in template
     * order. For example, encoded values A, B and C give
     * pdp/legacy_size_guide/A/B?sizeGuideBrand=C.
     */
    fun createRoute(sizeGuideId: String, sizeGuideName: String, sizeGuideBrand: String?): DestinationRouteImpl {
        val encodedSizeGuideId: String = toRouteArg("sizeGuideId", sizeGuideId)
        val encodedSizeGuideName: String = toRouteArg("sizeGuideName", sizeGuideName)
        val encodedSizeGuideBrand: String = toRouteArg("sizeGuideBrand", sizeGuideBrand)
        return DestinationRouteImpl(buildString {
            append(baseRoute)
            append("/")
            append(encodedSizeGuideId)
            append("/")
            append(encodedSizeGuideName)
            append("?sizeGuideBrand=")
            append(encodedSizeGuideBrand)
        })
    }

    /**
     * sizeGuideDescription fills the brand position, the reverse of the mapping in argsFrom, so
     * the value survives a round trip.
     */
    override fun invoke(navArgs: SizeGuideParams): DestinationRoute {
        val sizeGuideDescription = navArgs.sizeGuideDescription
        val sizeGuideId = navArgs.sizeGuideId
        val sizeGuideName = navArgs.sizeGuideName
        return createRoute(sizeGuideId, sizeGuideName, sizeGuideDescription)
    }

    override fun toString(): String {
        return "LegacySizeGuideDestination"
    }
}
