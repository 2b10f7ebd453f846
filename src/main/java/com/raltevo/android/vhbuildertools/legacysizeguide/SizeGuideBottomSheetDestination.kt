package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.raltevo.android.vhbuildertools.bottomsheet.sizeGuideSheet
import com.raltevo.android.vhbuildertools.savedstate.SkuSaver
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Destination for the size guide sheet. All three arguments are mandatory path segments, so none
 * can be left out of a built route.
 */
object SizeGuideBottomSheetDestination : com.raltevo.android.vhbuildertools.ps.a(), com.raltevo.android.vhbuildertools.ps.l {

    override val baseRoute: String = "pdp/size_guide_bottom_sheet"
    /**
     * Segment order here must match the append order in buildRoute. Each placeholder must match
     * its navArgument name and the key read in argsFrom.
     */
    override val route: String = "pdp/size_guide_bottom_sheet/{sku}/{sizes}/{zaldenexEnabled}"

    override fun b(): com.raltevo.android.vhbuildertools.ps.c = com.raltevo.android.vhbuildertools.lr.b

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("sku") { type = SkuSaver.navType },
            navArgument("sizes") { type = com.raltevo.android.vhbuildertools.js.d.a },
            navArgument("zaldenexEnabled") { type = com.raltevo.android.vhbuildertools.`is`.b.a }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun com.raltevo.android.vhbuildertools.os.b.a() {
        val parsedArgs = a.value as SizeGuideBottomSheetDestinationNavArgs
        val sku = parsedArgs.sku
        val sizes = parsedArgs.sizes
        val zaldenexEnabled = parsedArgs.zaldenexEnabled
        val actionHandler = com.raltevo.android.vhbuildertools.mz.d1.T(this, com.raltevo.android.vhbuildertools.`is`.b.a)
        sizeGuideSheet(sku = sku, sizes = sizes, zaldenexEnabled = zaldenexEnabled, actionHandler = actionHandler)
    }

    override fun invoke(args: Any): com.raltevo.android.vhbuildertools.ps.e {
        val parsedArgs = args as SizeGuideBottomSheetDestinationNavArgs
        return buildRoute(parsedArgs.sku, parsedArgs.sizes, parsedArgs.zaldenexEnabled)
    }

    /**
     * Arguments are read in the order sku, sizes, zaldenexEnabled. The first one missing throws a
     * RuntimeException that names its key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val sku = SkuSaver.navType.getSkuFromHandle(savedStateHandle, "sku")
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = com.raltevo.android.vhbuildertools.js.d.a.h(savedStateHandle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = com.raltevo.android.vhbuildertools.`is`.b.a.h(savedStateHandle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SizeGuideBottomSheetDestinationNavArgs(sku, sizes, zaldenexEnabled)
    }

    /**
     * Uses the same keys and order as the SavedStateHandle overload, so both paths accept and
     * reject the same argument sets.
     */
    override fun argsFrom(bundle: Bundle?): Any {
        val sku = SkuSaver.navType.j(bundle, "sku") as Sku?
            ?: throw RuntimeException("'sku' argument is mandatory, but was not present!")
        val sizes = com.raltevo.android.vhbuildertools.js.d.a.j(bundle, "sizes") as Array<String>?
            ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!")
        val zaldenexEnabled = com.raltevo.android.vhbuildertools.`is`.b.a.j(bundle, "zaldenexEnabled") as Boolean?
            ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!")
        return SizeGuideBottomSheetDestinationNavArgs(sku, sizes, zaldenexEnabled)
    }

    /**
     * Produces "pdp/size_guide_bottom_sheet/<sku>/<sizes>/<flag>". Each part is encoded by the nav
     * type listed for it in arguments, so that same type can read it back.
     */
    fun buildRoute(
        sku: Sku,
        sizes: Array<String>,
        zaldenexEnabled: Boolean
    ): com.raltevo.android.vhbuildertools.ps.e {
        val skustr = SkuSaver.navType.encodeSku(sku)
        val sizesstr = com.raltevo.android.vhbuildertools.js.d.a.k(sizes)
        val zaldenexEnabledstr = com.raltevo.android.vhbuildertools.`is`.b.a.k(zaldenexEnabled)
        return com.raltevo.android.vhbuildertools.ps.f(buildString {
            append(baseRoute)
            append('/')
            append(skustr)
            append('/')
            append(sizesstr)
            append('/')
            append(zaldenexEnabledstr)
        })
    }

    override fun toString(): String = "SizeGuideBottomSheetDestination"
}
