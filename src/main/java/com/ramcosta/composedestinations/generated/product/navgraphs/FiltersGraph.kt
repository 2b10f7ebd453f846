/*
 * Declares the graph at route "product/filters" as a singleton with two destinations, no
 * arguments, no nested graphs and no deep links; its first destination is also its start route.
 * Calling the object returns the object itself, and argsFrom ignores the bundle it is given.
 */
package com.ramcosta.composedestinations.generated.product.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import com.raltevo.android.vhbuildertools.er.a
import com.raltevo.android.vhbuildertools.er.h
import com.raltevo.android.vhbuildertools.er.j
import com.raltevo.android.vhbuildertools.er.o
import com.raltevo.android.vhbuildertools.er.p
import com.raltevo.android.vhbuildertools.er.q
import com.raltevo.android.vhbuildertools.g8.h1
import com.raltevo.android.vhbuildertools.g8.i
import com.raltevo.android.vhbuildertools.qq.c
import com.raltevo.android.vhbuildertools.qq.e
import com.raltevo.android.vhbuildertools.zj.r

@Keep
object FiltersGraph : a(), j {
    override val route: String = "product/filters"

    override val baseRoute: String
        get() = route

    override val destinations: List<o>
        get() {
            // Builds a new two-item list on every read; the first entry is the same value that
            // startRoute holds.
            return listOf(c.a, e.a_3)
        }

    override val nestedNavGraphs: List<p>
        get() = listOf()

    override val startRoute: q = c.a

    override val arguments: List<i>
        get() = listOf()

    override val deepLinks: List<h1>
        get() = listOf()

    override val defaultTransitions: com.raltevo.android.vhbuildertools.bq.a =
        com.raltevo.android.vhbuildertools.cq.a.a

    override val defaultStartDirection: h = r.A(FiltersGraph)

    override val defaultStartArgs: Unit
        get() = Unit

    /**
     * Returns the object itself, so the graph acts as its own h result whatever Unit is passed.
     */
    override fun invoke(navArgs: Unit): h = this

    operator fun invoke(): h = this

    /**
     * Ignores any bundle, null included, and returns Unit, because the graph declares no
     * arguments.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String = "FiltersGraph"
}
