package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideParams
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideRoute

/**
 * Full-screen size guide. It uses SizeGuideParams directly instead of a NavArgs wrapper, and b()
 * returns a different value from the sheet destinations.
 */
object SizeGuideDestination : com.raltevo.android.vhbuildertools.ps.a(), com.raltevo.android.vhbuildertools.ps.l {

    override val baseRoute: String = "pdp/size_guide"
    /**
     * Id and name are path segments and are mandatory. Brand is a query parameter, so it may be
     * absent.
     */
    override val route: String = "pdp/size_guide/{sizeGuideId}/{sizeGuideName}?sizeGuideBrand={sizeGuideBrand}"

    override fun b(): com.raltevo.android.vhbuildertools.ps.c = com.raltevo.android.vhbuildertools.ps.c.b

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sizeGuideId") { type = com.raltevo.android.vhbuildertools.`is`.g.a },
            navArgument("sizeGuideName") { type = com.raltevo.android.vhbuildertools.`is`.g.a },
            navArgument("sizeGuideBrand") {
                type = com.raltevo.android.vhbuildertools.`is`.g.a
                // Lets the brand argument be null, so a route without a brand still matches and
                // argsFrom returns a null brand.
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun com.raltevo.android.vhbuildertools.os.b.a() {
        val actionHandler = com.raltevo.android.vhbuildertools.mz.d1.T(this, com.raltevo.android.vhbuildertools.`is`.b.a)
        // This content does not read the parsed route arguments. It passes null to SizeGuideRoute.
        SizeGuideRoute(null, actionHandler)
    }

    override fun invoke(args: Any): com.raltevo.android.vhbuildertools.ps.e {
        val parsedArgs = args as SizeGuideParams
        return buildRoute(parsedArgs.sizeGuideId, parsedArgs.sizeGuideName, parsedArgs.sizeGuideBrand)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): SizeGuideParams {
        val sizeGuideId = com.raltevo.android.vhbuildertools.`is`.f.k(savedStateHandle, "sizeGuideId")
            ?: throw RuntimeException("'sizeGuideId' argument is mandatory, but was not present!")
        val sizeGuideName = com.raltevo.android.vhbuildertools.`is`.f.k(savedStateHandle, "sizeGuideName")
            ?: throw RuntimeException("'sizeGuideName' argument is mandatory, but was not present!")
        // There is no elvis throw here. A missing brand yields a null sizeGuideBrand instead of an
        // exception.
        val sizeGuideBrand = com.raltevo.android.vhbuildertools.`is`.f.k(savedStateHandle, "sizeGuideBrand")
        return SizeGuideParams(sizeGuideId = sizeGuideId, sizeGuideName = sizeGuideName, sizeGuideBrand = sizeGuideBrand)
    }

    override fun argsFrom(bundle: Bundle?): SizeGuideParams {
        val sizeGuideId = com.raltevo.android.vhbuildertools.`is`.g.a.j(bundle, "sizeGuideId") as String?
            ?: throw RuntimeException("'sizeGuideId' argument is mandatory, but was not present!")
        val sizeGuideName = com.raltevo.android.vhbuildertools.`is`.g.a.j(bundle, "sizeGuideName") as String?
            ?: throw RuntimeException("'sizeGuideName' argument is mandatory, but was not present!")
        val sizeGuideBrand = com.raltevo.android.vhbuildertools.`is`.g.a.j(bundle, "sizeGuideBrand") as String?
        return SizeGuideParams(sizeGuideId = sizeGuideId, sizeGuideName = sizeGuideName, sizeGuideBrand = sizeGuideBrand)
    }

    /**
     * Each value passes through the same encoding call, keyed by its argument name. The
     * "?sizeGuideBrand=" key is always appended, even when brand is null, so the result always has
     * the form "pdp/size_guide/<id>/<name>?sizeGuideBrand=<brand>".
     */
    fun buildRoute(
        sizeGuideId: String,
        sizeGuideName: String,
        sizeGuideBrand: String?
    ): com.raltevo.android.vhbuildertools.ps.f {
        val sizeGuideIdstr = com.raltevo.android.vhbuildertools.`is`.f.l("sizeGuideId", sizeGuideId)
        val sizeGuideNamestr = com.raltevo.android.vhbuildertools.`is`.f.l("sizeGuideName", sizeGuideName)
        val sizeGuideBrandstr = com.raltevo.android.vhbuildertools.`is`.f.l("sizeGuideBrand", sizeGuideBrand)
        return com.raltevo.android.vhbuildertools.ps.f(buildString {
            append(baseRoute)
            append('/')
            append(sizeGuideIdstr)
            append('/')
            append(sizeGuideNamestr)
            append("?sizeGuideBrand=")
            append(sizeGuideBrandstr)
        })
    }

    override fun toString(): String = "SizeGuideDestination"
}
