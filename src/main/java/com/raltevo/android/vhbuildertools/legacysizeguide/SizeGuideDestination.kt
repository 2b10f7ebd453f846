/*
 * Declares the size guide destination, shown with the default destination style rather than as a
 * bottom sheet. Its route has the guide id and name as required path segments and the brand as an
 * optional query parameter. The destination uses SizeGuideParams directly as its argument type,
 * storing the brand in the sizeGuideDescription field, so invoke and both argsFrom overloads map
 * between those two names. Content passes null and a Boolean result navigator to SizeGuideRoute
 * without reading navArgs.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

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
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideParams
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideRoute

object SizeGuideDestination : BaseRoute(), TypedDestinationSpec<SizeGuideParams> {

    override val baseRoute: String = "pdp/size_guide"
    /**
     * The brand is a query parameter rather than a path segment, in line with its argument being
     * the only nullable one below.
     */
    override val route: String = "pdp/size_guide/{sizeGuideId}/{sizeGuideName}?sizeGuideBrand={sizeGuideBrand}"

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sizeGuideId") { type = stringNavType },
            navArgument("sizeGuideName") { type = stringNavType },
            navArgument("sizeGuideBrand") {
                type = stringNavType
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<SizeGuideParams>.Content() {
        val actionHandler = resultBackNavigator(booleanNavType)
        SizeGuideRoute(null, actionHandler)
    }

    override fun invoke(navArgs: SizeGuideParams): Direction {
        // Here sizeGuideDescription fills the brand slot of the route, the reverse of the mapping
        // done in argsFrom.
        return buildRoute(navArgs.sizeGuideId, navArgs.sizeGuideName, navArgs.sizeGuideDescription)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): SizeGuideParams {
        val sizeGuideId = stringNavType.get(savedStateHandle, "sizeGuideId")
            ?: throw RuntimeException("'sizeGuideId' argument is mandatory, but was not present!")
        val sizeGuideName = stringNavType.get(savedStateHandle, "sizeGuideName")
            ?: throw RuntimeException("'sizeGuideName' argument is mandatory, but was not present!")
        // This read has no throw, so a missing brand simply becomes a null description.
        val sizeGuideBrand = stringNavType.get(savedStateHandle, "sizeGuideBrand")
        return SizeGuideParams(sizeGuideId = sizeGuideId, sizeGuideName = sizeGuideName, sizeGuideDescription = sizeGuideBrand)
    }

    override fun argsFrom(bundle: Bundle?): SizeGuideParams {
        val sizeGuideId = stringNavType.safeGet(bundle, "sizeGuideId") as String?
            ?: throw RuntimeException("'sizeGuideId' argument is mandatory, but was not present!")
        val sizeGuideName = stringNavType.safeGet(bundle, "sizeGuideName") as String?
            ?: throw RuntimeException("'sizeGuideName' argument is mandatory, but was not present!")
        val sizeGuideBrand = stringNavType.safeGet(bundle, "sizeGuideBrand") as String?
        return SizeGuideParams(sizeGuideId = sizeGuideId, sizeGuideName = sizeGuideName, sizeGuideDescription = sizeGuideBrand)
    }

    fun buildRoute(
        sizeGuideId: String,
        sizeGuideName: String,
        sizeGuideBrand: String?
    ): Direction {
        val encodedSizeGuideId = stringNavType.serializeValue("sizeGuideId", sizeGuideId)
        val encodedSizeGuideName = stringNavType.serializeValue("sizeGuideName", sizeGuideName)
        // The brand is serialized even when it is null, and the result is always appended after
        // "?sizeGuideBrand=", so every built route contains the query key. For id "42", name
        // "dress" and a null brand, the route is "pdp/size_guide/", the serialized id, "/", the
        // serialized name, then "?sizeGuideBrand=" and the serialized form of null.
        val encodedSizeGuideBrand = stringNavType.serializeValue("sizeGuideBrand", sizeGuideBrand)
        return Direction(buildString {
            append(baseRoute)
            append('/')
            append(encodedSizeGuideId)
            append('/')
            append(encodedSizeGuideName)
            append("?sizeGuideBrand=")
            append(encodedSizeGuideBrand)
        })
    }

    override fun toString(): String = "SizeGuideDestination"
}
