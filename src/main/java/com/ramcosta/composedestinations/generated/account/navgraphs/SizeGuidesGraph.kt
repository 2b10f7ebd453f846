package com.ramcosta.composedestinations.generated.account.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.mz.d1
import com.raltevo.android.vhbuildertools.mz.f
import com.raltevo.android.vhbuildertools.nr.b
import com.raltevo.android.vhbuildertools.ps.a
import com.raltevo.android.vhbuildertools.ps.e
import com.raltevo.android.vhbuildertools.ps.g
import com.raltevo.android.vhbuildertools.ps.l
import com.raltevo.android.vhbuildertools.ps.m
import com.raltevo.android.vhbuildertools.ps.o

/**
 * Kept by name so the object survives shrinking; toString also returns this fixed name.
 */
@Keep
object SizeGuidesGraph : a(), g {

    /**
     * The route string is the graph's identity; baseRoute mirrors it because the graph takes no
     * arguments.
     */
    override val route: String = "account/size_guides"

    override val baseRoute: String
        get() = route

    override val destinations: List<l>
        get() = listOf(
            com.raltevo.android.vhbuildertools.nr.a.a_8,
            b.a
        )

    override val nestedNavGraphs: List<m>
        get() = emptyList()

    /**
     * The start destination must also appear in destinations.
     */
    override val startRoute: o = b.a

    /**
     * Built once from this object when it is first used, so it always points at this graph.
     */
    override val defaultStartDirection: e = f.o(this)

    override val defaultStartArgs: Unit
        get() = Unit

    override val defaultTransitions: com.raltevo.android.vhbuildertools.hr.a =
        com.raltevo.android.vhbuildertools.ir.a.a

    override val arguments: List<com.raltevo.android.vhbuildertools.v7.e>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    // The graph has no arguments, so it is its own direction.
    override fun invoke(navArgs: Unit): e = this

    operator fun invoke(): e = this

    /**
     * Arguments are Unit, so reading them only hands the handle to d1.A and returns nothing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) {
        d1.A(savedStateHandle)
    }

    override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {
        d1.Q(this, savedStateHandle)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): Unit = d1.z(this, navBackStackEntry)

    override fun requireGraphArgs(navBackStackEntry: NavBackStackEntry) {
        d1.R(this, navBackStackEntry)
    }

    override fun requireGraphArgs(bundle: Bundle?) {
        d1.S(this, bundle)
    }

    /**
     * A bundle yields Unit whether it is null or not, since there is nothing to read.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String = "SizeGuidesGraph"
}
