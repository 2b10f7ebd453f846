/*
 * Defines the navigation graph for the size-guides bottom sheet, with
 * SizeGuidesBottomSheetDestination as its start and three member destinations. Its route and the
 * direction built by invoke both take the start destination's route, strip that destination's base
 * route, and append the rest to this graph's base route. Arguments and argument parsing come from
 * the start route, so the graph takes exactly the start destination's arguments.
 */
package com.ramcosta.composedestinations.generated.product.navgraphs

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle

import com.raltevo.android.vhbuildertools.destinations.FindDropdownDestination
import com.raltevo.android.vhbuildertools.destinations.SizeGuideTabDestination
import com.raltevo.android.vhbuildertools.destinations.SizeGuidesBottomSheetDestination
import com.raltevo.android.vhbuildertools.e50.b0
import com.raltevo.android.vhbuildertools.e50.h
import com.raltevo.android.vhbuildertools.er.a
import com.raltevo.android.vhbuildertools.er.o
import com.raltevo.android.vhbuildertools.er.p
import com.raltevo.android.vhbuildertools.er.q
import com.raltevo.android.vhbuildertools.g8.h1
import com.raltevo.android.vhbuildertools.g8.i
import com.raltevo.android.vhbuildertools.s2.f
import com.raltevo.android.vhbuildertools.zj.r

@Keep
object SizeGuidesBottomSheetGraph : a(), p<h, h> {
    override val startRoute: q<h> = SizeGuidesBottomSheetDestination

    override val defaultStartArgs: h = b0.a

    override val defaultStartDirection: com.raltevo.android.vhbuildertools.er.h = r.A(this)

    override val defaultTransitions: com.raltevo.android.vhbuildertools.bq.a = com.raltevo.android.vhbuildertools.cq.a.a

    /**
     * The full route adds the start destination's path and query arguments to the base route.
     */
    override val route: String = "product/size_guides_bottom_sheet" +
        SizeGuidesBottomSheetDestination.route.removePrefix(SizeGuidesBottomSheetDestination.baseRoute)

    /**
     * Must stay equal to the literal that begins route, because invoke builds directions on this
     * value while route uses the literal directly.
     */
    override val baseRoute: String
        get() = "product/size_guides_bottom_sheet"

    /**
     * The graph declares no arguments of its own; it takes the start destination's arguments.
     */
    override val arguments: List<i>
        get() = startRoute.arguments

    /**
     * Lists the start destination together with the destinations reachable inside this graph.
     */
    override val destinations: List<o<*>> = listOf(
        SizeGuidesBottomSheetDestination,
        SizeGuideTabDestination,
        FindDropdownDestination
    )

    override val nestedNavGraphs: List<p<*, *>> = emptyList()

    override val deepLinks: List<h1> = emptyList()

    /**
     * Builds the direction from baseRoute and the start destination's arguments for navArgs.
     */
    override fun invoke(navArgs: h): com.raltevo.android.vhbuildertools.er.h = f.f(
        baseRoute +
            SizeGuidesBottomSheetDestination(navArgs).route.removePrefix(SizeGuidesBottomSheetDestination.baseRoute)
    )

    /**
     * Delegating to the start route means arguments read for the graph are the same object the
     * start destination would read.
     */
    override fun argsFrom(bundle: Bundle?): h = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): h = startRoute.argsFrom(savedStateHandle)

    /**
     * Gives a stable name in place of the default object identity string.
     */
    override fun toString(): String = "SizeGuidesBottomSheetGraph"
}
