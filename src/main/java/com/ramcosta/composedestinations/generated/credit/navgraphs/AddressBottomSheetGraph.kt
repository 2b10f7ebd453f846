/*
 * Describes a navigation graph whose arguments are those of its start destination d.a_8, placed
 * under the fixed base "credit/address_bottom_sheet". The route and each direction from invoke
 * reuse that destination's argument suffix. argsFrom for a bundle or saved state handle goes
 * through startRoute, while the back stack entry and require variants pass the graph itself to d1
 * or m. Each result is cast to the graph's argument type.
 */
package com.ramcosta.composedestinations.generated.credit.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.mz.d1
import com.raltevo.android.vhbuildertools.mz.f
import com.raltevo.android.vhbuildertools.mz.m
import com.raltevo.android.vhbuildertools.credit4.d
import com.raltevo.android.vhbuildertools.ps.a
import com.raltevo.android.vhbuildertools.ps.e
import com.raltevo.android.vhbuildertools.ps.l
import com.raltevo.android.vhbuildertools.ps.n
import com.raltevo.android.vhbuildertools.ps.o

@Keep
object AddressBottomSheetGraph : a(), n {

    /**
     * Swaps the start destination's base for this graph's. If d.a_8 had route "x/{id}" and base
     * "x", the suffix "/{id}" gives "credit/address_bottom_sheet/{id}".
     */
    override val route: String = "credit/address_bottom_sheet" +
        d.a_8.route.removePrefix(d.a_8.baseRoute)

    override val baseRoute: String
        get() = "credit/address_bottom_sheet"

    override val destinations: List<l>
        get() = listOf(
            com.raltevo.android.vhbuildertools.pr.a.a,
            d.a_8,
            com.raltevo.android.vhbuildertools.pr.m.a
        )

    override val nestedNavGraphs: List<com.raltevo.android.vhbuildertools.ps.m>
        get() = emptyList()

    override val startRoute: o = d.a_8

    /**
     * Set after route and startRoute, which are declared above, so both are initialized when this
     * is passed to f.o.
     */
    override val defaultStartDirection: e = f.o(this)

    override val defaultStartArgs: com.raltevo.android.vhbuildertools.pr.e? = null

    override val defaultTransitions: com.raltevo.android.vhbuildertools.hr.a =
        com.raltevo.android.vhbuildertools.ir.a.a

    /**
     * The graph exposes the start destination's arguments, so changing those also changes the
     * graph's.
     */
    override val arguments: List<com.raltevo.android.vhbuildertools.v7.e>
        get() = startRoute.arguments

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    // The direction is the base route followed by the start destination's arguments for navArgs.
    override fun invoke(navArgs: com.raltevo.android.vhbuildertools.pr.e): e =
        m.g(baseRoute + d.a_8(navArgs).route.removePrefix(d.a_8.baseRoute))

    /**
     * A plain cast: a result of another type throws ClassCastException.
     */
    override fun requireGraphArgs(savedStateHandle: SavedStateHandle): com.raltevo.android.vhbuildertools.pr.e =
        d1.O(this, savedStateHandle) as com.raltevo.android.vhbuildertools.pr.e

    /**
     * The nullable cast passes null through unchanged; a non-null value of another type still
     * throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): com.raltevo.android.vhbuildertools.pr.e? =
        startRoute.argsFrom(savedStateHandle) as com.raltevo.android.vhbuildertools.pr.e?

    override fun requireGraphArgs(navBackStackEntry: NavBackStackEntry): com.raltevo.android.vhbuildertools.pr.e =
        d1.P(this, navBackStackEntry) as com.raltevo.android.vhbuildertools.pr.e

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): com.raltevo.android.vhbuildertools.pr.e? =
        d1.y(this, navBackStackEntry) as com.raltevo.android.vhbuildertools.pr.e?

    // m.e0 reports the missing arguments and does not return.
    override fun requireGraphArgs(bundle: Bundle?): com.raltevo.android.vhbuildertools.pr.e =
        argsFrom(bundle) ?: m.e0(this)

    override fun argsFrom(bundle: Bundle?): com.raltevo.android.vhbuildertools.pr.e? =
        startRoute.argsFrom(bundle) as com.raltevo.android.vhbuildertools.pr.e?

    override fun toString(): String = "AddressBottomSheetGraph"
}
