package com.ramcosta.composedestinations.generated.credit.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.mz.d1
import com.raltevo.android.vhbuildertools.mz.f
import com.raltevo.android.vhbuildertools.credit4.b
import com.raltevo.android.vhbuildertools.credit4.h
import com.raltevo.android.vhbuildertools.credit4.i
import com.raltevo.android.vhbuildertools.credit4.j
import com.raltevo.android.vhbuildertools.credit4.k
import com.raltevo.android.vhbuildertools.credit4.n
import com.raltevo.android.vhbuildertools.ps.a
import com.raltevo.android.vhbuildertools.ps.e
import com.raltevo.android.vhbuildertools.ps.g
import com.raltevo.android.vhbuildertools.ps.l
import com.raltevo.android.vhbuildertools.ps.m
import com.raltevo.android.vhbuildertools.ps.o

/**
 * Kept by name so the object survives shrinking.
 */
@Keep
object CreditApplicationGraph : a(), g {

    override val route: String = "credit/credit_application"

    override val baseRoute: String
        get() = route

    /**
     * Ten destinations and no nested graphs; the start destination h.a_8 is among them.
     */
    override val destinations: List<l>
        get() = listOf(
            com.raltevo.android.vhbuildertools.pr.f.a_8,
            com.raltevo.android.vhbuildertools.pr.g.a,
            com.raltevo.android.vhbuildertools.pr.l.a_8,
            h.a_8,
            com.raltevo.android.vhbuildertools.pr.o.a,
            b.a,
            n.a,
            k.a_8,
            j.a_8,
            i.a_8
        )

    override val nestedNavGraphs: List<m>
        get() = emptyList()

    /**
     * Opening this graph lands on h.a_8.
     */
    override val startRoute: o = h.a_8

    /**
     * Built once from this object when it is first used, so it always points at this graph.
     */
    override val defaultStartDirection: e = f.o(this)

    override val defaultStartArgs: Unit
        get() = Unit

    override val defaultTransitions: com.raltevo.android.vhbuildertools.hr.a =
        com.raltevo.android.vhbuildertools.ir.a.a

    /**
     * Empty, so the graph takes Unit arguments and the direction needs no argument encoding.
     */
    override val arguments: List<com.raltevo.android.vhbuildertools.v7.e>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    // The graph has no arguments, so it is its own direction.
    override fun invoke(navArgs: Unit): e = this

    operator fun invoke(): e = this

    /**
     * Arguments are Unit, so this only hands the handle to d1.A and returns nothing.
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

    /**
     * Unlike argsFrom, the require overloads go through d1 with the graph itself.
     */
    override fun requireGraphArgs(bundle: Bundle?) {
        d1.S(this, bundle)
    }

    /**
     * Always Unit, even for a null bundle, since nothing is read.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String = "CreditApplicationGraph"
}
