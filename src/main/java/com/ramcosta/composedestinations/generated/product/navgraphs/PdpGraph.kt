/*
 * Declares the graph at route "product/pdp" as a singleton with no arguments that groups twelve
 * destinations, and the first of them is the start route. Each read of a list property builds a
 * new list, whereas the route, start route, transitions and start direction are stored once at
 * initialization. Calling the object, with or without Unit, returns the object itself.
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
import com.raltevo.android.vhbuildertools.qq.a0
import com.raltevo.android.vhbuildertools.qq.k
import com.raltevo.android.vhbuildertools.qq.m
import com.raltevo.android.vhbuildertools.qq.t
import com.raltevo.android.vhbuildertools.qq.v
import com.raltevo.android.vhbuildertools.qq.w
import com.raltevo.android.vhbuildertools.qq.x
import com.raltevo.android.vhbuildertools.qq.y
import com.raltevo.android.vhbuildertools.zj.r

@Keep
object PdpGraph : a(), j {
    override val route: String = "product/pdp"

    /**
     * Equal to route, because the graph has no argument segments to remove.
     */
    override val baseRoute: String
        get() = route

    /**
     * Twelve entries. startRoute below names t.a_3 directly, so reordering this list does not
     * change the start.
     */
    override val destinations: List<o>
        get() {
            return listOf(
                t.a_3,
                com.raltevo.android.vhbuildertools.qq.r.a_3,
                com.raltevo.android.vhbuildertools.qq.a.a_3,
                com.raltevo.android.vhbuildertools.qq.i.a_3,
                m.a_3,
                v.a_3,
                x.a_3,
                w.a_3,
                y.a_3,
                com.raltevo.android.vhbuildertools.qq.o.a_3,
                a0.a_3,
                k.a_3
            )
        }

    override val nestedNavGraphs: List<p>
        get() = listOf()

    override val startRoute: q = t.a_3

    override val arguments: List<i>
        get() = listOf()

    override val deepLinks: List<h1>
        get() = listOf()

    override val defaultTransitions: com.raltevo.android.vhbuildertools.bq.a =
        com.raltevo.android.vhbuildertools.cq.a.a

    override val defaultStartDirection: h =
        r.A(PdpGraph)

    override val defaultStartArgs: Unit
        get() = Unit

    override fun invoke(navArgs: Unit): h = this

    /**
     * Lets callers write PdpGraph() without passing Unit, and gives the same result as the
     * overload above.
     */
    operator fun invoke(): h = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String = "PdpGraph"
}
